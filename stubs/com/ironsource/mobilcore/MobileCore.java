// Stand-in for the MobileCore SDK: its interstitial is a plain dialog, shown when it was set up.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MobileCore {

    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL }

    private static final Set<AD_UNITS> units = EnumSet.noneOf(AD_UNITS.class);

    /**
     * Only records the units; activity, developer hash and log type are ignored and nothing is
     * fetched.
     */
    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        units.addAll(Arrays.asList(adUnits));
    }

    public static void showInterstitial(Activity activity, Object callback) {
        if (units.contains(AD_UNITS.INTERSTITIAL)) {
            new AlertDialog.Builder(activity).setMessage("MobileCore interstitial").show();
        }
    }
}
