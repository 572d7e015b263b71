/*
 * Handles the prompt's Yes button: it closes the dialog first, then calls the helper's
 * ConfirmCallback if one is set, so the callback runs after the dialog is gone.
 */
package com.telribex.common;

import android.app.Dialog;
import android.view.View;

class YesClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final DialogHelper dialogHelper;

	YesClickListener(DialogHelper dialogHelper, Dialog dialog) {
		this.dialogHelper = dialogHelper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (dialogHelper.confirmListener != null) {
			dialogHelper.confirmListener.onConfirm();
		}
	}
}
