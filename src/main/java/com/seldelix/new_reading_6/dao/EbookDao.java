package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.EbooksBean;

import java.util.List;

@Dao
public interface EbookDao {
    @Insert
    void insert(EbooksBean ebooksBean);

    /**
     * Oldest first, in the order the books were added.
     */
    @Query("SELECT * FROM EbooksBean ORDER BY id")
    List<EbooksBean> queryAll();
}
