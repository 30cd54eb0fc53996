package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.dordario.ev.view.about.changeLog.ChangeLogCallBackEvents;

/** What the About screen (AboutFragment) asks of its presenter (AboutPresenter). */
public interface AboutView extends FragmentPresenter {
    /** A click on one of the screen's buttons, told apart by the view's id. */
    void onClick(View view);

    /** A click on the toolbar menu (change log, privacy, terms); true when handled. */
    boolean onMenuItemSelected(MenuItem item);

    /** A button of the change log dialog. */
    void onChangeLogEvent(ChangeLogCallBackEvents event);

    /** The change log dialog's listener (ChangeLogEventListener) under its own name. */
    default void changeLogDialogListener(ChangeLogCallBackEvents event) {
        onChangeLogEvent(event);
    }
}
