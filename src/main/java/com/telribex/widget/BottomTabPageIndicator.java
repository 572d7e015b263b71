/*
 * Horizontal bottom navigation bar that builds one tab per entry of a default menu resource and
 * restyles tabs from a parallel selected menu. Clicks go through a shared TabClickListener, which
 * calls onPageSelected and then the TabListener; onMeasure reapplies the stored selection on every
 * pass. Selecting a tab swaps icons and text colours and posts a scroll task, keeping at most one
 * pending.
 */
package com.telribex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.common.MenuXmlParser;
import com.telribex.model.NavigateMenuItem;
import com.quavalin.shop.R;

import java.util.ArrayList;

/**
 * 首页底部导航条
 */
public class BottomTabPageIndicator extends HorizontalScrollView implements PageSelectListener {

    private LinearLayout tabContainer;

    /**
     * Index last passed to onPageSelected; it starts at 0, so the first tab is styled as selected
     * after the first measure.
     */
    private int selectedIndex;

    /**
     * Indexed by tab position alongside defaultItems, so it needs at least as many entries as
     * there are tabs, or updateTabView fails.
     */
    private ArrayList<NavigateMenuItem> selectedItems;

    private ArrayList<NavigateMenuItem> defaultItems;

    private LayoutInflater inflater;

    private int tabWidth;

    private OnClickListener clickListener = new TabClickListener(this);

    TabListener listener;

    /**
     * The single pending scroll task, kept so that a newer selection can cancel it and
     * reattachment can post it again.
     */
    Runnable scrollRunnable;

    public BottomTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTabPageIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        defaultItems = MenuXmlParser.parseMenuItems(context,R.menu.navigate_menu_default);
        selectedItems = MenuXmlParser.parseMenuItems(context,R.menu.navigate_menu_selected);

        inflater = LayoutInflater.from(context);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(getContext());
        addView(tabContainer, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        addTabs();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Fill-viewport is on only for an exact width, which stretches the container to the bar's
        // width so the weighted tabs share it.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);
        final int childCount = tabContainer.getChildCount();
        // tabWidth is 40% of the given width for three or more tabs, half of it for two tabs, and
        // -1 otherwise; for example, 4 tabs in an exact 1000 px width give 400, and 2 tabs give
        // 500.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            tabWidth = -1;
        }
        // Measuring again lets the fill-viewport change take effect; the stored selection is then
        // reapplied so tab styles survive re-layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        onPageSelected(selectedIndex);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        final int tabCount = tabContainer.getChildCount();
        // Every tab is restyled, so the previous selection is cleared without being tracked
        // separately.
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = i == position;
            child.setSelected(isSelected);
            if (isSelected) {
                updateTabView(child, i, true);
                scrollToTab(position);
            } else {
                updateTabView(child, i, false);
            }
        }
    }

    private void scrollToTab(int index) {
        final View tabView = tabContainer.getChildAt(index);
        // Only the latest scroll target runs, because a task from an earlier selection still in
        // the queue is removed first.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new ScrollToTabTask(this,tabView);
        post(scrollRunnable);
    }

    private void addTabs() {
        for (NavigateMenuItem item : defaultItems) {
            // indexOf returns the index of the first equal item, and that index becomes the view
            // id that TabClickListener reads back as the tab position.
            int position = defaultItems.indexOf(item);
            View view = createTabView(item.getTitle(), position);
            view.setId(position);
            view.setFocusable(true);
            view.setOnClickListener(clickListener);
            // Zero width with weight 1 makes the tabs split the container width evenly.
            tabContainer.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
    }

    private View createTabView(CharSequence title, int i) {
        View tabView = null;
        ViewHolder viewHolder = null;
        if (inflater != null) {
            tabView = inflater.inflate(R.layout.common_bottom_navigate, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) tabView.findViewById(R.id.tv_tag_title);
            viewHolder.icon = (ImageView) tabView.findViewById(R.id.iv_tag_img);
            tabView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) tabView.getTag();
        }
        // 设置ICON
        viewHolder.icon.setBackgroundResource(defaultItems.get(i).getIcon());
        // 设置TITLE
        viewHolder.title.setText(title);
        viewHolder.title.setTextColor(Color.GRAY);
        return tabView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A task removed at detach is posted again, so a selection made before reattachment still
        // scrolls into view.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    public interface TabListener {

        void onTabSelected(int index);

    }

    /**
     * 更改Tab选中和未选中的样式
     */
    private void updateTabView(View tabView,int i,boolean isSelected){
        TextView title = (TextView) tabView.findViewById(R.id.tv_tag_title);
        ImageView icon = (ImageView) tabView.findViewById(R.id.iv_tag_img);
        // Unselected tabs get the default icon and grey text; the selected tab gets the icon at
        // the same index in selectedItems and white text.
        if(!isSelected){
            // 设置背景
            icon.setBackgroundResource(defaultItems.get(i).getIcon());
            // 字体设置颜色
            title.setTextColor(Color.GRAY);
        } else {
            icon.setBackgroundResource(selectedItems.get(i).getIcon());
            title.setTextColor(Color.WHITE);
        }
    }

    class ViewHolder {
        private ImageView icon;

        private TextView title;
    }

}
