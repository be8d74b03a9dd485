/*
 * Checks Helper's duration text, whole-unit splits, date arithmetic and decimal rounding against
 * fixed millisecond values.
 */
package com.kd.current.util;

import static org.junit.Assert.assertEquals;

import com.pf.witcar.TestBase;

import org.junit.Test;

/** Durations as FareActivity/BillDataActivity/MineAdapter show them, renewal end dates, rounding. */
public class HelperTest extends TestBase {
    /**
     * Minute, hour and day lengths in milliseconds.
     */
    private static final long M = 60_000, H = 60 * M, D = 24 * H;

    @Test
    public void durationSplitsAcrossDayAndHourBoundaries() {
        // Partial minutes are dropped: one millisecond short of a minute reads 0 minutes.
        assertEquals("0分钟", Helper.timeToString(M - 1));
        assertEquals("59分钟", Helper.timeToString(H - 1));
        assertEquals("1小时0分钟", Helper.timeToString(H));
        assertEquals("23小时59分钟", Helper.timeToString(D - 1));
        assertEquals("1天0小时0分钟", Helper.timeToString(D));
        assertEquals("2天3小时4分钟", Helper.timeToString(2 * D + 3 * H + 4 * M + 59_000));
        long ms = D + 23 * H + 59 * M + 59_000;
        assertEquals("1/23/59", Helper.dayToString(ms) + "/" + Helper.hourToString(ms) + "/" + Helper.minuteToString(ms));
        // Adding one second to 1 day 23:59:59 carries into 2 days, so the parts are truncated
        // remainders, not rounded.
        assertEquals("2/0/0", Helper.dayToString(ms + 1000) + "/" + Helper.hourToString(ms + 1000) + "/" + Helper.minuteToString(ms + 1000));
    }

    @Test
    public void deadlinePlusPackageDaysAsRenewActivityShowsIt() {
        // RenewActivity: getDateToString(monthTotal * 24L * 60 * 60 * 1000 + dateToStamp(deadline))
        assertEquals("2027-01-30", Helper.getDateToString(30 * 24L * 60 * 60 * 1000 + Helper.dateToStamp("2026-12-31 10:00:00")));
        // A date without a time also parses. 2024 is a leap year, so 29 days from February 1 reach
        // March 1.
        assertEquals("2024-03-01", Helper.getDateToString(29 * 24L * 60 * 60 * 1000 + Helper.dateToStamp("2024-02-01")));
        assertEquals(0, Helper.dateToStamp(""));
    }

    @Test
    public void roundIsHalfUpOnTheDecimalValue() {
        // The double nearest 1.005 lies just below it, so 1.01 shows that rounding works on the
        // decimal value.
        assertEquals(1.01, Helper.round(1.005, 2), 0);
        assertEquals(0.31, Helper.round(31 / 100f, 2), 0);
        // 2.5 becoming 3.0 shows half-up, not half-even.
        assertEquals(3.0, Helper.round(2.5, 0), 0);
        assertEquals(1.23, Helper.round(1.2345, 2), 0);
    }
}
