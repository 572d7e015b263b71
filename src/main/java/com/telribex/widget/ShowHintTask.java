/*
 * Runnable posted on touch-down that makes the bar's hint view visible, acting only when that view
 * exists and is currently invisible.
 */
package com.telribex.widget;

import android.view.View;

/**
 * 显示索引提示
 */
class ShowHintTask implements Runnable {

    final QuickAlphabeticBar bar;

    ShowHintTask(QuickAlphabeticBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        if (this.bar.hintView != null && this.bar.hintView.getVisibility() == View.INVISIBLE) {
            this.bar.hintView.setVisibility(View.VISIBLE);
        }
    }
}
