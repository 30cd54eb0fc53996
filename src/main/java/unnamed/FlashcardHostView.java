package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.mikepenz.iconics.typeface.IIcon;

import kotlin.jvm.functions.Function1;

/**
 * The screen FlashcardPresenter drives: a toolbar screen that can open a flashcard, show dialogs
 * and close.
 */
public interface FlashcardHostView extends DialogHelper2 {
    NavController getNavController();

    void setMenuIcon(Toolbar toolbar, int itemId, IIcon icon);

    void setKeepScreenOn(boolean keepOn);

    void setScreenOrientation(int orientation);

    void showBackButton(boolean show);

    /**
     * Shows a dialog with the given title and message; builder adds its buttons.
     */
    void showDialog(int titleRes, int messageRes, Function1 builder);

    void close();
}
