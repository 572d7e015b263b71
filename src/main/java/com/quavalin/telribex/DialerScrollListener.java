package com.quavalin.telribex;

import android.view.View;
import android.widget.AbsListView;

/**
 * 类描述:monitor listView滚动的监听器
 */
class DialerScrollListener implements AbsListView.OnScrollListener {
	private final DialerFragment dialerFragment;

	DialerScrollListener(DialerFragment dialerFragment) {
		this.dialerFragment = dialerFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Every scroll-state change, including the return to idle, hides the keypad if it is shown.
		// onScroll does nothing.
		if (dialerFragment.keypadView.isShown()) {
			dialerFragment.keypadView.setVisibility(View.GONE);
		}
	}
}
