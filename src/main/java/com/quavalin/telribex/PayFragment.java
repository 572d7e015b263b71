/*
 * Top-up form that takes a phone number, card number and card password, validates them and submits
 * a PayTask, or runs a balance lookup for the phone number. Both requests go through the
 * activity's shared executor with a loading dialog open, and both report to resultHandler.
 * dismissDialog closes that dialog, and showBalance puts the stored balance onto the look button.
 * onActivityCreated must follow onCreateView, because it fills the views created there from
 * preferences.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telribex.common.CallService;
import com.telribex.common.DialogHelper;
import com.telribex.common.DialogHelper.CancelCallback;
import com.telribex.common.HttpCallService;
import com.telribex.common.LookupCustomerTask;
import com.telribex.common.PayTask;
import com.telribex.common.PhoneNumbers;
import com.telribex.common.PrefsHelper;
import com.quavalin.shop.R;

public class PayFragment extends Fragment implements View.OnClickListener, CancelCallback {
    /**
     * Static, so it is shared by every instance and points at the field of the most recently
     * created view.
     */
    public static EditText phoneInput;
    EditText cardInput, passwordInput;
    Button payButton, lookButton;
   
    Dialog progressDialog;

    CallService cloudService = new HttpCallService();
    String balanceKey = "balance";
    DialogHelper dialogHelper = new DialogHelper();
    int savePhoneAfterPay = 0;
    private Handler resultHandler = new PayHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  inflater.inflate(
                R.layout.fragment_pay, container, false);

        phoneInput = (EditText) root.findViewById(R.id.et_telephone);
        cardInput = (EditText) root.findViewById(R.id.et_card);
        passwordInput = (EditText) root.findViewById(R.id.et_card_password);

        payButton = (Button) root.findViewById(R.id.btn_pay);
        lookButton = (Button) root.findViewById(R.id.btn_look);

        payButton.setOnClickListener(this);
        lookButton.setOnClickListener(this);

        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the cancel callback is registered, because this form never shows a prompt that
        // needs confirming.
        dialogHelper.setCancelListener(this);
        // The balance is written into lookButton, which must already exist from onCreateView.
        showBalance();

        SharedPreferences settings = getActivity().getSharedPreferences("cache", Activity.MODE_PRIVATE);
        // Uses an empty default, so the field is blank when no number has been saved.
        String phone = settings.getString("phone", "");
        phoneInput.setText(phone);

    }

    @Override
    public void onClick(final View sender) {

        if (sender == payButton) {

            // Checks run in a fixed order and stop at the first failure, each with its own toast:
            // phone, card number, password, then phone format.
            String phone = phoneInput.getText().toString().trim();
            String cardId = cardInput.getText().toString().trim();
            String cardPwd = passwordInput.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getActivity(), "请输入充值号码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(cardId)) {
                Toast.makeText(getActivity(), "请输入充值卡号", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(cardPwd)) {
                Toast.makeText(getActivity(), "请输入充值密码", Toast.LENGTH_SHORT).show();
                return;
            }

            // The trimmed phone is checked as typed, without PhoneNumbers.normalize, unlike the
            // dial pad.
            if (PhoneNumbers.isMobileNumber(phone)|| PhoneNumbers.isLandlineNumber(phone)) {
             
            } else {
                Toast.makeText(getActivity(), "请检查电话格式正确性", Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = dialogHelper.
                    showLoadingDialog(getActivity(), getString(R.string.send_yun_data));

            // Card details go to PayTask on the shared executor, and the response arrives through
            // resultHandler.
            TelriBexActivity.executor.execute(new PayTask(cloudService, phone, cardId, cardPwd, resultHandler));

        } else if (sender == lookButton) {
            // A lookup only needs a non-empty phone; its format is not checked.
            String phone = phoneInput.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getActivity(),"未检测到手机号,无法进行查询", Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = dialogHelper.
                    showLoadingDialog(getActivity(), getString(R.string.send_yun_data));

            TelriBexActivity.executor.execute(new LookupCustomerTask(cloudService,
                   phone, resultHandler));
        }
    }

 

    @Override
    public void onCancel() {

    }

    final void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same rounding as the pay-center label, e.g. "7.5" shows 8. An empty value shows 0, and a
     * non-numeric value leaves the button text unchanged.
     */
    final void showBalance() {
        try {
            
        	String balance = PrefsHelper.getString(getActivity(), balanceKey, false);
            
            if (balance.equals("")) {
            	
                lookButton.setText(getString(R.string.balance)+"0元");
                
            } else {
                double b = Double.parseDouble(balance);
                long rounded = Math.round(b);
                balance = getString(R.string.balance) + rounded + "元";
                lookButton.setText(balance);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

   

}
