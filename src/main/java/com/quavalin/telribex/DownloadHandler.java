/*
 * Drives the AppStart screen from download messages. Messages with what 1000 carry progress and
 * are acted on only while appStart.downloading is true; what 2000 goes straight to the main
 * activity. For progress, arg2 is the total and arg1 the amount so far. A zero total ends the
 * download as failed and opens the main activity, and arg1 beyond arg2 launches the package
 * installer on UpdateUtils.apkFilePath.
 */
package com.quavalin.telribex;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavalin.telribex.update.UpdateUtils;

import java.io.File;

class DownloadHandler extends Handler {

    final AppStart appStart;

    DownloadHandler(AppStart appStart) {
        super();
        this.appStart = appStart;
    }

    @Override
    public void handleMessage(Message msg) {
        // Clearing downloading after failure or completion makes any later 1000 messages fall
        // through with no effect.
        if (msg.what == 1000 && appStart.downloading) {
            if (msg.arg2 == 0) {//下载失败
                Toast.makeText(appStart.getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                appStart.downloading = false;
                appStart.progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(appStart, TelriBexActivity.class);
                appStart.startActivity(intent);
                appStart.finish();
            } else if (msg.arg1 > msg.arg2) {
                appStart.progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(UpdateUtils.apkFilePath)),
                        "application/vnd.android.package-archive");
                appStart.startActivity(intent);
                appStart.finish();
                appStart.downloading = false;
            } else {
                // Integer percent, e.g. arg1 2500 of arg2 10000 shows 25; arg1 equal to arg2 shows
                // 100, and only a larger arg1 triggers the install.
                int progress = msg.arg1 * 100 / msg.arg2;
                String text = String.valueOf(progress);
                appStart.progressText.setText(text);
            }
        } else if (msg.what == 2000) {
            Intent intent = new Intent(appStart, TelriBexActivity.class);
            appStart.startActivity(intent);
            appStart.finish();
        }
    }
}
