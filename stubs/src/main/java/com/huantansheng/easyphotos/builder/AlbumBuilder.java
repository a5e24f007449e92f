// Stands in for the photo picker's album options; start() opens the album screen.
package com.huantansheng.easyphotos.builder;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private final ImageEngine imageEngine;
    private int count = 1;
    private String fileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** Most photos to pick; the album screen hands back one tapped photo, which fits any count of 1 or more. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Kept for the camera; this album opens without a camera entry. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public void start(SelectCallback callback) {
        EasyPhotosActivity.start(activity, imageEngine, callback);
    }
}
