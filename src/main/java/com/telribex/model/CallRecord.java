/*
 * Immutable record of six strings fixed by the constructor; only phone, type, time and name have
 * getters here.
 */
package com.telribex.model;

/**
 * 类描述:手机通话记录的一条记录
 */
public class CallRecord {

	private String phone;
	private String type;
	private String numberType;
	private String time;
	private String name;
	private String duration;

	/**
	 * All six parameters are Strings, so the compiler cannot catch arguments passed in the wrong
	 * order.
	 */
	public CallRecord(String phone, String type, String numberType, String time, String name, String duration) {
		this.phone = phone;
		this.type = type;
		this.numberType = numberType;
		this.time = time;
		this.name = name;
		this.duration = duration;
	}

	public String getPhone() {
		return phone;
	}

	public String getType() {
		return type;
	}

	public String getTime() {
		return time;
	}

	public String getName() {
		return name;
	}
}
