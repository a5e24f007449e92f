/*
 * Checks MainActivity on an app opened through the consent dialog. Each bottom radio button shows
 * its own fragment, and back must be pressed twice to close.
 */
package com.seldelix.new_reading_6.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.fra.FourMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_reading_6.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void eachRadioButtonShowsItsPage() {
        MainActivity main = launchMain();
        // The first button is checked on arrival.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
        // The tabs are visited out of order, so each button must select its own page rather than
        // stepping along.
        assertTrue(tab(main, R.id.rb_my) instanceof MyMainFragment);
        assertTrue(tab(main, R.id.rb_two) instanceof TwoMainFragment);
        assertTrue(tab(main, R.id.rb_four) instanceof FourMainFragment);
        assertTrue(tab(main, R.id.rb_three) instanceof ThreeMainFragment);
        assertTrue(tab(main, R.id.rb_one) instanceof OneMainFragment);
        // Checking rb_one again clears rb_three, so the buttons act as one group.
        assertFalse(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void backOnceWarnsAndTwiceCloses() {
        MainActivity main = launchMain();
        // The first press only shows the warning toast. A second press straight after finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
