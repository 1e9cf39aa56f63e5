/*
 * Applies the reply to one TransactionRecordActivity.loadRows request and remembers whether it was
 * a refresh. A reply with null data leaves the list unchanged. Otherwise a refresh clears rowList,
 * the page's rows are appended and the adapter is redrawn. The no-more-data flag is set from the
 * page length on each reply with data. On error a load-more past page 1 is rewound, and onComplete
 * finishes both indicators.
 */
package com.solmezo.motion.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.BaseEntity;
import com.solmezo.motion.entity.ExchangeRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionRecordListCallback extends BaseJsonCallback<BaseEntity<ExchangeRecordBean>> {
   public final boolean refresh;
   public final TransactionRecordActivity activity;

   public TransactionRecordListCallback(boolean refresh, TransactionRecordActivity activity) {
      this.refresh = refresh;
      this.activity = activity;
   }

   @Override
   public void onErrorMessage(String error) {
      super.onErrorMessage(error);
      // A failed load-more gives its page back, so the next one asks for it again.
      if (!this.refresh && this.activity.pageIndex > 1) {
         this.activity.pageIndex--;
      }
   }

   @Override
   public void onComplete() {
      super.onComplete();
      SmartRefreshLayout layout = TransactionRecordActivity.refreshLayoutOf(this.activity);
      SmartRefreshLayout target = null;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
         layout = null;
      }

      layout.finishRefresh();
      SmartRefreshLayout current = TransactionRecordActivity.refreshLayoutOf(this.activity);
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
      } else {
         target = current;
      }

      target.finishLoadMore();
   }

   @Override
   public void onDataParsed(BaseEntity<ExchangeRecordBean> entity) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      // A null payload returns before touching the list, so a refresh with no data keeps the old
      // rows.
      if (entity.getData() == null) {
         return;
      }

      if (this.refresh) {
         TransactionRecordActivity.rowListOf(this.activity).clear();
      }

      ArrayList rowList = TransactionRecordActivity.rowListOf(this.activity);
      ExchangeRecordBean data = entity.getData();
      Intrinsics.checkNotNull(data);
      rowList.addAll(data.getRows());
      RecyclerView.Adapter adapter = TransactionRecordActivity.adapterOf(this.activity);
      SmartRefreshLayout target = null;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTransactionRecordAdapter");
         adapter = null;
      }

      adapter.notifyDataSetChanged();
      SmartRefreshLayout layout = TransactionRecordActivity.refreshLayoutOf(this.activity);
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
      } else {
         target = layout;
      }

      ExchangeRecordBean rowsData = entity.getData();
      Intrinsics.checkNotNull(rowsData);
      // Sets the flag either way. With a page size of 20, 20 rows gives false and 6 rows gives
      // true, so a full page after a short one enables load-more again.
      target.setNoMoreData(rowsData.getRows().size() < TransactionRecordActivity.pageSizeOf(this.activity));
   }
}
