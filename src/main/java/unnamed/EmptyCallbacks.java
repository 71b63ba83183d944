/*
 * Lifecycle callbacks whose onStart and onStop do nothing.
 */
package unnamed;

public final class EmptyCallbacks {
    public final void onStart() {
    }

    public final void onStop() {
    }
}
