/*
 * Unit checks of rules used across the app: PhoneNumbers' mobile and landline tests and its
 * country-code removal, and UpdateUtils' version comparison. They also cover the contact list's
 * letter headers, with the QuickAlphabeticBar that scrolls the list to them. The last test checks
 * the toasts that the dialer and pay-centre handlers show for failing answers. Its fragments are
 * attached through AppTestSupport.hosted, so their handlers have a context for toasts.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalin.shop.R;
import com.quavalin.telribex.update.UpdateUtils;
import com.telribex.adapter.ContactAdapter;
import com.telribex.common.PhoneNumbers;
import com.telribex.model.Contact;
import com.telribex.widget.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void phoneNumberChecks() {
		// Mobile numbers are exactly 11 digits with a leading 1. A second digit of 3 or 9 passes
		// and 2 fails, and lengths 10 and 12 or a letter fail.
		assertTrue(PhoneNumbers.isMobileNumber("13800138000"));
		assertTrue(PhoneNumbers.isMobileNumber("19912345678"));
		assertFalse(PhoneNumbers.isMobileNumber("12800138000"));
		assertFalse(PhoneNumbers.isMobileNumber("1380013800"));
		assertFalse(PhoneNumbers.isMobileNumber("138001380001"));
		assertFalse(PhoneNumbers.isMobileNumber("1380013800a"));

		// Landlines start with 0 followed by a non-zero digit. "010" takes 8 more digits, so 10
		// and 12 digits fail. "0755" takes 7 or 8 more, so both 11 and 12 digits pass.
		assertTrue(PhoneNumbers.isLandlineNumber("01012345678"));
		assertTrue(PhoneNumbers.isLandlineNumber("02112345678"));
		assertTrue(PhoneNumbers.isLandlineNumber("07551234567"));
		assertTrue(PhoneNumbers.isLandlineNumber("075512345678"));
		assertFalse(PhoneNumbers.isLandlineNumber("13800138000"));
		assertFalse(PhoneNumbers.isLandlineNumber("00112345678"));
		assertFalse(PhoneNumbers.isLandlineNumber("0101234567"));
		assertFalse(PhoneNumbers.isLandlineNumber("010123456789"));
		assertFalse(PhoneNumbers.isLandlineNumber("12345678"));
	}

	@Test
	public void normalizeTakesTheCountryCodeOff() {
		// Leading "+86", "0086" or "86" is removed and surrounding spaces are trimmed. "86123456"
		// and "10086" stay as they are.
		assertEquals("13800138000", PhoneNumbers.normalize("+8613800138000"));
		assertEquals("13800138000", PhoneNumbers.normalize("008613800138000"));
		assertEquals("13800138000", PhoneNumbers.normalize("8613800138000"));
		assertEquals("01012345678", PhoneNumbers.normalize("+8601012345678"));
		assertEquals("13800138000", PhoneNumbers.normalize(" 13800138000 "));
		assertEquals("86123456", PhoneNumbers.normalize("86123456"));
		assertEquals("10086", PhoneNumbers.normalize("10086"));
	}

	@Test
	public void versionIsNewerWhenTheFirstDifferentPartIsGreaterOrItAddsAPart() {
		// Parts compare as numbers, so "1.10" beats "1.9". An extra trailing part counts as newer.
		// A null or non-numeric latest version is never newer.
		assertTrue(UpdateUtils.isVersionNewer("1.0", "1.1"));
		assertTrue(UpdateUtils.isVersionNewer("1.9", "1.10"));
		assertTrue(UpdateUtils.isVersionNewer("1.9", "2.0"));
		assertTrue(UpdateUtils.isVersionNewer("1.0", "1.0.1"));
		assertFalse(UpdateUtils.isVersionNewer("1.0.1", "1.0"));
		assertFalse(UpdateUtils.isVersionNewer("1.0", "1.0"));
		assertFalse(UpdateUtils.isVersionNewer("1.2", "1.1"));
		assertFalse(UpdateUtils.isVersionNewer("1.0", null));
		assertFalse(UpdateUtils.isVersionNewer("1.0", "1.x"));
	}

	private static Contact contact(String sortKey) {
		Contact contact = new Contact();
		// Name and sort key are set to the same string, so the header letter comes from the key.
		contact.setName(sortKey);
		contact.setSortKey(sortKey);
		return contact;
	}

	@Test
	public void letterMapPointsEachLetterAtItsFirstContact() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.contact_list_view);
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		QuickAlphabeticBar bar = (QuickAlphabeticBar) activity.findViewById(R.id.fast_scroller);
		TextView hint = (TextView) activity.findViewById(R.id.fast_position);
		List<Contact> contacts = new ArrayList<Contact>();
		// Given already sorted. Keys that start with a digit or a Chinese character fall under
		// '#'.
		for (String key : new String[] { "10086", "alice", "Amy", "bob", "张三", "Zoe" }) {
			contacts.add(contact(key));
		}
		ContactAdapter adapter = new ContactAdapter(activity, contacts, bar);
		list.setAdapter(adapter);
		bar.initHintView(activity);
		bar.setListView(list);
		// 270 px over 27 sections ('#' plus 26 letters) gives 10 px each, so a touch at y = n*10+5
		// hits the middle of section n.
		bar.setTotalHeight(270);

		String[] letters = { "#", "A", "A", "B", "#", "Z" };
		// A header shows only when a row's letter differs from the row before. "Amy" shares A with
		// "alice" and gets none. Row 4 gets a second '#' header because "bob" lies between.
		boolean[] headers = { true, true, false, true, true, true };
		for (int i = 0; i < letters.length; i++) {
			TextView alpha = (TextView) adapter.getView(i, null, list).findViewById(R.id.alpha);
			assertEquals(letters[i], alpha.getText().toString());
			assertEquals(headers[i] ? View.VISIBLE : View.GONE, alpha.getVisibility());
		}

		// Pairs of {section, expected selection}: B selects row 3, '#' row 0, Z row 5 and A row 1.
		// C has no contact, so the list stays on row 1 and the hint keeps "A".
		int[][] touches = { { 2, 3 }, { 0, 0 }, { 26, 5 }, { 1, 1 }, { 3, 1 } };
		for (int[] touch : touches) {
			long now = SystemClock.uptimeMillis();
			bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, touch[0] * 10 + 5, 0));
			assertEquals(touch[1], list.getSelectedItemPosition());
		}
		assertEquals("A", hint.getText().toString());
	}

	@Test
	public void callbackAndBalanceAnswersThatFailShowTheirToasts() {
		DialerFragment dialer = AppTestSupport.hosted(new DialerFragment());
		DialerFragmentHandler callHandler = new DialerFragmentHandler(dialer);
		// A non-zero status and an answer without a status both give the call-failure toast; an
		// empty message with what 546 gives the network-error toast in both handlers.
		callHandler.handleMessage(Message.obtain(callHandler, 273, "-1|busy"));
		assertEquals("呼叫失败", ShadowToast.getTextOfLatestToast());
		callHandler.handleMessage(Message.obtain(callHandler, 273, "error"));
		assertEquals("呼叫失败", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		callHandler.handleMessage(Message.obtain(callHandler, 546));
		assertEquals("网络出现错误,请稍后再试", ShadowToast.getTextOfLatestToast());

		PayCenterFragment payCenter = AppTestSupport.hosted(new PayCenterFragment());
		PayCenterHandler balanceHandler = new PayCenterHandler(payCenter);
		balanceHandler.handleMessage(Message.obtain(balanceHandler, 546));
		assertEquals("网络出现错误,请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
