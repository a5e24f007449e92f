/*
 * Carries one wallpaper entry's picture string, exposed only through a getter.
 */
package com.seldelix.new_reading_6.entitys;

/**
 * A picture of assets/comic_wallpaper.json.
 */
public class ComicWallpaperEntity {
    private String picture;

    public String getPicture() {
        return picture;
    }
}
