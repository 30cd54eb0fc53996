/*
 * View contract, extending UndoView, that sets up a toolbar with an icon and receives ScreenData.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import com.mikepenz.iconics.typeface.IIcon;

public interface ToolbarContract2 extends UndoView {
    void bindToolbar(Toolbar toolbar, int i, IIcon iconSource);

    void bindData(ScreenData data);
}
