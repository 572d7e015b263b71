/*
 * Handles the message sent after the call log has loaded: it binds DialerFragment.recordList to
 * listView through a new CallWaitAdapter and adds a click listener that reads the same list.
 */
package com.quavalin.telribex;

import android.os.Handler;
import android.os.Message;

import com.telribex.adapter.CallWaitAdapter;

/**
 * 类描述:手机拨号器呼叫记录的listView的Handler
 */
class CallLogListHandler extends Handler {
	final DialerFragment dialerFragment;

	CallLogListHandler(DialerFragment dialerFragment) {
		this.dialerFragment = dialerFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// If the list is empty, nothing is bound.
		if (dialerFragment.recordList.size() > 0) {
			final CallWaitAdapter callWaitAdapter = new CallWaitAdapter(
					dialerFragment.getActivity().getLayoutInflater(),
					dialerFragment.recordList);
			dialerFragment.listView.setAdapter(callWaitAdapter);
			dialerFragment.listView.setOnItemClickListener(new DialerItemClickListener(this));
		}
	}
}
