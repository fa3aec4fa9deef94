/*
 * Declares one method turning a JSONObject into nc.d_2 settings data.
 */
package app.settings;

import ads.z1_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {

    nc.d_2 parseSettings(z1_2 intrinsics, JSONObject jsonObject) throws JSONException;

}
