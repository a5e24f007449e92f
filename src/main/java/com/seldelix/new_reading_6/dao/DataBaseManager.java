/*
 * Builds one Room database, stored in learning.db, on first request and hands the same instance to
 * every caller, which reaches the three tables through the abstract DAO getters that Room
 * implements.
 */
package com.seldelix.new_reading_6.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldelix.new_reading_6.entitys.EbooksBean;
import com.seldelix.new_reading_6.entitys.RiJiBean;
import com.seldelix.new_reading_6.entitys.WordEntity;

/**
 * The app's one database: e-books, reading notes and the dictionary. The screens query it
 * directly, so main-thread queries are allowed.
 */
@Database(entities = {EbooksBean.class, RiJiBean.class, WordEntity.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    // Null until the first getLearningDatabase call. AppTestCase closes it and resets it by this
    // field name through reflection, so renaming the field breaks the tests.
    private static DataBaseManager learningDatabase;

    // Synchronized so that two threads asking at the same moment cannot each build a database.
    public static synchronized DataBaseManager getLearningDatabase(Context context) {
        if (learningDatabase == null) {
            // Uses the application context, so the long-lived instance keeps no Activity alive.
            learningDatabase = Room.databaseBuilder(context.getApplicationContext(), DataBaseManager.class, "learning.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return learningDatabase;
    }

    public abstract EbookDao getEbookDao();

    public abstract RiJiDao getRiJiDao();

    public abstract WordEntityDao getWordEntityDao();
}
