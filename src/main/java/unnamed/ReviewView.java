package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.mikepenz.iconics.typeface.IIcon;

import kotlin.jvm.functions.Function1;

/**
 * The review list screen as ReviewPresenter sees it.
 */
public interface ReviewView extends BaseView {
    NavController getNavController();

    void setMenuIcon(Toolbar toolbar, int itemId, IIcon icon);

    /**
     * Shows a dialog with the given title and message; builder adds its buttons.
     */
    void showDialog(int titleRes, int messageRes, Function1 builder);

    void showNavigationError();

    void setKeepScreenOn(boolean keepOn);

    void setScreenOrientation(int orientation);
}
