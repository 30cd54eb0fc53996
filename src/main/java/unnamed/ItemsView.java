package unnamed;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

//=======================================================================================================================
public interface ItemsView extends FragmentPresenter
{
    //---------------------------------------------------------------------------------------------------------------
    public void showLoading();

    /**
     * Displays the items for the given {@link TicketModel.SortType}
     *
     * @param sortType {@link TicketModel.SortType} to display
     */
    public void showItems(final TicketModel.SortType sortType);

    /**
     * Handles a click on a menu item.
     *
     * @param item the clicked menu item
     */
    public boolean onMenuItemClick(MenuItem item);


    /**
     * Implementations return an instance of the library's nested type SwipeRefreshLayout.j; this
     * interface places no further requirement on it.
     */
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener();
}
