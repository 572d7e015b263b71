/*
 * Contact list adapter that works out a section letter for each row in its constructor and gives
 * the alphabetic bar a map from each letter to its first row. getView then shows the letter header
 * only on the first row of each run. letters is sized from the list at construction, so the list
 * must keep that size while the adapter serves it.
 */
package com.telribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telribex.model.Contact;
import com.telribex.widget.QuickAlphabeticBar;
import com.quavalin.shop.R;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述:联系人列表的Adapter，字母变化处显示字母标题，并把字母到首个位置的索引交给索引栏
 */
public class ContactAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Contact> contacts;
	private String[] letters;

	public ContactAdapter(Context context, List<Contact> contacts, QuickAlphabeticBar alphabeticBar) {
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
		this.letters = new String[contacts.size()];
		HashMap<String, Integer> positionMap = new HashMap<String, Integer>();
		for (int i = 0; i < contacts.size(); i++) {
			letters[i] = getLetter(contacts.get(i).getSortKey());
			// Only the first index for each letter is kept, so with rows "#", "A", "B", "B" the
			// map holds B→2.
			if (!positionMap.containsKey(letters[i])) {
				positionMap.put(letters[i], i);
			}
		}
		alphabeticBar.setPositionMap(positionMap);
	}

	/**
	 * 排序键的首字母，大写；不是A-Z时为"#"
	 */
	private static String getLetter(String sortKey) {
		if (sortKey == null || sortKey.length() == 0) {
			return "#";
		}
		// "ZHANG 张 SAN 三" gives "Z", "alice" gives "A", and "10086" gives "#".
		char c = Character.toUpperCase(sortKey.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.contact_list_item, parent, false);
		}
		Contact contact = contacts.get(position);
		TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
		alpha.setText(letters[position]);
		// Row 0 always shows its header; later rows show it only when their letter differs from
		// the row above.
		boolean newLetter = position == 0 || !letters[position].equals(letters[position - 1]);
		alpha.setVisibility(newLetter ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.name)).setText(contact.getName());
		((TextView) convertView.findViewById(R.id.number)).setText(contact.getNumber());
		return convertView;
	}
}
