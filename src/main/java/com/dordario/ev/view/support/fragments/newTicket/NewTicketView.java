/*
 * View contract for the new-ticket form: per-field error display and navigation with a Bundle, on
 * top of DisplayListener.
 */
package com.dordario.ev.view.support.fragments.newTicket;

import android.os.Bundle;

import unnamed.DisplayListener;

public interface NewTicketView extends DisplayListener {

    void showFieldError(SupportFragmentNewTicketPresenterImpl.SupportNewTicketEditTexts editText, int message);

    void handleNavigation(int destinationId, Bundle arg);
}
