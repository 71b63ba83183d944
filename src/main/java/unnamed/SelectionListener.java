/*
 * Callbacks a document list row fires back to its screen, keyed by the row's adapter position.
 */
package unnamed;

/** What a document list's rows report to their screen: a tap opens the row's options, a check box or long press (de)selects it. */
public interface SelectionListener {
    void setItemChecked(int position, boolean checked);

    void showMoreOptions(int position);
}
