/*
 * A Room row for one dictionary entry. LauncherPresenter fills the table by letting Gson map each
 * object of word.json onto these fields by name, so the JSON keys must match the field names.
 * WordEntityDao.queryByWord then finds an entry by its exact word.
 */
package com.seldelix.new_reading_6.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A dictionary character, loaded from assets/word.json on the first launch.
 */
@Entity
public class WordEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Matched by exact equality in WordEntityDao.queryByWord. No index is declared on this column,
     * so each lookup scans the table.
     */
    private String word;
    private String pinyin;
    private String oldword;
    private String radicals;
    /**
     * Held as a String, so comparing stroke counts numerically would need parsing first.
     */
    private String strokes;
    private String explanation;
    private String more;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getOldword() {
        return oldword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public String getRadicals() {
        return radicals;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public String getStrokes() {
        return strokes;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
