/*
 * Applies the reply to one subscription-list request from MySubscriptionActivity.loadList and
 * carries whether that request was a refresh. On data it clears the list first for a refresh,
 * appends the page, redraws the adapter and marks the end of the list when the page is short. On
 * error it rewinds the activity's page counter for a load-more. On completion it stops both the
 * refresh and the load-more indicators.
 */
package com.solmezo.motion.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.MeSubscriptionEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MySubscriptionListCallback extends BaseJsonCallback<MeSubscriptionEntity> {
   /**
    * Fixed per request, so a refresh reply and a load-more reply in flight at the same time each
    * apply their own rule.
    */
   public final boolean refresh;
   public final MySubscriptionActivity activity;

   public MySubscriptionListCallback(boolean refresh, MySubscriptionActivity activity) {
      this.refresh = refresh;
      this.activity = activity;
   }

   @Override
   public void onErrorMessage(String error) {
      super.onErrorMessage(error);
      // A failed load-more steps the page back, so the same page is asked for again.
      if (!this.refresh) {
         this.activity.pageIndex--;
      }
   }

   @Override
   public void onComplete() {
      super.onComplete();
      SmartRefreshLayout layout = MySubscriptionActivity.refreshLayoutOf(this.activity);
      SmartRefreshLayout target = null;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_me_sub");
         layout = null;
      }

      // Both indicators are finished every time, because the callback does not track which gesture
      // started the request.
      layout.finishRefresh();
      SmartRefreshLayout current = MySubscriptionActivity.refreshLayoutOf(this.activity);
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_me_sub");
      } else {
         target = current;
      }

      target.finishLoadMore();
   }

   @Override
   public void onRequestStart(String dialogText) {
      Intrinsics.checkNotNullParameter(dialogText, "dialogText");
      super.onRequestStart(dialogText);
   }

   @Override
   public void onDataParsed(MeSubscriptionEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      if (this.refresh) {
         MySubscriptionActivity.subscriptionListOf(this.activity).clear();
         // Clearing the no-more-data state on refresh lets load-more work again after an earlier
         // short page had ended the list.
         MySubscriptionActivity.refreshLayoutOf(this.activity).setNoMoreData(false);
      }

      List subscriptionList = MySubscriptionActivity.subscriptionListOf(this.activity);
      List<MeSubscriptionEntity.DataBean> data = entity.getData();
      Intrinsics.checkNotNullExpressionValue(data, "entity.data");
      subscriptionList.addAll(data);
      RecyclerView.Adapter adapter = MySubscriptionActivity.adapterOf(this.activity);
      SmartRefreshLayout target = null;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
         adapter = null;
      }

      adapter.notifyDataSetChanged();
      // A page shorter than pageSize counts as the last. With a size of 20, a reply of 7 or 0 rows
      // calls setNoMoreData(true). A full page makes no call here.
      if (entity.getData().size() < MySubscriptionActivity.pageSizeOf(this.activity)) {
         SmartRefreshLayout layout = MySubscriptionActivity.refreshLayoutOf(this.activity);
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("srl_me_sub");
         } else {
            target = layout;
         }

         target.setNoMoreData(true);
      }

   }
}
