/*
 * List adapter that shows call records in reverse list order. getItem maps a display position to
 * the mirrored list index, and getView fills a recycled or freshly inflated row from that record.
 */
package com.telribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telribex.model.CallRecord;
import com.quavalin.shop.R;

import java.util.List;

/**
 * 类描述:手机拨号器通话记录的Adapter，第0行是列表中的最后一条记录
 */
public class CallWaitAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CallRecord> records;

	public CallWaitAdapter(LayoutInflater inflater, List<CallRecord> records) {
		this.inflater = inflater;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// With 3 records, position 0 reads index 2 and position 2 reads index 0; an empty list
		// never reaches this because getCount is 0.
		return records.get(records.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the display position, not the index in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.call_wait_item, parent, false);
		}
		// The num_type view is filled from getType(), not from the numberType field.
		CallRecord record = (CallRecord) getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(record.getName());
		((TextView) convertView.findViewById(R.id.phone)).setText(record.getPhone());
		((TextView) convertView.findViewById(R.id.num_type)).setText(record.getType());
		((TextView) convertView.findViewById(R.id.time)).setText(record.getTime());
		return convertView;
	}
}
