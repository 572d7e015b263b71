/*
 * Runnable that scrolls the indicator so the given tab sits in the centre, then sets the
 * indicator's scrollRunnable field to null.
 */
package com.telribex.widget;

import android.view.View;

/**
 * 滚动导航条，使选中的Tab居中
 */
class ScrollToTabTask implements Runnable {

    final BottomTabPageIndicator indicator;

    final View tabView;

    ScrollToTabTask(BottomTabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // A tab at left 400 and 100 wide, in a 300-wide indicator, gives 400 - (300 - 100) / 2 =
        // 300, so the tab spans 100 to 200 of the visible width.
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        indicator.smoothScrollTo(scrollPos, 0);
        indicator.scrollRunnable = null;
    }
}
