/*
 * Plays a two-stage pop-in on a view: it scales from 0 to 2 over 800 ms with a bounce, then the
 * end listener starts a second set that shrinks it from 2 back to 1 over 400 ms.
 */
package com.dk.yoga.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class AnimationUtils {

    public static final void zoomView(View v) {
        ObjectAnimator scaleYOnStart=ObjectAnimator.ofFloat(v, "scaleY", 0f,2);
        ObjectAnimator scaleXONStart=ObjectAnimator.ofFloat(v, "scaleX", 0f,2);

        ObjectAnimator scaleYOnEnd=ObjectAnimator.ofFloat(v, "scaleY", 2f,1);
        ObjectAnimator scaleXOnEnd=ObjectAnimator.ofFloat(v, "scaleX", 2f,1);


        //执行多个动画 把2个动画放入到set中，一起执行
        AnimatorSet set = new AnimatorSet();
        set.play(scaleYOnStart).with(scaleXONStart);
        set.setDuration(800);
        //添加一个回弹插补器，产生震动效果
        set.setInterpolator(new BounceInterpolator());
        //开始动画
        set.start();
        // The listener is attached just after start and still receives the end callback, because
        // the set runs over the following 800 ms.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                AnimatorSet setEND = new AnimatorSet();
                setEND.play(scaleYOnEnd).with(scaleXOnEnd);
                setEND.setDuration(400);
                setEND.start();
            }
        });
    }
}
