/*
 * Adapts the presenter's changeLogDialogListener method into a Kotlin one-argument function that
 * ChangeLogDialog can call, forwarding each event and returning Unit.
 */
package com.dordario.ev.view.about;

import com.dordario.ev.view.about.changeLog.ChangeLogCallBackEvents;

import unnamed.AboutView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

// Bound reference to the presenter's changeLogDialogListener
final class ChangeLogEventListener extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object event) {
        // The generic entry point casts its argument, so anything other than a
        // ChangeLogCallBackEvents value throws ClassCastException.
        invoke((ChangeLogCallBackEvents) event);
        return Unit.INSTANCE;
    }

    public final void invoke(ChangeLogCallBackEvents event) {
        ((AboutView) receiver).changeLogDialogListener(event);
    }

    ChangeLogEventListener(Object presenter) {
        // Arity 1 together with the owner class, method name and JVM signature describes the
        // referenced method to Kotlin's function-reference machinery.
        super(1, presenter, AboutView.class, "changeLogDialogListener",
                "changeLogDialogListener(Lcom/dordario/ev/view/about/changeLog/ChangeLogCallBackEvents;)V", 0);
    }
}
