/*
 * Shows six skill-manual images in a vertical list under a blue title bar and status bar, with a
 * white title, a back icon and no divider line. The overrides supply the layout id and a
 * dark-content-free status bar setting. initView styles the bars, gives the RecyclerView its
 * layout manager and adapter, and then hands the URL list to the adapter. Every view lookup goes
 * through findCachedView, which remembers each view it finds by id, so the repeated casts in
 * initView read the map instead of searching the hierarchy again.
 */
package com.solmezo.motion.mvvm.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.base.BaseAbstractActivity;
import com.solmezo.motion.mvvm.customView.StatusBar;
import com.solmezo.motion.mvvm.customView.TitleBar;
import com.solmezo.motion.mvvm.ui.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class SkillManualActivity extends BaseAbstractActivity {

    /**
     * Views keyed by id, filled lazily by findCachedView; only the key is used for lookups.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Six image addresses, handed to imageAdapter at the end of initView.
     */
    public final ArrayList<String> imageUrls = CollectionsKt.arrayListOf(new String[]{
            "https://assets.example/static/skill_manual/v2_skill_manual_title.png",
            "https://assets.example/static/skill_manual/v2_skill_manual_explore.png",
            "https://assets.example/static/skill_manual/v2_skill_manual_music.png",
            "https://assets.example/static/skill_manual/v2_skill_manual_book.png",
            "https://assets.example/static/skill_manual/v2_skill_manual_wiitty.png",
            "https://assets.example/static/skill_manual/v2_skill_manual_life.png"});
    public final ImageAdapter imageAdapter = new ImageAdapter();


    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_manual;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initView() {
        ((TitleBar) findCachedView(R.id.title_bar)).setTitle(getResources().getString(R.string.skill_manual));
        ((TitleBar) findCachedView(R.id.title_bar)).setBackgroundColor(getResources().getColor(R.color.blue_3772FF));

        ((StatusBar) findCachedView(R.id.status_view)).setBackgroundColor(getResources().getColor(R.color.blue_3772FF));

        ((TitleBar) findCachedView(R.id.title_bar)).setLeftIcon(R.drawable.ic_back);
        ((TitleBar) findCachedView(R.id.title_bar)).setTitleColor(Color.WHITE);
        ((TitleBar) findCachedView(R.id.title_bar)).hideLine();

        ((RecyclerView) findCachedView(R.id.recycler_content)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedView(R.id.recycler_content)).setAdapter(imageAdapter);
        // The list is given last, after the RecyclerView already has its layout manager and
        // adapter.
        imageAdapter.setImages(imageUrls);
    }

    /**
     * Returns the cached view for id. On a miss it calls findViewById and stores only non-null
     * results, so an id absent from the layout is searched again on every call and yields null
     * each time.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View result = cache.get(id);
        if (result == null) {
            result = findViewById(id);
            if (result != null) {
                cache.put(id, result);
            } else {
                result = null;
            }
        }
        return result;
    }
}
