package com.dordario.ev.util;

import com.dordario.ev.util.preferences.AppPreferences;

import java.util.Date;

import unnamed.Logger2;

public final class RateThisApp {

    private static final String TAG = "RateThisApp";
    public static final RateThisApp INSTANCE = new RateThisApp();

    /**
     * How many days after installation before the rate dialog is shown.
     */
    private static final int INSTALL_DAYS = 3;

    /**
     * How many launches before the rate dialog is shown.
     */
    private static final int LAUNCH_TIMES = 10;

    private RateThisApp() {
    }

    public void onStart() {
        AppPreferences.INSTANCE.setAppLaunchTimes(AppPreferences.INSTANCE.getAppLaunchTimes() + 1);
    }

    public static void setOptOut(boolean rated) {
        AppPreferences.INSTANCE.setAppRateOptOut(true);
        if (rated) {
            AppPreferences.INSTANCE.setUserIsRatedBefore(true);
        }
    }

    /**
     * clearSharedPreferences
     * <p/>
     * Resets the install date and launch count and removes the opt out for the rate reminder.
     */
    public static void clearSharedPreferences() {
        AppPreferences.INSTANCE.setAppInstallDate(new Date().getTime());
        AppPreferences.INSTANCE.setAppLaunchTimes(0);
        AppPreferences.INSTANCE.setAppRateOptOut(false);
    }

    private void printStatus() {
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(AppPreferences.INSTANCE.getAppInstallDate()));
        log("Launch Times: " + AppPreferences.INSTANCE.getAppLaunchTimes());
        log("Opt out: " + AppPreferences.INSTANCE.getAppRateOptOut());
    }

    /**
     * shouldShowRateDialog
     * <p/>
     * Checks to see if the current rate dialog should be shown again based
     * upon how many times the app has been launched and for how many days
     * the app has been installed.
     */
    public static boolean shouldShowRateDialog() {
        boolean shouldShowDialog;

        if (AppPreferences.INSTANCE.getAppRateOptOut()) {
            shouldShowDialog = false;
        } else if (AppPreferences.INSTANCE.getAppLaunchTimes() >= LAUNCH_TIMES) {
            shouldShowDialog = true;
        } else {
            Date installDate = new Date(AppPreferences.INSTANCE.getAppInstallDate());
            long mils = new Date().getTime() - installDate.getTime();
            shouldShowDialog = mils >= INSTALL_DAYS * 86400000L;
        }

        return shouldShowDialog;
    }

    private void log(String msg) {
        Logger2.log(msg);
    }

}
