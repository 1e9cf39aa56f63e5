/*
 * Shows a paged list of followed users, for the user passed as the "targetId" extra when there is
 * one, with pull-to-refresh, load-more and follow, chat and home-page actions on each row. initSet
 * finds the views and initAdapter binds the shared subscriptionList to the adapter. initListener
 * wires refresh, load-more and child clicks, and initData2 starts the first load. initSet must run
 * before initAdapter, and both before initListener, because each step throws if a view or adapter
 * field it reads is still unset. loadList sends pageIndex and pageSize, and
 * MySubscriptionListCallback fills the list and rewinds pageIndex when a load-more fails. A bus
 * event, registered for in initStatusBar, also reloads from page one.
 */
package com.solmezo.motion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmezo.motion.R;
import com.solmezo.motion.adapter.MeSubscriptionAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.entity.DefaultEntity;
import com.solmezo.motion.entity.MeSubscriptionEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.ui.message.ChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MySubscriptionActivity extends BaseActivity {
   /**
    * Shared launcher; Starter.start stores the targetId extra that loadList later reads from the
    * intent.
    */
   public static final MySubscriptionActivity.Starter Companion = new MySubscriptionActivity.Starter(null);
   /**
    * Owned by this activity and handed to the adapter by reference, so what the adapter shows is
    * what the callback's clear and addAll leave here once notifyDataSetChanged runs. Click
    * positions index straight into this list.
    */
   public final List<MeSubscriptionEntity.DataBean> subscriptionList = new ArrayList<>();
   /**
    * 1-based page to request next. Refresh resets it to 1, load-more increments it before
    * requesting, and the callback steps it back when a load-more fails.
    */
   public int pageIndex = 1;
   public MeSubscriptionAdapter adapter;
   public RecyclerView recyclerView;
   public SmartRefreshLayout refreshLayout;
   public AppCompatTextView titleTextView;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Static accessors through which MySubscriptionListCallback and the follow callback reach this
    * activity's page size, adapter, list and refresh layout.
    */
   public static final int pageSizeOf(MySubscriptionActivity activity) {
      return activity.getMaxPageSize();
   }

   public static final MeSubscriptionAdapter adapterOf(MySubscriptionActivity activity) {
      return activity.adapter;
   }

   public static final List<MeSubscriptionEntity.DataBean> subscriptionListOf(MySubscriptionActivity activity) {
      return activity.subscriptionList;
   }

   public static final SmartRefreshLayout refreshLayoutOf(MySubscriptionActivity activity) {
      return activity.refreshLayout;
   }

   /**
    * Dispatches child-view clicks by view id. For the action button the row's getFriendShip
    * decides: 0 sends a follow request for the row's id, 1 opens a chat with its userId and
    * nickname, and any other value does nothing. The home-page view opens a web page for the row's
    * userId. position must be a valid index into subscriptionList, which the adapter shares.
    */
   public static final void handleItemChildClick(MySubscriptionActivity activity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(view, "view");
      int id = view.getId();
      if (id != R.id.btn_item_action) {
         if (id == R.id.item_user_home) {
            Context context = activity.getHostContext();
            String title = activity.getResources().getString(R.string.home_page);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.home_page)");
            InitBridgeWebView.Companion bridge = InitBridgeWebView.Companion;
            // Builds the home-page URL, appends userId as a parameter, and opens it in
            // WebViewActivity under the home_page title.
            StringBuilder builder = bridge.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE);
            String userId = activity.subscriptionList.get(position).getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "meSubscriptionList[position].userId");
            String url = bridge.appendParam(builder, "userId", userId).toString();
            Intrinsics.checkNotNullExpressionValue(url, "InitBridgeWebView.jump2W\u2026              .toString()");
            WebViewActivity.Companion.launch(context, title, url, null);
         }
      } else if (activity.subscriptionList.get(position).getFriendShip() == 0) {
         RequestClient client = RequestClient.instance;
         HashMap<String, Object> params = client.newParams();
         // The row object is captured rather than its position, since a refresh may clear and
         // refill the list before the reply arrives.
         final MeSubscriptionEntity.DataBean item = activity.subscriptionList.get(position);
         String targetId = activity.subscriptionList.get(position).getId();
         Intrinsics.checkNotNullExpressionValue(targetId, "meSubscriptionList[position].id");
         params.put("targetId", targetId);
         params.put("follow", Boolean.TRUE);
         RequestClient.postFormWithLifecycle( activity, ApiUrls.followUrl(), params, new BaseJsonCallback<DefaultEntity>() {
            @Override
            public void onDataParsed(DefaultEntity entity) {
               Intrinsics.checkNotNullParameter(entity, "entity");
               ToastUtils.showShort(activity.getResources().getString(R.string.subscription_success));
               // Updates the row in place, so the next tap on the same button takes the chat
               // branch.
               item.setFriendShip(1);
               // Looks the row up again instead of reusing position. If a refresh replaced the
               // list meanwhile, indexOf gives -1 and nothing is redrawn. If the row moved from
               // index 3 to 5, index 5 is redrawn.
               int index = MySubscriptionActivity.subscriptionListOf(activity).indexOf(item);
               RecyclerView.Adapter changedAdapter = MySubscriptionActivity.adapterOf(activity);
               if (changedAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
                  changedAdapter = null;
               }

               if (index >= 0) {
                  changedAdapter.notifyItemChanged(index);
               }
            }
         });
      } else if (activity.subscriptionList.get(position).getFriendShip() == 1) {
         String userId = activity.subscriptionList.get(position).getUserId();
         Intrinsics.checkNotNullExpressionValue(userId, "meSubscriptionList[position].userId");
         // Chat and the home page use the row's userId, while follow uses its id; the 1 is passed
         // on unchanged.
         ChatActivity.Launcher.start(activity, userId, 1, activity.subscriptionList.get(position).getNickName());
      }
   }

   @Override
   public void initAdapter(Bundle savedInstanceState) {
      // recyclerView must already be set by initSet, or the checks below throw. The adapter
      // created here must exist before initListener runs.
      this.adapter = new MeSubscriptionAdapter(this.subscriptionList);
      RecyclerView recycler = this.recyclerView;
      MeSubscriptionAdapter target = null;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rv_me_sub");
         recycler = null;
      }

      recycler.setLayoutManager(new LinearLayoutManager(this.getHostContext()));
      recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rv_me_sub");
         recycler = null;
      }

      MeSubscriptionAdapter current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
         current = null;
      }

      recycler.setAdapter(current);
      current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
      } else {
         target = current;
      }

      // While the list is empty the adapter shows the load_no_data layout.
      target.setEmptyView(R.layout.load_no_data);
   }

   @Override
   public int initLayout(Bundle savedInstanceState) {
      return R.layout.activity_me_subscription;
   }

   @Override
   public void initStatusBar(Bundle savedInstanceState) {
      super.initStatusBar(savedInstanceState);
      AppCompatTextView title = this.titleTextView;
      if (title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_base_title_title");
         title = null;
      }

      CharSequence text = this.getResources().getString(R.string.home_me_center_follow_list);
      title.setText(text);
      // Paired with BusUtils.unregister in onDestroy; adding, moving or removing one needs the other to
      // match.
      BusUtils.register(this);
   }

   @Override
   public void initSet(Bundle savedInstanceState) {
      // Finds the three views that the later init steps and the callback read. The casts assume
      // the layout from initLayout declares these ids with these view types.
      View found = this.findViewById(R.id.rv_me_sub);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.rv_me_sub)");
      this.recyclerView = (RecyclerView)found;
      found = this.findViewById(R.id.srl_me_sub);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.srl_me_sub)");
      this.refreshLayout = (SmartRefreshLayout)found;
      found = this.findViewById(R.id.tv_base_title_title);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.tv_base_title_title)");
      this.titleTextView = (AppCompatTextView)found;
   }

   @Override
   public void initData2(Bundle savedInstanceState) {
      // Mask 1 makes the first load a refresh, so the list is cleared and the no-more-data state
      // is reset.
      loadListWithDefaults(this, false, 1, null);
   }

   @Override
   public void initListener(Bundle savedInstanceState) {
      SmartRefreshLayout layout = this.refreshLayout;
      MeSubscriptionAdapter target = null;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_me_sub");
         layout = null;
      }

      // Pull-to-refresh restarts at page 1 and replaces the list rather than appending.
      layout.setOnRefreshListener((it) -> {
         Intrinsics.checkNotNullParameter(it, "it");
         this.pageIndex = 1;
         loadListWithDefaults(this, false, 1, null);
      });
      layout = this.refreshLayout;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("srl_me_sub");
         layout = null;
      }

      // Load-more advances the page before asking for it, with refresh false so the reply is
      // appended. If it fails, the callback steps the page back.
      layout.setOnLoadMoreListener((it) -> {
         Intrinsics.checkNotNullParameter(it, "it");
         this.pageIndex++;
         this.loadList(false);
      });
      MeSubscriptionAdapter current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
         current = null;
      }

      // Only these two child ids are delivered to handleItemChildClick.
      current.addChildClickViewIds(new int[]{R.id.btn_item_action, R.id.item_user_home});
      current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("meSubscriptionAdapter");
      } else {
         target = current;
      }

      target.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
         handleItemChildClick(this, baseQuickAdapter, view, position);
      });
   }

   /**
    * Requests one page of the subscription list. targetId is sent only when the launching intent
    * carried it; otherwise the request has no targetId. The callback is tied to this activity's
    * lifecycle and told whether to replace or append.
    */
   public final void loadList(boolean refresh) {
      RequestClient client = RequestClient.instance;
      HashMap<String, Object> params = client.newParams();
      params.put("pageIndex", this.pageIndex);
      params.put("pageSize", this.getMaxPageSize());
      String targetId = this.getIntent().getStringExtra("targetId");
      if (targetId != null) {
         params.put("targetId", targetId);
      }

      RequestClient.getWithParamsWithLifecycle( this, ApiUrls.subscriptionListUrl(), params, new MySubscriptionListCallback(refresh, this));
   }

   // Bit 1 of the mask falls back to refresh = true.
   public static void loadListWithDefaults(MySubscriptionActivity activity, boolean refresh, int mask, Object marker) {
      if ((mask & 1) != 0) {
         refresh = true;
      }

      activity.loadList(refresh);
   }

   /**
    * Runs on the main thread when a bus_refresh_friend_list event is posted and reloads from page
    * 1 as a refresh. Events arrive only while the activity is registered, from initStatusBar until
    * onDestroy.
    */
   @BusUtils.Bus(tag = "bus_refresh_friend_list", threadMode = BusUtils.ThreadMode.MAIN)
   public final void eventRefreshDataList() {
      this.pageIndex = 1;
      loadListWithDefaults(this, false, 1, null);
   }

   @Override
   public void onDestroy() {
      BusUtils.unregister(this);
      super.onDestroy();
   }

   public static final class Starter {
      public Starter() {
      }

      /**
       * Opens the subscription list for the given user id, carried as the targetId extra.
       */
      public final void start(Activity activity, String targetId) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(targetId, "targetId");
         Intent intent = new Intent(activity, MySubscriptionActivity.class);
         intent.putExtra("targetId", targetId);
         activity.startActivity(intent);
      }

      public Starter(DefaultConstructorMarker marker) {
         this();
      }
   }
}
