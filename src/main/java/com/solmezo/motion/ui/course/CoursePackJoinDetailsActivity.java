/*
 * Shows a joined training plan as a calendar of training days above a list whose entries are a
 * selected-day card, a start button and, when expanded, one entry per week. loadEntity first asks
 * for the member card to set coursePaid, and only when that call completes does it fetch the plan
 * details that fill the title, the shared items list and the calendar marks. Selecting a date
 * looks up that day with findDayBean, which also records the ids joinPlan later sends. The start
 * button checks the device connection before joining, and the refresh gesture, onRestart and
 * initData2 all reload through loadEntity.
 */
package com.solmezo.motion.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmezo.motion.R;
import com.solmezo.motion.adapter.CoursePackJoinDetailsAdapter;
import com.solmezo.motion.base.BaseActivity;
import com.solmezo.motion.custom.BetterGesturesRecyclerView;
import com.solmezo.motion.dialog.TipDialog;
import com.solmezo.motion.entity.CoursePackBtnEntity;
import com.solmezo.motion.entity.CoursePackDayEntity;
import com.solmezo.motion.entity.CoursePackDetailsEntity;
import com.solmezo.motion.entity.CoursePackItemEntity;
import com.solmezo.motion.entity.CoursePackJoinDetailsEntity;
import com.solmezo.motion.entity.JoinMirrorCourseEntity;
import com.solmezo.motion.entity.VipCardMsgEntity;
import com.solmezo.motion.newv.init.HtmlAddressEnum;
import com.solmezo.motion.newv.init.InitBridgeWebView;
import com.solmezo.motion.newv.tool.BusinessDialogTool;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseJsonCallback;
import app.media.RequestClient;
import app.util.ApiUrls;
import app.util.DateUtils2;
import app.ble.device.ConnectNavigator;
import app.device.command.Type02DeviceController;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Screen for one joined plan; its launch extras come from Companion.start, and the base class
 * drives the init callbacks.
 */
public final class CoursePackJoinDetailsActivity extends BaseActivity {
   public static final Companion companion = new Companion();
   /**
    * True when the launch extra marks the course as paid or the member card status is 2; it is
    * copied into the button entry by bindPlan.
    */
   public boolean coursePaid;
   public CoursePackJoinDetailsAdapter courseAdapter;
   public String courseTitle;
   /**
    * Training days sorted by their sort value, replaced on every buildSchemeMap call and searched
    * by findDayBean.
    */
   public List<CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean> dayList;
   public CoursePackJoinDetailsEntity entity;
   /**
    * Backing list shared with the adapter, so every change here must be followed by a notify call.
    * Its order is day entry at 0, button at 1, then week entries when expanded.
    */
   public final List<Object> items = new ArrayList<>();
   /**
    * Set only when findDayBean matches a day, so after a date without a match these two ids still
    * hold the last matched day.
    */
   public String trainingCourseId;
   public String trainingPlanUserDetailsId;
   /**
    * Cache for findCachedView, keyed by view id.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Appends one entry per week after whatever items already holds, so callers decide whether the
    * list was first trimmed.
    */
   public final void fillItemsFromWeeks() {
      CoursePackJoinDetailsEntity current = this.entity;
      if (current != null) {
         CoursePackJoinDetailsEntity.DataBean data = current.getData();
         if (data != null && data.getTrainingPlanCourseWeekList() != null) {
            for (CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean week : data.getTrainingPlanCourseWeekList()) {
               // The joint type is read again for each week from the current plan; it falls back
               // to 0 when the plan or its DTO is missing.
               int jointlyType = 0;
               CoursePackJoinDetailsEntity latest = this.entity;
               if (latest != null) {
                  CoursePackJoinDetailsEntity.DataBean latestData = latest.getData();
                  if (latestData != null) {
                     CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO = latestData.getTrainingPlanDTO();
                     if (trainingPlanDTO != null) {
                        jointlyType = trainingPlanDTO.getJointlyType();
                     }
                  }
               }
               items.add(new CoursePackItemEntity(week, jointlyType));
            }
         }
      }
   }

   /**
    * Returns the day whose text equals the given key exactly, so the calendar's dash-joined form
    * must match the server's day string character for character.
    */
   public final CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean findDayBean(String day) {
      List<CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean> beans = this.dayList;
      if (beans != null) {
         for (CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean bean : beans) {
            // A match also stores the day's ids and title as a side effect; startCourseIfConnected
            // and joinPlan use these ids later.
            if (Objects.equals(day, bean.getDay())) {
               this.trainingPlanUserDetailsId = bean.getTrainingPlanUserDetailsId();
               this.trainingCourseId = bean.getTrainingCourseId();
               this.courseTitle = bean.getTitle();
               return bean;
            }
         }
      }
      // With no list or no match, a placeholder bean built with -1 is returned instead of null, so
      // callers can read its title without a null check.
      return new CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean(-1);
   }

   public final void onOpenMembership() {
      Activity activity = getHostActivity();
      String title = getResources().getString(R.string.join_membership);
      InitBridgeWebView.Companion bridge = InitBridgeWebView.Companion;
      // The buy-member page URL gets the user id appended first and then the token.
      String url = bridge.appendToken(bridge.appendUserId(bridge.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString();
      WebViewActivity.Companion.launch(activity, title, url, null);
   }

   private void onWeekChanged(List<Calendar> weekCalendars) {
      TextView monthView = (TextView) findCachedView(R.id.tv_course_live_mouth);
      DateUtils2 dateUtils = DateUtils2.INSTANCE;
      // The first calendar of the new week decides the month label. If it is null, the current
      // month is used instead.
      Calendar calendar = weekCalendars.get(0);
      monthView.setText(new StringBuilder()
            .append(dateUtils.getChineseMonth(calendar != null ? calendar.getMonth() : dateUtils.getCurrentMonth()))
            .append('月')
            .toString());
   }

   /**
    * Resets the list to just the button entry and discards any day or week entries; the day entry
    * is put back by the calendar select listener.
    */
   public final void bindPlan(CoursePackJoinDetailsEntity planEntity) {
      TextView titleView = (TextView) findCachedView(R.id.tv_base_title_title);
      CoursePackJoinDetailsEntity.DataBean data = planEntity.getData();
      String trainingPlanName = null;
      if (data != null) {
         CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO = data.getTrainingPlanDTO();
         if (trainingPlanDTO != null) {
            trainingPlanName = trainingPlanDTO.getTrainingPlanName();
         }
      }
      titleView.setText(trainingPlanName);
      items.clear();
      items.add(new CoursePackBtnEntity(coursePaid));
      courseAdapter.notifyDataSetChanged();
   }

   /**
    * Either id is left out of the form when null. On success, the id returned in the response is
    * passed to the device dialer.
    */
   public final void joinPlan(String courseId, String planUserDetailsId) {
      RequestClient client = RequestClient.instance;
      HashMap<String, Object> params = client.newParams();
      if (courseId != null) {
         params.put("id", courseId);
      }

      if (planUserDetailsId != null) {
         params.put("trainingPlanUserDetailsId", planUserDetailsId);
      }

      RequestClient.postFormWithLifecycle( this, ApiUrls.getJoinPlanUrl(), params, new BaseJsonCallback<JoinMirrorCourseEntity>() {
         @Override
         public void onDataParsed(JoinMirrorCourseEntity joinEntity) {
            Type02DeviceController.dialer.dialNumber(joinEntity.getData().getId());
         }
      });
   }

   /**
    * The calendar callbacks run inside the nested onComplete, so they also run when the member
    * card request fails. In that case coursePaid keeps its previous value, which is false on the
    * first load.
    */
   public final void loadEntity(boolean isRefresh) {
      RequestClient.getWithLifecycle( this, ApiUrls.getVipCardUrl(), new BaseJsonCallback<VipCardMsgEntity>() {
         @Override
         public void onComplete() {
            super.onComplete();
            CoursePackJoinDetailsActivity activity = CoursePackJoinDetailsActivity.this;
            // The detail URL is the base join-detail URL with the planUserPkId launch extra
            // appended; a missing extra appends the text null.
            RequestClient.getWithLifecycle( activity,
                  ApiUrls.getJoinDetailUrl() + activity.getIntent().getStringExtra("planUserPkId"),
                  new BaseJsonCallback<CoursePackJoinDetailsEntity>() {
                     @Override
                     public void onComplete() {
                        // Stops the pull-to-refresh spinner whether or not parsing succeeded.
                        super.onComplete();
                        ((SmartRefreshLayout) activity.findCachedView(R.id.srl_course_pack_join_details)).finishRefresh();
                        // A refresh or first load moves the calendar to today, while a return to
                        // the screen (onRestart) goes back to the date the user had selected.
                        if (isRefresh) {
                           ((CalendarView) activity.findCachedView(R.id.cv_course_pack_join_details_date)).scrollToCurrent();
                        } else {
                           ((CalendarView) activity.findCachedView(R.id.cv_course_pack_join_details_date)).scrollToSelectCalendar();
                        }
                     }

                     @Override
                     public void onDataParsed(CoursePackJoinDetailsEntity detailsEntity) {
                        // The entity is stored before bindPlan and buildSchemeMap, because
                        // fillItemsFromWeeks and the select listener read it from this field
                        // later.
                        activity.entity = detailsEntity;
                        activity.bindPlan(Objects.requireNonNull(activity.entity));
                        CalendarView calendarView = (CalendarView) activity.findCachedView(R.id.cv_course_pack_join_details_date);
                        // buildSchemeMap also replaces dayList, so findDayBean sees the new days
                        // from this point on.
                        calendarView.addSchemeDate(activity.buildSchemeMap(Objects.requireNonNull(activity.entity)));
                     }
                  });
         }

         @Override
         public void onDataParsed(VipCardMsgEntity vipEntity) {
            CoursePackJoinDetailsActivity activity = CoursePackJoinDetailsActivity.this;
            // Either source is enough to count as paid.
            activity.coursePaid = activity.getIntent().getBooleanExtra("courseIsPay", false)
                  || vipEntity.getData().getStatus() == 2;
         }
      });
   }

   /**
    * The connection helper is called with 40 and 1 as they stand. The connection check runs only
    * once its callback fires.
    */
   public final void joinWithDeviceCheck() {
      ConnectNavigator.instance.connectIfNeeded(40, 1, () -> startCourseIfConnected());
   }

   private void startCourseIfConnected() {
      // When not connected, a dialog is shown and no join request is made.
      if (!DeviceManager.Companion.getInstance().isConnected()) {
         TipDialog dialog = BusinessDialogTool.INSTANCE.notConnectDeviceDialog(getHostContext(), null, null);
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         dialog.show(supportFragmentManager);
         return;
      }
      // Uses the ids left by the most recent findDayBean match.
      joinPlan(trainingCourseId, trainingPlanUserDetailsId);
   }

   /**
    * Builds the calendar's mark map and, as a side effect, replaces dayList with a sorted copy of
    * the server's day list.
    */
   public final Map<String, Calendar> buildSchemeMap(CoursePackJoinDetailsEntity planEntity) {
      Map<String, Calendar> schemeMap = new LinkedHashMap<>();
      CoursePackJoinDetailsEntity.DataBean data = planEntity.getData();
      List<CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean> sortedDays = null;
      if (data != null && data.getTrainingPlanCourseDetailsByDayList() != null) {
         // Ordered by sort value, missing values first
         sortedDays = new ArrayList<>(data.getTrainingPlanCourseDetailsByDayList());
         // Sorting a copy leaves the entity's own list in its original order.
         Collections.sort(sortedDays, Comparator.comparing(
               CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean::getSort,
               Comparator.nullsFirst(Comparator.naturalOrder())));
      }
      // Set to null when the plan has no day list, which makes findDayBean return the placeholder
      // for every date.
      this.dayList = sortedDays;
      if (sortedDays != null) {
         int index = 0;
         for (CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean bean : sortedDays) {
            String day = bean.getDay();
            List<String> dateParts = day != null ? Arrays.asList(day.split("-", -1)) : null;
            // Only the first sorted day triggers the range call, pairing its date parts with those
            // of the last sorted day. Days missing a date give an empty list.
            if (index == 0) {
               List<String> startDate = dateParts == null ? new ArrayList<>() : dateParts;
               List<String> endDate = null;
               List<CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean> days = this.dayList;
               if (days != null && !days.isEmpty()) {
                  CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean lastBean = days.get(days.size() - 1);
                  if (lastBean != null && lastBean.getDay() != null) {
                     endDate = Arrays.asList(lastBean.getDay().split("-", -1));
                  }
               }
               if (endDate == null) {
                  endDate = new ArrayList<>();
               }
               setDateRange(startDate, endDate);
            }

            // Only days split into exactly three dash-separated parts are marked. Non-numeric
            // parts make parseInt throw NumberFormatException.
            if (dateParts != null && dateParts.size() == 3) {
               int year = Integer.parseInt(dateParts.get(0));
               int month = Integer.parseInt(dateParts.get(1));
               int dayOfMonth = Integer.parseInt(dateParts.get(2));
               Integer trainingStatus = bean.getTrainingStatus();
               // The key is the text form of a calendar with the same year, month and day. A null
               // status uses scheme 3 for the key.
               String key = newCalendar(year, month, dayOfMonth, trainingStatus != null ? trainingStatus.toString() : "3").toString();
               // In the stored value, a null status becomes an empty scheme.
               String scheme = trainingStatus != null ? trainingStatus.toString() : "";
               schemeMap.put(key, newCalendar(year, month, dayOfMonth, scheme));
            }
            index++;
         }
      }
      return schemeMap;
   }

   /**
    * Plain factory for the calendar library's date object; month and day are taken as given.
    */
   public final Calendar newCalendar(int year, int month, int day, String scheme) {
      Calendar calendar = new Calendar();
      calendar.setYear(year);
      calendar.setMonth(month);
      calendar.setDay(day);
      calendar.setScheme(scheme);
      return calendar;
   }

   @Override
   public void initAdapter(Bundle bundle) {
      // The adapter gets the same items list, which is why list edits in this class are followed
      // by notify calls.
      CoursePackJoinDetailsAdapter adapter = new CoursePackJoinDetailsAdapter(getHostContext(), items);
      this.courseAdapter = adapter;
      adapter.setListener(new CoursePackJoinDetailsAdapter.CoursePackActionListener() {
         @Override
         public void onItemClick(int position, int childPosition, String title, int type,
               CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean bean) {
            // Clicks that carry no course bean are ignored.
            if (bean != null) {
               Activity activity = CoursePackJoinDetailsActivity.this.getHostActivity();
               // requireNonNull throws NullPointerException if the course bean has no id, so no
               // screen is opened in that case.
               String id = Objects.requireNonNull(bean.getId());
               InfoSelectCourseActivity.Companion.startFromPlan(activity, "type_select", id, true, bean.getTrainingPlanUserDetailsId(), Boolean.TRUE);
            }
         }

         @Override
         public void onFoldChanged(int position) {
            // Folding keeps only the day and button entries
            if (items.size() > 2) {
               // Collapsing keeps positions 0 and 1 (day and button), so a list of two or fewer
               // counts as collapsed and gets the weeks appended instead.
               List<Object> firstTwo = new ArrayList<>(items.subList(0, 2));
               items.clear();
               items.addAll(firstTwo);
            } else {
               fillItemsFromWeeks();
            }
            // A full refresh is used because both branches change the list's size.
            courseAdapter.notifyDataSetChanged();
         }

         @Override
         public void onMemberClick() {
            onOpenMembership();
         }

         @Override
         public void onStartClick() {
            joinWithDeviceCheck();
         }
      });
      ((BetterGesturesRecyclerView) findCachedView(R.id.rv_course_pack_join_details))
            .setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false));
      // The layout manager is set before the adapter on the same cached view.
      BetterGesturesRecyclerView recyclerView = (BetterGesturesRecyclerView) findCachedView(R.id.rv_course_pack_join_details);
      recyclerView.setAdapter(courseAdapter);
   }

   @Override
   public void initData2(Bundle bundle) {
      // The first load behaves like a refresh, so the calendar scrolls to today.
      loadEntity(true);
   }

   @Override
   public void initListener(Bundle bundle) {
      ((SmartRefreshLayout) findCachedView(R.id.srl_course_pack_join_details)).setOnRefreshListener(refreshLayout -> loadEntity(true));
      ((CalendarView) findCachedView(R.id.cv_course_pack_join_details_date)).setOnWeekChangeListener(weekCalendars -> onWeekChanged(weekCalendars));
      ((CalendarView) findCachedView(R.id.cv_course_pack_join_details_date)).setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
         @Override
         public void onCalendarSelect(Calendar calendar, boolean isClick) {
            TextView monthView = (TextView) findCachedView(R.id.tv_course_live_mouth);
            DateUtils2 dateUtils = DateUtils2.INSTANCE;
            monthView.setText(new StringBuilder()
                  .append(dateUtils.getChineseMonth(calendar != null ? calendar.getMonth() : dateUtils.getCurrentMonth()))
                  .append('月')
                  .toString());
            CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean dayBean =
                  findDayBean(calendar != null ? calendar.toString("-") : null);
            // An empty list means bindPlan has not run yet. It is cleared again and redrawn.
            if (items.size() > 0) {
               // A day entry already at position 0 is replaced in place, leaving the list the same
               // size.
               if (items.get(0) instanceof CoursePackDayEntity) {
                  items.remove(0);
                  String finished = null;
                  CoursePackJoinDetailsEntity current = CoursePackJoinDetailsActivity.this.entity;
                  if (current != null) {
                     CoursePackJoinDetailsEntity.DataBean data = current.getData();
                     if (data != null) {
                        finished = data.getFinished();
                     }
                  }
                  // The finished value comes from the whole plan, not from the selected day.
                  items.add(0, new CoursePackDayEntity(dayBean, finished));
                  // Each button entry gets a course only when the selected day has a title. The
                  // placeholder from findDayBean goes through the same check.
                  for (Object item : items) {
                     if (item instanceof CoursePackBtnEntity) {
                        ((CoursePackBtnEntity) item).setHaveCourse(dayBean.getTitle() != null);
                     }
                  }
                  // Positions 0 and 1 are the replaced day entry and the button whose course flag
                  // may have changed.
                  courseAdapter.notifyItemRangeChanged(0, 2);
               } else {
                  String finished = null;
                  CoursePackJoinDetailsEntity current = CoursePackJoinDetailsActivity.this.entity;
                  if (current != null) {
                     CoursePackJoinDetailsEntity.DataBean data = current.getData();
                     if (data != null) {
                        finished = data.getFinished();
                     }
                  }
                  // On the first selection after bindPlan, the list is just the button, so
                  // inserting here gives day then button.
                  items.add(0, new CoursePackDayEntity(dayBean, finished));
                  for (Object item : items) {
                     if (item instanceof CoursePackBtnEntity) {
                        ((CoursePackBtnEntity) item).setHaveCourse(dayBean.getTitle() != null);
                     }
                  }
                  // The insert changed the list size, so the whole list is redrawn.
                  courseAdapter.notifyDataSetChanged();
               }
            } else {
               items.clear();
               courseAdapter.notifyDataSetChanged();
            }
         }

         @Override
         public void onCalendarOutOfRange(Calendar calendar) {
         }
      });
   }

   /**
    * Load-more is turned off so the refresh layout only supports pull-to-refresh.
    */
   @Override
   public void initStatusBar(Bundle bundle) {
      ((SmartRefreshLayout) findCachedView(R.id.srl_course_pack_join_details)).setEnableLoadMore(false);
   }

   @Override
   public void initSet(Bundle bundle) {
      // The status bar uses dark icons and is given padding around the title bar view; the
      // toolbar's navigation icon closes the screen.
      ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar_2)).statusBarDarkFont(true).init();
      ((Toolbar) findCachedView(R.id.toolbar)).setNavigationOnClickListener(view -> finish());
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Returning to the screen reloads the plan but keeps the calendar on the selected date
      // rather than today.
      loadEntity(false);
   }

   public final void setDateRange(List<String> startDate, List<String> endDate) {
   }

   @Override
   public int initLayout(Bundle bundle) {
      // Layout that holds every view id looked up through findCachedView.
      return R.layout.activity_course_pack_join_details;
   }

   /**
    * Looks a view up once and caches it. A null result is not cached, so a later call tries
    * findViewById again.
    */
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }
      return view;
   }

   /**
    * Static entry point that writes the two extras this activity reads in loadEntity.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * planUserPkId picks the plan to load, and courseIsPay can mark the course paid without a
       * member card.
       */
      public final void start(Activity activity, String planUserPkId, boolean courseIsPay) {
         Intent intent = new Intent(activity, CoursePackJoinDetailsActivity.class);
         intent.putExtra("planUserPkId", planUserPkId);
         intent.putExtra("courseIsPay", courseIsPay);
         activity.startActivity(intent);
      }
   }
}
