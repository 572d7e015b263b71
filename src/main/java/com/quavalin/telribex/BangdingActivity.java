/*
 * Shows the phone-binding screen and hands clicks on its bind button to a BindPhoneClickListener
 * built with this activity, which can then reach the package-visible phoneEdit field.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.quavalin.shop.R;

public class BangdingActivity extends Activity {

	EditText phoneEdit;
	Button bindButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_ding);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		bindButton = (Button) findViewById(R.id.btn_bangding);
		bindButton.setOnClickListener((new BindPhoneClickListener(
				this)));
		
	}
}
