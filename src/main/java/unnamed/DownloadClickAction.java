package unnamed;

final class DownloadClickAction extends zk1 implements b31 {
    final int index;
    final BackupSettingsPresenter presenter;

    /**
     * Index 0 restores from the online backup. Any other index restores from the offline one.
     */
    public final void runAction() {
        if(this.index == 0) {
            this.presenter.restoreOnline();
        } else {
            this.presenter.restoreOffline();
        }

    }

    @Override
    public Object invoke() {
        this.runAction();
        return ss3.a;
    }

    DownloadClickAction(int index, BackupSettingsPresenter presenter) {
        super(0);
        this.index = index;
        this.presenter = presenter;
    }
}
