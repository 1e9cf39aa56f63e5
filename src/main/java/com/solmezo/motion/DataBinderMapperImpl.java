/*
 * Maps Android layout resource ids and view tag strings to data binding objects for this module's
 * layouts. A layout id is first turned into a dense local index from 1 to 134 through
 * layoutIndexById. That index picks one of three group methods in blocks of 50, and the group
 * method checks the root view's tag string before it constructs the matching binding class.
 * InnerLayoutIdLookup does the reverse step, from a tag string back to a layout id, and
 * InnerBrLookup turns binding variable ids into their names. All tables are filled once in static
 * initializers and must stay in step: a layout's index, its case number and its tag string have to
 * agree, or lookups return null or throw.
 */
package com.solmezo.motion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.databinding.ActivityActiveVipBindingImpl;
import com.solmezo.motion.databinding.ActivityAddCooperationSellCourseBindingImpl;
import com.solmezo.motion.databinding.ActivityAiGameCotrollerBindingImpl;
import com.solmezo.motion.databinding.ActivityAllCourseBindingImpl;
import com.solmezo.motion.databinding.ActivityAllDrugListBindingImpl;
import com.solmezo.motion.databinding.ActivityAllFunctionBindingImpl;
import com.solmezo.motion.databinding.ActivityAllMedicalCareCourseBindingImpl;
import com.solmezo.motion.databinding.ActivityArtGalleriesBindingImpl;
import com.solmezo.motion.databinding.ActivityArtMaterialLibraryBindingImpl;
import com.solmezo.motion.databinding.ActivityArtSourceMaterialBindingImpl;
import com.solmezo.motion.databinding.ActivityBindMirrorBindingImpl;
import com.solmezo.motion.databinding.ActivityBloodGlucoseDetectionBindingImpl;
import com.solmezo.motion.databinding.ActivityBodyDetailBindingImpl;
import com.solmezo.motion.databinding.ActivityChildrenGameControllerBindingImpl;
import com.solmezo.motion.databinding.ActivityChooseAreaCodeBindingImpl;
import com.solmezo.motion.databinding.ActivityCooperationPrivateDetailBindingImpl;
import com.solmezo.motion.databinding.ActivityCooperationPrivateDetailTeacherBindingImpl;
import com.solmezo.motion.databinding.ActivityCooperationSellBindingImpl;
import com.solmezo.motion.databinding.ActivityCourseDataShareBindingImpl;
import com.solmezo.motion.databinding.ActivityCustomGalleriesBindingImpl;
import com.solmezo.motion.databinding.ActivityDailyReminderBindingImpl;
import com.solmezo.motion.databinding.ActivityDailyReminderEditBindingImpl;
import com.solmezo.motion.databinding.ActivityDeviceChangeWindowBindingImpl;
import com.solmezo.motion.databinding.ActivityEditPointerAddressBindingImpl;
import com.solmezo.motion.databinding.ActivityElectronicWardrobeBindingImpl;
import com.solmezo.motion.databinding.ActivityGameBindingImpl;
import com.solmezo.motion.databinding.ActivityGameControllerBindingImpl;
import com.solmezo.motion.databinding.ActivityHomeCourseListBindingImpl;
import com.solmezo.motion.databinding.ActivityHomePlanListBindingImpl;
import com.solmezo.motion.databinding.ActivityHomeShareBindingImpl;
import com.solmezo.motion.databinding.ActivityMenuEditBindingImpl;
import com.solmezo.motion.databinding.ActivityMyReseverBindingImpl;
import com.solmezo.motion.databinding.ActivityPhoneEditBindingImpl;
import com.solmezo.motion.databinding.ActivitySearchBindingImpl;
import com.solmezo.motion.databinding.ActivitySportsDataShareBindingImpl;
import com.solmezo.motion.databinding.ActivityTogetherDataShareBindingImpl;
import com.solmezo.motion.databinding.ActivityUploadWardrobeBindingImpl;
import com.solmezo.motion.databinding.ActivityUserBaseInfoBindingImpl;
import com.solmezo.motion.databinding.ActivityVideoCallBindingImpl;
import com.solmezo.motion.databinding.ActivityVideoMyShareBindingImpl;
import com.solmezo.motion.databinding.ActivityVideoShareBindingImpl;
import com.solmezo.motion.databinding.ActivityVideoShareEditBindingImpl;
import com.solmezo.motion.databinding.ActivityWardrobePictrureCropBindingImpl;
import com.solmezo.motion.databinding.ActivityYouthDeviceInfoBindingImpl;
import com.solmezo.motion.databinding.ActivityYouthScanBindingImpl;
import com.solmezo.motion.databinding.ActivityYunXiaoWeiSearchBindingImpl;
import com.solmezo.motion.databinding.AdapterAreaHeadLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterAreaItemLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterArtSourceMaterialBindingImpl;
import com.solmezo.motion.databinding.AdapterChooseCourseTypeBindingImpl;
import com.solmezo.motion.databinding.AdapterCooperationCourseBindingImpl;
import com.solmezo.motion.databinding.AdapterCourseGridItemBindingImpl;
import com.solmezo.motion.databinding.AdapterCourseLivingItemBindingImpl;
import com.solmezo.motion.databinding.AdapterCourseTogetherBindingImpl;
import com.solmezo.motion.databinding.AdapterCourseTogetherUserBindingImpl;
import com.solmezo.motion.databinding.AdapterCourseVerticalTextLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterDrugItemBindingImpl;
import com.solmezo.motion.databinding.AdapterFirstClassifyDialogBindingImpl;
import com.solmezo.motion.databinding.AdapterGroundGlassItemBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseBannerBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseCardItemBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseGridBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseGroundGloassBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseHotCourseBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseHotRecommendBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseItemTitleBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseLivingBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseSearchLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseTopWelcomeBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseTrainItemBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeCourseVerticalTextBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeDeviceBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeFriendBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeMainLivingBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeMedicalBannerBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeMedicalCareBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeRecommendBannerBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeRecommendVideoBindingImpl;
import com.solmezo.motion.databinding.AdapterHomeTrainPtogramBindingImpl;
import com.solmezo.motion.databinding.AdapterMedicalCareCourseListBindingImpl;
import com.solmezo.motion.databinding.AdapterMyCoursesUnappointmentBindingImpl;
import com.solmezo.motion.databinding.AdapterSecondClassifyDialogBindingImpl;
import com.solmezo.motion.databinding.AdapterSportsTrajectoryWholeNetBindingImpl;
import com.solmezo.motion.databinding.AdapterTrajectoryCourseLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterVideoCallHeadLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterVideoCallItemLayoutBindingImpl;
import com.solmezo.motion.databinding.AdapterWardrobeBindingImpl;
import com.solmezo.motion.databinding.AdapterWardrobeClassLeftBindingImpl;
import com.solmezo.motion.databinding.AdapterWardrobeClassifyTopBindingImpl;
import com.solmezo.motion.databinding.AdapterYouthScanItemBindingImpl;
import com.solmezo.motion.databinding.AdapterYunXiaoWeiSearchBindingImpl;
import com.solmezo.motion.databinding.AdapterYunxiaoweiSearchHistoryBindingImpl;
import com.solmezo.motion.databinding.CourseItemLayoutBindingImpl;
import com.solmezo.motion.databinding.DialogBloodRecommendBindingImpl;
import com.solmezo.motion.databinding.DialogChooseImageBindingImpl;
import com.solmezo.motion.databinding.DialogChooseWardrobeClassifyBindingImpl;
import com.solmezo.motion.databinding.DialogYouthAddBindingImpl;
import com.solmezo.motion.databinding.DynamicItemLayoutBindingImpl;
import com.solmezo.motion.databinding.FragmentAddCooperationPrivateBindingImpl;
import com.solmezo.motion.databinding.FragmentAllCoursesBindingImpl;
import com.solmezo.motion.databinding.FragmentArtMaterialLibraryBindingImpl;
import com.solmezo.motion.databinding.FragmentArtParentBindingImpl;
import com.solmezo.motion.databinding.FragmentArtSourceMaterialBindingImpl;
import com.solmezo.motion.databinding.FragmentChatLayoutBindingImpl;
import com.solmezo.motion.databinding.FragmentCourseTogetherBindingImpl;
import com.solmezo.motion.databinding.FragmentDailyCustomBindingImpl;
import com.solmezo.motion.databinding.FragmentDailyRecommendBindingImpl;
import com.solmezo.motion.databinding.FragmentDrugListBindingImpl;
import com.solmezo.motion.databinding.FragmentHealthyDataBindingImpl;
import com.solmezo.motion.databinding.FragmentHealthyDataListBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeCourseListBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeDeviceBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeFriendBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeImMessageBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeImMessageParentBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeMainBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeMedicalCareCourseBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeRecommendBindingImpl;
import com.solmezo.motion.databinding.FragmentHomeRecommendCourseBindingImpl;
import com.solmezo.motion.databinding.FragmentMedicalCareBindingImpl;
import com.solmezo.motion.databinding.FragmentMedicalCareCourseBindingImpl;
import com.solmezo.motion.databinding.FragmentSearchResultBindingImpl;
import com.solmezo.motion.databinding.FragmentWardrobeContentBindingImpl;
import com.solmezo.motion.databinding.ItemAddMaterialLibraryParentBindingImpl;
import com.solmezo.motion.databinding.PlanSearchItemBindingImpl;
import com.solmezo.motion.databinding.PopCalendarBindingImpl;
import com.solmezo.motion.databinding.PopMusicModeBindingImpl;
import com.solmezo.motion.databinding.PopReminderDurationBindingImpl;
import com.solmezo.motion.databinding.PopReminderRecorderBindingImpl;
import com.solmezo.motion.databinding.PopToneListBindingImpl;
import com.solmezo.motion.databinding.PopVideoShareBindingImpl;
import com.solmezo.motion.databinding.SearchItemHeaderLayoutBindingImpl;
import com.solmezo.motion.databinding.SearchUserItemLayoutBindingImpl;
import com.solmezo.motion.databinding.VoiceAssistantDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses the library's DataBinderMapper so the data binding framework can ask it for bindings,
 * layout ids and variable names. All state lives in static tables, so every instance reads the
 * same data, and nothing in this class changes the tables after they are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local indexes from 1 to 134, which the switch
   * statements below use as case labels. SparseIntArray.get returns 0 for a missing key, so 0 is
   * never used as an index, and getDataBinder treats any value not above 0 as a layout this class
   * does not handle.
   */
  public static final SparseIntArray layoutIndexById;
  static {
    // The capacity 134 equals the number of put calls that follow, so the array needs no growth
    // while the block runs. If layouts are added, this figure can be raised to match, together
    // with the HashMap capacity in InnerLayoutIdLookup.
    layoutIndexById = new SparseIntArray(134);
    // Indexes rise in alphabetical order of the layout names, starting at 1. For example,
    // R.layout.activity_active_vip yields 1, (1-1)/50 is 0, and bindFirstGroup builds it in case
    // 1.
    layoutIndexById.put(R.layout.activity_active_vip, 1);
    layoutIndexById.put(R.layout.activity_add_cooperation_sell_course, 2);
    layoutIndexById.put(R.layout.activity_ai_game_cotroller, 3);
    layoutIndexById.put(R.layout.activity_all_course, 4);
    layoutIndexById.put(R.layout.activity_all_drug_list, 5);
    layoutIndexById.put(R.layout.activity_all_function, 6);
    layoutIndexById.put(R.layout.activity_all_medical_care_course, 7);
    layoutIndexById.put(R.layout.activity_art_galleries, 8);
    layoutIndexById.put(R.layout.activity_art_material_library, 9);
    layoutIndexById.put(R.layout.activity_art_source_material, 10);
    layoutIndexById.put(R.layout.activity_bind_mirror, 11);
    layoutIndexById.put(R.layout.activity_blood_glucose_detection, 12);
    layoutIndexById.put(R.layout.activity_body_detail, 13);
    layoutIndexById.put(R.layout.activity_children_game_controller, 14);
    layoutIndexById.put(R.layout.activity_choose_area_code, 15);
    layoutIndexById.put(R.layout.activity_cooperation_private_detail, 16);
    layoutIndexById.put(R.layout.activity_cooperation_private_detail_teacher, 17);
    layoutIndexById.put(R.layout.activity_cooperation_sell, 18);
    layoutIndexById.put(R.layout.activity_course_data_share, 19);
    layoutIndexById.put(R.layout.activity_custom_galleries, 20);
    layoutIndexById.put(R.layout.activity_daily_reminder, 21);
    layoutIndexById.put(R.layout.activity_daily_reminder_edit, 22);
    layoutIndexById.put(R.layout.activity_device_change_window, 23);
    layoutIndexById.put(R.layout.activity_edit_pointer_address, 24);
    layoutIndexById.put(R.layout.activity_electronic_wardrobe, 25);
    // activity_game and activity_game_controller sit next to each other as 26 and 27. Renumbering
    // any entry means moving its case label as well, and if the new number crosses a multiple of
    // 50, the case must move to a different group method.
    layoutIndexById.put(R.layout.activity_game, 26);
    layoutIndexById.put(R.layout.activity_game_controller, 27);
    layoutIndexById.put(R.layout.activity_home_course_list, 28);
    layoutIndexById.put(R.layout.activity_home_plan_list, 29);
    layoutIndexById.put(R.layout.activity_home_share, 30);
    layoutIndexById.put(R.layout.activity_menu_edit, 31);
    layoutIndexById.put(R.layout.activity_my_resever, 32);
    layoutIndexById.put(R.layout.activity_phone_edit, 33);
    layoutIndexById.put(R.layout.activity_search, 34);
    layoutIndexById.put(R.layout.activity_sports_data_share, 35);
    layoutIndexById.put(R.layout.activity_together_data_share, 36);
    layoutIndexById.put(R.layout.activity_upload_wardrobe, 37);
    layoutIndexById.put(R.layout.activity_user_base_info, 38);
    layoutIndexById.put(R.layout.activity_video_call, 39);
    layoutIndexById.put(R.layout.activity_video_my_share, 40);
    layoutIndexById.put(R.layout.activity_video_share, 41);
    layoutIndexById.put(R.layout.activity_video_share_edit, 42);
    layoutIndexById.put(R.layout.activity_wardrobe_pictrure_crop, 43);
    layoutIndexById.put(R.layout.activity_youth_device_info, 44);
    layoutIndexById.put(R.layout.activity_youth_scan, 45);
    layoutIndexById.put(R.layout.activity_yun_xiao_wei_search, 46);
    layoutIndexById.put(R.layout.adapter_area_head_layout, 47);
    layoutIndexById.put(R.layout.adapter_area_item_layout, 48);
    layoutIndexById.put(R.layout.adapter_art_source_material, 49);
    // Index 50 is the last one in the first group. (50-1)/50 is 0 under integer division, so
    // adapter_choose_course_type must have its case in bindFirstGroup.
    layoutIndexById.put(R.layout.adapter_choose_course_type, 50);
    // Index 51 starts the second group. (51-1)/50 is 1, so every index from here through 100 needs
    // its case in bindSecondGroup.
    layoutIndexById.put(R.layout.adapter_cooperation_course, 51);
    layoutIndexById.put(R.layout.adapter_course_grid_item, 52);
    layoutIndexById.put(R.layout.adapter_course_living_item, 53);
    layoutIndexById.put(R.layout.adapter_course_together, 54);
    layoutIndexById.put(R.layout.adapter_course_together_user, 55);
    layoutIndexById.put(R.layout.adapter_course_vertical_text_layout, 56);
    layoutIndexById.put(R.layout.adapter_drug_item, 57);
    layoutIndexById.put(R.layout.adapter_first_classify_dialog, 58);
    layoutIndexById.put(R.layout.adapter_ground_glass_item, 59);
    layoutIndexById.put(R.layout.adapter_home_course_banner, 60);
    layoutIndexById.put(R.layout.adapter_home_course_card_item, 61);
    layoutIndexById.put(R.layout.adapter_home_course_grid, 62);
    layoutIndexById.put(R.layout.adapter_home_course_ground_gloass, 63);
    layoutIndexById.put(R.layout.adapter_home_course_hot_course, 64);
    layoutIndexById.put(R.layout.adapter_home_course_hot_recommend, 65);
    layoutIndexById.put(R.layout.adapter_home_course_item_title, 66);
    layoutIndexById.put(R.layout.adapter_home_course_living, 67);
    layoutIndexById.put(R.layout.adapter_home_course_search_layout, 68);
    layoutIndexById.put(R.layout.adapter_home_course_top_welcome, 69);
    layoutIndexById.put(R.layout.adapter_home_course_train_item, 70);
    layoutIndexById.put(R.layout.adapter_home_course_vertical_text, 71);
    layoutIndexById.put(R.layout.adapter_home_device, 72);
    layoutIndexById.put(R.layout.adapter_home_friend, 73);
    layoutIndexById.put(R.layout.adapter_home_main_living, 74);
    layoutIndexById.put(R.layout.adapter_home_medical_banner, 75);
    layoutIndexById.put(R.layout.adapter_home_medical_care, 76);
    layoutIndexById.put(R.layout.adapter_home_recommend_banner, 77);
    layoutIndexById.put(R.layout.adapter_home_recommend_video, 78);
    layoutIndexById.put(R.layout.adapter_home_train_ptogram, 79);
    layoutIndexById.put(R.layout.adapter_medical_care_course_list, 80);
    layoutIndexById.put(R.layout.adapter_my_courses_unappointment, 81);
    layoutIndexById.put(R.layout.adapter_second_classify_dialog, 82);
    layoutIndexById.put(R.layout.adapter_sports_trajectory_whole_net, 83);
    layoutIndexById.put(R.layout.adapter_trajectory_course_layout, 84);
    layoutIndexById.put(R.layout.adapter_video_call_head_layout, 85);
    layoutIndexById.put(R.layout.adapter_video_call_item_layout, 86);
    layoutIndexById.put(R.layout.adapter_wardrobe, 87);
    layoutIndexById.put(R.layout.adapter_wardrobe_class_left, 88);
    layoutIndexById.put(R.layout.adapter_wardrobe_classify_top, 89);
    layoutIndexById.put(R.layout.adapter_youth_scan_item, 90);
    layoutIndexById.put(R.layout.adapter_yun_xiao_wei_search, 91);
    layoutIndexById.put(R.layout.adapter_yunxiaowei_search_history, 92);
    layoutIndexById.put(R.layout.course_item_layout, 93);
    layoutIndexById.put(R.layout.dialog_blood_recommend, 94);
    layoutIndexById.put(R.layout.dialog_choose_image, 95);
    layoutIndexById.put(R.layout.dialog_choose_wardrobe_classify, 96);
    layoutIndexById.put(R.layout.dialog_youth_add, 97);
    layoutIndexById.put(R.layout.dynamic_item_layout, 98);
    layoutIndexById.put(R.layout.fragment_add_cooperation_private, 99);
    // Index 100 still belongs to group 1 because (100-1)/50 is 1, so its case is the last one in
    // bindSecondGroup.
    layoutIndexById.put(R.layout.fragment_all_courses, 100);
    // Index 101 opens the third group, since (101-1)/50 is 2, and bindThirdGroup handles it.
    layoutIndexById.put(R.layout.fragment_art_material_library, 101);
    layoutIndexById.put(R.layout.fragment_art_parent, 102);
    layoutIndexById.put(R.layout.fragment_art_source_material, 103);
    layoutIndexById.put(R.layout.fragment_chat_layout, 104);
    layoutIndexById.put(R.layout.fragment_course_together, 105);
    layoutIndexById.put(R.layout.fragment_daily_custom, 106);
    layoutIndexById.put(R.layout.fragment_daily_recommend, 107);
    layoutIndexById.put(R.layout.fragment_drug_list, 108);
    layoutIndexById.put(R.layout.fragment_healthy_data, 109);
    layoutIndexById.put(R.layout.fragment_healthy_data_list, 110);
    layoutIndexById.put(R.layout.fragment_home_course_list, 111);
    layoutIndexById.put(R.layout.fragment_home_device, 112);
    layoutIndexById.put(R.layout.fragment_home_friend, 113);
    layoutIndexById.put(R.layout.fragment_home_im_message, 114);
    layoutIndexById.put(R.layout.fragment_home_im_message_parent, 115);
    layoutIndexById.put(R.layout.fragment_home_main, 116);
    layoutIndexById.put(R.layout.fragment_home_medical_care_course, 117);
    layoutIndexById.put(R.layout.fragment_home_recommend, 118);
    layoutIndexById.put(R.layout.fragment_home_recommend_course, 119);
    layoutIndexById.put(R.layout.fragment_medical_care, 120);
    layoutIndexById.put(R.layout.fragment_medical_care_course, 121);
    layoutIndexById.put(R.layout.fragment_search_result, 122);
    layoutIndexById.put(R.layout.fragment_wardrobe_content, 123);
    layoutIndexById.put(R.layout.item_add_material_library_parent, 124);
    layoutIndexById.put(R.layout.plan_search_item, 125);
    layoutIndexById.put(R.layout.pop_calendar, 126);
    layoutIndexById.put(R.layout.pop_music_mode, 127);
    layoutIndexById.put(R.layout.pop_reminder_duration, 128);
    layoutIndexById.put(R.layout.pop_reminder_recorder, 129);
    layoutIndexById.put(R.layout.pop_tone_list, 130);
    layoutIndexById.put(R.layout.pop_video_share, 131);
    layoutIndexById.put(R.layout.search_item_header_layout, 132);
    layoutIndexById.put(R.layout.search_user_item_layout, 133);
    // 134 is the highest index. It must match the capacity above and the last case of
    // bindThirdGroup. A layout appended as 135 would still land in group 2, since 134/50 is 2. One
    // numbered 151 would give group 3, which getDataBinder has no branch for, so it would return
    // null.
    layoutIndexById.put(R.layout.voice_assistant_dialog, 134);
  }

  /**
   * Returns a new list on each call that holds one mapper from the base adapters library, so the
   * framework can consult that mapper alongside this one. The returned list is not kept or reused
   * by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds a binding for one root view in two lookups. The layout id becomes a local index through
   * layoutIndexById, and the index picks a group method in blocks of 50. It returns null when the
   * layout id is not listed here. It throws when the view has no tag, and the group method throws
   * when the tag does not belong to that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id gives 0 from SparseIntArray.get rather than an exception, so callers
    // may pass ids from other modules without harm to the lookup itself.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Only indexes 1 to 134 exist, so this test separates listed layouts from everything else,
    // including the 0 returned for an unknown id.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, because every case compares it with the
      // expected string for its own layout.
      final Object tag = view.getTag();
      // A null tag fails here with RuntimeException before any group method runs. Calls that
      // arrive through this path therefore never hand a null tag to bindFirstGroup,
      // bindSecondGroup or bindThirdGroup.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 by their local index
      switch((localizedLayoutId-1)/50) {
        // Indexes 1 to 50 arrive here. For example, index 1 gives 0/50 = 0 and index 50 gives
        // 49/50 = 0, so integer division puts the boundary right after 50.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Indexes 51 to 100 arrive here. Index 51 gives 50/50 = 1 and index 100 gives 99/50 = 1.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Indexes 101 to 134 arrive here. The highest, 134, gives 133/50 = 2.
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in layoutIndexById, or when an index falls in no branch.
    // Any index of 151 or more would do so, since (151-1)/50 is 3.
    return null;
  }

  /**
   * Handles the form with several root views. For a listed layout it only checks that the first
   * view has a tag, then returns null. So for every layout in this table, this overload returns
   * null or throws and never returns a binding. A null or empty array, or an unlisted layout id,
   * also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not listed here.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view overload, so both paths report a
        // missing tag the same way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a view tag string, such as "layout/activity_game_0", to its R.layout id
   * through InnerLayoutIdLookup. A result of 0 means the tag is not known to this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so a null tag would only miss. The early return gives the same 0
    // without doing the lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a miss returns null. That null must be checked before
    // unboxing, or the return would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Worked example: "layout/pop_calendar_0" returns R.layout.pop_calendar. Passing that id to
    // getDataBinder gives index 126, (126-1)/50 = 2, and so bindThirdGroup.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Ids 0 to 22 are listed.
   * SparseArray.get returns null for any other id, and that null is returned to the caller
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 21 yields "viewModel" and id 0 yields "_all". A negative id or one of 23 or more
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for local indexes 1 to 50. Each case accepts exactly one tag string, made
   * of "layout/", the layout name and "_0", and constructs the matching binding class with the
   * given component and view. Any other tag throws IllegalArgumentException, naming the layout and
   * the tag received. Because the method is public it can be called directly: a null tag then also
   * ends in that exception, and an index outside 1 to 50 gives null.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch (localizedLayoutId) {
      case 1: {
        // The string literal is the receiver of equals. A null or non-String tag therefore
        // compares false instead of throwing NullPointerException, and then reaches the exception
        // below.
        if ("layout/activity_active_vip_0".equals(tag)) {
          // The binding receives the same component and root view passed to getDataBinder. The tag
          // check above is what ties that view to this particular layout.
          return new ActivityActiveVipBindingImpl(component, view);
        }
        // String concatenation renders the tag as text, so the message shows "null" for a null tag
        // and the object's toString for any other unexpected value.
        throw new IllegalArgumentException("The tag for activity_active_vip is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_cooperation_sell_course_0".equals(tag)) {
          return new ActivityAddCooperationSellCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_cooperation_sell_course is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_ai_game_cotroller_0".equals(tag)) {
          return new ActivityAiGameCotrollerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_game_cotroller is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_all_course_0".equals(tag)) {
          return new ActivityAllCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_course is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_all_drug_list_0".equals(tag)) {
          return new ActivityAllDrugListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_drug_list is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_all_function_0".equals(tag)) {
          return new ActivityAllFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_function is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_all_medical_care_course_0".equals(tag)) {
          return new ActivityAllMedicalCareCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_medical_care_course is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_art_galleries_0".equals(tag)) {
          return new ActivityArtGalleriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_galleries is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_art_material_library_0".equals(tag)) {
          return new ActivityArtMaterialLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_material_library is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_art_source_material_0".equals(tag)) {
          return new ActivityArtSourceMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_source_material is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_bind_mirror_0".equals(tag)) {
          return new ActivityBindMirrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mirror is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_blood_glucose_detection_0".equals(tag)) {
          return new ActivityBloodGlucoseDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_glucose_detection is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_body_detail_0".equals(tag)) {
          return new ActivityBodyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_detail is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_children_game_controller_0".equals(tag)) {
          return new ActivityChildrenGameControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_children_game_controller is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_choose_area_code_0".equals(tag)) {
          return new ActivityChooseAreaCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_area_code is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_cooperation_private_detail_0".equals(tag)) {
          return new ActivityCooperationPrivateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooperation_private_detail is invalid. Received: " + tag);
      }
      // The name activity_cooperation_private_detail_teacher extends the one in case 16. Because
      // the whole tag is compared, a view tagged for case 16 is refused here, and the reverse
      // holds too.
      case 17: {
        if ("layout/activity_cooperation_private_detail_teacher_0".equals(tag)) {
          return new ActivityCooperationPrivateDetailTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooperation_private_detail_teacher is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_cooperation_sell_0".equals(tag)) {
          return new ActivityCooperationSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooperation_sell is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_course_data_share_0".equals(tag)) {
          return new ActivityCourseDataShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_data_share is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_custom_galleries_0".equals(tag)) {
          return new ActivityCustomGalleriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_galleries is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_daily_reminder_0".equals(tag)) {
          return new ActivityDailyReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_reminder is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_daily_reminder_edit_0".equals(tag)) {
          return new ActivityDailyReminderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_reminder_edit is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_device_change_window_0".equals(tag)) {
          return new ActivityDeviceChangeWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_change_window is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_edit_pointer_address_0".equals(tag)) {
          return new ActivityEditPointerAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pointer_address is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_electronic_wardrobe_0".equals(tag)) {
          return new ActivityElectronicWardrobeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electronic_wardrobe is invalid. Received: " + tag);
      }
      // Cases 26 and 27 differ only by the "_controller" suffix. The exact comparison keeps a view
      // tagged "layout/activity_game_0" from being accepted as activity_game_controller.
      case 26: {
        if ("layout/activity_game_0".equals(tag)) {
          return new ActivityGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_game_controller_0".equals(tag)) {
          return new ActivityGameControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_controller is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_home_course_list_0".equals(tag)) {
          return new ActivityHomeCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_course_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_home_plan_list_0".equals(tag)) {
          return new ActivityHomePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_plan_list is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_home_share_0".equals(tag)) {
          return new ActivityHomeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_share is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_menu_edit_0".equals(tag)) {
          return new ActivityMenuEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_edit is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_my_resever_0".equals(tag)) {
          return new ActivityMyReseverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_resever is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_phone_edit_0".equals(tag)) {
          return new ActivityPhoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_edit is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_sports_data_share_0".equals(tag)) {
          return new ActivitySportsDataShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports_data_share is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_together_data_share_0".equals(tag)) {
          return new ActivityTogetherDataShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_together_data_share is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_upload_wardrobe_0".equals(tag)) {
          return new ActivityUploadWardrobeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_wardrobe is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_user_base_info_0".equals(tag)) {
          return new ActivityUserBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_base_info is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_video_my_share_0".equals(tag)) {
          return new ActivityVideoMyShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_my_share is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_video_share_0".equals(tag)) {
          return new ActivityVideoShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_share is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_video_share_edit_0".equals(tag)) {
          return new ActivityVideoShareEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_share_edit is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_wardrobe_pictrure_crop_0".equals(tag)) {
          return new ActivityWardrobePictrureCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wardrobe_pictrure_crop is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_youth_device_info_0".equals(tag)) {
          return new ActivityYouthDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youth_device_info is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_youth_scan_0".equals(tag)) {
          return new ActivityYouthScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youth_scan is invalid. Received: " + tag);
      }
      // Index 46 is the last activity layout. The adapter layouts continue at 47 in this same
      // method, because the group depends only on the number, not on the kind of layout.
      case 46: {
        if ("layout/activity_yun_xiao_wei_search_0".equals(tag)) {
          return new ActivityYunXiaoWeiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yun_xiao_wei_search is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/adapter_area_head_layout_0".equals(tag)) {
          return new AdapterAreaHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_area_head_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/adapter_area_item_layout_0".equals(tag)) {
          return new AdapterAreaItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_area_item_layout is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/adapter_art_source_material_0".equals(tag)) {
          return new AdapterArtSourceMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_art_source_material is invalid. Received: " + tag);
      }
      // Last case of this method. Index 51 would fall through to the return null below, but
      // getDataBinder never sends 51 here because (51-1)/50 is 1.
      case 50: {
        if ("layout/adapter_choose_course_type_0".equals(tag)) {
          return new AdapterChooseCourseTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_choose_course_type is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder never passes such an index here,
    // since (index-1)/50 is 0 only for 1 to 50.
    return null;
  }

  /**
   * Applies the same tag check and construction as bindFirstGroup to local indexes 51 to 100. That
   * range covers the remaining adapter layouts, course_item_layout, the dialog layouts,
   * dynamic_item_layout and the first two fragment layouts. A mismatched or null tag throws
   * IllegalArgumentException, and an index outside the range returns null.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // First index of this group: (51-1)/50 is 1.
      case 51: {
        if ("layout/adapter_cooperation_course_0".equals(tag)) {
          return new AdapterCooperationCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cooperation_course is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/adapter_course_grid_item_0".equals(tag)) {
          return new AdapterCourseGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_grid_item is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/adapter_course_living_item_0".equals(tag)) {
          return new AdapterCourseLivingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_living_item is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/adapter_course_together_0".equals(tag)) {
          return new AdapterCourseTogetherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_together is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/adapter_course_together_user_0".equals(tag)) {
          return new AdapterCourseTogetherUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_together_user is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/adapter_course_vertical_text_layout_0".equals(tag)) {
          return new AdapterCourseVerticalTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_course_vertical_text_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/adapter_drug_item_0".equals(tag)) {
          return new AdapterDrugItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_drug_item is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/adapter_first_classify_dialog_0".equals(tag)) {
          return new AdapterFirstClassifyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_first_classify_dialog is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/adapter_ground_glass_item_0".equals(tag)) {
          return new AdapterGroundGlassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ground_glass_item is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/adapter_home_course_banner_0".equals(tag)) {
          return new AdapterHomeCourseBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_banner is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/adapter_home_course_card_item_0".equals(tag)) {
          return new AdapterHomeCourseCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_card_item is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/adapter_home_course_grid_0".equals(tag)) {
          return new AdapterHomeCourseGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_grid is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/adapter_home_course_ground_gloass_0".equals(tag)) {
          return new AdapterHomeCourseGroundGloassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_ground_gloass is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/adapter_home_course_hot_course_0".equals(tag)) {
          return new AdapterHomeCourseHotCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_hot_course is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/adapter_home_course_hot_recommend_0".equals(tag)) {
          return new AdapterHomeCourseHotRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_hot_recommend is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/adapter_home_course_item_title_0".equals(tag)) {
          return new AdapterHomeCourseItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_item_title is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/adapter_home_course_living_0".equals(tag)) {
          return new AdapterHomeCourseLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_living is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/adapter_home_course_search_layout_0".equals(tag)) {
          return new AdapterHomeCourseSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_search_layout is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/adapter_home_course_top_welcome_0".equals(tag)) {
          return new AdapterHomeCourseTopWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_top_welcome is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/adapter_home_course_train_item_0".equals(tag)) {
          return new AdapterHomeCourseTrainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_train_item is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/adapter_home_course_vertical_text_0".equals(tag)) {
          return new AdapterHomeCourseVerticalTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_course_vertical_text is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/adapter_home_device_0".equals(tag)) {
          return new AdapterHomeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_device is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/adapter_home_friend_0".equals(tag)) {
          return new AdapterHomeFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_friend is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/adapter_home_main_living_0".equals(tag)) {
          return new AdapterHomeMainLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_main_living is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/adapter_home_medical_banner_0".equals(tag)) {
          return new AdapterHomeMedicalBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_medical_banner is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/adapter_home_medical_care_0".equals(tag)) {
          return new AdapterHomeMedicalCareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_medical_care is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/adapter_home_recommend_banner_0".equals(tag)) {
          return new AdapterHomeRecommendBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_recommend_banner is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/adapter_home_recommend_video_0".equals(tag)) {
          return new AdapterHomeRecommendVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_recommend_video is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/adapter_home_train_ptogram_0".equals(tag)) {
          return new AdapterHomeTrainPtogramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_train_ptogram is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/adapter_medical_care_course_list_0".equals(tag)) {
          return new AdapterMedicalCareCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_medical_care_course_list is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/adapter_my_courses_unappointment_0".equals(tag)) {
          return new AdapterMyCoursesUnappointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_courses_unappointment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/adapter_second_classify_dialog_0".equals(tag)) {
          return new AdapterSecondClassifyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_second_classify_dialog is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/adapter_sports_trajectory_whole_net_0".equals(tag)) {
          return new AdapterSportsTrajectoryWholeNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sports_trajectory_whole_net is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/adapter_trajectory_course_layout_0".equals(tag)) {
          return new AdapterTrajectoryCourseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_trajectory_course_layout is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/adapter_video_call_head_layout_0".equals(tag)) {
          return new AdapterVideoCallHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_call_head_layout is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/adapter_video_call_item_layout_0".equals(tag)) {
          return new AdapterVideoCallItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_call_item_layout is invalid. Received: " + tag);
      }
      // Cases 87 to 89 share the prefix "adapter_wardrobe". Each needs its full tag, and a shorter
      // tag such as the one for case 87 is refused by cases 88 and 89.
      case 87: {
        if ("layout/adapter_wardrobe_0".equals(tag)) {
          return new AdapterWardrobeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wardrobe is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/adapter_wardrobe_class_left_0".equals(tag)) {
          return new AdapterWardrobeClassLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wardrobe_class_left is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/adapter_wardrobe_classify_top_0".equals(tag)) {
          return new AdapterWardrobeClassifyTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wardrobe_classify_top is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/adapter_youth_scan_item_0".equals(tag)) {
          return new AdapterYouthScanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_youth_scan_item is invalid. Received: " + tag);
      }
      // Cases 91 and 92 spell their names with different underscores and suffixes. The tag must
      // match character for character, so neither case accepts the other's tag.
      case 91: {
        if ("layout/adapter_yun_xiao_wei_search_0".equals(tag)) {
          return new AdapterYunXiaoWeiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_yun_xiao_wei_search is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/adapter_yunxiaowei_search_history_0".equals(tag)) {
          return new AdapterYunxiaoweiSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_yunxiaowei_search_history is invalid. Received: " + tag);
      }
      // course_item_layout comes after the adapter layouts only because of name order. Its tag
      // uses the same "layout/<name>_0" form as every other case.
      case 93: {
        if ("layout/course_item_layout_0".equals(tag)) {
          return new CourseItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_layout is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_blood_recommend_0".equals(tag)) {
          return new DialogBloodRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blood_recommend is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_choose_image_0".equals(tag)) {
          return new DialogChooseImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_image is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_choose_wardrobe_classify_0".equals(tag)) {
          return new DialogChooseWardrobeClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_wardrobe_classify is invalid. Received: " + tag);
      }
      // Index 97 is the last of the dialog layouts. Cases 94 to 97 follow the same rule as the
      // rest, so each dialog root view must carry its own tag string.
      case 97: {
        if ("layout/dialog_youth_add_0".equals(tag)) {
          return new DialogYouthAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_youth_add is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dynamic_item_layout_0".equals(tag)) {
          return new DynamicItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_item_layout is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_add_cooperation_private_0".equals(tag)) {
          return new FragmentAddCooperationPrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_cooperation_private is invalid. Received: " + tag);
      }
      // Index 100 is the last in this group: (100-1)/50 is 1, while 101 moves on to
      // bindThirdGroup.
      case 100: {
        if ("layout/fragment_all_courses_0".equals(tag)) {
          return new FragmentAllCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_courses is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles local indexes 101 to 134 with the same rule: an exact tag match constructs the binding
   * and anything else throws IllegalArgumentException. This group has 34 cases rather than 50
   * because the table ends at 134. New layouts numbered up to 150 would belong here.
   */
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (101-1)/50 is 2, so this is the first index routed to this method.
      case 101: {
        if ("layout/fragment_art_material_library_0".equals(tag)) {
          return new FragmentArtMaterialLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_art_material_library is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_art_parent_0".equals(tag)) {
          return new FragmentArtParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_art_parent is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_art_source_material_0".equals(tag)) {
          return new FragmentArtSourceMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_art_source_material is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_chat_layout_0".equals(tag)) {
          return new FragmentChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_course_together_0".equals(tag)) {
          return new FragmentCourseTogetherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_together is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_daily_custom_0".equals(tag)) {
          return new FragmentDailyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_custom is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_daily_recommend_0".equals(tag)) {
          return new FragmentDailyRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_recommend is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_drug_list_0".equals(tag)) {
          return new FragmentDrugListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drug_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_healthy_data_0".equals(tag)) {
          return new FragmentHealthyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_healthy_data is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_healthy_data_list_0".equals(tag)) {
          return new FragmentHealthyDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_healthy_data_list is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_home_course_list_0".equals(tag)) {
          return new FragmentHomeCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_course_list is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_home_device_0".equals(tag)) {
          return new FragmentHomeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_device is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_home_friend_0".equals(tag)) {
          return new FragmentHomeFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_friend is invalid. Received: " + tag);
      }
      // The names for cases 114 and 115 differ only by "_parent". Comparing with equals rather
      // than a prefix test keeps the shorter tag from being taken for the longer one.
      case 114: {
        if ("layout/fragment_home_im_message_0".equals(tag)) {
          return new FragmentHomeImMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_im_message is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_home_im_message_parent_0".equals(tag)) {
          return new FragmentHomeImMessageParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_im_message_parent is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          return new FragmentHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_home_medical_care_course_0".equals(tag)) {
          return new FragmentHomeMedicalCareCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_medical_care_course is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_home_recommend_course_0".equals(tag)) {
          return new FragmentHomeRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend_course is invalid. Received: " + tag);
      }
      // Cases 120 and 121 likewise differ only by a suffix. A view tagged
      // "layout/fragment_medical_care_0" is accepted only here, and a view tagged for case 121 is
      // refused here.
      case 120: {
        if ("layout/fragment_medical_care_0".equals(tag)) {
          return new FragmentMedicalCareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_care is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_medical_care_course_0".equals(tag)) {
          return new FragmentMedicalCareCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_care_course is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_wardrobe_content_0".equals(tag)) {
          return new FragmentWardrobeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wardrobe_content is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_add_material_library_parent_0".equals(tag)) {
          return new ItemAddMaterialLibraryParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_material_library_parent is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/plan_search_item_0".equals(tag)) {
          return new PlanSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_search_item is invalid. Received: " + tag);
      }
      // Index 126 begins the run of pop_ layouts, which lasts through 131. Like every case, each
      // one builds only when the root view's tag names its own layout.
      case 126: {
        if ("layout/pop_calendar_0".equals(tag)) {
          return new PopCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_calendar is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/pop_music_mode_0".equals(tag)) {
          return new PopMusicModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_music_mode is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/pop_reminder_duration_0".equals(tag)) {
          return new PopReminderDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_reminder_duration is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/pop_reminder_recorder_0".equals(tag)) {
          return new PopReminderRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_reminder_recorder is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/pop_tone_list_0".equals(tag)) {
          return new PopToneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_tone_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/pop_video_share_0".equals(tag)) {
          return new PopVideoShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_share is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/search_item_header_layout_0".equals(tag)) {
          return new SearchItemHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item_header_layout is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/search_user_item_layout_0".equals(tag)) {
          return new SearchUserItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_item_layout is invalid. Received: " + tag);
      }
      // Highest index. It must agree with the last put in layoutIndexById and with the last key in
      // InnerLayoutIdLookup.
      case 134: {
        if ("layout/voice_assistant_dialog_0".equals(tag)) {
          return new VoiceAssistantDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_assistant_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 134, for example 135 before a case for it exists.
    return null;
  }

  /**
   * Holds the names of binding variable ids for convertBrIdToString. The keys run without gaps
   * from 0 to 22.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 23 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 holds "_all", and the named variables follow from 1 in alphabetical order of their
      // names, so "bean" is 1 and "weightIsEmpty" is 22.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "bloodDetailBean");
      sKeys.put(3, "bloodIsEmpty");
      sKeys.put(4, "bloodMessageBean");
      sKeys.put(5, "bodyDataItemBean");
      sKeys.put(6, "calenderPop");
      sKeys.put(7, "canSelect");
      sKeys.put(8, "clothesSize");
      sKeys.put(9, "content");
      sKeys.put(10, "currentMode");
      sKeys.put(11, "data");
      sKeys.put(12, "detailBean");
      sKeys.put(13, "deviceInfo");
      sKeys.put(14, "deviceStatusBean");
      sKeys.put(15, "durationPop");
      sKeys.put(16, "fragmentClickProxy");
      sKeys.put(17, "headBean");
      sKeys.put(18, "mode");
      sKeys.put(19, "recorderPop");
      sKeys.put(20, "tonePop");
      // Last id, 22. convertBrIdToString(23), or any larger id, returns null.
      sKeys.put(21, "viewModel");
      sKeys.put(22, "weightIsEmpty");
    }
  }

  /**
   * Maps each view tag string back to its R.layout id for getLayoutId. It holds the same 134
   * layouts as layoutIndexById, keyed by the exact strings the bind methods compare against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. The 134 passed in is the number of entries
     * put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(134);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching case in
      // the bind methods accepts. Changing one without the other makes getLayoutId and
      // getDataBinder disagree about which layout a tagged view belongs to.
      sKeys.put("layout/activity_active_vip_0", R.layout.activity_active_vip);
      sKeys.put("layout/activity_add_cooperation_sell_course_0", R.layout.activity_add_cooperation_sell_course);
      sKeys.put("layout/activity_ai_game_cotroller_0", R.layout.activity_ai_game_cotroller);
      sKeys.put("layout/activity_all_course_0", R.layout.activity_all_course);
      sKeys.put("layout/activity_all_drug_list_0", R.layout.activity_all_drug_list);
      sKeys.put("layout/activity_all_function_0", R.layout.activity_all_function);
      sKeys.put("layout/activity_all_medical_care_course_0", R.layout.activity_all_medical_care_course);
      sKeys.put("layout/activity_art_galleries_0", R.layout.activity_art_galleries);
      sKeys.put("layout/activity_art_material_library_0", R.layout.activity_art_material_library);
      sKeys.put("layout/activity_art_source_material_0", R.layout.activity_art_source_material);
      sKeys.put("layout/activity_bind_mirror_0", R.layout.activity_bind_mirror);
      sKeys.put("layout/activity_blood_glucose_detection_0", R.layout.activity_blood_glucose_detection);
      sKeys.put("layout/activity_body_detail_0", R.layout.activity_body_detail);
      sKeys.put("layout/activity_children_game_controller_0", R.layout.activity_children_game_controller);
      sKeys.put("layout/activity_choose_area_code_0", R.layout.activity_choose_area_code);
      sKeys.put("layout/activity_cooperation_private_detail_0", R.layout.activity_cooperation_private_detail);
      sKeys.put("layout/activity_cooperation_private_detail_teacher_0", R.layout.activity_cooperation_private_detail_teacher);
      sKeys.put("layout/activity_cooperation_sell_0", R.layout.activity_cooperation_sell);
      sKeys.put("layout/activity_course_data_share_0", R.layout.activity_course_data_share);
      sKeys.put("layout/activity_custom_galleries_0", R.layout.activity_custom_galleries);
      sKeys.put("layout/activity_daily_reminder_0", R.layout.activity_daily_reminder);
      sKeys.put("layout/activity_daily_reminder_edit_0", R.layout.activity_daily_reminder_edit);
      sKeys.put("layout/activity_device_change_window_0", R.layout.activity_device_change_window);
      sKeys.put("layout/activity_edit_pointer_address_0", R.layout.activity_edit_pointer_address);
      sKeys.put("layout/activity_electronic_wardrobe_0", R.layout.activity_electronic_wardrobe);
      // The tags for activity_game and activity_game_controller are distinct keys. A lookup of
      // either returns only its own layout id, which in turn leads to index 26 or 27 respectively.
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_controller_0", R.layout.activity_game_controller);
      sKeys.put("layout/activity_home_course_list_0", R.layout.activity_home_course_list);
      sKeys.put("layout/activity_home_plan_list_0", R.layout.activity_home_plan_list);
      sKeys.put("layout/activity_home_share_0", R.layout.activity_home_share);
      sKeys.put("layout/activity_menu_edit_0", R.layout.activity_menu_edit);
      sKeys.put("layout/activity_my_resever_0", R.layout.activity_my_resever);
      sKeys.put("layout/activity_phone_edit_0", R.layout.activity_phone_edit);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sports_data_share_0", R.layout.activity_sports_data_share);
      sKeys.put("layout/activity_together_data_share_0", R.layout.activity_together_data_share);
      sKeys.put("layout/activity_upload_wardrobe_0", R.layout.activity_upload_wardrobe);
      sKeys.put("layout/activity_user_base_info_0", R.layout.activity_user_base_info);
      sKeys.put("layout/activity_video_call_0", R.layout.activity_video_call);
      sKeys.put("layout/activity_video_my_share_0", R.layout.activity_video_my_share);
      sKeys.put("layout/activity_video_share_0", R.layout.activity_video_share);
      sKeys.put("layout/activity_video_share_edit_0", R.layout.activity_video_share_edit);
      sKeys.put("layout/activity_wardrobe_pictrure_crop_0", R.layout.activity_wardrobe_pictrure_crop);
      sKeys.put("layout/activity_youth_device_info_0", R.layout.activity_youth_device_info);
      sKeys.put("layout/activity_youth_scan_0", R.layout.activity_youth_scan);
      sKeys.put("layout/activity_yun_xiao_wei_search_0", R.layout.activity_yun_xiao_wei_search);
      sKeys.put("layout/adapter_area_head_layout_0", R.layout.adapter_area_head_layout);
      sKeys.put("layout/adapter_area_item_layout_0", R.layout.adapter_area_item_layout);
      sKeys.put("layout/adapter_art_source_material_0", R.layout.adapter_art_source_material);
      // This tag leads to local index 50, the last one handled by bindFirstGroup. The next key
      // leads to 51 and bindSecondGroup, although this map itself has no grouping.
      sKeys.put("layout/adapter_choose_course_type_0", R.layout.adapter_choose_course_type);
      sKeys.put("layout/adapter_cooperation_course_0", R.layout.adapter_cooperation_course);
      sKeys.put("layout/adapter_course_grid_item_0", R.layout.adapter_course_grid_item);
      sKeys.put("layout/adapter_course_living_item_0", R.layout.adapter_course_living_item);
      sKeys.put("layout/adapter_course_together_0", R.layout.adapter_course_together);
      sKeys.put("layout/adapter_course_together_user_0", R.layout.adapter_course_together_user);
      sKeys.put("layout/adapter_course_vertical_text_layout_0", R.layout.adapter_course_vertical_text_layout);
      sKeys.put("layout/adapter_drug_item_0", R.layout.adapter_drug_item);
      sKeys.put("layout/adapter_first_classify_dialog_0", R.layout.adapter_first_classify_dialog);
      sKeys.put("layout/adapter_ground_glass_item_0", R.layout.adapter_ground_glass_item);
      sKeys.put("layout/adapter_home_course_banner_0", R.layout.adapter_home_course_banner);
      sKeys.put("layout/adapter_home_course_card_item_0", R.layout.adapter_home_course_card_item);
      sKeys.put("layout/adapter_home_course_grid_0", R.layout.adapter_home_course_grid);
      sKeys.put("layout/adapter_home_course_ground_gloass_0", R.layout.adapter_home_course_ground_gloass);
      sKeys.put("layout/adapter_home_course_hot_course_0", R.layout.adapter_home_course_hot_course);
      sKeys.put("layout/adapter_home_course_hot_recommend_0", R.layout.adapter_home_course_hot_recommend);
      sKeys.put("layout/adapter_home_course_item_title_0", R.layout.adapter_home_course_item_title);
      sKeys.put("layout/adapter_home_course_living_0", R.layout.adapter_home_course_living);
      sKeys.put("layout/adapter_home_course_search_layout_0", R.layout.adapter_home_course_search_layout);
      sKeys.put("layout/adapter_home_course_top_welcome_0", R.layout.adapter_home_course_top_welcome);
      sKeys.put("layout/adapter_home_course_train_item_0", R.layout.adapter_home_course_train_item);
      sKeys.put("layout/adapter_home_course_vertical_text_0", R.layout.adapter_home_course_vertical_text);
      sKeys.put("layout/adapter_home_device_0", R.layout.adapter_home_device);
      sKeys.put("layout/adapter_home_friend_0", R.layout.adapter_home_friend);
      sKeys.put("layout/adapter_home_main_living_0", R.layout.adapter_home_main_living);
      sKeys.put("layout/adapter_home_medical_banner_0", R.layout.adapter_home_medical_banner);
      sKeys.put("layout/adapter_home_medical_care_0", R.layout.adapter_home_medical_care);
      sKeys.put("layout/adapter_home_recommend_banner_0", R.layout.adapter_home_recommend_banner);
      sKeys.put("layout/adapter_home_recommend_video_0", R.layout.adapter_home_recommend_video);
      sKeys.put("layout/adapter_home_train_ptogram_0", R.layout.adapter_home_train_ptogram);
      sKeys.put("layout/adapter_medical_care_course_list_0", R.layout.adapter_medical_care_course_list);
      sKeys.put("layout/adapter_my_courses_unappointment_0", R.layout.adapter_my_courses_unappointment);
      sKeys.put("layout/adapter_second_classify_dialog_0", R.layout.adapter_second_classify_dialog);
      sKeys.put("layout/adapter_sports_trajectory_whole_net_0", R.layout.adapter_sports_trajectory_whole_net);
      sKeys.put("layout/adapter_trajectory_course_layout_0", R.layout.adapter_trajectory_course_layout);
      sKeys.put("layout/adapter_video_call_head_layout_0", R.layout.adapter_video_call_head_layout);
      sKeys.put("layout/adapter_video_call_item_layout_0", R.layout.adapter_video_call_item_layout);
      sKeys.put("layout/adapter_wardrobe_0", R.layout.adapter_wardrobe);
      sKeys.put("layout/adapter_wardrobe_class_left_0", R.layout.adapter_wardrobe_class_left);
      sKeys.put("layout/adapter_wardrobe_classify_top_0", R.layout.adapter_wardrobe_classify_top);
      sKeys.put("layout/adapter_youth_scan_item_0", R.layout.adapter_youth_scan_item);
      sKeys.put("layout/adapter_yun_xiao_wei_search_0", R.layout.adapter_yun_xiao_wei_search);
      sKeys.put("layout/adapter_yunxiaowei_search_history_0", R.layout.adapter_yunxiaowei_search_history);
      sKeys.put("layout/course_item_layout_0", R.layout.course_item_layout);
      sKeys.put("layout/dialog_blood_recommend_0", R.layout.dialog_blood_recommend);
      sKeys.put("layout/dialog_choose_image_0", R.layout.dialog_choose_image);
      sKeys.put("layout/dialog_choose_wardrobe_classify_0", R.layout.dialog_choose_wardrobe_classify);
      sKeys.put("layout/dialog_youth_add_0", R.layout.dialog_youth_add);
      sKeys.put("layout/dynamic_item_layout_0", R.layout.dynamic_item_layout);
      sKeys.put("layout/fragment_add_cooperation_private_0", R.layout.fragment_add_cooperation_private);
      // This tag leads to index 100, the last of bindSecondGroup. The next key, for
      // fragment_art_material_library, leads to 101 and bindThirdGroup.
      sKeys.put("layout/fragment_all_courses_0", R.layout.fragment_all_courses);
      sKeys.put("layout/fragment_art_material_library_0", R.layout.fragment_art_material_library);
      sKeys.put("layout/fragment_art_parent_0", R.layout.fragment_art_parent);
      sKeys.put("layout/fragment_art_source_material_0", R.layout.fragment_art_source_material);
      sKeys.put("layout/fragment_chat_layout_0", R.layout.fragment_chat_layout);
      sKeys.put("layout/fragment_course_together_0", R.layout.fragment_course_together);
      sKeys.put("layout/fragment_daily_custom_0", R.layout.fragment_daily_custom);
      sKeys.put("layout/fragment_daily_recommend_0", R.layout.fragment_daily_recommend);
      sKeys.put("layout/fragment_drug_list_0", R.layout.fragment_drug_list);
      sKeys.put("layout/fragment_healthy_data_0", R.layout.fragment_healthy_data);
      sKeys.put("layout/fragment_healthy_data_list_0", R.layout.fragment_healthy_data_list);
      sKeys.put("layout/fragment_home_course_list_0", R.layout.fragment_home_course_list);
      sKeys.put("layout/fragment_home_device_0", R.layout.fragment_home_device);
      sKeys.put("layout/fragment_home_friend_0", R.layout.fragment_home_friend);
      sKeys.put("layout/fragment_home_im_message_0", R.layout.fragment_home_im_message);
      sKeys.put("layout/fragment_home_im_message_parent_0", R.layout.fragment_home_im_message_parent);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_medical_care_course_0", R.layout.fragment_home_medical_care_course);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_home_recommend_course_0", R.layout.fragment_home_recommend_course);
      sKeys.put("layout/fragment_medical_care_0", R.layout.fragment_medical_care);
      sKeys.put("layout/fragment_medical_care_course_0", R.layout.fragment_medical_care_course);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_wardrobe_content_0", R.layout.fragment_wardrobe_content);
      sKeys.put("layout/item_add_material_library_parent_0", R.layout.item_add_material_library_parent);
      sKeys.put("layout/plan_search_item_0", R.layout.plan_search_item);
      sKeys.put("layout/pop_calendar_0", R.layout.pop_calendar);
      sKeys.put("layout/pop_music_mode_0", R.layout.pop_music_mode);
      sKeys.put("layout/pop_reminder_duration_0", R.layout.pop_reminder_duration);
      sKeys.put("layout/pop_reminder_recorder_0", R.layout.pop_reminder_recorder);
      sKeys.put("layout/pop_tone_list_0", R.layout.pop_tone_list);
      sKeys.put("layout/pop_video_share_0", R.layout.pop_video_share);
      sKeys.put("layout/search_item_header_layout_0", R.layout.search_item_header_layout);
      sKeys.put("layout/search_user_item_layout_0", R.layout.search_user_item_layout);
      // Last entry, matching index 134. A key put twice would keep only the later layout id,
      // because HashMap.put replaces the earlier mapping.
      sKeys.put("layout/voice_assistant_dialog_0", R.layout.voice_assistant_dialog);
    }
  }
}
