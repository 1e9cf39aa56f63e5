/*
 * Popup that lists the edit bean's tones and writes the chosen one back to the custom reminder
 * being edited. Before every show, onBeforeShow rebuilds the rows from editBean.getTones() and
 * checks the row whose zero-based index equals the stored promptTone minus one. When there is
 * nothing to list, it shows a single checked 默认 row instead. A tap checks only the tapped row,
 * stores its name and position + 1 into toneName and promptTone, and dismisses the popup.
 * setViewModel must be called before the popup shows, or only the default row appears.
 */
package com.solmezo.motion.mvvm.ui.activity.daily;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmezo.motion.databinding.PopToneListBinding;
import com.solmezo.motion.entity.DailyReminderBean;
import com.solmezo.motion.entity.EditBean;
import com.solmezo.motion.entity.ToneListBean;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import razerdp.basepopup.BasePopupWindow;

@SuppressLint("NotifyDataSetChanged")
public final class ToneListPop extends BasePopupWindow {

    public DailyReminderEditViewModel viewModel;
    public PopToneListBinding binding;
    public ToneListAdapter adapter;

    public ToneListPop(Context context) {
        super(context);
        this.adapter = new ToneListAdapter();
        PopToneListBinding inflate = PopToneListBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        binding.listView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            onToneItemClick(adapter, view, position);
        });

        binding.cancelText.setOnClickListener((view -> {
            onCancelClick(view);
        }));
    }


    public final void setViewModel(DailyReminderEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Runs on each opening, so the list always reflects the current tones and the stored selection
     * instead of an earlier tap.
     */
    @Override
    public boolean onBeforeShow() {

        List<ToneListBean> rows = new ArrayList<>();
        if (viewModel != null) {
            EditBean editBean = viewModel.getEditBean();
            if (editBean != null) {
                Iterable<String> tones = editBean.getTones();
                if (tones != null) {
                    int index = 0;
                    for (String tone : tones) {
                        int next = index + 1;
                        // Throws if the counter has wrapped past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        DailyReminderEditViewModel dailyReminderEditViewModel = viewModel;
                        Intrinsics.checkNotNull(dailyReminderEditViewModel);
                        // Example: a promptTone of 3 checks the row at index 2, the third tone,
                        // and a promptTone of 0 checks none. This read requires customBean and
                        // promptTone to be non-null.
                        rows.add(new ToneListBean(tone, index == dailyReminderEditViewModel.getEditBean().getCustomBean().getPromptTone().get() - 1));
                        index = next;
                    }
                }
            }
        }
        // An empty or missing tone list still yields one checked row; tapping it stores the name
        // 默认 and promptTone 1.
        if (rows.isEmpty()) {
            rows.add(new ToneListBean("默认", true));
        }
        this.adapter.setList(rows);

        return super.onBeforeShow();
    }

    /**
     * position indexes the adapter's data, and the loop compares each row with the item at that
     * position to decide its checked flag.
     */
    public final void onToneItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        for (ToneListBean toneListBean : this.adapter.getData()) {
            toneListBean.setChecked(Intrinsics.areEqual(toneListBean, adapter.getItem(position)));
            this.adapter.notifyDataSetChanged();
            if (toneListBean.isChecked()) {
                DailyReminderEditViewModel nameModel = this.viewModel;
                if (nameModel != null) {
                    EditBean editBean = nameModel.getEditBean();
                    if (editBean != null) {
                        DailyReminderBean customBean = editBean.getCustomBean();
                        if (customBean != null) {
                            ObservableField<String> toneName = customBean.getToneName();
                            if (toneName != null) {
                                toneName.set(toneListBean.getToneName());
                            }
                        }
                    }
                }
                DailyReminderEditViewModel toneModel = this.viewModel;
                if (toneModel != null) {
                    EditBean editBean = toneModel.getEditBean();
                    if (editBean != null) {
                        DailyReminderBean customBean = editBean.getCustomBean();
                        if (customBean != null) {
                            ObservableInt promptTone = customBean.getPromptTone();
                            if (promptTone != null) {
                                // Stored as position + 1 to match the 1-based promptTone read when the
                                // list is built.
                                promptTone.set(position + 1);
                            }
                        }
                    }
                }
            }
            dismiss();
        }
    }

    /**
     * Closes without writing anything to the view model.
     */
    public final void onCancelClick(View view) {
        dismiss();
    }
}
