package com.telribex.common;

import android.os.Handler;

public interface CallService{

	public static final String PAY_CARD_URL = "http://203.0.113.10/chs/paycard.jsp";
	
	public static final String CALLBACK_URL = "http://203.0.113.10/chs/callback.jsp";
	
	public static final String CUSTOMER_URL = "http://203.0.113.10/chs/thirdparty/getcustomer.jsp";
	
	String lookupCustomer(final String name, final Handler handler);
	
	String payCard(final String e164, final String v1, final String v2, final Handler handler);
	
	String sendCallback(final String e164, final String caller, final Handler handler);
	
	
}
