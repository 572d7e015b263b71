/*
 * Builds a centred, themed loading dialog through a static factory and starts the frame animation
 * on its image once the window gains focus. The factory keeps the dialog it builds in a static
 * field, and the focus callback reads that field.
 */
package com.telribex.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.quavalin.shop.R;

/**
 * 进度条类
 */
public class LoadingDialog extends Dialog {
    /**
     * Set by createLoading; while it is null, onWindowFocusChanged returns without touching any
     * view.
     */
    private static LoadingDialog instance = null;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog createLoading(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.customprogressdialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.setCanceledOnTouchOutside(false);
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) {
            return;
        }
        // The image's background must be an AnimationDrawable, because the cast here fails on any
        // other drawable.
        ImageView imageView = (ImageView) instance.findViewById(R.id.loadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }
}
