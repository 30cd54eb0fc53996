/*
 * Contract for a host that receives a BaseActivity and holds a readable, writable session id and
 * sort-type state.
 */
package unnamed;

import com.dordario.ev.view.base.BaseActivity;

public interface ActivityHost
{
    void attachActivity(final BaseActivity p0);
    
    TicketModel.SortType getState();
    
    long getSessionId();
    
    void setSessionId(final long p0);
    
    void setState(final TicketModel.SortType p0);
}
