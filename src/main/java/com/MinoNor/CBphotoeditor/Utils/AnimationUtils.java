/*
 * Slides or fades one View at a time with the platform's view animations, and sets the view's
 * visibility around each animation so that it ends up shown or hidden. Every slide is a
 * TranslateAnimation with RELATIVE_TO_PARENT offsets: 0.0 is the view's laid-out spot, and -1.0 or
 * +1.0 moves it by one whole parent width or height. The chained helpers attach an
 * AnimationListener, and only in onAnimationEnd do they start the second view's entrance or hide
 * the views. The two motions therefore run one after the other, not together.
 */
package com.MinoNor.CBphotoeditor.Utils;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    @SuppressLint("WrongConstant")
    public static void setCadence(View view1) {
        view1.setVisibility(View.VISIBLE);

        view1.animate().translationY(-100);
        view1.setAlpha(0f);
        view1.animate().translationY(view1.getHeight()).setDuration(2000).alpha(1);
    }

    /**
     * Fades from full to 20% opacity over 2000 ms. setFillAfter keeps the view drawn at 20%
     * afterwards, while its alpha property and visibility stay unchanged.
     */
    public static void fadeOut(View view1) {

        AlphaAnimation animation1 = new AlphaAnimation(1f, 0.2f);
        animation1.setDuration(2000);
        animation1.setFillAfter(true);
        view1.startAnimation(animation1);
    }

    @SuppressLint("WrongConstant")
    public static void inFromLeftAnimation(View view) {
        Animation inFromLeft = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromLeft.setDuration(200);
        inFromLeft.setStartOffset(400);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(inFromLeft);
        view.setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void outToLeftAnimation(View view) {
        Animation outtoLeft = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoLeft.setDuration(300);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(outtoLeft);
        view.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void outToLeftAnimationInFromRight(View view1, View view2) {
        Animation outtoleft = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoleft.setDuration(300);
        outtoleft.setInterpolator(new AccelerateInterpolator());
        outtoleft.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                inFromRightAnimation(view2);
            }
        });
        view1.startAnimation(outtoleft);
        view1.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void inFromRightAnimation(View view) {
        Animation inFromRight = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, +1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromRight.setDuration(300);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(inFromRight);
        view.setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void outToRightAnimation(View view) {
        Animation outtoRight = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, +1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoRight.setDuration(300);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(outtoRight);
        view.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void upFromBottom(View view) {
        view.setVisibility(View.INVISIBLE);

        Animation inFromRight = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, +1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(inFromRight);
        view.setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public static void downToBottom(View view) {
        Animation outtoBottom = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, +1.0f
        );
        outtoBottom.setDuration(300);
        outtoBottom.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(outtoBottom);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The caller's duration, in ms, applies only to v1's drop, and v1 is hidden only when that
     * drop ends. v2's rise always takes 500 ms, so with 300 the rise starts at about 300 ms and
     * lands at about 800 ms.
     */
    public static void downToBottomAndUpFromBottom(View v1, View v2, int animation_duration) {
        Animation outtoBottom = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, +1.0f);
        outtoBottom.setDuration(animation_duration);
        outtoBottom.setInterpolator(new AccelerateInterpolator());
        outtoBottom.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @SuppressLint("WrongConstant")
            public void onAnimationEnd(Animation animation) {
                v1.setVisibility(View.INVISIBLE);
                upFromBottom(v2);
            }
        });
        v1.startAnimation(outtoBottom);
    }

    /**
     * After view1's 300 ms drop, all three views become GONE and so give up their layout space,
     * and the RecyclerView's child views are removed.
     */
    public static void downToBottomGone(View view1, RecyclerView view2, View view3) {
        Animation outtoBottom = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, +1.0f
        );
        outtoBottom.setDuration(300);
        outtoBottom.setInterpolator(new AccelerateInterpolator());

        outtoBottom.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            @SuppressLint("WrongConstant")
            public void onAnimationEnd(Animation animation) {
                view1.setVisibility(View.GONE);
                view2.removeAllViews();
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
            }
        });
        view1.startAnimation(outtoBottom);
    }

    @SuppressLint("WrongConstant")
    public static void fadeIn(View v) {
        v.setVisibility(View.INVISIBLE);

        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(2000);
        animation1.setFillAfter(true);
        v.startAnimation(animation1);

        animation1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }
        });
    }

}
