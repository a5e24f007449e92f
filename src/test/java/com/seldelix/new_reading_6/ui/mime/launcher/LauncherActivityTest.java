/*
 * Drives the launcher on a fresh application. The consent dialog shows before anything starts, and
 * the dictionary already holds ten rows. Agreeing starts MainActivity, finishes the launcher and
 * is remembered, so a second launch shows no dialog and adds no rows. Refusing finishes the
 * launcher and starts nothing. The two link texts open the agreement and privacy pages while the
 * dialog stays up.
 */
package com.seldelix.new_reading_6.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;

import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.AgreementUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LauncherActivityTest extends AppTestCase {

    /**
     * Counts the rows with a raw query on the shared database, so the check does not go through
     * WordEntityDao.
     */
    private int dictionaryRows(LauncherActivity activity) {
        try (Cursor c = DataBaseManager.getLearningDatabase(activity).query("SELECT COUNT(*) FROM WordEntity", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensMainAndIsRemembered() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(first).peekNextStartedActivity());
        // Seeding does not wait for consent: the ten entries are there while the dialog is still
        // showing.
        assertEquals(10, dictionaryRows(first));

        click(dialog.getWindow().getDecorView(), "同意");
        assertFalse(dialog.isShowing());
        assertStarted(first, MainActivity.class);
        assertTrue(first.isFinishing());
        assertTrue(AgreementUtils.isAgreed(first));

        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The latest dialog is still the same object, which means the second launch showed no new
        // one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertStarted(second, MainActivity.class);
        // Still ten rows, so the dictionary was filled only on the first launch.
        assertEquals(10, dictionaryRows(second));
    }

    @Test
    public void refusingClosesTheAppAndLinksOpenTheTexts() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Each link starts the agreement page with a "type" extra. getNextStartedActivity removes
        // the intent, so the next check sees only the privacy one.
        click(dialog.getWindow().getDecorView(), "《用户协议》");
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        click(dialog.getWindow().getDecorView(), "《隐私政策》");
        assertEquals("privacy", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        assertTrue(dialog.isShowing());

        click(dialog.getWindow().getDecorView(), "不同意");
        assertTrue(launcher.isFinishing());
        // No MainActivity start is queued after refusing.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        assertFalse(AgreementUtils.isAgreed(launcher));
    }
}
