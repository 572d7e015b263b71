/*
 * Runnable that passes the local and remote numbers, in that order, with the handler to
 * CallService.sendCallback on whichever thread runs it. Swapping the two String arguments compiles
 * but changes the request.
 */
package com.telribex.common;

import android.os.Handler;

/**
 * 类描述:发送回拨请求的Runnable，结果由CallService发给handler
 */
public class SendCallbackTask implements Runnable {

	private final CallService service;
	private final String localNumber;
	private final String remoteNumber;
	private final Handler handler;

	public SendCallbackTask(CallService service, String localNumber, String remoteNumber, Handler handler) {
		this.service = service;
		this.localNumber = localNumber;
		this.remoteNumber = remoteNumber;
		this.handler = handler;
	}

	@Override
	public void run() {
		service.sendCallback(localNumber, remoteNumber, handler);
	}
}
