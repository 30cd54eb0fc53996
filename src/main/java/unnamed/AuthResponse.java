package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account-event request (ua): the request id it answers, a result code (0 success,
 * -9 success with a notice, other values an error the login screens explain) and the account
 * data.
 */
public final class AuthResponse {
    @SerializedName("id")
    @Expose
    private String requestId;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("result")
    @Expose
    private AuthResult result;

    public final String getRequestId() {
        return this.requestId;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final AuthResult getResult() {
        return this.result;
    }
}
