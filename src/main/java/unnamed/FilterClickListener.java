/*
 * FilterListAdapter calls it with the tapped row's current adapter position.
 */
package unnamed;

/**
 * Told which entry of the filter strip was tapped (its position in the strip).
 */
public interface FilterClickListener
{

    public abstract void onImageFilterClick(int position);
}
