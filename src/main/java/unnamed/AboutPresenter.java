/*
 * Presenter for an about screen that maps taps on view ids, menu item ids and change-log callbacks
 * to actions: opening links, sharing, requesting a review, showing a confirm dialog or a change
 * log. Each action reaches the screen through getPresenter(), which may return null, so every call
 * on the screen is null-checked and skipped when it is null. Actions that need a Context read
 * weakContext, so attachActivity must run first; if the activity has since been collected,
 * showErrorStatic is called instead. The dialog buttons are Function1 objects that call back into
 * the private methods through the static access$ bridges.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.about.changeLog.ChangeLogCallBackEvents;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AboutPresenter extends ActivityBoundPresenter implements AboutView {
    /**
     * Weak reference supplied at construction and returned unchanged by getPresenterRef; holding
     * it weakly means the presenter does not keep its referent reachable.
     */
    private final WeakReference viewRef;
    /**
     * Stays null until attachActivity runs, and reading it before then throws
     * UninitializedPropertyAccessException; get() returns null once the activity has been
     * collected.
     */
    private WeakReference<Context> weakContext;

    /** Positive button of the feedback dialog: opens the store listing. */
    private static final class PositiveClick extends Lambda implements Function1 {
        final AboutPresenter presenter;

        PositiveClick(AboutPresenter presenter) {
            // Arity 1 tells the Kotlin Lambda base class that this function takes one argument,
            // the dialog.
            super(1);
            this.presenter = presenter;
        }

        public final void invoke(MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Goes through the static bridge because openRateApp is private to the outer class.
            AboutPresenter.access$onPositiveClick(presenter);
        }

        /**
         * Erased Function1 entry point: it casts the argument to MaterialDialog and returns Unit,
         * because Kotlin callers expect a result from every function.
         */
        @Override
        public Object invoke(Object o) {
            invoke((MaterialDialog) o);
            return Unit.INSTANCE;
        }
    }

    /** Negative button of the feedback dialog: dismisses the screen. */
    private static final class NegativeClick extends Lambda implements Function1 {
        final AboutPresenter presenter;

        NegativeClick(AboutPresenter presenter) {
            super(1);
            this.presenter = presenter;
        }

        public final void invoke(MaterialDialog it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Dismisses the whole screen, not just the dialog.
            AboutPresenter.access$onNegativeClick(presenter);
        }

        @Override
        public Object invoke(Object o) {
            invoke((MaterialDialog) o);
            return Unit.INSTANCE;
        }
    }

    public AboutPresenter(WeakReference weakReference) {
        // Rejects a null reference at construction, so getPresenterRef never returns null.
        Intrinsics.checkNotNullParameter(weakReference, "viewWeakReference");
        this.viewRef = weakReference;
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    /**
     * Static bridges let the nested click classes reach private methods of this presenter.
     */
    public static final void access$onNegativeClick(AboutPresenter aboutPresenter) {
        aboutPresenter.dismissScreen();
    }

    public static final void access$onPositiveClick(AboutPresenter aboutPresenter) {
        aboutPresenter.openRateApp();
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
        super.attachActivity(fragmentActivity);
        // Every action below except applySystemBars and the URL-only branches depends on this
        // reference, so skipping this call makes them throw.
        this.weakContext = new WeakReference<>(fragmentActivity);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ids that are not listed here are ignored. The comment button requests an in-app review,
        // and the contact button opens the rating dialog.
        switch (view.getId()) {
            case R.id.about_comment_button /*2131361811*/:
                applySystemBars();
                return;
            case R.id.about_contact_button /*2131361813*/:
                showFeedbackDialog();
                return;
            case R.id.about_instagram_button /*2131361818*/:
                openInstagram();
                return;
            case R.id.about_share_button /*2131361821*/:
                shareApp();
                return;
            case R.id.about_site_button /*2131361822*/:
                AboutScreen aboutScreen = (AboutScreen) getPresenter();
                // The screen may already be gone, and then the tap does nothing.
                if (aboutScreen != null) {
                    aboutScreen.openUrl("https://sample-vendor.example/");
                    return;
                }
                return;
            case R.id.about_telegram_button /*2131361825*/:
                openHelp();
                return;
            default:
                return;
        }
    }

    /**
     * Builds a confirm dialog whose message is rate_request, then a newline, then rate_feature.
     * The buttons are attached when showConfirmDialog invokes DialogButtons on the dialog: OK
     * opens the store page and Cancel dismisses the screen.
     */
    private final void showFeedbackDialog() {
        Context context;
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            // This call throws, so a missing attachActivity stops here rather than falling through
            // to the error branch.
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            context = null;
        } else {
            context = weakReference.get();
        }
        if (context != null) {
            AboutScreen aboutScreen = (AboutScreen) getPresenter();
            if (aboutScreen != null) {
                // Adds the dialog's positive and negative buttons.
                final class DialogButtons extends Lambda implements Function1 {
                    DialogButtons() {
                        super(1);
                    }

                    public final void invoke(MaterialDialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
                        // Each click handler holds the presenter, so it stays reachable for as
                        // long as the dialog keeps its buttons.
                        dialog.positiveButton(R.string.ok, null, new PositiveClick(AboutPresenter.this));
                        dialog.negativeButton(R.string.cancel, null, new NegativeClick(AboutPresenter.this));
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((MaterialDialog) o);
                        return Unit.INSTANCE;
                    }
                }
                aboutScreen.showConfirmDialog(context.getString(R.string.ok), context.getString(R.string.rate_request) + "\n" + context.getString(R.string.rate_feature), new DialogButtons());
            }
        } else {
            // Reached only when the activity has been collected; a null screen with a live context
            // shows nothing.
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    private final void dismissScreen() {
        AboutScreen aboutScreen = (AboutScreen) getPresenter();
        if (aboutScreen != null) {
            aboutScreen.dismiss();
        }
    }

    /**
     * First tries an app-specific URI pinned to the Instagram app package. Any exception thrown
     * while building or starting that intent is logged, and the same profile is then opened as a
     * plain web URL with no package, so any handler can take it.
     */
    private final void openInstagram() {
        Intent intent;
        Context context;
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            context = null;
        } else {
            context = weakReference.get();
        }
        if (context != null) {
            try {
                Uri uri = Uri.parse("https://instagram.com/_u/samplevendor");
                intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.instagram.android");
                AboutScreen aboutScreen = (AboutScreen) getPresenter();
                if (aboutScreen != null) {
                    aboutScreen.startActivity(intent);
                }
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, false, false, 2, (Object) null);
                AboutScreen aboutScreen2 = (AboutScreen) getPresenter();
                if (aboutScreen2 != null) {
                    aboutScreen2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/samplevendor")));
                }
            }
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    /**
     * Sends a text/plain SEND intent whose subject is share_subject and whose text is share_text,
     * a newline, then share_link. The intent is wrapped in a chooser titled "Share via ".
     */
    private final void shareApp() {
        Context context;
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            context = null;
        } else {
            context = weakReference.get();
        }
        if (context != null) {
            String str = context.getString(R.string.share_text) + "\n" + context.getString(R.string.share_link);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_subject));
            intent.putExtra("android.intent.extra.TEXT", str);
            intent.setType("text/plain");
            Intent createChooser = Intent.createChooser(intent, "Share via ");
            AboutScreen aboutScreen = (AboutScreen) getPresenter();
            if (aboutScreen != null) {
                Intrinsics.checkNotNull(createChooser);
                aboutScreen.startActivity(createChooser);
            }
            // The share event is logged whenever a context exists, even if the screen was null and
            // nothing was started.
            ContextExtensionsKt.logEvent(context, new EventTypes.ShareEvent(), false, false, 6, (Object) null);
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    /**
     * Uses the base class's getActivity rather than weakContext, so it works without
     * attachActivity; it does nothing if no activity is returned. It requests a review first, then
     * logs a session with the flag true.
     */
    private final void applySystemBars() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContextExtensionsKt.requestReview(activity);
            ContextExtensionsKt.logSession(activity, true);
        }
    }

    /**
     * Shared by the help button and the HelpClick change-log event; the optional string argument
     * is left at its default.
     */
    private final void openHelp() {
        Context context;
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            context = null;
        } else {
            context = weakReference.get();
        }
        if (context != null) {
            AppUtils.openViewIntent$default(context, (String) null, 1, (Object) null);
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    /**
     * Reached only from the positive button of the feedback dialog.
     */
    private final void openRateApp() {
        Context context;
        WeakReference<Context> weakReference = this.weakContext;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weakContext");
            context = null;
        } else {
            context = weakReference.get();
        }
        if (context != null) {
            ContextUtils.openStorePage(context);
        } else {
            ActivityBoundPresenter.showErrorStatic(this);
        }
    }

    @Override
    public void onChangeLogEvent(ChangeLogCallBackEvents changeLogCallBackEvents) {
        Intrinsics.checkNotNullParameter(changeLogCallBackEvents, "event");
        // HelpClick is the only change-log event that triggers an action; all others are ignored.
        switch (changeLogCallBackEvents) {
            case HelpClick:
                openHelp();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Context context;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            case R.id.menu_change_log /*2131362508*/:
                WeakReference<Context> weakReference = this.weakContext;
                if (weakReference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weakContext");
                    context = null;
                } else {
                    context = weakReference.get();
                }
                if (context != null) {
                    // The change-log manager is built from the application context, so it does not
                    // hold the activity.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    List load = new ChangeLogManager(applicationContext).getEntries(true);
                    AboutScreen aboutScreen = (AboutScreen) getPresenter();
                    if (aboutScreen != null) {
                        aboutScreen.showChangeLog(load);
                    }
                } else {
                    ActivityBoundPresenter.showErrorStatic(this);
                }
                // Still reports the item as handled when the context was gone and the error path
                // ran.
                return true;
            case R.id.menu_privacy /*2131362521*/:
                AboutScreen aboutScreen2 = (AboutScreen) getPresenter();
                if (aboutScreen2 != null) {
                    aboutScreen2.openUrl("https://sample-vendor.example/privacy-policy");
                }
                return true;
            case R.id.menu_terms /*2131362529*/:
                AboutScreen aboutScreen3 = (AboutScreen) getPresenter();
                if (aboutScreen3 != null) {
                    aboutScreen3.openUrl("https://sample-vendor.example/terms-of-use");
                }
                return true;
            default:
                return false;
        }
    }
}
