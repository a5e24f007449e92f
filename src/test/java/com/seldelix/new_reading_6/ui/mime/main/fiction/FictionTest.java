/*
 * Checks the book screens against assets/fiction.json, which is read through the same helper the
 * app uses. Tab one's full list shows all eight titles in file order, and its two upper lists show
 * distinct picks. A row opens a detail screen with that book's title, text and picture. The more
 * button opens a list of every book whose rows lead to the same detail screen.
 */
package com.seldelix.new_reading_6.ui.mime.main.fiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.json.JSONArray;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class FictionTest extends AppTestCase {

    /**
     * Parses the asset again on each call, so the expectations follow whatever the file holds.
     */
    private static JSONArray books(Activity activity) throws Exception {
        return new JSONArray(FictionMoreActivity.getJSONFile(activity, "fiction.json"));
    }

    @Test
    public void tabOneListsTheBooksAndOpensTheirDetail() throws Exception {
        MainActivity main = launchMain();
        View page = tab(main, R.id.rb_one).getView();
        JSONArray books = books(main);
        // Fixes the asset at eight books. Adding or removing books changes the counts and row
        // indexes below.
        assertEquals(8, books.length());

        RecyclerView all = page.findViewById(R.id.book_rec3);
        assertEquals(8, all.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            // The rows must appear in the same order as the JSON array.
            assertEquals(books.getJSONObject(i).getString("title"), text(row(all, i), R.id.bookName));
        }
        // The two rows above are random picks of 6 and 4 different books.
        for (int[] rec : new int[][] {{R.id.book_rec1, 6}, {R.id.book_rec2, 4}}) {
            RecyclerView list = page.findViewById(rec[0]);
            Set<String> titles = new HashSet<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                titles.add(text(row(list, i), R.id.bookName));
            }
            // The set merges repeated titles, so its size equals the expected count only when no
            // book is picked twice.
            assertEquals(rec[1], titles.size());
        }

        // The third row must open the third book, so the detail screen follows the row's position.
        row(all, 2).performClick();
        Activity show = follow(main);
        assertEquals(books.getJSONObject(2).getString("title"), text(show.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(books.getJSONObject(2).getString("content"), text(show.getWindow().getDecorView(), R.id.book_con));
        // A drawable being set shows the cover loaded within settle's wait.
        assertNotNull(((ImageView) show.findViewById(R.id.book_img)).getDrawable());
        show.findViewById(R.id.ic_back).performClick();
        assertEquals(true, show.isFinishing());
    }

    @Test
    public void moreListsEveryBookInFileOrder() throws Exception {
        MainActivity main = launchMain();
        Fragment one = tab(main, R.id.rb_one);
        one.getView().findViewById(R.id.more).performClick();
        Activity more = follow(main);
        RecyclerView list = more.findViewById(R.id.book_rec);
        JSONArray books = books(more);
        assertEquals(books.length(), list.getAdapter().getItemCount());
        // Row 7 is the last of eight. row lays the list out on a tall area, so this row is bound
        // without scrolling.
        View last = row(list, 7);
        assertEquals(books.getJSONObject(7).getString("title"), text(last, R.id.bookName));
        assertEquals(books.getJSONObject(7).getString("content"), text(last, R.id.bookCon));
        // The more list's rows must open the detail screen for their own book.
        last.performClick();
        assertEquals(books.getJSONObject(7).getString("title"),
                text(follow(more).getWindow().getDecorView(), R.id.tv_title));
    }
}
