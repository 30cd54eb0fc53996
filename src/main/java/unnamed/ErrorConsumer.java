package unnamed;

public final class ErrorConsumer implements ValueConsumer {
    final OneArgFunction onLoad;

    public ErrorConsumer(OneArgFunction onLoad) {
        this.onLoad = onLoad;
    }

    /**
     * Logs the error, then calls onLoad with null, so callers see a failed load as a null list.
     */
    public final void onError(Throwable error) {
        NullChecks.requireParameter(error, "error");
        AppUtils.logErrorDefault$default(error, true, false, 2, null);
        this.onLoad.invoke(null);
    }

    @Override
    public void accept(Object value) {
        onError((Throwable) value);
    }
}
