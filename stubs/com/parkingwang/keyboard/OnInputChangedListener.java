// Stand-in for the parkingwang plate keyboard library (not served by the registry): the listener
// of plate input changes.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    /** Called after each typed character; isCompleted when every field of the plate is filled. */
    void onChanged(String number, boolean isCompleted);

    /** Called once the last field is filled (isAutoCompleted true: no OK key was pressed). */
    void onCompleted(String number, boolean isAutoCompleted);
}
