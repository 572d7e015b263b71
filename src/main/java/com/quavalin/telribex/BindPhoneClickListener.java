/*
 * Checks the number typed into BangdingActivity.phoneEdit and, if it passes, saves it in the
 * private "cache" preferences under "phone" and closes the activity. Each failed check shows a
 * toast and returns, and nothing stored is changed.
 */
package com.quavalin.telribex;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.telribex.common.PhoneNumbers;

/**
 * 类描述:手机号绑定的监听器
 */
class BindPhoneClickListener implements View.OnClickListener {
	private final BangdingActivity bangdingActivity;

	BindPhoneClickListener(BangdingActivity bangdingActivity) {
		this.bangdingActivity = bangdingActivity;
	}

	@Override
	public void onClick(View v) {
		final String mobile = bangdingActivity.phoneEdit.getText().toString().trim();
		if(mobile.equals("")){
			Toast.makeText(bangdingActivity, "手机号不能为空...", Toast.LENGTH_SHORT).show();
			return;
		}
		// The length is taken after trim, so a trailing space does not count. Any length other
		// than 11 stops here and never reaches the PhoneNumbers checks.
		if(mobile.length() != 11){
			Toast.makeText(bangdingActivity, "手机号格式不对...", Toast.LENGTH_SHORT).show();
			return;
		}		
		//利用PhoneNumbers的帮助类，校验输入的手机号.
		if(PhoneNumbers.isMobileNumber(mobile)||PhoneNumbers.isLandlineNumber(mobile)){
			// Input that has 11 characters but passes neither PhoneNumbers test gets the format
			// toast below, and nothing is saved.
			final SharedPreferences sp = bangdingActivity.getSharedPreferences("cache", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sp.edit();
			editor.putString("phone", bangdingActivity.phoneEdit.getText().toString().trim());
			// commit() writes synchronously, so the number is saved before finish() closes the
			// screen.
			editor.commit();
			Toast.makeText(bangdingActivity, "绑定成功...", Toast.LENGTH_SHORT).show();
			bangdingActivity.finish();				
		} else {
			Toast.makeText(bangdingActivity, "手机号格式不对...", Toast.LENGTH_SHORT).show();
		}
	}
}
