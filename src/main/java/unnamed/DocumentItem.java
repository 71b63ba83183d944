/*
 * Holds one listed document's title, its backing file and a mutable selection flag that list
 * actions read.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public class DocumentItem {
    public File file;
    public boolean selected;
    public String title;

    public DocumentItem(String title, File file, boolean selected, Bitmap thumbnail) {
        this.title = title;
        this.file = file;
        this.selected = selected;
    }
}
