/*
 * Drives the dialer tab of TelriBexActivity under Robolectric, against the local HTTP server that
 * AppTestSupport starts, with a returning user and a call-log provider faked with two rows. setUp
 * opens tab 1 and waits until the call-log list has an adapter, so each test starts with the
 * dialer showing. Keys are pressed digit by digit through the KEYS table. confirmAndAwait answers
 * the latest confirmation dialog and then waits for the toast that the server's answer produces.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.quavalin.shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {

	/**
	 * Indexed by digit value, so press maps '0' to KEYS[0] and '9' to KEYS[9]; any non-digit
	 * character gives an index outside the array and throws.
	 */
	private static final int[] KEYS = { R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
			R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9 };

	private TelriBexActivity activity;
	private AppTestSupport.DeviceProvider callLog;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.startStubServer();
		AppTestSupport.returningUser("13800138000");
		// Rows give number, type, date, name, numbertype and duration. The second row is 600000 ms
		// newer, so a newest-first list shows it at position 0. Its type 2 is
		// CallLog.Calls.OUTGOING_TYPE, and its dash and space test how a dialled number is
		// cleaned.
		callLog = AppTestSupport.provide(CallLog.AUTHORITY,
				new String[] { "number", "type", "date", "name", "numbertype", "duration" },
				new Object[] { "13900139000", "1", "1700000000000", "张三", "2", "30" },
				new Object[] { "010-1234 5678", "2", "1700000600000", "李四", "1", "60" });
		activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		activity.tabIndicator.findViewById(1).performClick();
		// The call log is read asynchronously, so without this wait a test could find no adapter
		// on the list.
		AppTestSupport.await(() -> activity.dialerFragment.listView.getAdapter() != null);
	}

	private void press(String keys) {
		for (char key : keys.toCharArray()) {
			activity.dialerFragment.getView().findViewById(KEYS[key - '0']).performClick();
		}
	}

	private void confirmAndAwait(final String toast) throws Exception {
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.btn_yes).performClick();
		AppTestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void keypadDialsThroughTheCallbackServer() throws Exception {
		DialerFragment dialer = activity.dialerFragment;
		press("1234");
		// Cancel deletes the last digit: "1234" becomes "123", which the call button rejects with
		// the format-check toast.
		dialer.cancelButton.performClick();
		assertEquals("123", dialer.phoneEdit.getText().toString());
		dialer.callButton.performClick();
		assertEquals("请检查电话格式正确性", ShadowToast.getTextOfLatestToast());

		// Two more deletes leave "1", so pressing "3900139000" builds 13900139000, a valid mobile
		// number that goes to the confirm dialog.
		dialer.cancelButton.performClick();
		dialer.cancelButton.performClick();
		press("3900139000");
		dialer.callButton.performClick();
		TextView prompt = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt);
		assertEquals("确定拨打：13900139000", prompt.getText().toString());
		confirmAndAwait("呼叫成功,正在接受电话转接");
		Intent wait = shadowOf(activity).getNextStartedActivity();
		assertEquals(CallwaitActivity.class.getName(), wait.getComponent().getClassName());

		// The caller is read from the "phone" preference of "cache" at call time, so changing it
		// here makes the next call answer with the first-use toast instead.
		activity.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString("phone", "13600136000").commit();
		dialer.callButton.performClick();
		confirmAndAwait("电话号码初次使用,请联系客服进行充值");
	}

	@Test
	public void callLogListsNewestFirstAndTappingPromptsToCall() throws Exception {
		// Waits for the provider's cursor to be closed, so every row has been read before the
		// count is checked.
		AppTestSupport.await(() -> callLog.lastCursor.isClosed());
		DialerFragment dialer = activity.dialerFragment;
		assertEquals(2, dialer.listView.getAdapter().getCount());
		View row = dialer.listView.getAdapter().getView(0, null, dialer.listView);
		assertEquals("李四", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("呼出", ((TextView) row.findViewById(R.id.num_type)).getText().toString());

		// Tapping row 0 prompts for the same number with its dash and space removed.
		dialer.listView.performItemClick(row, 0, 0);
		TextView prompt = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt);
		assertEquals("确定拨打：01012345678", prompt.getText().toString());
	}
}
