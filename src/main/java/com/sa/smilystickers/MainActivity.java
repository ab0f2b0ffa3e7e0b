/*
 * Shows a scrollable grid of sticker drawables and runs ads around it. onCreate requests a banner,
 * which is hidden when there is no network, starts loading a Facebook interstitial with this
 * activity as its listener, and fills the GridView through ImageAdapter, which reads the static
 * smilies array. The interstitial is shown as soon as it loads, and a MobileCore interstitial is
 * used when loading fails. Tapping a cell opens DisplayActivity with that cell's index, and Back
 * moves on to RecommendedAppsActivity.
 */
package com.sa.smilystickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;
import com.squareup.picasso.Picasso;

public class MainActivity extends Activity implements InterstitialAdListener{

    /**
     * The order of this array defines the grid positions, and the index sent as the "position"
     * extra refers to it. Reordering, inserting or removing entries therefore changes which
     * drawable a given position means. Because it is static, it belongs to the class rather than
     * to any one activity instance.
     */
    static int[] smilies={
    		R.drawable.ba_love_stickers_1,R.drawable.ba_love_stickers_2,R.drawable.ba_love_stickers_3,
    	    R.drawable.ba_love_stickers_10,R.drawable.ba_love_stickers_11,R.drawable.ba_love_stickers_13,
            R.drawable.ba_love_stickers_14,R.drawable.ba_love_stickers_17,R.drawable.ba_love_stickers_18,
            R.drawable.ba_love_stickers_19,R.drawable.ba_love_stickers_20,R.drawable.ba_love_stickers_21,
            R.drawable.ba_love_stickers_22,R.drawable.ba_love_stickers_23,R.drawable.ba_love_stickers_24,
            R.drawable.ba_love_stickers_25,R.drawable.ba_love_stickers_26,R.drawable.ba_love_stickers_27,
            R.drawable.ba_love_stickers_28,R.drawable.ba_love_stickers_29,R.drawable.ba_love_stickers_30,
            R.drawable.ba_love_stickers_31,R.drawable.ba_love_stickers_32,R.drawable.ba_love_stickers_33,
            R.drawable.ba_love_stickers_34,R.drawable.ba_love_stickers_35,R.drawable.ba_love_stickers_36,
            R.drawable.ba_love_stickers_37,R.drawable.ba_love_stickers_38,R.drawable.ba_love_stickers_39,
            R.drawable.ba_love_stickers_40,R.drawable.ba_love_stickers_41,R.drawable.ba_love_stickers_42,
            R.drawable.ba_love_stickers_43,R.drawable.ba_love_stickers_44,R.drawable.ba_love_stickers_45,
            R.drawable.ba_love_stickers_46,R.drawable.ba_love_stickers_47,R.drawable.ba_love_stickers_48,
            R.drawable.ba_love_stickers_49,R.drawable.ba_love_stickers_50,R.drawable.ba_love_stickers_51,
            R.drawable.ba_love_stickers_52,R.drawable.ba_love_stickers_53,R.drawable.ba_love_stickers_54,
            R.drawable.ba_love_stickers_55,R.drawable.ba_love_stickers_56,R.drawable.ba_love_stickers_57,
            R.drawable.ba_love_stickers_58,R.drawable.ba_love_stickers_59,R.drawable.ba_love_stickers_60,
            R.drawable.ba_love_stickers_61,R.drawable.ba_love_stickers_62,R.drawable.ba_love_stickers_63,
            R.drawable.ba_love_stickers_64,R.drawable.ba_love_stickers_65,R.drawable.ba_love_stickers_66,
            R.drawable.ba_love_stickers_67,R.drawable.ba_love_stickers_68,R.drawable.ba_love_stickers_69,
            R.drawable.ba_love_stickers_70,R.drawable.ba_love_stickers_71,R.drawable.ba_love_stickers_72,
            R.drawable.ba_love_stickers_73,R.drawable.ba_love_stickers_74,R.drawable.ba_love_stickers_75,
            R.drawable.ba_love_stickers_76,R.drawable.ba_love_stickers_77,R.drawable.ba_love_stickers_78,
            R.drawable.ba_love_stickers_79,R.drawable.ba_love_stickers_80,R.drawable.ba_love_stickers_81,
            R.drawable.ba_love_stickers_82,R.drawable.ba_love_stickers_83,R.drawable.ba_love_stickers_84,
            R.drawable.ba_love_stickers_85,R.drawable.ba_love_stickers_87,R.drawable.ba_love_stickers_88,
            R.drawable.ba_love_stickers_89,R.drawable.ba_love_stickers_90,R.drawable.ba_love_stickers_91,
            R.drawable.ba_love_stickers_92,R.drawable.ba_love_stickers_93,R.drawable.ba_love_stickers_94,
            R.drawable.ba_love_stickers_95,R.drawable.ba_love_stickers_96,R.drawable.ba_love_stickers_97,
            R.drawable.ba_love_stickers_98,R.drawable.ba_love_stickers_99,R.drawable.ba_love_stickers_100,
            R.drawable.ba_love_stickers_101,R.drawable.ba_love_stickers_102,R.drawable.ba_love_stickers_103,
            R.drawable.ba_love_stickers_104,R.drawable.love_stickers56,R.drawable.love_stickers57,
            R.drawable.love_stickers58,R.drawable.love_stickers63,R.drawable.love_stickers64,
            R.drawable.love_stickers65,R.drawable.love_stickers66,R.drawable.love_stickers67,
            R.drawable.love_stickers68,R.drawable.love_stickers69,R.drawable.love_stickers70,
            R.drawable.love_stickers71,R.drawable.love_stickers72,R.drawable.love_stickers73,
            R.drawable.love_stickers74,R.drawable.love_stickers75,R.drawable.love_stickers76,
            R.drawable.love_stickers77,R.drawable.love_stickers78,R.drawable.love_stickers79,
            R.drawable.love_stickers80,R.drawable.love_stickers81,R.drawable.love_stickers82,
            R.drawable.love_stickers83,R.drawable.love_stickers84,R.drawable.love_stickers85,
            R.drawable.love_stickers86,R.drawable.love_stickers87,R.drawable.love_stickers88,
            R.drawable.love_stickers89,R.drawable.love_stickers90,R.drawable.love_stickers91,
            R.drawable.love_stickers92,R.drawable.love_stickers93,R.drawable.love_stickers94,
            R.drawable.love_stickers95,R.drawable.love_stickers96,R.drawable.love_stickers97,
            R.drawable.love_stickers98,R.drawable.love_stickers99,R.drawable.love_stickers100,
            R.drawable.love_stickers101,R.drawable.love_stickers102,R.drawable.love_stickers103,
            R.drawable.love_stickers104,R.drawable.love_stickers105,R.drawable.love_stickers106,
            R.drawable.love_stickers107,R.drawable.love_stickers108,R.drawable.love_stickers109,
            R.drawable.love_stickers110,R.drawable.love_stickers111,R.drawable.love_stickers112,
            R.drawable.love_stickers113,R.drawable.love_stickers114,R.drawable.love_stickers115,
            R.drawable.love_stickers116,R.drawable.love_stickers117,R.drawable.love_stickers118,
            R.drawable.love_stickers119,R.drawable.love_stickers120,R.drawable.love_stickers121,
            R.drawable.love_stickers122,R.drawable.love_stickers123,R.drawable.love_stickers124,
            R.drawable.love_stickers125,R.drawable.love_stickers126,R.drawable.love_stickers127,
            R.drawable.love_stickers128,R.drawable.love_stickers129,R.drawable.love_stickers130,
            R.drawable.love_stickers131,R.drawable.love_stickers133,R.drawable.love_stickers134,
            R.drawable.love_stickers135,R.drawable.love_stickers136,R.drawable.love_stickers137,
            R.drawable.love_stickers138,R.drawable.love_stickers139,R.drawable.love_stickers140,
            R.drawable.love_stickers141,R.drawable.love_stickers142,R.drawable.love_stickers143,
            R.drawable.love_stickers144,R.drawable.love_stickers145,R.drawable.love_stickers146,
            R.drawable.love_stickers147,R.drawable.love_stickers148,R.drawable.love_stickers149,
            R.drawable.love_stickers150

    };

	/**
	 * Banner view, looked up in onCreate and released in onDestroy.
	 */
	AdView mAdView;
	/**
	 * Assigned in onCreate before loadAd, so onAdLoaded can safely call show on it.
	 */
	InterstitialAd interAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity);
		mAdView = findViewById(R.id.adView);
        // The request is sent before the network check, so the check only hides the view and does
        // not stop the load.
        mAdView.loadAd(new AdRequest.Builder().build());
        if(!Network.isNetworkAvailable(getApplicationContext())){
            mAdView.setVisibility(View.GONE);
        }
        // This activity is the listener, so every result of this load arrives at onAdLoaded or
        // onError below.
        interAd =new InterstitialAd(this,"YOUR_FACEBOOK_PLACEMENT_ID");
        // The listener is set before loadAd so that no callback of this load can arrive without
        // it.
        interAd.setAdListener(this);
        interAd.loadAd();

		LinearLayout adContainer = findViewById(R.id.AdContainer1);
	
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        GridView gridView=findViewById(R.id.gridView);
        // ImageAdapter is an inner class, so it uses this activity's getApplicationContext and
        // startActivity.
        gridView.setAdapter(new ImageAdapter());

		
    }

    /**
     * Left empty because the listener interface requires the method but nothing reacts to it.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    // Facebook interstitial failed: fall back to a MobileCore interstitial
    @Override
    public void onError(Ad ad, AdError adError) {
        // Runs each time the Facebook load reports an error, and it initialises MobileCore right
        // before the interstitial is shown.
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
        MobileCore.showInterstitial(this, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown the moment loading completes, without waiting for any user action.
        interAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    protected void onDestroy() {
        // This releases the banner and the Facebook interstitial together with the activity.
        if(mAdView!=null)
        mAdView.destroy();
        // The null checks skip the release for a field that was never assigned.
        if(interAd!=null)
        interAd.destroy();
        super.onDestroy();
    }

    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The cell count follows the array length, so adding a drawable to smilies adds a cell
            // without further changes.
            return smilies.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // GridView passes back a cell that has scrolled out of view as convertView. The cast
            // relies on every recycled view having been created by this method. A new view is
            // built only when nothing is available for reuse.
            SquaredImageView imageView=(SquaredImageView)convertView;
            if(imageView==null){
                imageView=new SquaredImageView(getApplicationContext());
            }
            // Picasso loads the drawable for this position into the view, which may be a recycled
            // one. When a cell that showed position 0 is reused for position 20, it is given
            // smilies[20]'s resource id.
            Picasso.with(getApplicationContext()).load(smilies[position]).into(imageView);
            // A new listener is attached on every call and replaces the old one on a recycled
            // view. Each listener captures the final position, so a click always reports the index
            // the cell currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getApplicationContext(),DisplayActivity.class);
                    // The extra holds the index into smilies. For example, tapping the third cell
                    // sends 2.
                    intent.putExtra("position",position);
                    startActivity(intent);
                }
            });
            return imageView;
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens RecommendedAppsActivity first and then finishes this activity, so leaving the
        // grid always passes through that screen.
        startActivity(new Intent(getApplicationContext(),RecommendedAppsActivity.class));
        finish();
        super.onBackPressed();
    }
}
