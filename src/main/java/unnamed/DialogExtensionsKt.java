/*
 * Shows modal MaterialDialogs from a Context or a Fragment. Each entry point builds a dialog, lets
 * an optional init function configure it, shows it and returns it. Message variants first inflate
 * DialogMessageBinding into a custom view, hiding the title when it is absent. Resource variants
 * resolve string ids and defer to showTextDialog, and fragment variants return null when the
 * fragment has no activity. The list dialog reports the adapter's items on OK, and the confirm
 * dialog adds No and Yes buttons, running the caller's callback only on Yes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.dordario.ev.R;

import java.util.List;

public abstract class DialogExtensionsKt {

    /**
     * The init function is required and runs before show, so any title, message or buttons it sets
     * are in place when the dialog appears.
     */
    public static final MaterialDialog showDialog(Context context, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(function1, "init");
        MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        function1.invoke(alertBuilder);
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Spanned title and message keep their styling in the custom view. The title may be null and
     * is then hidden, and the optional init runs after the view is installed, before show.
     */
    public static final MaterialDialog showSpannedMessageDialog(Context context, Spanned title, Spanned message, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        View spannedView = buildSpannedView(context, title, message);
        MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        // Passes the built view directly, with no layout id, as the dialog's custom content.
        DialogCustomViewExtKt.customView(alertBuilder, null, spannedView, true, false, true, false);
        if (function1 != null) {
            function1.invoke(alertBuilder);
        }
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Resolves messageRes, and titleRes when given, to strings and then delegates. A bad resource
     * id therefore throws from getString before any dialog is built.
     */
    public static final MaterialDialog showResourceMessageDialog(Context context, Integer titleRes, int messageRes, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        return showTextDialog(context, titleRes != null ? context.getString(titleRes.intValue()) : null, string, function1);
    }

    /**
     * Title-only dialog with no custom view. If both titleRes and function1 are null, it shows an
     * empty dialog.
     */
    public static final MaterialDialog showTitleDialog(Context context, Integer titleRes, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        if (titleRes != null) {
            alertBuilder.title(titleRes, null);
        }
        if (function1 != null) {
            function1.invoke(alertBuilder);
        }
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Like the resource variant, but the message arrives as a string and only the title is
     * resolved.
     */
    public static final MaterialDialog showStringMessageDialog(Context context, Integer titleRes, String message, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");

        return showTextDialog(context, titleRes != null ? context.getString(titleRes.intValue()) : null, message, function1);
    }

    /**
     * Common path for the string and resource variants: it builds the text view, installs it, runs
     * the optional init and shows the dialog.
     */
    public static final MaterialDialog showTextDialog(Context context, String title, String message, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        View textView = buildTextView(context, title, message);
        MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(alertBuilder, null, textView, true, false, true, false);
        if (function1 != null) {
            function1.invoke(alertBuilder);
        }
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Returns null without showing anything when the fragment is not attached to an activity, so
     * callers must handle a null dialog.
     */
    public static final MaterialDialog showFragmentResourceDialog(Fragment fragment, Integer titleRes, int messageRes, Function1 function1) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        return activity != null ? showResourceMessageDialog(activity, titleRes, messageRes, function1) : null;
    }

    public static final MaterialDialog showFragmentTextDialog(Fragment fragment, String title, String message, Function1 function1) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity activity = fragment.getActivity();
        return activity != null ? showTextDialog(activity, title, message, function1) : null;
    }

    /**
     * Inflates with a null parent, so the root has no parent layout params until the dialog
     * attaches it. A null title is hidden through ViewExtensionsKt.setGone rather than given empty
     * text.
     */
    private static final View buildSpannedView(Context context, Spanned title, Spanned message) {
        DialogMessageBinding inflate = DialogMessageBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        if (title != null) {
            inflate.dialogTitle.setText(title);
        } else {
            TextView textView = inflate.dialogTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "dialogTitle");
            ViewExtensionsKt.setGone(textView);
        }
        inflate.dialogMessage.setText(message);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * String twin of buildSpannedView with identical steps; keep the two in step when changing how
     * the message layout is filled.
     */
    private static final View buildTextView(Context context, String title, String message) {
        DialogMessageBinding inflate = DialogMessageBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        if (title != null) {
            inflate.dialogTitle.setText(title);
        } else {
            TextView textView = inflate.dialogTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "dialogTitle");
            ViewExtensionsKt.setGone(textView);
        }
        inflate.dialogMessage.setText(message);
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Shows the items through ItemAdapter. OK passes whatever itemAdapter.getItems returns at
     * click time to onClick, not the original list argument. Cancel closes the dialog with no
     * callback.
     */
    public static final MaterialDialog showListDialog(Context context, int titleRes, List list, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(function1, "onClick");
        final MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        final ItemAdapter itemAdapter = new ItemAdapter(list);
        alertBuilder.title(titleRes, null);
        // A default LinearLayoutManager lays the items out in a single vertical column.
        DialogListExtKt.customListAdapter(alertBuilder, itemAdapter, new LinearLayoutManager(alertBuilder.getContext()));
        alertBuilder.positiveButton(R.string.table_ok, null, new Function1() {
            public final void invoke(MaterialDialog alertBuilder2) {
                Intrinsics.checkNotNullParameter(alertBuilder2, "it");
                function1.invoke(itemAdapter.getItems());
            }

            @Override
            public Object invoke(Object obj) {
                invoke((MaterialDialog) obj);
                return Unit.INSTANCE;
            }
        });
        alertBuilder.negativeButton(R.string.table_cancel, null, null);
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Built on showResourceMessageDialog with fixed confirm title and content. The init adds a No
     * button with no action and a Yes button whose PositiveCallbackClick runs positiveCallBack.
     */
    public static final MaterialDialog showConfirmDialog(Context context, Function0 noArgFunction) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(noArgFunction, "positiveCallBack");

        return showResourceMessageDialog(context, Integer.valueOf(R.string.dialog_confirm_title), R.string.dialog_confirm_content, new Function1() {
            public final void invoke(MaterialDialog alertBuilder) {
                Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
                alertBuilder.negativeButton(R.string.table_no, null, null);
                alertBuilder.positiveButton(R.string.table_yes, null, new PositiveCallbackClick(noArgFunction));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((MaterialDialog) obj);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns null when the fragment has no activity; in that case positiveCallBack is never
     * invoked.
     */
    public static final MaterialDialog showFragmentConfirmDialog(Fragment fragment, Function0 noArgFunction) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(noArgFunction, "positiveCallBack");
        FragmentActivity activity = fragment.getActivity();
        return activity != null ? showConfirmDialog(activity, noArgFunction) : null;
    }
}
