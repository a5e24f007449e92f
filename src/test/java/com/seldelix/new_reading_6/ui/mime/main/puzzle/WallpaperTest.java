package com.seldelix.new_reading_6.ui.mime.main.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class WallpaperTest extends AppTestCase {

    private static RecyclerView grid(MainActivity main) {
        return tab(main, R.id.rb_two).getView().findViewById(R.id.wallpaper_rec2);
    }

    @Test
    public void aTappedWallpaperOpensTheCutAndSavesItInScreenProportions() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchMain();
        RecyclerView grid = grid(main);
        assertEquals(4, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertEquals("file:///android_asset/img/wall2.png", shadowOf(main).peekNextStartedActivity().getStringExtra("path"));

        Activity cut = follow(main);
        assertTrue(cut instanceof CutActivity);
        assertNotNull(((ImageView) cut.findViewById(R.id.iv_cut)).getDrawable());
        cut.findViewById(R.id.tv_save).performClick();

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals("已保存到" + saved[0].getPath(), toast());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        DisplayMetrics screen = cut.getResources().getDisplayMetrics();
        // The 200x200 picture keeps its height and loses width down to the screen's proportions.
        assertEquals(200, size.outHeight);
        assertEquals(200 * screen.widthPixels / screen.heightPixels, size.outWidth);
    }

    @Test
    public void aPictureTallerThanTheScreenKeepsItsWidth() throws Exception {
        File tall = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(tall)) {
            Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity cut = Robolectric.buildActivity(CutActivity.class,
                new Intent().putExtra("path", tall.getPath())).setup().get();
        settle();
        Drawable shown = ((ImageView) cut.findViewById(R.id.iv_cut)).getDrawable();
        DisplayMetrics screen = cut.getResources().getDisplayMetrics();
        assertEquals(100, shown.getIntrinsicWidth());
        assertEquals(100 * screen.heightPixels / screen.widthPixels, shown.getIntrinsicHeight());
        cut.findViewById(R.id.ic_back).performClick();
        assertTrue(cut.isFinishing());
    }

    @Test
    public void withoutStoragePermissionTheTapAsksForItInsteadOfOpeningTheCut() {
        MainActivity main = launchMain();
        row(grid(main), 0).performClick();
        settle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
