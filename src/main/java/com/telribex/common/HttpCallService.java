/*
 * Sends the three CallService requests as blocking form-encoded HTTP POSTs, so each call holds its
 * thread until the server answers or fails. Each method builds a fresh client, sends UTF-8 form
 * parameters, and on status 200 posts the raw response body as msg.obj to the Handler. Any other
 * status, or any exception, posts an empty 0x222 message instead. The String return is always
 * null, so the Handler is the only result channel. A lookup reports success as 0x333, while
 * payment and callback both use 0x111, so a Handler shared by both must track which request it
 * started.
 */
package com.telribex.common;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpCallService implements CallService {

	@Override
	public String lookupCustomer(final String localNumber, final Handler handler) {
		System.out.println("lookCustomer\ufffd\ufffd\ufffd\u0779\ufffd\u0225\ufffd\u0132\ufffd\ufffd\ufffd\ufffd\u01e3\ufffd"+localNumber);
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(CUSTOMER_URL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("name", localNumber));
			// The local number travels as name, together with a fixed type value and the login
			// pair.
			params.add(new BasicNameValuePair("type", "2"));
			params.add(new BasicNameValuePair("loginName", "YOUR_LOGIN_NAME"));
			params.add(new BasicNameValuePair("loginPassword", "YOUR_LOGIN_PASSWORD"));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httpPost);
			// Only HTTP 200 counts as success; the body is passed on unparsed, whatever it
			// contains.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				String json = EntityUtils.toString(entity);
				// The Handler delivers the message on its own Looper thread, which lets the
				// receiver touch the UI even though this method runs elsewhere.
				Message msg = Message.obtain();
				msg.obj = json;
				msg.what = 0x333;
				System.out.println("0x333-----"+json);
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(0x222);
			}
			// Each call owns its client, so no connections are shared between requests.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			// A timeout, an unreachable server or a bad body all report the same 0x222 as a
			// non-200 status.
			handler.sendEmptyMessage(0x222);
		}
		return null;
	}

	@Override
	public String payCard(String localNumber, String cardNo, String cardPass, final Handler handler) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(PAY_CARD_URL);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Server field names: e164 carries the local number, v1 the card number and v2 the
			// card password.
			params.add(new BasicNameValuePair("e164", localNumber));
			params.add(new BasicNameValuePair("v1", cardNo));
			params.add(new BasicNameValuePair("v2", cardPass));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// 发送HTTP请求
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				String json = EntityUtils.toString(entity);
				Message msg = Message.obtain();
				msg.obj = json;
				msg.what = 0x111;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(0x222);
			}
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(0x222);
		}
		return null;
	}

	@Override
	public String sendCallback(String localNumber, String remoteNumber, final Handler handler) {
		
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(CALLBACK_URL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Both numbers are sent exactly as given; no formatting or validation happens here.
			params.add(new BasicNameValuePair("caller", localNumber));
			params.add(new BasicNameValuePair("callees", remoteNumber));
			
			System.out.println("\ufffd\ufffd\ufffd\u0435\u7ef0\ufffd\ufffd"+localNumber+"     \ufffd\ufffd\ufffd\ufffd\ufffd\u0437\ufffd\ufffd\ufffd"+remoteNumber);
			// The account pair goes with every callback request alongside the two numbers.
			params.add(new BasicNameValuePair("number", "YOUR_ACCOUNT_NUMBER"));
			params.add(new BasicNameValuePair("password", "YOUR_ACCOUNT_PASSWORD"));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			// 发送HTTP请求
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				String json = EntityUtils.toString(entity);
				Message msg = Message.obtain();
				msg.obj = json;
				msg.what = 0x111;
				System.out.println("\ufffd\u0279\ufffd0x111   handler\ufffd\ufffd\ufffd\u0375\ufffd\ufffd\ufffd\u03e2\ufffd\u01e3\ufffd273");
				handler.sendMessage(msg);
				
			} else {
				System.out.println("0x222\u02a7\ufffd\ufffd  handler\ufffd\ufffd\ufffd\u0375\ufffd\ufffd\ufffd\u03e2\ufffd\u01e3\ufffd546");
				handler.sendEmptyMessage(0x222);
			}
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("0x222\u02a7\ufffd\ufffd   2handler\ufffd\ufffd\ufffd\u0375\ufffd\ufffd\ufffd\u03e2\ufffd\u01e3\ufffd546");
			handler.sendEmptyMessage(0x222);
		}
		return null;
	}

}
