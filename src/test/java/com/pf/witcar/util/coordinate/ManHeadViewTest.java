/*
 * Checks that each click on ManHeadView moves its image to the next of man_head_1, man_head_2 and
 * man_head_3 and wraps back to the first, using the resource id each drawable was created from.
 */
package com.pf.witcar.util.coordinate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pf.witcar.R;
import com.pf.witcar.TestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ManHeadViewTest extends TestBase {

    @Test
    public void tapShowsTheNextHeadAndWraps() {
        ManHeadView view = new ManHeadView(RuntimeEnvironment.getApplication());
        for (int id : new int[]{R.drawable.man_head_1, R.drawable.man_head_2, R.drawable.man_head_3, R.drawable.man_head_1}) {
            assertEquals(id, shadowOf(view.getDrawable()).getCreatedFromResId());
            view.performClick();
        }
    }
}
