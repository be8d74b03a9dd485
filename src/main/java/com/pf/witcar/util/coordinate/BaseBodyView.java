/*
 * Image view that cycles through drawables named by a string-array resource: each tap advances the
 * index, wrapping to the first name after the last.
 */
package com.pf.witcar.util.coordinate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 显示initArray()数组中名字对应的图片（在initPackage()包中查找），点击显示下一张
 */
public abstract class BaseBodyView extends ImageView {

    protected Context mContext;
    private String[] names;
    private int index;

    public BaseBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initArray and initPackage run during construction, before subclass fields are set, so
        // they must not rely on them. The array needs at least one name, since show() reads it at
        // once.
        names = getResources().getStringArray(initArray());
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                index = (index + 1) % names.length;
                show();
            }
        });
    }

    private void show() {
        setImageResource(getResources().getIdentifier(names[index], "drawable", initPackage()));
    }

    protected abstract String initPackage();

    protected abstract int initArray();
}
