/*
 * Click handler for the positive button of a server message dialog. It keeps the activity and
 * message it was built with. When invoked with the dialog, it hands the message's link URL to
 * AppUtils.handleActionUri, which picks what to open from the URI scheme and ignores blank values.
 * invoke casts its argument to MaterialDialog and returns Unit.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.view.settings.objects.ServerMessageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

final class ServerMessageLinkAction extends Lambda implements Function1 {
    final FragmentActivity activity;
    final ServerMessageModel serverMessage;

    ServerMessageLinkAction(FragmentActivity activity, ServerMessageModel serverMessage) {
        super(1);
        this.activity = activity;
        this.serverMessage = serverMessage;
    }

    public final void onAlertClick(MaterialDialog alert) {
        Intrinsics.checkNotNullParameter(alert, "it");
        AppUtils.handleActionUri(this.activity, this.serverMessage.getLinkUrl());
    }

    @Override
    public Object invoke(Object o) {
        onAlertClick((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
