// Stand-in for the parkingwang plate keyboard library (not served by the registry): the row of
// plate fields, 7 for an ordinary plate or 8 for a new-energy one. The stand-in keyboard types
// into the selected field through input(); each typed character is reported as onChanged, and
// filling the last field as onCompleted.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.OnInputChangedListener;

public class InputView extends LinearLayout {
    private final TextView[] mFields = new TextView[8];
    private final StringBuilder mNumber = new StringBuilder();
    private boolean mNewEnergy;
    private int mSelected;
    private OnInputChangedListener mListener;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < mFields.length; i++) {
            final int index = i;
            mFields[i] = new TextView(context);
            mFields[i].setGravity(Gravity.CENTER);
            mFields[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = Math.min(index, mNumber.length());
                }
            });
            addView(mFields[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    public void setOnInputChangedListener(OnInputChangedListener listener) {
        mListener = listener;
    }

    /** Shows the number as given; an 8-character number switches to the new-energy type. */
    public void updateNumber(String number) {
        mNumber.setLength(0);
        mNumber.append(number);
        mNewEnergy = number.length() == 8;
        mSelected = Math.min(mNumber.length(), size());
        refresh();
    }

    public String getNumber() {
        return mNumber.toString();
    }

    /** Selects the first field: the next typed character replaces the first one. */
    public void performFirstFieldView() {
        mFields[0].performClick();
    }

    public boolean isNewEnergy() {
        return mNewEnergy;
    }

    /** Switches the plate type; leaving the new-energy type drops an 8th character. */
    public void setNewEnergy(boolean newEnergy) {
        mNewEnergy = newEnergy;
        if (mNumber.length() > size()) {
            mNumber.setLength(size());
        }
        mSelected = Math.min(mSelected, mNumber.length());
        refresh();
    }

    /** The stand-in keyboard's keys: types each character into the selected field and moves on. */
    public void input(String chars) {
        for (int i = 0; i < chars.length() && mSelected < size(); i++) {
            if (mSelected < mNumber.length()) {
                mNumber.setCharAt(mSelected, chars.charAt(i));
            } else {
                mNumber.append(chars.charAt(i));
            }
            mSelected++;
            refresh();
            boolean completed = mNumber.length() == size();
            if (mListener != null) {
                mListener.onChanged(getNumber(), completed);
                if (completed && mSelected == size()) {
                    mListener.onCompleted(getNumber(), true);
                }
            }
        }
    }

    private int size() {
        return mNewEnergy ? 8 : 7;
    }

    private void refresh() {
        for (int i = 0; i < mFields.length; i++) {
            mFields[i].setText(i < mNumber.length() ? String.valueOf(mNumber.charAt(i)) : "");
        }
        mFields[7].setVisibility(mNewEnergy ? VISIBLE : GONE);
    }
}
