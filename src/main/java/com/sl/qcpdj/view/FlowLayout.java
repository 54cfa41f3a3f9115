/*
 * Lays children out left to right and wraps to a new row when the row's width, margins included,
 * would exceed the available width. onMeasure measures every child, groups them into rows in
 * lineViews and lineHeights, and reports its size. onLayout repeats the row grouping against
 * getWidth(), skips GONE children, and places each child below the sum of the earlier rows'
 * heights. setTags replaces all children with TextViews built from strings and forwards their
 * clicks to the listener set with setOnTagItemClickListener. Children must carry
 * MarginLayoutParams, because both passes cast to that type.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.qcpdj.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<List<View>> lineViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared on every measure pass so rows from an earlier pass are not kept.
        lineViews.clear();
        lineHeights.clear();
//        1，定义变量，在下边会用到这些变量

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);// ViewGroup的推荐宽度

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);// ViewGroup的推荐高度

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);// ViewGroup的宽度方向模式

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);// ViewGroup的高度方向模式

        int height = 0;// FlowLayout高度

        int width = 0;// FlowLayout宽度

        int lineWidth = 0;// 行宽，每次添加view时，需要判断一下view宽度的综合是否比ViewGroup的推荐宽度sizeWidth大，大的话就要新增加行了

        int lineHeight = 0;// 行高，当前行最高的子view高度

        int cCount = getChildCount();

        List<View> lineViewsParam = new ArrayList<>();

//        childWidth 子view宽度加左右边距 ， childHeight子view高度加上下边距
        int childWidth = 0;
        int childHeight = 0;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
//            通过measureChild来测量子View的宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();// 每一个子View能够取得本身对应的LayoutParams

            childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;

            childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            int oldWidth = lineWidth + childWidth;//每次增加单个view宽度的累加和
            // Wraps when the child would overflow the row. With sizeWidth 300, a row already 250
            // wide and a child 80 wide with margins, 330 > 300, so the child starts a new row.
            if (oldWidth > sizeWidth) {
                //        2.2,在这儿计算FlowLayout的宽高，以及每次添加View时换行的处理

                width = Math.max(width, lineWidth);// 取得最大的宽度

                lineWidth = childWidth; // 重新开启新行，开始记录

                // 叠加值
                lineViews.add(lineViewsParam);
                // Height grows by the height of the row just finished, its tallest child.
                height += lineHeight;
                lineHeights.add(lineHeight);
                lineHeight = childHeight;

                lineViewsParam = new ArrayList<>();
                lineViewsParam.add(child);

                Log.e("需要换行", "hight--" + height);
                Log.e("onMeasure", "AllViews.size()  --  > " + lineViews.size());
            } else {
                Log.e("不需要换行", "hight--" + height);
                lineViewsParam.add(child);
                lineWidth = oldWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                // 未换行

            }
            // The final row never triggers a wrap, so its width and height are added here.
            if (i == cCount - 1) {
                // Without this, the widest row could be missed when it is the last one, because
                // the width is otherwise only updated on a wrap.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                Log.e("最后一个view", "hight--" + height);
            }

        }
        // Records the last row. With no children the loop never runs, so one empty row of height 0
        // is stored and the computed size is 0 by 0.
        lineHeights.add(lineHeight);
        lineViews.add(lineViewsParam);

//        在onMeasure里边的measureSpec参数已经有了精确值，这种情况我们就可以讲measureSpec直接设置给setMeasuredDimension（）了

        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                        : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);

        Log.e("onMeasure", "mAllViews.size() -- > " + lineViews.size() + "   mLineHeight.size() -- > " + lineHeights.size() + "Height -- > " + height);
    }

//    3，下边我们需要实现onLayout

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // A fresh list of finished row heights for each layout pass. The new row's top is taken as
        // the sum of these heights.
        List<Integer> mLineHeight = new ArrayList<>();

        // Rows are counted from 1. lineNum - 1 is the number of finished rows whose heights are
        // summed to get a child's top.
        int lineNum = 1;

        int lineWidth = 0;       //当前行宽的初始值
        int lineHeight = 0;      //当前行高的初始值
        int childCount = getChildCount();
        int left = 0, top = 0;
        int tempCount = 0;
        int tempHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

//            3.1  判断宽度是否足够，成立则换行摆放
            System.out.println("getWidth()---->" + getWidth());
            // Compares against the width from the last layout, not the measure spec, so the rows
            // can differ from onMeasure's when the two widths differ.
            if (lineWidth + childWidth > getWidth()) {
                mLineHeight.add(lineHeight);
                lineNum++;
                left = lp.leftMargin;
                top = lp.topMargin;
                if (lineNum > 1) {

                    tempCount = lineNum - 1;
                    tempHeight = 0;
                    for (int elenment = 0; elenment < tempCount; elenment++) {
                        tempHeight += mLineHeight.get(elenment);
                    }
                    // A new row starts below all finished rows. With rows of 40 and 30 px and a
                    // top margin of 10, the third row's first child gets top 70 + 10 = 80.
                    top = top + tempHeight ;


                }
                lineWidth = childWidth;

                lineHeight = childHeight;
            } else {
//                3.2  不足，则按顺序append
                left = lineWidth + lp.leftMargin;

                if (lineNum > 1) {

                    tempCount = lineNum - 1;
                    tempHeight = 0;
                    for (int elenment = 0; elenment < tempCount; elenment++) {
                        tempHeight += mLineHeight.get(elenment);
                    }
                    top = tempHeight +  lp.topMargin;

                } else {
                    top = lp.topMargin;
                }

                lineWidth += childWidth;
                // The row height is the tallest child's height plus margins. It is added to
                // mLineHeight only when the next row starts.
                lineHeight = Math.max(lineHeight, childHeight);

            }
//            3.3 布局赋值
            child.layout(left, top, left + child.getMeasuredWidth(), top
                    + child.getMeasuredHeight());
        }

    }

//    4，扩展MarginLayoutParams

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children inflated from XML read their layout_margin attributes into
        // MarginLayoutParams, which the measure and layout casts require.
        return new MarginLayoutParams(getContext(), attrs);
    }


    TextView[] mTagViews;
    /**
     * Holds a copy of the strings last passed to setTags.
     */
    private List<String> mTagList = new ArrayList<>();
    private String TAG = "TAG";

    /**
     * A null list is ignored. Tags replace the ones shown before; they are built from last to
     * first, so they are added as children in reverse list order.
     */
    public void setTags(List<String> tagList) {
        if (tagList != null) {
            mTagList.clear();
            mTagList.addAll(tagList);
            removeAllViews();
            mTagViews = new TextView[mTagList.size()];

            for (int i = mTagList.size() - 1; i >= 0; i--) {
                mTagViews[i] = new TextView(getContext());
                MarginLayoutParams lp = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These 10 px margins add 20 px to each tag's width and height in the wrapping
                // arithmetic.
                lp.setMargins(10, 10, 10, 10);
                mTagViews[i].setLayoutParams(lp);
                mTagViews[i].setTextSize(AppUtils.spToPx(8));
                mTagViews[i].setTextColor(AppUtils.getColorRes(R.color.colorAccent));
                mTagViews[i].setPadding(16,3, 16, 3);
                mTagViews[i].setText(mTagList.get(i));
                // The listener is read when the tag is clicked, so it can be set before or after
                // setTags. A null listener ignores clicks.
                mTagViews[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagItemClickListener!=null){
                            onTagItemClickListener.onTagItemClick(v);
                        }
                    }
                });
                addView(mTagViews[i]);
            }
            // Asks for a new measure and layout so the rebuilt tags are wrapped into rows.
            requestLayout();
        }
    }


    public interface OnTagItemClickListener {
        void onTagItemClick(View view);
    }

    private OnTagItemClickListener onTagItemClickListener;

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }
}
