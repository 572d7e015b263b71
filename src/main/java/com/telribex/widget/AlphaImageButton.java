/*
 * ImageButton that fades to 70% opacity over 200 ms on touch-down and back to full opacity on
 * lift, cancel or an outside touch. Each touch event starts the matching animation and is then
 * handled by ImageButton, so clicks and pressed drawables work as usual.
 */
package com.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;

/**
 * 拥有透明度特效的按钮
 */
public class AlphaImageButton extends ImageButton{

    public AlphaImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageButton(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events and other actions start no animation and keep whatever opacity the last one
        // left.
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
        animation.setFillAfter(true);
        startAnimation(animation);
    }

    private void fadeOut() {
        // Runs from the dimmed value back to 1.0 with fill-after, so the button rests at full
        // opacity after release.
        AlphaAnimation animation = new AlphaAnimation(0.7f, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

}
