package cn.cydalin.whatsonline;

/**
 * Every field holds the int id of one string resource, packed as 0xPPTTEEEE: package byte, type
 * byte, then a 16-bit entry index. For example, 2131755008 is 0x7F100000, which is package 0x7f,
 * type 0x10 and entry 0. All ids in this class share the 0x7F10 prefix, so only the low 16 bits
 * differ between strings.
 */
public final class R$string {
    /**
     * This is entry 0 of the string type. The fields are in name order, and their ids rise in that
     * same order, so the entry index follows the alphabetical position of the name.
     */
    public static final int a_la_bo_yu = 2131755008;
    /**
     * Each field is a static final int with a constant initializer, so it is a compile-time
     * constant. Classes that read it get the number copied in when they are compiled. Changing a
     * value here without recompiling those classes leaves them pointing at the old id.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    public static final int account_been_blocked = 2131755036;
    public static final int activities = 2131755037;
    public static final int ad_free_real_time_tracking = 2131755038;
    public static final int add = 2131755039;
    public static final int add_contacts = 2131755040;
    public static final int add_new = 2131755041;
    public static final int already_login = 2131755042;
    public static final int and = 2131755043;
    /**
     * The ids are not contiguous. The one before this is 2131755043 and this one is 2131755045, so
     * no field here holds 2131755044. Never derive one id by adding an offset to another. Always
     * read the named field.
     */
    public static final int anonymous = 2131755045;
    public static final int another_way = 2131755046;
    /**
     * Each value must match the resource table packaged with the app. If it does not, a lookup
     * such as Resources.getString with the id either throws Resources.NotFoundException or returns
     * whatever string sits at that entry.
     */
    public static final int app_name = 2131755047;
    public static final int app_unlicensed = 2131755048;
    public static final int app_unlicensed_close = 2131755049;
    public static final int app_unlicensed_description = 2131755050;
    public static final int appbar_scrolling_view_behavior = 2131755051;
    public static final int area_code = 2131755052;
    public static final int backup_completed = 2131755053;
    public static final int backup_guide_step1 = 2131755054;
    public static final int backup_guide_step2 = 2131755055;
    public static final int backup_guide_step3 = 2131755056;
    public static final int backup_guide_step4 = 2131755057;
    public static final int backup_guide_step5 = 2131755058;
    public static final int backup_guide_step5_for_crypt15 = 2131755059;
    public static final int backup_guide_title = 2131755060;
    public static final int backup_read_fail = 2131755061;
    public static final int backup_str = 2131755062;
    public static final int bahasa_indonesia = 2131755063;
    public static final int billing_black_five_save_up_to_50 = 2131755064;
    public static final int billing_black_five_save_up_to_80 = 2131755065;
    public static final int billing_sku_choose_empty = 2131755066;
    public static final int blank = 2131755067;
    public static final int bottom_sheet_behavior = 2131755068;
    public static final int bottomsheet_action_expand_halfway = 2131755069;
    public static final int brvah_load_complete = 2131755070;
    public static final int brvah_load_end = 2131755071;
    public static final int brvah_load_failed = 2131755072;
    public static final int brvah_loading = 2131755073;
    public static final int btn_continue = 2131755074;
    public static final int btn_enable = 2131755075;
    public static final int call_me = 2131755076;
    public static final int cancel = 2131755077;
    public static final int card_content_descriptor = 2131755078;
    public static final int character_counter_content_description = 2131755079;
    public static final int character_counter_overflowed_content_description = 2131755080;
    /**
     * This id is read the same way as every other. Any placeholders live in the resource text,
     * which this int does not describe.
     */
    public static final int character_counter_pattern = 2131755081;
    public static final int charts_and_statistics = 2131755082;
    public static final int check_permission = 2131755083;
    public static final int child = 2131755084;
    public static final int chip_text = 2131755085;
    public static final int choose_a_country = 2131755086;
    public static final int choose_country_region = 2131755087;
    public static final int choose_dates = 2131755088;
    public static final int choose_one_date = 2131755089;
    public static final int clear_text_end_icon_content_description = 2131755090;
    public static final int close_all_offline = 2131755091;
    public static final int close_all_online = 2131755092;
    /**
     * Another gap is here: close_all_online is 2131755092 and this is 2131755094, so 2131755093
     * has no field. The same holds at several other places in the list.
     */
    public static final int com_facebook_device_auth_instructions = 2131755094;
    public static final int com_facebook_image_download_unknown_error = 2131755095;
    public static final int com_facebook_internet_permission_error_message = 2131755096;
    public static final int com_facebook_internet_permission_error_title = 2131755097;
    public static final int com_facebook_like_button_liked = 2131755098;
    public static final int com_facebook_like_button_not_liked = 2131755099;
    public static final int com_facebook_loading = 2131755100;
    public static final int com_facebook_loginview_cancel_action = 2131755101;
    public static final int com_facebook_loginview_log_in_button = 2131755102;
    public static final int com_facebook_loginview_log_in_button_continue = 2131755103;
    public static final int com_facebook_loginview_log_in_button_long = 2131755104;
    public static final int com_facebook_loginview_log_out_action = 2131755105;
    public static final int com_facebook_loginview_log_out_button = 2131755106;
    public static final int com_facebook_loginview_logged_in_as = 2131755107;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131755108;
    public static final int com_facebook_send_button_text = 2131755109;
    public static final int com_facebook_share_button_text = 2131755110;
    public static final int com_facebook_smart_device_instructions = 2131755111;
    public static final int com_facebook_smart_device_instructions_or = 2131755112;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131755113;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131755114;
    public static final int com_facebook_smart_login_confirmation_title = 2131755115;
    public static final int com_facebook_tooltip_default = 2131755116;
    public static final int common_google_play_services_enable_button = 2131755117;
    public static final int common_google_play_services_enable_text = 2131755118;
    public static final int common_google_play_services_enable_title = 2131755119;
    public static final int common_google_play_services_install_button = 2131755120;
    public static final int common_google_play_services_install_text = 2131755121;
    public static final int common_google_play_services_install_title = 2131755122;
    public static final int common_google_play_services_notification_channel_name = 2131755123;
    public static final int common_google_play_services_notification_ticker = 2131755124;
    public static final int common_google_play_services_unknown_issue = 2131755125;
    public static final int common_google_play_services_unsupported_text = 2131755126;
    public static final int common_google_play_services_update_button = 2131755127;
    public static final int common_google_play_services_update_text = 2131755128;
    public static final int common_google_play_services_update_title = 2131755129;
    public static final int common_google_play_services_updating_text = 2131755130;
    public static final int common_google_play_services_wear_update_text = 2131755131;
    public static final int common_open_on_phone = 2131755132;
    public static final int common_signin_button_text = 2131755133;
    public static final int common_signin_button_text_long = 2131755134;
    public static final int complete = 2131755135;
    public static final int connceting = 2131755136;
    public static final int contact_permission_has_not_been_enabled = 2131755137;
    public static final int continues = 2131755138;
    public static final int converting = 2131755139;
    public static final int copy = 2131755140;
    public static final int copy_failed_tips = 2131755141;
    public static final int couple = 2131755142;
    public static final int crypt15_backup_guide_title = 2131755143;
    public static final int crypt15_guide = 2131755144;
    public static final int crypt15_support_remind = 2131755145;
    /**
     * This name suggests a format string. Whether it takes arguments, and how many, is set by the
     * resource text, not by this field. Callers passing format arguments must match that text.
     */
    public static final int data_string_format = 2131755146;
    public static final int de_yu = 2131755147;
    /**
     * The id jumps from 2131755147 to 2131755151 here, so three entry indices between them have no
     * field.
     */
    public static final int define_piracychecker = 2131755151;
    public static final int download_key_failed_please_wait = 2131755152;
    public static final int download_key_failed_use_mt = 2131755153;
    public static final int e_yu = 2131755154;
    public static final int edit = 2131755155;
    public static final int end_time = 2131755156;
    public static final int english = 2131755157;
    public static final int enter_email = 2131755158;
    public static final int enter_wrong = 2131755159;
    public static final int error = 2131755160;
    public static final int error_enter_content = 2131755161;
    public static final int error_enter_phone = 2131755162;
    public static final int error_icon_content_description = 2131755163;
    public static final int expand_button_title = 2131755164;
    public static final int exposed_dropdown_menu_content_description = 2131755165;
    public static final int fa_yu = 2131755166;
    public static final int fab_transformation_scrim_behavior = 2131755167;
    public static final int fab_transformation_sheet_behavior = 2131755168;
    /**
     * The id jumps from 2131755168 to 2131755171, and the same thing happens again before
     * 2131755176 and 2131755182.
     */
    public static final int failed_install = 2131755171;
    public static final int failed_send = 2131755172;
    public static final int faq_enter_64bit_key = 2131755173;
    public static final int fast_wait = 2131755174;
    public static final int fcm_fallback_notification_channel_label = 2131755176;
    public static final int follow_system = 2131755177;
    /**
     * Names such as fri and fri2 are separate entries with separate ids, 2131755178 and
     * 2131755179. Swapping one for the other changes which text is shown.
     */
    public static final int fri = 2131755178;
    public static final int fri2 = 2131755179;
    public static final int friend = 2131755180;
    public static final int generate_key = 2131755182;
    public static final int get_key_screenshot_steps = 2131755183;
    public static final int get_key_screenshot_steps1 = 2131755184;
    public static final int get_key_screenshot_steps2 = 2131755185;
    public static final int get_key_screenshot_steps3 = 2131755186;
    public static final int get_key_screenshot_steps4 = 2131755187;
    public static final int get_key_screenshot_steps5 = 2131755188;
    public static final int get_key_screenshot_steps6 = 2131755189;
    public static final int get_key_screenshot_type_steps2 = 2131755190;
    public static final int get_phone_code = 2131755191;
    public static final int get_phone_token = 2131755192;
    /**
     * The id jumps from 2131755192 to 2131755197, so four entry indices sit unused between
     * get_phone_token and this field.
     */
    public static final int got_it = 2131755197;
    public static final int guide = 2131755198;
    public static final int halloween_sale = 2131755199;
    public static final int he_lan_yu = 2131755200;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755201;
    public static final int how_are_we_doing = 2131755202;
    public static final int how_to_create_key_sk = 2131755203;
    public static final int i_accept = 2131755204;
    public static final int icon_content_description = 2131755205;
    public static final int incorrect_tips = 2131755206;
    public static final int instant_notification = 2131755207;
    public static final int invited_info = 2131755208;
    public static final int item_view_role_description = 2131755209;
    public static final int key_code_error_mismatch = 2131755210;
    public static final int key_code_error_tip = 2131755211;
    public static final int key_scan_fail = 2131755212;
    public static final int key_scan_success = 2131755213;
    public static final int key_sms_to = 2131755214;
    public static final int key_tip = 2131755215;
    public static final int key_type_sms = 2131755216;
    public static final int key_type_voice = 2131755217;
    public static final int la_hindi = 2131755218;
    public static final int language = 2131755219;
    public static final int language_selection = 2131755220;
    public static final int lbNetworkSSLError = 2131755221;
    public static final int let_s_start_it = 2131755222;
    public static final int library_piracychecker_author = 2131755223;
    public static final int library_piracychecker_authorWebsite = 2131755224;
    public static final int library_piracychecker_isOpenSource = 2131755225;
    public static final int library_piracychecker_libraryDescription = 2131755226;
    public static final int library_piracychecker_libraryName = 2131755227;
    public static final int library_piracychecker_libraryWebsite = 2131755228;
    public static final int library_piracychecker_licenseId = 2131755229;
    public static final int library_piracychecker_repositoryLink = 2131755230;
    public static final int line = 2131755231;
    public static final int loading = 2131755232;
    public static final int login_remind = 2131755233;
    public static final int long_press_to_edit_more = 2131755234;
    public static final int material_clock_display_divider = 2131755235;
    public static final int material_clock_toggle_content_description = 2131755236;
    public static final int material_hour_selection = 2131755237;
    public static final int material_hour_suffix = 2131755238;
    public static final int material_minute_selection = 2131755239;
    public static final int material_minute_suffix = 2131755240;
    public static final int material_motion_easing_accelerated = 2131755241;
    public static final int material_motion_easing_decelerated = 2131755242;
    public static final int material_motion_easing_emphasized = 2131755243;
    public static final int material_motion_easing_linear = 2131755244;
    public static final int material_motion_easing_standard = 2131755245;
    public static final int material_slider_range_end = 2131755246;
    public static final int material_slider_range_start = 2131755247;
    public static final int material_timepicker_am = 2131755248;
    public static final int material_timepicker_clock_mode_description = 2131755249;
    public static final int material_timepicker_hour = 2131755250;
    public static final int material_timepicker_minute = 2131755251;
    public static final int material_timepicker_pm = 2131755252;
    public static final int material_timepicker_select_time = 2131755253;
    public static final int material_timepicker_text_input_mode_description = 2131755254;
    public static final int menu_about = 2131755255;
    public static final int menu_faq = 2131755256;
    public static final int menu_feedback = 2131755257;
    public static final int messenger_send_button_text = 2131755258;
    public static final int mismatch_tips = 2131755259;
    public static final int modal_content_descriptor = 2131755260;
    public static final int modal_inner_content_descriptor = 2131755261;
    public static final int modify_fail = 2131755262;
    public static final int modify_success = 2131755263;
    public static final int mon = 2131755264;
    public static final int mon2 = 2131755265;
    public static final int monitor_any_whatsapp_user = 2131755266;
    public static final int monitor_others_last_seen = 2131755267;
    /**
     * The month fields are sorted by name, not by month number. month_10 (2131755269) comes before
     * month_2 (2131755272). Do not index them as a sequence by adding the month number to month_1.
     */
    public static final int month_1 = 2131755268;
    public static final int month_10 = 2131755269;
    public static final int month_11 = 2131755270;
    public static final int month_12 = 2131755271;
    public static final int month_2 = 2131755272;
    public static final int month_3 = 2131755273;
    public static final int month_4 = 2131755274;
    public static final int month_5 = 2131755275;
    public static final int month_6 = 2131755276;
    public static final int month_7 = 2131755277;
    public static final int month_8 = 2131755278;
    public static final int month_9 = 2131755279;
    public static final int mtrl_badge_numberless_content_description = 2131755280;
    public static final int mtrl_chip_close_icon_content_description = 2131755281;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755282;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755283;
    public static final int mtrl_picker_a11y_next_month = 2131755284;
    public static final int mtrl_picker_a11y_prev_month = 2131755285;
    public static final int mtrl_picker_announce_current_selection = 2131755286;
    public static final int mtrl_picker_cancel = 2131755287;
    public static final int mtrl_picker_confirm = 2131755288;
    public static final int mtrl_picker_date_header_selected = 2131755289;
    public static final int mtrl_picker_date_header_title = 2131755290;
    public static final int mtrl_picker_date_header_unselected = 2131755291;
    public static final int mtrl_picker_day_of_week_column_header = 2131755292;
    public static final int mtrl_picker_invalid_format = 2131755293;
    public static final int mtrl_picker_invalid_format_example = 2131755294;
    public static final int mtrl_picker_invalid_format_use = 2131755295;
    public static final int mtrl_picker_invalid_range = 2131755296;
    public static final int mtrl_picker_navigate_to_year_description = 2131755297;
    public static final int mtrl_picker_out_of_range = 2131755298;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755299;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755300;
    public static final int mtrl_picker_range_header_selected = 2131755301;
    public static final int mtrl_picker_range_header_title = 2131755302;
    public static final int mtrl_picker_range_header_unselected = 2131755303;
    public static final int mtrl_picker_save = 2131755304;
    public static final int mtrl_picker_text_input_date_hint = 2131755305;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755306;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755307;
    public static final int mtrl_picker_text_input_day_abbr = 2131755308;
    public static final int mtrl_picker_text_input_month_abbr = 2131755309;
    public static final int mtrl_picker_text_input_year_abbr = 2131755310;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755311;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755312;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755313;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755314;
    public static final int my_contacts = 2131755315;
    public static final int name = 2131755316;
    public static final int new_version_content = 2131755317;
    public static final int next = 2131755318;
    public static final int nice = 2131755319;
    public static final int no_custom_yet = 2131755320;
    public static final int no_google = 2131755321;
    public static final int no_records = 2131755322;
    public static final int no_whatsapp_file = 2131755323;
    public static final int not_now = 2131755324;
    public static final int not_set = 2131755325;
    public static final int notification_permission_request = 2131755326;
    public static final int notification_permission_request_msg = 2131755327;
    public static final int off = 2131755328;
    public static final int ok = 2131755329;
    public static final int online_30_days = 2131755330;
    public static final int online_3_day_free_trial = 2131755331;
    public static final int online_3_days_label = 2131755332;
    public static final int online_7_days = 2131755333;
    public static final int online_add_contact_txt = 2131755334;
    public static final int online_add_tag = 2131755335;
    public static final int online_add_tag_txt = 2131755336;
    public static final int online_bill_50_off = 2131755337;
    public static final int online_delete = 2131755338;
    public static final int online_edit_tag_txt = 2131755339;
    public static final int online_get_start = 2131755340;
    public static final int online_load_more = 2131755341;
    public static final int online_notification_permission_authorize = 2131755342;
    public static final int online_notification_setting = 2131755343;
    public static final int online_one_week_price = 2131755344;
    public static final int online_please_select_an_end_time = 2131755345;
    public static final int online_rename = 2131755346;
    public static final int online_renew_remind = 2131755347;
    public static final int online_reset_contact = 2131755348;
    public static final int online_save = 2131755349;
    public static final int online_setting = 2131755350;
    public static final int online_skip = 2131755351;
    public static final int online_tutorial = 2131755352;
    public static final int online_use_guide_1 = 2131755353;
    public static final int online_use_guide_2 = 2131755354;
    public static final int online_use_guide_3 = 2131755355;
    public static final int online_use_guide_4 = 2131755356;
    public static final int only_price_monthly_1_person = 2131755357;
    public static final int open_uri_faq_detail = 2131755358;
    public static final int open_uri_faq_title = 2131755359;
    public static final int other = 2131755360;
    public static final int other_suggestions_you_want_to_give = 2131755361;
    public static final int parse_back_tips = 2131755362;
    public static final int parse_backup = 2131755363;
    public static final int parse_backup_failed_by_64bit = 2131755364;
    public static final int parse_key_enter_error = 2131755365;
    public static final int parse_key_fail_content = 2131755366;
    public static final int parse_key_fail_content_from_enter = 2131755367;
    public static final int parse_key_fail_content_more_time = 2131755368;
    public static final int parse_key_failed = 2131755369;
    public static final int parse_key_image_error = 2131755370;
    public static final int parse_key_image_not_match_backup_error = 2131755371;
    public static final int parsing_failed = 2131755372;
    public static final int password_toggle_content_description = 2131755373;
    public static final int path_password_eye = 2131755374;
    public static final int path_password_eye_mask_strike_through = 2131755375;
    public static final int path_password_eye_mask_visible = 2131755376;
    public static final int path_password_strike_through = 2131755377;
    public static final int pay_load_fail = 2131755378;
    public static final int phone_dialog = 2131755379;
    public static final int phone_dialog2 = 2131755380;
    public static final int phone_empty_tips = 2131755381;
    public static final int phone_faq_detail = 2131755382;
    public static final int phone_faq_title = 2131755383;
    public static final int phone_format_incorrect = 2131755384;
    public static final int phone_num = 2131755385;
    public static final int phone_number = 2131755386;
    public static final int phone_number_and_region_no_match = 2131755387;
    public static final int phone_number_digits = 2131755388;
    public static final int phone_tip1 = 2131755389;
    public static final int phone_tip_enter = 2131755390;
    public static final int pin_tips = 2131755391;
    public static final int please_choose_end_time = 2131755392;
    public static final int please_choose_start_time = 2131755393;
    public static final int please_choose_week_day = 2131755394;
    public static final int please_enter_64_bit_key = 2131755395;
    public static final int please_enter_content = 2131755396;
    public static final int please_give_we_some_advice = 2131755397;
    public static final int preference_copied = 2131755398;
    public static final int privacy_agreement = 2131755399;
    public static final int product_bug = 2131755400;
    /**
     * The id jumps from 2131755400 to 2131755402, so one entry index has no field before this one.
     */
    public static final int pu_tao_ya_yu = 2131755402;
    public static final int quit = 2131755403;
    public static final int re_enter = 2131755404;
    public static final int recent_sms = 2131755405;
    public static final int region_invalid = 2131755406;
    public static final int restore_tips = 2131755407;
    public static final int reupload = 2131755408;
    public static final int sat = 2131755409;
    public static final int sat2 = 2131755410;
    public static final int search = 2131755411;
    public static final int search_menu_title = 2131755412;
    public static final int send_key_faq_detail = 2131755413;
    public static final int send_key_faq_title = 2131755414;
    public static final int sleep_time = 2131755415;
    public static final int srl_component_falsify = 2131755416;
    public static final int srl_content_empty = 2131755417;
    public static final int srl_footer_failed = 2131755418;
    public static final int srl_footer_finish = 2131755419;
    public static final int srl_footer_loading = 2131755420;
    public static final int srl_footer_nothing = 2131755421;
    public static final int srl_footer_pulling = 2131755422;
    public static final int srl_footer_refreshing = 2131755423;
    public static final int srl_footer_release = 2131755424;
    public static final int srl_header_failed = 2131755425;
    public static final int srl_header_finish = 2131755426;
    public static final int srl_header_loading = 2131755427;
    public static final int srl_header_pulling = 2131755428;
    public static final int srl_header_refreshing = 2131755429;
    public static final int srl_header_release = 2131755430;
    public static final int srl_header_secondary = 2131755431;
    public static final int srl_header_update = 2131755432;
    public static final int start = 2131755433;
    public static final int start_parsing = 2131755434;
    public static final int start_time = 2131755435;
    public static final int start_tracking = 2131755436;
    public static final int status_bar_notification_info_overflow = 2131755437;
    public static final int submit = 2131755438;
    public static final int submit_success = 2131755439;
    public static final int subsciption_user_cancel_remind = 2131755440;
    public static final int subsciption_user_cancel_remind_title = 2131755441;
    public static final int suggest_feedback_expensive = 2131755442;
    public static final int suggest_feedback_too_ugly = 2131755443;
    public static final int suggest_function_no_have = 2131755444;
    public static final int summary_collapsed_preference_list = 2131755445;
    /**
     * The weekday fields also follow name order, not calendar order. sun is 2131755446 while mon
     * is 2131755264, so their ids cannot be used as day offsets.
     */
    public static final int sun = 2131755446;
    public static final int sun2 = 2131755447;
    public static final int tag_name = 2131755448;
    public static final int tags = 2131755449;
    public static final int take_screenshot = 2131755450;
    public static final int take_screenshot_finish = 2131755451;
    public static final int thu = 2131755452;
    public static final int thu2 = 2131755453;
    public static final int title_parse_key = 2131755454;
    public static final int total_duration = 2131755455;
    public static final int try_again = 2131755456;
    public static final int tue = 2131755457;
    public static final int tue2 = 2131755458;
    public static final int turn_on_contact_permissions = 2131755459;
    public static final int two_step_tips = 2131755460;
    public static final int unauthorized_app_blocked = 2131755461;
    public static final int unauthorized_app_found = 2131755462;
    public static final int upgrade = 2131755463;
    /**
     * Ids only identify resources; they carry no meaning about content. upgrade (2131755463) and
     * upgrade_tips (2131755464) are adjacent only because their names sort next to each other.
     */
    public static final int upgrade_tips = 2131755464;
    public static final int upload_key_sk = 2131755465;
    public static final int user_agreement_line = 2131755466;
    public static final int v7_preference_off = 2131755467;
    public static final int v7_preference_on = 2131755468;
    public static final int version = 2131755469;
    public static final int view_video_tutorial = 2131755470;
    public static final int wa_login_failed = 2131755471;
    public static final int wahts_online_need_renew = 2131755472;
    public static final int wed = 2131755473;
    public static final int wed2 = 2131755474;
    public static final int what_do_you_think_our_app_needs_to_improve = 2131755475;
    public static final int what_do_you_want_to_monitor = 2131755476;
    public static final int whats_online_monthly = 2131755477;
    public static final int whats_online_person_count = 2131755478;
    public static final int whats_online_person_count_ten = 2131755479;
    public static final int whats_online_weekly = 2131755480;
    public static final int whats_payment_loading = 2131755481;
    public static final int whatsapp_add_contact_error_out_limit = 2131755482;
    public static final int whatsapp_add_contact_error_repeat = 2131755483;
    public static final int whatsapp_add_contact_success = 2131755484;
    public static final int whatsapp_online = 2131755485;
    public static final int whatsapp_status_invalid = 2131755486;
    public static final int whatsapp_status_last_time = 2131755487;
    public static final int whatsapp_status_offline = 2131755488;
    public static final int whatsapp_status_online = 2131755489;
    public static final int whatsapp_today = 2131755490;
    public static final int whatsapp_yesterday = 2131755491;
    public static final int wuts_bill_now = 2131755492;
    public static final int wuts_buy = 2131755493;
    public static final int wuts_contact_list_null = 2131755494;
    public static final int wuts_feedback_content_null = 2131755495;
    public static final int wuts_feedback_email = 2131755496;
    public static final int wuts_feedback_email_null = 2131755497;
    public static final int wuts_feedback_hint_detail = 2131755498;
    public static final int wuts_feedback_title2 = 2131755499;
    public static final int wuts_feedback_type = 2131755500;
    public static final int wuts_feedback_type1 = 2131755501;
    public static final int wuts_feedback_type2 = 2131755502;
    public static final int wuts_feedback_type3 = 2131755503;
    public static final int wutsapper_app_name = 2131755504;
    public static final int wutsapper_bill_error_dialog = 2131755505;
    public static final int wutsapper_feedback_dialog_tips = 2131755506;
    public static final int wutsapper_feedback_hint_email = 2131755507;
    public static final int wutsapper_feedback_log = 2131755508;
    public static final int wutsapper_net_err = 2131755509;
    public static final int wutsapper_online_status_tips = 2131755510;
    public static final int wutsapper_online_status_user_empty = 2131755511;
    public static final int wutsapper_save_status_tips = 2131755512;
    public static final int wutsapper_uri_permission_all_had_authorize = 2131755513;
    public static final int wutsapper_uri_permission_authorize = 2131755514;
    public static final int wutsapper_uri_permission_des = 2131755515;
    public static final int wutsapper_uri_permission_des_dialog = 2131755516;
    public static final int wutsapper_uri_permission_des_dialog2 = 2131755517;
    public static final int wutsapper_uri_permission_no_authorize = 2131755518;
    public static final int wutsapper_uri_permission_not_whatsapp = 2131755519;
    public static final int wutsapper_uri_permission_step1 = 2131755520;
    public static final int wutsapper_uri_permission_step2 = 2131755521;
    public static final int wutsapper_uri_permission_title = 2131755522;
    public static final int wutsapper_whats_del_tips = 2131755523;
    public static final int wutsapper_whats_web_tips = 2131755524;
    public static final int xi_ban_ya_yu = 2131755525;
    public static final int yes = 2131755526;
    public static final int yi_da_li_yu = 2131755527;
    /**
     * This is the last entry, 2131755528, which is 0x7F100208, entry index 520. The 16-bit entry
     * field leaves room for up to 65536 entries under this type.
     */
    public static final int you_are_invited = 2131755528;

    /**
     * The private constructor means no instance of this class can be made from outside it. It only
     * serves as a holder for the static id constants.
     */
    private R$string() {
    }
}
