/*
 * Queries the whole system call log and turns each row into a CallRecord, which is added to
 * DialerFragment.recordList. It then sends message 1 to callHandler so the list can be bound. If
 * the query has no rows, no record is added and no message is sent.
 */
package com.quavalin.telribex;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import com.telribex.model.CallRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述:读取手机通话记录的load线程
 */
class CallLogLoader implements Runnable {
	private final DialerFragment dialerFragment;

	CallLogLoader(DialerFragment dialerFragment) {
		this.dialerFragment = dialerFragment;
	}

	@Override
	public void run() {
		ContentResolver cr = dialerFragment.getActivity().getContentResolver();
		Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				String phoneNumber = cursor.getString(cursor.getColumnIndex("number"));
				String type;
				// Only incoming, outgoing and missed calls get a label. Any other type value gets
				// an empty string.
				switch (Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")))) {
					case CallLog.Calls.INCOMING_TYPE:
						type = "呼入";
						break;
					case CallLog.Calls.OUTGOING_TYPE:
						type = "呼出";
						break;
					case CallLog.Calls.MISSED_TYPE:
						type = "未接";
						break;
					default:
						type = "";
				}
				SimpleDateFormat dateFm = new SimpleDateFormat("yyyy.MM.dd HH:mm");
				// DATE holds epoch milliseconds, which are formatted in the default time zone with
				// the pattern above.
				long dateLong = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)));
				Date date = new Date(dateLong);
				String time = dateFm.format(date);
				String name = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
				String numberTypeStr = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NUMBER_TYPE));
				String duration = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
				System.out.println("----date:" + date + "   time:" + time + "  name:" + name + "      " + type);
				// Records are added to recordList without clearing it first.
				dialerFragment.recordList.add(new CallRecord(phoneNumber,type,numberTypeStr,time,name,duration));
			} while (cursor.moveToNext());
			dialerFragment.callHandler.sendEmptyMessage(1);
		}
		cursor.close();
	}
}
