/*
 * Member-center tab showing the login page in a WebView, with the same Back-routing contract as
 * the home tab. onCreate requires the host to implement VipBackHandler, onStart registers this
 * fragment with it, and the host calls handleBack to walk the page history.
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

public class VipCenterFragment extends Fragment {

    protected VipBackHandler backHandler;
    WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_fragment,container,false);
        initWebView(view);
        return view;
    }


    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.web_page);
        webView.setWebViewClient(new VipWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl("https://shop.example/mobile/user.php?act=login");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException at creation when the host lacks VipBackHandler, rather than
        // failing later in onStart.
        if( !(getActivity() instanceof VipBackHandler)) {
            throw new ClassCastException("Hosting activity must implement VipBackHandler");
        }

        backHandler = (VipBackHandler)getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the host is told again after each return to the foreground.
        backHandler.onFragmentAttached(this);
    }


    /**
     * Needs the view from onCreateView. True means one page was popped; false leaves Back to the
     * host.
     */
    public boolean handleBack(){
        if(webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Implemented by the hosting activity to receive this fragment.
     */
    public interface VipBackHandler {
        void onFragmentAttached(VipCenterFragment fragment);
    }


    class VipWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Loads in place and returns true, so links stay in this view.
            view.loadUrl(url);
            return true;
        }
    }
}
