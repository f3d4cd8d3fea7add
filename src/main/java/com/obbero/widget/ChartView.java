/*
 * Custom view that keeps a list of chart entries and, when drawn, paints one circle in the default
 * color, centered in the view, with a radius of half its shorter side. Width, height and radius
 * are read once, on the first draw. Entries are added from fields or as ChartBean objects, and
 * clearData empties the list.
 */
package com.obbero.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * <b>功能描述</b> 用户手机图标分析 <br>
 */
public class ChartView extends View {

    /**
     * Set after the first draw, so width, height and radius keep their first values even if the
     * view is resized later; a 300 by 200 view gives center (150, 100) and radius 100.
     */
    private boolean isStart = false;

    private int defaultColor = 0xffbbbbbb;

    private int width;
    private int heigth;
    private int radius;
    private Paint paint;

    private ArrayList<ChartBean> datas = new ArrayList<>();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(defaultColor);

    }

    /**
     * 添加数据
     *
     * @param id    唯一码
     * @param size  占比
     * @param color
     * @param name
     */
    public void addData(int id, int size, int color, String name, String info) {
        // Entries are appended in call order; ids are not checked, so duplicates are kept. No
        // redraw is requested.
        ChartBean cb = new ChartBean();
        cb.id = id;
        cb.size = size;
        cb.color = color;
        cb.name = name;
        cb.info = info;
        datas.add(cb);
    }

    public void addData(int id, int size, int color) {
        // Fills name and info with empty strings.
        addData(id, size, color, "", "");
    }


    public void addData(ChartBean cb) {
        datas.add(cb);
    }


    public void clearData() {
        datas.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart) {
            width = getWidth();
            heigth = getHeight();
            radius = width > heigth ? heigth / 2 : width / 2;
            isStart = true;
        }

        canvas.drawCircle(width / 2, heigth / 2, radius, paint);

    }

    /**
     * 内容信息
     */
    public static class ChartBean {
        public int id;
        public int color;
        public int size;

        public String name;
        public String info;
    }

}
