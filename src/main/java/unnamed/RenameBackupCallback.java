package unnamed;

/**
 * Receives the name entered in the rename dialog and renames this item at its stored position.
 */
final class RenameBackupCallback extends LambdaBase implements Function1 {
    final BackupRestorePresenter presenter;
    final BackupItem item;

    RenameBackupCallback(BackupRestorePresenter presenter, BackupItem item) {
        super(1);
        this.presenter = presenter;
        this.item = item;
    }

    public final void onNameEntered(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BackupRestorePresenter.invokeRenameItem(presenter, it, item.getBackupFile(), item.getPosition());
    }

    @Override
    public Object invoke(Object arg) {
        onNameEntered((String) arg);
        return KotlinUnit.instance;
    }
}
