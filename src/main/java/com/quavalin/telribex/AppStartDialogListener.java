package com.quavalin.telribex;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 类描述:启动页更新提示框点击取消后触发的事件，进入TelriBexActivity
 */
class AppStartDialogListener implements DialogInterface.OnClickListener {
	private final AppStart appStart;

	AppStartDialogListener(AppStart appStart) {
		this.appStart = appStart;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent i = new Intent(this.appStart,TelriBexActivity.class);
		appStart.startActivity(i);
		// Finishing the start screen after launching TelriBexActivity keeps it off the back
		// stack, so Back does not return to it.
		appStart.finish();
	}
}
