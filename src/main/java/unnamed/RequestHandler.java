package unnamed;

import android.content.Context;

public abstract interface RequestHandler {
  /**
   * Handles the request in the given context and reports the outcome through response.
   */
  public abstract void handle(Context context, String request, RequestResponse response);
}
