package cn.tellazo.coach.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能描述：控制ViewPager内的切换动画
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Only pages within one page width of the centre are moved. For example, at 0.5 the X
        // shift of -0.5·width cancels the slide and the page sits 0.5·height lower.
        if (position >= -1 && position <= 1) {  // [-1,1]

            // Counteract the default slide transition
            view.setTranslationX(view.getWidth() * -position);
            //set Y position to swipe in from top
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);

        }
    }
}
