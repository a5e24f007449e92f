// Stands in for the photo picker's picked-photo entry; path is the picked file's path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
