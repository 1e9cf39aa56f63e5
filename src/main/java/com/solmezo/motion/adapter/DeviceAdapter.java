/*
 * Lists devices for the band, headset and scale screens, which are told apart by the three style
 * flags. convert uses the flags and the item's history flag to choose the one visible action
 * button. The history and select flags decide whether the state text and arrow show, which icon
 * appears, and whether the text reads paired or disconnected. Constructors with fewer flags fill
 * the rest with false.
 */
package com.solmezo.motion.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.DeviceListEntity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceAdapter extends BaseQuickAdapter<DeviceListEntity, BaseViewHolder> {

    /**
     * Fixed at construction; convert reads them to pick the buttons and icons, and an earlier flag
     * wins when several are true.
     */
    public final boolean styleOne;
    public final boolean styleTwo;
    public final boolean styleThree;

    // Each set bit of the mask falls back to false for the matching style flag.
    public DeviceAdapter(List list, boolean styleOne, boolean styleTwo, boolean styleThree, int mask,
        DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) makes styleOne and styleTwo false and keeps styleThree as
        // passed. Bit 8 alone clears only styleThree.
        this(list, (mask & 2) != 0 ? false : styleOne, (mask & 4) != 0 ? false : styleTwo,
            (mask & 8) != 0 ? false : styleThree);
    }

    // The style flags the callers leave out are false.
    public DeviceAdapter(List<DeviceListEntity> data, boolean styleOne) {
        this(data, styleOne, false, false);
    }

    public DeviceAdapter(List<DeviceListEntity> data, boolean styleOne, boolean styleTwo) {
        this(data, styleOne, styleTwo, false);
    }

    /**
     * The main constructor, which every other constructor reaches.
     */
    public DeviceAdapter(List<DeviceListEntity> data, boolean styleOne, boolean styleTwo,
        boolean styleThree) {
        super(R.layout.item_device_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.styleOne = styleOne;
        this.styleTwo = styleTwo;
        this.styleThree = styleThree;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListEntity item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LinearLayoutCompat constraintLayout = helper.getView(R.id.cl_item_ootu);
        AppCompatImageButton imageButton =
            helper.getView(R.id.imgbtn_item_ootu_arrows);
        AppCompatTextView stateText =
            helper.getView(R.id.tv_item_ootu_state);

        AppCompatTextView nameTxt =
            helper.getView(R.id.tv_item_ootu_name);
        AppCompatImageView enableImg = helper.getView(R.id.iv_item_ootu_icon);

        nameTxt.setText(item.getDeviceName());
        // The container, name and state text all take the item's select flag, so they show it
        // together.
        constraintLayout.setSelected(item.isSelect());
        nameTxt.setSelected(item.isSelect());
        stateText.setSelected(item.isSelect());
        // A row shows the one button its screen wires: connect on a found device, unbind on a
        // linked (history) one, of the band (styleOne), headset (styleTwo) or scale (styleThree).
        helper.setGone(R.id.btn_connect_device, !styleOne || item.isHistory())
            .setGone(R.id.btn_unlink_device, !styleOne || !item.isHistory())
            .setGone(R.id.connect_device, !styleTwo || item.isHistory())
            .setGone(R.id.tv_un_link, !styleTwo || !item.isHistory())
            .setGone(R.id.tv_scale_connect, !styleThree || item.isHistory())
            .setGone(R.id.tv_scale_disconnect, !styleThree || !item.isHistory());

        // History rows show the state text and arrow. The icon comes from the first true flag in
        // the order styleOne, styleTwo, styleThree, so with styleOne and styleThree both true a
        // selected row gets ic_390ootu. With no flag set, the fallback icon is used.
        if (item.isHistory()) {
            stateText.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                if (styleOne) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_390ootu));
                } else if (styleTwo) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_318ootu));
                } else if (styleThree) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_662ootu));
                } else {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_352ootu));
                }
                // A selected history row reads as paired; an unselected one reads as disconnected.
                stateText.setText(getContext().getResources().getString(R.string.bluetooth_is_paired));
            } else {
                if (styleOne) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_389ootu));
                } else if (styleTwo) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_317ootu));
                } else if (styleThree) {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_661ootu));
                } else {
                    enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_342ootu));
                }
                stateText.setText(getContext().getResources().getString(R.string.bluetooth_disconnect));
            }
        } else {
            // Found, not yet linked rows make the arrow INVISIBLE, which keeps its space, and the
            // state text GONE, which removes it. Each style then uses the same icon it shows for
            // an unselected history row.
            imageButton.setVisibility(View.INVISIBLE);
            stateText.setVisibility(View.GONE);
            if (styleOne) {
                enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_389ootu));
            } else if (styleTwo) {
                enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_317ootu));
            } else if (styleThree) {
                enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_661ootu));
            } else {
                enableImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_342ootu));
            }
        }
    }
}
