/*
 * Checks the bookshelf tab: it lists six books, tapping a row opens the book view, and the two
 * header images open the add-book and my-books screens.
 */
package com.seldelix.new_reading_6.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionShowActivity;
import com.seldelix.new_reading_6.ui.mime.main.newbook.AddEbookActivity;
import com.seldelix.new_reading_6.ui.mime.main.newbook.MyBookKuActivity;

import org.junit.Test;

public class ThreeMainFragmentTest extends AppTestCase {

    @Test
    public void bookshelfListsSixBooksAndOpensTheAddAndMyBooksScreens() {
        MainActivity main = launchMain();
        View page = tab(main, R.id.rb_three).getView();
        RecyclerView list = page.findViewById(R.id.book_rec);
        assertEquals(6, list.getAdapter().getItemCount());
        // row() lays the list out first so that a view exists at position 0 to click.
        row(list, 0).performClick();
        assertStarted(main, FictionShowActivity.class);
        // follow consumes each started intent so the next assertStarted sees the one that follows.
        follow(main);

        page.findViewById(R.id.img1).performClick();
        assertStarted(main, AddEbookActivity.class);
        follow(main);
        page.findViewById(R.id.img2).performClick();
        assertStarted(main, MyBookKuActivity.class);
    }
}
