/*
 * Holds a server answer's message and user_id; optString gives an empty string for a missing
 * field.
 */
package unnamed;

import org.json.JSONObject;

//the server's JSON answer
public class ServerResponse {
    public final String message;
    public final String userId;

    public ServerResponse(JSONObject json) {
        message = json.optString("message");
        userId = json.optString("user_id");
    }
}
