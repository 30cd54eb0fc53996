/*
 * Opens a link read from a string resource with a VIEW intent when the dialog button it is
 * attached to is clicked. If that start throws, for example ActivityNotFoundException when no app
 * handles the link, the error is logged with its message stored. A second string-resource link is
 * then opened instead, and a failure of that second start is not caught and reaches the caller.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

final class StoreLinkAlertAction extends Lambda implements Function1 {
    final FragmentActivity activity;

    StoreLinkAlertAction(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onAlertClick(MaterialDialog alert) {
        Intrinsics.checkNotNullParameter(alert, "it");
        Context context = this.activity;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(2131952306))));
        } catch (Exception e) {
            AppUtils.logError$default(e, false, false, 2, null);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(2131951722))));
        }
    }

    @Override
    public Object invoke(Object o) {
        onAlertClick((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
