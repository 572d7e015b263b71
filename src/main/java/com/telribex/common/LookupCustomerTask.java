/*
 * Runnable that lets any thread make one CallService.lookupCustomer call with the fixed phone and
 * handler; it holds no state beyond its constructor arguments.
 */
package com.telribex.common;

import android.os.Handler;

/**
 * 类描述:查询余额的Runnable，结果由CallService发给handler
 */
public class LookupCustomerTask implements Runnable {

	private final CallService service;
	private final String phone;
	private final Handler handler;

	public LookupCustomerTask(CallService service, String phone, Handler handler) {
		this.service = service;
		this.phone = phone;
		this.handler = handler;
	}

	@Override
	public void run() {
		service.lookupCustomer(phone, handler);
	}
}
