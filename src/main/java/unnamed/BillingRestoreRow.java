/*
 * A billing-screen row that connects the restore item's market and website buttons to the matching
 * BillingPresenter restore calls and gives each button a compound icon. bind attaches the click
 * listeners first and then styles the buttons, all through the item's view binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import kotlin.jvm.internal.Intrinsics;

//=========================================================================================================================================
public final class BillingRestoreRow extends BaseRow
{
    //---------------------------------------------------------------------------------------------------------------
    public BillingRestoreRow(BillingItem.RestoreBillingItem.RestoreMarketItem item)
    {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    //---------------------------------------------------------------------------------------------------------------
    public BillingItem.RestoreBillingItem.RestoreMarketItem getItem()
    {
        return item;
    }

    //---------------------------------------------------------------------------------------------------------------
    private void styleButtons()
    {
        // The market icon takes the market button's current text color as its tint so it matches
        // the label; the website icon is set from a drawable resource with no tint passed.
        int tint = getItem().getBinding().rowBillingRestoreMarketBtn.getCurrentTextColor();

        TextView marketButton = getItem().getBinding().rowBillingRestoreMarketBtn;
        Intrinsics.checkNotNullExpressionValue(marketButton, "rowBillingRestoreMarketBtn");
        ViewExtensionsKt.setCompoundDrawable(marketButton, FontAwesome.Icon.faw_google_play, tint);

        TextView siteButton = getItem().getBinding().rowBillingRestoreWebsiteBtn;
        Intrinsics.checkNotNullExpressionValue(siteButton, "rowBillingRestoreWebsiteBtn");
        ViewExtensionsKt.setCompoundDrawableRes(siteButton, 2131231066);
    }

    //---------------------------------------------------------------------------------------------------------------
    @Override
    public void bind(final BillingPresenter presenter)
    {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // Each listener captures the presenter given to this bind call; binding again replaces
        // both listeners, so clicks go to the most recent presenter.
        getItem().getBinding().rowBillingRestoreMarketBtn.setOnClickListener((v) -> {
            onMarketClick(presenter, v);
        });
        getItem().getBinding().rowBillingRestoreWebsiteBtn.setOnClickListener((v) -> {
            onWebsiteClick(presenter, v);
        });
        // Styling runs on every bind, so the icons are set again each time the row is bound.
        styleButtons();
    }

    //---------------------------------------------------------------------------------------------------------------
    private static final void onMarketClick(final BillingPresenter presenter, final View v)
    {
        Intrinsics.checkNotNullParameter(presenter, "$presenter");
        // The clicked view is not consulted; a click only triggers the presenter's market restore.
        presenter.restoreFromMarket();
    }

    //---------------------------------------------------------------------------------------------------------------
    private static final void onWebsiteClick(final BillingPresenter presenter, final View v)
    {
        Intrinsics.checkNotNullParameter(presenter, "$presenter");
        // Likewise, the website button only triggers the presenter's website restore.
        presenter.restoreFromWebsite();
    }

    //---------------------------------------------------------------------------------------------------------------
    private final BillingItem.RestoreBillingItem.RestoreMarketItem item;
}
