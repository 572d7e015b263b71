/*
 * Downloads a file on a background thread from the URL passed as the first execute argument and
 * saves it to UpdateUtils.storageDir under UpdateUtils.apkFileName. It reports through the Handler
 * using what 1000, with arg1 as the bytes so far and arg2 as the total. doInBackground hands off
 * to downloadApk, and onPostExecute calls notifyFinished on the main thread.
 */
package com.quavalin.telribex.update;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask {
	
	private Handler handler;
	private int totalBytes = 0;
	private int downloadedBytes = 0;
	private int messageWhat = 1000;
	
	public ApkDownloadTask(Handler handler){
		this.handler = handler;
	}
	
	/**
	 * Returns an empty string once a 200 response has been fully written and null otherwise; a
	 * non-200 code skips the body and reaches the zero-total message at the end.
	 */
	protected String downloadApk(String... params) {  
		Log.d("test", "doInBackground...");
		try {  
			URL url = new URL(params[0]);  
			HttpURLConnection conn = (HttpURLConnection) url  
					.openConnection();  
			conn.setConnectTimeout(6 * 1000); // 设置超时时间为6秒  
			conn.setReadTimeout(6*1000);  
			int responseCode = conn.getResponseCode();  
			if (responseCode == HttpURLConnection.HTTP_OK) { 
				
				// getContentLength gives -1 when the server sends no length, and this value goes
				// out as arg2 of every progress message.
				totalBytes = conn.getContentLength();
				
				InputStream is = conn.getInputStream();  
	            File folder = new File(UpdateUtils.storageDir);
	            if( !folder.exists() ){
	            	folder.mkdirs();
	            }
	            File targetFile = new File(folder, UpdateUtils.apkFileName);
	            OutputStream outStream = new FileOutputStream(targetFile);  
				byte[] bbuf = new byte[1024];  
				int hasRead = 0;  
				// Each read of up to 1024 bytes posts one message, so after two full reads of a
				// 1048576-byte file arg1 is 2048 and arg2 is 1048576.
				while ((hasRead = is.read(bbuf)) != -1) {  
					downloadedBytes += hasRead;//累计读取的进度  
					outStream.write(bbuf, 0, hasRead);
					
					handler.sendMessage(handler.obtainMessage(messageWhat, downloadedBytes, totalBytes)); 
				}
				
				outStream.flush();
				outStream.close();
				is.close(); 
				
				return "";  
			}  
		} catch (MalformedURLException e) {
			// An arg2 of 0 separates failures from progress; after a caught exception the message
			// at the end of the method is also sent, so a failure posts two such messages.
			handler.sendMessage(handler.obtainMessage(messageWhat, downloadedBytes, 0));
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
			handler.sendMessage(handler.obtainMessage(messageWhat, downloadedBytes, 0));
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendMessage(handler.obtainMessage(messageWhat, downloadedBytes, 0));
		}  
		handler.sendMessage(handler.obtainMessage(messageWhat, downloadedBytes,0));
		return null;  
	}
	
	
	/**
	 * Runs for both the null and the empty result; arg1 is one past the bytes read, so 5000 bytes
	 * give 5001, which is above every earlier progress value.
	 */
	protected void notifyFinished(String result){
		super.onPostExecute(result);
		handler.sendMessage(handler.obtainMessage(messageWhat,  downloadedBytes + 1, totalBytes));
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return downloadApk((String) params[0]);
	}
	 
	@Override
	protected void onPostExecute(Object result) {
		// 执行完handler传值到主线程  
		notifyFinished((String)result);
	 
	}

}
