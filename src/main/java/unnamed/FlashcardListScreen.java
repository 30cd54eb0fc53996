package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDirections;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * The flashcard list screen as FlashcardListPresenter sees it.
 */
public interface FlashcardListScreen extends UndoView, DialogHelper2 {
    /** Puts icon on the toolbar's menu item itemId. */
    void bindToolbar(Toolbar toolbar, int itemId, IIcon icon);

    /** Navigates to directions (e.g. the reader). */
    void bindData(NavDirections directions);
}
