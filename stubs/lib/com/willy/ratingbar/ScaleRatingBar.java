// Stand-in for SimpleRatingBar's ScaleRatingBar (served only on JitPack, not here): the
// platform RatingBar holds, draws and reports the rating (android:numStars/stepSize/isIndicator in XML).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The real one is a LinearLayout of star views, not a RatingBar.
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
