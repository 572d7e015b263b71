/*
 * Vertical index bar, "#" followed by A to Z, that scrolls a ListView to the section for the
 * letter under the finger and shows that letter in a hint TextView. Callers must supply the list,
 * the letter-to-position map and the total height, and call initHintView, before touches arrive.
 * Touch-down highlights the letter and posts ShowHintTask, lifting the finger clears the touch
 * state and posts HideHintTask, and onDraw paints the letters with the current one highlighted.
 */
package com.telribex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalin.shop.R;

import java.util.HashMap;

/**
 * 索引栏
 */
public class QuickAlphabeticBar extends ImageButton {
    /**
     * Height used to map a touch y to a letter, split into 27 equal slots.
     */
    private float totalHeight;

    private ListView listView;

    /**
     * Maps a letter to its row index in the list, not counting header views.
     */
    private HashMap<String, Integer> positionMap;

    TextView hintView;

    private String[] letterArray = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    Paint paint = new Paint();

    boolean touching = false;

    /**
     * Letter index that onDraw highlights; -1 means none.
     */
    int currentIndex = -1;

    private Handler handler;

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickAlphabeticBar(Context context) {
        super(context);
    }

    public void initHintView(Activity activity) {
        hintView = (TextView) activity.findViewById(R.id.fast_position);
        hintView.setVisibility(View.INVISIBLE);//隐藏布局
        handler = new Handler();
    }

    public void setListView(ListView list) {
        listView = list;
    }

    public void setPositionMap(HashMap<String, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    public void setTotalHeight(float totalHeight) {
        this.totalHeight = totalHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        // With totalHeight 540, each slot is 20 px, so y = 45 gives index 2, the letter B; indexes
        // outside 0 to 26 are ignored by the range check below.
        final int newIndex = (int) (y / (totalHeight / letterArray.length));
        if(newIndex > (-1) && newIndex < letterArray.length){
            String key = letterArray[newIndex];
            // Letters missing from the map leave the list position and the hint text unchanged.
            if(positionMap.containsKey(key)){
                int pos = positionMap.get(key);
                // Header rows come before the mapped rows, so their count is added to land on the
                // right item.
                if(listView.getHeaderViewsCount() > 0){
                    listView.setSelectionFromTop(pos+listView.getHeaderViewsCount(),0);
                } else{
                    listView.setSelectionFromTop(pos,0);//ListView滑动到而定位置
                }
                hintView.setText(letterArray[newIndex]);//更新提示TextView的内容
            }
        }

        switch (action){
            case MotionEvent.ACTION_UP:
                //当手指离开的时候才让hintView消息
                touching = false; //设置手势开关
                currentIndex = -1;
                // Showing and hiding the hint are skipped when initHintView has not created the
                // handler.
                if (handler != null) {
                    handler.post(new HideHintTask(this));
                }
                break;
            case MotionEvent.ACTION_MOVE:
            {
                // Moving within the same slot changes nothing, so a redraw happens only when the
                // letter changes.
                if(oldIndex != newIndex){
                    if(newIndex > -1 && newIndex < letterArray.length){
                        currentIndex = newIndex;
                        invalidate();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_DOWN:
            {

                touching = true;
                if (oldIndex != newIndex) {//手势不同才执行，防止多次执行
                    if (newIndex > -1 && newIndex < letterArray.length) {
                        currentIndex = newIndex;
                        invalidate();//调用onDraw方法
                    }
                }
                if (handler != null) {
                    handler.post(new ShowHintTask(this));
                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Drawing splits the view's own height into 27 slots, so touch mapping lines up with the
        // drawn letters only when totalHeight equals this height.
        int singleHeight = height / letterArray.length;
        for (int i = 0; i < letterArray.length; i++) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(17);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if (i == currentIndex) {//当前字体颜色改变
                paint.setColor(Color.parseColor("#00BFFF"));
                paint.setFakeBoldText(true);
            } else{//恢复第一次的颜色
                paint.setColor(Color.BLACK);
            }
            float w = width / 2 - paint.measureText(letterArray[i])/2;//返回文本宽度
            // Each letter's baseline is the bottom of its slot, and x centres it by subtracting
            // half its measured width from the middle.
            canvas.drawText(letterArray[i], w, singleHeight * i + singleHeight, paint);
            paint.reset();//消除以上的痕迹
        }
    }
}
