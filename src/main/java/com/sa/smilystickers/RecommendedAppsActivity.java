/*
 * Shows the recommended_apps layout; rate and moreApps each build a market: URI, one for this
 * package's store page and one searching by the publisher_name string, and open hands it to
 * startActivity as an ACTION_VIEW intent for a store app.
 */
package com.sa.smilystickers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * The screen the app is left from: rate this app, or see the publisher's other apps.
 */
public class RecommendedAppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommended_apps);
    }

    public void rate(View view) {
        open("market://details?id=" + getPackageName());
    }

    public void moreApps(View view) {
        open("market://search?q=pub:" + getString(R.string.publisher_name));
    }

    void open(String address) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
