/*
 * The position given is the holder's adapter position at the moment of the tap.
 */
package unnamed;

/**
 * Told when the delete control of a page in the DocumentAdapter grid is tapped.
 */
public interface DocumentAdapterListener {
    void onDeleteItem(int position);
}
