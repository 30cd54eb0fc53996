package unnamed;

final class UploadClickAction extends zk1 implements b31 {
    final int index;
    final BackupSettingsPresenter presenter;

    /**
     * Index 0 starts an online backup. Any other index starts an offline backup.
     */
    public final void runAction() {
        if(this.index == 0) {
            this.presenter.backupOnline();
        } else {
            this.presenter.backupOffline();
        }

    }

    @Override
    public Object invoke() {
        this.runAction();
        return ss3.a;
    }

    UploadClickAction(int index, BackupSettingsPresenter presenter) {
        super(0);
        this.index = index;
        this.presenter = presenter;
    }
}
