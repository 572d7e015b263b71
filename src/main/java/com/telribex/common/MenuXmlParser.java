/*
 * Turns an Android menu XML resource into NavigateMenuItem objects, one per item tag in document
 * order, with nesting ignored. In compiled XML a reference attribute reads as '@' plus a decimal
 * resource id, so the '@' is stripped and the rest parsed. Titles are resolved to strings, while
 * icons stay as ids. On a parse or lookup error the error is printed and the items collected so
 * far are returned.
 */
package com.telribex.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.telribex.model.NavigateMenuItem;

public class MenuXmlParser {

	/**
	 * 解析menu
	 */
	public static ArrayList<NavigateMenuItem> parseMenuItems(final Context context, final int menuRes) {
		ArrayList<NavigateMenuItem> menuItems = new ArrayList<NavigateMenuItem>();
		try {
			XmlResourceParser xml = context.getResources().getXml(menuRes);
			// The first next() moves off START_DOCUMENT onto the first real event.
			xml.next();
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xml.getName().equals("item")) {
						String title = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
						String icon = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "icon");
						String id = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
						NavigateMenuItem item = new NavigateMenuItem();
						// Example: '@2131230720' becomes the integer 2131230720.
						item.setId(Integer.valueOf(id.replace("@","")));
						item.setTitle(resolveString(context, title));
						if (icon != null) {
							item.setIcon(Integer.valueOf(icon.replace("@",""))); //转为整数表示icon
						}
						menuItems.add(item);
					}
				}
				eventType = xml.next();
			}
			xml.close();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return menuItems;
	}

	/**
	 * 从返回value="@resource"获取string
	 * @param value 资源id
	 */
	private static String resolveString(final Context context, String value){
		// A literal title without '@' comes back unchanged, so 'Home' stays 'Home'.
		if(value.contains("@")){
			String resId = value.replace("@", "");
			value = context.getResources().getString(Integer.valueOf(resId));
		}
		return value;
	}
}
