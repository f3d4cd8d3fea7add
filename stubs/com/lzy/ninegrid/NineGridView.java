/*
 * Stand-in for com.lzy.ninegrid.NineGridView (lzy NineGridView), which no registry here serves.
 * Like the library it lays up to nine pictures out in a grid - one alone at full width, four in
 * two rows of two, otherwise rows of three - with one image view each, and passes taps to the
 * adapter. The library draws pictures through an image loader set with NineGridView.setImageLoader,
 * which the app never sets, so the views stay empty there as here. Only the members the app calls.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;

    private final int gridSpacing;
    private final List<ImageView> imageViews = new ArrayList<>();
    private NineGridViewAdapter mAdapter;
    private int columnCount;
    private int rowCount;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(imageInfo.size(), MAX_SIZE);
        columnCount = count == 1 ? 1 : (count == 4 ? 2 : 3);
        rowCount = (count + columnCount - 1) / columnCount;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(getImageView(i));
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (columnCount > 0) {
            int cell = (totalWidth - gridSpacing * (columnCount - 1)) / columnCount;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            height = cell * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (child.getMeasuredWidth() + gridSpacing) * column;
            int top = getPaddingTop() + (child.getMeasuredHeight() + gridSpacing) * row;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
