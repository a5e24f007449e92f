/*
 * Covers the reading-notes screen from tab four: the editor's checks for title and then content,
 * the list that fills once the screen resumes, deleting a row from both the list and the database,
 * and a reused row clearing its picture for a note without one. write() saves one note through the
 * editor.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.ydbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.entitys.RiJiBean;
import com.seldelix.new_reading_6.ui.mime.adapter.RiJiAdapter;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ReadActivityTest extends AppTestCase {

    private static void write(Activity read, String title, String content) {
        read.findViewById(R.id.add_new).performClick();
        // follow starts the editor that add_new requested and returns it resumed.
        Activity note = follow(read);
        ((EditText) note.findViewById(R.id.rj_tit)).setText(title);
        ((EditText) note.findViewById(R.id.rj_con)).setText(content);
        note.findViewById(R.id.ic_save).performClick();
    }

    @Test
    public void notesNeedTitleAndContentAreListedAndDeleted() {
        MainActivity main = launchMain();
        tab(main, R.id.rb_four).getView().findViewById(R.id.ic_ydbz).performClick();
        ActivityController<? extends Activity> controller = controllerOf(main);
        Activity read = controller.get();
        // With no notes, the empty text shows and the list is hidden.
        assertEquals(View.VISIBLE, read.findViewById(R.id.text1).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.rj_rec).getVisibility());

        read.findViewById(R.id.add_new).performClick();
        Activity note = follow(read);
        // The title is checked first, so an empty form reports the missing title, not the missing
        // content.
        note.findViewById(R.id.ic_save).performClick();
        assertEquals("请输入标题", toast());
        ((EditText) note.findViewById(R.id.rj_tit)).setText("第一篇");
        note.findViewById(R.id.ic_save).performClick();
        assertEquals("请输入内容", toast());
        ((EditText) note.findViewById(R.id.rj_con)).setText("读后感");
        note.findViewById(R.id.ic_save).performClick();
        assertEquals("保存成功", toast());
        assertTrue(note.isFinishing());
        write(read, "第二篇", "摘抄");

        // Pausing and resuming makes the screen reload. The two saved notes appear then, in the
        // order they were written.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, read.findViewById(R.id.text1).getVisibility());
        RecyclerView list = read.findViewById(R.id.rj_rec);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第一篇", text(row(list, 0), R.id.rjTit));
        assertEquals("读后感", text(row(list, 0), R.id.rjCon));

        // Deleting row 0 removes that note from the adapter and from the database, leaving only
        // 第二篇 in both.
        row(list, 0).findViewById(R.id.delete_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第二篇", text(row(list, 0), R.id.rjTit));
        assertEquals("第二篇", DataBaseManager.getLearningDatabase(read).getRiJiDao().queryAll().get(0).getRjTit());
        assertEquals(1, DataBaseManager.getLearningDatabase(read).getRiJiDao().queryAll().size());

        // A row recycled from a note with a picture shows none for a note without one.
        RiJiBean pictured = new RiJiBean();
        pictured.setRjTit("配图");
        pictured.setUrl("file:///android_asset/img/cover1.png");
        DataBaseManager.getLearningDatabase(read).getRiJiDao().insert(pictured);
        controller.pause().resume();
        RiJiAdapter adapter = (RiJiAdapter) list.getAdapter();
        // Binding one holder twice imitates a recycled row. settle gives the image loader time to
        // post the picture, and rebinding to position 0, a note with no url, must leave the view
        // empty.
        MyRecylerViewHolder holder = adapter.createViewHolder(list, 0);
        ImageView picture = holder.itemView.findViewById(R.id.rjImg);
        adapter.bindViewHolder(holder, 1);
        settle();
        assertNotNull(picture.getDrawable());
        adapter.bindViewHolder(holder, 0);
        settle();
        assertNull(picture.getDrawable());
    }
}
