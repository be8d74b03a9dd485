package com.pf.witcar.mine;


import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pf.witcar.TestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Response;

/** Helpers shared by the tests of the mine tab's screens, on a phone tall enough for their lists. */
@Config(qualifiers = "w360dp-h800dp")
public abstract class MineTestBase extends TestBase {

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown row of a list whose view id has the text, or null. */
    public static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(v.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The last showing dialog of the class (a progress dialog may have come after it), or null. */
    public static Dialog showing(Class<? extends Dialog> c) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    /** The "data" of a direct backend call. */
    public static JsonObject postData(String path, String... kv) throws Exception {
        try (Response r = post(path, kv)) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
