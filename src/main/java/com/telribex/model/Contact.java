/*
 * Mutable bean filled through setters. ContactAdapter reads name, number and sortKey, and the
 * first character of sortKey picks the section letter; a null or empty key gives "#".
 */
package com.telribex.model;

/**
 * 类描述:联系人列表的一项，ContactFragment在name中保存显示名，在number中保存号码，
 * 在sortKey中保存排序键
 */
public class Contact {

	private String name;
	private String number;
	private String sortKey;
	/**
	 * photoId is a boxed Long, so it stays null when no photo id is set.
	 */
	private Long photoId;
	private String lookupKey;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}
}
