// Stand-in for the parkingwang plate keyboard library (not served by the registry): ties the
// keyboard to an InputView, reports its input to the listeners and switches the plate type
// (ordinary 7 characters / new-energy 8) through the lock-type button.
package com.parkingwang.keyboard;

import android.view.View;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private final List<OnInputChangedListener> mListeners = new ArrayList<>();
    private InputView mInputView;
    private boolean mDebugEnabled;
    private boolean mSwitchVerify;

    void attach(InputView inputView) {
        mInputView = inputView;
        inputView.setOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
                    listener.onChanged(number, isCompleted);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
                    listener.onCompleted(number, isAutoCompleted);
                }
            }
        });
    }

    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        mDebugEnabled = debugEnabled;
        return this;
    }

    public KeyboardInputController setSwitchVerify(boolean switchVerify) {
        mSwitchVerify = switchVerify;
        return this;
    }

    /** A click on the proxy's view switches the plate type and tells the proxy. */
    public KeyboardInputController bindLockTypeProxy(final ButtonProxyImpl proxy) {
        proxy.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputView.setNewEnergy(!mInputView.isNewEnergy());
                proxy.onNumberTypeChanged(!mInputView.isNewEnergy());
            }
        });
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.add(listener);
        return this;
    }

    /** The lock-type button: a view whose clicks switch the plate type. */
    public static class ButtonProxyImpl {
        private final View mView;

        public ButtonProxyImpl(View view) {
            mView = view;
        }

        /** numberType is true for an ordinary 7-character plate, false for a new-energy one. */
        public void onNumberTypeChanged(boolean numberType) {
        }
    }
}
