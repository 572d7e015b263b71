/*
 * When the register screen's prompt button is pressed, it closes the dialog and opens
 * BangdingActivity to bind a phone number. RegisterActivity is not finished, so it stays beneath.
 */
package com.quavalin.telribex;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 类描述:注册页面提示用户是否绑定手机号，确定后出触发的点击事件监听器
 */
class RegisterDialogListener implements DialogInterface.OnClickListener {
	private final RegisterActivity registerActivity;

	RegisterDialogListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent i = new Intent(registerActivity, BangdingActivity.class);
		registerActivity.startActivity(i);
	}
}
