/*
 * Holds a fixed table of 344 named int values with no methods, no instance state and no behaviour
 * of its own. The values strictly increase in the order the names are listed, and the names are
 * sorted by character code, so name order and number order agree. The numbers form fifteen runs of
 * consecutive values, separated by gaps that no field takes. Every field is a constant variable,
 * so reading one does not cause this class to be initialized.
 */
package unnamed;

/**
 * This class holds only int constants, each a constant variable, so javac copies its literal into
 * every class that reads it. If a number here changes, classes compiled against the old one keep
 * the old number until they are recompiled too. Being constant variables, the fields can also
 * serve as switch case labels.
 */
public abstract class MaterialDimenResources {
	
	/**
	 * This is the lowest value in the class: 0x7f060301 = 2130706432 + 393216 + 769 = 2131100417
	 * in decimal.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f060301;
	/**
	 * From abc_action_bar_content_inset_material at 0x301 through
	 * abc_text_size_title_material_toolbar at 0x34e the values rise by exactly one per line with
	 * no gap. 0x34e - 0x301 = 77, so this first run holds 78 constants, the second longest run in
	 * the class.
	 */
	public static final int abc_action_bar_content_inset_with_nav = 0x7f060302;
	public static final int abc_action_bar_default_height_material = 0x7f060303;
	public static final int abc_action_bar_default_padding_end_material = 0x7f060304;
	public static final int abc_action_bar_default_padding_start_material = 0x7f060305;
	/**
	 * The values strictly increase down the class, so no two fields share a number. Any set of
	 * them can therefore appear together as case labels in one switch without a duplicate-label
	 * error.
	 */
	public static final int abc_action_bar_elevation_material = 0x7f060306;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060307;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f060308;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f060309;
	/**
	 * abc_action_bar_stacked_max_height (0x30a) sorts before abc_action_bar_stacked_tab_max_width
	 * (0x30b) because 'm' is below 't'. The same name comparison fixes the value order on every
	 * line.
	 */
	public static final int abc_action_bar_stacked_max_height = 0x7f06030a;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f06030b;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06030c;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06030d;
	/**
	 * Every value here is below Integer.MAX_VALUE (0x7fffffff), so all of them are positive, and
	 * comparing them with < or > gives the same order as their hex digits.
	 */
	public static final int abc_action_button_min_height_material = 0x7f06030e;
	public static final int abc_action_button_min_width_material = 0x7f06030f;
	public static final int abc_action_button_min_width_overflow_material = 0x7f060310;
	public static final int abc_alert_dialog_button_bar_height = 0x7f060311;
	public static final int abc_alert_dialog_button_dimen = 0x7f060312;
	public static final int abc_button_inset_horizontal_material = 0x7f060313;
	public static final int abc_button_inset_vertical_material = 0x7f060314;
	public static final int abc_button_padding_horizontal_material = 0x7f060315;
	public static final int abc_button_padding_vertical_material = 0x7f060316;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f060317;
	/**
	 * The capital letters in prefDialogWidth never come into play against the next line,
	 * abc_control_corner_material. 'f' in conf sorts below 't' in cont, which gives 0x318 here and
	 * 0x319 there.
	 */
	public static final int abc_config_prefDialogWidth = 0x7f060318;
	public static final int abc_control_corner_material = 0x7f060319;
	public static final int abc_control_inset_material = 0x7f06031a;
	public static final int abc_control_padding_material = 0x7f06031b;
	public static final int abc_dialog_corner_radius_material = 0x7f06031c;
	public static final int abc_dialog_fixed_height_major = 0x7f06031d;
	public static final int abc_dialog_fixed_height_minor = 0x7f06031e;
	public static final int abc_dialog_fixed_width_major = 0x7f06031f;
	public static final int abc_dialog_fixed_width_minor = 0x7f060320;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060321;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f060322;
	public static final int abc_dialog_min_width_major = 0x7f060323;
	public static final int abc_dialog_min_width_minor = 0x7f060324;
	public static final int abc_dialog_padding_material = 0x7f060325;
	public static final int abc_dialog_padding_top_material = 0x7f060326;
	public static final int abc_dialog_title_divider_material = 0x7f060327;
	/**
	 * The _dark and _light names pair up here. dark comes first because 'd' sorts below 'l', so
	 * the two values of the pair differ by one, 0x328 and 0x329.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f060328;
	public static final int abc_disabled_alpha_material_light = 0x7f060329;
	public static final int abc_dropdownitem_icon_width = 0x7f06032a;
	public static final int abc_dropdownitem_text_padding_left = 0x7f06032b;
	public static final int abc_dropdownitem_text_padding_right = 0x7f06032c;
	public static final int abc_edit_text_inset_bottom_material = 0x7f06032d;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f06032e;
	public static final int abc_edit_text_inset_top_material = 0x7f06032f;
	public static final int abc_floating_window_z = 0x7f060330;
	public static final int abc_list_item_height_large_material = 0x7f060331;
	public static final int abc_list_item_height_material = 0x7f060332;
	public static final int abc_list_item_height_small_material = 0x7f060333;
	public static final int abc_list_item_padding_horizontal_material = 0x7f060334;
	/**
	 * In decimal this is the first value plus its offset: 0x335 - 0x301 = 52, so 2131100417 + 52 =
	 * 2131100469.
	 */
	public static final int abc_panel_menu_list_width = 0x7f060335;
	public static final int abc_progress_bar_height_material = 0x7f060336;
	public static final int abc_search_view_preferred_height = 0x7f060337;
	public static final int abc_search_view_preferred_width = 0x7f060338;
	public static final int abc_seekbar_track_background_height_material = 0x7f060339;
	public static final int abc_seekbar_track_progress_height_material = 0x7f06033a;
	public static final int abc_select_dialog_padding_start_material = 0x7f06033b;
	public static final int abc_switch_padding = 0x7f06033c;
	public static final int abc_text_size_body_1_material = 0x7f06033d;
	public static final int abc_text_size_body_2_material = 0x7f06033e;
	public static final int abc_text_size_button_material = 0x7f06033f;
	public static final int abc_text_size_caption_material = 0x7f060340;
	public static final int abc_text_size_display_1_material = 0x7f060341;
	public static final int abc_text_size_display_2_material = 0x7f060342;
	public static final int abc_text_size_display_3_material = 0x7f060343;
	public static final int abc_text_size_display_4_material = 0x7f060344;
	public static final int abc_text_size_headline_material = 0x7f060345;
	public static final int abc_text_size_large_material = 0x7f060346;
	public static final int abc_text_size_medium_material = 0x7f060347;
	public static final int abc_text_size_menu_header_material = 0x7f060348;
	public static final int abc_text_size_menu_material = 0x7f060349;
	public static final int abc_text_size_small_material = 0x7f06034a;
	public static final int abc_text_size_subhead_material = 0x7f06034b;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f06034c;
	public static final int abc_text_size_title_material = 0x7f06034d;
	/**
	 * A name that is a prefix of another sorts first. That is why the plain
	 * abc_text_size_title_material takes 0x34d and this _toolbar name takes 0x34e.
	 */
	public static final int abc_text_size_title_material_toolbar = 0x7f06034e;
	/**
	 * The numbering is not contiguous. It goes from 0x7f06034f here to 0x7f060352 on the next
	 * line, so one ID cannot be found by adding an offset to another.
	 */
	public static final int action_bar_size = 0x7f06034f;
	/**
	 * This value, 0x352, and action_bar_size before it each form a run of one. The next line is
	 * 0x365, so 0x365 - 0x352 = 19 numbers are skipped and belong to no field.
	 */
	public static final int appcompat_dialog_background_inset = 0x7f060352;
	/**
	 * A run of ten consecutive values begins here at 0x365 and ends at
	 * compat_notification_large_icon_max_width, 0x36e.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f060365;
	public static final int cardview_default_elevation = 0x7f060366;
	public static final int cardview_default_radius = 0x7f060367;
	public static final int compat_button_inset_horizontal_material = 0x7f060368;
	public static final int compat_button_inset_vertical_material = 0x7f060369;
	public static final int compat_button_padding_horizontal_material = 0x7f06036a;
	public static final int compat_button_padding_vertical_material = 0x7f06036b;
	public static final int compat_control_corner_material = 0x7f06036c;
	/**
	 * max_height (0x36d) precedes max_width (0x36e) because 'h' sorts below 'w', not because of
	 * any link between the two sizes.
	 */
	public static final int compat_notification_large_icon_max_height = 0x7f06036d;
	public static final int compat_notification_large_icon_max_width = 0x7f06036e;
	/**
	 * Another jump: 0x7f06036e above, then 0x7f060372 here. Neighbouring constants are not always
	 * one apart.
	 */
	public static final int default_dimension = 0x7f060372;
	/**
	 * The run that starts one line above at default_dimension, 0x372, ends at
	 * disabled_alpha_material_light, 0x3a2. 0x3a2 - 0x372 = 48, plus one for the first value,
	 * gives 49 consecutive constants.
	 */
	public static final int design_appbar_elevation = 0x7f060373;
	public static final int design_bottom_navigation_active_item_max_width = 0x7f060374;
	public static final int design_bottom_navigation_active_item_min_width = 0x7f060375;
	public static final int design_bottom_navigation_active_text_size = 0x7f060376;
	public static final int design_bottom_navigation_elevation = 0x7f060377;
	public static final int design_bottom_navigation_height = 0x7f060378;
	public static final int design_bottom_navigation_icon_size = 0x7f060379;
	public static final int design_bottom_navigation_item_max_width = 0x7f06037a;
	public static final int design_bottom_navigation_item_min_width = 0x7f06037b;
	public static final int design_bottom_navigation_margin = 0x7f06037c;
	public static final int design_bottom_navigation_shadow_height = 0x7f06037d;
	public static final int design_bottom_navigation_text_size = 0x7f06037e;
	public static final int design_bottom_sheet_elevation = 0x7f06037f;
	public static final int design_bottom_sheet_modal_elevation = 0x7f060380;
	public static final int design_bottom_sheet_peek_height_min = 0x7f060381;
	public static final int design_fab_border_width = 0x7f060382;
	public static final int design_fab_elevation = 0x7f060383;
	public static final int design_fab_image_size = 0x7f060384;
	public static final int design_fab_size_mini = 0x7f060385;
	/**
	 * design_fab_size_mini (0x385) precedes design_fab_size_normal (0x386) by name alone. The size
	 * the names suggest plays no part in the numbering.
	 */
	public static final int design_fab_size_normal = 0x7f060386;
	public static final int design_fab_translation_z_hovered_focused = 0x7f060387;
	public static final int design_fab_translation_z_pressed = 0x7f060388;
	public static final int design_navigation_elevation = 0x7f060389;
	public static final int design_navigation_icon_padding = 0x7f06038a;
	public static final int design_navigation_icon_size = 0x7f06038b;
	public static final int design_navigation_item_horizontal_padding = 0x7f06038c;
	public static final int design_navigation_item_icon_padding = 0x7f06038d;
	public static final int design_navigation_max_width = 0x7f06038e;
	public static final int design_navigation_padding_bottom = 0x7f06038f;
	public static final int design_navigation_separator_vertical_padding = 0x7f060390;
	public static final int design_snackbar_action_inline_max_width = 0x7f060391;
	public static final int design_snackbar_action_text_color_alpha = 0x7f060392;
	public static final int design_snackbar_background_corner_radius = 0x7f060393;
	public static final int design_snackbar_elevation = 0x7f060394;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f060395;
	public static final int design_snackbar_max_width = 0x7f060396;
	public static final int design_snackbar_min_width = 0x7f060397;
	public static final int design_snackbar_padding_horizontal = 0x7f060398;
	public static final int design_snackbar_padding_vertical = 0x7f060399;
	public static final int design_snackbar_padding_vertical_2lines = 0x7f06039a;
	/**
	 * Worked offset within its run: 0x39b - 0x372 = 41, so design_snackbar_text_size is the 42nd
	 * value counting from default_dimension.
	 */
	public static final int design_snackbar_text_size = 0x7f06039b;
	public static final int design_tab_max_width = 0x7f06039c;
	public static final int design_tab_scrollable_min_width = 0x7f06039d;
	public static final int design_tab_text_size = 0x7f06039e;
	/**
	 * design_tab_text_size_2line (0x39f) follows design_tab_text_size (0x39e) because the shorter
	 * name is a prefix of the longer one. design_snackbar_padding_vertical_2lines sits after
	 * padding_vertical for the same reason.
	 */
	public static final int design_tab_text_size_2line = 0x7f06039f;
	public static final int design_textinput_caption_translate_y = 0x7f0603a0;
	public static final int disabled_alpha_material_dark = 0x7f0603a1;
	public static final int disabled_alpha_material_light = 0x7f0603a2;
	/**
	 * Values jump again here, from 0x7f0603a2 to 0x7f0603a5.
	 */
	public static final int fastscroll_default_thickness = 0x7f0603a5;
	/**
	 * This line, the one above and the next make a run of three, 0x3a5 to 0x3a7. The number just
	 * before the run and the numbers just after it belong to no field.
	 */
	public static final int fastscroll_margin = 0x7f0603a6;
	public static final int fastscroll_minimum_range = 0x7f0603a7;
	/**
	 * The widest jump in the middle of the class: 0x7f0603a7 above, 0x7f0603be here, a step of 23.
	 */
	public static final int highlight_alpha_material_colored = 0x7f0603be;
	/**
	 * The run that starts one line above at 0x3be climbs one per line to
	 * hint_pressed_alpha_material_light at 0x3c4, seven values in all.
	 */
	public static final int highlight_alpha_material_dark = 0x7f0603bf;
	public static final int highlight_alpha_material_light = 0x7f0603c0;
	public static final int hint_alpha_material_dark = 0x7f0603c1;
	public static final int hint_alpha_material_light = 0x7f0603c2;
	public static final int hint_pressed_alpha_material_dark = 0x7f0603c3;
	public static final int hint_pressed_alpha_material_light = 0x7f0603c4;
	/**
	 * This is a step of 2 from 0x3c4, so 0x3c5 belongs to no field. The three item_touch_helper
	 * values then run from 0x3c6 to 0x3c8.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0603c6;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0603c7;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f0603c8;
	/**
	 * This is a step of 7 from 0x3c8, so the six numbers 0x3c9 through 0x3ce belong to no field. A
	 * run of five follows, ending at 0x3d3.
	 */
	public static final int material_emphasis_disabled = 0x7f0603cf;
	public static final int material_emphasis_high_type = 0x7f0603d0;
	public static final int material_emphasis_medium = 0x7f0603d1;
	public static final int material_text_view_test_line_height = 0x7f0603d2;
	public static final int material_text_view_test_line_height_override = 0x7f0603d3;
	/**
	 * A step of 3 from 0x3d3 opens the longest run in the class. It goes from 0x3d6 to
	 * mtrl_switch_thumb_elevation at 0x468: 0x468 - 0x3d6 = 146, so it holds 147 consecutive
	 * constants.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0603d6;
	public static final int mtrl_alert_dialog_background_inset_end = 0x7f0603d7;
	public static final int mtrl_alert_dialog_background_inset_start = 0x7f0603d8;
	public static final int mtrl_alert_dialog_background_inset_top = 0x7f0603d9;
	public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0603da;
	public static final int mtrl_badge_horizontal_edge_offset = 0x7f0603db;
	public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0603dc;
	public static final int mtrl_badge_radius = 0x7f0603dd;
	public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0603de;
	public static final int mtrl_badge_text_size = 0x7f0603df;
	/**
	 * The next constant, mtrl_bottomappbar_fabOffsetEndMode, is 0x3e1 = 0x3e0 + 1. The
	 * character-code ordering there moves that name ahead of its neighbours, but it opens no gap
	 * in the numbers.
	 */
	public static final int mtrl_badge_with_text_radius = 0x7f0603e0;
	/**
	 * This line shows the ordering is by ASCII, not by case-folded name. "fabOffsetEndMode"
	 * (0x7f0603e1) sorts before "fab_bottom_margin" (0x7f0603e2) because 'O' (0x4f) is below '_'
	 * (0x5f).
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0603e1;
	public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0603e2;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0603e3;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0603e4;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0603e5;
	public static final int mtrl_bottomappbar_height = 0x7f0603e6;
	public static final int mtrl_btn_corner_radius = 0x7f0603e7;
	/**
	 * Decimal check inside the long run: 0x3e8 - 0x301 = 231, so mtrl_btn_dialog_btn_min_width
	 * equals 2131100417 + 231 = 2131100648.
	 */
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f0603e8;
	public static final int mtrl_btn_disabled_elevation = 0x7f0603e9;
	public static final int mtrl_btn_disabled_z = 0x7f0603ea;
	public static final int mtrl_btn_elevation = 0x7f0603eb;
	public static final int mtrl_btn_focused_z = 0x7f0603ec;
	public static final int mtrl_btn_hovered_z = 0x7f0603ed;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f0603ee;
	public static final int mtrl_btn_icon_padding = 0x7f0603ef;
	public static final int mtrl_btn_inset = 0x7f0603f0;
	public static final int mtrl_btn_letter_spacing = 0x7f0603f1;
	public static final int mtrl_btn_padding_bottom = 0x7f0603f2;
	public static final int mtrl_btn_padding_left = 0x7f0603f3;
	public static final int mtrl_btn_padding_right = 0x7f0603f4;
	public static final int mtrl_btn_padding_top = 0x7f0603f5;
	public static final int mtrl_btn_pressed_z = 0x7f0603f6;
	public static final int mtrl_btn_stroke_size = 0x7f0603f7;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f0603f8;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f0603f9;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f0603fa;
	public static final int mtrl_btn_text_size = 0x7f0603fb;
	public static final int mtrl_btn_z = 0x7f0603fc;
	public static final int mtrl_calendar_action_height = 0x7f0603fd;
	public static final int mtrl_calendar_action_padding = 0x7f0603fe;
	public static final int mtrl_calendar_bottom_padding = 0x7f0603ff;
	public static final int mtrl_calendar_content_padding = 0x7f060400;
	public static final int mtrl_calendar_day_corner = 0x7f060401;
	public static final int mtrl_calendar_day_height = 0x7f060402;
	public static final int mtrl_calendar_day_horizontal_padding = 0x7f060403;
	public static final int mtrl_calendar_day_today_stroke = 0x7f060404;
	public static final int mtrl_calendar_day_vertical_padding = 0x7f060405;
	public static final int mtrl_calendar_day_width = 0x7f060406;
	/**
	 * mtrl_calendar_day_width (0x406) precedes mtrl_calendar_days_of_week_height (0x407). At the
	 * first difference '_' (0x5f) sorts below 's' (0x73).
	 */
	public static final int mtrl_calendar_days_of_week_height = 0x7f060407;
	public static final int mtrl_calendar_dialog_background_inset = 0x7f060408;
	public static final int mtrl_calendar_header_content_padding = 0x7f060409;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f06040a;
	public static final int mtrl_calendar_header_divider_thickness = 0x7f06040b;
	public static final int mtrl_calendar_header_height = 0x7f06040c;
	public static final int mtrl_calendar_header_height_fullscreen = 0x7f06040d;
	public static final int mtrl_calendar_header_selection_line_height = 0x7f06040e;
	public static final int mtrl_calendar_header_text_padding = 0x7f06040f;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f060410;
	public static final int mtrl_calendar_header_toggle_margin_top = 0x7f060411;
	public static final int mtrl_calendar_landscape_header_width = 0x7f060412;
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060413;
	public static final int mtrl_calendar_month_horizontal_padding = 0x7f060414;
	public static final int mtrl_calendar_month_vertical_padding = 0x7f060415;
	public static final int mtrl_calendar_navigation_bottom_padding = 0x7f060416;
	public static final int mtrl_calendar_navigation_height = 0x7f060417;
	public static final int mtrl_calendar_navigation_top_padding = 0x7f060418;
	public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f060419;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f06041a;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f06041b;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f06041c;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f06041d;
	public static final int mtrl_calendar_text_input_padding_top = 0x7f06041e;
	public static final int mtrl_calendar_title_baseline_to_top = 0x7f06041f;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f060420;
	public static final int mtrl_calendar_year_corner = 0x7f060421;
	public static final int mtrl_calendar_year_height = 0x7f060422;
	public static final int mtrl_calendar_year_horizontal_padding = 0x7f060423;
	public static final int mtrl_calendar_year_vertical_padding = 0x7f060424;
	public static final int mtrl_calendar_year_width = 0x7f060425;
	public static final int mtrl_card_checked_icon_margin = 0x7f060426;
	public static final int mtrl_card_checked_icon_size = 0x7f060427;
	public static final int mtrl_card_corner_radius = 0x7f060428;
	public static final int mtrl_card_dragged_z = 0x7f060429;
	public static final int mtrl_card_elevation = 0x7f06042a;
	public static final int mtrl_card_spacing = 0x7f06042b;
	public static final int mtrl_chip_pressed_translation_z = 0x7f06042c;
	public static final int mtrl_chip_text_size = 0x7f06042d;
	public static final int mtrl_edittext_rectangle_top_offset = 0x7f06042e;
	public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f06042f;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060430;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060431;
	public static final int mtrl_extended_fab_bottom_padding = 0x7f060432;
	public static final int mtrl_extended_fab_corner_radius = 0x7f060433;
	public static final int mtrl_extended_fab_disabled_elevation = 0x7f060434;
	public static final int mtrl_extended_fab_disabled_translation_z = 0x7f060435;
	public static final int mtrl_extended_fab_elevation = 0x7f060436;
	public static final int mtrl_extended_fab_end_padding = 0x7f060437;
	public static final int mtrl_extended_fab_end_padding_icon = 0x7f060438;
	public static final int mtrl_extended_fab_icon_size = 0x7f060439;
	public static final int mtrl_extended_fab_icon_text_spacing = 0x7f06043a;
	public static final int mtrl_extended_fab_min_height = 0x7f06043b;
	public static final int mtrl_extended_fab_min_width = 0x7f06043c;
	public static final int mtrl_extended_fab_start_padding = 0x7f06043d;
	public static final int mtrl_extended_fab_start_padding_icon = 0x7f06043e;
	public static final int mtrl_extended_fab_top_padding = 0x7f06043f;
	public static final int mtrl_extended_fab_translation_z_base = 0x7f060440;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060441;
	public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060442;
	public static final int mtrl_fab_elevation = 0x7f060443;
	public static final int mtrl_fab_min_touch_target = 0x7f060444;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060445;
	public static final int mtrl_fab_translation_z_pressed = 0x7f060446;
	public static final int mtrl_high_ripple_default_alpha = 0x7f060447;
	public static final int mtrl_high_ripple_focused_alpha = 0x7f060448;
	public static final int mtrl_high_ripple_hovered_alpha = 0x7f060449;
	public static final int mtrl_high_ripple_pressed_alpha = 0x7f06044a;
	/**
	 * mtrl_large_touch_target sits between the high_ripple and low_ripple groups by name order
	 * alone: 'h' sorts below 'l', and 'la' sorts below 'lo'.
	 */
	public static final int mtrl_large_touch_target = 0x7f06044b;
	public static final int mtrl_low_ripple_default_alpha = 0x7f06044c;
	public static final int mtrl_low_ripple_focused_alpha = 0x7f06044d;
	public static final int mtrl_low_ripple_hovered_alpha = 0x7f06044e;
	public static final int mtrl_low_ripple_pressed_alpha = 0x7f06044f;
	public static final int mtrl_min_touch_target_size = 0x7f060450;
	public static final int mtrl_navigation_elevation = 0x7f060451;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f060452;
	public static final int mtrl_navigation_item_icon_padding = 0x7f060453;
	public static final int mtrl_navigation_item_icon_size = 0x7f060454;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f060455;
	public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f060456;
	/**
	 * The three corner sizes sort as large, medium, small by name. So 0x457, 0x458 and 0x459
	 * follow the alphabet, not the size.
	 */
	public static final int mtrl_shape_corner_size_large_component = 0x7f060457;
	public static final int mtrl_shape_corner_size_medium_component = 0x7f060458;
	public static final int mtrl_shape_corner_size_small_component = 0x7f060459;
	public static final int mtrl_slider_halo_radius = 0x7f06045a;
	public static final int mtrl_slider_label_padding = 0x7f06045b;
	public static final int mtrl_slider_label_radius = 0x7f06045c;
	public static final int mtrl_slider_label_square_side = 0x7f06045d;
	public static final int mtrl_slider_thumb_elevation = 0x7f06045e;
	public static final int mtrl_slider_thumb_radius = 0x7f06045f;
	public static final int mtrl_slider_track_height = 0x7f060460;
	public static final int mtrl_slider_track_side_padding = 0x7f060461;
	public static final int mtrl_slider_track_top = 0x7f060462;
	public static final int mtrl_slider_widget_height = 0x7f060463;
	public static final int mtrl_snackbar_action_text_color_alpha = 0x7f060464;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f060465;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f060466;
	public static final int mtrl_snackbar_margin = 0x7f060467;
	/**
	 * This is the last value of the 147-long run. No field takes 0x469.
	 */
	public static final int mtrl_switch_thumb_elevation = 0x7f060468;
	/**
	 * The step from the previous value is 2 (0x7f060468 to 0x7f06046a), not 1.
	 */
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06046a;
	/**
	 * The run that starts one line above covers only 0x46a through 0x46c, three values, before the
	 * next step of 2.
	 */
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f06046b;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06046c;
	/**
	 * The step is 2 again here, 0x7f06046c to 0x7f06046e.
	 */
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f06046e;
	/**
	 * A run of 13 begins one line above at 0x46e and ends at
	 * mtrl_transition_shared_axis_slide_distance, 0x47a. 0x47a - 0x46e = 12, plus one for the
	 * first value.
	 */
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f06046f;
	public static final int mtrl_textinput_counter_margin_start = 0x7f060470;
	public static final int mtrl_textinput_end_icon_margin_start = 0x7f060471;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060472;
	public static final int mtrl_textinput_start_icon_margin_end = 0x7f060473;
	public static final int mtrl_toolbar_default_height = 0x7f060474;
	public static final int mtrl_tooltip_arrowSize = 0x7f060475;
	public static final int mtrl_tooltip_cornerSize = 0x7f060476;
	/**
	 * Camel-case tails sort by character code too. minHeight (0x477) precedes minWidth (0x478)
	 * because 'H' (0x48) is below 'W' (0x57).
	 */
	public static final int mtrl_tooltip_minHeight = 0x7f060477;
	public static final int mtrl_tooltip_minWidth = 0x7f060478;
	public static final int mtrl_tooltip_padding = 0x7f060479;
	public static final int mtrl_transition_shared_axis_slide_distance = 0x7f06047a;
	/**
	 * Another step of 2, from 0x7f06047a to 0x7f06047c.
	 */
	public static final int notification_action_icon_size = 0x7f06047c;
	/**
	 * A run of 15 starts one line above at 0x47c and ends at notification_top_pad_large_text,
	 * 0x48a.
	 */
	public static final int notification_action_text_size = 0x7f06047d;
	public static final int notification_big_circle_margin = 0x7f06047e;
	public static final int notification_content_margin_start = 0x7f06047f;
	public static final int notification_large_icon_height = 0x7f060480;
	public static final int notification_large_icon_width = 0x7f060481;
	public static final int notification_main_column_padding_top = 0x7f060482;
	/**
	 * notification_main_column_padding_top (0x482) comes before notification_media_narrow_margin
	 * (0x483) because 'a' sorts below 'e' in the letter after 'm'.
	 */
	public static final int notification_media_narrow_margin = 0x7f060483;
	public static final int notification_right_icon_size = 0x7f060484;
	public static final int notification_right_side_padding_top = 0x7f060485;
	public static final int notification_small_icon_background_padding = 0x7f060486;
	public static final int notification_small_icon_size_as_large = 0x7f060487;
	public static final int notification_subtext_size = 0x7f060488;
	public static final int notification_top_pad = 0x7f060489;
	public static final int notification_top_pad_large_text = 0x7f06048a;
	/**
	 * The numbers jump from 0x7f06048a to 0x7f06049e here, a step of 20. The next line jumps
	 * again, to 0x7f0604ab.
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 0x7f06049e;
	/**
	 * This is a step of 13 from 0x49e, so the twelve numbers 0x49f to 0x4aa belong to no field.
	 * The final run of eight starts here and climbs one per line to 0x4b2.
	 */
	public static final int tooltip_corner_radius = 0x7f0604ab;
	public static final int tooltip_horizontal_padding = 0x7f0604ac;
	public static final int tooltip_margin = 0x7f0604ad;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f0604ae;
	public static final int tooltip_precise_anchor_threshold = 0x7f0604af;
	public static final int tooltip_vertical_padding = 0x7f0604b0;
	/**
	 * non_touch sorts before touch because 'n' is below 't'. That gives tooltip_y_offset_non_touch
	 * 0x4b1 and leaves the last value, 0x4b2, to the touch variant.
	 */
	public static final int tooltip_y_offset_non_touch = 0x7f0604b1;
	/**
	 * This is the highest value in the class: 0x7f0604b2 = 2131100850. The span from the first
	 * value is 0x4b2 - 0x301 = 433, so 434 slots hold the 344 constants listed.
	 */
	public static final int tooltip_y_offset_touch = 0x7f0604b2;
}
