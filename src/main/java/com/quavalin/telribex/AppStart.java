/*
 * Launch screen that checks for an app update when external storage is mounted, and otherwise only
 * posts a delayed message to its handler. The version check runs in a VersionCheckTask whose
 * callback holds this activity and can call showUpdateDialog. Choosing update calls startDownload,
 * which runs an ApkDownloadTask that reports to the same handler. The downloading flag is set only
 * when a download starts, and from then on back presses show a toast instead of leaving.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavalin.telribex.update.ApkDownloadTask;
import com.quavalin.telribex.update.UpdateUtils;
import com.quavalin.telribex.update.VersionCheckTask;
import com.quavalin.shop.R;

public class AppStart extends Activity {

	
	TextView progressText;
	LinearLayout progressLayout;
	boolean downloading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_start);
		progressLayout=(LinearLayout) findViewById(R.id.ll_dl);
		 progressText=(TextView) findViewById(R.id.progres);
		if (UpdateUtils.isSdCardMounted()) {
			checkUpdate();
		} else {
			// Posts message code 2000 to the handler after a 2000 ms delay.
			handler.sendEmptyMessageDelayed(2000, 2000);
		}
	}

	private Handler handler = new DownloadHandler(
			this);

	private void checkUpdate() {
		VersionCheckTask versionCheckTask = new VersionCheckTask(
				new VersionCheckCallback(
						this));
		versionCheckTask.execute("http://update.example/");
	}

	 final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("检测到新版本，是否下载更新 ?");
		builder.setMessage("新特点：\n1.新增一些功能;\n2.优化软件运行效率"); 
		builder.setPositiveButton("更新",new DownloadDialogListener(this)
		)
				.setNegativeButton("取消", new AppStartDialogListener(this))
		.create().show();
	}

	 protected void startDownload() {
		// Set before the task starts so that onBackPressed blocks leaving from the first moment of
		// the download.
		downloading = true;
		progressLayout.setVisibility(View.VISIBLE); 
		new ApkDownloadTask(handler)
				.execute("http://download.example/app/app.apk");
	}

	@Override
	public void onBackPressed() {
		if (downloading) {
			Toast.makeText(getApplicationContext(), "正在下载,请稍等..",
					Toast.LENGTH_SHORT).show();
		} else {
			super.onBackPressed();
		}
	}
}
