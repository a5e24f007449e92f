/*
 * A Room entity with one row per added book. Room maps each private field to a column through its
 * getter and setter, and EbookDao orders the rows by the generated id.
 */
package com.seldelix.new_reading_6.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A txt e-book the user added: its cover picture, its name and the file it reads from.
 */
@Entity
public class EbooksBean {
    /**
     * Zero until inserted, and then Room assigns the next id. That rising number is the order in
     * which the books were added.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String coverUri;
    private String name;
    /**
     * The path of the text file that the book's content comes from.
     */
    private String originFilePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public void setOriginFilePath(String originFilePath) {
        this.originFilePath = originFilePath;
    }
}
