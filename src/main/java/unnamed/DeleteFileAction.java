/*
 * Completion callback passed by UnitWordPresenter.downloadWord: it deletes the given file, shows a
 * success dialog, refreshes the word's row and clears the loading state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class DeleteFileAction extends Lambda implements Function0 {
    final File file;
    final UnitWordPresenter presenter;
    final Integer wordId;

    DeleteFileAction(File file, UnitWordPresenter presenter, Integer wordId) {
        super(0);
        this.file = file;
        this.presenter = presenter;
        this.wordId = wordId;
    }

    @Override
    public Object invoke() {
        onDeleted();
        return Unit.INSTANCE;
    }

    public final void onDeleted() {
        file.delete();
        UnitWordView unitWordView = UnitWordPresenter.getView(presenter);
        if (unitWordView != null) {
            DialogHelper2.DialogPresets.showSuccess(unitWordView, 2131952730, null, 2, null);
        }
        // wordId is unboxed here, so it must be non-null; downloadWord only builds this action in
        // its non-null branch. The refreshed row is wordId - 1.
        UnitWordPresenter.notifyItemChangedFromTask(presenter, wordId);
        unitWordView = UnitWordPresenter.getView(presenter);
        if (unitWordView != null) {
            UnitWordView.DefaultImpls.resetLoading(unitWordView, false, 0, 2, null);
        }
    }
}
