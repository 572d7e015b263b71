/*
 * Contact list tab that loads phone numbers from the contacts provider in the background, keeps
 * one entry per contact and binds them to a list with an alphabetic scroll bar. Tapping a row
 * cleans the number and, if it looks like a mobile or landline number, shows a prompt through
 * DialogHelper, whose confirm and cancel come back to this fragment. On confirm, the number saved
 * in the "cache" preferences and the chosen number are passed to a SendCallbackTask on the shared
 * executor together with this fragment's handler.
 */
package com.quavalin.telribex;

import android.app.Dialog;
import android.app.Fragment;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.telribex.adapter.ContactAdapter;
import com.telribex.common.CallService;
import com.telribex.common.DialogHelper;
import com.telribex.common.HttpCallService;
import com.telribex.common.PhoneNumbers;
import com.telribex.common.SendCallbackTask;
import com.telribex.model.Contact;
import com.telribex.widget.QuickAlphabeticBar;
import com.quavalin.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactFragment extends Fragment implements
		OnItemClickListener, DialogHelper.CancelCallback,
		DialogHelper.ConfirmCallback {

	private ListView listView;
	private QuickAlphabeticBar alphabeticBar;
	private AsyncQueryHandler queryHandler;
	private List<Contact> contacts;
	/**
	 * Keyed by contact id. It only serves to skip further phone rows of a contact that has already
	 * been added.
	 */
	private Map<Integer, Contact> contactMap = null;
	private ContactAdapter adapter;
	
	Contact selectedContact;
	CallService service = new HttpCallService();
	DialogHelper helper = new DialogHelper();
	Dialog progressDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.contact_list_view, container,
				false);
		listView = (ListView)rootView.findViewById(R.id.contact_list);
		listView.setOnItemClickListener(this);
		alphabeticBar = (QuickAlphabeticBar) rootView
				.findViewById(R.id.fast_scroller);
		queryHandler = new ContactQueryHandler(getActivity()
				.getContentResolver());
		queryContacts();

		return rootView;
	}

	private void queryContacts(){
		Uri uri = Phone.CONTENT_URI;
		// Column order matters, because onQueryComplete reads name, number, sort key, contact id,
		// photo id and lookup key by the indexes 1 to 6.
		String[] projection = { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER,
				Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.PHOTO_ID,
				Phone.LOOKUP_KEY, };
		// All phone rows are fetched with no selection, sorted by sort key in the locale's
		// collation.
		queryHandler.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		helper.setCancelListener(ContactFragment.this);
		helper.setConfirmListener(ContactFragment.this);
		// This starts a second query after the one from onCreateView. Each completed query
		// rebuilds the lists and replaces the adapter.
		queryContacts();
	}

	private class ContactQueryHandler extends AsyncQueryHandler {
		public ContactQueryHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

			// An empty or null cursor leaves any list already shown as it was.
			if (cursor != null && cursor.getCount() > 0) {
				contactMap = new HashMap<Integer, Contact>();
				contacts = new ArrayList<Contact>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String name = cursor.getString(1);
					String number = cursor.getString(2);
					String sortKey = cursor.getString(3);
					int contactId = cursor.getInt(4);
					Long photoId = cursor.getLong(5);
					String lookupKey = cursor.getString(6);
					System.out.println("------" + i + "    name:" + name
							+ "   number:" + number + "   sortKey:" + sortKey
							+ "  contactId:" + contactId + "  photoId:"
							+ photoId + "   lookUpKey:"
							+ lookupKey);
					// Only the first row for each contact id is kept, so a contact with two
					// numbers appears once, with whichever number comes first in the cursor.
					if (contactMap.containsKey(contactId)) {
						// 无操作
					} else {
						// 创建联系人对象
						Contact contact = new Contact();
						contact.setName(name);
						contact.setNumber(number);
						contact.setSortKey(sortKey);
						contact.setPhotoId(photoId);
						contact.setLookupKey(lookupKey);
						contacts.add(contact);

						contactMap.put(contactId, contact);
					}
				}
				if (contacts.size() > 0) {
					showContacts(contacts);
				}
			}

			super.onQueryComplete(token, cookie, cursor);
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	private void showContacts(List<Contact> contacts) {
		// A new adapter is built on each call, and the scroll bar is pointed at the list and sized
		// to its own current height.
		adapter = new ContactAdapter(getActivity(),contacts,alphabeticBar);
		listView.setAdapter(adapter);
		alphabeticBar.initHintView(getActivity());
		alphabeticBar.setListView(listView);
		alphabeticBar.setTotalHeight(alphabeticBar.getHeight());
		alphabeticBar.setVisibility(View.VISIBLE);

	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long rowId) {
		if (adapterView==listView) {
			
			 selectedContact=(Contact) adapter.getItem(position);
			 String num=selectedContact.getNumber();
			 if (TextUtils.isEmpty(num)) {
				Toast.makeText(getActivity(), "号码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				 // Spaces and dashes are stripped before the format checks, so "138-0000 0000"
				 // becomes "13800000000".
				 String number = num.trim().replace(" ", "").replace("-", "");
					 
					if (PhoneNumbers.isMobileNumber(PhoneNumbers.normalize(number))||PhoneNumbers.isLandlineNumber(PhoneNumbers.normalize(number))) {
						
						 // The prompt's confirm leads to onConfirm, which uses the selectedContact
						 // saved above.
						 helper.showPromptDialog(getActivity(), null, getString(R.string.call_phone)+number);
						
					}else {
						Toast.makeText(getActivity(), "请检查电话格式正确性", Toast.LENGTH_SHORT).show();
					}
					
					
			   }
			
			 
		}


}	  
	
	/**
	 * Passed to each SendCallbackTask. ContactFragmentHandler holds this fragment, so it can reach
	 * dismissDialog.
	 */
	private Handler handler = new ContactFragmentHandler(this);


	@Override
	public void onCancel() {
		//取消操作，啥也不用做
		
	}
	
	final void dismissDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onConfirm() {
		
		if (selectedContact!=null) {
		
			
			 String number=selectedContact.getNumber();
			
			
			SharedPreferences sp = getActivity().getSharedPreferences("cache", getActivity().MODE_PRIVATE);
			String localNumber = sp.getString("phone",	"");
			// With no stored local number, nothing is sent and no message is shown.
			if (!localNumber.equals("") && localNumber != null) {
				if (number != null) {
					 number = number.trim().replace(" ", "").replace("-", "");
					// The number is cleaned again because selectedContact still holds the raw
					// stored form. The callback's two sides are the local number and the
					// normalized remote number.
					progressDialog = helper.showLoadingDialog(getActivity(), this.getString(R.string.send_yun_data));
					System.out.println("qqqqqqq呼叫电话："+localNumber+"     被呼叫方："+PhoneNumbers.normalize(number));
					TelriBexActivity.executor.execute(new SendCallbackTask(service,localNumber,PhoneNumbers.normalize(number),handler));
				}
			}
			
		}
		
	}

	

}
