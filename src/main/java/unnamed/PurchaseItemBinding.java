/*
 * Holds one purchase row's seven text views and two buttons as fields, looked up once so callers
 * don't search the tree again. inflate builds the row from row_billing_purchase and hands it to
 * bind. bind checks each child in field order and throws on the first one it cannot find, so a
 * binding that bind returns never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/** View binding of res/layout/row_billing_purchase.xml: The purchase row's content (BillingItem.PurchaseItem). */
public final class PurchaseItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot; every other field is one of its descendants.
     */
    private final LinearLayout rootView;
    public final TextView oldPrice;
    public final TextView realPrice;
    public final TextView oneBookPrice;
    public final TextView sixBooksPrice;
    public final TextView monthlyPrice;
    public final TextView yearlyPrice;
    public final TextView otherPayments;
    public final Button purchaseButton;
    public final Button secondButton;

    private PurchaseItemBinding(LinearLayout rootView, TextView oldPrice, TextView realPrice, TextView oneBookPrice, TextView sixBooksPrice, TextView monthlyPrice, TextView yearlyPrice, TextView otherPayments, Button purchaseButton, Button secondButton) {
        this.rootView = rootView;
        this.oldPrice = oldPrice;
        this.realPrice = realPrice;
        this.oneBookPrice = oneBookPrice;
        this.sixBooksPrice = sixBooksPrice;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.otherPayments = otherPayments;
        this.purchaseButton = purchaseButton;
        this.secondButton = secondButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false the row is returned unattached and the caller adds it itself; with
     * true and a null parent, addView throws NullPointerException.
     */
    public static PurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the row's root take layout params from it, while false keeps inflate
        // returning the row itself rather than parent.
        View root = inflater.inflate(R.layout.row_billing_purchase, parent, false);
        if (attachToParent) {
            // Added as the parent's last child before bind runs, so a bind failure leaves the row
            // already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and only the first missing view is reported: if both the old price
     * and the second button were absent, the message names row_billing_purchase_old_price.
     */
    public static PurchaseItemBinding bind(View rootView) {
        TextView oldPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_old_price);
        if (oldPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_old_price);
        }
        TextView realPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_real_price);
        if (realPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_real_price);
        }
        TextView oneBookPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_one_book_price);
        if (oneBookPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_one_book_price);
        }
        TextView sixBooksPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_six_books_price);
        if (sixBooksPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_six_books_price);
        }
        TextView monthlyPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_monthly_price);
        if (monthlyPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_monthly_price);
        }
        TextView yearlyPrice = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_yearly_price);
        if (yearlyPrice == null) {
            throw missing(rootView, R.id.row_billing_purchase_yearly_price);
        }
        TextView otherPayments = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_other_payments);
        if (otherPayments == null) {
            throw missing(rootView, R.id.row_billing_purchase_other_payments);
        }
        Button purchaseButton = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_btn);
        if (purchaseButton == null) {
            throw missing(rootView, R.id.row_billing_purchase_btn);
        }
        Button secondButton = ViewBindings.findChildViewById(rootView, R.id.row_billing_purchase_btn_second);
        if (secondButton == null) {
            throw missing(rootView, R.id.row_billing_purchase_btn_second);
        }
        // The root must be a LinearLayout, else ClassCastException after all nine views were
        // found.
        return new PurchaseItemBinding((LinearLayout) rootView, oldPrice, realPrice, oneBookPrice, sixBooksPrice, monthlyPrice, yearlyPrice, otherPayments, purchaseButton, secondButton);
    }

    /**
     * Builds rather than throws the exception, so each check in bind reads as a throw statement
     * and the code after it can rely on a non-null view; the message gives the id's full resource
     * name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
