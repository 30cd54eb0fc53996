/*
 * One-time migration step run through AppPreferences.runOnce: if the stored app version code is
 * 102 or lower, it adds item 2 under event 1. It logs any error and always returns true, so
 * runOnce marks it done.
 */
package com.dordario.ev.util.preferences;

import unnamed.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VersionFixAction extends Lambda implements Function0 {

    public static final VersionFixAction INSTANCE;

    @Override
    public final Boolean invoke() {
        try {
            AppPreferences instance = AppPreferences.INSTANCE;
            int appVersionCode = instance.getAppVersionCode();

            if (appVersionCode <= 102) {
                AppPreferences.INSTANCE.addNewItem(1, 2);
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }

        return true;
    }

    static {
        INSTANCE = new VersionFixAction();
    }

    VersionFixAction() {
        super(0);
    }
}
