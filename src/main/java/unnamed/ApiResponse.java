package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain server answer: a status code and a numeric result. fetchUserInfo hands the result to
 * its caller, and uploadDatabase hands over the whole answer.
 */
public class ApiResponse {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("data")
    @Expose
    private Integer data;

    public final int getStatus() {
        return this.status;
    }

    /**
     * The result value; null when the answer carried none.
     */
    public final Integer getData() {
        return this.data;
    }
}
