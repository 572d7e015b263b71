/*
 * Registration page in a WebView plus a reminder dialog about binding a phone number. onCreate
 * first clears the isFirstUse flag, then loads the page and shows the dialog on top of it.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavalin.shop.R;

public class RegisterActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the home fragment's layout, which supplies the web_page view.
        setContentView(R.layout.main_fragment);
        SharedPreferences settings = this.getSharedPreferences("cache", MODE_PRIVATE);
        // commit writes synchronously, so the flag is already false even if the user leaves
        // straight away.
        settings.edit().putBoolean("isFirstUse", false).commit();
        initWebView();
        showBindDialog();
    }

    private void showBindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("手机号绑定提示")
                .setMessage("绑定手机号才能正常使用拨打电话功能哦");
        // The positive button hands off to RegisterDialogListener with this activity; the negative
        // button has no listener and only closes the dialog.
        builder.setPositiveButton("现在绑定", new RegisterDialogListener(this))
        .setNegativeButton("知道了",null);
        builder.create().show();

    }


    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_page);
        webView.setWebViewClient(new RegisterWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl("https://shop.example/mobile/user.php?act=register");
    }

    /**
     * Keeps every link inside this WebView by loading it in place and returning true.
     */
    class RegisterWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
