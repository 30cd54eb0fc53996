/*
 * Reads the stored purchased items for the singleton's context and wraps them in an EncryptedBody;
 * fetchPurchasedData calls this on the io scheduler.
 */
package com.dordario.ev.util.preferences;

import java.util.concurrent.Callable;

import unnamed.EncryptedBody;
import unnamed.AppUtils;
import unnamed.InfoStore;

public final class PurchasedDataFetcher implements Callable {
    @Override
    public final EncryptedBody call() {
        return AppUtils.wrapEncryptedBody(InfoStore.INSTANCE.getStoredItems(AppSecurePreferences.instance.getContext()));
    }
}
