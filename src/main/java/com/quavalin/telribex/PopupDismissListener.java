/*
 * Sets TelriBexActivity.popupShowing to false whenever the popup window closes, however it is
 * closed.
 */
package com.quavalin.telribex;

import android.widget.PopupWindow;

/**
 * 类描述:popWindow的监听器
 */
class PopupDismissListener implements PopupWindow.OnDismissListener{
	private final TelriBexActivity telriBexActivity;

	PopupDismissListener(TelriBexActivity telriBexActivity) {
		this.telriBexActivity = telriBexActivity;
	}

	@Override
	public void onDismiss() {
		telriBexActivity.popupShowing=false;
	}
 
}
