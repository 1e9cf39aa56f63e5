/*
 * Maps drawable names to fixed int resource IDs in the packed form 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x08, and a 16-bit entry index. The fields run from entry 0x0052 to 0x0583, rising by
 * one from each field to the next, so the 1330 values are all distinct. Callers read a field and
 * pass the number to a resource lookup, which returns the drawable stored at that entry. No field
 * is written at run time and the only method is a private constructor, so there is no shared
 * mutable state and no required call order.
 */
package com.solmezo.motion;

/**
 * Holds the drawable resource IDs of the com.solmezo.motion package as int constants, one field per
 * drawable name. Each value is passed to Android APIs that take a drawable resource ID, such as
 * Resources.getDrawable or ImageView.setImageResource. Every field is a static final int with a
 * literal value, so Java inlines the number into any class compiled against it. A value changed
 * here reaches only code that is compiled again. A stale copied number keeps loading whatever
 * drawable now holds that ID, with no error.
 */
public final class R$drawable {
  /**
   * Lowest ID in the class: 0x7f080052 is 2130706432 + 524288 + 82 = 2131230802 in decimal, with
   * entry index 0x0052 = 82. The top byte 0x7f is below 0x80, so every ID here is a positive int.
   * Signed comparison and sorting of these ints therefore agree with their hex order. A method
   * that treats 0 as "no drawable" can never mistake one of these fields for that case.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080052;

  /**
   * Each field is one entry above the one before: 0x7f080052 + 1 = 0x7f080053. No two fields may
   * share a value. A lookup by number cannot tell which name was meant, so both names would load
   * the same drawable and the mix-up would go unseen.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080053;

  /**
   * Every field is a constant variable, so it can serve as a case label, such as case
   * R$drawable.abc_btn_borderless_material in a switch on a view's resource ID. If two labels in
   * one switch resolved to the same number, the switch would fail to compile. That makes such a
   * switch one place where a repeated ID would surface at build time.
   */
  public static final int abc_btn_borderless_material = 0x7f080054;

  public static final int abc_btn_check_material = 0x7f080055;

  public static final int abc_btn_check_material_anim = 0x7f080056;

  /**
   * Numeric suffixes in names bear no arithmetic link to the IDs. The suffixes _000 and _015
   * differ by 15, while their IDs 0x7f080057 and 0x7f080058 differ by 1. Code that picks a frame
   * by suffix needs an explicit table of these fields, not arithmetic on the numbers.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080057;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080058;

  public static final int abc_btn_colored_material = 0x7f080059;

  public static final int abc_btn_default_mtrl_shape = 0x7f08005a;

  public static final int abc_btn_radio_material = 0x7f08005b;

  public static final int abc_btn_radio_material_anim = 0x7f08005c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005e;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080060;

  public static final int abc_cab_background_internal_bg = 0x7f080061;

  public static final int abc_cab_background_top_material = 0x7f080062;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080063;

  public static final int abc_control_background_material = 0x7f080064;

  public static final int abc_dialog_material_background = 0x7f080065;

  public static final int abc_edit_text_material = 0x7f080066;

  /**
   * An ID names the drawable across all of its configuration variants. The lookup picks the
   * variant that fits the current density, locale, night mode and theme. So
   * abc_ic_ab_back_material is one int everywhere, yet it can yield different images on two
   * devices, or on one device after a configuration change.
   */
  public static final int abc_ic_ab_back_material = 0x7f080067;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080068;

  public static final int abc_ic_clear_material = 0x7f080069;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08006a;

  public static final int abc_ic_go_search_api_material = 0x7f08006b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006d;

  public static final int abc_ic_menu_overflow_material = 0x7f08006e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080070;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080071;

  public static final int abc_ic_search_api_material = 0x7f080072;

  public static final int abc_ic_voice_search_api_material = 0x7f080073;

  /**
   * The _dark and _light names in this pair sit one entry apart, 0x7f080074 and 0x7f080075. Code
   * choosing between them should name both fields, for example in a ternary on the current theme,
   * rather than adding 1 to one of them. The spacing here follows name order, not any link between
   * the two drawables.
   */
  public static final int abc_item_background_holo_dark = 0x7f080074;

  public static final int abc_item_background_holo_light = 0x7f080075;

  public static final int abc_list_divider_material = 0x7f080076;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080077;

  public static final int abc_list_focused_holo = 0x7f080078;

  public static final int abc_list_longpressed_holo = 0x7f080079;

  public static final int abc_list_pressed_holo_dark = 0x7f08007a;

  public static final int abc_list_pressed_holo_light = 0x7f08007b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08007f;

  public static final int abc_list_selector_holo_dark = 0x7f080080;

  public static final int abc_list_selector_holo_light = 0x7f080081;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080082;

  public static final int abc_popup_background_mtrl_mult = 0x7f080083;

  public static final int abc_ratingbar_indicator_material = 0x7f080084;

  public static final int abc_ratingbar_material = 0x7f080085;

  public static final int abc_ratingbar_small_material = 0x7f080086;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080087;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080088;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080089;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08008a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008b;

  public static final int abc_seekbar_thumb_material = 0x7f08008c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08008d;

  public static final int abc_seekbar_track_material = 0x7f08008e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008f;

  public static final int abc_spinner_textfield_background_material = 0x7f080090;

  /**
   * A size written into a name, such as 48dp, has no effect on the number 0x7f080091. The size
   * that appears on screen depends on the drawable the lookup returns and on the view's layout,
   * not on this field.
   */
  public static final int abc_star_black_48dp = 0x7f080091;

  public static final int abc_star_half_black_48dp = 0x7f080092;

  public static final int abc_switch_thumb_material = 0x7f080093;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080094;

  public static final int abc_tab_indicator_material = 0x7f080095;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080096;

  public static final int abc_text_cursor_material = 0x7f080097;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080098;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080099;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08009a;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009e;

  public static final int abc_textfield_search_material = 0x7f08009f;

  /**
   * Last field with the abc_ prefix. The abc_ run covers entries 82 through 160, that is 0x0052 to
   * 0x00a0, which is 160 − 82 + 1 = 79 fields. The run of fields that follows begins at entry
   * 0x00a1 = 161.
   */
  public static final int abc_vector_test = 0x7f0800a0;

  /**
   * These ints hold no Drawable object, and reading the field loads nothing. Loading happens only
   * when the number reaches a call such as Context.getDrawable. Resources.getDrawable throws
   * Resources.NotFoundException for a number that has no entry in the table, so passing an
   * arbitrary int rather than a field fails at run time, not at compile time.
   */
  public static final int action_audio_selector = 0x7f0800a1;

  public static final int action_face_selector = 0x7f0800a2;

  public static final int action_more_selector = 0x7f0800a3;

  public static final int action_textinput_selector = 0x7f0800a4;

  public static final int add_group_member = 0x7f0800a5;

  public static final int album_horizontal_selector = 0x7f0800a6;

  public static final int album_vertical_selector = 0x7f0800a7;

  /**
   * Drawables loaded from the same ID share one constant state inside the platform. If code sets
   * an alpha or colour filter on the drawable from alert_bg without calling mutate() first, every
   * other view showing alert_bg can change too. Calling mutate() gives that one Drawable its own
   * state.
   */
  public static final int alert_bg = 0x7f0800a8;

  public static final int app_loading_dialog_bg = 0x7f0800a9;

  public static final int arrow_right = 0x7f0800aa;

  public static final int art_all_check_selector = 0x7f0800ab;

  public static final int art_setting_show_mode_selector = 0x7f0800ac;

  public static final int art_switch_selector = 0x7f0800ad;

  public static final int art_voice_seek_thumb_bg = 0x7f0800ae;

  public static final int art_voice_seekbar_progress_drawable = 0x7f0800af;

  /**
   * These two fields take consecutive entries, 0x00b0 and 0x00b1. Code that swaps between them,
   * for example when toggling between two states, must reference both names. The spacing is a
   * result of listing order, not a pairing rule.
   */
  public static final int avd_hide_password = 0x7f0800b0;

  public static final int avd_show_password = 0x7f0800b1;

  /**
   * First bg_ field. The bg_ run spans entries 0x00b2 = 178 through 0x0176 = 374, which is 374 −
   * 178 + 1 = 197 fields. That makes it the second-largest prefix group here, after ic_.
   */
  public static final int bg_12_semicircle_ffffff = 0x7f0800b2;

  public static final int bg_16_bottom_start_end_ffffff = 0x7f0800b3;

  public static final int bg_16_top_start_end_ffffff = 0x7f0800b4;

  /**
   * Characters inside a name feed no value into code; the int is fixed by this field alone.
   * bg_18d1d6_corner_10 and bg_18d1d6_corner_4 are the unrelated numbers 0x7f0800b5 and
   * 0x7f0800b6. The _10 form comes first because the string "1" sorts before "4", not because 10
   * is smaller than 4.
   */
  public static final int bg_18d1d6_corner_10 = 0x7f0800b5;

  public static final int bg_18d1d6_corner_4 = 0x7f0800b6;

  public static final int bg_18d3d8_to_0 = 0x7f0800b7;

  public static final int bg_4_bottom_end_top_end_bf4d5759 = 0x7f0800b8;

  public static final int bg_4_fillet_fffff8f1 = 0x7f0800b9;

  public static final int bg_6_bottom_start_top_end_bf4d5759 = 0x7f0800ba;

  public static final int bg_8_fillet_f8fafc = 0x7f0800bb;

  public static final int bg_art_galleries_picker_input_selector = 0x7f0800bc;

  public static final int bg_button_border = 0x7f0800bd;

  /**
   * bg_change_dev_mac at 0x7f0800be and bg_dev_mac at 0x7f0800cf are seventeen entries apart
   * despite their similar names. Swapping one for the other still compiles, and it loads a
   * different drawable with no error.
   */
  public static final int bg_change_dev_mac = 0x7f0800be;

  public static final int bg_circle_809ba2 = 0x7f0800bf;

  public static final int bg_circle_ababab = 0x7f0800c0;

  public static final int bg_circle_stroke_1_939696 = 0x7f0800c1;

  public static final int bg_collection_state = 0x7f0800c2;

  public static final int bg_collection_state_2 = 0x7f0800c3;

  public static final int bg_collection_state_white = 0x7f0800c4;

  public static final int bg_corner_10_solid_262626 = 0x7f0800c5;

  public static final int bg_corner_17_solid_e1e1e1 = 0x7f0800c6;

  public static final int bg_corner_3_000000_alpha_9 = 0x7f0800c7;

  public static final int bg_corner_4_solid_ffffff = 0x7f0800c8;

  public static final int bg_corner_8_solid_ffffff = 0x7f0800c9;

  public static final int bg_corner_8_stroke_1_5a5a5a = 0x7f0800ca;

  public static final int bg_corners_14_ebfafc = 0x7f0800cb;

  /**
   * Worked decimal for a mid-table ID: 0x7f0800cc = 2131230720 + 0xcc, and 0xcc = 204, giving
   * 2131230924. Logs and debuggers often print resource IDs in decimal. Subtracting 2131230720
   * from such a number gives the entry index to match against the hex values here.
   */
  public static final int bg_daily_calendar_checked = 0x7f0800cc;

  public static final int bg_date_selector = 0x7f0800cd;

  public static final int bg_dev_bind = 0x7f0800ce;

  public static final int bg_dev_mac = 0x7f0800cf;

  public static final int bg_device_wifi = 0x7f0800d0;

  public static final int bg_divider = 0x7f0800d1;

  public static final int bg_f5f6f8 = 0x7f0800d2;

  public static final int bg_fillet_52000000 = 0x7f0800d3;

  public static final int bg_fillet_7dacad = 0x7f0800d4;

  public static final int bg_fillet_db6e6e6e = 0x7f0800d5;

  public static final int bg_fillet_f8fafc = 0x7f0800d6;

  public static final int bg_fillet_f9f9f9 = 0x7f0800d7;

  public static final int bg_fillet_fffef1e5 = 0x7f0800d8;

  public static final int bg_fillet_ffffff = 0x7f0800d9;

  public static final int bg_gradient_4_f7ca99_fce2c6 = 0x7f0800da;

  public static final int bg_gradient_semicircle_eec47b_d5a44b = 0x7f0800db;

  public static final int bg_gradient_semicircle_f5f5f5_dadada = 0x7f0800dc;

  public static final int bg_green_radius5 = 0x7f0800dd;

  /**
   * The three guide backgrounds take entries 0x00de, 0x00df and 0x00e0. A pager that maps page
   * index i to a background should hold an int[] of these three fields. Page 2 (zero-based) then
   * reads the third element, 0x7f0800e0, and the array length of 3 bounds the valid indexes.
   */
  public static final int bg_guide_1 = 0x7f0800de;

  public static final int bg_guide_2 = 0x7f0800df;

  public static final int bg_guide_3 = 0x7f0800e0;

  /**
   * Passing a field like bg_handsfree to View.setBackgroundResource or ImageView.setImageResource
   * makes the view resolve and load the drawable on the calling thread at that moment. For large
   * images, loading off the main thread and handing over the resulting Drawable keeps that work
   * away from the UI thread.
   */
  public static final int bg_handsfree = 0x7f0800e1;

  public static final int bg_healthy_data_mark_circle = 0x7f0800e2;

  public static final int bg_home_bottom = 0x7f0800e3;

  public static final int bg_home_bottom_ffffff = 0x7f0800e4;

  public static final int bg_home_recommend_video_bg = 0x7f0800e5;

  public static final int bg_mute_mic = 0x7f0800e6;

  public static final int bg_other_chat = 0x7f0800e7;

  public static final int bg_person_info_item = 0x7f0800e8;

  public static final int bg_pop_daily_calendar = 0x7f0800e9;

  public static final int bg_pop_reminder_recorder = 0x7f0800ea;

  public static final int bg_radius_4_cecece = 0x7f0800eb;

  public static final int bg_radius_4_semicircle_cecece = 0x7f0800ec;

  public static final int bg_radius_4_semicircle_eb3d4d = 0x7f0800ed;

  public static final int bg_radius_4_semicircle_fa6400 = 0x7f0800ee;

  public static final int bg_recommend_friend_bg = 0x7f0800ef;

  public static final int bg_search_divider = 0x7f0800f0;

  /**
   * First bg_select_ field. This run spans entries 0x00f1 = 241 through 0x011d = 285, which is 45
   * fields, all within the larger bg_ run. Splitting a name at its underscores recovers none of
   * these numbers, so a lookup from a name string has to go through the resource table.
   */
  public static final int bg_select_333333_999999 = 0x7f0800f1;

  public static final int bg_select_a4afb3_1a352e = 0x7f0800f2;

  public static final int bg_select_arrow_1 = 0x7f0800f3;

  public static final int bg_select_audio = 0x7f0800f4;

  public static final int bg_select_beauty = 0x7f0800f5;

  public static final int bg_select_camera = 0x7f0800f6;

  public static final int bg_select_canvas = 0x7f0800f7;

  public static final int bg_select_coupon = 0x7f0800f8;

  public static final int bg_select_course = 0x7f0800f9;

  public static final int bg_select_device_screensaver = 0x7f0800fa;

  public static final int bg_select_device_screensaver_def_set = 0x7f0800fb;

  public static final int bg_select_exchange_coupon = 0x7f0800fc;

  public static final int bg_select_fillet_5e6d70_f5f5f5 = 0x7f0800fd;

  public static final int bg_select_fillet_f5f5f5_000000 = 0x7f0800fe;

  public static final int bg_select_fillet_f9f9f9_202020 = 0x7f0800ff;

  public static final int bg_select_fillet_f9f9f9_555c6b = 0x7f080100;

  public static final int bg_select_fillet_f9f9f9_5e6b70 = 0x7f080101;

  public static final int bg_select_home_arrow = 0x7f080102;

  public static final int bg_select_home_device = 0x7f080103;

  public static final int bg_select_home_me = 0x7f080104;

  public static final int bg_select_home_message = 0x7f080105;

  public static final int bg_select_home_trends = 0x7f080106;

  /**
   * Resources.getIdentifier("bg_select_home_yupp", "drawable", packageName) searches the resource
   * table by name at run time. It returns 0 when the name is absent. Referencing the field instead
   * fixes the number at compile time, so a misspelt name fails the build rather than yielding 0.
   */
  public static final int bg_select_home_yupp = 0x7f080107;

  public static final int bg_select_multi_channel = 0x7f080108;

  public static final int bg_select_order_btn = 0x7f080109;

  public static final int bg_select_page_next = 0x7f08010a;

  public static final int bg_select_page_pre = 0x7f08010b;

  public static final int bg_select_screensaver_h = 0x7f08010c;

  public static final int bg_select_screensaver_v = 0x7f08010d;

  public static final int bg_select_semicircle_087bff_000000 = 0x7f08010e;

  public static final int bg_select_semicircle_555c6b_a9adb5 = 0x7f08010f;

  public static final int bg_select_semicircle_5e6d70_transparent = 0x7f080110;

  public static final int bg_select_semicircle_749096_ffffff = 0x7f080111;

  public static final int bg_select_semicircle_939696_18d3d8 = 0x7f080112;

  public static final int bg_select_semicircle_a9adb5_5e6d70 = 0x7f080113;

  public static final int bg_select_semicircle_f8f9f9_5e6d70 = 0x7f080114;

  public static final int bg_select_semicircle_f9f9f9_000000 = 0x7f080115;

  public static final int bg_select_semicircle_f9f9f9_5e6d70 = 0x7f080116;

  public static final int bg_select_semicircle_ffffff_transparent = 0x7f080117;

  public static final int bg_select_semicircle_select_f7f7f7_enable_5e6d70 = 0x7f080118;

  public static final int bg_select_semicircle_stroke_96a8ab_ffffff = 0x7f080119;

  public static final int bg_select_semicircle_stroke_a3b0b3_a3b0b3 = 0x7f08011a;

  public static final int bg_select_semicircle_translate_5e6d70 = 0x7f08011b;

  public static final int bg_select_vip_identity = 0x7f08011c;

  public static final int bg_select_volume = 0x7f08011d;

  public static final int bg_self_chat = 0x7f08011e;

  /**
   * First bg_semicircle_ field. Entries 0x011f = 287 through 0x013f = 319 give 33 fields. Several
   * names in this run differ only in their trailing characters, and each still maps to its own
   * entry one above the previous.
   */
  public static final int bg_semicircle_000000 = 0x7f08011f;

  public static final int bg_semicircle_0081f2 = 0x7f080120;

  public static final int bg_semicircle_09d3bf = 0x7f080121;

  public static final int bg_semicircle_0dffffff = 0x7f080122;

  public static final int bg_semicircle_16_ffffff = 0x7f080123;

  public static final int bg_semicircle_1affffff = 0x7f080124;

  public static final int bg_semicircle_1cd23e = 0x7f080125;

  public static final int bg_semicircle_1fd541 = 0x7f080126;

  public static final int bg_semicircle_20b3d1 = 0x7f080127;

  public static final int bg_semicircle_33000000 = 0x7f080128;

  public static final int bg_semicircle_4dffffff = 0x7f080129;

  public static final int bg_semicircle_555c6b = 0x7f08012a;

  public static final int bg_semicircle_5e5e5e = 0x7f08012b;

  public static final int bg_semicircle_666666 = 0x7f08012c;

  public static final int bg_semicircle_749096 = 0x7f08012d;

  public static final int bg_semicircle_7c888b = 0x7f08012e;

  public static final int bg_semicircle_a3b0b3 = 0x7f08012f;

  public static final int bg_semicircle_a9adb5 = 0x7f080130;

  public static final int bg_semicircle_b2b2b2 = 0x7f080131;

  public static final int bg_semicircle_cccccc = 0x7f080132;

  public static final int bg_semicircle_d33209 = 0x7f080133;

  public static final int bg_semicircle_eaedee = 0x7f080134;

  public static final int bg_semicircle_eb3d4d = 0x7f080135;

  public static final int bg_semicircle_ef5932 = 0x7f080136;

  public static final int bg_semicircle_f1f1f1 = 0x7f080137;

  public static final int bg_semicircle_f2d200 = 0x7f080138;

  public static final int bg_semicircle_f2f2f2_r8 = 0x7f080139;

  public static final int bg_semicircle_f5f5f5 = 0x7f08013a;

  public static final int bg_semicircle_f7f7f7 = 0x7f08013b;

  public static final int bg_semicircle_fea051 = 0x7f08013c;

  public static final int bg_semicircle_fef5e9 = 0x7f08013d;

  public static final int bg_semicircle_white = 0x7f08013e;

  public static final int bg_semicircle_white_3 = 0x7f08013f;

  public static final int bg_send_btn = 0x7f080140;

  /**
   * bg_soild_12_ffffff at 0x7f080141 and bg_solid_12_ffffff at 0x7f080142 are two separate entries
   * one apart. Each name loads only its own drawable, and the compiler accepts either, so choosing
   * between them needs care.
   */
  public static final int bg_soild_12_ffffff = 0x7f080141;

  public static final int bg_solid_12_ffffff = 0x7f080142;

  public static final int bg_solid_15_f5f5f5 = 0x7f080143;

  public static final int bg_solid_8_ffffff = 0x7f080144;

  public static final int bg_solid_bottom_corner_8_white = 0x7f080145;

  public static final int bg_solid_corner_14_f6f6f6 = 0x7f080146;

  public static final int bg_solid_corner_6_f6f6f6 = 0x7f080147;

  public static final int bg_solid_corner_6_ffffff = 0x7f080148;

  public static final int bg_solid_ececec_corner_2 = 0x7f080149;

  public static final int bg_solid_ff9845_corner_2 = 0x7f08014a;

  public static final int bg_solid_ff9845_corner_4 = 0x7f08014b;

  /**
   * First bg_stroke_ field. Entries 0x014c = 332 through 0x0168 = 360 make 29 fields.
   * bg_stroke_18d3d8 comes before bg_stroke_1_000000_fillet_tran because the character '8' (0x38)
   * sorts below '_' (0x5f).
   */
  public static final int bg_stroke_18d3d8 = 0x7f08014c;

  public static final int bg_stroke_1_000000_fillet_tran = 0x7f08014d;

  public static final int bg_stroke_1_18d3d8_corners_40 = 0x7f08014e;

  public static final int bg_stroke_1_20_ffffff_semicircle_5e6d70 = 0x7f08014f;

  public static final int bg_stroke_1_5e6d70 = 0x7f080150;

  public static final int bg_stroke_1_7e8b8b_corner_19 = 0x7f080151;

  public static final int bg_stroke_1_8_cfcfcf = 0x7f080152;

  public static final int bg_stroke_1_999999_semicircle_tran = 0x7f080153;

  public static final int bg_stroke_1_a9adb5_semicircle_tran = 0x7f080154;

  public static final int bg_stroke_1_e1e1e1_semicircle_white = 0x7f080155;

  public static final int bg_stroke_1_ffffff_fillet_0f5cff = 0x7f080156;

  public static final int bg_stroke_1_ffffff_fillet_d33209 = 0x7f080157;

  public static final int bg_stroke_1_radius_10_666666 = 0x7f080158;

  public static final int bg_stroke_1_radius_4_333333 = 0x7f080159;

  public static final int bg_stroke_1_radius_4_4d18d3d8 = 0x7f08015a;

  public static final int bg_stroke_1_radius_8_14000000 = 0x7f08015b;

  /**
   * The name bg_stroke_1falf5_radius_4_25b180 is used exactly as written. It follows
   * bg_stroke_1_radius_8_14000000 because '_' (0x5f) sorts below 'f' (0x66), which puts this field
   * at entry 0x015c.
   */
  public static final int bg_stroke_1falf5_radius_4_25b180 = 0x7f08015c;

  public static final int bg_stroke_1half_5e6d70_semicircle_ffffff = 0x7f08015d;

  public static final int bg_stroke_1half_5e6d70_semicircle_tran = 0x7f08015e;

  public static final int bg_stroke_1half_7c888b_fillet_tran = 0x7f08015f;

  public static final int bg_stroke_1half_7c888b_semicircle_ffffff = 0x7f080160;

  public static final int bg_stroke_1half_7c888b_semicircle_tran = 0x7f080161;

  public static final int bg_stroke_1half_979797_fillet_ffffff = 0x7f080162;

  public static final int bg_stroke_1half_979797_fillet_tran = 0x7f080163;

  public static final int bg_stroke_1half_e3e4e6_fillet_tran = 0x7f080164;

  public static final int bg_stroke_1half_ff9845_fillet_tran = 0x7f080165;

  public static final int bg_stroke_half1_radius_4_7bbb86 = 0x7f080166;

  public static final int bg_stroke_half1_radius_4_949494 = 0x7f080167;

  public static final int bg_stroke_half_one_radius_4_bcbcbc = 0x7f080168;

  /**
   * The three bg_top_corners_ fields take entries 0x0169, 0x016a and 0x016b. Their numeric
   * suffixes 10, 14 and 16 do not step by a fixed amount, so nothing can be derived from one ID to
   * reach another.
   */
  public static final int bg_top_corners_10_ffffff = 0x7f080169;

  public static final int bg_top_corners_14_ffffff = 0x7f08016a;

  public static final int bg_top_corners_16_ffffff = 0x7f08016b;

  public static final int bg_update_btn = 0x7f08016c;

  public static final int bg_update_dialog = 0x7f08016d;

  public static final int bg_verify_code_layout = 0x7f08016e;

  public static final int bg_video_call_btn = 0x7f08016f;

  public static final int bg_video_call_item = 0x7f080170;

  public static final int bg_video_call_verify_code = 0x7f080171;

  public static final int bg_video_call_vip = 0x7f080172;

  public static final int bg_voice_assistant = 0x7f080173;

  public static final int bg_wardrobe_second = 0x7f080174;

  /**
   * bg_welcome at 0x7f080175 and bg_white_radius12 at 0x7f080176 close the bg_ run. blue_btn_bg
   * follows at 0x7f080177, so any range check of the form "bg_ fields lie between two IDs" would
   * have to use 0x7f0800b2 and 0x7f080176 as its bounds.
   */
  public static final int bg_welcome = 0x7f080175;

  public static final int bg_white_radius12 = 0x7f080176;

  public static final int blue_btn_bg = 0x7f080177;

  public static final int bottom_action_border = 0x7f080178;

  public static final int brvah_sample_footer_loading = 0x7f080179;

  public static final int brvah_sample_footer_loading_progress = 0x7f08017a;

  public static final int btn_back = 0x7f08017b;

  /**
   * The four btn_checkbox_ fields take entries 0x017c to 0x017f, and the four btn_radio_ fields
   * take 0x0180 to 0x0183. An int[] of these fields in a fixed order lets code index a state by
   * position, with no arithmetic on the IDs themselves.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08017c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017f;

  public static final int btn_radio_off_mtrl = 0x7f080180;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080181;

  public static final int btn_radio_on_mtrl = 0x7f080182;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080183;

  /**
   * The chat_ fields take entries 0x0184 through 0x018a. A RecyclerView adapter that chooses a
   * bubble background by message direction can hold two of these fields and pass the chosen one to
   * setBackgroundResource each time a view is bound.
   */
  public static final int chat_bubble_myself = 0x7f080184;

  public static final int chat_c2c = 0x7f080185;

  public static final int chat_group = 0x7f080186;

  public static final int chat_left_live_group_bg = 0x7f080187;

  public static final int chat_other_bg = 0x7f080188;

  public static final int chat_right_live_group_bg = 0x7f080189;

  public static final int chat_time_border = 0x7f08018a;

  public static final int check_box_selected = 0x7f08018b;

  public static final int check_box_unselected = 0x7f08018c;

  public static final int check_selector_art_materials = 0x7f08018d;

  public static final int checkbox_selector = 0x7f08018e;

  /**
   * First common_ field. The common_ run covers entries 0x018f = 399 through 0x01a1 = 417, which
   * is 19 fields. These include four _focused, four _normal and four _normal_background variants
   * in parallel dark and light sets.
   */
  public static final int common_full_open_on_phone = 0x7f08018f;

  public static final int common_google_signin_btn_icon_dark = 0x7f080190;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080191;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080192;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080193;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080194;

  public static final int common_google_signin_btn_icon_light = 0x7f080195;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080196;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080197;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080198;

  public static final int common_google_signin_btn_text_dark = 0x7f080199;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08019a;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08019b;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08019c;

  public static final int common_google_signin_btn_text_disabled = 0x7f08019d;

  public static final int common_google_signin_btn_text_light = 0x7f08019e;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08019f;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0801a0;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801a1;

  /**
   * Reading a drawable ID does not check that the drawable suits the view it ends up in.
   * conversation_more at 0x7f0801a2 can be passed to any call that takes a drawable ID. Its size
   * and shape are decided by its resource, not by this class.
   */
  public static final int conversation_more = 0x7f0801a2;

  public static final int corner_14_ebebeb = 0x7f0801a3;

  public static final int corner_top_6_black = 0x7f0801a4;

  public static final int cv_bg_material = 0x7f0801a5;

  /**
   * The four ddqr_ fields take entries 0x01a6 through 0x01a9 and sit next to each other. A
   * status-to-image switch can use them as case results and return the matching constant for each
   * branch.
   */
  public static final int ddqr_failed = 0x7f0801a6;

  public static final int ddqr_refresh = 0x7f0801a7;

  public static final int ddqr_scaned = 0x7f0801a8;

  public static final int ddqr_scaned_headimg = 0x7f0801a9;

  /**
   * default_head at 0x7f0801aa and default_user_icon at 0x7f0801ab are adjacent, distinct entries.
   * Code that needs a fallback image, for example when a remote avatar is null or fails to load,
   * can pass either ID as the fallback. The images differ only through their resources.
   */
  public static final int default_head = 0x7f0801aa;

  public static final int default_user_icon = 0x7f0801ab;

  public static final int del_group_member = 0x7f0801ac;

  /**
   * The design_ fields take entries 0x01ad through 0x01b1. As with all fields here, a drawable
   * loaded from one of these IDs and then tinted with setTint affects other users of the same ID
   * unless mutate() is called first.
   */
  public static final int design_fab_background = 0x7f0801ad;

  public static final int design_ic_visibility = 0x7f0801ae;

  public static final int design_ic_visibility_off = 0x7f0801af;

  public static final int design_password_eye = 0x7f0801b0;

  public static final int design_snackbar_background = 0x7f0801b1;

  public static final int device_guide_2_bg = 0x7f0801b2;

  public static final int dialog_bg = 0x7f0801b3;

  public static final int dingdang_btn_back_holo = 0x7f0801b4;

  public static final int dingdang_btn_back_holo_light = 0x7f0801b5;

  public static final int dingdang_btn_close_holo_light = 0x7f0801b6;

  /**
   * drqr_scaned_headimg at 0x7f0801b7 is fourteen entries above ddqr_scaned_headimg at 0x7f0801a9.
   * The names differ by one character and the numbers are unrelated. Either name compiles anywhere
   * the other does.
   */
  public static final int drqr_scaned_headimg = 0x7f0801b7;

  public static final int drug_selector = 0x7f0801b8;

  public static final int drug_tab_indicator_bg = 0x7f0801b9;

  public static final int e3e7f1_stroke_1_corner_8 = 0x7f0801ba;

  public static final int editor_border_gray = 0x7f0801bb;

  public static final int emoji_default = 0x7f0801bc;

  /**
   * empty_drawable is an ordinary entry, 0x7f0801bd, not 0. Passing it to setImageResource loads
   * whatever its resource holds. Clearing an image instead takes setImageDrawable(null) or
   * setImageResource(0), which are different calls from passing this field.
   */
  public static final int empty_drawable = 0x7f0801bd;

  /**
   * First exo_ field. The exo_ run covers entries 0x01be = 446 through 0x020c = 524, which is 79
   * fields. Its subgroups exo_controls_, exo_ic_, exo_icon_, exo_notification_ and
   * exo_styled_controls_ each sit in their own contiguous range.
   */
  public static final int exo_controls_fastforward = 0x7f0801be;

  public static final int exo_controls_fullscreen_enter = 0x7f0801bf;

  public static final int exo_controls_fullscreen_exit = 0x7f0801c0;

  public static final int exo_controls_next = 0x7f0801c1;

  public static final int exo_controls_pause = 0x7f0801c2;

  public static final int exo_controls_play = 0x7f0801c3;

  public static final int exo_controls_previous = 0x7f0801c4;

  public static final int exo_controls_repeat_all = 0x7f0801c5;

  public static final int exo_controls_repeat_off = 0x7f0801c6;

  public static final int exo_controls_repeat_one = 0x7f0801c7;

  public static final int exo_controls_rewind = 0x7f0801c8;

  public static final int exo_controls_shuffle_off = 0x7f0801c9;

  public static final int exo_controls_shuffle_on = 0x7f0801ca;

  public static final int exo_controls_vr = 0x7f0801cb;

  public static final int exo_edit_mode_logo = 0x7f0801cc;

  public static final int exo_ic_audiotrack = 0x7f0801cd;

  public static final int exo_ic_check = 0x7f0801ce;

  public static final int exo_ic_chevron_left = 0x7f0801cf;

  public static final int exo_ic_chevron_right = 0x7f0801d0;

  public static final int exo_ic_default_album_image = 0x7f0801d1;

  public static final int exo_ic_forward = 0x7f0801d2;

  public static final int exo_ic_fullscreen_enter = 0x7f0801d3;

  public static final int exo_ic_fullscreen_exit = 0x7f0801d4;

  /**
   * The _pause_circle_filled and _play_circle_filled fields are adjacent at 0x01d5 and 0x01d6. A
   * toggle that flips between them on each tap should keep both constants and pick one with a
   * boolean, rather than adding or subtracting 1.
   */
  public static final int exo_ic_pause_circle_filled = 0x7f0801d5;

  public static final int exo_ic_play_circle_filled = 0x7f0801d6;

  public static final int exo_ic_rewind = 0x7f0801d7;

  public static final int exo_ic_settings = 0x7f0801d8;

  public static final int exo_ic_skip_next = 0x7f0801d9;

  public static final int exo_ic_skip_previous = 0x7f0801da;

  public static final int exo_ic_speed = 0x7f0801db;

  public static final int exo_ic_subtitle_off = 0x7f0801dc;

  public static final int exo_ic_subtitle_on = 0x7f0801dd;

  public static final int exo_icon_circular_play = 0x7f0801de;

  public static final int exo_icon_fastforward = 0x7f0801df;

  public static final int exo_icon_fullscreen_enter = 0x7f0801e0;

  public static final int exo_icon_fullscreen_exit = 0x7f0801e1;

  public static final int exo_icon_next = 0x7f0801e2;

  public static final int exo_icon_pause = 0x7f0801e3;

  public static final int exo_icon_play = 0x7f0801e4;

  public static final int exo_icon_previous = 0x7f0801e5;

  public static final int exo_icon_repeat_all = 0x7f0801e6;

  public static final int exo_icon_repeat_off = 0x7f0801e7;

  public static final int exo_icon_repeat_one = 0x7f0801e8;

  public static final int exo_icon_rewind = 0x7f0801e9;

  public static final int exo_icon_shuffle_off = 0x7f0801ea;

  public static final int exo_icon_shuffle_on = 0x7f0801eb;

  public static final int exo_icon_stop = 0x7f0801ec;

  public static final int exo_icon_vr = 0x7f0801ed;

  public static final int exo_notification_fastforward = 0x7f0801ee;

  public static final int exo_notification_next = 0x7f0801ef;

  public static final int exo_notification_pause = 0x7f0801f0;

  public static final int exo_notification_play = 0x7f0801f1;

  public static final int exo_notification_previous = 0x7f0801f2;

  public static final int exo_notification_rewind = 0x7f0801f3;

  /**
   * Notification small icons are passed by resource ID, as in
   * NotificationCompat.Builder.setSmallIcon(int). The system shows the notification outside the
   * app and looks the drawable up in the app's resources, so an int such as 0x7f0801f4 works there
   * where a live Drawable object could not be passed.
   */
  public static final int exo_notification_small_icon = 0x7f0801f4;

  public static final int exo_notification_stop = 0x7f0801f5;

  public static final int exo_rounded_rectangle = 0x7f0801f6;

  public static final int exo_styled_controls_audiotrack = 0x7f0801f7;

  public static final int exo_styled_controls_check = 0x7f0801f8;

  public static final int exo_styled_controls_fastforward = 0x7f0801f9;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801fa;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801fb;

  public static final int exo_styled_controls_next = 0x7f0801fc;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801fd;

  public static final int exo_styled_controls_overflow_show = 0x7f0801fe;

  public static final int exo_styled_controls_pause = 0x7f0801ff;

  public static final int exo_styled_controls_play = 0x7f080200;

  public static final int exo_styled_controls_previous = 0x7f080201;

  public static final int exo_styled_controls_repeat_all = 0x7f080202;

  public static final int exo_styled_controls_repeat_off = 0x7f080203;

  public static final int exo_styled_controls_repeat_one = 0x7f080204;

  public static final int exo_styled_controls_rewind = 0x7f080205;

  public static final int exo_styled_controls_settings = 0x7f080206;

  public static final int exo_styled_controls_shuffle_off = 0x7f080207;

  public static final int exo_styled_controls_shuffle_on = 0x7f080208;

  public static final int exo_styled_controls_speed = 0x7f080209;

  public static final int exo_styled_controls_subtitle_off = 0x7f08020a;

  public static final int exo_styled_controls_subtitle_on = 0x7f08020b;

  public static final int exo_styled_controls_vr = 0x7f08020c;

  /**
   * face_delete at 0x7f08020d begins the run after the exo_ fields. It follows
   * exo_styled_controls_vr because 'f' sorts after 'e'. Its position carries no other meaning.
   */
  public static final int face_delete = 0x7f08020d;

  public static final int ffffff_eeeeee_ffffff_gradient = 0x7f08020e;

  public static final int file_icon = 0x7f08020f;

  public static final int first_choose_device_selector = 0x7f080210;

  public static final int first_guide_device_bg = 0x7f080211;

  public static final int googleg_disabled_color_18 = 0x7f080212;

  public static final int googleg_standard_color_18 = 0x7f080213;

  /**
   * The gradient_ fields take entries 0x0214 through 0x0216, and the gradual_ fields follow at
   * 0x0217 and 0x0218. The two prefixes differ from the fifth character on, and 'i' sorts before
   * 'u', which places the gradient_ fields first.
   */
  public static final int gradient_6118d3d8_ffffff = 0x7f080214;

  public static final int gradient_f3f3f3_f7f7f7 = 0x7f080215;

  public static final int gradient_white_2cdbe0_white = 0x7f080216;

  public static final int gradual_abc9cb_d0e2e3_vertical = 0x7f080217;

  public static final int gradual_ffffff_f7f7f7_vertical = 0x7f080218;

  public static final int gray_btn_bg = 0x7f080219;

  public static final int group_black_list = 0x7f08021a;

  public static final int group_common_list = 0x7f08021b;

  public static final int group_icon = 0x7f08021c;

  public static final int group_new_friend = 0x7f08021d;

  /**
   * The home_ fields take entries 0x021e through 0x0225. home_recommend_tab_normal_bg and
   * home_recommend_tab_selected_bg are adjacent. Code that builds a StateListDrawable in Java can
   * add them with addState for the selected and default state sets, in that order, because the
   * first matching state wins.
   */
  public static final int home_device_bg = 0x7f08021e;

  public static final int home_mine_whole_course_mark = 0x7f08021f;

  public static final int home_recommend_tab_normal_bg = 0x7f080220;

  public static final int home_recommend_tab_selected_bg = 0x7f080221;

  public static final int home_recommend_tab_selector = 0x7f080222;

  public static final int home_recommend_voice_selector = 0x7f080223;

  public static final int home_top_task_tip_selector = 0x7f080224;

  public static final int home_top_week_task_selector = 0x7f080225;

  public static final int horizontal_tab_selector = 0x7f080226;

  /**
   * First ic_ field. The ic_ run covers entries 0x0227 = 551 through 0x043c = 1084, which is 534
   * fields and the largest prefix group in the class. Its ic_svg_ subgroup makes up 152 of them.
   */
  public static final int ic_add_contact = 0x7f080227;

  public static final int ic_add_drug_icon = 0x7f080228;

  public static final int ic_add_publish_course = 0x7f080229;

  public static final int ic_agreement_def = 0x7f08022a;

  public static final int ic_agreement_sel = 0x7f08022b;

  public static final int ic_ai = 0x7f08022c;

  public static final int ic_ai_select_course_first_open = 0x7f08022d;

  public static final int ic_ai_select_course_text = 0x7f08022e;

  public static final int ic_arrow_white_right = 0x7f08022f;

  public static final int ic_art_galleries_setting = 0x7f080230;

  public static final int ic_avatar = 0x7f080231;

  public static final int ic_back = 0x7f080232;

  public static final int ic_back_white = 0x7f080233;

  public static final int ic_banner_together = 0x7f080234;

  public static final int ic_bg_logo = 0x7f080235;

  public static final int ic_bg_user_avatar = 0x7f080236;

  public static final int ic_blood_glucose_user_edit = 0x7f080237;

  public static final int ic_blood_type_icon = 0x7f080238;

  public static final int ic_blood_user_age = 0x7f080239;

  /**
   * The ic_body_detail_ fields take ten entries, 0x023a through 0x0243. A list that shows one icon
   * per body metric can pair each metric with one of these constants in a fixed array, with index
   * 0 holding 0x7f08023a and index 9 holding 0x7f080243.
   */
  public static final int ic_body_detail_bmi = 0x7f08023a;

  public static final int ic_body_detail_body_fat_ratio = 0x7f08023b;

  public static final int ic_body_detail_bone_mass = 0x7f08023c;

  public static final int ic_body_detail_metabolic_rate = 0x7f08023d;

  public static final int ic_body_detail_muscle_rate = 0x7f08023e;

  public static final int ic_body_detail_protein_rate = 0x7f08023f;

  public static final int ic_body_detail_score = 0x7f080240;

  public static final int ic_body_detail_subcutaneous = 0x7f080241;

  public static final int ic_body_detail_visceral = 0x7f080242;

  public static final int ic_body_detail_water = 0x7f080243;

  public static final int ic_body_share = 0x7f080244;

  public static final int ic_book_now_ok = 0x7f080245;

  public static final int ic_bottom_arrow = 0x7f080246;

  public static final int ic_boy_icon = 0x7f080247;

  public static final int ic_calendar = 0x7f080248;

  public static final int ic_camera = 0x7f080249;

  public static final int ic_chat_play_icon = 0x7f08024a;

  public static final int ic_children_story = 0x7f08024b;

  public static final int ic_choose_language = 0x7f08024c;

  public static final int ic_clock_black_24dp = 0x7f08024d;

  public static final int ic_close_call = 0x7f08024e;

  public static final int ic_close_course_dialog_bg = 0x7f08024f;

  public static final int ic_clothe_add = 0x7f080250;

  public static final int ic_coll = 0x7f080251;

  public static final int ic_common_top_bg = 0x7f080252;

  /**
   * The ic_completed_plan_3 through _5 fields sit at 0x0253 to 0x0255. ic_svg_completed_plan_1 and
   * _2 sit much later, at 0x0375 and 0x0376. Mapping plan numbers 1 to 5 to images therefore spans
   * two separate ID ranges and needs a lookup table.
   */
  public static final int ic_completed_plan_3 = 0x7f080253;

  public static final int ic_completed_plan_4 = 0x7f080254;

  public static final int ic_completed_plan_5 = 0x7f080255;

  public static final int ic_connected = 0x7f080256;

  public static final int ic_constellation = 0x7f080257;

  /**
   * This block shows that "_def + 1 = _sel" is no rule. For audio, camera and canvas the pairs are
   * one apart (0x0258/0x0259, 0x025a/0x025b, 0x025c/0x025d). For course, _def is 0x025e and _sel
   * is 0x0261, because _next and _pre fall between them in name order.
   */
  public static final int ic_control_audio_def = 0x7f080258;

  public static final int ic_control_audio_sel = 0x7f080259;

  public static final int ic_control_camera_def = 0x7f08025a;

  public static final int ic_control_camera_sel = 0x7f08025b;

  public static final int ic_control_canvas_def = 0x7f08025c;

  public static final int ic_control_canvas_sel = 0x7f08025d;

  public static final int ic_control_course_def = 0x7f08025e;

  public static final int ic_control_course_next = 0x7f08025f;

  public static final int ic_control_course_pre = 0x7f080260;

  public static final int ic_control_course_sel = 0x7f080261;

  /**
   * ic_control_volume_def at 0x0262 and _sel at 0x0265 are three apart, with _jia and _jian in
   * between. Each state image must be named directly, since offsets between related fields vary
   * from group to group.
   */
  public static final int ic_control_volume_def = 0x7f080262;

  public static final int ic_control_volume_jia = 0x7f080263;

  public static final int ic_control_volume_jian = 0x7f080264;

  public static final int ic_control_volume_sel = 0x7f080265;

  public static final int ic_coupon_selected = 0x7f080266;

  public static final int ic_coupon_unselected = 0x7f080267;

  public static final int ic_course_close = 0x7f080268;

  public static final int ic_course_hot_icon = 0x7f080269;

  public static final int ic_course_multi_channel_subtitle_1 = 0x7f08026a;

  public static final int ic_course_multi_channel_subtitle_2 = 0x7f08026b;

  public static final int ic_course_pack_details_bg_1 = 0x7f08026c;

  public static final int ic_course_pack_details_bg_2 = 0x7f08026d;

  public static final int ic_course_success = 0x7f08026e;

  public static final int ic_courses_detail_yupp_bg = 0x7f08026f;

  public static final int ic_daily_calendar_indicator = 0x7f080270;

  public static final int ic_daily_calendar_left = 0x7f080271;

  public static final int ic_daily_calendar_right = 0x7f080272;

  public static final int ic_daily_del = 0x7f080273;

  public static final int ic_daily_loop = 0x7f080274;

  public static final int ic_daily_reminder_calender = 0x7f080275;

  public static final int ic_daily_reminder_rect_check = 0x7f080276;

  public static final int ic_daily_reminder_rect_checked = 0x7f080277;

  public static final int ic_daily_single = 0x7f080278;

  public static final int ic_delete = 0x7f080279;

  public static final int ic_delete_device = 0x7f08027a;

  public static final int ic_delete_search = 0x7f08027b;

  public static final int ic_device = 0x7f08027c;

  public static final int ic_device_dialog_close = 0x7f08027d;

  public static final int ic_device_manager_bg = 0x7f08027e;

  /**
   * ic_device_manager_btn_1 to _4 take entries 0x027f to 0x0282, and fitting_1 to _4 take 0x0283
   * to 0x0286. Button n maps to 0x7f08027f + (n − 1) only in this listing. For n = 3 that gives
   * 0x7f080281, which matches ic_device_manager_btn_3.
   */
  public static final int ic_device_manager_btn_1 = 0x7f08027f;

  public static final int ic_device_manager_btn_2 = 0x7f080280;

  public static final int ic_device_manager_btn_3 = 0x7f080281;

  public static final int ic_device_manager_btn_4 = 0x7f080282;

  public static final int ic_device_manager_fitting_1 = 0x7f080283;

  public static final int ic_device_manager_fitting_2 = 0x7f080284;

  public static final int ic_device_manager_fitting_3 = 0x7f080285;

  public static final int ic_device_manager_fitting_4 = 0x7f080286;

  public static final int ic_device_manager_logo = 0x7f080287;

  public static final int ic_device_screen_def_no = 0x7f080288;

  public static final int ic_device_screen_def_yes = 0x7f080289;

  public static final int ic_device_screen_electric_calender = 0x7f08028a;

  public static final int ic_device_screensaver_btn_bg = 0x7f08028b;

  public static final int ic_device_screensaver_def = 0x7f08028c;

  public static final int ic_device_screensaver_picture = 0x7f08028d;

  public static final int ic_device_screensaver_upload_1 = 0x7f08028e;

  public static final int ic_device_screensaver_upload_2 = 0x7f08028f;

  public static final int ic_device_screensaver_upload_3 = 0x7f080290;

  public static final int ic_device_screensaver_video = 0x7f080291;

  /**
   * Style 1 has three fields (_no, _yes, _yes_disable at 0x0292 to 0x0294) and style 2 has two
   * (0x0295, 0x0296). So style_1_no + 3 equals style_2_no, and no single stride steps across both
   * styles.
   */
  public static final int ic_device_style_1_no = 0x7f080292;

  public static final int ic_device_style_1_yes = 0x7f080293;

  public static final int ic_device_style_1_yes_disable = 0x7f080294;

  public static final int ic_device_style_2_no = 0x7f080295;

  public static final int ic_device_style_2_yes = 0x7f080296;

  public static final int ic_dialing = 0x7f080297;

  public static final int ic_diamond = 0x7f080298;

  public static final int ic_disconnected = 0x7f080299;

  public static final int ic_double_arr_right = 0x7f08029a;

  public static final int ic_drop_down = 0x7f08029b;

  public static final int ic_drug_selected_icon = 0x7f08029c;

  public static final int ic_drug_unselected_icon = 0x7f08029d;

  public static final int ic_dui = 0x7f08029e;

  public static final int ic_dui_control = 0x7f08029f;

  public static final int ic_expand = 0x7f0802a0;

  public static final int ic_fail = 0x7f0802a1;

  public static final int ic_fasting_blood_icon = 0x7f0802a2;

  public static final int ic_friend_search = 0x7f0802a3;

  public static final int ic_friends_search = 0x7f0802a4;

  public static final int ic_game_item_bg = 0x7f0802a5;

  public static final int ic_game_restart = 0x7f0802a6;

  public static final int ic_girl_icon = 0x7f0802a7;

  public static final int ic_guide_rigth_icon = 0x7f0802a8;

  public static final int ic_guide_tab1_content_bg = 0x7f0802a9;

  public static final int ic_guide_tab2_content_bg = 0x7f0802aa;

  public static final int ic_guide_tab3_content_bg = 0x7f0802ab;

  public static final int ic_guide_tab4_content_bg = 0x7f0802ac;

  public static final int ic_guide_tab5_content_bg = 0x7f0802ad;

  public static final int ic_guide_tab6_content_bg = 0x7f0802ae;

  public static final int ic_guide_together_bg = 0x7f0802af;

  public static final int ic_guide_together_icon = 0x7f0802b0;

  public static final int ic_handsfree_disable = 0x7f0802b1;

  public static final int ic_handsfree_enable = 0x7f0802b2;

  public static final int ic_hangup = 0x7f0802b3;

  public static final int ic_healthy_highest = 0x7f0802b4;

  public static final int ic_healthy_miniume = 0x7f0802b5;

  public static final int ic_home_bg = 0x7f0802b6;

  public static final int ic_home_blood_glucose_monitoring_icon = 0x7f0802b7;

  public static final int ic_home_course_list_search_icon = 0x7f0802b8;

  public static final int ic_home_course_list_search_screen = 0x7f0802b9;

  public static final int ic_home_course_plan_bg = 0x7f0802ba;

  public static final int ic_home_course_player_bg = 0x7f0802bb;

  public static final int ic_home_course_selected = 0x7f0802bc;

  public static final int ic_home_course_tab_unselected = 0x7f0802bd;

  /**
   * Worked value for a field deep in the ic_ run: 0x7f0802be has entry 0x02be = 702 and equals
   * 2131230720 + 702 = 2131231422. Matching that decimal number from a log back to
   * ic_home_device_add means subtracting the base 2131230720 and converting the 702 left over back
   * to hex.
   */
  public static final int ic_home_device_add = 0x7f0802be;

  public static final int ic_home_device_connect_bg = 0x7f0802bf;

  public static final int ic_home_device_setting = 0x7f0802c0;

  /**
   * ic_home_light_0 to _3 take 0x02c1 to 0x02c4, and ic_home_night_0 to _3 take 0x02d6 to 0x02d9.
   * The two runs are 0x15 = 21 entries apart. A table indexed by level 0 to 3 needs one int[] per
   * run; an offset of 21 would only hold for this listing.
   */
  public static final int ic_home_light_0 = 0x7f0802c1;

  public static final int ic_home_light_1 = 0x7f0802c2;

  public static final int ic_home_light_2 = 0x7f0802c3;

  public static final int ic_home_light_3 = 0x7f0802c4;

  public static final int ic_home_living_time_bg = 0x7f0802c5;

  public static final int ic_home_medical_care_more = 0x7f0802c6;

  public static final int ic_home_menu = 0x7f0802c7;

  public static final int ic_home_mine_about_us = 0x7f0802c8;

  public static final int ic_home_mine_album = 0x7f0802c9;

  public static final int ic_home_mine_coupon = 0x7f0802ca;

  public static final int ic_home_mine_course = 0x7f0802cb;

  public static final int ic_home_mine_data_icon = 0x7f0802cc;

  public static final int ic_home_mine_heart_icon = 0x7f0802cd;

  public static final int ic_home_mine_live = 0x7f0802ce;

  public static final int ic_home_mine_me_cooperation = 0x7f0802cf;

  public static final int ic_home_mine_order = 0x7f0802d0;

  public static final int ic_home_mine_point_store = 0x7f0802d1;

  public static final int ic_home_mine_share = 0x7f0802d2;

  public static final int ic_home_mine_store = 0x7f0802d3;

  public static final int ic_home_mine_subscribe = 0x7f0802d4;

  public static final int ic_home_mine_wardrobe = 0x7f0802d5;

  public static final int ic_home_night_0 = 0x7f0802d6;

  public static final int ic_home_night_1 = 0x7f0802d7;

  public static final int ic_home_night_2 = 0x7f0802d8;

  public static final int ic_home_night_3 = 0x7f0802d9;

  public static final int ic_home_plan_bg = 0x7f0802da;

  public static final int ic_home_plan_icon = 0x7f0802db;

  public static final int ic_home_recommend = 0x7f0802dc;

  public static final int ic_home_recommend_living_more = 0x7f0802dd;

  public static final int ic_home_recommend_look_detail = 0x7f0802de;

  public static final int ic_home_recommend_mute = 0x7f0802df;

  public static final int ic_home_recommend_play = 0x7f0802e0;

  public static final int ic_home_recommend_replay = 0x7f0802e1;

  public static final int ic_home_recommend_voice = 0x7f0802e2;

  /**
   * In each ic_home_tab_ pair the _selected field sorts, and numbers, one below _unselected:
   * action is 0x02e3 and 0x02e4, device is 0x02e5 and 0x02e6. The order comes from the names, so a
   * "_sel" pair elsewhere may run the other way.
   */
  public static final int ic_home_tab_action_selected = 0x7f0802e3;

  public static final int ic_home_tab_action_unselected = 0x7f0802e4;

  public static final int ic_home_tab_device_selected = 0x7f0802e5;

  public static final int ic_home_tab_device_unselected = 0x7f0802e6;

  public static final int ic_home_tab_message_selected = 0x7f0802e7;

  public static final int ic_home_tab_message_unselected = 0x7f0802e8;

  public static final int ic_home_tab_mine_selected = 0x7f0802e9;

  public static final int ic_home_tab_mine_unselected = 0x7f0802ea;

  public static final int ic_home_top_task_tip_selected = 0x7f0802eb;

  public static final int ic_home_top_task_tip_unselected = 0x7f0802ec;

  public static final int ic_home_top_week_task_selected = 0x7f0802ed;

  public static final int ic_home_top_week_task_unselected = 0x7f0802ee;

  public static final int ic_home_train_add = 0x7f0802ef;

  public static final int ic_ice_error = 0x7f0802f0;

  public static final int ic_img_def = 0x7f0802f1;

  public static final int ic_info_course_group = 0x7f0802f2;

  public static final int ic_info_course_invite = 0x7f0802f3;

  public static final int ic_input_face_normal = 0x7f0802f4;

  public static final int ic_input_face_pressed = 0x7f0802f5;

  public static final int ic_input_keyboard_normal = 0x7f0802f6;

  public static final int ic_input_keyboard_pressed = 0x7f0802f7;

  public static final int ic_input_more_normal = 0x7f0802f8;

  public static final int ic_input_more_pressed = 0x7f0802f9;

  public static final int ic_input_voice_normal = 0x7f0802fa;

  public static final int ic_input_voice_pressed = 0x7f0802fb;

  public static final int ic_issues = 0x7f0802fc;

  public static final int ic_item_course_pack_list_bg_1 = 0x7f0802fd;

  public static final int ic_item_course_pack_list_bg_2 = 0x7f0802fe;

  public static final int ic_item_together = 0x7f0802ff;

  public static final int ic_iv_home_ring = 0x7f080300;

  public static final int ic_iv_home_ring_black = 0x7f080301;

  public static final int ic_keyboard_black_24dp = 0x7f080302;

  /**
   * ic_launcher_foreground is an entry like any other, at 0x7f080303. Changing the image it stands
   * for means changing the resource it names; the int in this field stays where it is.
   */
  public static final int ic_launcher_foreground = 0x7f080303;

  public static final int ic_live_play_back = 0x7f080304;

  /**
   * ic_logo at 0x0305, ic_logo_1 at 0x0306, ic_logo_180 at 0x0307 and ic_logo_2 at 0x0308 follow
   * string order. "180" sorts before "2", so suffix number and ID order disagree, and picking a
   * logo by numeric suffix needs explicit constants.
   */
  public static final int ic_logo = 0x7f080305;

  public static final int ic_logo_1 = 0x7f080306;

  public static final int ic_logo_180 = 0x7f080307;

  public static final int ic_logo_2 = 0x7f080308;

  public static final int ic_me_new_def = 0x7f080309;

  public static final int ic_me_new_sel = 0x7f08030a;

  public static final int ic_medicine_icon = 0x7f08030b;

  /**
   * ic_message_def and ic_message_sel at 0x030c and 0x030d are not the same entries as
   * ic_svg_message_def and ic_svg_message_sel at 0x03af and 0x03b0. The names differ only by the
   * svg_ segment, and the compiler accepts either pair in the same call.
   */
  public static final int ic_message_def = 0x7f08030c;

  public static final int ic_message_sel = 0x7f08030d;

  public static final int ic_more = 0x7f08030e;

  public static final int ic_more_audio_call = 0x7f08030f;

  public static final int ic_more_camera = 0x7f080310;

  public static final int ic_more_file = 0x7f080311;

  public static final int ic_more_group_live = 0x7f080312;

  public static final int ic_more_picture = 0x7f080313;

  public static final int ic_more_video = 0x7f080314;

  public static final int ic_more_video_call = 0x7f080315;

  public static final int ic_mtrl_checked_circle = 0x7f080316;

  public static final int ic_mtrl_chip_checked_black = 0x7f080317;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080318;

  public static final int ic_mtrl_chip_close_circle = 0x7f080319;

  public static final int ic_multi_channel_search_bg = 0x7f08031a;

  public static final int ic_mutemic_disable = 0x7f08031b;

  public static final int ic_mutemic_enable = 0x7f08031c;

  public static final int ic_my_points_bg = 0x7f08031d;

  public static final int ic_new_badge = 0x7f08031e;

  public static final int ic_no_data = 0x7f08031f;

  public static final int ic_no_data_2 = 0x7f080320;

  public static final int ic_no_vip_icon = 0x7f080321;

  public static final int ic_open_call = 0x7f080322;

  /**
   * The four ic_page_ fields take entries 0x0323 to 0x0326 in the order next_def, next_sel,
   * pre_def, pre_sel. A pager arrow toggling between enabled and disabled looks should name its
   * two fields explicitly, whatever their listing order.
   */
  public static final int ic_page_next_def = 0x7f080323;

  public static final int ic_page_next_sel = 0x7f080324;

  public static final int ic_page_pre_def = 0x7f080325;

  public static final int ic_page_pre_sel = 0x7f080326;

  public static final int ic_pay_success_icon = 0x7f080327;

  public static final int ic_personal_member = 0x7f080328;

  public static final int ic_photo = 0x7f080329;

  public static final int ic_picture_add = 0x7f08032a;

  public static final int ic_plus = 0x7f08032b;

  public static final int ic_plus_large = 0x7f08032c;

  public static final int ic_points_bg = 0x7f08032d;

  public static final int ic_points_mall_bg = 0x7f08032e;

  public static final int ic_polite = 0x7f08032f;

  public static final int ic_private = 0x7f080330;

  public static final int ic_private_course_bg_6 = 0x7f080331;

  public static final int ic_private_course_tag_def = 0x7f080332;

  public static final int ic_private_course_tag_select_bg = 0x7f080333;

  public static final int ic_private_list_type_1 = 0x7f080334;

  public static final int ic_private_list_type_2 = 0x7f080335;

  public static final int ic_private_list_type_3 = 0x7f080336;

  public static final int ic_private_list_type_4 = 0x7f080337;

  public static final int ic_private_teacher_details_8 = 0x7f080338;

  /**
   * The four ic_q_r_code_invite_bg_ fields take 0x0339 to 0x033c. A carousel cycling through them
   * with index i % 4 should read from an int[] of these fields. With i = 6, index 2 gives the
   * third element, 0x7f08033b.
   */
  public static final int ic_q_r_code_invite_bg_1 = 0x7f080339;

  public static final int ic_q_r_code_invite_bg_2 = 0x7f08033a;

  public static final int ic_q_r_code_invite_bg_3 = 0x7f08033b;

  public static final int ic_q_r_code_invite_bg_4 = 0x7f08033c;

  public static final int ic_quanbu = 0x7f08033d;

  public static final int ic_recommend_friend_bg_img = 0x7f08033e;

  public static final int ic_recommend_friend_bg_video = 0x7f08033f;

  public static final int ic_recorder_gif_bg = 0x7f080340;

  public static final int ic_reminder_net_error = 0x7f080341;

  public static final int ic_reminder_no_data = 0x7f080342;

  public static final int ic_reminder_recommend_select = 0x7f080343;

  public static final int ic_reminder_recorder_left = 0x7f080344;

  public static final int ic_reminder_recorder_logo = 0x7f080345;

  public static final int ic_reminder_recorder_right = 0x7f080346;

  public static final int ic_reminder_round_checked = 0x7f080347;

  public static final int ic_reminder_round_unchecked = 0x7f080348;

  public static final int ic_reminder_single = 0x7f080349;

  public static final int ic_reminder_video_data = 0x7f08034a;

  public static final int ic_reset_control = 0x7f08034b;

  public static final int ic_scan_icon = 0x7f08034c;

  public static final int ic_screen_context_bg = 0x7f08034d;

  public static final int ic_search = 0x7f08034e;

  public static final int ic_search_black = 0x7f08034f;

  public static final int ic_search_course_duration = 0x7f080350;

  public static final int ic_search_edit_left = 0x7f080351;

  public static final int ic_search_return = 0x7f080352;

  public static final int ic_search_user_yupp = 0x7f080353;

  public static final int ic_search_video_share = 0x7f080354;

  public static final int ic_seekbar_thumb_bg = 0x7f080355;

  public static final int ic_select_agreement = 0x7f080356;

  public static final int ic_select_off = 0x7f080357;

  public static final int ic_select_on = 0x7f080358;

  public static final int ic_select_time = 0x7f080359;

  public static final int ic_selected_time = 0x7f08035a;

  public static final int ic_send_language = 0x7f08035b;

  public static final int ic_setting = 0x7f08035c;

  public static final int ic_setting_screensaver_content_2_bg = 0x7f08035d;

  public static final int ic_star = 0x7f08035e;

  public static final int ic_subtitle_close = 0x7f08035f;

  public static final int ic_subtitle_open = 0x7f080360;

  /**
   * First ic_svg_ field. This subgroup covers entries 0x0361 = 865 through 0x03f8 = 1016, which is
   * 152 fields. The "svg" segment is part of the name only; the lookup API and the type byte 0x08
   * are the same as for every other field.
   */
  public static final int ic_svg_add_course = 0x7f080361;

  public static final int ic_svg_add_device = 0x7f080362;

  public static final int ic_svg_arrow_bottom_18d3d8 = 0x7f080363;

  public static final int ic_svg_arrow_right = 0x7f080364;

  public static final int ic_svg_arrow_right_18d3d8 = 0x7f080365;

  public static final int ic_svg_back = 0x7f080366;

  public static final int ic_svg_badge = 0x7f080367;

  public static final int ic_svg_banner_together_bg_1 = 0x7f080368;

  public static final int ic_svg_bluetooth_manager = 0x7f080369;

  public static final int ic_svg_body_fat_b = 0x7f08036a;

  public static final int ic_svg_body_fat_w = 0x7f08036b;

  public static final int ic_svg_bottom_arrow_black = 0x7f08036c;

  public static final int ic_svg_brightness = 0x7f08036d;

  /**
   * ic_svg_check_false at 0x036e and ic_svg_check_true at 0x036f are one apart. Binding a checked
   * flag is clearest as flag ? ic_svg_check_true : ic_svg_check_false, rather than relying on
   * false + 1 = true.
   */
  public static final int ic_svg_check_false = 0x7f08036e;

  public static final int ic_svg_check_true = 0x7f08036f;

  public static final int ic_svg_close = 0x7f080370;

  public static final int ic_svg_close_course_control = 0x7f080371;

  public static final int ic_svg_collection_false = 0x7f080372;

  public static final int ic_svg_collection_false_white = 0x7f080373;

  /**
   * The name ic_svg_collection_ture is used exactly as written. At 0x0374 it follows both
   * ic_svg_collection_false (0x0372) and ic_svg_collection_false_white (0x0373), because 't' sorts
   * after 'f'.
   */
  public static final int ic_svg_collection_ture = 0x7f080374;

  public static final int ic_svg_completed_plan_1 = 0x7f080375;

  public static final int ic_svg_completed_plan_2 = 0x7f080376;

  /**
   * The delete fields run ic_svg_delete, delete2, delete3, delete4, then delete_black, at 0x0377
   * to 0x037b. Digits (0x32 to 0x34) sort below '_' (0x5f), which puts delete_black last.
   */
  public static final int ic_svg_delete = 0x7f080377;

  public static final int ic_svg_delete2 = 0x7f080378;

  public static final int ic_svg_delete3 = 0x7f080379;

  public static final int ic_svg_delete4 = 0x7f08037a;

  public static final int ic_svg_delete_black = 0x7f08037b;

  public static final int ic_svg_details = 0x7f08037c;

  public static final int ic_svg_device = 0x7f08037d;

  public static final int ic_svg_device_screensaver_protocol_no = 0x7f08037e;

  public static final int ic_svg_device_screensaver_protocol_yes = 0x7f08037f;

  public static final int ic_svg_device_select_picture_bg = 0x7f080380;

  public static final int ic_svg_device_select_video_bg = 0x7f080381;

  public static final int ic_svg_double_arrow_down = 0x7f080382;

  public static final int ic_svg_double_arrow_up = 0x7f080383;

  public static final int ic_svg_edit = 0x7f080384;

  public static final int ic_svg_explain = 0x7f080385;

  public static final int ic_svg_filter = 0x7f080386;

  public static final int ic_svg_fold_off = 0x7f080387;

  public static final int ic_svg_fold_on = 0x7f080388;

  public static final int ic_svg_friend = 0x7f080389;

  public static final int ic_svg_hand = 0x7f08038a;

  public static final int ic_svg_headset = 0x7f08038b;

  public static final int ic_svg_headset_b = 0x7f08038c;

  public static final int ic_svg_headset_w = 0x7f08038d;

  public static final int ic_svg_home_bg = 0x7f08038e;

  public static final int ic_svg_home_course_player = 0x7f08038f;

  public static final int ic_svg_home_double_arrow_left = 0x7f080390;

  public static final int ic_svg_home_double_arrow_right = 0x7f080391;

  public static final int ic_svg_home_filter = 0x7f080392;

  public static final int ic_svg_home_item_time_bg = 0x7f080393;

  public static final int ic_svg_home_select_double_arrow = 0x7f080394;

  public static final int ic_svg_home_select_search = 0x7f080395;

  public static final int ic_svg_home_tab_device = 0x7f080396;

  public static final int ic_svg_home_tab_device_2 = 0x7f080397;

  public static final int ic_svg_img_delete = 0x7f080398;

  public static final int ic_svg_info_ai_select_course_null_1 = 0x7f080399;

  public static final int ic_svg_info_ai_select_course_warn = 0x7f08039a;

  public static final int ic_svg_info_back = 0x7f08039b;

  public static final int ic_svg_info_share = 0x7f08039c;

  public static final int ic_svg_integral_tip = 0x7f08039d;

  public static final int ic_svg_invite_code_bg = 0x7f08039e;

  public static final int ic_svg_join_course_pack_bg = 0x7f08039f;

  public static final int ic_svg_less_5_sec = 0x7f0803a0;

  public static final int ic_svg_live_beauty_b_def = 0x7f0803a1;

  public static final int ic_svg_live_beauty_b_sel = 0x7f0803a2;

  public static final int ic_svg_live_beauty_w_def = 0x7f0803a3;

  public static final int ic_svg_live_beauty_w_sel = 0x7f0803a4;

  public static final int ic_svg_live_camera = 0x7f0803a5;

  public static final int ic_svg_live_microphone = 0x7f0803a6;

  public static final int ic_svg_live_switch = 0x7f0803a7;

  public static final int ic_svg_lock_white = 0x7f0803a8;

  public static final int ic_svg_logo = 0x7f0803a9;

  public static final int ic_svg_me_new_def = 0x7f0803aa;

  public static final int ic_svg_me_new_sel = 0x7f0803ab;

  public static final int ic_svg_media_player = 0x7f0803ac;

  public static final int ic_svg_message_1 = 0x7f0803ad;

  public static final int ic_svg_message_2 = 0x7f0803ae;

  public static final int ic_svg_message_def = 0x7f0803af;

  public static final int ic_svg_message_sel = 0x7f0803b0;

  public static final int ic_svg_mine_live_fire = 0x7f0803b1;

  public static final int ic_svg_mine_menu_more = 0x7f0803b2;

  public static final int ic_svg_mine_next = 0x7f0803b3;

  public static final int ic_svg_mine_right_top_bg = 0x7f0803b4;

  public static final int ic_svg_my_points_bg = 0x7f0803b5;

  public static final int ic_svg_new_device_manager = 0x7f0803b6;

  public static final int ic_svg_new_search_device = 0x7f0803b7;

  public static final int ic_svg_next = 0x7f0803b8;

  public static final int ic_svg_next_1 = 0x7f0803b9;

  public static final int ic_svg_next_black = 0x7f0803ba;

  public static final int ic_svg_no_bluetooth = 0x7f0803bb;

  public static final int ic_svg_no_data_1 = 0x7f0803bc;

  public static final int ic_svg_pay_success_icon = 0x7f0803bd;

  public static final int ic_svg_picture_enlarge = 0x7f0803be;

  public static final int ic_svg_picture_lock = 0x7f0803bf;

  public static final int ic_svg_picture_play = 0x7f0803c0;

  public static final int ic_svg_plus_5_sec = 0x7f0803c1;

  public static final int ic_svg_points_mall_bg = 0x7f0803c2;

  /**
   * ic_svg_private_teacher_details_1 to _9 take 0x03c3 to 0x03cb, so _8 is 0x7f0803ca.
   * ic_private_teacher_details_8 is a different entry, 0x7f080338. The same suffix under two
   * prefixes gives two numbers.
   */
  public static final int ic_svg_private_teacher_details_1 = 0x7f0803c3;

  public static final int ic_svg_private_teacher_details_2 = 0x7f0803c4;

  public static final int ic_svg_private_teacher_details_3 = 0x7f0803c5;

  public static final int ic_svg_private_teacher_details_4 = 0x7f0803c6;

  public static final int ic_svg_private_teacher_details_5 = 0x7f0803c7;

  public static final int ic_svg_private_teacher_details_6 = 0x7f0803c8;

  public static final int ic_svg_private_teacher_details_7 = 0x7f0803c9;

  public static final int ic_svg_private_teacher_details_8 = 0x7f0803ca;

  public static final int ic_svg_private_teacher_details_9 = 0x7f0803cb;

  public static final int ic_svg_qr_code = 0x7f0803cc;

  public static final int ic_svg_recommend_code_bg = 0x7f0803cd;

  public static final int ic_svg_recommend_success_bg = 0x7f0803ce;

  public static final int ic_svg_refresh_4d333333 = 0x7f0803cf;

  public static final int ic_svg_refresh_black = 0x7f0803d0;

  public static final int ic_svg_refresh_bluetooth_list = 0x7f0803d1;

  public static final int ic_svg_reminder_video_upload_selected = 0x7f0803d2;

  public static final int ic_svg_search = 0x7f0803d3;

  public static final int ic_svg_search_bg = 0x7f0803d4;

  public static final int ic_svg_search_friend = 0x7f0803d5;

  public static final int ic_svg_select_device_icon = 0x7f0803d6;

  public static final int ic_svg_set_device_bg_1 = 0x7f0803d7;

  public static final int ic_svg_set_device_bg_2 = 0x7f0803d8;

  public static final int ic_svg_set_device_bg_3 = 0x7f0803d9;

  public static final int ic_svg_set_device_bg_4 = 0x7f0803da;

  public static final int ic_svg_setting = 0x7f0803db;

  public static final int ic_svg_setting_next = 0x7f0803dc;

  public static final int ic_svg_share_poster_1 = 0x7f0803dd;

  public static final int ic_svg_share_poster_2 = 0x7f0803de;

  public static final int ic_svg_share_poster_3 = 0x7f0803df;

  public static final int ic_svg_share_poster_4 = 0x7f0803e0;

  public static final int ic_svg_start = 0x7f0803e1;

  public static final int ic_svg_start_black = 0x7f0803e2;

  public static final int ic_svg_tab_layout_indicator_bg = 0x7f0803e3;

  public static final int ic_svg_tab_layout_indicator_bg_2 = 0x7f0803e4;

  public static final int ic_svg_to_vip_logo = 0x7f0803e5;

  public static final int ic_svg_together = 0x7f0803e6;

  public static final int ic_svg_trends_def = 0x7f0803e7;

  public static final int ic_svg_trends_sel = 0x7f0803e8;

  public static final int ic_svg_un_select_device_icon = 0x7f0803e9;

  public static final int ic_svg_update = 0x7f0803ea;

  public static final int ic_svg_user_def = 0x7f0803eb;

  public static final int ic_svg_user_def_2 = 0x7f0803ec;

  public static final int ic_svg_video_before = 0x7f0803ed;

  public static final int ic_svg_video_next = 0x7f0803ee;

  /**
   * The week status fields are _0, _2, _3 and _4 at 0x03ef to 0x03f2, and no _1 field exists. So
   * status_0 + 2 lands on 0x03f1, which is _3, not _2. A status-to-image table must leave index 1
   * out or fill it explicitly.
   */
  public static final int ic_svg_week_status_0 = 0x7f0803ef;

  public static final int ic_svg_week_status_2 = 0x7f0803f0;

  public static final int ic_svg_week_status_3 = 0x7f0803f1;

  public static final int ic_svg_week_status_4 = 0x7f0803f2;

  public static final int ic_svg_weigh = 0x7f0803f3;

  public static final int ic_svg_wifi = 0x7f0803f4;

  public static final int ic_svg_wristband_b = 0x7f0803f5;

  public static final int ic_svg_wristband_w = 0x7f0803f6;

  public static final int ic_svg_yupp_def = 0x7f0803f7;

  public static final int ic_svg_yupp_sel = 0x7f0803f8;

  public static final int ic_tab_layout_indicator_bg = 0x7f0803f9;

  public static final int ic_task_completed = 0x7f0803fa;

  public static final int ic_task_ten_integral = 0x7f0803fb;

  public static final int ic_task_thirty_integral = 0x7f0803fc;

  public static final int ic_time_def = 0x7f0803fd;

  public static final int ic_time_sel = 0x7f0803fe;

  public static final int ic_title_right_all_course = 0x7f0803ff;

  public static final int ic_together = 0x7f080400;

  public static final int ic_tone_selected = 0x7f080401;

  public static final int ic_train_rest = 0x7f080402;

  public static final int ic_train_right = 0x7f080403;

  public static final int ic_traning_course_pack = 0x7f080404;

  public static final int ic_trends_def = 0x7f080405;

  public static final int ic_trends_sel = 0x7f080406;

  public static final int ic_tuan = 0x7f080407;

  public static final int ic_update_logo = 0x7f080408;

  public static final int ic_user_data_warn_icon = 0x7f080409;

  public static final int ic_video = 0x7f08040a;

  public static final int ic_video_call_hang_up = 0x7f08040b;

  public static final int ic_video_call_pick_up = 0x7f08040c;

  public static final int ic_video_control_icon = 0x7f08040d;

  public static final int ic_video_control_last = 0x7f08040e;

  public static final int ic_video_control_next = 0x7f08040f;

  public static final int ic_video_share_change_cover = 0x7f080410;

  public static final int ic_video_share_del = 0x7f080411;

  public static final int ic_vip_icon = 0x7f080412;

  /**
   * ic_volume_1 to _8 take 0x0413 to 0x041a. For level n from 1 to 8, an int[] of these eight
   * fields read at n − 1 returns the image. Level 5 gives index 4, which is 0x7f080417 and matches
   * ic_volume_5. Levels outside 1 to 8 need clamping first, or the array read throws.
   */
  public static final int ic_volume_1 = 0x7f080413;

  public static final int ic_volume_2 = 0x7f080414;

  public static final int ic_volume_3 = 0x7f080415;

  public static final int ic_volume_4 = 0x7f080416;

  public static final int ic_volume_5 = 0x7f080417;

  public static final int ic_volume_6 = 0x7f080418;

  public static final int ic_volume_7 = 0x7f080419;

  public static final int ic_volume_8 = 0x7f08041a;

  public static final int ic_volume_dialog_bg = 0x7f08041b;

  public static final int ic_volume_dialog_cancel = 0x7f08041c;

  public static final int ic_volume_dialog_length_short = 0x7f08041d;

  public static final int ic_wardrobe_add = 0x7f08041e;

  public static final int ic_wardrobe_all_selected = 0x7f08041f;

  public static final int ic_wardrobe_all_unselected = 0x7f080420;

  public static final int ic_wardrobe_choose_classify_selected = 0x7f080421;

  public static final int ic_wardrobe_choose_classify_unselected = 0x7f080422;

  public static final int ic_wardrobe_close_classify = 0x7f080423;

  public static final int ic_wardrobe_cut_save = 0x7f080424;

  public static final int ic_wardrobe_delete = 0x7f080425;

  public static final int ic_wardrobe_edit = 0x7f080426;

  public static final int ic_wardrobe_edit_selected = 0x7f080427;

  public static final int ic_wardrobe_edit_unselected = 0x7f080428;

  public static final int ic_wardrobe_item_selected = 0x7f080429;

  public static final int ic_wardrobe_move = 0x7f08042a;

  public static final int ic_wardrobe_open_icon = 0x7f08042b;

  public static final int ic_wardrobe_open_tip_icon = 0x7f08042c;

  public static final int ic_wardrobe_save = 0x7f08042d;

  public static final int ic_wardrobe_upload_delete = 0x7f08042e;

  public static final int ic_weather = 0x7f08042f;

  public static final int ic_weibo = 0x7f080430;

  public static final int ic_weight_bg = 0x7f080431;

  public static final int ic_wifi = 0x7f080432;

  public static final int ic_wifi_set_circle_bg = 0x7f080433;

  public static final int ic_wifi_setting_left_top_src = 0x7f080434;

  public static final int ic_wifi_setting_right_bottom_src = 0x7f080435;

  public static final int ic_wifi_setting_right_top_src = 0x7f080436;

  public static final int ic_xiaowei_marquee_icon = 0x7f080437;

  public static final int ic_youth_connect_device_icon = 0x7f080438;

  public static final int ic_youth_search_icon = 0x7f080439;

  public static final int ic_yunxiaowei_search_play_icon = 0x7f08043a;

  /**
   * ic_yupp_def and ic_yupp_sel close the ic_ run at 0x043b and 0x043c. icon_avatar follows at
   * 0x043d because "ic_" sorts before "ico": '_' is 0x5f and 'o' is 0x6f.
   */
  public static final int ic_yupp_def = 0x7f08043b;

  public static final int ic_yupp_sel = 0x7f08043c;

  public static final int icon_avatar = 0x7f08043d;

  public static final int icon_female_default = 0x7f08043e;

  public static final int icon_female_select = 0x7f08043f;

  public static final int icon_male_default = 0x7f080440;

  public static final int icon_male_select = 0x7f080441;

  public static final int icon_selector = 0x7f080442;

  public static final int icon_user_connection = 0x7f080443;

  public static final int icon_user_def = 0x7f080444;

  public static final int im_tab_indicator = 0x7f080445;

  public static final int im_user_icon_bg = 0x7f080446;

  /**
   * indicator_point_nomal and indicator_point_select take 0x0447 and 0x0448. The name nomal is
   * used exactly as written. A dot indicator sets the current page's dot to the second field and
   * the rest to the first, calling setImageResource once per dot on each page change.
   */
  public static final int indicator_point_nomal = 0x7f080447;

  public static final int indicator_point_select = 0x7f080448;

  public static final int iv_view_device_manager_bg_2 = 0x7f080449;

  public static final int jpush_ic_action_cancle = 0x7f08044a;

  public static final int jpush_ic_action_close = 0x7f08044b;

  public static final int jpush_ic_action_close2 = 0x7f08044c;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f08044d;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f08044e;

  public static final int jpush_richpush_btn_selector = 0x7f08044f;

  public static final int jpush_richpush_progressbar = 0x7f080450;

  public static final int line_verify_1 = 0x7f080451;

  public static final int line_verify_2 = 0x7f080452;

  public static final int live_create_room_btn = 0x7f080453;

  public static final int live_ic_group_live = 0x7f080454;

  public static final int live_icon = 0x7f080455;

  public static final int loading_video_call = 0x7f080456;

  /**
   * lock at 0x7f080457 and unlock at 0x7f08054b are 244 entries apart, since "unlock" sorts far
   * later. Toggling between them must name both fields.
   */
  public static final int lock = 0x7f080457;

  public static final int login_cursor = 0x7f080458;

  public static final int login_success = 0x7f080459;

  public static final int material_change_batch_selector = 0x7f08045a;

  public static final int material_cursor_drawable = 0x7f08045b;

  /**
   * The material_ic_ fields take entries 0x045c to 0x0464. As with every ID here, the lookup picks
   * the variant for the current configuration, so the 24dp in the names does not decide the drawn
   * size on its own.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f08045c;

  public static final int material_ic_clear_black_24dp = 0x7f08045d;

  public static final int material_ic_edit_black_24dp = 0x7f08045e;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08045f;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080460;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080461;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080462;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080463;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080464;

  public static final int message_send_border = 0x7f080465;

  public static final int message_send_fail = 0x7f080466;

  /**
   * The twelve mirror_btn_ fields take 0x0467 to 0x0472, and mirror_controller_play_selector
   * follows at 0x0473. Fields named _selector are drawable IDs like the rest. Passing one to
   * setImageResource lets the view pick an image by its own state when the resource defines one.
   */
  public static final int mirror_btn_again_player_selector = 0x7f080467;

  public static final int mirror_btn_beauty_selector = 0x7f080468;

  public static final int mirror_btn_change_window_selector = 0x7f080469;

  public static final int mirror_btn_device_switch_camera = 0x7f08046a;

  public static final int mirror_btn_device_switch_machine = 0x7f08046b;

  public static final int mirror_btn_hdmi_selector = 0x7f08046c;

  public static final int mirror_btn_loop_player_selector = 0x7f08046d;

  public static final int mirror_btn_microphone_disable = 0x7f08046e;

  public static final int mirror_btn_microphone_selector = 0x7f08046f;

  public static final int mirror_btn_mirror_layout_selector = 0x7f080470;

  public static final int mirror_btn_mute_selector = 0x7f080471;

  public static final int mirror_btn_tel_voice_selector = 0x7f080472;

  public static final int mirror_controller_play_selector = 0x7f080473;

  public static final int msg_editor_border = 0x7f080474;

  public static final int msg_voice_button = 0x7f080475;

  /**
   * The mtrl_ fields take 0x0476 to 0x047f. mtrl_popupmenu_background and
   * mtrl_popupmenu_background_dark are adjacent at 0x047d and 0x047e, and any choice between them
   * rests on code naming the one it wants.
   */
  public static final int mtrl_dialog_background = 0x7f080476;

  public static final int mtrl_dropdown_arrow = 0x7f080477;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080478;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080479;

  public static final int mtrl_ic_cancel = 0x7f08047a;

  public static final int mtrl_ic_error = 0x7f08047b;

  public static final int mtrl_navigation_bar_item_background = 0x7f08047c;

  public static final int mtrl_popupmenu_background = 0x7f08047d;

  public static final int mtrl_popupmenu_background_dark = 0x7f08047e;

  public static final int mtrl_tabs_default_indicator = 0x7f08047f;

  public static final int my_cursor = 0x7f080480;

  public static final int navigation_empty_icon = 0x7f080481;

  /**
   * The notification_ fields take 0x0482 to 0x048c, and notify_panel_notification_icon_bg follows
   * at 0x048d. "notif" sorts before "notify" because the shorter common prefix continues with 'i'
   * before 'y'.
   */
  public static final int notification_action_background = 0x7f080482;

  public static final int notification_bg = 0x7f080483;

  public static final int notification_bg_low = 0x7f080484;

  public static final int notification_bg_low_normal = 0x7f080485;

  public static final int notification_bg_low_pressed = 0x7f080486;

  public static final int notification_bg_normal = 0x7f080487;

  public static final int notification_bg_normal_pressed = 0x7f080488;

  public static final int notification_icon_background = 0x7f080489;

  public static final int notification_template_icon_bg = 0x7f08048a;

  public static final int notification_template_icon_low_bg = 0x7f08048b;

  public static final int notification_tile_bg = 0x7f08048c;

  public static final int notify_panel_notification_icon_bg = 0x7f08048d;

  public static final int page_selected = 0x7f08048e;

  public static final int page_unselected = 0x7f08048f;

  public static final int play_voice_message = 0x7f080490;

  public static final int play_voice_message_self = 0x7f080491;

  public static final int popu_dialog_bg = 0x7f080492;

  public static final int progress_indeterminate_horizontal = 0x7f080493;

  public static final int progressbar_style = 0x7f080494;

  /**
   * First ps_ field. The ps_ run covers entries 0x0495 = 1173 through 0x04d1 = 1233, which is 61
   * fields. Each of the _normal/_select(ed) or _normal/_pressed pairs inside it has its own pair
   * of numbers.
   */
  public static final int ps_album_bg = 0x7f080495;

  public static final int ps_anim_progress = 0x7f080496;

  public static final int ps_audio_placeholder = 0x7f080497;

  public static final int ps_btn_left_bottom_selector = 0x7f080498;

  public static final int ps_btn_left_normal = 0x7f080499;

  public static final int ps_btn_left_select = 0x7f08049a;

  public static final int ps_btn_right_bottom_selector = 0x7f08049b;

  public static final int ps_btn_right_normal = 0x7f08049c;

  public static final int ps_btn_right_select = 0x7f08049d;

  public static final int ps_btn_selector = 0x7f08049e;

  public static final int ps_cancel_default_bg = 0x7f08049f;

  public static final int ps_checkbox_selector = 0x7f0804a0;

  public static final int ps_default_num_oval_normal = 0x7f0804a1;

  public static final int ps_default_num_oval_selected = 0x7f0804a2;

  public static final int ps_default_num_selector = 0x7f0804a3;

  public static final int ps_dialog_loading_bg = 0x7f0804a4;

  public static final int ps_dialog_shadow = 0x7f0804a5;

  public static final int ps_gif_tag = 0x7f0804a6;

  public static final int ps_ic_audio = 0x7f0804a7;

  public static final int ps_ic_audio_placeholder = 0x7f0804a8;

  public static final int ps_ic_audio_play = 0x7f0804a9;

  public static final int ps_ic_audio_play_cover = 0x7f0804aa;

  public static final int ps_ic_audio_stop = 0x7f0804ab;

  public static final int ps_ic_back = 0x7f0804ac;

  public static final int ps_ic_black_back = 0x7f0804ad;

  public static final int ps_ic_camera = 0x7f0804ae;

  public static final int ps_ic_default_arrow = 0x7f0804af;

  public static final int ps_ic_delete = 0x7f0804b0;

  public static final int ps_ic_editor = 0x7f0804b1;

  public static final int ps_ic_fast_play = 0x7f0804b2;

  public static final int ps_ic_grey_arrow = 0x7f0804b3;

  public static final int ps_ic_no_data = 0x7f0804b4;

  public static final int ps_ic_normal = 0x7f0804b5;

  public static final int ps_ic_normal_back = 0x7f0804b6;

  public static final int ps_ic_placeholder = 0x7f0804b7;

  public static final int ps_ic_preview_selected = 0x7f0804b8;

  public static final int ps_ic_progress = 0x7f0804b9;

  public static final int ps_ic_seek_bar_thumb = 0x7f0804ba;

  public static final int ps_ic_selected = 0x7f0804bb;

  public static final int ps_ic_shadow_bg = 0x7f0804bc;

  public static final int ps_ic_slow_audio = 0x7f0804bd;

  /**
   * ps_ic_trans_1px is an ordinary entry, 0x7f0804be. Its name says nothing about the drawable
   * returned, and an image loader given it as a placeholder loads whatever the resource contains.
   */
  public static final int ps_ic_trans_1px = 0x7f0804be;

  public static final int ps_ic_video = 0x7f0804bf;

  public static final int ps_ic_video_play = 0x7f0804c0;

  public static final int ps_image_placeholder = 0x7f0804c1;

  public static final int ps_item_select_bg = 0x7f0804c2;

  public static final int ps_layer_progress = 0x7f0804c3;

  public static final int ps_num_oval = 0x7f0804c4;

  public static final int ps_orange_oval = 0x7f0804c5;

  public static final int ps_original_checkbox = 0x7f0804c6;

  public static final int ps_original_wechat_normal = 0x7f0804c7;

  public static final int ps_original_wechat_selected = 0x7f0804c8;

  public static final int ps_preview_checkbox_selector = 0x7f0804c9;

  public static final int ps_preview_gallery_bg = 0x7f0804ca;

  public static final int ps_preview_gallery_frame = 0x7f0804cb;

  public static final int ps_seek_bar_thumb_normal = 0x7f0804cc;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0804cd;

  public static final int ps_select_complete_bg = 0x7f0804ce;

  public static final int ps_select_complete_normal_bg = 0x7f0804cf;

  public static final int ps_view_normal = 0x7f0804d0;

  public static final int ps_view_press = 0x7f0804d1;

  public static final int qmui_divider = 0x7f0804d2;

  /**
   * qr_loading at 0x04d3 is followed by qrload_fail, qrload_ing and qrloading_anim at 0x04d4 to
   * 0x04d6. '_' (0x5f) sorts below 'l' (0x6c), which puts qr_loading ahead of all the qrload
   * fields.
   */
  public static final int qr_loading = 0x7f0804d3;

  public static final int qrload_fail = 0x7f0804d4;

  public static final int qrload_ing = 0x7f0804d5;

  public static final int qrloading_anim = 0x7f0804d6;

  public static final int qrresult_btn_bg = 0x7f0804d7;

  public static final int qrresult_btn_cancel = 0x7f0804d8;

  public static final int qrresult_btn_ok = 0x7f0804d9;

  public static final int qrresult_cancel_btn = 0x7f0804da;

  public static final int qrresult_cancel_btn_pressed = 0x7f0804db;

  public static final int qrresult_image_hint = 0x7f0804dc;

  public static final int qrresult_image_hint_bg = 0x7f0804dd;

  public static final int qrresult_ok_btn = 0x7f0804de;

  public static final int qrresult_ok_btn_pressed = 0x7f0804df;

  /**
   * Although its name says text color, this field sits in the drawable table like every other
   * here, so its ID carries type byte 0x08. It belongs in drawable lookups such as
   * setBackgroundResource or getDrawable.
   */
  public static final int radio_sex_text_color_selector = 0x7f0804e0;

  public static final int recording_volume = 0x7f0804e1;

  public static final int scan_grid_line = 0x7f0804e2;

  public static final int scan_line = 0x7f0804e3;

  public static final int scankit_back = 0x7f0804e4;

  public static final int scankit_dialog_bg = 0x7f0804e5;

  public static final int scankit_flash_selected_selector2 = 0x7f0804e6;

  public static final int scankit_flashlight_off = 0x7f0804e7;

  public static final int scankit_flashlight_on = 0x7f0804e8;

  public static final int scankit_photo = 0x7f0804e9;

  public static final int screen_binding_op_bind_bg = 0x7f0804ea;

  public static final int screen_binding_op_cancel_bg = 0x7f0804eb;

  public static final int second_choose_device_selector = 0x7f0804ec;

  public static final int seekbar_progress_drawable = 0x7f0804ed;

  public static final int select_solid_40_d8d8d8_5e6d70 = 0x7f0804ee;

  /**
   * The selector_ fields take 0x04ef to 0x04f6. selector_reminder_recorder and
   * selector_reminder_round_check are adjacent, yet each must be named on its own wherever it is
   * used.
   */
  public static final int selector_daily_week = 0x7f0804ef;

  public static final int selector_face_text = 0x7f0804f0;

  public static final int selector_ic_daily_reminder_rect = 0x7f0804f1;

  public static final int selector_ic_remind_recommend = 0x7f0804f2;

  public static final int selector_phone_code = 0x7f0804f3;

  public static final int selector_reminder_recorder = 0x7f0804f4;

  public static final int selector_reminder_round_check = 0x7f0804f5;

  public static final int selector_semicircle_5e6d70 = 0x7f0804f6;

  public static final int set_target_arrow = 0x7f0804f7;

  public static final int sex_female_selector = 0x7f0804f8;

  public static final int sex_male_selector = 0x7f0804f9;

  public static final int shadow_base_80 = 0x7f0804fa;

  public static final int shadow_home_item_bg = 0x7f0804fb;

  public static final int shape_18d3d8_4 = 0x7f0804fc;

  public static final int shape_efefef_3 = 0x7f0804fd;

  public static final int shape_header_ring = 0x7f0804fe;

  public static final int shape_mine_time_bg = 0x7f0804ff;

  public static final int shape_reminder_start_recorder = 0x7f080500;

  public static final int shape_side_bar_bg = 0x7f080501;

  public static final int shape_top_bg = 0x7f080502;

  public static final int shape_video_share_pop_bg = 0x7f080503;

  /**
   * The solid_ fields take 0x0504 to 0x0515. solid_10_f5f6f8 sorts before solid_20_18d3d8 and
   * solid_222222_radius_10, and solid_6_18d3d8 comes later at 0x050a, because digits compare as
   * characters: "1" < "2" < "4" < "6".
   */
  public static final int solid_10_f5f6f8 = 0x7f080504;

  public static final int solid_20_18d3d8 = 0x7f080505;

  public static final int solid_222222_radius_10 = 0x7f080506;

  public static final int solid_22_18d3d8 = 0x7f080507;

  public static final int solid_40_18d3d8 = 0x7f080508;

  public static final int solid_40_f5f6f8 = 0x7f080509;

  public static final int solid_6_18d3d8 = 0x7f08050a;

  public static final int solid_corner_100_a9adb5 = 0x7f08050b;

  public static final int solid_corner_100_f8f8f8 = 0x7f08050c;

  public static final int solid_corner_14_f2f5f7 = 0x7f08050d;

  public static final int solid_corner_14_f5f5f5 = 0x7f08050e;

  public static final int solid_corner_14_f7f7f7 = 0x7f08050f;

  public static final int solid_corner_14_fef5e9 = 0x7f080510;

  public static final int solid_corner_17_solid_e6fdf5_stroke_1_08a27f = 0x7f080511;

  public static final int solid_corner_4_fff8f1 = 0x7f080512;

  public static final int solid_corner_8_4d000000 = 0x7f080513;

  public static final int solid_e8fff7_corner_17 = 0x7f080514;

  public static final int solid_f7f7f7_corner_6 = 0x7f080515;

  /**
   * splash_bg at 0x7f080516 has no special number. Any use outside Java code, such as a theme
   * attribute, refers to it by resource name, and this field is only its compiled ID.
   */
  public static final int splash_bg = 0x7f080516;

  public static final int splash_love = 0x7f080517;

  public static final int sports_data_share_bg = 0x7f080518;

  public static final int sports_share_bg = 0x7f080519;

  public static final int stroke_1_solid_6_18d3d8 = 0x7f08051a;

  public static final int stroke_7e8b8b_corner_20 = 0x7f08051b;

  public static final int stroke_white_solid_corner_20_18d3d8 = 0x7f08051c;

  /**
   * The fourteen switch_ fields take 0x051d to 0x052a. switch_thumb, _blue and _gray sit at 0x0525
   * to 0x0527, and the matching switch_track fields at 0x0528 to 0x052a, three entries higher.
   * Thumb and track are still best paired by name.
   */
  public static final int switch_close_disable = 0x7f08051d;

  public static final int switch_open_disable = 0x7f08051e;

  public static final int switch_selector_setting = 0x7f08051f;

  public static final int switch_setting_bg_normal = 0x7f080520;

  public static final int switch_setting_bg_selected = 0x7f080521;

  public static final int switch_setting_circle_normal = 0x7f080522;

  public static final int switch_setting_circle_selected = 0x7f080523;

  public static final int switch_setting_white_circle_selector = 0x7f080524;

  public static final int switch_thumb = 0x7f080525;

  public static final int switch_thumb_blue = 0x7f080526;

  public static final int switch_thumb_gray = 0x7f080527;

  public static final int switch_track = 0x7f080528;

  public static final int switch_track_blue = 0x7f080529;

  public static final int switch_track_gray = 0x7f08052a;

  public static final int tab_indicator_my_plan = 0x7f08052b;

  public static final int test_custom_background = 0x7f08052c;

  public static final int text_border = 0x7f08052d;

  public static final int title_bar_back = 0x7f08052e;

  public static final int together_divider = 0x7f08052f;

  public static final int tooltip_frame_dark = 0x7f080530;

  public static final int tooltip_frame_light = 0x7f080531;

  public static final int trans_bg = 0x7f080532;

  /**
   * This field is a resource ID, not a color. setBackgroundColor(R$drawable.transparent) would
   * treat 0x7f080533 as an ARGB color with alpha 0x7f, about half opaque, instead of loading this
   * drawable. setBackgroundResource(R$drawable.transparent) performs the drawable lookup.
   */
  public static final int transparent = 0x7f080533;

  public static final int tui_img_def = 0x7f080534;

  public static final int tvs_toast_bg = 0x7f080535;

  /**
   * First ucrop_ field. The ucrop_ run covers entries 0x0536 to 0x054a, which is 20 + 1 = 21
   * fields. The _unselected variants each follow their base name, for example ucrop_ic_crop at
   * 0x053a and ucrop_ic_crop_unselected at 0x053b.
   */
  public static final int ucrop_crop = 0x7f080536;

  public static final int ucrop_gallery_bg = 0x7f080537;

  public static final int ucrop_gallery_current = 0x7f080538;

  public static final int ucrop_ic_angle = 0x7f080539;

  public static final int ucrop_ic_crop = 0x7f08053a;

  public static final int ucrop_ic_crop_unselected = 0x7f08053b;

  public static final int ucrop_ic_cross = 0x7f08053c;

  public static final int ucrop_ic_done = 0x7f08053d;

  public static final int ucrop_ic_next = 0x7f08053e;

  public static final int ucrop_ic_reset = 0x7f08053f;

  public static final int ucrop_ic_rotate = 0x7f080540;

  public static final int ucrop_ic_rotate_unselected = 0x7f080541;

  public static final int ucrop_ic_scale = 0x7f080542;

  public static final int ucrop_ic_scale_unselected = 0x7f080543;

  public static final int ucrop_rotate = 0x7f080544;

  public static final int ucrop_scale = 0x7f080545;

  public static final int ucrop_shadow_upside = 0x7f080546;

  public static final int ucrop_vector_ic_crop = 0x7f080547;

  public static final int ucrop_vector_loader = 0x7f080548;

  public static final int ucrop_vector_loader_animated = 0x7f080549;

  public static final int ucrop_wrapper_controls_shape = 0x7f08054a;

  public static final int unlock = 0x7f08054b;

  public static final int upsdk_cancel_bg = 0x7f08054c;

  public static final int upsdk_cancel_normal = 0x7f08054d;

  public static final int upsdk_cancel_pressed_bg = 0x7f08054e;

  public static final int upsdk_third_download_bg = 0x7f08054f;

  public static final int username_border = 0x7f080550;

  public static final int utils_toast_bg = 0x7f080551;

  public static final int vertical_tab_selector = 0x7f080552;

  /**
   * First video_ field. The video_ run covers entries 0x0553 to 0x0570, which is 30 fields.
   * video_call_xinpengyou_icon sits inside it at 0x0556 purely through name order.
   */
  public static final int video_back = 0x7f080553;

  public static final int video_backward_icon = 0x7f080554;

  public static final int video_brightness_6_white_36dp = 0x7f080555;

  public static final int video_call_xinpengyou_icon = 0x7f080556;

  public static final int video_click_error_selector = 0x7f080557;

  public static final int video_click_pause_selector = 0x7f080558;

  public static final int video_click_play_selector = 0x7f080559;

  public static final int video_dialog_progress = 0x7f08055a;

  public static final int video_dialog_progress_bg = 0x7f08055b;

  public static final int video_enlarge = 0x7f08055c;

  public static final int video_error_normal = 0x7f08055d;

  public static final int video_error_pressed = 0x7f08055e;

  public static final int video_forward_icon = 0x7f08055f;

  public static final int video_jump_btn_bg = 0x7f080560;

  public static final int video_loading = 0x7f080561;

  public static final int video_loading_bg = 0x7f080562;

  public static final int video_pause_normal = 0x7f080563;

  public static final int video_pause_pressed = 0x7f080564;

  public static final int video_play_normal = 0x7f080565;

  public static final int video_play_pressed = 0x7f080566;

  public static final int video_progress = 0x7f080567;

  public static final int video_seek_progress = 0x7f080568;

  public static final int video_seek_thumb = 0x7f080569;

  public static final int video_seek_thumb_normal = 0x7f08056a;

  public static final int video_seek_thumb_pressed = 0x7f08056b;

  public static final int video_shrink = 0x7f08056c;

  public static final int video_small_close = 0x7f08056d;

  public static final int video_title_bg = 0x7f08056e;

  public static final int video_volume_icon = 0x7f08056f;

  public static final int video_volume_progress_bg = 0x7f080570;

  public static final int view_original_image_border = 0x7f080571;

  public static final int vip_holder = 0x7f080572;

  public static final int voice_btn_selector = 0x7f080573;

  /**
   * voice_msg_playing_1 to _3 take 0x0574 to 0x0576, and the _self_ set takes 0x0577 to 0x0579,
   * three higher. A frame animation stepping through frame i from 0 to 2 reads the matching int[]
   * of three fields for each side.
   */
  public static final int voice_msg_playing_1 = 0x7f080574;

  public static final int voice_msg_playing_2 = 0x7f080575;

  public static final int voice_msg_playing_3 = 0x7f080576;

  public static final int voice_msg_playing_self_1 = 0x7f080577;

  public static final int voice_msg_playing_self_2 = 0x7f080578;

  public static final int voice_msg_playing_self_3 = 0x7f080579;

  public static final int wait_background = 0x7f08057a;

  public static final int wardrobe_classify_left_selector = 0x7f08057b;

  public static final int wardrobe_edit_selector = 0x7f08057c;

  public static final int wardrobe_img_bg = 0x7f08057d;

  public static final int youth_edit_wifi_name_bg = 0x7f08057e;

  public static final int youth_edit_wifi_pwd_bg = 0x7f08057f;

  public static final int yunxiaowei_search_cursor = 0x7f080580;

  public static final int yupp_device_single_lyrics = 0x7f080581;

  public static final int yupp_device_single_tune_circulation = 0x7f080582;

  /**
   * Highest ID in the class: 0x7f080583 is entry 0x0583 = 1411, or 2131230720 + 1411 = 2131232131
   * in decimal. That is well below Integer.MAX_VALUE (2147483647), so range arithmetic on these
   * IDs, such as computing a next value, stays within int.
   */
  public static final int yupp_slogan = 0x7f080583;

  /**
   * With a private constructor in a final class, no code outside can create or subclass this type,
   * and the fields are reached only through the class name. No instance of it exists in the code
   * shown.
   */
  private R$drawable() {}
}
