/*
 * Background task that fetches a version name over HTTP. execute takes the address as its first
 * argument, doInBackground fetches it off the main thread, and onPostExecute hands the result to
 * the callback on the main thread.
 */
package com.quavalin.telribex.update;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类描述:向更新服务器查询最新版本名，结果在主线程交给ResultCallback，失败时为null
 */
public class VersionCheckTask extends AsyncTask {

	private ResultCallback callback;

	public VersionCheckTask(ResultCallback callback) {
		this.callback = callback;
	}

	protected String fetchVersion(String address) {
		try {
			URL url = new URL(address);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6 * 1000); // 设置超时时间为6秒
			conn.setReadTimeout(6 * 1000);
			// Any status other than 200 falls through to return null, as an IOException does; a
			// malformed address also ends there, because MalformedURLException is an IOException.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				// Only the first line of the body counts: an empty body gives null, and "2.0\n"
				// gives "2.0".
				String version = reader.readLine();
				reader.close();
				return version == null ? null : version.trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchVersion((String) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		callback.onResult((String) result);
	}
}
