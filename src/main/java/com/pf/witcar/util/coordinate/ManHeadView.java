/*
 * A BaseBodyView that supplies its base with the app's own package name and the man_head array
 * resource. All drawing and state are left to the base class.
 */
package com.pf.witcar.util.coordinate;

import android.content.Context;
import android.util.AttributeSet;

import com.pf.witcar.R;

/**
 * 人头控件
 */
public class ManHeadView extends BaseBodyView {

    public ManHeadView(Context context) {
        this(context, null);
    }

    public ManHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String initPackage() {
        return mContext.getPackageName();
    }

    @Override
    protected int initArray() {
        return R.array.man_head;
    }
}
