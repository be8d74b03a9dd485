/*
 * Callback that PrivacyDlg invokes, after dismissing itself, when the user agrees.
 */
package com.pf.witcar.tool;

/**
 * 隐私弹窗同意后的回调
 */
public interface Windos {
    void ok();
}
