/*
 * Base activity for list screens that adds adapter-callback defaults and a login-saving helper.
 * The four RyItem.BindAdapter callbacks are empty, so a subclass overrides only the ones its list
 * uses. saveLogin copies the user fields of a LandBean into SharedUtil.
 */
package com.pf.witcar.base;

import android.view.View;

import com.kd.current.bean.LandBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.pf.witcar.util.SharedUtil;

import java.util.ArrayList;

/**
 * 自定义base Activity 继承该类 可省略一些步骤
 */
public abstract class AppActivity<T> extends BaseActivity implements RyItem.BindAdapter<T> {

    public RyItem<T> ryItem;
    public CommonAdapter<T> commonAdapter;
    public ArrayList<T> arrayList;

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int viewType) {

    }

    @Override
    public void onBindItemLongClick(View v, ViewHolder holder, int position, int viewType) {

    }

    @Override
    public void bind(T data, ViewHolder holder, int position, int viewType) {

    }

    @Override
    public void onBindChildClick(ViewHolder holder, int position, int viewType, int childId) {

    }


    /**
     * Writes five fields under fixed keys; code that reads them back must use the same key
     * strings.
     */
    public void saveLogin(LandBean landBean) {
        SharedUtil.save("avator", landBean.avator);
        SharedUtil.save("nickName", landBean.nickName);
        SharedUtil.save("sex", landBean.sex);
        SharedUtil.save("uid", landBean.uid);
        SharedUtil.save("first", landBean.first);
    }


}
