/*
 * Banner page transformer that keeps pages in place and crossfades them: position is the page's
 * offset from the centre in page widths, the translation cancels the sliding, and alpha reaches
 * zero half a page out.
 */
package com.solmezo.motion.custom;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class StarPageTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {

        int width = page.getWidth();
        if (position < -1) {
            page.setAlpha(0);
            page.setVisibility(View.INVISIBLE);

        } else if (position <= 0) { //[-1,0]
            // Alpha is (position + 0.5) * 2, which gives 1 at position 0, 0.5 at -0.25 and 0 at
            // -0.5.
            float alpha = position + (float) 0.5;
            page.setAlpha(alpha * 2);
            // width * -position cancels the pager's offset; for example, at position -0.5 a 1000
            // px page moves right by 500.
            page.setTranslationX(width * -position);
            page.setVisibility(View.VISIBLE);
            if (position == -1){
                page.setVisibility(View.INVISIBLE);
            }

        } else if (position <= 1) { //(0,1]
            page.setVisibility(View.VISIBLE);
            page.setAlpha(0);
            // Mirrors the left side, with alpha 1 at position 0 and 0 at position 0.5.
            float alpha = (float) 0.5 - position;
            page.setAlpha(alpha * 2);
            page.setTranslationX(width * -position);
            if (position == 1){
                page.setVisibility(View.INVISIBLE);
            }

        } else { //(1,+Infinity]
            page.setAlpha(0);
            page.setVisibility(View.INVISIBLE);
        }
    }
}
