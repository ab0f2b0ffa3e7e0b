/*
 * Builds its layout in code, with a single ImageView as the whole content view, and Picasso fills
 * it asynchronously; a missing "position" extra falls back to 0, the first sticker.
 */
package com.sa.smilystickers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the sticker at the index given by the extra "position" in MainActivity's smilies.
 */
public class DisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.with(getApplicationContext()).load(MainActivity.smilies[getIntent().getIntExtra("position", 0)]).into(imageView);
    }
}
