/*
 * Two Robolectric tests of the balance query: one through the pay centre that the main screen's
 * popup menu opens, and one through CheckRestActivity. Both run against the local server with
 * 13900139000 bound. query types a number, taps check and waits for the given toast, which is how
 * failure and missing-number cases are observed.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalin.shop.R;
import com.telribex.common.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

	@Before
	public void boundPhone() throws Exception {
		AppTestSupport.startStubServer();
		AppTestSupport.returningUser("13900139000");
	}

	/**
	 * Polling on the toast text means a toast that is already the latest passes at once, so tests
	 * reset toasts before expecting the same text again.
	 */
	private static void query(View screen, String phone, final String toast) throws Exception {
		((EditText) screen.findViewById(R.id.editText1)).setText(phone);
		screen.findViewById(R.id.check).performClick();
		AppTestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void assertCallsCustomerService(Intent call) {
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Both screens' contact button must start a direct call to this number.
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void payCentreQueriesTheBalanceAndShowsOrHidesItsPage() throws Exception {
		final TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		// Tab views are looked up by their position used as id; the view with id 3 opens the popup
		// menu.
		View more = activity.tabIndicator.findViewById(3);
		more.performClick();
		// The login item opens the pay centre with its web page visible; the check item, further
		// down, opens it with the page hidden.
		activity.popupMenu.getContentView().findViewById(R.id.login).performClick();
		AppTestSupport.await(() -> activity.payCenterFragment.isVisible());
		View screen = activity.payCenterFragment.getView();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.web_page).getVisibility());
		assertEquals("https://shop.example/mobile/user.php?act=login",
				shadowOf((WebView) screen.findViewById(R.id.web_page)).getLastLoadedUrl());
		// The phone bound by returningUser prefills the number field.
		assertEquals("13900139000", ((EditText) screen.findViewById(R.id.editText1)).getText().toString());

		screen.findViewById(R.id.check).performClick();
		final TextView rest = (TextView) screen.findViewById(R.id.rest);
		// The balance 3.20 is stored as it is but shown as 3元; in the other test 12.50 shows as
		// 13元, so the display is rounded to whole yuan.
		AppTestSupport.await(() -> "3元".equals(rest.getText().toString()));
		assertEquals("3.20", PrefsHelper.getString(activity, "balance", false));
		// An empty number gives the prompt toast instead of a request.
		query(screen, "", "未检测到手机号,无法进行查询");
		query(screen, "13500135000", "查询失败");
		// The previous query already left the failure toast as the latest, so reset makes the next
		// assertion prove a new one.
		ShadowToast.reset();
		// A message with what 819 and "0|ok" must be handled as a failed query.
		new PayCenterHandler(activity.payCenterFragment).handleMessage(Message.obtain(null, 819, "0|ok"));
		assertEquals("查询失败", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.contact).performClick();
		assertCallsCustomerService(shadowOf(activity).getNextStartedActivity());
		screen.findViewById(R.id.home).performClick();
		AppTestSupport.await(() -> activity.mainFragment.isVisible());
		// Home returns to the main fragment and selects tab 0 again.
		assertTrue(activity.tabIndicator.findViewById(0).isSelected());

		more.performClick();
		activity.popupMenu.getContentView().findViewById(R.id.check).performClick();
		AppTestSupport.await(() -> activity.payCenterFragment.isVisible());
		// The test reuses screen, so it relies on the pay centre being shown again with the same
		// view.
		assertEquals(View.GONE, screen.findViewById(R.id.web_page).getVisibility());
	}

	@Test
	public void balanceScreenQueriesTheBoundPhone() throws Exception {
		CheckRestActivity activity = Robolectric.buildActivity(CheckRestActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		query(screen, "13500135000", "查询失败");
		((EditText) screen.findViewById(R.id.editText1)).setText("13800138000");
		screen.findViewById(R.id.check).performClick();
		final TextView rest = (TextView) screen.findViewById(R.id.rest);
		AppTestSupport.await(() -> "13元".equals(rest.getText().toString()));
		assertEquals("12.50", PrefsHelper.getString(activity, "balance", false));
		ShadowToast.reset();
		new CheckRestHandler(activity).handleMessage(Message.obtain(null, 819, "0|ok"));
		assertEquals("查询失败", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.contact).performClick();
		assertCallsCustomerService(shadowOf(activity).getNextStartedActivity());
		// Each button is tried on a fresh activity, since a finishing one cannot be checked again.
		for (int id : new int[] { R.id.txt_back, R.id.home, R.id.vp }) {
			CheckRestActivity another = Robolectric.buildActivity(CheckRestActivity.class).setup().get();
			another.findViewById(id).performClick();
			assertTrue(another.isFinishing());
		}
	}
}
