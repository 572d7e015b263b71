/*
 * One end-to-end test of the contacts tab. Thirty provider rows answer the contact query, and the
 * list's first row and its section header are checked. A touch on the alphabet bar must jump to
 * the Z section. Tapping that contact must show a confirmation, request a callback through the
 * local server and open CallwaitActivity. The AsyncQueries shadow is registered for this class
 * through @Config, so the test polls for the adapter.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.AsyncQueryHandler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalin.shop.R;
import com.telribex.widget.QuickAlphabeticBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContactsTest.AsyncQueries.class)
public class ContactsTest {

	/** Robolectric's own shadow answers a query before startQuery returns; a phone answers later, on the main thread. */
	@Implements(AsyncQueryHandler.class)
	public static class AsyncQueries {
	}

	@Test
	public void letterBarJumpsAndTappingAContactCallsBack() throws Exception {
		AppTestSupport.startStubServer();
		AppTestSupport.returningUser("13800138000");
		String[] columns = { "_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup" };
		Object[][] rows = new Object[30][];
		for (int i = 0; i < 30; i++) {
			// Row i gets the number "139-0013-90" + (10 + i), so row 0 would be 139-0013-9010;
			// rows 0, 1 and 29 are overwritten below.
			rows[i] = new Object[] { i, "Bob " + i, "139-0013-90" + (10 + i), "Bob " + i, 100 + i, 0, "b" + i };
		}
		// A sort key that starts with a digit puts this row under "#", first in the list.
		rows[0] = new Object[] { 1, "客服", "10086", "10086", 1, 0, "k" };
		rows[1] = new Object[] { 2, "Alice", "137 0013 7000", "Alice", 2, 0, "a" };
		// This sort key starts with Z, so row 29 is the first and only Z row.
		rows[29] = new Object[] { 3, "张三", "+86 139 0013 9000", "ZHANG 张 SAN 三", 3, 0, "z" };
		final AppTestSupport.DeviceProvider contacts = AppTestSupport.provide(ContactsContract.AUTHORITY, columns, rows);

		final TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		// The view with id 2 is the contacts tab.
		activity.tabIndicator.findViewById(2).performClick();
		AppTestSupport.await(() -> activity.contactFragment.isVisible());
		View root = activity.getWindow().getDecorView();
		final ListView list = (ListView) root.findViewById(R.id.contact_list);
		AppTestSupport.await(() -> list.getAdapter() != null);
		// The app must close the cursor once it has read the rows.
		assertTrue(contacts.lastCursor.isClosed());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("#", ((TextView) first.findViewById(R.id.alpha)).getText().toString());
		assertEquals("客服", ((TextView) first.findViewById(R.id.name)).getText().toString());
		assertEquals("10086", ((TextView) first.findViewById(R.id.number)).getText().toString());

		QuickAlphabeticBar bar = (QuickAlphabeticBar) root.findViewById(R.id.fast_scroller);
		TextView hint = (TextView) root.findViewById(R.id.fast_position);
		// 26.5 / 27 of the height is the middle of the last of 27 equal bands, which the test
		// expects to be Z.
		float zRow = bar.getHeight() * 26.5f / 27;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, zRow, 0));
		AppTestSupport.await(() -> hint.getVisibility() == View.VISIBLE);
		assertEquals("Z", hint.getText().toString());
		// 29 is Z's first position in the adapter's letter map.
		assertEquals(29, list.getSelectedItemPosition());

		list.performItemClick(null, 29, 29);
		TextView prompt = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt);
		// The prompt keeps +86 but drops the spaces of "+86 139 0013 9000".
		assertEquals("确定拨打：+8613900139000", prompt.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		// The callback request goes to the local server; its success toast is awaited before the
		// started activity is checked.
		AppTestSupport.await(() -> "呼叫成功,正在接受电话转接".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(CallwaitActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
