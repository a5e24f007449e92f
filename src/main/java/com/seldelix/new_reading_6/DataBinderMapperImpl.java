/*
 * Turns Android layout resource IDs and root-view tags into the matching data-binding objects for
 * the app's 27 bindable layouts, and turns binding-variable IDs into their names. getDataBinder
 * first converts a layout resource ID into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the exact tag string expected for that layout, and
 * only on a match builds the corresponding BindingImpl. getLayoutId goes the other way, from a tag
 * string back to a resource ID, through InnerLayoutIdLookup. Adding a layout means keeping the
 * constants, both tables and the switch in step.
 */
package com.seldelix.new_reading_6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.databinding.ActivityAddEbookBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityChineseWordBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityCountDownClockBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityCutBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityFictionMoreBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityFictionShowBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityMagnifierBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityMainBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityMyBookKuBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityNewRjBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityPuzzleBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityReadBindingImpl;
import com.seldelix.new_reading_6.databinding.ActivityTxtImportBindingImpl;
import com.seldelix.new_reading_6.databinding.FraMainFourBindingImpl;
import com.seldelix.new_reading_6.databinding.FraMainMyBindingImpl;
import com.seldelix.new_reading_6.databinding.FraMainOneBindingImpl;
import com.seldelix.new_reading_6.databinding.FraMainThreeBindingImpl;
import com.seldelix.new_reading_6.databinding.FraMainTwoBindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemBook1BindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemBook2BindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemBook3BindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemBook4BindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemEbook1BindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemRjBindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemTxtBindingImpl;
import com.seldelix.new_reading_6.databinding.RecItemWallpaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads the static tables below. Any instance therefore
 * gives the same answers, and it can be used from any thread once the class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs run from 1 to 27 and none is 0. SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "layout not handled here", which getDataBinder tests with "> 0".
   */
  private static final int LAYOUT_ACTIVITYADDEBOOK = 1;

  private static final int LAYOUT_ACTIVITYCHINESEWORD = 2;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNCLOCK = 3;

  private static final int LAYOUT_ACTIVITYCUT = 4;

  private static final int LAYOUT_ACTIVITYFICTIONMORE = 5;

  private static final int LAYOUT_ACTIVITYFICTIONSHOW = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYMAGNIFIER = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMYBOOKKU = 10;

  private static final int LAYOUT_ACTIVITYNEWRJ = 11;

  private static final int LAYOUT_ACTIVITYPUZZLE = 12;

  private static final int LAYOUT_ACTIVITYREAD = 13;

  private static final int LAYOUT_ACTIVITYTXTIMPORT = 14;

  private static final int LAYOUT_FRAMAINFOUR = 15;

  private static final int LAYOUT_FRAMAINMY = 16;

  private static final int LAYOUT_FRAMAINONE = 17;

  private static final int LAYOUT_FRAMAINTHREE = 18;

  private static final int LAYOUT_FRAMAINTWO = 19;

  private static final int LAYOUT_RECITEMBOOK1 = 20;

  private static final int LAYOUT_RECITEMBOOK2 = 21;

  private static final int LAYOUT_RECITEMBOOK3 = 22;

  private static final int LAYOUT_RECITEMBOOK4 = 23;

  private static final int LAYOUT_RECITEMEBOOK1 = 24;

  private static final int LAYOUT_RECITEMRJ = 25;

  private static final int LAYOUT_RECITEMTXT = 26;

  private static final int LAYOUT_RECITEMWALLPAPER = 27;

  /**
   * Keys are R.layout resource IDs and values are the local constants above. The initial capacity
   * of 27 equals the number of entries put in the static block, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs one resource ID with its local constant. A layout left out of this block
    // makes getDataBinder return null for it, even if its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ebook, LAYOUT_ACTIVITYADDEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chinese_word, LAYOUT_ACTIVITYCHINESEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_down_clock, LAYOUT_ACTIVITYCOUNTDOWNCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cut, LAYOUT_ACTIVITYCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fiction_more, LAYOUT_ACTIVITYFICTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fiction_show, LAYOUT_ACTIVITYFICTIONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnifier, LAYOUT_ACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_book_ku, LAYOUT_ACTIVITYMYBOOKKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_rj, LAYOUT_ACTIVITYNEWRJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle, LAYOUT_ACTIVITYPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_txt_import, LAYOUT_ACTIVITYTXTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_four, LAYOUT_FRAMAINFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_book1, LAYOUT_RECITEMBOOK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_book2, LAYOUT_RECITEMBOOK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_book3, LAYOUT_RECITEMBOOK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_book4, LAYOUT_RECITEMBOOK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_ebook1, LAYOUT_RECITEMEBOOK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_rj, LAYOUT_RECITEMRJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_txt, LAYOUT_RECITEMTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_wallpaper, LAYOUT_RECITEMWALLPAPER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_read maps to 13 (LAYOUT_ACTIVITYREAD), while an unrelated
    // resource ID maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely and falls to the final null. For such a
    // layout a missing tag does not throw.
    if(localizedLayoutId > 0) {
      // The root view of a bindable layout must carry its "layout/<name>_0" tag. Without a tag the
      // method cannot confirm that the view really came from the requested layout, so it fails
      // loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A view inflated from another layout, or tagged
      // with another suffix, reaches the IllegalArgumentException of its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEBOOK: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and does not cause a ClassCastException.
          if ("layout/activity_add_ebook_0".equals(tag)) {
            return new ActivityAddEbookBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch shows which layout the
          // view actually came from.
          throw new IllegalArgumentException("The tag for activity_add_ebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHINESEWORD: {
          if ("layout/activity_chinese_word_0".equals(tag)) {
            return new ActivityChineseWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chinese_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNCLOCK: {
          if ("layout/activity_count_down_clock_0".equals(tag)) {
            return new ActivityCountDownClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_down_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUT: {
          if ("layout/activity_cut_0".equals(tag)) {
            return new ActivityCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFICTIONMORE: {
          if ("layout/activity_fiction_more_0".equals(tag)) {
            return new ActivityFictionMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fiction_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFICTIONSHOW: {
          if ("layout/activity_fiction_show_0".equals(tag)) {
            return new ActivityFictionShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fiction_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNIFIER: {
          if ("layout/activity_magnifier_0".equals(tag)) {
            return new ActivityMagnifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBOOKKU: {
          if ("layout/activity_my_book_ku_0".equals(tag)) {
            return new ActivityMyBookKuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_book_ku is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWRJ: {
          if ("layout/activity_new_rj_0".equals(tag)) {
            return new ActivityNewRjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_rj is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLE: {
          if ("layout/activity_puzzle_0".equals(tag)) {
            return new ActivityPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXTIMPORT: {
          if ("layout/activity_txt_import_0".equals(tag)) {
            return new ActivityTxtImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_txt_import is invalid. Received: " + tag);
        }
        // The fragment layouts follow the same pattern. For example, fra_main_four has local ID 15
        // and needs the tag "layout/fra_main_four_0".
        case  LAYOUT_FRAMAINFOUR: {
          if ("layout/fra_main_four_0".equals(tag)) {
            return new FraMainFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        // The list-item layouts rec_item_book1 to rec_item_book4 have local IDs 20 to 23. Each one
        // needs its own numbered tag, so an item view cannot be bound with a neighbour's binding
        // class.
        case  LAYOUT_RECITEMBOOK1: {
          if ("layout/rec_item_book1_0".equals(tag)) {
            return new RecItemBook1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_book1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMBOOK2: {
          if ("layout/rec_item_book2_0".equals(tag)) {
            return new RecItemBook2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_book2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMBOOK3: {
          if ("layout/rec_item_book3_0".equals(tag)) {
            return new RecItemBook3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_book3 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMBOOK4: {
          if ("layout/rec_item_book4_0".equals(tag)) {
            return new RecItemBook4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_book4 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMEBOOK1: {
          if ("layout/rec_item_ebook1_0".equals(tag)) {
            return new RecItemEbook1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_ebook1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMRJ: {
          if ("layout/rec_item_rj_0".equals(tag)) {
            return new RecItemRjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_rj is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMTXT: {
          if ("layout/rec_item_txt_0".equals(tag)) {
            return new RecItemTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_txt is invalid. Received: " + tag);
        }
        // This is the last case, local ID 27. It is the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP, so every positive local ID has a case in this switch.
        case  LAYOUT_RECITEMWALLPAPER: {
          if ("layout/rec_item_wallpaper_0".equals(tag)) {
            return new RecItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_wallpaper is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for layouts not listed here, because every case returns or throws.
    // A null result lets the caller try the other mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before HashMap.get is called, so a view without a tag is treated like
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a tag not in the table. The ternary on the next line turns that
    // null into 0 instead of unboxing it, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read. A null or empty array therefore returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view is checked, and a missing tag on it throws just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. Once the tag check passes, every known layout falls through to
      // the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Keeping the table in a nested class means it is filled on first access, under the JVM's
   * class-initialisation guarantee. Looking up a layout never triggers that fill.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // ID 0 is named "_all", and ID 1 is the only named variable, "onClickListener". The capacity
      // of 2 matches these two entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. A tag added to the
     * switch but not here gives 0 from getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each entry mirrors one case of getDataBinder: the tag string on the left is the one that
      // case accepts, and the value is the resource ID that INTERNAL_LAYOUT_ID_LOOKUP maps to the
      // same local constant.
      sKeys.put("layout/activity_add_ebook_0", R.layout.activity_add_ebook);
      sKeys.put("layout/activity_chinese_word_0", R.layout.activity_chinese_word);
      sKeys.put("layout/activity_count_down_clock_0", R.layout.activity_count_down_clock);
      sKeys.put("layout/activity_cut_0", R.layout.activity_cut);
      sKeys.put("layout/activity_fiction_more_0", R.layout.activity_fiction_more);
      sKeys.put("layout/activity_fiction_show_0", R.layout.activity_fiction_show);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_magnifier_0", R.layout.activity_magnifier);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_book_ku_0", R.layout.activity_my_book_ku);
      sKeys.put("layout/activity_new_rj_0", R.layout.activity_new_rj);
      sKeys.put("layout/activity_puzzle_0", R.layout.activity_puzzle);
      sKeys.put("layout/activity_read_0", R.layout.activity_read);
      sKeys.put("layout/activity_txt_import_0", R.layout.activity_txt_import);
      sKeys.put("layout/fra_main_four_0", R.layout.fra_main_four);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/rec_item_book1_0", R.layout.rec_item_book1);
      sKeys.put("layout/rec_item_book2_0", R.layout.rec_item_book2);
      sKeys.put("layout/rec_item_book3_0", R.layout.rec_item_book3);
      sKeys.put("layout/rec_item_book4_0", R.layout.rec_item_book4);
      sKeys.put("layout/rec_item_ebook1_0", R.layout.rec_item_ebook1);
      sKeys.put("layout/rec_item_rj_0", R.layout.rec_item_rj);
      sKeys.put("layout/rec_item_txt_0", R.layout.rec_item_txt);
      // This last of the 27 entries matches LAYOUT_RECITEMWALLPAPER. Both tables hold 27 entries,
      // one per layout constant.
      sKeys.put("layout/rec_item_wallpaper_0", R.layout.rec_item_wallpaper);
    }
  }
}
