/*
 * Watches touches on the list without consuming them.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps DocumentListScreen's selectionMode in step with its adapter's as the list is touched. */
public class ListEventListener extends RecyclerView.SimpleOnItemTouchListener {
    public final DocumentListScreen screen;

    public ListEventListener(DocumentListScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Runs before each touch is delivered; a missing adapter counts as not in selection mode.
        DocumentListScreen.setSelectionMode(screen, screen.adapter != null && screen.adapter.isSelectionMode);
        // Returning false leaves every touch to the list and its rows.
        return false;
    }
}
