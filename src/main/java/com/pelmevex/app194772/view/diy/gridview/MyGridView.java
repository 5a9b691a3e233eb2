/*
 * Measures the grid with an effectively unbounded AT_MOST height, so it reports the full height of
 * all its rows. Its own scrolling then never engages, and the enclosing scroll view scrolls
 * instead.
 */
package com.pelmevex.app194772.view.diy.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that grows to show every row, for use inside a scroll view.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, in AT_MOST mode, lets the grid measure all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width keeps the parent's spec, so the column count still follows the available
        // width.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
