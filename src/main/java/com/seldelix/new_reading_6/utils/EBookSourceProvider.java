package com.seldelix.new_reading_6.utils;

import android.app.Activity;
import android.os.Environment;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds e-book files on the device's shared storage.
 */
public class EBookSourceProvider {

    /**
     * Walks the external storage folder off the main thread for files ending in "." + type and
     * hands the list to the consumer on the main thread, after this call has returned.
     */
    public static void scanEBookByMineTypes(Activity activity, String type, Consumer<List<File>> consumer) {
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), "." + type.toLowerCase(), files);
            activity.runOnUiThread(() -> {
                try {
                    consumer.accept(files);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    private static void scan(File dir, String suffix, List<File> files) {
        // listFiles() is null for a folder that can't be read: it is skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, suffix, files);
            } else if (child.getName().toLowerCase().endsWith(suffix)) {
                files.add(child);
            }
        }
    }
}
