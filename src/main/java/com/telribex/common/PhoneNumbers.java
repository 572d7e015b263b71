/*
 * Static helpers: normalize strips a leading country code, and the two checks match the whole
 * string against fixed patterns, so callers normalize first. Neither pattern accepts spaces or
 * dashes inside the number.
 */
package com.telribex.common;

/**
 * 类描述:中国大陆手机号和固定电话号码的校验
 */
public class PhoneNumbers {

	/** 手机号：1开头，第二位3-9，共11位 */
	private static final String MOBILE = "1[3-9]\\d{9}";

	/** 固定电话：区号010、02X加8位号码，其他4位区号加7-8位号码 */
	private static final String LANDLINE = "0(10|2\\d)\\d{8}|0[3-9]\\d{2}\\d{7,8}";

	/**
	 * 去掉号码前的国家代码(+86、0086、86)，得到国内号码
	 */
	public static String normalize(String number) {
		String result = number.trim();
		if (result.startsWith("+86")) {
			result = result.substring(3);
		} else if (result.startsWith("0086")) {
			result = result.substring(4);
		} else if (result.startsWith("86") && result.length() == 13) {
			result = result.substring(2);
		}
		return result;
	}

	public static boolean isMobileNumber(String number) {
		return number.matches(MOBILE);
	}

	public static boolean isLandlineNumber(String number) {
		// "01012345678" matches the first branch: 0, then 10, then eight digits.
		return number.matches(LANDLINE);
	}
}
