/*
 * Supplies a fragment's arguments as a zero-argument function for lazy navigation-argument
 * parsing. It returns the bundle or, when there is none, throws IllegalStateException naming the
 * fragment.
 */
package com.dordario.ev.view.unit.fragment.words;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    /**
     * super(0) declares the lambda's arity as zero, matching Function0.
     */
    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
