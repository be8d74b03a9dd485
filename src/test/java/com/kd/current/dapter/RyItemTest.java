/*
 * Binds a two-item list into a RecyclerView and waits for both rows. It then taps the second row,
 * long-presses it and taps its child view, recording each callback into one string.
 */
package com.kd.current.dapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pf.witcar.R;
import com.pf.witcar.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** RyItem's rows: bound through bind, row / long / child taps reach their callbacks with position and type. */
public class RyItemTest extends TestBase {

    @Test
    public void rowLongAndChildTapsReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        // Each callback appends its name, position and view type, so order and values show in one
        // string.
        StringBuilder calls = new StringBuilder();
        RyItem<String> ryItem = new RyItem<>();
        ryItem.setBinding(new RyItem.BindAdapter<String>() {
            public void bind(String data, ViewHolder holder, int position, int viewType) {
                holder.setText(R.id.tv_item_park_name, data);
            }

            public void onBindItemClick(View v, ViewHolder holder, int position, int viewType) {
                calls.append("row").append(position).append(viewType).append(' ');
            }

            public void onBindItemLongClick(View v, ViewHolder holder, int position, int viewType) {
                calls.append("long").append(position).append(viewType).append(' ');
            }

            public void onBindChildClick(ViewHolder holder, int position, int viewType, int childId) {
                calls.append("child").append(position).append(viewType).append(childId == R.id.tv_item_park_order);
            }
        });
        // Only R.id.tv_item_park_order is registered as a clickable child, and the 7 here comes
        // back as viewType in every callback.
        ryItem.boundControl(new ArrayList<>(Arrays.asList(R.id.tv_item_park_order)), null, 7,
                Arrays.asList("一号", "二号"), list, activity, true, R.layout.ry_park_list, 1, 1);
        // Rows appear only after the looper runs layout, hence the wait.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("二号", ((TextView) row.findViewById(R.id.tv_item_park_name)).getText().toString());
        row.performClick();
        row.performLongClick();
        row.findViewById(R.id.tv_item_park_order).performClick();
        // A single "row" entry shows that the child tap did not also fire the row click; "true"
        // confirms the child id passed through.
        assertEquals("row17 long17 child17true", calls.toString());
    }
}
