package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/** The shop's presenter, as BillingFragment, its rows and PurchaseCheckPresenter call it. */
public interface BillingPresenter extends FragmentPresenter {
    void initialize(FragmentActivity activity);

    void start();

    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** True when the press closed an open restore row. */
    boolean handleBackPress();

    /** The back button of an open restore row. */
    void goBack();

    void purchase();

    void openSecondButton();

    void restore();

    void restoreFromMarket();

    void restoreFromWebsite();

    void checkToken(String token);

    void download();

    void openSupport();

    PurchaseView getView();

    Context getContext();

    void setLoading(boolean loading, int textRes);

    /** The purchases the server reported were stored. */
    void onPurchasesSaved();

    WeakReference getViewRef();
}
