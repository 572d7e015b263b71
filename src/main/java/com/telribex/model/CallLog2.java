package com.telribex.model;

/**
 * 类描述:联系人列表的一项，ContactFragment在number中保存显示名，在name中保存号码，
 * 在date中保存排序键
 */
public class CallLog2 {

	private String number;
	private String name;
	private String date;
	private Long contactId;
	private String duration;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
