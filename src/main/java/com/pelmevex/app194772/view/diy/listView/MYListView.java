/*
 * Makes a ListView report the full height of all its rows by swapping the parent's height spec for
 * a near-unbounded AT_MOST limit before measuring.
 */
package com.pelmevex.app194772.view.diy.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that grows to show every row, for use inside a scroll view.
 */
public class MYListView extends ListView {

    public MYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, in AT_MOST mode, lets the list measure all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width keeps the parent's spec. The shift by two keeps the size within the bits
        // MeasureSpec leaves beside its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
