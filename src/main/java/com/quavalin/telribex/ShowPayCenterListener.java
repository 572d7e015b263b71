/*
 * Closes the popup menu and shows the recharge-center fragment in TelriBexActivity's container.
 * All other fragments are hidden in the same transaction.
 */
package com.quavalin.telribex;

import android.app.FragmentTransaction;
import android.view.View;

import com.quavalin.shop.R;

/**
 * 类描述:充值中心的监听器，点击后弹出
 */
class ShowPayCenterListener implements View.OnClickListener {
	private final TelriBexActivity telriBexActivity;

	ShowPayCenterListener(TelriBexActivity telriBexActivity) {
		this.telriBexActivity = telriBexActivity;
	}

	@Override
	public void onClick(View v) {
		// This static flag is set true here and false in ShowPayCenterCheckListener. Otherwise both
		// listeners run the same transaction.
		PayCenterFragment.visible=true;
		telriBexActivity.popupMenu.dismiss();
		FragmentTransaction fragmentTransaction = telriBexActivity.fragmentManager.beginTransaction();
		// 首先隐藏所有的Fragment
		telriBexActivity.hideAllFragments(fragmentTransaction);
		// The fragment is created and added only on the first click. Later clicks reuse it and
		// call onResume directly, because show() on a hidden fragment does not trigger that
		// callback.
		if (telriBexActivity.payCenterFragment == null) {
			telriBexActivity.payCenterFragment = new PayCenterFragment();
			fragmentTransaction.add(R.id.container, telriBexActivity.payCenterFragment);
		} else {
			fragmentTransaction.show(telriBexActivity.payCenterFragment);
			telriBexActivity.payCenterFragment.onResume();
		}
		fragmentTransaction.commit();
	}
}
