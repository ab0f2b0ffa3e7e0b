// Stand-in for the AdMob SDK's banner view: a loaded request shows a plain bar with the word "Ad"
// until the view is destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and paints a fixed bar instead of fetching an ad.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    /** Releases the loaded ad: the bar is cleared. */
    public void destroy() {
        setBackground(null);
        setText(null);
    }
}
