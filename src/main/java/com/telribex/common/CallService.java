/*
 * Contract for talking to the callback server: implementations report results to the passed
 * Handler, and all three endpoint URLs share one base prefix.
 */
package com.telribex.common;

import android.os.Handler;

public interface CallService{

	/** 回拨服务器的地址(/chs之前的部分)，可由系统属性callservice.server指定 */
	public static final String SERVER = System.getProperty("callservice.server", "http://203.0.113.10");

	/**
	 * These URLs are built once, at class initialization, so the system property must be set
	 * before the interface is first used.
	 */
	public static final String PAY_CARD_URL = SERVER + "/chs/paycard.jsp";
	
	public static final String CALLBACK_URL = SERVER + "/chs/callback.jsp";
	
	public static final String CUSTOMER_URL = SERVER + "/chs/thirdparty/getcustomer.jsp";
	
	String lookupCustomer(final String localNumber, final Handler handler);
	
	String payCard(final String localNumber, final String cardNo, final String cardPass, final Handler handler);
	
	String sendCallback(final String localNumber, final String remoteNumber, final Handler handler);
	
	
}
