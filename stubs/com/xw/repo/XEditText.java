// Stand-in for XEditText (com.xw.repo, not served by the registry): an EditText whose
// getTextEx() gives the text without its separator characters (spaces and '-').
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText().toString().replaceAll("[ -]", "");
    }
}
