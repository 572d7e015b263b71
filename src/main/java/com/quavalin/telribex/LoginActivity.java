/*
 * Shows the login page full screen in a WebView: onCreate sets the layout, and loadLoginPage
 * configures the view and loads the page.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavalin.shop.R;

public class LoginActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        loadLoginPage();
    }

    private void loadLoginPage() {
        webView = (WebView) findViewById(R.id.web_page);
        webView.setWebViewClient(new LoginWebViewClient());
        WebSettings webSettings = webView.getSettings();
        // Single-column layout with pinch zoom but no on-screen zoom buttons; JavaScript is on,
        // and overview mode with a wide viewport fits the page to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true); 
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView .loadUrl("https://shop.example/mobile/user.php?act=login");
    }



    /**
     * Returning true after loading the URL into the same view keeps every link inside this WebView
     * instead of handing it to an external browser.
     */
    class LoginWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
