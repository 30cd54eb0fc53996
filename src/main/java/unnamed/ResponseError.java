/*
 * An e4 error that also carries a wv2 response. e() adds a "Response Info" entry to the parent's
 * JSON, holding responseInfo.g() or the string "null". toString prints that JSON indented by two
 * spaces, and falls back to a fixed message if building it throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseError extends e4 {
    private final wv2 response;

    public ResponseError(int code, String message, String domain, e4 cause, wv2 responseInfo) {
        super(code, message, domain, cause);
        response = responseInfo;
    }

    public wv2 getResponse() {
        return response;
    }

    @Override
    public final JSONObject e() throws JSONException {
        JSONObject json = super.e();
        wv2 responseInfo = getResponse();
        if (responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", responseInfo.g());
        }
        return json;
    }

    @Override
    public String toString() {
        String str = "Error forming toString output.";
        try {
            str = this.e().toString(2);
        } catch (JSONException ignored) {
        }
        return str;
    }
}
