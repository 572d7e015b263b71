/*
 * Runnable that carries a phone number, card number, card password and handler into one
 * CallService.payCard call, so that call runs on whichever thread executes it. All fields are
 * final and set only by the constructor.
 */
package com.telribex.common;

import android.os.Handler;

/**
 * 类描述:充值卡充值的Runnable，结果由CallService发给handler
 */
public class PayTask implements Runnable {

	private final CallService service;
	private final String phone;
	private final String cardNo;
	private final String cardPassword;
	private final Handler handler;

	public PayTask(CallService service, String phone, String cardNo, String cardPassword, Handler handler) {
		this.service = service;
		this.phone = phone;
		this.cardNo = cardNo;
		this.cardPassword = cardPassword;
		this.handler = handler;
	}

	@Override
	public void run() {
		service.payCard(phone, cardNo, cardPassword, handler);
	}
}
