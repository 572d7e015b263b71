/*
 * Turns a tap on a call-log row into dialerFragment.dialedNumber and cleans it up. If PhoneNumbers
 * accepts it, dialogHelper asks for confirmation. The fragment is reached through the handler that
 * created this listener.
 */
package com.quavalin.telribex;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telribex.common.PhoneNumbers;
import com.quavalin.shop.R;

/**
 * 类描述:手机拨号器呼叫记录的listView的ItemClick事件监听器
 */
class DialerItemClickListener implements AdapterView.OnItemClickListener {
	private final CallLogListHandler callLogListHandler;

	DialerItemClickListener(CallLogListHandler callLogListHandler) {
		this.callLogListHandler = callLogListHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int selectedItemPosition, long id) {
		// Positions are counted from the end of recordList. With 5 records, position 0 reads index
		// 4 and position 4 reads index 0.
		callLogListHandler.dialerFragment.dialedNumber = callLogListHandler.dialerFragment.recordList.get(callLogListHandler.dialerFragment.recordList.size()-(1+selectedItemPosition)).getPhone();
		// 过滤输入的拨叫号码
		if (TextUtils.isEmpty(callLogListHandler.dialerFragment.dialedNumber)) {
			Toast.makeText(callLogListHandler.dialerFragment.getActivity(),"号码为空或不能识别", Toast.LENGTH_SHORT).show();
		} else {
			// Spaces, '-' and '+' are removed, so "+1 23-45" becomes "12345". The checks below
			// test the normalize() result, while the prompt shows the stripped text.
			callLogListHandler.dialerFragment.dialedNumber = callLogListHandler.dialerFragment.dialedNumber.trim().replace(" ", "").replace("-", "").replace("+", "");
			if (PhoneNumbers.isMobileNumber(PhoneNumbers.normalize(callLogListHandler.dialerFragment.dialedNumber))|| PhoneNumbers.isLandlineNumber(PhoneNumbers.normalize(callLogListHandler.dialerFragment.dialedNumber))) {
				callLogListHandler.dialerFragment.dialogHelper.showPromptDialog(callLogListHandler.dialerFragment.getActivity(), null, callLogListHandler.dialerFragment.getString(R.string.call_phone) + callLogListHandler.dialerFragment.dialedNumber);
			} else {
				Toast.makeText(callLogListHandler.dialerFragment.getActivity(),"请检查电话格式正确性", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
