/*
 * Home tab that shows the shop's mobile site in a WebView and lets its host activity route Back
 * presses into the page history. onCreate demands that the host implement MainBackHandler, and
 * onStart hands this fragment to it. The host can then call handleBack, which steps back in the
 * WebView or reports that it could not.
 */
package com.quavalin.telribex;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavalin.shop.R;

public class MainFragment extends Fragment {

    protected MainBackHandler backHandler;
    WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment,container,false);
        initWebView(view);
        return view;
    }

    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.web_page);
        webView.setWebViewClient(new MainWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl("http://www.shop.example/mobile/index.php");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast with ClassCastException, so a host without MainBackHandler crashes at
        // creation instead of later in onStart.
        if( !(getActivity() instanceof MainBackHandler)) {
            throw new ClassCastException("Hosting activity must implement MainBackHandler");
        }

        backHandler = (MainBackHandler)getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats on every start, so the host receives this fragment again after each return to
        // the foreground.
        backHandler.onFragmentAttached(this);
    }


    /**
     * Requires onCreateView to have run, since webView is set there. Returns true when a page was
     * popped; false tells the host to handle Back itself.
     */
    public boolean handleBack(){
        if(webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
    public interface MainBackHandler {
        void onFragmentAttached(MainFragment fragment);
    }


    class MainWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Loads links in the same view and returns true, so navigation stays inside the app.
            view.loadUrl(url); return true;
        }
    }
}
