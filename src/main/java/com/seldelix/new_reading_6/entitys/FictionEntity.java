/*
 * A read-only book from fiction.json: title, body text and picture address. It is Serializable,
 * which lets it be placed in an Intent or Bundle.
 */
package com.seldelix.new_reading_6.entitys;

import java.io.Serializable;

/**
 * A book of assets/fiction.json.
 */
public class FictionEntity implements Serializable {
    private String title;
    private String content;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
