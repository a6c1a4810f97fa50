/*
 * Contract for a payload that can turn itself into a JSONObject, implemented by EventsPayload and
 * StatusPayload.
 */
package app.diagnostics2;

import org.json.JSONException;
import org.json.JSONObject;

public interface PayloadJson {
    JSONObject toJson() throws JSONException;
}
