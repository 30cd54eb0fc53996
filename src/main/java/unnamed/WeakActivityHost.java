package unnamed;

import com.dordario.ev.view.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * The support screen's shared state for its fragments: the ticket chosen in the list (state) and
 * the time of the last message sent (session id, epoch millis). The activity is held weakly.
 */
public final class WeakActivityHost implements ActivityHost {
    private WeakReference<BaseActivity> activityRef;
    private TicketModel.SortType state;
    private long sessionId;

    public WeakActivityHost(WeakReference<BaseActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final BaseActivity getActivity() {
        return this.activityRef.get();
    }

    @Override
    public TicketModel.SortType getState() {
        return this.state;
    }

    @Override
    public void setState(TicketModel.SortType state) {
        this.state = state;
    }

    @Override
    public long getSessionId() {
        return this.sessionId;
    }

    @Override
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
