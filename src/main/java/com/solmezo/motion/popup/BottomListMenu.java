/*
 * Bottom-anchored popup that lists two fixed entries, built from the view-picture and save-picture
 * string resources, in a RecyclerView. show(tag) remembers a caller-chosen tag and opens the
 * popup. Tapping a row closes the popup and passes that row's name plus the remembered tag to the
 * registered listener, which lets one menu serve several callers.
 */
package com.solmezo.motion.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.adapter.BottomListPopupAdapter;
import com.solmezo.motion.entity.SearchDeviceEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public final class BottomListMenu extends BasePopupWindow {
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(String deviceName, String tag);
    }

    public final Context context;

    public OnDeviceSelectedListener listener;
    public List<SearchDeviceEntity> mBottomList = new ArrayList<>();

    public BottomListPopupAdapter bottomListPopupAdapter;

    public ConstraintLayout clMenuLayout;
    public RecyclerView rvMenuBottomList;

    /**
     * Set only by show(tag); stays null if the popup is opened through showPopupWindow() directly,
     * and the listener then receives a null tag.
     */
    public String mPopTag;

    public BottomListMenu(Context context) {
        super(context);
        this.context = context;
        // The list is filled before initAdapter hands it to the adapter, so both rows exist when
        // the popup is first drawn.
        mBottomList.add(new SearchDeviceEntity(context.getResources().getString(R.string.yupp_view_picture)));
        mBottomList.add(new SearchDeviceEntity(context.getResources().getString(R.string.yupp_save_picture)));
        // The content view must be set before bindViews, because findViewById searches this
        // layout, and bindViews must run before initAdapter, which uses rvMenuBottomList.
        setContentView(R.layout.menu_sliding_bottom_list);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bindViews();
        initAdapter();
    }

    // show animation: slide in from the bottom
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM)).toShow();
    }

    // dismiss animation: slide out to the bottom
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss();
    }

    public final void initAdapter() {
        bottomListPopupAdapter = new BottomListPopupAdapter(mBottomList);
        bottomListPopupAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            //处理选择事件
            dismiss();
            if (listener != null) {
                // The position is read back from mBottomList, which the adapter was built on, so
                // it matches the tapped row.
                listener.onDeviceSelected(mBottomList.get(position).getDeviceName(), mPopTag);
            }
        });

        rvMenuBottomList.setLayoutManager(new LinearLayoutManager(context));
        rvMenuBottomList.setAdapter(bottomListPopupAdapter);
    }

    public final void bindViews() {
        clMenuLayout = (ConstraintLayout) findViewById(R.id.cl_menu_bottom_list_layout);
        rvMenuBottomList = (RecyclerView) findViewById(R.id.rv_menu_bottom_list);
    }

    public final void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Saving the tag before showing means the item click sees this call's tag and not one left
     * from an earlier show.
     */
    public final void show(String tag) {
        mPopTag = tag;
        showPopupWindow();
    }
}
