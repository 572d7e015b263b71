package com.telribex.widget;

/**
 * 页面选择监听器
 */
public interface PageSelectListener {

    /**
     * 当前页选择时
     */
    void onPageSelected(int position);

}
