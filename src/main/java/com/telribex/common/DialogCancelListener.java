/*
 * Forwards a dialog's cancel event to the CancelCallback on its DialogHelper. The callback is read
 * when the cancel happens, so later changes to it still take effect.
 */
package com.telribex.common;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final DialogHelper dialogHelper;

	DialogCancelListener(DialogHelper dialogHelper) {
		this.dialogHelper = dialogHelper;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		if (dialogHelper.cancelListener != null) {
			dialogHelper.cancelListener.onCancel();
		}
	}

}
