/*
 * Balance screen that prefills the phone number saved in the "cache" preferences. A tap on the
 * check button shows a loading dialog and runs a LookupCustomerTask on the shared executor with
 * this activity's handler. That handler is bound to this activity and can call showBalance, which
 * reads the stored balance through PrefsHelper, and dismissDialog, which closes the loading
 * dialog. The other buttons leave the screen or dial a service number.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telribex.common.CallService;
import com.telribex.common.DialogHelper;
import com.telribex.common.HttpCallService;
import com.telribex.common.LookupCustomerTask;
import com.telribex.common.PrefsHelper;
import com.quavalin.shop.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckRestActivity extends Activity implements OnClickListener {

	private EditText phoneEdit;
	private TextView restText;
	String balanceKey = "balance";
	CallService queryService = new HttpCallService();
	DialogHelper progressHelper = new DialogHelper();
	Dialog progressDialog;
	
	private Handler handler = new CheckRestHandler(
			this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_rest);
		initViews();
	}
	
	private void initViews() {
		findViewById(R.id.txt_back).setOnClickListener(this);
		findViewById(R.id.check).setOnClickListener(this);
		findViewById(R.id.home).setOnClickListener(this);
		findViewById(R.id.vp).setOnClickListener(this);
		findViewById(R.id.contact).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.editText1);
		SharedPreferences sp = getSharedPreferences("cache", MODE_PRIVATE);
		String phone = sp.getString("phone", null);
		phoneEdit.setText(phone);
		restText = (TextView) findViewById(R.id.rest);
		TextView timeText=(TextView) findViewById(R.id.time);
		// Only the current four-digit year is shown.
		SimpleDateFormat format = new SimpleDateFormat("yyyy");
		String time = format.format(new Date());
		timeText.setText(time);
		
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Home, vp and back all just close this screen.
		case R.id.home:
			finish();
			break;
		case R.id.vp:
			finish();
			break;
		case R.id.contact:
			// ACTION_CALL dials immediately and needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		case R.id.txt_back:
			finish();
			break;
		case R.id.check:
			String phone = phoneEdit.getText().toString().trim();
			// Blank input, including input made only of spaces, stops here before any request is
			// sent.
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "未检测到手机号,无法进行查询", Toast.LENGTH_SHORT).show();
				return;
			}
			// Kept in a field so that dismissDialog can close it when the lookup ends.
			progressDialog= progressHelper.showLoadingDialog(this, this.getString(R.string.send_yun_data));
			TelriBexActivity.executor.execute(new LookupCustomerTask(queryService,phone,handler));
			break;
		default:
			break;
		}
	}
	
final	void showBalance() {
		try {
			String balance = PrefsHelper.getString(this, balanceKey, false);
			// An empty stored balance is shown as 0元.
			if (balance.equals("")) {
				restText.setText(this.getString(R.string.balance)+"0元");
			} else {
				// The value is rounded to a whole number, so "12.5" becomes 13 and "12.4" becomes
				// 12, and the phrase 最新余额为 is then removed wherever it appears in the built text.
				// A value that is not a number is caught below and leaves the text unchanged.
				double b = Double.parseDouble(balance);
				String text = this.getString(R.string.balance)+Math.round(b)+"元";
				text = text.replace("最新余额为", "");
				restText.setText(text);
			}

		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}
	
	final void dismissDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

}
