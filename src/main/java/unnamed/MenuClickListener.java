/*
 * Callback that MenuAdapter calls with the tapped cell's adapter position.
 */
package unnamed;

/**
 * Told which main-menu cell was tapped (its position in the grid).
 */
public interface MenuClickListener {

    void onMenuPicked(int position);
}
