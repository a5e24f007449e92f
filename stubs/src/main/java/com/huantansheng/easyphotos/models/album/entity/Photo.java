// Stands in for the photo picker's picked-photo entry; c is the picked file's path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String c;

    public Photo(String path) {
        this.c = path;
    }
}
