/*
 * Runnable posted when the finger lifts that hides the bar's letter hint, and does nothing if the
 * hint view is missing or already not visible.
 */
package com.telribex.widget;

import android.view.View;

/**
 * 隐藏索引提示
 */
class HideHintTask implements Runnable {

    final QuickAlphabeticBar bar;

    HideHintTask(QuickAlphabeticBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        if (bar.hintView != null && bar.hintView.getVisibility() == View.VISIBLE) {
            bar.hintView.setVisibility(View.INVISIBLE);
        }
    }
}
