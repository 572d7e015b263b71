/*
 * Account top-up screen combining a WebView, a balance label and a row of navigation buttons.
 * onCreateView wires the clicks, fills the phone field from the private "cache" preferences and
 * writes the current year. onActivityCreated configures and loads the web page, and onResume shows
 * or hides it according to the static visible flag. The check buttons open a loading dialog and
 * send a LookupCustomerTask through the activity's shared executor, with results going to
 * resultHandler. showBalance updates the label from the stored balance, and dismissDialog closes
 * the loading dialog.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telribex.common.CallService;
import com.telribex.common.DialogHelper;
import com.telribex.common.HttpCallService;
import com.telribex.common.LookupCustomerTask;
import com.telribex.common.PrefsHelper;
import com.quavalin.shop.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayCenterFragment extends Fragment implements View.OnClickListener { // 账户充值Fragment


    private TextView balanceText;
    private EditText phoneInput;
    private WebView webView;
    Dialog progressDialog;
    String balanceKey = "balance";

    CallService cloudService = new HttpCallService();
    DialogHelper dialogHelper = new DialogHelper();
    private Handler resultHandler = new PayCenterHandler(this);
    /**
     * Static, so one value applies to every instance; here it is only read, in onResume, to decide
     * whether the WebView shows.
     */
    public static boolean visible = true;

    /**
     * Reads the stored balance as text and shows it rounded to a whole number, e.g. "12.6" shows
     * 13 and "12.4" shows 12, while an empty value shows 0. After composing, a fixed phrase is
     * removed from the label wherever it appears, including inside the R.string.balance text.
     */
    final void showBalance() {
        try {
            String balance = PrefsHelper.getString(getActivity(), balanceKey, false);
            if (balance.equals("")) {
                balanceText.setText(getString(R.string.balance)+"0元");
            } else {
                double b = Double.parseDouble(balance);
                long rounded = Math.round(b);
                balance = getString(R.string.balance) + rounded + "元";
                balance = balance.replace("最新余额为", "");
                balanceText.setText(balance);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no loading dialog exists or it is already closed.
     */
    final void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rest,container,false);
        initWebView(view);
        return view;
    }


    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.web_page);
        view.findViewById(R.id.txt_back).setOnClickListener(this);
        view.findViewById(R.id.check).setOnClickListener(this);
        view.findViewById(R.id.home).setOnClickListener(this);
        view.findViewById(R.id.vp).setOnClickListener(this);
        view.findViewById(R.id.contact).setOnClickListener(this);
        view.findViewById(R.id.rl_content).setOnClickListener(this);

        phoneInput = (EditText) view.findViewById(R.id.editText1);
        // Prefills the field with the number saved under "phone"; the default when nothing is
        // saved is null.
        SharedPreferences settings = getActivity().getSharedPreferences("cache", Activity.MODE_PRIVATE);
        String phone = settings.getString("phone", null);
        phoneInput.setText(phone);

        balanceText = (TextView) view.findViewById(R.id.rest);

        TextView timeText = (TextView) view.findViewById(R.id.time);
        // Only the four-digit current year is written to the time label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date d = new Date();
        String s = sdf.format(d);
        timeText.setText(s);

    }

    @Override
    public void onClick(final View sender) {
        switch (sender.getId()) {
        // Tapping the content row and the check button both start the same balance lookup.
        case R.id.rl_content:
        case R.id.check:
            String phone = phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getActivity(),"未检测到手机号,无法进行查询", Toast.LENGTH_SHORT).show();
                return;
            }

            // The dialog is kept in progressDialog so dismissDialog can close it later.
            progressDialog = dialogHelper.
                    showLoadingDialog(getActivity(), getString(R.string.send_yun_data));

            TelriBexActivity.executor.execute(new LookupCustomerTask(cloudService,
                    phone, resultHandler));
            break;

        // Switches the activity to tab 0 and moves the tab indicator to match; both casts assume
        // the host is TelriBexActivity and throw ClassCastException otherwise.
        case R.id.home:
            ((TelriBexActivity)getActivity()).showTab(0);
            ((TelriBexActivity)getActivity()).tabIndicator.onPageSelected(0);
            break;

        // ACTION_CALL dials at once without a confirmation screen and needs the CALL_PHONE
        // permission; without it Android throws a SecurityException.
        case R.id.contact:
            //用intent启动拨打电话
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
            break;

        // The activity's onClick receives the same view and decides by its id.
        case R.id.vp:
            ((TelriBexActivity)getActivity()).onClick(sender);
            break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The WebView is configured and loaded here, once the host activity has been created,
        // rather than in onCreateView.
        loadWebPage();
    }

    private void loadWebPage() {
        webView.setWebViewClient(new PayCenterWebViewClient());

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
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a change to visible made while the screen was away
        // takes effect on return.
        if(visible) {
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    class PayCenterWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Keeps navigation inside this WebView.
            view.loadUrl(url);return true;
        }
    }
}
