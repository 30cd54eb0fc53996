/*
 * Presenter behind the new-ticket form. It validates subject and message, applies a timing gate
 * from AppPreferences, and sends the ticket through TicketApiClient. On a reply it either shows an
 * error message, or it stores the ticket, records the submit time, sets the activity host's
 * session id and asks the view to open the ticket detail. The view is fetched through
 * getPresenter() each time and cast to NewTicketView, and every such call is checked for null.
 * Loading is switched on just before the request and off as the first step of the reply callback.
 */
package com.dordario.ev.view.support.fragments.newTicket;

import android.content.Context;
import android.os.Bundle;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;

import java.lang.ref.WeakReference;
import java.util.Date;

import unnamed.WordDatabase;
import kotlin.jvm.functions.Function1;
import unnamed.DialogHelper2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityHost;
import unnamed.TicketApiClient;
import unnamed.NewTicketPresenter;
import unnamed.SupportTicketDetailViewModel;
import unnamed.TicketModel;
import kotlin.Unit;
import unnamed.NetworkAwarePresenter;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.enums.EnumEntriesKt;
import unnamed.TicketRequestData;
import unnamed.TicketRequest;
import kotlin.jvm.internal.Lambda;

public final class SupportFragmentNewTicketPresenterImpl extends NetworkAwarePresenter implements NewTicketPresenter {

    /**
     * The view is held weakly and returned by getPresenterRef, so this presenter does not keep the
     * fragment reachable.
     */
    private final WeakReference viewRef;

    /**
     * May be null when the form is not inside a SupportActivity; it is read only after a
     * successful submit.
     */
    private final ActivityHost ticketStorage;

    public SupportFragmentNewTicketPresenterImpl(WeakReference viewWeakReference, ActivityHost ticketStorage) {
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewRef = viewWeakReference;
        this.ticketStorage = ticketStorage;
    }

    // Accessors used by the ticket submission callback.
    public static final ActivityHost accessTicketStorage(SupportFragmentNewTicketPresenterImpl presenter) {
        return presenter.ticketStorage;
    }

    public static final Context accessAppContext(SupportFragmentNewTicketPresenterImpl presenter) {
        return presenter.getAppContext();
    }

    /**
     * Used by SubmitCallback. It returns getPresenter() cast to NewTicketView, and every caller
     * checks the result for null.
     */
    public static final NewTicketView accessView(SupportFragmentNewTicketPresenterImpl presenter) {
        return (NewTicketView) presenter.getPresenter();
    }

    public static final void accessSetLoading(SupportFragmentNewTicketPresenterImpl presenter, boolean loading) {
        presenter.setLoading(loading);
    }

    /**
     * Returns true when the message is invalid, after marking the message field. Blank text such
     * as "   " gets one error, and non-blank text under 10 characters gets another. For example,
     * "help me" (7 characters) fails and "help me now" (11) passes.
     */
    private final boolean validateMessage(String message) {
        if (StringsKt.isBlank(message)) {
            NewTicketView newTicketView = (NewTicketView) getPresenter();
            if (newTicketView != null) {
                newTicketView.showFieldError(SupportNewTicketEditTexts.EDIT_TEXT_MESSAGE, 2131952025);
            }
            return true;
        } else if (message.length() < 10) {
            NewTicketView newTicketView2 = (NewTicketView) getPresenter();
            if (newTicketView2 != null) {
                newTicketView2.showFieldError(SupportNewTicketEditTexts.EDIT_TEXT_MESSAGE, 2131952666);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for the subject with a 5-character minimum: "Hi" fails and "Hello" passes. The
     * length count includes leading and trailing spaces once the text is not blank.
     */
    private final boolean validateSubject(String subject) {
        if (StringsKt.isBlank(subject)) {
            NewTicketView newTicketView = (NewTicketView) getPresenter();
            if (newTicketView != null) {
                newTicketView.showFieldError(SupportNewTicketEditTexts.EDIT_TEXT_SUBJECT, 2131952025);
            }
            return true;
        } else if (subject.length() < 5) {
            NewTicketView newTicketView2 = (NewTicketView) getPresenter();
            if (newTicketView2 != null) {
                newTicketView2.showFieldError(SupportNewTicketEditTexts.EDIT_TEXT_SUBJECT, 2131952667);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public void submitTicket(TicketRequestData ticketData) {
        Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        // The || stops after a failed subject check, so the message is not validated and only the
        // subject error shows until the subject passes.
        if (validateSubject(ticketData.getSubject()) || validateMessage(ticketData.getMessage())) {
            return;
        }
        // When isHalfHourDue() returns false, a message is shown and nothing is sent.
        if (!AppPreferences.INSTANCE.isHalfHourDue()) {
            final NewTicketView newTicketView = (NewTicketView) getPresenter();
            if (newTicketView != null) {
                DialogHelper2.DefaultImpls.showMessage$default(newTicketView, 2131952648, null, 2, null);
                return;
            }
            return;
        }
        Context context = getAppContext();
        // Sending happens only when an app context exists and checkNetwork returns false.
        // Otherwise the method ends without changing the loading state.
        if (context != null && !checkNetwork(context)) {
            setLoading(true);
            // The request carries the context and ticket type; subject and message travel
            // separately in ticketData.
            TicketRequest apiRequest = TicketRequest.Companion.create(context, ticketData.getType());
            final class SubmitCallback extends Lambda implements Function1 {
                SubmitCallback() {
                    super(1);
                }

                public final void handleResponse(TicketModel.TicketDetail re) {
                    // Loading is cleared before any branch, so it is off after an error reply, a
                    // success and a null reply alike.
                    SupportFragmentNewTicketPresenterImpl.accessSetLoading(SupportFragmentNewTicketPresenterImpl.this, false);
                    if (re != null) {
                        // A reply that reports hasError() shows one message, and a null reply
                        // shows a different one further down. Neither path changes the form.
                        if (re.hasError()) {
                            NewTicketView view = SupportFragmentNewTicketPresenterImpl.accessView(SupportFragmentNewTicketPresenterImpl.this);
                            if (view != null) {
                                DialogHelper2.DefaultImpls.showMessage$default(view, 2131952652, null, 2, null);
                            }
                        } else {
                            Context appContext = SupportFragmentNewTicketPresenterImpl.accessAppContext(SupportFragmentNewTicketPresenterImpl.this);
                            if (appContext != null) {
                                // The ticket is saved locally only when an app context is still
                                // available.
                                WordDatabase.companion.saveTicket(appContext, re);
                            }
                            // The submit time and the session id are both milliseconds since the
                            // epoch, taken when the reply is handled rather than when the form was
                            // sent.
                            AppPreferencesNonBackup.INSTANCE.setLastTicketSubmitTime(new Date().getTime());
                            ActivityHost host = SupportFragmentNewTicketPresenterImpl.accessTicketStorage(SupportFragmentNewTicketPresenterImpl.this);
                            if (host != null) {
                                host.setSessionId(new Date().getTime());
                            }
                            // The detail screen receives the new ticket id in a Bundle built by
                            // SupportTicketDetailViewModel.
                            Bundle bundle = new SupportTicketDetailViewModel(re.getTicketId()).toBundle();
                            NewTicketView view = SupportFragmentNewTicketPresenterImpl.accessView(SupportFragmentNewTicketPresenterImpl.this);
                            if (view != null) {
                                view.handleNavigation(2131361895, bundle);
                            }
                        }
                    } else {
                        NewTicketView view = SupportFragmentNewTicketPresenterImpl.accessView(SupportFragmentNewTicketPresenterImpl.this);
                        if (view != null) {
                            DialogHelper2.DefaultImpls.showMessage$default(view, 2131952651, null, 2, null);
                        }
                    }
                }

                @Override
                public Object invoke(Object o) {
                    handleResponse((TicketModel.TicketDetail) o);
                    return Unit.INSTANCE;
                }
            }
            final TicketApiClient apiClient = TicketApiClient.factory.getInstance();
            // The value returned by createTicket is stored through setErrorCode. The ticket detail
            // itself arrives later through SubmitCallback.
            setErrorCode(TicketApiClient.createTicket(apiClient, apiRequest, ticketData, 0, new SubmitCallback(), 4, null));
        }
    }

    /**
     * Names the two form fields that showFieldError can mark and that getLayoutFor maps to
     * layouts.
     */
    public enum SupportNewTicketEditTexts {
        EDIT_TEXT_SUBJECT,
        EDIT_TEXT_MESSAGE;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }
}
