/*
 * Checks the dictionary search. Blank or non-Chinese input and an unknown character each get their
 * own toast and leave the result card hidden, while a known character padded with spaces fills the
 * card.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.zidian;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.AppTestCase;
import com.seldelix.new_reading_6.ui.mime.main.MainActivity;

import org.junit.Test;

public class ChineseWordActivityTest extends AppTestCase {

    @Test
    public void aSearchFillsTheCardAndBadInputGetsItsToast() {
        MainActivity main = launchMain();
        tab(main, R.id.rb_four).getView().findViewById(R.id.ic_xhzd).performClick();
        ChineseWordActivity dictionary = (ChineseWordActivity) follow(main);
        View screen = dictionary.getWindow().getDecorView();
        EditText search = dictionary.findViewById(R.id.et_search);

        // Input of only spaces counts as empty, and Latin letters get the same prompt.
        search.setText("  ");
        dictionary.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入汉字", toast());
        search.setText("abc");
        dictionary.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入汉字", toast());
        // A Chinese character with no entry gives the not-found toast, and the card stays hidden.
        search.setText("龘");
        dictionary.findViewById(R.id.iv_search).performClick();
        assertEquals("暂未搜索到结果，请稍后重试或更换文字", toast());
        assertEquals(View.GONE, dictionary.findViewById(R.id.con_word).getVisibility());

        // The spaces around the character are dropped before the lookup, so the card shows 书.
        search.setText(" 书 ");
        dictionary.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, dictionary.findViewById(R.id.con_word).getVisibility());
        assertEquals("书", text(screen, R.id.tv_word));
        assertEquals("shū", text(screen, R.id.tv_word_pinyin));
        // tv_01 joins pinyin and traditional form with a newline, and tv_02 joins radical and
        // stroke count the same way.
        assertEquals("拼音：shū\n繁体：書", text(screen, R.id.tv_01));
        assertEquals("部首：乙\n笔画：4", text(screen, R.id.tv_02));
        dictionary.findViewById(R.id.ic_back).performClick();
        assertEquals(true, dictionary.isFinishing());
    }
}
