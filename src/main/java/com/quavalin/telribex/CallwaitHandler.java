/*
 * Closes CallwaitActivity and stops its player on any message, whatever its what value, such as
 * the one CallwaitTimeoutRunnable sends.
 */
package com.quavalin.telribex;

import android.os.Handler;
import android.os.Message;

/**
 * 类描述:呼叫等待线程执行完毕后的handler
 */
class CallwaitHandler extends Handler {
	private final CallwaitActivity callwaitActivity;

	CallwaitHandler(CallwaitActivity callwaitActivity) {
		this.callwaitActivity = callwaitActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		callwaitActivity.finish();
		callwaitActivity.player.stop();
	}
}
