/*
 * Hands a fragment's arguments Bundle to whoever calls it as a no-argument function, so a lazy
 * navigation-args holder reads them only when first asked. It throws IllegalStateException instead
 * of returning null when the fragment has no arguments.
 */
package com.dordario.ev.view.support.fragments.ticketDetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportFragmentTicketDetail$ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;
    
    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
        return arguments;
    }
    
    public SupportFragmentTicketDetail$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
