/*
 * Dialog button listener that closes its dialog and then asks AppStart to begin downloading the
 * update.
 */
package com.quavalin.telribex;

import android.content.DialogInterface;

class DownloadDialogListener implements DialogInterface.OnClickListener {

    final AppStart appStart;

    DownloadDialogListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so this listener acts the same on whichever button it is
        // attached to.
        dialogInterface.dismiss();
        appStart.startDownload();
    }
}
