/*
 * Looks up a single Chinese character or word typed by the user in the app's local word database
 * and fills a result card with it. The back icon closes the screen and the search icon runs the
 * lookup. The lookup checks the input, reads one row through the DAO, then writes the word, its
 * pinyin with tone marks generated by jpinyin, and the stored pinyin, traditional form, radical,
 * stroke count and explanation into the bound views. Interstitial and banner ads are requested
 * when the view is set up.
 */
package com.seldelix.new_reading_6.ui.mime.main.four.zidian;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jyxx.lhydhz.R;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.databinding.ActivityChineseWordBinding;
import com.seldelix.new_reading_6.entitys.WordEntity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

public class ChineseWordActivity extends BaseActivity<ActivityChineseWordBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_chinese_word);
    }

    @Override
    public void initView() {
        AdManager.getInstance().showInterstitial(this);
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_search:
                start();
                break;
        }
    }

    /**
     * Reads the trimmed search text and rejects empty input or input whose first character fails
     * isChinese, showing the same toast in both cases. It then queries the word DAO for an exact
     * match and shows the result card. The card, and the keyboard, are only touched when a row is
     * found, so a failed search leaves any earlier result on screen.
     */
    private void start() {
        String word = binding.etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(word)) {
            // Only the first character is tested, so input such as a character followed by Latin
            // letters still reaches the database query.
            if (isChinese(word.charAt(0))) {
                WordEntity wordEntity = DataBaseManager.getLearningDatabase(getApplicationContext()).getWordEntityDao().queryByWord(word);
                // A missing row shows a toast and returns before the result card is made visible
                // or the keyboard is hidden.
                if (wordEntity == null) {
                    ToastUtil.show("暂未搜索到结果，请稍后重试或更换文字");
                    return;
                }
                binding.conWord.setVisibility(View.VISIBLE);
                binding.tvWord.setText(wordEntity.getWord());
                try {
                    // The generated pinyin uses a run of spaces as the separator between syllables
                    // and tone marks on vowels. If jpinyin throws, the trace is printed and this
                    // view keeps whatever text it had before.
                    binding.tvWordPinyin.setText(PinyinHelper.convertToPinyinString(wordEntity.getWord(), "     ", PinyinFormat.WITH_TONE_MARK));
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
                binding.tv01.setText(String.format("拼音：%s\n繁体：%s", wordEntity.getPinyin(), wordEntity.getOldword()));
                binding.tv02.setText(String.format("部首：%s\n笔画：%s", wordEntity.getRadicals(), wordEntity.getStrokes()));
                binding.tvDesc.setText(String.format("%s\n%s", wordEntity.getExplanation(), wordEntity.getMore()));

                KeyboardUtils.hideSoftInput(binding.etSearch);
            } else {
                ToastUtil.show("请输入汉字");
            }
        } else {
            ToastUtil.show("请输入汉字");
        }
    }


    /**
     * Returns true when the char falls in any of the listed Unicode blocks. These include CJK
     * ideographs, Extension A, general and CJK punctuation, and half/full-width forms, so a
     * full-width comma also passes.
     */
    public boolean isChinese(char c) {
        return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

}
