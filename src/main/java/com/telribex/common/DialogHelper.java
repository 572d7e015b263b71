/*
 * Builds two styled dialogs and routes their events back to callbacks stored on the helper
 * instance. The loading dialog shows a spinning image and can be closed with Back, which fires the
 * cancel callback. The prompt dialog can only be closed through its yes and no buttons, and only
 * yes fires the confirm callback. The listeners read the callbacks at event time, so a callback
 * set after the dialog is shown still applies.
 */
package com.telribex.common;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalin.shop.R;

public class DialogHelper {

	/**
	 * Read by YesClickListener and DialogCancelListener when their event fires; null means nothing
	 * is called.
	 */
	ConfirmCallback confirmListener;
	CancelCallback cancelListener;
	
	public Dialog showLoadingDialog(Context cxt, String content){
        final Dialog dialog = new Dialog(cxt, R.style.defined_dialog);
        dialog.setContentView(R.layout.load);
		Animation a = AnimationUtils.loadAnimation(cxt, R.anim.rote_progress); 
		ImageView img = (ImageView) dialog.findViewById(R.id.iv_load);
		img.startAnimation(a); 
		a.start(); 
        // 设置提示内容
        TextView message = (TextView) dialog.findViewById(R.id.tv_content);
        message.setText(content);
        // 设置Dialog属性
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.setOnCancelListener(new DialogCancelListener(this));
        // 设置点击界面外部时，Dialog不消失
        dialog.setCanceledOnTouchOutside(false);// 点击空白处dialog不消失
        dialog.setCancelable(true);// 仍可以按返回键消失
        dialog.show();
		// Returned so the caller can close it when the work ends; calling dismiss() does not fire
		// the cancel callback, only a cancel such as Back does.
		return dialog;
	}
	
	public void showPromptDialog(Context cxt, String title, String content) {
		final Dialog dialog = new Dialog(cxt, R.style.defined_dialog);
		dialog.setContentView(R.layout.prompt_with_two_btn);
		// A null title keeps whatever title text the layout already has.
		if (title != null) {
			TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
			tv_title.setText(title);
		}
		TextView tv_prompt = (TextView) dialog.findViewById(R.id.tv_prompt);
		tv_prompt.setText(content);
		Button yesbtn = (Button) dialog.findViewById(R.id.btn_yes);
		Button nobtn = (Button) dialog.findViewById(R.id.btn_no);
		yesbtn.setOnClickListener(new YesClickListener(this, dialog));
		nobtn.setOnClickListener(new NoClickListener(this, dialog));
		// 设置点击界面外部时，Dialog不消失
        dialog.setCanceledOnTouchOutside(false);// 点击空白处dialog不消失
        dialog.setCancelable(false);
		dialog.show();
	}
	

	public void setCancelListener(CancelCallback listener) {
		this.cancelListener = listener;
	}

	public void setConfirmListener(ConfirmCallback listener) {
		this.confirmListener = listener;
	}

	public interface CancelCallback {
		void onCancel();
	}

	public interface ConfirmCallback {
		void onConfirm();
	}
}
