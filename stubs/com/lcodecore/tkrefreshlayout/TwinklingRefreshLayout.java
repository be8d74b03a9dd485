// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by the registry):
// a plain FrameLayout; pure scroll mode (overscroll bounce without refresh) has nothing to switch.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPureScrollModeOn() {
    }
}
