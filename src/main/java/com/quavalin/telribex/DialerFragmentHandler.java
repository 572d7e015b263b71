/*
 * Handles call-request replies for DialerFragment the same way ContactFragmentHandler does for its
 * fragment. Message 273 holds the reply and 546 reports a network failure, and the dialog is
 * dismissed first in both.
 */
package com.quavalin.telribex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 类描述:手机拨号器Fragment的Handler
 */
class DialerFragmentHandler extends Handler {
	private final DialerFragment dialerFragment;

	DialerFragmentHandler(DialerFragment dialerFragment) {
		this.dialerFragment = dialerFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 273:
			try{
				dialerFragment.dismissDialog();
				String result = msg.obj.toString();
				System.out.println("handler 传输的值是："+result);
				String[] array = result.split("\\|");
				// The status is the text before the first '|'. For "0|..." CallwaitActivity
				// starts, and for "-10081|..." the top-up toast appears. Other numbers give the
				// failure toast, and non-numeric text is caught below.
				if (Integer.valueOf(array[0]) == 0) {
					Toast.makeText(dialerFragment.getActivity(), "呼叫成功,正在接受电话转接", Toast.LENGTH_SHORT).show();
					Intent i = new Intent(dialerFragment.getActivity(),CallwaitActivity.class);
					dialerFragment.startActivity(i);
				} else if(Integer.valueOf(array[0]) ==-10081){
					Toast.makeText(dialerFragment.getActivity(), "电话号码初次使用,请联系客服进行充值", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(dialerFragment.getActivity(), "呼叫失败", Toast.LENGTH_SHORT).show();
				}
			}catch(NumberFormatException e){
				Toast.makeText(dialerFragment.getActivity(), "呼叫失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 546:
			dialerFragment.dismissDialog();
			Toast.makeText(dialerFragment.getActivity(), "网络出现错误,请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
