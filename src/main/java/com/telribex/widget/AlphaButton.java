/*
 * Button that fades to 70% opacity over 200 ms when pressed and fades back to full opacity when
 * the touch is lifted, cancelled or lands outside. onTouchEvent only starts these animations and
 * then passes the event on to Button, so click handling and press state are unchanged.
 */
package com.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

/**
 * 拥有透明度特效的按钮
 */
public class AlphaButton extends Button{

    public AlphaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any other action, such as ACTION_MOVE, leaves the current opacity as it is.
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
        return super.onTouchEvent(event);
    }

    private void fadeIn() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.7f);
        animation.setDuration(200);
        // Fill-after holds the final 0.7 alpha once the animation ends, so the button stays dimmed
        // until fadeOut runs.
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
