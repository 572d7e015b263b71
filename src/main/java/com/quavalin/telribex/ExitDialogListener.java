package com.quavalin.telribex;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final AppStart appStart;

    ExitDialogListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        appStart.startDownload();
    }
}
