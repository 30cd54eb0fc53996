/*
 * View contract combining toolbar menu and presenter roles with weak attachment and dialog
 * display.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public interface ViewBinder2 extends ToolbarMenuView, Presenter {
    void attach(WeakReference weakReference);

    void showDialog(FragmentActivity fragmentActivity, FlashcardViewModel viewModel);
}
