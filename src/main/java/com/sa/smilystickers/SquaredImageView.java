/*
 * Lets ImageView measure its width as usual, then reuses that width as the height, so the grid's
 * column width sets the size of every square cell.
 */
package com.sa.smilystickers;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell: an ImageView as tall as it is wide.
 */
public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
