/*
 * Handles PayFragment server replies: 273 is a recharge reply, 819 a balance query and 546 a
 * network failure. Each one dismisses the dialog before anything else. Both kinds of successful
 * reply save a balance under balanceKey and then call showBalance.
 */
package com.quavalin.telribex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telribex.common.PrefsHelper;

/**
 * 类描述:充值界面的Handler
 */
class PayHandler extends Handler {
	private final PayFragment payFragment;

	PayHandler(PayFragment payFragment) {
		this.payFragment = payFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 273:
			try{
				payFragment.dismissDialog();
				String result = msg.obj.toString();
				// The recharge reply is split only on '|'. The status is the first field and the
				// balance is the third, so "0|x|50" saves "50".
				String[] array = result.split("\\|");
				if (Integer.valueOf(array[0]) == 0) {
					String balance = array[2];
					Toast.makeText(payFragment.getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
					// When savePhoneAfterPay is 1, the number typed into PayFragment.phoneInput
					// replaces the "phone" entry in the "cache" preferences, the same entry
					// BindPhoneClickListener writes.
					if(payFragment.savePhoneAfterPay==1){
						SharedPreferences sp = payFragment.getActivity().getSharedPreferences("cache", Context.MODE_PRIVATE);
						final SharedPreferences.Editor editor = sp.edit();
						// The remove and the putString go through the same editor, so after commit
						// only the new number is left.
						if(!sp.getString("phone", "").equals("")){
							editor.remove("phone");
						}
						editor.putString("phone", PayFragment.phoneInput.getText().toString().trim());
						editor.commit();
					}
					PrefsHelper.putValue(payFragment.getActivity(), payFragment.balanceKey, balance, PrefsHelper.TYPE_STRING, false);
					payFragment.showBalance();
				} else {
					//充值卡已被使用的情况
					if(Integer.valueOf(array[0]) == -10078){
						Toast.makeText(payFragment.getActivity(), "充值卡已使用", Toast.LENGTH_SHORT).show();
					}else if(Integer.valueOf(array[0]) == -10079){
						Toast.makeText(payFragment.getActivity(), "电话卡密码错误", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(payFragment.getActivity(), "请验证充值卡号以及充值密码正确性", Toast.LENGTH_SHORT).show();
					}
				}
			}catch(Exception e){
				// Any exception here, including a too-short reply, shows the recharge-failed toast
				// instead of the success toast.
				Toast.makeText(payFragment.getActivity(), "充值失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 546:
			payFragment.dismissDialog();
			Toast.makeText(payFragment.getActivity(), "网络出现错误,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 819:
			try {
				payFragment.dismissDialog();
				String result = msg.obj.toString();
				// The query reply has a different layout from the recharge reply. Fields are split
				// on ';', the status is before the first '|', and the balance is the third ';'
				// field, as in "0|a;b;50".
				String[] array = result.split("\\;");
				String[] firstTemp = array[0].split("\\|");
				if (Integer.valueOf(firstTemp[0]) == 0) {
					String balance = array[2];
					PrefsHelper.putValue(payFragment.getActivity(), payFragment.balanceKey, balance, PrefsHelper.TYPE_STRING, false);
					payFragment.showBalance();
				} else {
					Toast.makeText(payFragment.getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				Toast.makeText(payFragment.getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
