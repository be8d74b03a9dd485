/*
 * Loads the HTML text through the application context and checks getFromIndex's 1-based search:
 * match 1 is at 0, match 4 starts the closing paragraph, and a missing match or tag gives -1.
 */
package com.kd.current.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pf.witcar.TestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HtmlTextUtilTest extends TestBase {

    @Test
    public void getFromIndexFindsTheNthMatchInTheAssetText() {
        HtmlTextUtil util = new HtmlTextUtil();
        String text = util.getHtmlText(RuntimeEnvironment.getApplication());
        assertTrue(text, text.startsWith("<p>停车场公告") && !text.contains("\n"));
        assertEquals(0, util.getFromIndex(text, "<p>", 1));
        assertTrue(text.substring(util.getFromIndex(text, "<p>", 4)).startsWith("<p>如有疑问"));
        // -1 for the fifth match shows the text holds exactly four "<p>".
        assertEquals(-1, util.getFromIndex(text, "<p>", 5));
        assertEquals(-1, util.getFromIndex(text, "<table>", 1));
    }
}
