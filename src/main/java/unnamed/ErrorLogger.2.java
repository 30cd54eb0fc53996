package unnamed;

@SuppressWarnings("all")
public final class ErrorLogger implements Consumer {

    public final void onError(Throwable error) {
        AppUtils.logErrorDefault(error, true, false, 2, null);
    }

    @Override
    public void accept(Object error) {
        onError((Throwable) error);
    }
}
