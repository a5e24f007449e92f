/*
 * Each pass of the hop loop turns an Intent into a resumed Activity with Robolectric and drains
 * the looper. It prints the screen's visible texts; if a dialog is showing, it prints that too and
 * clicks its agree text. The next started Intent then becomes the next hop. The loop stops when
 * nothing was started, or after ten hops, so screens that keep starting one another cannot run
 * forever.
 */
package com.seldelix.new_reading_6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the launcher Activity as the home screen would, prints the consent dialog,
 * agrees, follows the activities that start and prints the visible texts of each screen.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Resolves the manifest's MAIN/LAUNCHER activity, the way the home screen does.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    for (int hop = 0; intent != null && hop < 10; hop++) {
      System.out.println("START: " + intent.getComponent().getClassName());
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup runs create, start, postCreate, resume and visible, so the views are attached before
      // anything is printed.
      ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
      settle();
      Activity a = c.get();
      System.out.println("SCREEN: " + a.getClass().getName());
      print(a.getWindow().getDecorView(), a, "  ");
      // getLatestDialog returns the last dialog shown in the whole run, so the isShowing check
      // skips one already dismissed on an earlier hop.
      Dialog d = ShadowDialog.getLatestDialog();
      if (d != null && d.isShowing()) {
        System.out.println("DIALOG:");
        print(d.getWindow().getDecorView(), a, "  ");
        View agree = find(d.getWindow().getDecorView(), "同意");
        System.out.println("CLICK: 同意");
        agree.performClick();
        settle();
      }
      // getNextStartedActivity consumes the intent, so each started activity is followed once. A
      // null result ends the loop.
      intent = shadowOf(a).getNextStartedActivity();
    }
  }

  /** Main looper idle plus a little real time for background work (Glide, Room) to post back. */
  private static void settle() throws InterruptedException {
    // Idling alone only runs work already posted to the main thread. The 25 sleeps of 20 ms, about
    // half a second in total, let background threads post their results.
    for (int i = 0; i < 25; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
  }

  private static View find(View v, String text) {
    // contentEquals compares against any CharSequence, such as a Spanned label, without converting
    // it first.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  private static void print(View v, Activity a, String indent) {
    // isShown is false when this view or any ancestor is hidden or detached, so whole hidden
    // subtrees are skipped.
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      // Views with an id are prefixed with #name. Views without an id get no prefix.
      String id = v.getId() == View.NO_ID ? "" : "#" + name(a, v.getId()) + " ";
      System.out.println(indent + id + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), a, indent);
    }
  }

  private static String name(Activity a, int id) {
    // getResourceEntryName throws NotFoundException, a RuntimeException, for ids that have no
    // resource name. Those ids fall back to hex.
    try { return a.getResources().getResourceEntryName(id); } catch (RuntimeException e) { return Integer.toHexString(id); }
  }
}
