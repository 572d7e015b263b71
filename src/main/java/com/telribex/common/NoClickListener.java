/*
 * Closes the prompt dialog when its No button is clicked, checking isShowing first; it never calls
 * either DialogHelper callback.
 */
package com.telribex.common;

import android.app.Dialog;
import android.view.View;

class NoClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final DialogHelper dialogHelper;

	NoClickListener(DialogHelper dialogHelper, Dialog dialog) {
		this.dialogHelper = dialogHelper;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
