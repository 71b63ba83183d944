package unnamed;

import android.content.Context;

public abstract interface RequestHandler {
  /**
   * Handles request t in context c and reports the outcome through response.
   */
  public abstract void handle(Context c, String t, RequestResponse response);
}
