/*
 * Writes, lists and removes reading notes in the RiJiBean table.
 */
package com.seldelix.new_reading_6.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_reading_6.entitys.RiJiBean;

import java.util.List;

@Dao
public interface RiJiDao {
    @Insert
    void insert(RiJiBean riJiBean);

    /**
     * Oldest note first, by generated id.
     */
    @Query("SELECT * FROM RiJiBean ORDER BY id")
    List<RiJiBean> queryAll();

    /**
     * Room finds the row by primary key, so pass a bean carrying the id it was read with.
     */
    @Delete
    void delete(RiJiBean riJiBean);
}
