/*
 * Blocks its thread for 40000 ms (40 seconds) and then sends message 0 to
 * callwaitActivity.handler. An interrupt during the sleep lands in the catch, and the message is
 * not sent.
 */
package com.quavalin.telribex;

/**
 * 类描述:Callwait Activity的cancel的Runnable
 */
class CallwaitTimeoutRunnable implements Runnable {
	private final CallwaitActivity callwaitActivity;

	CallwaitTimeoutRunnable(CallwaitActivity callwaitActivity) {
		this.callwaitActivity = callwaitActivity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(40000);
			callwaitActivity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
