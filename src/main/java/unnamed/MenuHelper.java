package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

/**
 * The unit screen's toolbar menu: play (all words, or the reading), edit (the reading) and
 * search. Play shows on the words and reading pages, edit only on the reading page.
 */
public final class MenuHelper {
    private final WeakReference activityRef;

    public MenuHelper(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    /** Puts the menu on the screen's toolbar (once) with its icons. */
    public void bindView(UnitView view) {
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        if (view == null || activity == null) {
            return;
        }
        Menu menu = view.getMenu();
        if (menu.size() == 0) {
            new MenuInflater(activity).inflate(view.getLayoutResId(), menu);
        }
        setIcon(activity, menu, R.id.menu_play, GoogleMaterial.Icon.gmd_play_circle_outline);
        setIcon(activity, menu, R.id.menu_edit, GoogleMaterial.Icon.gmd_edit);
        MenuItem search = menu.findItem(R.id.menu_search);
        if (search != null) {
            search.setIcon(ImageUtilsKt.searchIcon$default(activity, 0, 1, null));
        }
    }

    /** Shows the items of page mode (0 words, 1 reading, 2 exercises). */
    public void bindMenuMode(UnitView view, int mode) {
        if (view == null) {
            return;
        }
        Menu menu = view.getMenu();
        MenuItem play = menu.findItem(R.id.menu_play);
        if (play != null) {
            play.setVisible(mode != 2);
        }
        MenuItem edit = menu.findItem(R.id.menu_edit);
        if (edit != null) {
            edit.setVisible(mode == 1);
        }
    }

    private static void setIcon(Context context, Menu menu, int itemId, IIcon icon) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setIcon(ImageUtilsKt.iconWithDefaultStyle(context, icon));
        }
    }
}
