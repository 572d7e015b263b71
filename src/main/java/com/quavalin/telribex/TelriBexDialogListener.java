/*
 * When the main screen's bind-phone prompt is confirmed, it closes the dialog and opens
 * BangdingActivity, where BindPhoneClickListener saves the number. TelriBexActivity is not
 * finished and stays beneath.
 */
package com.quavalin.telribex;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 类描述:提示用户绑定手机号，点击确定后触发的事件
 */
class TelriBexDialogListener implements DialogInterface.OnClickListener {
	private final TelriBexActivity telriBexActivity;

	TelriBexDialogListener(TelriBexActivity telriBexActivity) {
		this.telriBexActivity = telriBexActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent i = new Intent(telriBexActivity, BangdingActivity.class);
		telriBexActivity.startActivity(i);
	}
}
