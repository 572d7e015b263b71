/*
 * LinearLayout that fades to 70% opacity over 200 ms on touch-down and returns to full opacity on
 * lift, cancel or an outside touch. The animations are started first, and LinearLayout then
 * handles the event as usual.
 */
package com.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

/**
 * 拥有透明度特效的布局
 */
public class AlphaLinearlayout extends LinearLayout{

    public AlphaLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearlayout(Context context) {
        super(context);
    }

    /**
     * 触摸事件的监听，触摸时透明度特效
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            fadeIn();
            break;
        case MotionEvent.ACTION_UP:
            fadeOut();
            break;
        case MotionEvent.ACTION_CANCEL:
            fadeOut();
            break;
        case MotionEvent.ACTION_OUTSIDE:
            fadeOut();
            break;
        default:
            break;
        }
        // Returning the superclass result means later events of a gesture reach this layout only
        // when LinearLayout consumes ACTION_DOWN, for example when the layout is clickable.
        return super.onTouchEvent(event);
    }

    private void fadeIn() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.7f);
        animation.setDuration(200);
        // Fill-after keeps the layout at 0.7 alpha after the 200 ms animation, until fadeOut
        // replaces it.
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    private void fadeOut() {
        AlphaAnimation animation = new AlphaAnimation(0.7f, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

}
