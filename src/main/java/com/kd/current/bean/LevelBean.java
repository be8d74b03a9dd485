/*
 * Section item for the adapter library's SectionEntity: one constructor makes a header row from
 * text, the other wraps a LevelSonBean.
 */
package com.kd.current.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LevelBean extends SectionEntity<LevelSonBean> {
    public String company;
    public String applyTime;

    public LevelBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LevelBean(LevelSonBean levelSonBean) {
        super(levelSonBean);
    }

}
