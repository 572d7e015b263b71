/*
 * Handles balance-query replies for CheckRestActivity. Message 819 carries the reply text and 546
 * reports a network failure, and both dismiss the progress dialog first.
 */
package com.quavalin.telribex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telribex.common.PrefsHelper;

/**
 * 类描述:余额查询结果的Handler
 */
class CheckRestHandler extends Handler {
	private final CheckRestActivity checkRestActivity;

	CheckRestHandler(CheckRestActivity checkRestActivity) {
		this.checkRestActivity = checkRestActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 819:
			try {
				checkRestActivity.dismissDialog();
				String result = msg.obj.toString();
				// The reply is split on ';' and its first field on '|'. Status 0 takes the third
				// ';' field as the balance, so "0|x;y;25" saves "25" under balanceKey before
				// showBalance is called.
				String[] array = result.split("\\;");
				String[] firstTemp = array[0].split("\\|");
				if (Integer.valueOf(firstTemp[0]) == 0) {
					String balance = array[2];
					PrefsHelper.putValue(checkRestActivity, checkRestActivity.balanceKey, balance,
							PrefsHelper.TYPE_STRING, false);
					checkRestActivity.showBalance();
				} else {
					Toast.makeText(checkRestActivity, "查询失败", Toast.LENGTH_SHORT).show();
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				Toast.makeText(checkRestActivity, "查询失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 546:
			checkRestActivity.dismissDialog();
			Toast.makeText(checkRestActivity, "网络出现错误,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	};
}
