/*
 * Plain mutable holder for one menu entry; its fields stay 0 or null until their setters run.
 */
package com.telribex.model;

/**
 * 类描述:导航菜单的一项，id为菜单项id，title为标题，icon为图标的资源id
 */
public class NavigateMenuItem {

	private int id;
	private String title;
	private int icon;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
