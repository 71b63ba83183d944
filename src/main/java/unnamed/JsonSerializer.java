/*
 * Converts a value of type T into a JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface JsonSerializer<T>
{
	public abstract JSONObject toJson(T t) throws JSONException;
}
