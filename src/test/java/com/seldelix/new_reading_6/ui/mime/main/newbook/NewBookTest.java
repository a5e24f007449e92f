/*
 * Covers adding an e-book and browsing the user's books from the bookshelf tab. The add screen is
 * checked for the order of its checks (cover, then name, then file) and for the row it saves. The
 * txt picker is checked for listing only .txt files with their sizes and returning the pick. The
 * size formatter is tested on its own, and the my-books screen for its empty state, newest-first
 * order and opening the reader.
 */
package com.seldelix.new_reading_6.ui.mime.main.newbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.dao.EbookDao;
import com.seldelix.new_reading_6.entitys.EbooksBean;
import com.seldelix.new_reading_6.ui.mime.adapter.TxtAdapter;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class NewBookTest extends AppTestCase {

    /** Tab Three, then the add (img1) or my-books (img2) screen. */
    private static ActivityController<? extends Activity> open(int id) {
        // Storage permissions are granted before launch, so they are held when the screens read
        // shared storage.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchMain();
        tab(main, R.id.rb_three).getView().findViewById(id).performClick();
        return controllerOf(main);
    }

    private static File write(File dir, String name, byte[] bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void addingAnEbookChecksCoverThenNameThenFileAndSavesIt() throws Exception {
        byte[] png;
        // A real PNG from the app's assets, written into the Pictures folder so the album screen
        // has an image file to list.
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("img/cover1.png")) {
            png = in.readAllBytes();
        }
        File cover = write(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cover.png", png);
        Activity add = open(R.id.img1).get();
        add.findViewById(R.id.add_new).performClick();
        assertEquals("请先设置图片", toast());

        add.findViewById(R.id.jia).performClick();
        Activity album = follow(add);
        ((View) find(album.getWindow().getDecorView(), "cover.png").getParent()).performClick();
        assertTrue(album.isFinishing());
        // Picking a cover shows the picture and hides the add button. The name is checked next.
        assertEquals(View.VISIBLE, add.findViewById(R.id.user_pic).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.jia).getVisibility());
        add.findViewById(R.id.add_new).performClick();
        assertEquals("请输入文章名称", toast());

        ((EditText) add.findViewById(R.id.leibie)).setText("我的书");
        add.findViewById(R.id.add_new).performClick();
        assertEquals("请先选择文件", toast());

        // The file button starts TxtImportActivity for a result. Instead of driving that screen,
        // the test feeds back result code 1 with the filename and filelink extras.
        add.findViewById(R.id.dakazhaungtai).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(TxtImportActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(add).receiveResult(pick.intent, 1, new Intent().putExtra("filename", "a.txt").putExtra("filelink", "/books/a.txt"));
        // The screen shows the chosen path, not the file name.
        assertEquals("/books/a.txt", text(add.getWindow().getDecorView(), R.id.checktxt));
        add.findViewById(R.id.add_new).performClick();
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        List<EbooksBean> books = DataBaseManager.getLearningDatabase(add).getEbookDao().queryAll();
        assertEquals(1, books.size());
        assertEquals("我的书", books.get(0).getName());
        // The cover is saved as the absolute path of the picked file.
        assertEquals(cover.getAbsolutePath(), books.get(0).getCoverUri());
        assertEquals("/books/a.txt", books.get(0).getOriginFilePath());
    }

    @Test
    public void txtImportListsTxtFilesWithTheirSizeAndReturnsThePickedOne() throws Exception {
        // One .txt of 1536 bytes and one .pdf in a folder under external storage. Only the .txt
        // should be listed.
        File books = new File(Environment.getExternalStorageDirectory(), "books");
        File txt = write(books, "a.txt", new byte[1536]);
        write(books, "b.pdf", new byte[10]);
        Activity add = open(R.id.img1).get();
        add.findViewById(R.id.dakazhaungtai).performClick();
        // The picker's file list arrives from background work. The real-time waits in settle, run
        // by follow, give it time to post back.
        Activity pick = follow(add);
        RecyclerView list = pick.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("a.txt", text(row, R.id.tv_name));
        // 1536 / 1024 = 1.5, shown with two decimals as 1.50KB.
        assertEquals("1.50KB", text(row, R.id.tv_size));
        row.performClick();
        // The row is fetched again after the click in case the list rebound it. The ticked icon is
        // aa_24_20.
        ImageView check = row(list, 0).findViewById(R.id.check);
        assertEquals(R.mipmap.aa_24_20, shadowOf(check.getDrawable()).getCreatedFromResId());

        pick.findViewById(R.id.iv_add).performClick();
        // The result has code 1, filelink is the full path and filename is the bare name. This is
        // the same shape the first test fed to the add screen.
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals(txt.getPath(), shadowOf(pick).getResultIntent().getStringExtra("filelink"));
        assertEquals("a.txt", shadowOf(pick).getResultIntent().getStringExtra("filename"));
    }

    @Test
    public void txtImportWithNoTxtFileStaysOpenOnAdd() {
        Activity add = open(R.id.img1).get();
        add.findViewById(R.id.dakazhaungtai).performClick();
        Activity pick = follow(add);
        // With no .txt file found nothing is picked, and confirming leaves the picker open.
        pick.findViewById(R.id.iv_add).performClick();
        assertFalse(pick.isFinishing());
    }

    @Test
    public void fileSizesTakeTheLargestUnitBelowTheSize() {
        // Only parseFileSize is used, so the adapter is built with nulls and 0.
        TxtAdapter adapter = new TxtAdapter(null, null, 0);
        assertEquals("0B", adapter.parseFileSize(0L));
        // 5L keeps the product in long, since 5 × 512 × 1024 × 1024 = 2,684,354,560 is beyond int
        // range. Divided by 1024 three times that is 2.5, giving 2.50GB.
        assertEquals("2.50GB", adapter.parseFileSize(5L * 512 * 1024 * 1024));
    }

    @Test
    public void myBooksShowsTheEmptyStateThenNewestFirstAndOpensTheReader() {
        ActivityController<? extends Activity> controller = open(R.id.img2);
        Activity shelf = controller.get();
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.zwtit).getVisibility());

        EbookDao dao = DataBaseManager.getLearningDatabase(shelf).getEbookDao();
        // The DAO returns books oldest first by id, yet the screen below shows 新书 first, so it
        // reverses that order.
        for (String name : new String[] {"旧书", "新书"}) {
            EbooksBean book = new EbooksBean();
            book.setName(name);
            book.setCoverUri("file:///android_asset/img/cover1.png");
            book.setOriginFilePath("/books/" + name + ".txt");
            dao.insert(book);
        }
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, shelf.findViewById(R.id.zwtit).getVisibility());
        RecyclerView list = shelf.findViewById(R.id.book_rec);
        assertEquals("新书", text(row(list, 0), R.id.bookName));
        assertEquals("旧书", text(row(list, 1), R.id.bookName));

        // Row 1 is the older book, and the reader receives its originFilePath as the path extra.
        row(list, 1).performClick();
        Intent reader = shadowOf(shelf).getNextStartedActivity();
        assertEquals(HwTxtPlayActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("/books/旧书.txt", reader.getStringExtra("path"));
    }
}
