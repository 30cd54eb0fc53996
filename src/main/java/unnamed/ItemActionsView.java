/*
 * View contract to show, update and hide ListItem entries, ask isPlayable for an int, and tear
 * down.
 */
package unnamed;

public interface ItemActionsView extends BaseView
{
    boolean isPlayable(final int p0);
    
    void onDestroy();
    
    void showItem(final ListItem p0, final int p1);
    
    void updateItem(final ListItem p0, final int p1);
    
    void hideItem(final ListItem p0);
}
