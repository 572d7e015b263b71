/*
 * Click listener shared by all bottom tabs: it reads the tab index from the view id and, only when
 * a TabListener is set, selects that tab and notifies the listener.
 */
package com.telribex.widget;

import android.view.View;

/**
 * TAB点击监听器
 */
class TabClickListener implements View.OnClickListener {

    final BottomTabPageIndicator indicator;

    TabClickListener(BottomTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        int position = view.getId();
        if (this.indicator.listener != null) {
            this.indicator.onPageSelected(position);
            this.indicator.listener.onTabSelected(position);
        }
    }

}
