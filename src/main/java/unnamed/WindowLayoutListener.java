/*
 * Event listener that asks an OverlayPositioner to reposition a view in its WindowManager on each
 * event.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import java.util.Map;

public final class WindowLayoutListener implements EventListener {
  public final OverlayPositioner helper;
  public final WindowManager windowManager;
  public final View view;

  public WindowLayoutListener(
      OverlayPositioner helper, WindowManager windowManager, View view) {
    this.helper = helper;
    this.windowManager = windowManager;
    this.view = view;
  }

  @Override
  public final void onEvent(Object obj, Map map) {
    // The event object is cast to OverlayHost, so any other type throws ClassCastException; the
    // map argument is not read.
    helper.updatePosition(windowManager, view, (OverlayHost) obj);
  }
}
