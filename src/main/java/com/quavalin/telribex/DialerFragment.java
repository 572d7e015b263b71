/*
 * Dial pad screen that builds a number from button taps, checks it, asks for confirmation and then
 * submits a callback request pairing the user's stored number with the dialed one. onCreateView
 * wires every key to onClick and starts a background call-log load. onActivityCreated registers
 * this fragment as the dialog's cancel and confirm listener, so the prompt shown by the call
 * button lands in onConfirm or onCancel. The dialed number waits in dialedNumber between the tap
 * and the confirmation. The request runs on the activity's shared executor, with results posted to
 * resultHandler and the loading dialog closable through dismissDialog.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.telribex.common.CallService;
import com.telribex.common.DialogHelper;
import com.telribex.common.DialogHelper.CancelCallback;
import com.telribex.common.DialogHelper.ConfirmCallback;
import com.telribex.common.HttpCallService;
import com.telribex.common.PhoneNumbers;
import com.telribex.common.SendCallbackTask;
import com.telribex.model.CallRecord;
import com.quavalin.shop.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment for dialing
 *
 */
public class DialerFragment extends Fragment implements View.OnClickListener,CancelCallback, ConfirmCallback {

    public View keypadView;
    EditText phoneEdit;
    Button button1, button2, button3, button4, button5, button6, button7,
            button8, button9, button0, button10, button11, cancelButton,
            callButton;

    /**
     * Service handed to SendCallbackTask in onConfirm; each fragment instance creates its own.
     */
    CallService phoneService = new HttpCallService();
    DialogHelper dialogHelper = new DialogHelper();
    List<CallRecord> recordList = new ArrayList<CallRecord>();

    ListView listView;
    String selectedPhone;
    String lastPhone, lastName;
    Date lastDialDate;
    int scrollState;

    /**
     * Receives the outcome of SendCallbackTask and is constructed with a reference to this
     * fragment.
     */
    private Handler resultHandler = new DialerFragmentHandler(this);
    /**
     * Set by the call button and read again in onConfirm, which runs later from the dialog, so the
     * value must survive between the two.
     */
    String dialedNumber = null;
    String phoneNumber = null;
    Handler callHandler = new CallLogListHandler(this);
    /**
     * Loading dialog opened in onConfirm; kept here so dismissDialog can close it.
     */
    Dialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialer_plate, container, false);
        keypadView = root.findViewById(R.id.lay_dialer);
        
        phoneEdit = (EditText) root.findViewById(R.id.et_dialer);
        // TYPE_NULL keeps the soft keyboard from opening, so digits enter only through the keypad
        // buttons below.
        phoneEdit.setInputType(InputType.TYPE_NULL);
        
        cancelButton = (Button) root.findViewById(R.id.btnCancel);
        button1 = (Button) root.findViewById(R.id.btn_1);
        button2 = (Button) root.findViewById(R.id.btn_2);
        button3 = (Button) root.findViewById(R.id.btn_3);
        button4 = (Button) root.findViewById(R.id.btn_4);
        button5 = (Button) root.findViewById(R.id.btn_5);
        button6 = (Button) root.findViewById(R.id.btn_6);
        button7 = (Button) root.findViewById(R.id.btn_7);
        button8 = (Button) root.findViewById(R.id.btn_8);
        button9 = (Button) root.findViewById(R.id.btn_9);
        button0 = (Button) root.findViewById(R.id.btn_0);
        button10 = (Button) root.findViewById(R.id.btn_10);
        button11 = (Button) root.findViewById(R.id.btn_11);
        callButton = (Button) root.findViewById(R.id.btn_call);

        listView = (ListView) root.findViewById(R.id.list);
        listView.setOnScrollListener(new DialerScrollListener(this));
        

        cancelButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);

        callButton.setOnClickListener(this);
        
        // Runs on every view creation, so recreating the view loads the log again.
        loadCallLog();

        return root;
    }


    private void loadCallLog() {
        // A plain thread keeps CallLogLoader's work off the UI thread; nothing here joins or
        // cancels it.
        Thread loader = new Thread(new CallLogLoader(this));
        loader.start();

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here, after onCreateView, so both callbacks are in place before the user can
        // tap the call button.
        dialogHelper.setCancelListener(this);
        dialogHelper.setConfirmListener(this);
    }

    @Override
    public void onClick(final View sender) {

        if (sender != phoneEdit) {
            if(sender == cancelButton) {
                deleteLastDigit();

            } else if (sender == callButton) {

                dialedNumber = phoneEdit.getText().toString().trim();

                // An empty field makes the call button do nothing, with no toast.
                if (TextUtils.isEmpty(dialedNumber)) {
                    return;
                }

                // Spaces and dashes are stripped before validation, e.g. "138 0013-8000" becomes
                // "13800138000"; the result is then normalized and accepted as either a mobile or
                // a landline number.
                dialedNumber = dialedNumber.trim().replace(" ", "").replace("-", "");
                if (PhoneNumbers.isMobileNumber(PhoneNumbers.normalize(dialedNumber))
                        ||  PhoneNumbers.isLandlineNumber(PhoneNumbers.normalize(dialedNumber))) {
                    // Only a number that passes reaches the prompt; confirming it leads to
                    // onConfirm, which reads dialedNumber again.
                    dialogHelper.showPromptDialog(getActivity(), null, getString(R.string.call_phone)+dialedNumber);
                } else {
                    // An invalid number only gets a toast, and no dialog opens.
                    Toast.makeText(getActivity(), "请检查电话格式正确性", Toast.LENGTH_SHORT).show();
                }

            } else {

                // Any other registered button acts as a key: its own label is appended to the
                // field, so button10 and button11 add whatever text they show.
                String text = ((Button) sender).getText().toString();

                if (text != null && !text.equals("")) {
                    Editable editable = phoneEdit.getText();
                    int len = editable.length();
                    // Both branches append, since at length 0 the end and the start are the same
                    // position.
                    if (len > 0)
                        editable.insert(len, text);
                    else
                        editable.insert(0, text);
                }
            }
        }

    }

    private void deleteLastDigit() {
        // Deletes the character before the cursor, not necessarily the last one; a cursor at 0 or
        // no cursor (-1) leaves the text unchanged.
        int position = phoneEdit.getSelectionStart();
        if (position > 0) {
            Editable editable = phoneEdit.getText();
            editable.delete(position-1, position);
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
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The caller's own number comes from the private "cache" preferences under "phone", the
        // same store the pay screens read.
        SharedPreferences settings = getActivity().getSharedPreferences("cache", Activity.MODE_PRIVATE);
        phoneNumber = settings.getString("phone", "");

        // With no stored number the confirmation ends here: no dialog and no request.
        if(phoneNumber.equals("") || phoneNumber == null){

        } else{
            progressDialog = dialogHelper.
                    showLoadingDialog(getActivity(), getString(R.string.send_yun_data));

            System.out.println("呼叫电话："+phoneNumber+"     被呼叫方："+PhoneNumbers.normalize(dialedNumber));
            // Both numbers go to SendCallbackTask on the activity's shared executor, keeping the
            // network call off the UI thread; dialedNumber is normalized again here because only
            // the stripped form was stored.
            TelriBexActivity.executor.execute(new SendCallbackTask(phoneService,
                    phoneNumber, PhoneNumbers.normalize(dialedNumber), resultHandler));
        }

    }

}
