/*
 * Wraps a view's WindowId so that holders compare and hash by that id; holders made from views in
 * the same window are equal. Both methods dereference windowId.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdHolder implements WindowIdentity {
        public final WindowId windowId;

        public WindowIdHolder(View view) {
            this.windowId = view.getWindowId();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof WindowIdHolder && ((WindowIdHolder) obj).windowId.equals(this.windowId);
        }

        @Override
        public int hashCode() {
            return this.windowId.hashCode();
        }
    }
