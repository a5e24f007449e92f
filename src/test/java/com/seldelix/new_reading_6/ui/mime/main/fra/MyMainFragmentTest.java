/*
 * Checks the settings tab. The personalised-ads switch starts on and keeps its new value across a
 * second launch, and each row opens its screen with the extras that screen reads.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.common.App;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;

public class MyMainFragmentTest extends AppTestCase {

    @Test
    public void thePersonalisedAdsSwitchPersistsAndTheRowsOpenTheirScreens() {
        MainActivity main = launchMain();
        View page = tab(main, R.id.rb_my).getView();
        Switch personalised = page.findViewById(R.id.st_gxh);
        // On by default, with the privacy settings row hidden.
        assertTrue(personalised.isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.ll_yinsi_setting).getVisibility());
        personalised.performClick();

        // A fresh launch within the same test still sees the switch off, so the value outlives the
        // activity.
        MainActivity again = launchMain();
        assertFalse(((Switch) tab(again, R.id.rb_my).getView().findViewById(R.id.st_gxh)).isChecked());

        // assertStarted only peeks at the next started intent and follow consumes it, so each
        // row's check sees its own intent.
        page.findViewById(R.id.ll_mine_about_us).performClick();
        assertStarted(main, AboutActivity.class);
        follow(main);
        page.findViewById(R.id.ll_mine_message).performClick();
        assertStarted(main, FeedbackActivity.class);
        follow(main);
        page.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertStarted(main, UserPrivacyOrAgreementActivity.class);
        // The terms row and the privacy row open the same screen, told apart by the type extra.
        // The privacy intent also carries App.appPrivacy.
        assertEquals("agreement", follow(main).getIntent().getStringExtra("type"));
        page.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
    }
}
