/*
 * Builds the about screen. onCreate makes a presenter that holds only a weak reference to this
 * fragment. onViewCreated then hands the presenter the activity, fills in the version and legal
 * text, gives four buttons icons and routes six button clicks to the presenter's single onClick.
 * The presenter calls back through the AboutScreen methods to hide progress, show the change log
 * or open a URL. Steps that need the activity are skipped when getActivity or getBaseActivity
 * returns null.
 */
package com.dordario.ev.view.about;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AboutBinding;
import unnamed.AboutPresenter;
import unnamed.AboutScreen;
import unnamed.AboutView;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ChangeLogDialog;
import unnamed.ContextExtensionsKt;
import androidx.core.text.HtmlCompat;
import unnamed.ImageUtilsKt;

public final class AboutFragment extends BaseFragment<AboutBinding> implements AboutScreen {
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated, so the setup
     * and callback methods below use it without a null check.
     */
    private AboutView presenter;
    private final boolean showBackButton;
    private final int menuId;

    /**
     * Both values are fixed at construction and only read back through the two getters below.
     */
    public AboutFragment() {
        showBackButton = true;
        menuId = 2131623936;
    }

    @Override
    public boolean getShowBackButton() {
        return showBackButton;
    }

    @Override
    public int getMenuId() {
        return menuId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference lets the presenter reach the screen without keeping the fragment
        // alive after it is gone.
        presenter = new AboutPresenter(
            new WeakReference<>(this)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the activity here, once the view exists, before the click listeners
        // that forward to it are registered.
        presenter.attachActivity(getActivity());
        showVersionInfo();
        setupViews();
        setupExtraClickListeners();
        setLegalText();
    }

    private void setButtonIcon(TextView button, GoogleMaterial.Icon icon) {
        // When the fragment is detached, the start icon passed is null rather than a sized
        // drawable.
        FragmentActivity activity = getActivity();
        // Static default-arguments form: only the start icon is given
        BaseFragment.setTextViewIcons(this, button,
                activity != null ? ImageUtilsKt.iconWithSize(activity, icon, 2131165472) : null,
                null, 2, null);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(2131951703);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Menu handling is fully delegated, and the presenter's return value tells the caller
        // whether the item was consumed.
        return presenter.onMenuItemSelected(menuItem);
    }

    @Override
    public boolean onBackPressed() {
        // The hosting activity is notified first, but the return value is still the base class's
        // own answer, so the base class decides whether the press is consumed.
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.onFragmentBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public AboutBinding inflateBinding(ViewGroup container) {
        return AboutBinding.inflate(getLayoutInflater(), container, false);
    }

    private void showVersionInfo() {
        Context activity = getActivity();
        if (activity != null) {
            // The literal version string is formatted into a localized template. The final text is
            // the heading string, a newline, then the formatted version followed by the build type
            // in parentheses, e.g. heading, newline, formatted 1.2.0 and (build type).
            String versionName = ContextExtensionsKt.formatString(activity, "1.2.0", 2131952750);
            String buildType = activity.getString(2131952305);
            String versionText =
                getString(2131951723) + "\n" + versionName + " (" + buildType + ")";
            getBinding().aboutVersionText.setText(versionText);
        }
    }

    private void setupViews() {
        setupIcons();
        setupClickListeners();
    }

    private void setupIcons() {
        AboutBinding binding = getBinding();
        setButtonIcon(binding.aboutSiteButton, GoogleMaterial.Icon.gmd_public);
        setButtonIcon(binding.aboutContactButton, GoogleMaterial.Icon.gmd_email);
        setButtonIcon(binding.aboutShareButton, GoogleMaterial.Icon.gmd_share);
        setButtonIcon(binding.aboutCommentButton, GoogleMaterial.Icon.gmd_feedback);
    }

    private void setupClickListeners() {
        // All buttons share one handler, so the presenter must tell them apart from the View it
        // receives.
        getBinding().aboutSiteButton.setOnClickListener(presenter::onClick);
        getBinding().aboutContactButton.setOnClickListener(presenter::onClick);
        getBinding().aboutShareButton.setOnClickListener(presenter::onClick);
        getBinding().aboutCommentButton.setOnClickListener(presenter::onClick);
    }

    private void setupExtraClickListeners() {
        getBinding().aboutBookmarksButton.setOnClickListener(presenter::onClick);
        getBinding().aboutFaqButton.setOnClickListener(presenter::onClick);
    }

    private void setLegalText() {
        // The string resource holds HTML markup, and flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY,
        // so the markup is rendered rather than shown as tags.
        getBinding().aboutLegalText.setText(
            HtmlCompat.fromHtml(getString(2131951663), 0));
    }

    @Override
    public void hideProgress() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.hideProgress();
        }
    }

    @Override
    public void showChangeLog(List changeList) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChangeLogDialog changeLogDialog = new ChangeLogDialog();
            // The listener wraps the presenter so that the dialog's events reach its
            // changeLogDialogListener method.
            changeLogDialog.show(activity, changeList, true, new ChangeLogEventListener(presenter));
        }
    }

    @Override
    public void openUrl(String url) {
        // Any exception thrown while opening the URL is logged instead of propagating out of the
        // screen.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContextExtensionsKt.openUrl(activity, url);
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }
}
