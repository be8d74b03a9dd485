// Stand-in for the parkingwang plate keyboard library (not served by the registry): the popup
// plate keyboard. It has no window of its own: its keys type through InputView.input.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    private final KeyboardEngine mKeyboardEngine = new KeyboardEngine();
    private final KeyboardInputController mController = new KeyboardInputController();

    public PopupKeyboard(Context context) {
    }

    public void attach(InputView inputView, Activity activity) {
        mController.attach(inputView);
    }

    public KeyboardEngine getKeyboardEngine() {
        return mKeyboardEngine;
    }

    public KeyboardInputController getController() {
        return mController;
    }

    public void dismiss(Activity activity) {
    }
}
