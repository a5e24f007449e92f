/*
 * A Room entity behind RiJiDao. Each note gets a generated id, and that id orders the note list.
 */
package com.seldelix.new_reading_6.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reading note: title, content, the day it was written and an optional picture url.
 */
@Entity
public class RiJiBean {
    /**
     * Must stay the id read from the database for RiJiDao.delete to match the row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String rjTit;
    private String rjCon;
    /**
     * Stored as plain text. Nothing here parses or checks its format.
     */
    private String days;
    /**
     * May be null when the note has no picture.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRjTit() {
        return rjTit;
    }

    public void setRjTit(String rjTit) {
        this.rjTit = rjTit;
    }

    public String getRjCon() {
        return rjCon;
    }

    public void setRjCon(String rjCon) {
        this.rjCon = rjCon;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
