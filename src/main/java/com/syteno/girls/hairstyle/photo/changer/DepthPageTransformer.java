/*
 * Animates ViewPager page swipes. A page sliding off to the left keeps its normal look and scroll,
 * while a page at a positive position is shifted back over its own scroll, fading and shrinking
 * toward 75% size. Pages more than one width away are hidden with alpha 0.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position)
    {
        int pageWidth = view.getWidth();

        if (position < -1)
        { // [-Infinity,-1)

            view.setAlpha(0);

        }
        else if (position <= 0)
        { // [-1,0]

            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        }
        else if (position <= 1)
        { // (0,1]

            view.setAlpha(1 - position);
            // Cancels the pager's own horizontal offset so this page stays put while it fades.
            view.setTranslationX(pageWidth * -position);
            // Example: position 0.5 gives 0.75 + 0.25 × 0.5 = 0.875 scale and 0.5 alpha.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
        else
        { // (1,+Infinity]

            view.setAlpha(0);
        }
    }
}
