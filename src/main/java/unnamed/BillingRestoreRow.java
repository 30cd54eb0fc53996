package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

//=========================================================================================================================================
public final class BillingRestoreRow extends BaseRow
{
    //---------------------------------------------------------------------------------------------------------------
    public BillingRestoreRow(BillingRows.Restore.ListItem item)
    {
        super();
        // Rejects a null item; every other method reaches the views through it.
        NullChecks.checkParameterIsNotNull(item, "item");
        this.item = item;
    }

    //---------------------------------------------------------------------------------------------------------------
    public BillingRows.Restore.ListItem getItem()
    {
        return item;
    }

    //---------------------------------------------------------------------------------------------------------------
    private void styleButtons()
    {
        // The icon tint is read from the market button's current text color before the icon is
        // set, so the icon matches that text.
        int tint = getItem().getBinding().rowBillingRestoreMarketBtn.getCurrentTextColor();

        TextView marketButton = getItem().getBinding().rowBillingRestoreMarketBtn;
        NullChecks.checkNotNullExpressionValue(marketButton, "rowBillingRestoreMarketBtn");
        ViewExtensionsKt.setCompoundDrawable(marketButton, FontAwesome.Icon.faw_google_play, tint);

        TextView siteButton = getItem().getBinding().rowBillingRestoreWebsiteBtn;
        NullChecks.checkNotNullExpressionValue(siteButton, "rowBillingRestoreWebsiteBtn");
        // The website button gets its drawable by resource id with no tint argument, unlike the
        // market button.
        ViewExtensionsKt.setCompoundDrawableRes(siteButton, 2131231066);
    }

    //---------------------------------------------------------------------------------------------------------------
    @Override
    public void bind(final BillingPresenter presenter)
    {
        NullChecks.checkParameterIsNotNull(presenter, "presenter");
        // Each bind replaces both click listeners, which capture this presenter, and then
        // re-applies the icons.
        getItem().getBinding().rowBillingRestoreMarketBtn.setOnClickListener((v) -> {
            onMarketClick(presenter, v);
        });
        getItem().getBinding().rowBillingRestoreWebsiteBtn.setOnClickListener((v) -> {
            onWebsiteClick(presenter, v);
        });
        styleButtons();
    }

    //---------------------------------------------------------------------------------------------------------------
    private static final void onMarketClick(final BillingPresenter presenter, final View v)
    {
        // The name $presenter marks the value captured by bind's lambda.
        NullChecks.checkParameterIsNotNull(presenter, "$presenter");
        presenter.restoreFromMarket();
    }

    //---------------------------------------------------------------------------------------------------------------
    private static final void onWebsiteClick(final BillingPresenter presenter, final View v)
    {
        NullChecks.checkParameterIsNotNull(presenter, "$presenter");
        presenter.restoreFromWebsite();
    }

    //---------------------------------------------------------------------------------------------------------------
    private final BillingRows.Restore.ListItem item;
}
