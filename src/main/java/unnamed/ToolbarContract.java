/*
 * View contract extending DialogHelper2 with toolbar setup, title, subtitle and header text,
 * visibility, enabled state, a progress value with a visibility flag, and a FlashcardsPagerAdapter
 * settings hook.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import com.mikepenz.iconics.typeface.IIcon;

public interface ToolbarContract extends DialogHelper2 {
    Integer getMenuItemId();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setHeaderText(String text);

    void setVisible(boolean visible);

    void setSettings(FlashcardsPagerAdapter settings);

    void setupToolbar(Toolbar toolbar, int menuId, IIcon icon);

    void setProgress(int progress, boolean visible);

    void setEnabled(boolean enabled);
}
