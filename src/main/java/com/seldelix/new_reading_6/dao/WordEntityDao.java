package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.WordEntity;

import java.util.List;

@Dao
public interface WordEntityDao {
    @Insert
    void insert(List<WordEntity> words);

    /**
     * The row whose word equals the text exactly, or null.
     */
    @Query("SELECT * FROM WordEntity WHERE word = :word LIMIT 1")
    WordEntity queryByWord(String word);
}
