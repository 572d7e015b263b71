/*
 * Handles balance-query replies for PayCenterFragment. Message 819 carries the reply text and 546
 * reports a network failure, and both dismiss the dialog first. A successful reply is saved under
 * balanceKey and then shown.
 */
package com.quavalin.telribex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telribex.common.PrefsHelper;

/**
 * 类描述:充值中心余额查询的Handler
 */
class PayCenterHandler extends Handler {
	private final PayCenterFragment payCenterFragment;

	PayCenterHandler(PayCenterFragment payCenterFragment) {
		this.payCenterFragment = payCenterFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 819:
			try {
				payCenterFragment.dismissDialog();
				String result = msg.obj.toString();
				// The status is the text before the first '|' of the first ';' field, and the
				// balance is the third ';' field. "0|a;b;8" saves "8", while "1|a;b;8" shows the
				// failure toast.
				String[] array = result.split("\\;");
				String[] firstTemp = array[0].split("\\|");
				if (Integer.valueOf(firstTemp[0]) == 0) {
					String balance = array[2];
					PrefsHelper.putValue(payCenterFragment.getActivity(), payCenterFragment.balanceKey, balance, PrefsHelper.TYPE_STRING, false);
					payCenterFragment.showBalance();
				} else {
					Toast.makeText(payCenterFragment.getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				// A non-numeric status and a reply with fewer than three ';' fields both end here.
				Toast.makeText(payCenterFragment.getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 546:
			payCenterFragment.dismissDialog();
			Toast.makeText(payCenterFragment.getActivity(), "网络出现错误,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
