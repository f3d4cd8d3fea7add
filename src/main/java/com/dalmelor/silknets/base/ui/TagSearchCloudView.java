/*
 * Lays out a list of strings as tappable tag views. It either wraps them across rows or keeps one
 * row that ends in an ellipsis tag when the tags don't fit. setTags inflates one TextView per
 * string, marks it with TYPE_TEXT_NORMAL and wires its click to report its list index. onMeasure
 * measures every child and then places each one directly through getSingleTotalHeight or
 * getMultiTotalHeight, which also return the height. onLayout does nothing, so positions change
 * only during a measure pass. The ellipsis is the single untagged TextView child, created during
 * measurement in single-line mode, and it reports -1 when tapped.
 */
package com.dalmelor.silknets.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.silknets.R;

import java.util.List;

public class TagSearchCloudView extends ViewGroup {
    private static final String TAG = TagSearchCloudView.class.getSimpleName();
    
    /** TAG 类型 普通 */
    private final static int TYPE_TEXT_NORMAL = 1;

    /** 默认的TAG文字大小 */
    private final static int DEFAULT_TEXT_SIZE = 12;
    /** 默认的TAG文字颜色 */
    private final static int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    /** 默认的TAG BACKGROUND */
    private final static int DEFAULT_TEXT_BACKGROUND = R.drawable.rect_search_gray_bg;
    /** 默认的VIEW之间距 */
    private final static int DEFAULT_VIEW_BORDER = 0;
    /** 默认的TAG之间横边距 */
    private final static int DEFAULT_TEXT_BORDER_HORIZONTAL = 8;
    /** 默认的TAG之间竖边距 */
    private final static int DEFAULT_TEXT_BORDER_VERTICAL = 5;
    /** 默认省略符是否显示 */
    private final static boolean DEFAULT_SHOW_END_TEXT = true;
    /** 默认省略符内容 */
    private final static String DEFAULT_END_TEXT_STRING = " … ";
    /** 默认TAG是否单行 */
    private final static boolean DEFAULT_SINGLE_LINE = false;
    /** 默认TAG是否可点击 */
    private final static boolean DEFAULT_CAN_TAG_CLICK = true;
    /** 默认是否需要图片 -- 搜索 */
    private final static boolean DEFAULT_SHOW_RIGHT_IMAGE = false;
    /** 默认的TAG布局文件 */
    private final static int DEFAULT_TAG_RESID = R.layout.item_search_tag;

    
    private int imageWidth, imageHeight;
    private ImageView imageView = null;
    /**
     * These hold the size from the latest measure spec, and the layout helpers place children
     * against sizeWidth.
     */
    private int sizeWidth, sizeHeight;
    /**
     * Kept so that singleLine can rebuild the same tag views after switching mode.
     */
    private List<String> tags;
    private LayoutInflater mInflater;
    /** 省略符的宽 */
    private int endTextWidth = 0;
    /** 省略符的高 */
    private int endTextHeight = 0;
    /** 文字大小 */
    private float mTagSize;
    /** 文字颜色 */
    private int mTagColor;
    /** 背景 */
    private int mBackground;
    /** 边距 */
    private int mViewBorder;
    /** 文字与文字水平边距*/
    private int mTagBorderHor;
    /** 文字与文字的竖边距 */
    private int mTagBorderVer;
    /** 单个TAG是否可点击 */
    private boolean mCanTagClick;
    /** 是否显示单行 */
    private boolean mSingleLine;
    /** 是否显示图标-搜索 */
    private boolean mShowRightImage;
    /** 是否显示省略符 */
    private boolean mShowEndText;
    /** 省略符 */
    private String endTextString;
    /** 省略符 */
    private TextView endText = null;
    /** 自定义的tag对象的生成 */
    private int mTagResId;

    /**
     * 标签选中
     *
     */
    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener onTagClickListener;

    public TagSearchCloudView(final Context context) {
        this(context, null);
    }

    public TagSearchCloudView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSearchCloudView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        mInflater = LayoutInflater.from(context);

        // Reads the TagCloudView attributes; any missing attribute falls back to the DEFAULT_
        // constants above.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TagCloudView, defStyle, defStyle
        );

        // Defaults are raw pixels, not dp, so 12 means 12 px.
        mTagSize = a.getDimension(R.styleable.TagCloudView_tcvTextSize, DEFAULT_TEXT_SIZE);
        mTagColor = a.getColor(R.styleable.TagCloudView_tcvTextColor, DEFAULT_TEXT_COLOR);
        mBackground = a.getResourceId(R.styleable.TagCloudView_tcvBackground, DEFAULT_TEXT_BACKGROUND);

        // Like the text size, these fallbacks are raw pixels: 0, 8 and 5 px.
        mViewBorder = a.getDimensionPixelSize(R.styleable.TagCloudView_tcvBorder, DEFAULT_VIEW_BORDER);
        mTagBorderHor = a.getDimensionPixelSize(R.styleable.TagCloudView_tcvItemBorderHorizontal, DEFAULT_TEXT_BORDER_HORIZONTAL);
        mTagBorderVer = a.getDimensionPixelSize(R.styleable.TagCloudView_tcvItemBorderVertical, DEFAULT_TEXT_BORDER_VERTICAL);

        mCanTagClick = a.getBoolean(R.styleable.TagCloudView_tcvCanTagClick, DEFAULT_CAN_TAG_CLICK);
        mSingleLine = a.getBoolean(R.styleable.TagCloudView_tcvSingleLine, DEFAULT_SINGLE_LINE);
        mShowRightImage = a.getBoolean(R.styleable.TagCloudView_tcvShowRightImg, DEFAULT_SHOW_RIGHT_IMAGE);
        mShowEndText = a.getBoolean(R.styleable.TagCloudView_tcvShowEndText, DEFAULT_SHOW_END_TEXT);
        // This is null when the attribute is absent; initSingleLineView then uses
        // DEFAULT_END_TEXT_STRING, and it does the same for an empty string.
        endTextString = a.getString(R.styleable.TagCloudView_tcvEndText);

        // With a custom layout, the tag views keep that layout's own background and colour;
        // mBackground and mTagColor are applied only to the default layout.
        mTagResId = a.getResourceId(R.styleable.TagCloudView_tcvTagResId, DEFAULT_TAG_RESID);

        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In a single row with tag clicks turned off, every touch is taken from the children, so
        // neither the tags nor the ellipsis receive clicks.
        if(!mCanTagClick && mSingleLine) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("DrawAllocation")
	@Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Children must be measured first, because both placement helpers read getMeasuredWidth
        // and getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // ////////// 单行处理-- 省略号 -- 首先初始化了一个用来填充的View，获取到长度
        initSingleLineView(widthMeasureSpec, heightMeasureSpec);

        int x = 0;
        // With no children, the multi-row pass returns this start value plus mViewBorder, which is
        // 5 px with the defaults.
        int y = mTagBorderVer;

        if(mSingleLine) {
            // 单行单独处理
            y = getSingleTotalHeight(x, y);
        } else {
            y = getMultiTotalHeight(x, y);
        }

        // The width always takes the spec size. The height takes the spec only in EXACTLY mode and
        // otherwise uses the computed content height.
        setMeasuredDimension(sizeWidth, heightMode == MeasureSpec.EXACTLY ? sizeHeight : y);

    }

    /**
     * 初始化单行的省略号部分
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void initSingleLineView(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSingleLine && mShowEndText) {
            // The ellipsis is reused across measure passes so that it is added only once. setTags
            // removes it along with every other child, so it is recreated after each new tag list.
            endText = findEndText();
            if (endText == null) {
                endText = (TextView) mInflater.inflate(mTagResId, null);
                if(mTagResId == DEFAULT_TAG_RESID) {
                    endText.setBackgroundResource(mBackground);
                    endText.setTextColor(mTagColor);
                }
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                endText.setLayoutParams(lp);
                endText.setText((endTextString == null || endTextString.equals("")) ? DEFAULT_END_TEXT_STRING : endTextString);
                addView(endText);// 只是为了找出这个宽度的位置
            }
            // Measured with the parent's specs so its width can be reserved while fitting tags
            // into the row.
            measureChild(endText, widthMeasureSpec, heightMeasureSpec);
            endTextHeight = endText.getMeasuredHeight();
            endTextWidth = endText.getMeasuredWidth();

            // Each measure pass replaces the old listener with a new one; -1 tells the callback
            // that the ellipsis was tapped, not a tag.
            endText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null)
                        onTagClickListener.onTagClick(-1);
                }
            });
        }
    }

    /**
     * Returns the ellipsis child already added, or null when there is none.
     */
    private TextView findEndText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Tags carry TYPE_TEXT_NORMAL as their view tag, so the only untagged TextView is the
            // ellipsis.
            if (child.getTag() == null && child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    /**
     * 得到单行内容的高度
     * @param x
     * @param y
     * @return
     */
    private int getSingleTotalHeight(int x, int y) {
        // Starts x after the left border; allWidth then decides whether the ellipsis is needed.
        x += mViewBorder;

        // 文字总长度 = text + 2*textBorder
        int allWidth = getTextTotalWidth();

        // 显示的文字的不包含多余的逗号 只是显示的部分
        // 因为图标占用已经减去的长度 也要减去
        if(allWidth < (sizeWidth - imageWidth)) {
            // This is reached when all tags fit within sizeWidth minus imageWidth, and then the
            // ellipsis reserves no width. For example, with sizeWidth 200, imageWidth 0 and three
            // 50 px tags, allWidth is 150 + 16 = 166, so there is no ellipsis.
            endText = null;
            endTextWidth = 0;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();

            // The first child sets the row bottom: y becomes its height plus the border, and every
            // later child is bottom-aligned to that y.
            if(i == 0) {
                x += measuredWidth;
                y = measuredHeight + mViewBorder;
            } else {
                // Each later child adds its width plus the horizontal gap, so x is the right edge
                // of the current child.
                x += (measuredWidth + mTagBorderHor);
            }

            if(child.getTag() != null &&
                    ((Integer)child.getTag()) == TYPE_TEXT_NORMAL) {
                // The loop stops at the first tag whose right edge, plus the gap, both borders,
                // and the ellipsis and image widths, reaches sizeWidth; that tag and every tag
                // after it get no layout. For example, with sizeWidth 200, gap 8, borders 0, an
                // ellipsis of 20 and three 80 px tags, x goes to 80, then 168 (8 + 168 + 20 = 196
                // fits), then 256, which fails.
                if (mTagBorderHor + x + mViewBorder + mViewBorder + endTextWidth + imageWidth >= sizeWidth) {
                    // Rolls x back to the previous tag's right edge, which is 256 - 80 = 176 in
                    // that example, so the ellipsis follows the last placed tag.
                    x -= (measuredWidth+mViewBorder);
                    break;
                }

                child.layout(x - measuredWidth + mTagBorderVer, // +mTagBorderVer是因为padding.
                        y - measuredHeight, x + mTagBorderVer, y);
            }
        }

        // The ellipsis uses the same mTagBorderVer shift as the tags; with x at 176 it spans from
        // 181 to 201.
        if (endText != null)
            endText.layout(x + mViewBorder + mTagBorderVer, y
                    - endTextHeight, x + mViewBorder + mTagBorderVer
                    + endTextWidth, y);

        // Adds the bottom border to give the returned height.
        y += mViewBorder;

        if (imageView != null) {
            // The image sits at the right edge, centred vertically within the row height y.
            imageView.layout(sizeWidth - imageWidth - mViewBorder, (y - imageHeight) / 2,
                    sizeWidth - mViewBorder, (y - imageHeight) / 2 + imageHeight);
        }

        return y;
    }

    /**
     * 得到多行内容的高度
     * @param x
     * @param y
     * @return
     */
    private int getMultiTotalHeight(int x, int y) {
        // For example, take sizeWidth 300, gap 8, vertical gap 5, borders 0 and three tags of 100
        // x 40. The first two tags end at x 100 and 200. The third makes x 300, which is more than
        // 292, so it wraps to a second row with its bottom at y 85, and the height is 85.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();

            // x is this child's right edge if it stays on the current row.
            x += (measuredWidth + mViewBorder);
            if(i == 0) {
                y = measuredHeight + mViewBorder ;
            }

            // Wraps when the child would cross sizeWidth minus the horizontal gap.
            if (x + mViewBorder > sizeWidth - mTagBorderHor) {
                // On a new row, x restarts at the border and y moves down by one child height plus
                // the vertical gap; after placing the child, x is its right edge.
                x = mViewBorder;
                y += measuredHeight + mTagBorderVer;
                child.layout(x + mTagBorderHor, y - measuredHeight, x
                        + measuredWidth + mTagBorderHor, y);
                x += measuredWidth;
            } else {
                // The child stays on the row. Its left edge is x minus its width, shifted right by
                // mTagBorderHor, so each tag gets that left margin.
                child.layout(x - measuredWidth + mTagBorderHor, y - measuredHeight, x
                        + mTagBorderHor, y);
            }
        }

        // Adds the bottom border to give the returned height.
        y += mViewBorder;
        return y;
    }

    /**
     * 所有文字的总长度
     * @return
     */
    private int getTextTotalWidth() {
        // Sums each tag's width plus mViewBorder, skipping the untagged ellipsis, then adds two
        // horizontal gaps. For example, tags of 60 and 80 px with the defaults give 140 + 16 =
        // 156. With no children it returns 0, without the gaps.
        if(getChildCount() == 0) {
            return 0;
        } else {
            int result = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if(child.getTag() != null &&
                        ((Integer)child.getTag()).intValue() == TYPE_TEXT_NORMAL) {
                    result += (child.getMeasuredWidth() + mViewBorder);
                }
            }

            return result + 2*mTagBorderHor;
        }
    }

    /**
     * Left empty because children are already placed inside onMeasure.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * 设置标签
     *
     * @param tags
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        // Clears every child, including the ellipsis and any earlier tags, before inflating the
        // new ones.
        this.removeAllViews();

        // A null or empty list leaves the view with no children.
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                TextView tagView = (TextView) mInflater.inflate(mTagResId, null);
                if(mTagResId == DEFAULT_TAG_RESID) {
                    tagView.setBackgroundResource(mBackground);
                    tagView.setTextColor(mTagColor);
                }
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                tagView.setLayoutParams(lp);
                tagView.setText(tags.get(i));
                // The Integer tag marks this view as a tag for measuring and tells it apart from
                // the ellipsis.
                tagView.setTag(TYPE_TEXT_NORMAL);

                // The loop index is copied for the listener, so the callback receives this list
                // position.
                final int finalI = i;
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null)
                            onTagClickListener.onTagClick(finalI);
                    }
                });

                addView(tagView);
            }
        }

        postInvalidate();
    }

    public void setDown(int position) {
        // position is a child index. Tags are added in list order before the ellipsis, so it
        // matches the index from onTagClick. Alpha 0.5 dims the tag, and setUp restores it to 1.0.
        getChildAt(position).setAlpha(0.5f);
    }

    public void setUp(int position) {
        getChildAt(position).setAlpha(1.0f);
    }

    public void singleLine(boolean isSingleLine) {
    	// Rebuilding through setTags drops the old children, so after a mode change the ellipsis
    	// is recreated on the next measure when it is enabled.
    	this.mSingleLine = isSingleLine;
    	setTags(this.tags);
    }

    /**
     * 设置标签的点击事件
     * @param onTagClickListener
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

}
