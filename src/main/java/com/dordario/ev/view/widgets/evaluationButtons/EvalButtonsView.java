/*
 * Builds an evaluation menu of CardBinder buttons inside this FrameLayout and opens, closes,
 * relabels and rebuilds it. Both constructors go through initMenu to inflateMenu. inflateMenu
 * picks a layout from the menu type and button count, inflates it and stores the layoutMenu view,
 * then has createButtons bind one CardBinder per button to the inflated view. scheduleMenuUpdate
 * then wires the button clicks and a throttled click on the menu layout. Every Rx subscription,
 * including the open and close animations, goes into one CompositeDisposable that dispose() clears
 * and replaces. Closing happens only for non-linear menu types, through refreshMenu, which reports
 * the selected button to the EvalMenuListener.
 */
package com.dordario.ev.view.widgets.evaluationButtons;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import kotlin.collections.CollectionsKt;
import unnamed.ButtonAnimations;
import unnamed.ButtonFactory;
import unnamed.CardActionListener;
import unnamed.CardBinder;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.ContextExtensionsKt;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.EvalMenuListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.ViewExtensionsKt;

public final class EvalButtonsView extends FrameLayout {
    /**
     * Current buttons in creation order. createButtons clears and refills it, so references taken
     * from an earlier inflation no longer belong to the view.
     */
    private final List<CardBinder> buttons = new ArrayList();
    /**
     * Kept so rebuildButtons can hand the same listener to the newly created buttons.
     */
    private CardActionListener buttonsClickListener;
    /**
     * Not final because dispose() swaps in a new instance after disposing this one.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private View menuLayout;
    private EvalMenuListener menuUpdateListener;
    /**
     * Set by setSelectedButtonByGrade and passed to onMenuClosed; stays null until a grade
     * matches.
     */
    private CardBinder selectedButton;
    private View view;

    /**
     * Explicit values replace the AppSettings lookups that inflateMenu would otherwise do.
     * subTextsList may be null, in which case no button gets a subtext.
     */
    public EvalButtonsView(Context context, EvalMenuType menuType, int buttonsCount, boolean isButtonsInEnglish, List<Spanned> subTextsList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        initMenu(context, menuType, Integer.valueOf(buttonsCount), Boolean.valueOf(isButtonsInEnglish), subTextsList);
    }

    /**
     * Reads the current menu type from AppSettings rather than the type used at inflation, so a
     * linear menu is never closed here. With showMenu true the buttons animate out before the
     * layout is hidden; with false it is hidden at once. The listener receives onMenuClosed before
     * either path runs.
     */
    private final void refreshMenu(boolean showMenu) {
        if (!AppSettings.instance.getEvalMenuType().isLinear()) {
            EvalMenuListener evalMenuListener = this.menuUpdateListener;
            if (evalMenuListener != null) {
                evalMenuListener.onMenuClosed(this.selectedButton);
            }
            animateMenu(showMenu);
        }
    }

    /**
     * Always non-practice; null arguments fall back to AppSettings in inflateMenu.
     */
    private final void initMenu(Context context, EvalMenuType menuType, Integer buttonsCount, Boolean isButtonsInEnglish, List<Spanned> subTextsList) {
        inflateMenu(context, menuType, buttonsCount, isButtonsInEnglish, subTextsList, false);
    }

    // Default-argument form of setItemLabel: bit 2 of the mask leaves the label null.
    public static void setItemLabel$default(EvalButtonsView evalButtonsView, int position, String label, int mask, Object unused) {
        if ((mask & 2) != 0) {
            label = null;
        }
        evalButtonsView.setItemLabel(position, label);
    }

    private final void setButtonText(int index, Spanned subtitle) {
        // getOrNull turns an index past the end into a no-op instead of an exception.
        CardBinder cardBinder = (CardBinder) CollectionsKt.getOrNull(this.buttons, index);
        if (cardBinder != null) {
            TextView titleView = cardBinder.getTitleView();
            if (titleView != null) {
                titleView.setText(subtitle);
            }
        }
    }

    /**
     * Each call adds fresh subscriptions for every current button, so it must follow
     * createButtons; dispose() is what removes them.
     */
    private final void subscribeButtonClicks() {
        Iterator<CardBinder> it = this.buttons.iterator();
        while (it.hasNext()) {
            CardBinder cardBinder = (CardBinder) it.next();
            final class ClickDismissHandler extends Lambda implements Function1 {
                public final void onButtonClicked(CardBinder button) {
                    Intrinsics.checkNotNullParameter(button, "it");
                    // A button click hides the menu immediately, without the exit animation.
                    EvalButtonsView.this.refreshMenu(false);
                }

                @Override
                public Object invoke(Object obj) {
                    onButtonClicked((CardBinder) obj);
                    return Unit.INSTANCE;
                }

                ClickDismissHandler() {
                    super(1);
                }
            }
            // A null result is skipped rather than added to the composite.
            Disposable subscribe = cardBinder.bindButtonClick(new ClickDismissHandler());
            if (subscribe != null) {
                this.disposables.add(subscribe);
            }
            Disposable dismissSubscription = cardBinder.bindDismissClick();
            if (dismissSubscription != null) {
                this.disposables.add(dismissSubscription);
            }
        }
    }

    private final void createButtons(int buttonsCount, boolean isButtonsInEnglish, EvalMenuType menuType, List<Spanned> subTextsList, boolean isPractice) {
        // Clearing first keeps the list matched to the freshly inflated layout when rebuildButtons
        // re-inflates.
        this.buttons.clear();
        for (int i = 0; i < buttonsCount; i++) {
            CardBinder binder = ButtonFactory.INSTANCE.create(i, buttonsCount, menuType, isPractice);
            // Subtext i is used only when i is a valid index of the list. For example, with 4
            // buttons and 2 subtexts, buttons 2 and 3 get null.
            Spanned text = subTextsList != null ? (i >= 0 && i <= CollectionsKt.getLastIndex(subTextsList) ? subTextsList.get(i) : null) : null;
            // inflateMenu assigns view before calling this method, so the uninitialized branch is
            // not reached from there.
            View view2 = this.view;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                view2 = null;
            }
            binder.bindViews(view2, isButtonsInEnglish, text);
            binder.setRootVisible(true);
            this.buttons.add(binder);
        }
    }

    /**
     * Titles depend on the concrete CardBinder style and on the current English setting, not on
     * the value used when the buttons were created.
     */
    private final void updateButtonLabels() {
        boolean buttonsInEnglish = AppSettings.instance.isEvaluationButtonsEnglish();
        for (CardBinder cardBinder : this.buttons) {
            if (cardBinder instanceof CardBinder.DefaultStyle) {
                if (buttonsInEnglish) {
                    TextView titleView = cardBinder.getTitleView();
                    if (titleView != null) {
                        titleView.setText(R.string.and_so_on);
                    }
                } else {
                    TextView titleView2 = cardBinder.getTitleView();
                    if (titleView2 != null) {
                        titleView2.setText(R.string.same);
                    }
                }
            } else if (cardBinder instanceof CardBinder.BaseStyle ? true : cardBinder instanceof CardBinder.PlainStyle) {
                if (buttonsInEnglish) {
                    TextView titleView3 = cardBinder.getTitleView();
                    if (titleView3 != null) {
                        titleView3.setText(R.string.contains_error);
                    }
                } else {
                    TextView titleView4 = cardBinder.getTitleView();
                    if (titleView4 != null) {
                        titleView4.setText(R.string.with_error);
                    }
                }
            } else if (!(cardBinder instanceof CardBinder.WarningStyle)) {
                cardBinder.setRootVisible(false);
            }
        }
    }

    /**
     * Null menuType, buttonsCount and isButtonsInEnglish each fall back to AppSettings.
     */
    private final void inflateMenu(Context context, EvalMenuType menuType, Integer buttonsCount, Boolean isButtonsInEnglish, List<Spanned> subTextsList, boolean isPractice) {
        int buttonsAmount;
        if (menuType == null) {
            menuType = AppSettings.instance.getEvalMenuType();
        }
        if (buttonsCount != null) {
            buttonsAmount = buttonsCount.intValue();
        } else {
            buttonsAmount = AppSettings.instance.getEvalMenuButtonsCount();
        }
        boolean isButtonsInEnglish2 = isButtonsInEnglish == null ? AppSettings.instance.isEvaluationButtonsEnglish() : isButtonsInEnglish.booleanValue();
        // A practice non-linear menu always uses three columns with exactly 3 buttons, whatever
        // the count. A linear type uses the linear layout. Otherwise a count of 3 gives three
        // columns and any other count gives four columns. For example, non-practice, non-linear
        // with count 5 gives the four-column layout with 5 buttons.
        int layoutId = R.layout.fc_eval_menu_3columns;
        if (isPractice && !menuType.isLinear()) {
            buttonsAmount = 3;
        } else if (menuType.isLinear()) {
            layoutId = R.layout.fc_eval_menu_linear;
        } else if (buttonsAmount != 3) {
            layoutId = R.layout.fc_eval_menu_4columns;
        }
        // Inflated with this view as parent; rebuildButtons calls removeAllViews before inflating
        // again.
        View viewInflated = ContextExtensionsKt.inflateView(context, layoutId, this, true);
        this.view = viewInflated;
        View view2 = null;
        if (viewInflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            viewInflated = null;
        }
        View viewById = viewInflated.findViewById(R.id.layoutMenu);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.menuLayout = viewById;
        createButtons(buttonsAmount, isButtonsInEnglish2, menuType, subTextsList, isPractice);
        // Only linear menus are made visible here; other types keep the visibility the layout
        // declares until expandMenu.
        if (menuType.isLinear()) {
            View view3 = this.menuLayout;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            } else {
                view2 = view3;
            }
            ViewExtensionsKt.setVisible(view2);
        }
    }

    /**
     * false hides the layout immediately. true builds each button's exit animator, passes them to
     * ButtonAnimations.runAnimations and hides the layout when the returned Completable completes.
     * That subscription goes into disposables, so dispose() stops a pending hide.
     */
    private final void animateMenu(boolean showMenu) {
        if (!showMenu) {
            View view2 = this.menuLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
                view2 = null;
            }
            ViewExtensionsKt.setInvisible(view2);
            return;
        }
        ButtonAnimations buttonAnimations = ButtonAnimations.INSTANCE;
        List<CardBinder> list = this.buttons;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CardBinder cardBinder : list) {
            arrayList.add(cardBinder.createAnimator(false));
        }
        Completable[] buttonAnims = (Completable[]) arrayList.toArray(new Completable[0]);
        EvalButtonsView evalButtonsView = this;
        Disposable disposable = buttonAnimations.runAnimations(Arrays.copyOf(buttonAnims, buttonAnims.length)).subscribe(() -> {
            EvalButtonsView.hideMenuLayout(evalButtonsView);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        evalButtonsView.disposables.add(disposable);
    }

    /**
     * Completion callback of the exit animation.
     */
    private static final void hideMenuLayout(EvalButtonsView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View view2 = this$0.menuLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            view2 = null;
        }
        ViewExtensionsKt.setInvisible(view2);
    }

    /**
     * The layout is made visible before the enter animators run, so the buttons are seen animating
     * in; the completion callback does nothing.
     */
    private final void showMenu() {
        View view2 = this.menuLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            view2 = null;
        }
        ViewExtensionsKt.setVisible(view2);
        ButtonAnimations buttonAnimations2 = ButtonAnimations.INSTANCE;
        List<CardBinder> list = this.buttons;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CardBinder cardBinder : list) {
            arrayList.add(cardBinder.createAnimator(true));
        }
        Completable[] buttonAnims = (Completable[]) arrayList.toArray(new Completable[0]);
        Disposable disposable = buttonAnimations2.runAnimations(Arrays.copyOf(buttonAnims, buttonAnims.length)).subscribe(() -> {
            EvalButtonsView.onShowComplete();
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    // Nothing to do once the show animation has finished.
    private static final void onShowComplete() {
    }

    /**
     * Buttons created later by rebuildButtons do not inherit this flag.
     */
    public final void setButtonsEnabled(boolean areEnabled) {
        for (CardBinder item : this.buttons) {
            item.setEnabledState(areEnabled);
        }
    }

    /**
     * If the menu is on screen it is first closed without animation, which for non-linear types
     * also reports onMenuClosed. A disposed CompositeDisposable disposes anything added to it
     * later, so a fresh one is created. Click handling stays off until scheduleMenuUpdate is
     * called again.
     */
    public final void dispose() {
        View view2 = this.menuLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            view2 = null;
        }
        if (view2.isShown()) {
            refreshMenu(false);
        }
        this.disposables.dispose();
        this.disposables = new CompositeDisposable();
    }

    /**
     * A click on the menu layout itself closes the menu with the exit animation, unlike a button
     * click, which hides it at once.
     */
    public final void scheduleMenuUpdate() {
        subscribeButtonClicks();
        View view2 = this.menuLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            view2 = null;
        }
        final class HideMenuAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onMenuClick();
                return Unit.INSTANCE;
            }

            public final void onMenuClick() {
                EvalButtonsView.this.refreshMenu(true);
            }

            HideMenuAction() {
                super(0);
            }
        }
        Disposable it = ViewExtensionsKt.onClickThrottled$default(view2, 0L, new HideMenuAction(), 1, null);
        this.disposables.add(it);
    }

    public final void onRecycle() {
    }

    /**
     * The button whose getIndex() equals position gets applyTitle with the label, and every other
     * button gets applyBackground. For example, with indices 0 to 3 and position 2, button 2 is
     * titled and buttons 0, 1 and 3 are reset.
     */
    public final void setItemLabel(int position, String label) {
        for (CardBinder cardBinder : this.buttons) {
            if (cardBinder.getIndex() == position) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                cardBinder.applyTitle(context, label);
            } else {
                Context context2 = getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                cardBinder.applyBackground(context2);
            }
        }
    }

    /**
     * A non-linear menu is torn down and re-inflated in practice mode with every value taken from
     * AppSettings, which fixes it at 3 buttons. The saved click listener and the click
     * subscriptions are then reapplied to the new buttons. Errors are logged and swallowed, and
     * labels are refreshed in both branches.
     */
    public final void rebuildButtons() {
        if (!AppSettings.instance.getEvalMenuType().isLinear()) {
            try {
                removeAllViews();
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                inflateMenu(context, null, null, null, null, true);
                setOnButtonsClickListener(this.buttonsClickListener);
                subscribeButtonClicks();
            } catch (Exception e) {
                AppUtils.logErrorDefault$default(e, true, false, 2, null);
            }
        }
        updateButtonLabels();
    }

    /**
     * Subtitle i goes to button i; entries beyond the last button are ignored.
     */
    public final void setButtonItemsTextSubtitle(List<? extends Spanned> subTextsList) {
        Intrinsics.checkNotNullParameter(subTextsList, "subTextsList");
        int index = 0;
        for (Object obj : subTextsList) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            setButtonText(index, (Spanned) obj);
            index = index2;
        }
    }

    /**
     * Null is passed on to the buttons as is.
     */
    public final void setOnButtonsClickListener(CardActionListener buttonsClickListener) {
        this.buttonsClickListener = buttonsClickListener;
        Iterator<CardBinder> it = this.buttons.iterator();
        while (it.hasNext()) {
            it.next().setListener(buttonsClickListener);
        }
    }

    public final void setOnMenuUpdateListener(EvalMenuListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.menuUpdateListener = listener;
    }

    /**
     * Inflation-time constructor; every menu setting comes from AppSettings.
     */
    public EvalButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initMenu(context, null, null, null, null);
    }

    /**
     * Compares each button's getIndex() with the grade. Every match is selected and reported,
     * so the last match wins. If nothing matches, selectedButton stays unchanged.
     */
    public final void setSelectedButtonByGrade(int buttonGrade) {
        int index = 0;
        for (Object obj : this.buttons) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CardBinder cardBinder = (CardBinder) obj;
            if (cardBinder.getIndex() == buttonGrade) {
                this.selectedButton = cardBinder;
                EvalMenuListener evalMenuListener = this.menuUpdateListener;
                if (evalMenuListener != null) {
                    evalMenuListener.onButtonSelected(cardBinder);
                }
                // Mask 2 forces a null label, so the matched button gets applyTitle(null) and all
                // other buttons get applyBackground.
                setItemLabel$default(this, cardBinder.getIndex(), null, 2, null);
            }
            index = index2;
        }
    }

    /**
     * The listener receives onMenuOpened before the enter animation starts.
     */
    public final void expandMenu() {
        EvalMenuListener menuListener = this.menuUpdateListener;
        if (menuListener != null) {
            menuListener.onMenuOpened();
        }
        EvalButtonsView evalButtonsView = this;
        evalButtonsView.showMenu();
    }

    /**
     * isShown is false if this view or any ancestor is hidden. When the menu is shown, a
     * non-linear menu closes with the exit animation and a linear menu stays as it is; otherwise
     * the menu opens.
     */
    public final void toggleMenu() {
        View view2 = this.menuLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuLayout");
            view2 = null;
        }
        if (view2.isShown()) {
            refreshMenu(true);
        } else {
            expandMenu();
        }
    }
}
