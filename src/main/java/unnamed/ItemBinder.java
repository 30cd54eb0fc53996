/*
 * Builds the content view for one shop row inside its BillingItemBinding container and wires that
 * view's controls to BillingPresenter. bind picks a branch by the item's runtime type, fills texts
 * from the item and routes each click to one presenter call: purchase, open second button, check
 * token, restore, download, open support. Purchase rows go through bindPurchase, which merges the
 * item's price config with the active billing offer from secure preferences. The row binding is
 * kept per ItemBinder, so one instance serves the row it was made for.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;

import java.util.List;

/**
 * Makes the content view of a shop row (inside its BillingItemBinding) and wires it to the
 * presenter: the purchase row's prices and buttons, the restore rows, the text rows (download,
 * support) and the purchase list.
 */
public final class ItemBinder {
    /**
     * The row whose contentContainer receives every content view this binder creates.
     */
    private final BillingItemBinding row;

    public ItemBinder(BillingItemBinding row) {
        this.row = row;
    }

    public final View bind(BillingItem item, BillingPresenter presenter) {
        // The item inflates its own content binding into the row's container; the branches below
        // then use the binding that item holds.
        View view = item.createView(row.contentContainer).getRoot();
        Context context = view.getContext();
        // The first matching instanceof wins, so a type that passes several checks gets the
        // earlier branch; an item that matches none is returned inflated but unwired.
        if (item instanceof BillingItem.PurchaseItem) {
            bindPurchase(((BillingItem.PurchaseItem) item), context, presenter);
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreMarketItem) {
            new BillingRestoreRow((BillingItem.RestoreBillingItem.RestoreMarketItem) item).bind(presenter);
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreTokenItem) {
            RestoreTokenBinding b = ((BillingItem.RestoreBillingItem.RestoreTokenItem) item).getBinding();
            b.tokenField.setText(((BillingItem.RestoreBillingItem.RestoreTokenItem) item).getToken());
            // The field is pre-filled with the item's token, but a click reads the current text
            // trimmed, so "  ab12 " is checked as "ab12".
            b.tokenButton.setOnClickListener(v -> presenter.checkToken(b.tokenField.getText().toString().trim()));
        } else if (item instanceof BillingItem.RestoreBillingItem.RestoreItem) {
            TwoLineItemBinding b = ((BillingItem.RestoreBillingItem.RestoreItem) item).getBinding();
            b.titleText.setText(R.string.billing_restore_open);
            b.subtitleText.setText(R.string.billing_restore_open_des);
            view.setOnClickListener(v -> presenter.restore());
        } else if (item instanceof BillingItem.BillingItemWithBinding) {
            BillingItem.BillingItemWithBinding text = (BillingItem.BillingItemWithBinding) item;
            text.getBinding().textView.setText(text.getAccentRes());
            text.getBinding().textView.setCompoundDrawablesRelativeWithIntrinsicBounds(text.getIconRes(), 0, 0, 0);
            // The download case is settled once, outside the listener: DownloadItem rows call
            // download, every other text row calls openSupport.
            boolean download = item instanceof BillingItem.BillingItemWithBinding.DownloadItem;
            view.setOnClickListener(v -> {
                if (download) {
                    presenter.download();
                } else {
                    presenter.openSupport();
                }
            });
        } else if (item instanceof BillingItem.PurchaseListItem) {
            PurchaseListBinding b = ((BillingItem.PurchaseListItem) item).getBinding();
            List items = ((BillingItem.PurchaseListItem) item).getItems();
            StringBuilder lines = new StringBuilder();
            for (Object purchase : items) {
                // Entries are joined with a newline only between them, so two purchases with
                // product IDs a and b show "a\nb"; entries that are not PurchaseItem are appended
                // as their toString.
                lines.append(lines.length() > 0 ? "\n" : "").append(purchase instanceof PurchaseItem ? ((PurchaseItem) purchase).getProductId() : purchase);
            }
            b.itemsText.setText(lines);
            // An empty list hides the items text and shows the empty text instead, and the reverse
            // otherwise.
            ViewExtensionsKt.setVisibleOrGone(b.itemsText, !items.isEmpty());
            ViewExtensionsKt.setVisibleOrGone(b.emptyText, items.isEmpty());
        }
        return view;
    }

    private static void bindPurchase(BillingItem.PurchaseItem item, Context context, BillingPresenter presenter) {
        PurchaseItemBinding b = item.getBinding();
        PriceConfig prices = item.getPriceConfig();
        RemoteConfig offer = AppSecurePreferences.INSTANCE.getActiveBillingOffer();
        // With no price config the price texts and the second button's label keep what the layout
        // set.
        if (prices != null) {
            b.realPrice.setText(context.getString(R.string.billing_price_full, String.valueOf(prices.getFinalPrice())));
            // The old price shows only when above the final price: old 10 and final 7 show "10",
            // while old 7 and final 7 leave it empty.
            b.oldPrice.setText(prices.getOldPrice() > prices.getFinalPrice() ? String.valueOf(prices.getOldPrice()) : "");
            b.oneBookPrice.setText(prices.getOneBookPrice());
            b.sixBooksPrice.setText(prices.getSixBookPrice());
            b.monthlyPrice.setText(prices.getMonthlyPrice());
            b.yearlyPrice.setText(prices.getYearlyPrice());
            b.otherPayments.setText(prices.getOtherMethods());
            b.secondButton.setText(prices.getSiteButtonText());
        }
        // Set after the price texts, so an active offer with a discount code replaces the
        // other-payments text from the price config.
        if (offer != null && offer.getDiscountCode() != null) {
            b.otherPayments.setText(context.getString(R.string.billing_offer, offer.getDiscountCode()));
        }
        // With no price config the purchase button shows and the second button is hidden;
        // otherwise the config's flags decide each one.
        ViewExtensionsKt.setVisibleOrGone(b.purchaseButton, prices == null || prices.isMainButton());
        ViewExtensionsKt.setVisibleOrGone(b.secondButton, prices != null && prices.isSiteButton());
        // Listeners are set whether or not each button is visible.
        b.purchaseButton.setOnClickListener(v -> presenter.purchase());
        b.secondButton.setOnClickListener(v -> presenter.openSecondButton());
    }
}
