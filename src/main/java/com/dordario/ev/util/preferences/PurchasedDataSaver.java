/*
 * Gets the fetched EncryptedBody on the main thread and, when it holds a value, passes it to
 * savePurchasedData to be encrypted and stored. A null body or a null value is dropped.
 */
package com.dordario.ev.util.preferences;

import io.reactivex.rxjava3.functions.Consumer;
import unnamed.EncryptedBody;

public final class PurchasedDataSaver implements Consumer {
    public final void saveFetchedPurchases(EncryptedBody result) {
        String purchased = (String)(result != null ? result.getValue() : null);
        if (purchased != null) {
            AppSecurePreferences.instance.savePurchasedData(purchased);
        }
    }

    @Override
    public void accept(Object p0) {
        this.saveFetchedPurchases((EncryptedBody)p0);
    }
}
