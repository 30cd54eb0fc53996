/*
 * Builds and shows a modal MaterialDialog for choosing languages. The dialog body is inflated from
 * a layout. Its RecyclerView lists languages that the settings' show-translates model builds from
 * a string-array resource. A separate row shows the current translation language's title and
 * image. Confirming hands the adapter's item list to function1. Tapping that row runs
 * noArgFunction and dismisses the dialog. The negative button has no callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.util.preferences.AppSettings;

import java.util.List;

public final class LanguageDialog {
    /**
     * Stateless singleton; each call builds a new view, adapter and dialog.
     */
    public static final LanguageDialog INSTANCE;
    
    static {
        INSTANCE = new LanguageDialog();
    }

    private LanguageDialog() {
    }

    public final void showLanguageDialog(final Context context, final Function1 function1, final Function0 noArgFunction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onPositiveBtnClick");
        Intrinsics.checkNotNullParameter(noArgFunction, "onSelectLanguageClick");
        final View inflateView = ContextExtensionsKt.inflateView(context, 2131558477, null, false);
        final String[] stringArray = context.getResources().getStringArray(2130903060);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        final AppSettings settings = AppSettings.instance;
        // This list seeds the adapter. The positive button reports adapter.getItems() at click
        // time rather than this initial list.
        final List languages = settings.getShowTranslatesModel().toLanguageList(stringArray);
        final ItemAdapter adapter = new ItemAdapter(languages);
        final View view = inflateView.findViewById(2131363101);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        final RecyclerView recyclerView = (RecyclerView)view;
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView its own size does not depend on the adapter contents, so content
        // changes do not relayout the list itself.
        recyclerView.setHasFixedSize(true);
        final FooterInfo translationLanguage2 = settings.getTranslationLanguage();
        final View view2 = inflateView.findViewById(2131363103);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        final TextView textView = (TextView)view2;
        final View view3 = inflateView.findViewById(2131363099);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        final ImageView imageView = (ImageView)view3;
        // The title and image come from the current translation language read from settings, not
        // from the list above.
        textView.setText(translationLanguage2.getTitle());
        ImageUtilsKt.loadImage(imageView, translationLanguage2.getImageUrl());
        final View view4 = inflateView.findViewById(2131363100);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
        final View constraintLayout = (ConstraintLayout)view4;
        final MaterialDialog alertBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        alertBuilder.title(2131951632, null);
        DialogCustomViewExtKt.customView(alertBuilder, null, inflateView, false, true, true, false);
        final Integer positiveText = 2131951682;
        alertBuilder.positiveButton(positiveText, null, new Function1() {
            public final void onPositiveClick(final MaterialDialog it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the adapter's items when the button is pressed, so the caller gets the
                // list as it stands at that moment.
                function1.invoke(adapter.getItems());
            }
            
            @Override
            public Object invoke(final Object o) {
                this.onPositiveClick((MaterialDialog)o);
                return Unit.INSTANCE;
            }
        });
        // No callback is attached to the negative button.
        alertBuilder.negativeButton(2131951668, null, null);
        alertBuilder.show();
        // The row listener is attached after show(). It passes the captured callback and dialog to
        // onLanguageItemClick.
        constraintLayout.setOnClickListener(clicked -> onLanguageItemClick(noArgFunction, alertBuilder, clicked));
    }

    /**
     * Runs the caller's callback first and only then dismisses the dialog.
     */
    private static final void onLanguageItemClick(final Function0 onSelectLanguageClick, final MaterialDialog alertBuilder, final View view) {
        Intrinsics.checkNotNullParameter(onSelectLanguageClick, "$onSelectLanguageClick");
        Intrinsics.checkNotNullParameter(alertBuilder, "$dialog");
        onSelectLanguageClick.invoke();
        alertBuilder.dismiss();
    }
}
