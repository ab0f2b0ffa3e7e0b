// Stand-in for the Facebook Audience Network SDK's interstitial: it loads when the device has a
// connected network, fails otherwise, and shows a plain dialog in place of the ad.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;
    private AlertDialog dialog;

    /**
     * placementId is ignored here; the real SDK uses it to choose the ad to request.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the result to the listener later on the main thread, as a network load does. */
    public void loadAd() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    /**
     * Unlike the SDK, no listener callback such as onInterstitialDisplayed is made when the ad
     * shows.
     */
    public void show() {
        dialog = new AlertDialog.Builder(context).setMessage("Facebook interstitial").show();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
