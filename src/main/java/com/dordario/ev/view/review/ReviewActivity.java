/*
 * Hosts the review flow. A single ReviewPresenter2, built in the constructor with a weak reference
 * back to this activity, serves as the navigation host, the player host, the presenter and the
 * word callback. onCreate attaches it and has it navigate with the activity's nav controller,
 * onStart and onStop start and stop it with the application context, and onDestroy detaches it. A
 * feature view model is resolved lazily from the activity's store and its default factory.
 */
package com.dordario.ev.view.review;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.unit.fragment.word.base.WordParentActivity;

import java.lang.ref.WeakReference;

import unnamed.ContextExtensionsKt;
import unnamed.FeatureViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.NavigationHost;
import unnamed.PlayerHost;
import unnamed.Presenter;
import unnamed.PresenterProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.ReviewActivityBinding;
import unnamed.ReviewPresenter2;
import unnamed.ReviewDialogView;
import unnamed.TtsInfoDialog;
import unnamed.WordHost;

public final class ReviewActivity extends WordParentActivity<ReviewActivityBinding> implements ReviewDialogView, PresenterProvider {
    private final boolean hasDrawer;
    private final boolean hasSearch;
    private final boolean hasToolbar;
    /**
     * Never assigned here, so both stay false; they are returned by getToolbarEnabled and
     * getBackNavigationEnabled.
     */
    private boolean needsRefresh;
    private boolean showProgress;
    private final Lazy viewModel;
    private final Lazy fragmentContainer;
    private final BaseActivity baseActivity;
    private final NavigationHost presenter;

    public ReviewActivity() {
        // True here and returned by getUsesNavHost, just as hasSearch feeds getHandlesBackPress
        // and hasDrawer feeds getHandlesActivityResult.
        this.hasToolbar = true;
        // The container is looked up on first access instead of in the constructor, when the
        // binding is not needed yet.
        this.fragmentContainer = LazyKt.lazy(() -> {
            return ((ReviewActivityBinding)getBinding()).fragmentContainer;
        });
        this.baseActivity = this;
        this.hasSearch = true;
        this.hasDrawer = true;
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Built on first access; ViewModelProvider returns the instance already held in the
        // activity's ViewModelStore if one exists.
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(new ViewModelStoreProvider(this).invoke(), factoryProvider.invoke()).get(FeatureViewModel.class));
        this.presenter = new ReviewPresenter2(new WeakReference<ReviewDialogView>(this));
    }

    @Override
    public boolean getUsesNavHost() {
        return this.hasToolbar;
    }

    @Override
    public boolean getToolbarEnabled() {
        return this.needsRefresh;
    }

    @Override
    public boolean getHandlesBackPress() {
        return this.hasSearch;
    }

    @Override
    public boolean getHandlesActivityResult() {
        return this.hasDrawer;
    }

    @Override
    public boolean getBackNavigationEnabled() {
        return this.showProgress;
    }

    @Override
    public Presenter getPresenter() {
        return presenter.getController();
    }

    @Override
    public WordHost getWordCallback() {
        return presenter.getListener();
    }

    public NavigationHost getPresenter3() {
        return presenter;
    }

    @Override
    public ReviewActivityBinding createBinding() {
        ReviewActivityBinding binding = ReviewActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching comes before navigate, and both come after super.onCreate so the nav
        // controller can be obtained.
        this.presenter.attach(this);
        // Locks the screen orientation while a review is running.
        ContextExtensionsKt.setOrientationLock(this, true);
        this.presenter.navigate(this.getNavController());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears the activity down.
        this.presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The TTS info item opens its dialog, and the event still goes on to the base class.
        if (item.getItemId() == R.id.action_tts_info_list) {
            TtsInfoDialog.show(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlayerHost playerHost = this.presenter;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The player gets the application context rather than the activity, so it does not hold
        // onto this activity.
        playerHost.start(applicationContext);
    }

    @Override
    protected void onStop() {
        PlayerHost playerHost = this.presenter;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Stopping comes before super.onStop, the reverse of the order in onStart.
        playerHost.stop(applicationContext);
        super.onStop();
    }

    @Override
    public BaseActivity getActivityContext() {
        return this.baseActivity;
    }
}
