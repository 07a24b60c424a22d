package com.cydalin.lastseen;

/**
 * Holds the integer IDs of the app's string resources. Code passes these IDs to resource lookups
 * such as Resources.getString. Each value uses the Android 0xPPTTEEEE layout: package byte 0x7f
 * (the app's own package), type byte 0x10 (shared by every string here), then a 16-bit entry
 * index. The fields are static final int constants, so javac copies their values into every class
 * that reads them. Renumbering an entry therefore means recompiling those readers too, or they
 * keep asking for the old ID.
 */
public final class R$string
{

    /**
     * Entry index 0x0000 gives 0x7f100000. Each following field is exactly one higher, up to
     * 0x7f100208, which makes 521 IDs with no gaps. An int outside 0x7f100000..0x7f100208 is not
     * one of these strings.
     */
    public static final int a_la_bo_yu = 0x7f100000;
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    public static final int abc_menu_alt_shortcut_label = 0x7f100009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
    public static final int abc_menu_function_shortcut_label = 0x7f10000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
    public static final int abc_menu_space_shortcut_label = 0x7f100010;
    public static final int abc_menu_sym_shortcut_label = 0x7f100011;
    public static final int abc_prepend_shortcut_label = 0x7f100012;
    public static final int abc_search_hint = 0x7f100013;
    public static final int abc_searchview_description_clear = 0x7f100014;
    public static final int abc_searchview_description_query = 0x7f100015;
    public static final int abc_searchview_description_search = 0x7f100016;
    public static final int abc_searchview_description_submit = 0x7f100017;
    public static final int abc_searchview_description_voice = 0x7f100018;
    public static final int abc_shareactionprovider_share_with = 0x7f100019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
    public static final int abc_toolbar_collapse_description = 0x7f10001b;
    public static final int account_been_blocked = 0x7f10001c;
    public static final int activities = 0x7f10001d;
    public static final int ad_free_real_time_tracking = 0x7f10001e;
    public static final int add = 0x7f10001f;
    public static final int add_contacts = 0x7f100020;
    public static final int add_new = 0x7f100021;
    public static final int already_login = 0x7f100022;
    public static final int and = 0x7f100023;
    public static final int androidx_startup = 0x7f100024;
    public static final int anonymous = 0x7f100025;
    public static final int another_way = 0x7f100026;
    public static final int app_name = 0x7f100027;
    public static final int app_unlicensed = 0x7f100028;
    public static final int app_unlicensed_close = 0x7f100029;
    public static final int app_unlicensed_description = 0x7f10002a;
    public static final int appbar_scrolling_view_behavior = 0x7f10002b;
    public static final int area_code = 0x7f10002c;
    public static final int backup_completed = 0x7f10002d;
    /**
     * backup_guide_step1..5 run consecutively from 0x7f10002e to 0x7f100032. The next ID,
     * 0x7f100033, is backup_guide_step5_for_crypt15, so a loop that runs one step too far shows
     * that text instead of failing.
     */
    public static final int backup_guide_step1 = 0x7f10002e;
    public static final int backup_guide_step2 = 0x7f10002f;
    public static final int backup_guide_step3 = 0x7f100030;
    public static final int backup_guide_step4 = 0x7f100031;
    public static final int backup_guide_step5 = 0x7f100032;
    public static final int backup_guide_step5_for_crypt15 = 0x7f100033;
    public static final int backup_guide_title = 0x7f100034;
    public static final int backup_read_fail = 0x7f100035;
    public static final int backup_str = 0x7f100036;
    public static final int bahasa_indonesia = 0x7f100037;
    public static final int billing_black_five_save_up_to_50 = 0x7f100038;
    public static final int billing_black_five_save_up_to_80 = 0x7f100039;
    public static final int billing_sku_choose_empty = 0x7f10003a;
    public static final int blank = 0x7f10003b;
    public static final int bottom_sheet_behavior = 0x7f10003c;
    public static final int bottomsheet_action_expand_halfway = 0x7f10003d;
    public static final int brvah_load_complete = 0x7f10003e;
    public static final int brvah_load_end = 0x7f10003f;
    public static final int brvah_load_failed = 0x7f100040;
    public static final int brvah_loading = 0x7f100041;
    public static final int btn_continue = 0x7f100042;
    public static final int btn_enable = 0x7f100043;
    public static final int call_me = 0x7f100044;
    public static final int cancel = 0x7f100045;
    public static final int card_content_descriptor = 0x7f100046;
    public static final int character_counter_content_description = 0x7f100047;
    public static final int character_counter_overflowed_content_description = 0x7f100048;
    public static final int character_counter_pattern = 0x7f100049;
    public static final int charts_and_statistics = 0x7f10004a;
    public static final int check_permission = 0x7f10004b;
    public static final int child = 0x7f10004c;
    public static final int chip_text = 0x7f10004d;
    public static final int choose_a_country = 0x7f10004e;
    public static final int choose_country_region = 0x7f10004f;
    public static final int choose_dates = 0x7f100050;
    public static final int choose_one_date = 0x7f100051;
    public static final int clear_text_end_icon_content_description = 0x7f100052;
    public static final int close_all_offline = 0x7f100053;
    public static final int close_all_online = 0x7f100054;
    /**
     * This entry sits ahead of the com_facebook_ block even though its name sorts after it, so the
     * order here is not strictly alphabetical. Don't guess an entry's neighbours from its
     * spelling.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f100055;
    public static final int com_facebook_device_auth_instructions = 0x7f100056;
    public static final int com_facebook_image_download_unknown_error = 0x7f100057;
    public static final int com_facebook_internet_permission_error_message = 0x7f100058;
    public static final int com_facebook_internet_permission_error_title = 0x7f100059;
    public static final int com_facebook_like_button_liked = 0x7f10005a;
    public static final int com_facebook_like_button_not_liked = 0x7f10005b;
    public static final int com_facebook_loading = 0x7f10005c;
    public static final int com_facebook_loginview_cancel_action = 0x7f10005d;
    public static final int com_facebook_loginview_log_in_button = 0x7f10005e;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f10005f;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f100060;
    public static final int com_facebook_loginview_log_out_action = 0x7f100061;
    public static final int com_facebook_loginview_log_out_button = 0x7f100062;
    public static final int com_facebook_loginview_logged_in_as = 0x7f100063;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f100064;
    public static final int com_facebook_send_button_text = 0x7f100065;
    public static final int com_facebook_share_button_text = 0x7f100066;
    public static final int com_facebook_smart_device_instructions = 0x7f100067;
    public static final int com_facebook_smart_device_instructions_or = 0x7f100068;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f100069;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f10006a;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f10006b;
    public static final int com_facebook_tooltip_default = 0x7f10006c;
    public static final int common_google_play_services_enable_button = 0x7f10006d;
    public static final int common_google_play_services_enable_text = 0x7f10006e;
    public static final int common_google_play_services_enable_title = 0x7f10006f;
    public static final int common_google_play_services_install_button = 0x7f100070;
    public static final int common_google_play_services_install_text = 0x7f100071;
    public static final int common_google_play_services_install_title = 0x7f100072;
    public static final int common_google_play_services_notification_channel_name = 0x7f100073;
    public static final int common_google_play_services_notification_ticker = 0x7f100074;
    public static final int common_google_play_services_unknown_issue = 0x7f100075;
    public static final int common_google_play_services_unsupported_text = 0x7f100076;
    public static final int common_google_play_services_update_button = 0x7f100077;
    public static final int common_google_play_services_update_text = 0x7f100078;
    public static final int common_google_play_services_update_title = 0x7f100079;
    public static final int common_google_play_services_updating_text = 0x7f10007a;
    public static final int common_google_play_services_wear_update_text = 0x7f10007b;
    public static final int common_open_on_phone = 0x7f10007c;
    public static final int common_signin_button_text = 0x7f10007d;
    public static final int common_signin_button_text_long = 0x7f10007e;
    public static final int complete = 0x7f10007f;
    public static final int connceting = 0x7f100080;
    public static final int contact_permission_has_not_been_enabled = 0x7f100081;
    public static final int continues = 0x7f100082;
    public static final int converting = 0x7f100083;
    public static final int copy = 0x7f100084;
    public static final int copy_failed_tips = 0x7f100085;
    public static final int couple = 0x7f100086;
    public static final int crypt15_backup_guide_title = 0x7f100087;
    public static final int crypt15_guide = 0x7f100088;
    public static final int crypt15_support_remind = 0x7f100089;
    public static final int data_string_format = 0x7f10008a;
    public static final int de_yu = 0x7f10008b;
    public static final int default_notification_channel_id = 0x7f10008c;
    public static final int default_notification_channel_name = 0x7f10008d;
    public static final int default_web_client_id = 0x7f10008e;
    public static final int define_piracychecker = 0x7f10008f;
    public static final int download_key_failed_please_wait = 0x7f100090;
    public static final int download_key_failed_use_mt = 0x7f100091;
    public static final int e_yu = 0x7f100092;
    public static final int edit = 0x7f100093;
    public static final int end_time = 0x7f100094;
    public static final int english = 0x7f100095;
    public static final int enter_email = 0x7f100096;
    public static final int enter_wrong = 0x7f100097;
    public static final int error = 0x7f100098;
    public static final int error_enter_content = 0x7f100099;
    public static final int error_enter_phone = 0x7f10009a;
    public static final int error_icon_content_description = 0x7f10009b;
    public static final int expand_button_title = 0x7f10009c;
    public static final int exposed_dropdown_menu_content_description = 0x7f10009d;
    public static final int fa_yu = 0x7f10009e;
    public static final int fab_transformation_scrim_behavior = 0x7f10009f;
    public static final int fab_transformation_sheet_behavior = 0x7f1000a0;
    public static final int facebook_app_id = 0x7f1000a1;
    public static final int facebook_client_token = 0x7f1000a2;
    public static final int failed_install = 0x7f1000a3;
    public static final int failed_send = 0x7f1000a4;
    public static final int faq_enter_64bit_key = 0x7f1000a5;
    public static final int fast_wait = 0x7f1000a6;
    public static final int fb_login_protocol_scheme = 0x7f1000a7;
    public static final int fcm_fallback_notification_channel_label = 0x7f1000a8;
    public static final int follow_system = 0x7f1000a9;
    /**
     * Each weekday has two entries one apart, here fri = 0x7f1000aa and fri2 = 0x7f1000ab. The
     * days themselves are scattered by name (mon = 0x7f100100, tue = 0x7f1001c1), so no offset
     * leads from one weekday to the next.
     */
    public static final int fri = 0x7f1000aa;
    public static final int fri2 = 0x7f1000ab;
    public static final int friend = 0x7f1000ac;
    public static final int gcm_defaultSenderId = 0x7f1000ad;
    public static final int generate_key = 0x7f1000ae;
    public static final int get_key_screenshot_steps = 0x7f1000af;
    /**
     * get_key_screenshot_steps1..6 are consecutive, 0x7f1000b0..0x7f1000b5.
     * get_key_screenshot_type_steps2 follows directly at 0x7f1000b6, so steps1 + i is only valid
     * for i in 0..5. get_key_screenshot_steps without a number sits just before, at 0x7f1000af.
     */
    public static final int get_key_screenshot_steps1 = 0x7f1000b0;
    public static final int get_key_screenshot_steps2 = 0x7f1000b1;
    public static final int get_key_screenshot_steps3 = 0x7f1000b2;
    public static final int get_key_screenshot_steps4 = 0x7f1000b3;
    public static final int get_key_screenshot_steps5 = 0x7f1000b4;
    public static final int get_key_screenshot_steps6 = 0x7f1000b5;
    public static final int get_key_screenshot_type_steps2 = 0x7f1000b6;
    public static final int get_phone_code = 0x7f1000b7;
    public static final int get_phone_token = 0x7f1000b8;
    public static final int google_api_key = 0x7f1000b9;
    public static final int google_app_id = 0x7f1000ba;
    public static final int google_crash_reporting_api_key = 0x7f1000bb;
    public static final int google_storage_bucket = 0x7f1000bc;
    public static final int got_it = 0x7f1000bd;
    public static final int guide = 0x7f1000be;
    public static final int halloween_sale = 0x7f1000bf;
    public static final int he_lan_yu = 0x7f1000c0;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000c1;
    public static final int how_are_we_doing = 0x7f1000c2;
    public static final int how_to_create_key_sk = 0x7f1000c3;
    public static final int i_accept = 0x7f1000c4;
    public static final int icon_content_description = 0x7f1000c5;
    public static final int incorrect_tips = 0x7f1000c6;
    public static final int instant_notification = 0x7f1000c7;
    public static final int invited_info = 0x7f1000c8;
    public static final int item_view_role_description = 0x7f1000c9;
    public static final int key_code_error_mismatch = 0x7f1000ca;
    public static final int key_code_error_tip = 0x7f1000cb;
    public static final int key_scan_fail = 0x7f1000cc;
    public static final int key_scan_success = 0x7f1000cd;
    public static final int key_sms_to = 0x7f1000ce;
    public static final int key_tip = 0x7f1000cf;
    public static final int key_type_sms = 0x7f1000d0;
    public static final int key_type_voice = 0x7f1000d1;
    public static final int la_hindi = 0x7f1000d2;
    public static final int language = 0x7f1000d3;
    public static final int language_selection = 0x7f1000d4;
    public static final int lbNetworkSSLError = 0x7f1000d5;
    public static final int let_s_start_it = 0x7f1000d6;
    public static final int library_piracychecker_author = 0x7f1000d7;
    public static final int library_piracychecker_authorWebsite = 0x7f1000d8;
    public static final int library_piracychecker_isOpenSource = 0x7f1000d9;
    public static final int library_piracychecker_libraryDescription = 0x7f1000da;
    public static final int library_piracychecker_libraryName = 0x7f1000db;
    public static final int library_piracychecker_libraryWebsite = 0x7f1000dc;
    public static final int library_piracychecker_licenseId = 0x7f1000dd;
    public static final int library_piracychecker_repositoryLink = 0x7f1000de;
    public static final int line = 0x7f1000df;
    public static final int loading = 0x7f1000e0;
    public static final int login_remind = 0x7f1000e1;
    public static final int long_press_to_edit_more = 0x7f1000e2;
    public static final int material_clock_display_divider = 0x7f1000e3;
    public static final int material_clock_toggle_content_description = 0x7f1000e4;
    public static final int material_hour_selection = 0x7f1000e5;
    public static final int material_hour_suffix = 0x7f1000e6;
    public static final int material_minute_selection = 0x7f1000e7;
    public static final int material_minute_suffix = 0x7f1000e8;
    public static final int material_motion_easing_accelerated = 0x7f1000e9;
    public static final int material_motion_easing_decelerated = 0x7f1000ea;
    public static final int material_motion_easing_emphasized = 0x7f1000eb;
    public static final int material_motion_easing_linear = 0x7f1000ec;
    public static final int material_motion_easing_standard = 0x7f1000ed;
    public static final int material_slider_range_end = 0x7f1000ee;
    public static final int material_slider_range_start = 0x7f1000ef;
    public static final int material_timepicker_am = 0x7f1000f0;
    public static final int material_timepicker_clock_mode_description = 0x7f1000f1;
    public static final int material_timepicker_hour = 0x7f1000f2;
    public static final int material_timepicker_minute = 0x7f1000f3;
    public static final int material_timepicker_pm = 0x7f1000f4;
    public static final int material_timepicker_select_time = 0x7f1000f5;
    public static final int material_timepicker_text_input_mode_description = 0x7f1000f6;
    public static final int menu_about = 0x7f1000f7;
    public static final int menu_faq = 0x7f1000f8;
    public static final int menu_feedback = 0x7f1000f9;
    public static final int messenger_send_button_text = 0x7f1000fa;
    public static final int mismatch_tips = 0x7f1000fb;
    public static final int modal_content_descriptor = 0x7f1000fc;
    public static final int modal_inner_content_descriptor = 0x7f1000fd;
    public static final int modify_fail = 0x7f1000fe;
    public static final int modify_success = 0x7f1000ff;
    public static final int mon = 0x7f100100;
    public static final int mon2 = 0x7f100101;
    public static final int monitor_any_whatsapp_user = 0x7f100102;
    public static final int monitor_others_last_seen = 0x7f100103;
    /**
     * Month IDs follow the text order of their names, not calendar order. month_1 = 0x7f100104,
     * month_10 = 0x7f100105, month_11 = 0x7f100106, month_12 = 0x7f100107, month_2 = 0x7f100108.
     * So month_1 + (n - 1) is wrong for every n from 2 on; for example, month_1 + 1 is month_10.
     * Map a month number to its ID through an explicit table.
     */
    public static final int month_1 = 0x7f100104;
    public static final int month_10 = 0x7f100105;
    public static final int month_11 = 0x7f100106;
    public static final int month_12 = 0x7f100107;
    /**
     * month_2..month_9 form the only contiguous calendar run, 0x7f100108..0x7f10010f. Within it,
     * month_2 + (n - 2) works for n in 2..9 and nowhere else.
     */
    public static final int month_2 = 0x7f100108;
    public static final int month_3 = 0x7f100109;
    public static final int month_4 = 0x7f10010a;
    public static final int month_5 = 0x7f10010b;
    public static final int month_6 = 0x7f10010c;
    public static final int month_7 = 0x7f10010d;
    public static final int month_8 = 0x7f10010e;
    public static final int month_9 = 0x7f10010f;
    public static final int mtrl_badge_numberless_content_description = 0x7f100110;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100111;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f100112;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100113;
    public static final int mtrl_picker_a11y_next_month = 0x7f100114;
    public static final int mtrl_picker_a11y_prev_month = 0x7f100115;
    public static final int mtrl_picker_announce_current_selection = 0x7f100116;
    public static final int mtrl_picker_cancel = 0x7f100117;
    public static final int mtrl_picker_confirm = 0x7f100118;
    public static final int mtrl_picker_date_header_selected = 0x7f100119;
    public static final int mtrl_picker_date_header_title = 0x7f10011a;
    public static final int mtrl_picker_date_header_unselected = 0x7f10011b;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f10011c;
    public static final int mtrl_picker_invalid_format = 0x7f10011d;
    public static final int mtrl_picker_invalid_format_example = 0x7f10011e;
    public static final int mtrl_picker_invalid_format_use = 0x7f10011f;
    public static final int mtrl_picker_invalid_range = 0x7f100120;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100121;
    public static final int mtrl_picker_out_of_range = 0x7f100122;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100123;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f100124;
    public static final int mtrl_picker_range_header_selected = 0x7f100125;
    public static final int mtrl_picker_range_header_title = 0x7f100126;
    public static final int mtrl_picker_range_header_unselected = 0x7f100127;
    public static final int mtrl_picker_save = 0x7f100128;
    public static final int mtrl_picker_text_input_date_hint = 0x7f100129;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10012a;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10012b;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f10012c;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f10012d;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f10012e;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f10012f;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f100130;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100131;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f100132;
    public static final int my_contacts = 0x7f100133;
    public static final int name = 0x7f100134;
    public static final int new_version_content = 0x7f100135;
    public static final int next = 0x7f100136;
    public static final int nice = 0x7f100137;
    public static final int no_custom_yet = 0x7f100138;
    public static final int no_google = 0x7f100139;
    public static final int no_records = 0x7f10013a;
    public static final int no_whatsapp_file = 0x7f10013b;
    public static final int not_now = 0x7f10013c;
    public static final int not_set = 0x7f10013d;
    public static final int notification_permission_request = 0x7f10013e;
    public static final int notification_permission_request_msg = 0x7f10013f;
    public static final int off = 0x7f100140;
    public static final int ok = 0x7f100141;
    public static final int online_30_days = 0x7f100142;
    public static final int online_3_day_free_trial = 0x7f100143;
    public static final int online_3_days_label = 0x7f100144;
    public static final int online_7_days = 0x7f100145;
    public static final int online_add_contact_txt = 0x7f100146;
    public static final int online_add_tag = 0x7f100147;
    public static final int online_add_tag_txt = 0x7f100148;
    public static final int online_bill_50_off = 0x7f100149;
    public static final int online_delete = 0x7f10014a;
    public static final int online_edit_tag_txt = 0x7f10014b;
    public static final int online_get_start = 0x7f10014c;
    public static final int online_load_more = 0x7f10014d;
    public static final int online_notification_permission_authorize = 0x7f10014e;
    public static final int online_notification_setting = 0x7f10014f;
    public static final int online_one_week_price = 0x7f100150;
    public static final int online_please_select_an_end_time = 0x7f100151;
    public static final int online_rename = 0x7f100152;
    public static final int online_renew_remind = 0x7f100153;
    public static final int online_reset_contact = 0x7f100154;
    public static final int online_save = 0x7f100155;
    public static final int online_setting = 0x7f100156;
    public static final int online_skip = 0x7f100157;
    public static final int online_tutorial = 0x7f100158;
    /**
     * online_use_guide_1..4 are consecutive, 0x7f100159..0x7f10015c. One past the end, 0x7f10015d,
     * is only_price_monthly_1_person, so a guide index of 5 shows unrelated text.
     */
    public static final int online_use_guide_1 = 0x7f100159;
    public static final int online_use_guide_2 = 0x7f10015a;
    public static final int online_use_guide_3 = 0x7f10015b;
    public static final int online_use_guide_4 = 0x7f10015c;
    public static final int only_price_monthly_1_person = 0x7f10015d;
    public static final int open_uri_faq_detail = 0x7f10015e;
    public static final int open_uri_faq_title = 0x7f10015f;
    public static final int other = 0x7f100160;
    public static final int other_suggestions_you_want_to_give = 0x7f100161;
    public static final int parse_back_tips = 0x7f100162;
    public static final int parse_backup = 0x7f100163;
    public static final int parse_backup_failed_by_64bit = 0x7f100164;
    public static final int parse_key_enter_error = 0x7f100165;
    public static final int parse_key_fail_content = 0x7f100166;
    public static final int parse_key_fail_content_from_enter = 0x7f100167;
    public static final int parse_key_fail_content_more_time = 0x7f100168;
    public static final int parse_key_failed = 0x7f100169;
    public static final int parse_key_image_error = 0x7f10016a;
    public static final int parse_key_image_not_match_backup_error = 0x7f10016b;
    public static final int parsing_failed = 0x7f10016c;
    public static final int password_toggle_content_description = 0x7f10016d;
    public static final int path_password_eye = 0x7f10016e;
    public static final int path_password_eye_mask_strike_through = 0x7f10016f;
    public static final int path_password_eye_mask_visible = 0x7f100170;
    public static final int path_password_strike_through = 0x7f100171;
    public static final int pay_load_fail = 0x7f100172;
    public static final int phone_dialog = 0x7f100173;
    public static final int phone_dialog2 = 0x7f100174;
    public static final int phone_empty_tips = 0x7f100175;
    public static final int phone_faq_detail = 0x7f100176;
    public static final int phone_faq_title = 0x7f100177;
    public static final int phone_format_incorrect = 0x7f100178;
    public static final int phone_num = 0x7f100179;
    public static final int phone_number = 0x7f10017a;
    public static final int phone_number_and_region_no_match = 0x7f10017b;
    public static final int phone_number_digits = 0x7f10017c;
    public static final int phone_tip1 = 0x7f10017d;
    public static final int phone_tip_enter = 0x7f10017e;
    public static final int pin_tips = 0x7f10017f;
    public static final int please_choose_end_time = 0x7f100180;
    public static final int please_choose_start_time = 0x7f100181;
    public static final int please_choose_week_day = 0x7f100182;
    public static final int please_enter_64_bit_key = 0x7f100183;
    public static final int please_enter_content = 0x7f100184;
    public static final int please_give_we_some_advice = 0x7f100185;
    public static final int preference_copied = 0x7f100186;
    public static final int privacy_agreement = 0x7f100187;
    public static final int product_bug = 0x7f100188;
    public static final int project_id = 0x7f100189;
    public static final int pu_tao_ya_yu = 0x7f10018a;
    public static final int quit = 0x7f10018b;
    public static final int re_enter = 0x7f10018c;
    public static final int recent_sms = 0x7f10018d;
    public static final int region_invalid = 0x7f10018e;
    public static final int restore_tips = 0x7f10018f;
    public static final int reupload = 0x7f100190;
    public static final int sat = 0x7f100191;
    public static final int sat2 = 0x7f100192;
    public static final int search = 0x7f100193;
    public static final int search_menu_title = 0x7f100194;
    public static final int send_key_faq_detail = 0x7f100195;
    public static final int send_key_faq_title = 0x7f100196;
    public static final int sleep_time = 0x7f100197;
    public static final int srl_component_falsify = 0x7f100198;
    public static final int srl_content_empty = 0x7f100199;
    public static final int srl_footer_failed = 0x7f10019a;
    public static final int srl_footer_finish = 0x7f10019b;
    public static final int srl_footer_loading = 0x7f10019c;
    public static final int srl_footer_nothing = 0x7f10019d;
    public static final int srl_footer_pulling = 0x7f10019e;
    public static final int srl_footer_refreshing = 0x7f10019f;
    public static final int srl_footer_release = 0x7f1001a0;
    public static final int srl_header_failed = 0x7f1001a1;
    public static final int srl_header_finish = 0x7f1001a2;
    public static final int srl_header_loading = 0x7f1001a3;
    public static final int srl_header_pulling = 0x7f1001a4;
    public static final int srl_header_refreshing = 0x7f1001a5;
    public static final int srl_header_release = 0x7f1001a6;
    public static final int srl_header_secondary = 0x7f1001a7;
    public static final int srl_header_update = 0x7f1001a8;
    public static final int start = 0x7f1001a9;
    public static final int start_parsing = 0x7f1001aa;
    public static final int start_time = 0x7f1001ab;
    public static final int start_tracking = 0x7f1001ac;
    public static final int status_bar_notification_info_overflow = 0x7f1001ad;
    public static final int submit = 0x7f1001ae;
    public static final int submit_success = 0x7f1001af;
    public static final int subsciption_user_cancel_remind = 0x7f1001b0;
    public static final int subsciption_user_cancel_remind_title = 0x7f1001b1;
    public static final int suggest_feedback_expensive = 0x7f1001b2;
    public static final int suggest_feedback_too_ugly = 0x7f1001b3;
    public static final int suggest_function_no_have = 0x7f1001b4;
    public static final int summary_collapsed_preference_list = 0x7f1001b5;
    public static final int sun = 0x7f1001b6;
    public static final int sun2 = 0x7f1001b7;
    public static final int tag_name = 0x7f1001b8;
    public static final int tags = 0x7f1001b9;
    public static final int take_screenshot = 0x7f1001ba;
    public static final int take_screenshot_finish = 0x7f1001bb;
    public static final int thu = 0x7f1001bc;
    public static final int thu2 = 0x7f1001bd;
    public static final int title_parse_key = 0x7f1001be;
    public static final int total_duration = 0x7f1001bf;
    public static final int try_again = 0x7f1001c0;
    public static final int tue = 0x7f1001c1;
    public static final int tue2 = 0x7f1001c2;
    public static final int turn_on_contact_permissions = 0x7f1001c3;
    public static final int two_step_tips = 0x7f1001c4;
    public static final int unauthorized_app_blocked = 0x7f1001c5;
    public static final int unauthorized_app_found = 0x7f1001c6;
    public static final int upgrade = 0x7f1001c7;
    public static final int upgrade_tips = 0x7f1001c8;
    public static final int upload_key_sk = 0x7f1001c9;
    public static final int user_agreement_line = 0x7f1001ca;
    public static final int v7_preference_off = 0x7f1001cb;
    public static final int v7_preference_on = 0x7f1001cc;
    public static final int version = 0x7f1001cd;
    public static final int view_video_tutorial = 0x7f1001ce;
    public static final int wa_login_failed = 0x7f1001cf;
    public static final int wahts_online_need_renew = 0x7f1001d0;
    public static final int wed = 0x7f1001d1;
    public static final int wed2 = 0x7f1001d2;
    public static final int what_do_you_think_our_app_needs_to_improve = 0x7f1001d3;
    public static final int what_do_you_want_to_monitor = 0x7f1001d4;
    public static final int whats_online_monthly = 0x7f1001d5;
    public static final int whats_online_person_count = 0x7f1001d6;
    public static final int whats_online_person_count_ten = 0x7f1001d7;
    public static final int whats_online_weekly = 0x7f1001d8;
    public static final int whats_payment_loading = 0x7f1001d9;
    public static final int whatsapp_add_contact_error_out_limit = 0x7f1001da;
    public static final int whatsapp_add_contact_error_repeat = 0x7f1001db;
    public static final int whatsapp_add_contact_success = 0x7f1001dc;
    public static final int whatsapp_online = 0x7f1001dd;
    public static final int whatsapp_status_invalid = 0x7f1001de;
    public static final int whatsapp_status_last_time = 0x7f1001df;
    public static final int whatsapp_status_offline = 0x7f1001e0;
    public static final int whatsapp_status_online = 0x7f1001e1;
    public static final int whatsapp_today = 0x7f1001e2;
    public static final int whatsapp_yesterday = 0x7f1001e3;
    public static final int wuts_bill_now = 0x7f1001e4;
    public static final int wuts_buy = 0x7f1001e5;
    public static final int wuts_contact_list_null = 0x7f1001e6;
    public static final int wuts_feedback_content_null = 0x7f1001e7;
    public static final int wuts_feedback_email = 0x7f1001e8;
    public static final int wuts_feedback_email_null = 0x7f1001e9;
    public static final int wuts_feedback_hint_detail = 0x7f1001ea;
    public static final int wuts_feedback_title2 = 0x7f1001eb;
    public static final int wuts_feedback_type = 0x7f1001ec;
    /**
     * wuts_feedback_type (0x7f1001ec) is directly followed by type1..type3
     * (0x7f1001ed..0x7f1001ef). So wuts_feedback_type + n reaches typeN for n in 1..3, and n = 4
     * lands on wutsapper_app_name.
     */
    public static final int wuts_feedback_type1 = 0x7f1001ed;
    public static final int wuts_feedback_type2 = 0x7f1001ee;
    public static final int wuts_feedback_type3 = 0x7f1001ef;
    public static final int wutsapper_app_name = 0x7f1001f0;
    public static final int wutsapper_bill_error_dialog = 0x7f1001f1;
    public static final int wutsapper_feedback_dialog_tips = 0x7f1001f2;
    public static final int wutsapper_feedback_hint_email = 0x7f1001f3;
    public static final int wutsapper_feedback_log = 0x7f1001f4;
    public static final int wutsapper_net_err = 0x7f1001f5;
    public static final int wutsapper_online_status_tips = 0x7f1001f6;
    public static final int wutsapper_online_status_user_empty = 0x7f1001f7;
    public static final int wutsapper_save_status_tips = 0x7f1001f8;
    public static final int wutsapper_uri_permission_all_had_authorize = 0x7f1001f9;
    public static final int wutsapper_uri_permission_authorize = 0x7f1001fa;
    public static final int wutsapper_uri_permission_des = 0x7f1001fb;
    public static final int wutsapper_uri_permission_des_dialog = 0x7f1001fc;
    public static final int wutsapper_uri_permission_des_dialog2 = 0x7f1001fd;
    public static final int wutsapper_uri_permission_no_authorize = 0x7f1001fe;
    public static final int wutsapper_uri_permission_not_whatsapp = 0x7f1001ff;
    public static final int wutsapper_uri_permission_step1 = 0x7f100200;
    public static final int wutsapper_uri_permission_step2 = 0x7f100201;
    public static final int wutsapper_uri_permission_title = 0x7f100202;
    public static final int wutsapper_whats_del_tips = 0x7f100203;
    public static final int wutsapper_whats_web_tips = 0x7f100204;
    public static final int xi_ban_ya_yu = 0x7f100205;
    public static final int yes = 0x7f100206;
    public static final int yi_da_li_yu = 0x7f100207;
    public static final int you_are_invited = 0x7f100208;
    /**
     * Private constructor: the class only carries constants and is final, so it is never
     * instantiated or subclassed.
     */
    private R$string()
    {
    }
}
