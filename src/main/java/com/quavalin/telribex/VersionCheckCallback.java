/*
 * Decides where the app goes once the remote version arrives: a newer remote version opens
 * AppStart's update dialog, and anything else starts the main activity and finishes AppStart.
 */
package com.quavalin.telribex;

import android.content.Intent;

import com.quavalin.telribex.update.ResultCallback;
import com.quavalin.telribex.update.UpdateUtils;

class VersionCheckCallback implements ResultCallback {

    final AppStart appStart;

    VersionCheckCallback(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onResult(String remoteVersion) {
        // Compares the installed versionName with the remote one; AppStart stays open only when an
        // update is offered.
        String localVersion = UpdateUtils.getVersionName(appStart.getApplicationContext());
        if (UpdateUtils.isVersionNewer(localVersion, remoteVersion)) {
            appStart.showUpdateDialog();
        } else {
            Intent intent = new Intent(appStart, TelriBexActivity.class);
            appStart.startActivity(intent);
            appStart.finish();
        }
    }
}
