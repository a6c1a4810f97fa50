/*
 * Builds a SensorLimit from a JSON object and its ConnectionError source; parse may throw
 * JSONException.
 */
package app.sensor2;

import app.connection.ConnectionError;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingParser {
    SensorLimit parse(ConnectionError src, JSONObject obj) throws JSONException;
}
