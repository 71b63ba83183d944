/*
 * Pairs a JSONObject with its ResponseInfo in two final fields.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWithInfo {
  public final JSONObject json;
  public final ResponseInfo info;

  public JsonWithInfo(JSONObject json, ResponseInfo info) {
    this.json = json;
    this.info = info;
  }
}
