/*
 * Handles call-request replies for ContactFragment. Message 273 carries the reply text and 546
 * reports a network failure, and both dismiss the dialog before anything else. On success it opens
 * CallwaitActivity to wait for the transferred call.
 */
package com.quavalin.telribex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 类描述:ContactFragment的Handler
 */
class ContactFragmentHandler extends Handler {
	private final ContactFragment contactFragment;

	ContactFragmentHandler(ContactFragment contactFragment) {
		this.contactFragment = contactFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 273:
			try{
				contactFragment.dismissDialog();
				String result = msg.obj.toString();
				String[] array = result.split("\\|");
				// Only the text before the first '|' is read as the status. 0 succeeds, -10081
				// gets its own toast and any other number gets the failure toast. A non-numeric
				// status lands in the catch.
				if (Integer.valueOf(array[0]) == 0) {
					Toast.makeText(contactFragment.getActivity(), "呼叫成功,正在接受电话转接", Toast.LENGTH_SHORT).show();
					Intent i = new Intent(contactFragment.getActivity(),CallwaitActivity.class);
					contactFragment.startActivity(i);
				} else if(Integer.valueOf(array[0]) ==-10081){
					Toast.makeText(contactFragment.getActivity(), "电话号码初次使用,请联系客服进行充值", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(contactFragment.getActivity(), "呼叫失败", Toast.LENGTH_SHORT).show();
				}
			}catch(NumberFormatException e){
				Toast.makeText(contactFragment.getActivity(), "呼叫失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 546:
			contactFragment.dismissDialog();
			Toast.makeText(contactFragment.getActivity(), "网络出现错误,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
