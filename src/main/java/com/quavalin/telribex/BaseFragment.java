/*
 * Abstract fragment base that gives subclasses a reusable loading dialog, short toasts, a reader
 * for the "cache" preferences and a custom action bar title layout. Once the host activity is
 * created, initViews installs the custom view in the host's action bar and then looks up its
 * buttons and title so that the getters and setters can use them. Hide and show transactions are
 * turned into onVisible and onInvisible calls, which subclasses must implement.
 */
package com.quavalin.telribex;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.telribex.progress.LoadingDialog;
import com.telribex.widget.AlphaButton;
import com.telribex.widget.AlphaImageButton;
import com.quavalin.shop.R;

public abstract  class BaseFragment extends Fragment {
	
	protected Context context;
	/**
	 * Created lazily by showProgress and dropped by dismissProgress, so each show after a dismiss
	 * builds a new dialog.
	 */
	private  LoadingDialog progressDialog=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void showProgress() {
		if (progressDialog == null)
			progressDialog = LoadingDialog.createLoading(getActivity());
		// A dialog already on screen is dismissed first, so repeated calls leave exactly one
		// dialog visible.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog.show();
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}


	public void showToast(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Called only when a transaction hides or shows this fragment, not when it is first added, so
	 * onVisible does not fire for the initial display.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden==false) {
			onVisible();
		}else {
			onInvisible();
		}
	}
	
	/**
	 * 当前Fragment可见
	 */
	protected abstract void onVisible();
	
	/**
	 * 当前Fragment不可见
	 */
	protected abstract void onInvisible();
	
	/** 取得一个保存于手机本地的String数据 */
	public String getCacheString(String key) {
		// Returns null when the key has never been stored.
		return getActivity().getSharedPreferences("cache",
				Context.MODE_PRIVATE).getString(key, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here because the action bar belongs to the host activity, which is only sure to
		// exist at this point.
		initViews();
	}
	
	
	public void initViews() {
		setupActionBar();
		findViews();

	}

	//*********** 顶部ActionBar **************//
	private View actionBarCustomView;
	private ActionBar actionBar;
	private AlphaImageButton leftImageButton;
	private AlphaImageButton rightImageButton;
	private AlphaButton rightButton;
	private AlphaButton alertButton;
	private TextView titleView;

	/**
	 * Requires the host to be a SherlockFragmentActivity, and any other host fails the cast. The
	 * custom view is set first and then read back through getCustomView, and findViews relies on
	 * that result.
	 */
	private void setupActionBar() {
		View cv = getActivity().getLayoutInflater().inflate(R.layout.actionbar_title, null);
		((SherlockFragmentActivity)getActivity()).getSupportActionBar().setCustomView(cv);
		actionBar = ((SherlockFragmentActivity)getActivity()).getSupportActionBar();

		actionBarCustomView = actionBar.getCustomView();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		((SherlockFragmentActivity)getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
	}
	
	public void findViews() {

		alertButton = (AlphaButton)actionBarCustomView.findViewById(R.id.btn_alert);
		rightButton = (AlphaButton)actionBarCustomView.findViewById(R.id.btn_right);
		rightImageButton = (AlphaImageButton)actionBarCustomView.findViewById(R.id.imgbtn_right);
		leftImageButton = (AlphaImageButton)actionBarCustomView.findViewById(R.id.imgbtn_menu);
		titleView = (TextView)actionBarCustomView.findViewById(R.id.txt_title);

	}

	/**
	 * These getters return null until onActivityCreated has run findViews.
	 */
	public ImageButton getRightImageButton() {
		return rightImageButton;
	}
	public Button getRightButton() {
		return rightButton;
	}
	public Button getAlertButton() {
		return alertButton;
	}
	public ImageButton getMenuButton() {
		return leftImageButton;
	}

	public void setTitleText(int resId) {
		titleView.setText(resId);
	}
	
	public void setRightButtonVisible(boolean visible){
		if(visible){
			rightImageButton.setVisibility(View.VISIBLE);
		}else{
			rightImageButton.setVisibility(View.GONE);
		}
	}
	
	public void setRightButtonBackground(int resId){
		Drawable drawable = getActivity().getResources().getDrawable(resId);  
		// Sizes the drawable to its minimum width and height before it becomes the button
		// background.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		rightImageButton.setBackgroundDrawable(drawable); 
	}
	

	

}
