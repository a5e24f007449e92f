/*
 * Exercises the countdown clock opened from tab four: the work and rest steppers, start, pause and
 * resume with the keep-screen-on flag, the switch from work to rest, and the stop when there is no
 * rest time. Ticks are driven by calling start() directly instead of waiting on a real timer, and
 * each call takes one second off.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.fanqie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.junit.Test;

public class CountDownClockActivityTest extends AppTestCase {

    private static CountDownClockActivity open() {
        MainActivity main = launchMain();
        tab(main, R.id.rb_four).getView().findViewById(R.id.ic_fqsz).performClick();
        return (CountDownClockActivity) follow(main);
    }

    private static String text(CountDownClockActivity clock, int id) {
        return ((TextView) clock.findViewById(id)).getText().toString();
    }

    private static int visibility(CountDownClockActivity clock, int id) {
        return clock.findViewById(id).getVisibility();
    }

    /**
     * True while the window carries FLAG_KEEP_SCREEN_ON. The asserts show it set while running and
     * cleared on pause or stop.
     */
    private static boolean screenKeptOn(CountDownClockActivity clock) {
        return (clock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void steppersSetTheTimesThenItCountsDownPausesAndSwitchesToRest() {
        CountDownClockActivity clock = open();
        assertEquals("25:00", text(clock, R.id.tv_time));
        // tv_time01 holds the work minutes. A step changes it by one and redraws tv_time, so 25
        // becomes 26 and 26:00.
        clock.findViewById(R.id.iv_time_add01).performClick();
        assertEquals("26", text(clock, R.id.tv_time01));
        assertEquals("26:00", text(clock, R.id.tv_time));
        clock.findViewById(R.id.iv_time_reduce01).performClick();
        clock.findViewById(R.id.iv_time_reduce01).performClick();
        assertEquals("24:00", text(clock, R.id.tv_time));
        ((TextView) clock.findViewById(R.id.tv_time01)).setText("1");
        clock.findViewById(R.id.iv_time_add02).performClick();
        assertEquals("4", text(clock, R.id.tv_time02));

        clock.findViewById(R.id.tv_start).performClick();
        assertEquals(View.INVISIBLE, visibility(clock, R.id.con_set));
        assertEquals(View.VISIBLE, visibility(clock, R.id.ll_button));
        assertEquals(View.GONE, visibility(clock, R.id.iv_start));
        assertTrue(screenKeptOn(clock));
        // One call is one tick: 1:00 becomes 00:59.
        clock.start();
        assertEquals("00:59", text(clock, R.id.tv_time));

        clock.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, visibility(clock, R.id.iv_start));
        assertEquals(View.GONE, visibility(clock, R.id.iv_pause));
        assertEquals(false, screenKeptOn(clock));

        clock.findViewById(R.id.iv_start).performClick();
        // With 00:59 left, 59 more ticks reach 00:00 while still in the work phase. The next tick
        // switches to rest and loads the 4 rest minutes.
        for (int i = 0; i < 59; i++) {
            clock.start();
        }
        assertEquals("工作", text(clock, R.id.tv_status));
        assertEquals("00:00", text(clock, R.id.tv_time));
        clock.start();
        assertEquals("休息", text(clock, R.id.tv_status));
        assertEquals("04:00", text(clock, R.id.tv_time));
        assertEquals(View.VISIBLE, visibility(clock, R.id.iv_pause));

        // Reset closes the screen rather than returning to the settings.
        clock.findViewById(R.id.iv_reset).performClick();
        assertTrue(clock.isFinishing());
    }

    @Test
    public void steppersStayBetweenZeroAndAThousandAndNoRestTimeSkipsTheRest() {
        CountDownClockActivity clock = open();
        TextView rest = clock.findViewById(R.id.tv_time02);
        // 0 is the floor, so a step down leaves it at 0.
        rest.setText("0");
        clock.findViewById(R.id.iv_time_reduce02).performClick();
        assertEquals("0", rest.getText().toString());
        // Two steps from 999 give 1000, so the second step is held at the cap.
        rest.setText("999");
        clock.findViewById(R.id.iv_time_add02).performClick();
        clock.findViewById(R.id.iv_time_add02).performClick();
        assertEquals("1000", rest.getText().toString());

        // With an empty rest field and 0 work minutes, start is refused and the settings stay
        // shown.
        rest.setText("");
        ((TextView) clock.findViewById(R.id.tv_time01)).setText("0");
        clock.findViewById(R.id.tv_start).performClick();
        assertEquals(View.VISIBLE, visibility(clock, R.id.con_set));
        ((TextView) clock.findViewById(R.id.tv_time01)).setText("1");
        clock.findViewById(R.id.tv_start).performClick();
        for (int i = 0; i < 61; i++) {
            clock.start();
        }
        assertEquals("工作", text(clock, R.id.tv_status));
        assertEquals(View.VISIBLE, visibility(clock, R.id.iv_start));
        assertEquals(false, screenKeptOn(clock));
    }
}
