/*
 * Holds integer handles for drawable resources, so code can pass a compile-time constant instead
 * of a file path to platform lookups such as Resources.getDrawable or ImageView.setImageResource.
 * There are no methods, no mutable state and no required call order. Each value is a static final
 * int with a literal initializer, so the Java compiler inlines the number into every class that
 * reads it. A changed value here only reaches a caller once that caller is recompiled.
 */
package com.evvero.picker;

/**
 * Final, with only a private constructor, so the class works purely as a namespace of constants.
 * Every field follows the Android resource id layout: the top byte 0x7f marks the app's own
 * package, the next byte 0x08 is the resource type and is the same for every field here, and the
 * low 16 bits hold the entry index.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f080052 splits into package 0x7f, type 0x08 and entry 0x0052, which is 82.
   * The next field's entry is 0x0053, or 83, so adjacent entries differ by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080052;

  public static final int abc_action_bar_item_background_material = 0x7f080053;

  public static final int abc_btn_borderless_material = 0x7f080054;

  public static final int abc_btn_check_material = 0x7f080055;

  public static final int abc_btn_check_material_anim = 0x7f080056;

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
   * Values rise through the class but are not contiguous. The field above ends in 0x0090 and this
   * one in 0x0093, so no id may be derived from another by adding an offset; reference the named
   * field instead.
   */
  public static final int abc_switch_thumb_material = 0x7f080093;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080094;

  public static final int abc_tab_indicator_material = 0x7f080095;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080096;

  public static final int abc_text_cursor_material = 0x7f080097;

  /**
   * Another jump, from 0x0097 to 0x009b. Because of such gaps, an id minus the first id cannot
   * serve as an array index without a separate lookup table.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009e;

  public static final int abc_textfield_search_material = 0x7f08009f;

  public static final int abc_vector_test = 0x7f0800a0;

  /**
   * A wider jump, from 0x00a0 to 0x00b0. Field order by name and by value still agree, so sorting
   * these constants either way gives the same sequence.
   */
  public static final int avd_hide_password = 0x7f0800b0;

  public static final int avd_show_password = 0x7f0800b1;

  /**
   * The type byte stays 0x08 across every name prefix, in this group and in the material, mtrl and
   * notification groups below. A prefix therefore groups names for readers but has no effect on
   * the id value.
   */
  public static final int bg_top_corners_10_ffffff = 0x7f080169;

  public static final int btn_checkbox_checked_mtrl = 0x7f08017c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08017e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08017f;

  public static final int btn_radio_off_mtrl = 0x7f080180;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080181;

  public static final int btn_radio_on_mtrl = 0x7f080182;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080183;

  public static final int design_fab_background = 0x7f0801ad;

  public static final int design_ic_visibility = 0x7f0801ae;

  public static final int design_ic_visibility_off = 0x7f0801af;

  public static final int design_password_eye = 0x7f0801b0;

  public static final int design_snackbar_background = 0x7f0801b1;

  /**
   * Each field is a compile-time constant, so it can be used as a case label in a switch over
   * drawable ids. That holds only while the field stays static final with a literal initializer;
   * turning it into a non-constant would break such switches at compile time.
   */
  public static final int ic_clock_black_24dp = 0x7f08024d;

  public static final int ic_keyboard_black_24dp = 0x7f080302;

  public static final int ic_mtrl_checked_circle = 0x7f080316;

  public static final int ic_mtrl_chip_checked_black = 0x7f080317;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080318;

  public static final int ic_mtrl_chip_close_circle = 0x7f080319;

  /**
   * Entry indices here sit far above the first group: 0x045b is 1115 while the first field's entry
   * is 82. An index's size reveals nothing about how many fields precede it in this class.
   */
  public static final int material_cursor_drawable = 0x7f08045b;

  public static final int material_ic_calendar_black_24dp = 0x7f08045c;

  public static final int material_ic_clear_black_24dp = 0x7f08045d;

  public static final int material_ic_edit_black_24dp = 0x7f08045e;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08045f;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080460;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080461;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080462;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080463;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080464;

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

  public static final int navigation_empty_icon = 0x7f080481;

  /**
   * The notification entries run from 0x0482 to 0x048d with no gaps between them. That contiguity
   * is a property of these values only, and code should not rely on it holding after the values
   * change.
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

  /**
   * This entry, 0x052c, is followed by 0x0530 and 0x0531, the last two fields. Any check that an
   * id belongs to this class must compare against the named fields, not a numeric range, because
   * values inside the range are not all declared here.
   */
  public static final int test_custom_background = 0x7f08052c;

  public static final int tooltip_frame_dark = 0x7f080530;

  public static final int tooltip_frame_light = 0x7f080531;

  /**
   * Private and empty, so no instance can be created and the only access path is through the
   * static fields above. Keeping it private stops callers from treating the class as an object
   * that carries state.
   */
  private R$drawable() {}
}
