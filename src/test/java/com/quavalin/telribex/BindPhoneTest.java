/*
 * Tests BangdingActivity's bind button. bind types a number, clicks and returns the latest toast,
 * so each call's outcome is read from the toast text. Blank and too-short numbers are rejected and
 * the screen stays open. An eleven-digit mobile number or a fixed-line number is saved under
 * "phone" in the "cache" preferences, and the screen closes.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

	private static String bind(BangdingActivity activity, String phone) {
		activity.phoneEdit.setText(phone);
		activity.bindButton.performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void bindsAnElevenDigitNumberAndClosesTheScreen() {
		BangdingActivity activity = Robolectric.buildActivity(BangdingActivity.class).setup().get();
		// Two spaces count as empty, so the input is trimmed before it is checked.
		assertEquals("手机号不能为空...", bind(activity, "  "));
		assertEquals("手机号格式不对...", bind(activity, "1380013800"));
		assertFalse(activity.isFinishing());
		// The saved value has the surrounding spaces removed.
		assertEquals("绑定成功...", bind(activity, " 13800138000 "));
		assertTrue(activity.isFinishing());
		assertEquals("13800138000",
				activity.getSharedPreferences("cache", Context.MODE_PRIVATE).getString("phone", null));
	}

	@Test
	public void bindsAFixedLineNumber() {
		BangdingActivity activity = Robolectric.buildActivity(BangdingActivity.class).setup().get();
		// 01012345678 is the area code 010 plus eight digits.
		assertEquals("绑定成功...", bind(activity, "01012345678"));
		assertEquals("01012345678",
				activity.getSharedPreferences("cache", Context.MODE_PRIVATE).getString("phone", null));
	}
}
