/*
 * Recharges a prepaid card through PayFragment against the local server, reaching the fragment
 * through the pay button of the popup menu. The pay helper fills the three inputs, clears old
 * toasts, presses pay and waits for a new toast. Each call therefore returns the toast that one
 * press produced, whether it came from a local check or from the server's answer. The test then
 * checks the balance lookup and a failing answer fed directly to PayHandler. Last, it checks that
 * reopening the page reuses the same fragment.
 */
package com.quavalin.telribex;

import static org.junit.Assert.assertEquals;


import android.os.Message;
import android.view.View;

import com.quavalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

	private static String pay(PayFragment pay, String phone, String card, String password) throws Exception {
		// phoneInput is static on PayFragment, unlike the other inputs, so it is set through the
		// class.
		PayFragment.phoneInput.setText(phone);
		pay.cardInput.setText(card);
		pay.passwordInput.setText(password);
		// Without this reset, the await would succeed at once on the previous press's toast.
		ShadowToast.reset();
		pay.payButton.performClick();
		AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void rechargesWithAPrepaidCard() throws Exception {
		AppTestSupport.startStubServer();
		AppTestSupport.returningUser("13700137000");
		final TelriBexActivity activity = Robolectric.buildActivity(TelriBexActivity.class).setup().get();
		View more = activity.tabIndicator.findViewById(3);
		more.performClick();
		activity.popupMenu.getContentView().findViewById(R.id.btn_pay).performClick();
		AppTestSupport.await(() -> activity.payFragment != null && activity.payFragment.isVisible());
		final PayFragment pay = activity.payFragment;
		assertEquals("13700137000", PayFragment.phoneInput.getText().toString());
		assertEquals("最新余额为0元", pay.lookButton.getText().toString());
		// An empty phone, card or password is each rejected before anything is sent; a 10-digit
		// number then fails the format check.
		assertEquals("请输入充值号码", pay(pay, "", "20240001", "111111"));
		assertEquals("请输入充值卡号", pay(pay, "13700137000", "", "111111"));
		assertEquals("请输入充值密码", pay(pay, "13700137000", "20240001", ""));
		assertEquals("请检查电话格式正确性", pay(pay, "1370013700", "20240001", "111111"));

		assertEquals("充值成功", pay(pay, "13700137000", "20240001", "111111"));
		// After a successful recharge, lookButton shows the new balance taken from the server's
		// answer.
		assertEquals("最新余额为50元", pay.lookButton.getText().toString());
		// A used card and a wrong password give their own toasts; an unknown card number gives the
		// generic check-your-card toast.
		assertEquals("充值卡已使用", pay(pay, "13700137000", "20240002", "222222"));
		assertEquals("电话卡密码错误", pay(pay, "13700137000", "20240003", "000000"));
		assertEquals("请验证充值卡号以及充值密码正确性", pay(pay, "13700137000", "99999999", "1"));

		PayFragment.phoneInput.setText("13800138000");
		pay.lookButton.performClick();
		AppTestSupport.await(() -> "最新余额为13元".equals(pay.lookButton.getText().toString()));
		ShadowToast.reset();
		// An answer with status 0 but nothing after "ok" still gives the lookup-failure toast.
		new PayHandler(pay).handleMessage(Message.obtain(null, 819, "0|ok"));
		assertEquals("查询失败", ShadowToast.getTextOfLatestToast());

		activity.tabIndicator.findViewById(1).performClick();
		AppTestSupport.await(() -> pay.isHidden());
		more.performClick();
		activity.popupMenu.getContentView().findViewById(R.id.btn_pay).performClick();
		AppTestSupport.await(() -> pay.isVisible());
		// Reopening the pay page shows the same hidden instance rather than creating a new
		// fragment.
		assertEquals(pay, activity.payFragment);
	}
}
