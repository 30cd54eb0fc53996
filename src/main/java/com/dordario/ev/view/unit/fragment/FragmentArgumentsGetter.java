/*
 * Supplies a fragment's arguments Bundle as a zero-argument function for lazy readers such as
 * NavArgsLazy.
 */
package com.dordario.ev.view.unit.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Throwing instead of returning null means a missing Bundle fails here with the fragment
        // named in the message.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
