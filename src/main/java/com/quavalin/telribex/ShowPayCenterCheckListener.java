/*
 * Click handler that closes the activity's popup menu and, in one fragment transaction, hides
 * every fragment and shows the pay-center fragment, creating it and adding it to the container the
 * first time. It reads and writes TelriBexActivity's popupMenu, fragmentManager and
 * payCenterFragment fields directly, so those must already be set up when a click arrives.
 */
package com.quavalin.telribex;

import android.app.FragmentTransaction;
import android.view.View;

import com.quavalin.shop.R;

/**
 * 类描述:充值中心的监听器
 */
class ShowPayCenterCheckListener implements View.OnClickListener {
	private final TelriBexActivity telriBexActivity;

	ShowPayCenterCheckListener(TelriBexActivity telriBexActivity) {
		this.telriBexActivity = telriBexActivity;
	}

	@Override
	public void onClick(View v) {
		// This is the only difference from ShowPayCenterListener: the static visible flag is
		// cleared before the same pay-center fragment is shown.
		PayCenterFragment.visible=false;
			telriBexActivity.popupMenu.dismiss();
			FragmentTransaction fragmentTransaction = telriBexActivity.fragmentManager.beginTransaction();
			// 首先隐藏所有的Fragment
			telriBexActivity.hideAllFragments(fragmentTransaction);
			// hideAllFragments has already queued hides in this transaction, so after commit only
			// the pay center is visible.
			if (telriBexActivity.payCenterFragment == null) {
				telriBexActivity.payCenterFragment = new PayCenterFragment();
				fragmentTransaction.add(R.id.container, telriBexActivity.payCenterFragment);
			} else {
				fragmentTransaction.show(telriBexActivity.payCenterFragment);
				// show() only changes visibility, so onResume is called by hand each time the
				// existing fragment comes back.
				telriBexActivity.payCenterFragment.onResume();
			}
			fragmentTransaction.commit();
	}
}
