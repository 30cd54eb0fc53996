package unnamed;

/**
 * Input of fetchConfig (POST cp): the payload sent as "d" and the key the answer must echo.
 */
public final class ConfigRequest {
    private String requestKey;
    private String dataId;

    public final String getRequestKey() {
        return this.requestKey;
    }

    public final void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public final String getDataId() {
        return this.dataId;
    }

    public final void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
