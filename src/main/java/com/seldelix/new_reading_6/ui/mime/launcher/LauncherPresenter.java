/*
 * The launcher's presenter. initData only tells the view to go on to the main screen.
 * initFirstLaunchData parses the bundled word.json with Gson into WordEntity rows and inserts them
 * all in one DAO call on the calling thread.
 */
package com.seldelix.new_reading_6.ui.mime.launcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_reading_6.dao.DataBaseManager;
import com.seldelix.new_reading_6.entitys.WordEntity;
import com.seldelix.new_reading_6.ui.mime.main.fiction.FictionMoreActivity;
import com.viterbi.common.base.VTBApplication;

import java.util.List;

public class LauncherPresenter implements ILauncherPresenter {
    private final ILauncherView view;

    public LauncherPresenter(ILauncherView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.toMain();
    }

    /**
     * Fills the dictionary table from assets/word.json.
     */
    @Override
    public void initFirstLaunchData() {
        VTBApplication context = VTBApplication.getInstance();
        // The anonymous TypeToken keeps the List element type that erasure would drop, so Gson
        // builds WordEntity objects rather than maps.
        List<WordEntity> words = new Gson().fromJson(FictionMoreActivity.getJSONFile(context, "word.json"),
                new TypeToken<List<WordEntity>>() {
                }.getType());
        // Runs on whatever thread calls it, which DataBaseManager permits by allowing main-thread
        // queries.
        DataBaseManager.getLearningDatabase(context).getWordEntityDao().insert(words);
    }
}
