// Stand-in for the parkingwang plate keyboard library (not served by the registry): the keyboard
// layout settings of the popup keyboard.
package com.parkingwang.keyboard;

public class KeyboardEngine {
    private boolean mHideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        mHideOKKey = hideOKKey;
    }
}
