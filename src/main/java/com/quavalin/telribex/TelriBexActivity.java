/*
 * Main screen hosting a bottom tab bar. The first three tabs swap fragments in one container, and
 * the fourth toggles a popup menu that leads to the pay, pay-center and VIP screens. Each fragment
 * is created once, on first use, and afterwards only hidden and shown, so its state survives tab
 * switches. On first launch the screen opens registration, and later launches prompt to bind a
 * phone if none is stored. It also owns the static thread pool that other screens use for network
 * tasks, and it routes back presses to the main and VIP fragments first.
 */
package com.quavalin.telribex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.quavalin.shop.FeatureFlags;
import com.telribex.common.CallService;
import com.telribex.widget.BottomTabPageIndicator;
import com.quavalin.shop.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TelriBexActivity extends Activity implements
		CallService, BottomTabPageIndicator.TabListener, MainFragment.MainBackHandler,
		VipCenterFragment.VipBackHandler, View.OnClickListener {

	private MainFragment selectedMainFragment;
	private VipCenterFragment vipCenterFragment;
	PopupWindow popupMenu;
	/**
	 * Shared by the whole process, with three worker threads. ContactFragment and
	 * CheckRestActivity submit their tasks here.
	 */
	public static ExecutorService executor = Executors.newFixedThreadPool(3);
	public BottomTabPageIndicator tabIndicator;
	MainFragment mainFragment;
	DialerFragment dialerFragment;
	ContactFragment contactFragment;
	PayCenterFragment payCenterFragment;
	PayFragment payFragment;
	int tabClickCount = 0;
	boolean popupShowing = false;
	FragmentManager fragmentManager = getFragmentManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cloud_phone);
		tabIndicator = (BottomTabPageIndicator) findViewById(R.id.bottomTabPageIndicator);
		tabIndicator.setListener(TelriBexActivity.this);
		showTab(0);
		SharedPreferences sp = getSharedPreferences("cache", MODE_PRIVATE);
		// The flag defaults to true, so a device with no stored value is treated as a first use.
		boolean isFirst = sp.getBoolean("isFirstUse", true);
		if (isFirst) {
			startActivity(new Intent(TelriBexActivity.this,
					RegisterActivity.class));
		} else {
			// 判断是否绑定过手机号，未绑定则显示绑定提示
			String phone = sp.getString("phone", null);
			if (TextUtils.isEmpty(phone)) {
				showBindPhoneDialog();
			}
		}
	}

	private void showBindPhoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("手机号绑定提示").setMessage("绑定手机号才能正常使用拨打电话功能哦");
		builder.setPositiveButton("现在绑定", new TelriBexDialogListener(
					this)).setNegativeButton("知道了",	null);
		builder.create().show();
	}

	@Override
	public void onTabSelected(int position) {
		showTab(position);
	}

	/**
	 * Tabs 0 to 2 hide every fragment in the same transaction before adding or showing the chosen
	 * one, so only one fragment is visible.
	 */
	public void showTab(int position) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (position) {
		case 0:
			hideAllFragments(transaction);
			if (mainFragment == null) {
				mainFragment = new MainFragment();
				transaction.add(R.id.container, mainFragment);
			} else {
				transaction.show(mainFragment);
			}
			transaction.commit();
			break;
		case 1:
			hideAllFragments(transaction);
			if (dialerFragment == null) {
				dialerFragment = new DialerFragment();
				transaction.add(R.id.container, dialerFragment);
			} else {
				transaction.show(dialerFragment);
				// Selecting the dialer tab again once it exists flips its keypad between shown and
				// gone.
				if (dialerFragment.keypadView.isShown()) {
					dialerFragment.keypadView.setVisibility(View.GONE);
				}else {
					dialerFragment.keypadView.setVisibility(View.VISIBLE);
				}
			}
		
			transaction.commit();
			break;
		case 2:
			hideAllFragments(transaction);
			if (contactFragment == null) {
				contactFragment = new ContactFragment();
				transaction.add(R.id.container, contactFragment);
			} else {
				transaction.show(contactFragment);
			}
			transaction.commit();
			break;
		// Tab 3 switches no fragment. popupShowing decides whether this tap dismisses the popup
		// menu or opens it.
		case 3:
	         tabClickCount++;
	         if (popupShowing) {
				popupShowing = false;
				popupMenu.dismiss();
			}else {
				popupShowing = true;
				showPopupMenu(getApplicationContext(), tabIndicator);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * All six fragment fields are covered here. Any new fragment field must be added too, or it
	 * stays visible under the next tab.
	 */
	void hideAllFragments(FragmentTransaction transaction) {
		if (mainFragment != null) {
			transaction.hide(mainFragment);
		}
		if (dialerFragment != null) {
			transaction.hide(dialerFragment);
		}
		if (contactFragment != null) {
			transaction.hide(contactFragment);
		}
		if (payCenterFragment != null) {
			transaction.hide(payCenterFragment);
		}
		if (payFragment != null) {
			transaction.hide(payFragment);
		}
		if (vipCenterFragment != null) {
			transaction.hide(vipCenterFragment);
		}

	}

	// 弹出菜单的充值卡充值和VIP会员，以及充值中心的VIP按钮
	@Override
	public void onClick(View v) {
		// Popup clicks always dismiss the menu and hide every fragment. An id other than btn_pay
		// or vp commits only the hides.
		popupMenu.dismiss();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction);
		switch (v.getId()) {
		case R.id.btn_pay:
			if (payFragment == null) {
				payFragment = new PayFragment();
				transaction.add(R.id.container, payFragment);
			} else {
				transaction.show(payFragment);
			}
			break;
		case R.id.vp:
			if (vipCenterFragment == null) {
				vipCenterFragment = new VipCenterFragment();
				transaction.add(R.id.container, vipCenterFragment);
			} else {
				transaction.show(vipCenterFragment);
			}
			break;
		}
		transaction.commit();
	}

	/**
	 * These CallService methods return null and ignore their arguments. The network calls in other
	 * screens go through HttpCallService.
	 */
	@Override
	public String lookupCustomer(String localNumber, Handler handler) {
		return null;
	}

	@Override
	public String payCard(String localNumber, String cardNo, String cardPass,
			Handler handler) {
		return null;
	}

	@Override
	public String sendCallback(String localNumber, String remoteNumber,
			Handler handler) {
		return null;
	}


	/**
	 * The main and VIP fragments register themselves here so that onBackPressed can ask them
	 * first.
	 */
	@Override
	public void onFragmentAttached(MainFragment fragment) {
		selectedMainFragment = fragment;
	}

	/**
	 * Back goes to the main fragment first, then to the VIP fragment, and only leaves when neither
	 * returns true from handleBack.
	 */
	@Override
	public void onBackPressed() {
		if (this.selectedMainFragment == null
				|| !this.selectedMainFragment.handleBack()) {
			if (this.vipCenterFragment == null
					|| !this.vipCenterFragment.handleBack()) {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onFragmentAttached(VipCenterFragment fragment) {
		vipCenterFragment = fragment;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
    /**
     * The popup is built and wired only once, and later calls show the same window.
     */
    private void showPopupMenu(Context context, View anchor) {

		if (popupMenu == null) {
		  popupMenu = new PopupWindow();
		View layout = View.inflate(context, R.layout.pop_menu, null);
		layout.findViewById(R.id.login).setOnClickListener(new ShowPayCenterListener(this));
		layout.findViewById(R.id.check).setOnClickListener(new ShowPayCenterCheckListener(this));
		layout.findViewById(R.id.btn_pay).setOnClickListener(this);
		// With the flag off, the VIP entry is hidden and gets no listener.
		if (FeatureFlags.ENABLE_VIP_MENU_ITEM) {
			layout.findViewById(R.id.vp).setOnClickListener(this);
		} else {
			layout.findViewById(R.id.vp).setVisibility(View.GONE);
		}
		popupMenu.setContentView(layout);
		popupMenu.setWidth(LayoutParams.WRAP_CONTENT);
		popupMenu.setHeight(LayoutParams.WRAP_CONTENT);
		popupMenu.setFocusable(true);
		popupMenu.setOutsideTouchable(true);
		// A non-null background lets outside touches and the back key dismiss the popup on older
		// Android versions.
		popupMenu.setBackgroundDrawable(new BitmapDrawable());
		popupMenu.setOnDismissListener(new PopupDismissListener(this));
		
		// Bottom-right placement with a y offset equal to the anchor's height lifts the popup
		// above the tab bar.
		popupMenu.showAtLocation(anchor, Gravity.BOTTOM|Gravity.RIGHT, 0, anchor.getHeight()); 
		}else {
			popupMenu.showAtLocation(anchor, Gravity.BOTTOM|Gravity.RIGHT, 0, anchor.getHeight());
		}

	}
    
}
