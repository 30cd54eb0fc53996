/*
 * Settles the state of one message sent by ListPresenter.sendItem. A non-null detail with a blank
 * error marks it Sent, stamps the host's session id with the current time and stores the ticket. A
 * non-blank error marks it Rejected or Failed and shows the error, and a null detail marks it
 * Failed with a generic dialog. In every case the message then goes back to
 * ListPresenter.removeItemFor to redraw its row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Date;

final class SendResultCallback extends Lambda implements Function1 {
    final ListPresenter presenter;
    final SortMode sortMode;

    SendResultCallback(SortMode sortMode, ListPresenter presenter) {
        super(1);

        this.sortMode = sortMode;
        this.presenter = presenter;
    }

    public void onResult(TicketModel.TicketDetail detail) {
        if (detail != null) {
            if (!StringsKt.isBlank(detail.getError())) {
                if (detail.isRejected()) {
                    sortMode.setState(new MessageState.Rejected());
                } else {
                    sortMode.setState(new MessageState.Failed());
                }

                TicketDetailView errorView = (TicketDetailView) ListPresenter.getView(presenter);
                if (errorView != null) {
                    String error = detail.getError();
                    DialogHelper2.DialogPresets.showMessage(errorView, 0, error, 1, null);
                }
            } else {
                sortMode.setState(new MessageState.Sent());

                ActivityHost host = (ActivityHost) ListPresenter.getModel(presenter);
                if (host != null) {
                    // setSubtitle measures its 30-second cooldown between sends from this time.
                    host.setSessionId(new Date().getTime());
                }

                // Only the stored copy is updated; the presenter's settings and the list on screen
                // are not replaced here.
                ListPresenter.persistSettings(presenter, detail);
            }

            TicketDetailView view = (TicketDetailView) ListPresenter.getView(presenter);
            if (view != null) {
                // The input is cleared after an error answer as well as after success, but not
                // when no detail arrived.
                view.clearInput();
            }
        } else {
            // Failed, unlike Rejected, lets ListPresenter.setFilterOptions resend the message.
            sortMode.setState(new MessageState.Failed());

            TicketDetailView failedView = (TicketDetailView) ListPresenter.getView(presenter);
            if (failedView != null) {
                DialogHelper2.DialogPresets.showMessage(failedView, 2131952661, null, 2, null);
            }
        }

        ListPresenter.removeItemFor(presenter, sortMode);
    }

    @Override
    public Object invoke(Object value) {
        this.onResult(((TicketModel.TicketDetail) value));
        return Unit.INSTANCE;
    }
}
