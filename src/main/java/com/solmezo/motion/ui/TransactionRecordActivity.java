/*
 * Shows a paged list of redemption records and reloads it from page 1 each time the screen
 * resumes, by triggering the refresh layout. loadRows posts pageIndex and pageSize, and
 * TransactionRecordListCallback replaces or appends rows in the shared rowList. Tapping a row acts
 * only for product type 3. A row with status 0 opens the address editor, and any other status
 * fetches the exchange detail and shows it in a single reused PointerOrderDialog. initSet must run
 * before initAdapter and initListener, which throw if the views or adapter are unset.
 */
package com.solmezo.motion.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.TransactionRecordAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.base.BaseDialog;
import com.solmezo.motion.entity.BaseEntity;
import com.solmezo.motion.entity.PointerAddressBean;
import com.solmezo.motion.entity.Row;
import com.solmezo.motion.mvvm.ui.activity.pointer.EditPointerAddressActivity;
import com.solmezo.motion.mvvm.ui.dialog.PointerOrderDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionRecordActivity extends BaseActivity {
   public static final TransactionRecordActivity.Starter Companion = new TransactionRecordActivity.Starter(null);
   /**
    * Owned here and shared by reference with the adapter and the callback; click positions index
    * directly into it.
    */
   public final ArrayList<Row> rowList = new ArrayList<>();
   public int pageIndex = 1;
   public TransactionRecordAdapter adapter;
   /**
    * One dialog instance is created with the activity and reused for every detail request.
    */
   public final PointerOrderDialog orderDialog = new PointerOrderDialog();
   public SmartRefreshLayout refreshLayout;
   public RecyclerView recyclerView;
   public AppCompatTextView titleTextView;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   // Bit 1 of the mask falls back to refresh = true.
   public static void loadRowsWithDefaults(TransactionRecordActivity activity, boolean refresh, int mask, Object marker) {
      if ((mask & 1) != 0) {
         refresh = true;
      }

      activity.loadRows(refresh);
   }

   public static final PointerOrderDialog orderDialogOf(TransactionRecordActivity activity) {
      return activity.orderDialog;
   }

   public static final ArrayList<Row> rowListOf(TransactionRecordActivity activity) {
      return activity.rowList;
   }

   public static final int pageSizeOf(TransactionRecordActivity activity) {
      return activity.getMaxPageSize();
   }

   public static final TransactionRecordAdapter adapterOf(TransactionRecordActivity activity) {
      return activity.adapter;
   }

   public static final SmartRefreshLayout refreshLayoutOf(TransactionRecordActivity activity) {
      return activity.refreshLayout;
   }

   /**
    * Only rows of product type 3 react to taps. Status 0 sends the row id as exchange_id to
    * EditPointerAddressActivity, and any other status fetches and shows the exchange detail.
    * position must be valid in rowList.
    */
   public static final void handleItemClick(TransactionRecordActivity activity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      Row row = activity.rowList.get(position);
      Intrinsics.checkNotNullExpressionValue(row, "mList[position]");
      if (row.getProductType() != 3) {
         return;
      }

      if (row.getStatus() == 0) {
         Intent intent = new Intent(activity, EditPointerAddressActivity.class);
         intent.putExtra("exchange_id", row.getId());
         activity.startActivity(intent);
      } else {
         activity.showAddressDialog(row.getId());
      }
   }

   @Override
   public void initAdapter(Bundle savedInstanceState) {
      this.adapter = new TransactionRecordAdapter(this.rowList);
      RecyclerView recycler = this.recyclerView;
      TransactionRecordAdapter target = null;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rv_transaction_record");
         recycler = null;
      }

      recycler.setLayoutManager(new LinearLayoutManager(this.getHostContext()));
      recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rv_transaction_record");
         recycler = null;
      }

      TransactionRecordAdapter current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTransactionRecordAdapter");
         current = null;
      }

      recycler.setAdapter(current);
      current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTransactionRecordAdapter");
         current = null;
      }

      // Shows load_no_transaction_record while rowList is empty.
      current.setEmptyView(R.layout.load_no_transaction_record);
      current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTransactionRecordAdapter");
      } else {
         target = current;
      }

      // Row taps go to handleItemClick with the tapped position.
      target.setOnItemClickListener((baseQuickAdapter, view, position) -> {
         handleItemClick(this, baseQuickAdapter, view, position);
      });
   }

   /**
    * Left empty because the first load comes from onResume's autoRefresh, which fires the refresh
    * listener.
    */
   @Override
   public void initData2(Bundle savedInstanceState) {
   }

   @Override
   public int initLayout(Bundle savedInstanceState) {
      return R.layout.activity_transaction_record;
   }

   @Override
   public void initListener(Bundle savedInstanceState) {
      SmartRefreshLayout layout = this.refreshLayout;
      SmartRefreshLayout target = null;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
         layout = null;
      }

      // Restarts at page 1 and replaces the rows; onResume's autoRefresh also lands here.
      layout.setOnRefreshListener((it) -> {
         Intrinsics.checkNotNullParameter(it, "it");
         this.pageIndex = 1;
         loadRowsWithDefaults(this, false, 1, null);
      });
      layout = this.refreshLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
      } else {
         target = layout;
      }

      // Load-more advances the page before requesting it in append mode. The callback gives the
      // page back if the request fails past page 1.
      target.setOnLoadMoreListener((it) -> {
         Intrinsics.checkNotNullParameter(it, "it");
         this.pageIndex++;
         this.loadRows(false);
      });
   }

   @Override
   public void initStatusBar(Bundle savedInstanceState) {
      super.initStatusBar(savedInstanceState);
      AppCompatTextView title = this.titleTextView;
      if (title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_base_title_title");
         title = null;
      }

      CharSequence text = this.getResources().getText(R.string.redeem_recording);
      title.setText(text);
   }

   @Override
   public void initSet(Bundle savedInstanceState) {
      View found = this.findViewById(R.id.rv_transaction_record);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.rv_transaction_record)");
      this.recyclerView = (RecyclerView)found;
      found = this.findViewById(R.id.srl_transaction_record);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.srl_transaction_record)");
      this.refreshLayout = (SmartRefreshLayout)found;
      found = this.findViewById(R.id.tv_base_title_title);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.tv_base_title_title)");
      this.titleTextView = (AppCompatTextView)found;
   }

   /**
    * Posts one page request with no other filter and passes the refresh flag on, so the callback
    * can choose between clearing and appending.
    */
   public final void loadRows(boolean refresh) {
      RequestClient client = RequestClient.instance;
      HashMap<String, Object> params = client.newParams();
      params.put("pageIndex", this.pageIndex);
      params.put("pageSize", this.getMaxPageSize());
      RequestClient.postFormWithLifecycle( this, ApiUrls.transactionListUrl(), params, new TransactionRecordListCallback(refresh, this));
   }

   /**
    * Fetches one exchange's detail by appending its id to the detail URL, so for id 42 the URL
    * ends in 42. It then fills the shared dialog and shows it under the addressDialog tag.
    * checkNotNull throws if the reply carries no data.
    */
   public final void showAddressDialog(long id) {
      RequestClient client = RequestClient.instance;
      HashMap params = client.newParams();
      String url = ApiUrls.exchangeDetailUrl() + id;
      RequestClient.postFormWithLifecycle( this, url, params, new BaseJsonCallback<BaseEntity<PointerAddressBean>>() {
         @Override
         public void onDataParsed(BaseEntity<PointerAddressBean> entity) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            PointerOrderDialog dialog = TransactionRecordActivity.orderDialogOf(TransactionRecordActivity.this);
            PointerAddressBean data = entity.getData();
            Intrinsics.checkNotNull(data);
            dialog.setData(data);
            BaseDialog baseDialog = TransactionRecordActivity.orderDialogOf(TransactionRecordActivity.this);
            FragmentManager fragmentManager = TransactionRecordActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            baseDialog.show(fragmentManager, "addressDialog");
         }
      });
   }

   /**
    * Every resume, the first included, starts an animated refresh, so the list reloads from page 1
    * after returning from the address editor.
    */
   @Override
   public void onResume() {
      super.onResume();
      SmartRefreshLayout layout = this.refreshLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_transaction_record");
         layout = null;
      }

      layout.autoRefresh();
   }

   public static final class Starter {
      public Starter() {
      }

      /**
       * Opens the list with no extras.
       */
      public final void start(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         activity.startActivity(new Intent(activity, TransactionRecordActivity.class));
      }

      public Starter(DefaultConstructorMarker marker) {
         this();
      }
   }
}
