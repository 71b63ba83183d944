/*
 * Mutable holder read at bind time by FilterListAdapter; a change to isSelectedFilter shows once
 * that row is rebound.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One entry of the filter strip: the filtered thumbnail, its name, and whether it is chosen.
 */
public class FilterItem {

    public Bitmap thumb;
    public String name;
    public boolean isSelectedFilter;

    public FilterItem(Bitmap thumb, String name, boolean selected) {
        this.thumb = thumb;
        this.name = name;
        this.isSelectedFilter = selected;
    }
}
