/*
 * Dismiss listener that DialogHelper attaches to its loading dialog; it holds the helper and does
 * nothing when the dialog is dismissed.
 */
package com.telribex.common;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final DialogHelper dialogHelper;

	DialogDismissListener(DialogHelper dialogHelper) {
		this.dialogHelper = dialogHelper;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}
}
