package com.telribex.model;

/**
 * 类描述:导航菜单的一项，code为菜单项id，message为标题，total为图标的资源id
 */
public class CallStatus {

	private int code;
	private String message;
	private int total;

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
