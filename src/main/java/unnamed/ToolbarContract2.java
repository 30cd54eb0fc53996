package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * A view contract that adds toolbar setup and screen-data binding to UndoView.
 */
public interface ToolbarContract2 extends UndoView {
    void bindToolbar(Toolbar toolbar, int i, IconSource iconSource);

    void bindData(ScreenData data);
}
