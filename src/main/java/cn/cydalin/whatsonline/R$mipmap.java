/*
 * Maps each mipmap image name to a fixed int resource ID that Android APIs take in place of the
 * image itself, for example when loading a drawable or setting an image view. The values follow
 * the standard Android ID layout of package byte, type byte and 16-bit entry index, and every
 * value here shares the prefix 0x7F0D and differs only in the low 16 bits. Nothing is computed at
 * run time: callers read the constants directly, and the fields are listed in ascending ID order,
 * which here is also name order.
 */
package cn.cydalin.whatsonline;

/**
 * The class is final, holds only static constants and has a private constructor, so it acts purely
 * as a namespace of ints. Because each field is a static final int with a constant initializer,
 * Java copies its value into every class that reads it, so a changed value only reaches those
 * callers after they are recompiled too.
 */
public final class R$mipmap {
    /**
     * Worked value: 2131558400 is 0x7F0D0000, so alert has entry index 0, and the next field,
     * 2131558401, has index 1.
     */
    public static final int alert = 2131558400;
    public static final int bg_dialog_online_billing_subscription_app_open = 2131558401;
    public static final int bg_dialog_online_billing_subscription_app_open_bottom = 2131558402;
    public static final int bg_dialog_online_billing_trail_app_open = 2131558403;
    public static final int bg_dialog_online_billing_trail_app_open_bottom = 2131558404;
    public static final int bg_online_billing_dialog_all_item = 2131558405;
    public static final int bg_online_billing_dialog_line_point_new = 2131558406;
    public static final int bg_online_tag_create_week_choose = 2131558407;
    public static final int bg_progress_inside = 2131558408;
    public static final int bg_progress_inside_shadow = 2131558409;
    public static final int bg_progress_inside_shadow_fail = 2131558410;
    public static final int bg_progress_outside = 2131558411;
    public static final int bg_user_center_menu = 2131558412;
    public static final int close_icon = 2131558413;
    public static final int control_drag = 2131558414;
    public static final int dialog_close = 2131558415;
    public static final int help = 2131558416;
    public static final int ic_launcher = 2131558417;
    public static final int ic_launcher_round = 2131558418;
    public static final int ic_launcher_white = 2131558419;
    public static final int ic_normal = 2131558420;
    public static final int ic_online_custom_enter_detail = 2131558421;
    public static final int icon_backup_time_remind = 2131558422;
    public static final int icon_call_me_enable = 2131558423;
    public static final int icon_call_me_unable = 2131558424;
    public static final int icon_country_search = 2131558425;
    public static final int icon_dialog_close = 2131558426;
    public static final int icon_error_in_process = 2131558427;
    public static final int icon_login_warn_close = 2131558428;
    public static final int icon_not_know = 2131558429;
    public static final int icon_online_custom_logo_general = 2131558430;
    public static final int icon_online_custom_logo_sleep = 2131558431;
    public static final int icon_online_custom_online_count = 2131558432;
    public static final int icon_online_custom_total_duration = 2131558433;
    public static final int icon_recent_sms_enable = 2131558434;
    public static final int icon_recent_sms_unable = 2131558435;
    public static final int icon_succeeded = 2131558436;
    public static final int icon_toolbar_menu = 2131558437;
    public static final int icon_user_center_next = 2131558438;
    public static final int icon_warn = 2131558439;
    public static final int icon_wut_sticker_next = 2131558440;
    public static final int image_error = 2131558441;
    public static final int image_online_contact_no_custom = 2131558442;
    public static final int img_app_home = 2131558443;
    /**
     * img_backup_step5 and img_backup_step5_for_crypt15 are separate entries with adjacent IDs
     * (2131558448 and 2131558449). Nothing here maps a step number to an ID, so code that picks
     * between these variants must name the constant itself.
     */
    public static final int img_backup_step1 = 2131558444;
    public static final int img_backup_step2 = 2131558445;
    public static final int img_backup_step3 = 2131558446;
    public static final int img_backup_step4 = 2131558447;
    public static final int img_backup_step5 = 2131558448;
    public static final int img_backup_step5_for_crypt15 = 2131558449;
    public static final int img_backup_step6 = 2131558450;
    public static final int img_bill_dialog = 2131558451;
    public static final int img_bill_dialog_iphone13 = 2131558452;
    public static final int img_bill_dialog_right_title = 2131558453;
    public static final int img_convert_choose_way_bottom = 2131558454;
    public static final int img_convert_choose_way_top = 2131558455;
    public static final int img_online_billing_dialog_pro = 2131558456;
    public static final int img_online_billing_dialog_pro_app_open = 2131558457;
    public static final int img_online_billing_dialog_pro_new = 2131558458;
    /**
     * Each img_wb_backup_step field has a same-suffix img_backup_step field whose ID is exactly 15
     * lower, for example 2131558459 and 2131558444. Nothing in this class ties the two together,
     * so code should name each constant rather than add 15 to the other one.
     */
    public static final int img_wb_backup_step1 = 2131558459;
    public static final int img_wb_backup_step2 = 2131558460;
    public static final int img_wb_backup_step3 = 2131558461;
    public static final int img_wb_backup_step4 = 2131558462;
    public static final int img_wb_backup_step5 = 2131558463;
    public static final int img_wb_backup_step5_for_crypt15 = 2131558464;
    public static final int img_wb_backup_step6 = 2131558465;
    public static final int language = 2131558466;
    public static final int loading_dark = 2131558467;
    public static final int message = 2131558468;
    public static final int online_bg_lastseen_splash = 2131558469;
    public static final int online_bill_item_bg_monthly = 2131558470;
    public static final int online_bill_item_bg_weekthly = 2131558471;
    public static final int online_bill_item_bg_weekthly_new = 2131558472;
    public static final int online_billing_dialog_background = 2131558473;
    public static final int online_billing_dialog_content_bg = 2131558474;
    public static final int online_billing_dialog_top_img = 2131558475;
    public static final int online_billing_dialog_top_img_open_app = 2131558476;
    public static final int online_ic_notification_off_on_item = 2131558477;
    public static final int online_ic_notification_on_on_item = 2131558478;
    public static final int online_img_bg_billing_dialog_buy_btn = 2131558479;
    public static final int online_img_bg_billing_dialog_buy_btn_new = 2131558480;
    public static final int online_img_bg_billing_dialog_buy_btn_new2 = 2131558481;
    public static final int online_img_bg_billing_dialog_open_app_buy_btn = 2131558482;
    public static final int online_img_bg_billing_dialog_purchase_bottom = 2131558483;
    public static final int online_img_bg_billing_dialog_purchase_top = 2131558484;
    public static final int online_img_billing_dialog_covert = 2131558485;
    public static final int online_img_calendar_selected_end = 2131558486;
    public static final int online_img_calendar_selected_same = 2131558487;
    public static final int online_img_calendar_selected_start = 2131558488;
    public static final int online_img_calendar_selected_start2 = 2131558489;
    /**
     * The entry index jumps here from 89 (2131558489) to 91 (2131558491), so no field in this
     * class holds index 90. Code that steps through IDs by counting up from alert would reach an
     * ID with no name in this table.
     */
    public static final int online_img_dialog_renew = 2131558491;
    public static final int online_img_info_no_records = 2131558492;
    public static final int online_img_lastseen_splash = 2131558493;
    public static final int online_img_line_billing_dialog = 2131558494;
    public static final int online_img_side_bar_hint_bg = 2131558495;
    public static final int online_shape_billing_dialog_item_had_select = 2131558496;
    public static final int online_shape_billing_dialog_item_un_select = 2131558497;
    public static final int online_switch_thumb_color_turn_off = 2131558498;
    public static final int online_switch_thumb_color_turn_on = 2131558499;
    public static final int question = 2131558500;
    public static final int search = 2131558501;
    public static final int shadow = 2131558502;
    public static final int shadow_bg = 2131558503;
    public static final int toast_success = 2131558504;
    public static final int whats_oline_icon_billing_dialog_txt1_new = 2131558505;
    public static final int whats_oline_icon_billing_dialog_txt2_new = 2131558506;
    public static final int whats_oline_icon_billing_dialog_txt3_new = 2131558507;
    public static final int whats_oline_icon_billing_dialog_txt4_new = 2131558508;
    public static final int whats_suggest_survey = 2131558509;
    public static final int wts_img_last_seen = 2131558510;
    public static final int wts_img_last_seen_empty = 2131558511;
    public static final int wut_billing_advert_back = 2131558512;
    public static final int wut_faq_key_image = 2131558513;
    public static final int wut_icon_delete_contact = 2131558514;
    public static final int wut_icon_user_contact_bg = 2131558515;
    public static final int wut_icon_user_contact_default = 2131558516;
    public static final int wut_icon_user_contact_online_bg = 2131558517;
    public static final int wut_img_close_small_to_dialog = 2131558518;
    public static final int wut_img_contact_empty = 2131558519;
    public static final int wut_img_gift_small_to_dialog = 2131558520;
    /**
     * The wut_img_guide_crypt15_key_step fields and the wut_img_guide_crypt15_wb_key_step fields
     * below pair up by suffix with IDs exactly 10 apart, for example 2131558521 and 2131558531, or
     * 2131558530 and 2131558540. As with the backup-step images, that offset is not encoded
     * anywhere, so each constant should be referenced by name.
     */
    public static final int wut_img_guide_crypt15_key_step1 = 2131558521;
    public static final int wut_img_guide_crypt15_key_step2 = 2131558522;
    public static final int wut_img_guide_crypt15_key_step2_1 = 2131558523;
    public static final int wut_img_guide_crypt15_key_step2_2 = 2131558524;
    public static final int wut_img_guide_crypt15_key_step2_3 = 2131558525;
    public static final int wut_img_guide_crypt15_key_step2_3_1 = 2131558526;
    public static final int wut_img_guide_crypt15_key_step2_4 = 2131558527;
    public static final int wut_img_guide_crypt15_key_step2_4_1 = 2131558528;
    public static final int wut_img_guide_crypt15_key_step3 = 2131558529;
    public static final int wut_img_guide_crypt15_key_step4 = 2131558530;
    /**
     * This series starts at index 131 and ends at index 140 (2131558540), directly after the
     * ten-entry series above that runs from index 121 to index 130.
     */
    public static final int wut_img_guide_crypt15_wb_key_step1 = 2131558531;
    public static final int wut_img_guide_crypt15_wb_key_step2 = 2131558532;
    public static final int wut_img_guide_crypt15_wb_key_step2_1 = 2131558533;
    public static final int wut_img_guide_crypt15_wb_key_step2_2 = 2131558534;
    public static final int wut_img_guide_crypt15_wb_key_step2_3 = 2131558535;
    public static final int wut_img_guide_crypt15_wb_key_step2_3_1 = 2131558536;
    public static final int wut_img_guide_crypt15_wb_key_step2_4 = 2131558537;
    public static final int wut_img_guide_crypt15_wb_key_step2_4_1 = 2131558538;
    public static final int wut_img_guide_crypt15_wb_key_step3 = 2131558539;
    public static final int wut_img_guide_crypt15_wb_key_step4 = 2131558540;
    public static final int wut_img_key_screen_shot_demo_1 = 2131558541;
    public static final int wuts_alert = 2131558542;
    public static final int wuts_bg_add_price_intro = 2131558543;
    public static final int wuts_bg_bill_dialog_discount = 2131558544;
    public static final int wuts_bg_buy_dialog_dark = 2131558545;
    public static final int wuts_bill_dialog_bg = 2131558546;
    public static final int wuts_bill_dialog_buy_btn = 2131558547;
    public static final int wuts_bill_dialog_img = 2131558548;
    public static final int wuts_bill_dialog_off_tag_app_open = 2131558549;
    public static final int wuts_bill_dialog_title_top = 2131558550;
    public static final int wuts_bill_item_bg = 2131558551;
    public static final int wuts_bill_item_bg_w2 = 2131558552;
    public static final int wuts_billing_dialog_advert_buy = 2131558553;
    public static final int wuts_buy_btn_bg_billing_advert = 2131558554;
    public static final int wuts_close_icon = 2131558555;
    public static final int wuts_control_drag = 2131558556;
    public static final int wuts_dialog_bg_billing_advert = 2131558557;
    public static final int wuts_dialog_btn_bg_billing_advert = 2131558558;
    public static final int wuts_dialog_close = 2131558559;
    public static final int wuts_dialog_user_questionnaire_bg_gradient = 2131558560;
    public static final int wuts_dialog_user_questionnaire_btn_bg = 2131558561;
    public static final int wuts_dialog_user_questionnaire_image_gift = 2131558562;
    public static final int wuts_help = 2131558563;
    public static final int wuts_icon_online_duration = 2131558564;
    public static final int wuts_icon_warn = 2131558565;
    public static final int wuts_img_bar_shadow = 2131558566;
    public static final int wuts_img_bill_dialog = 2131558567;
    /**
     * Another gap: the index goes from 167 (2131558567) straight to 174 (2131558574), so indices
     * 168 to 173 have no field here.
     */
    public static final int wuts_img_new_function_dialog_default = 2131558574;
    public static final int wuts_label_bg_billing_advert = 2131558575;
    public static final int wuts_loading_dark = 2131558576;
    public static final int wuts_message = 2131558577;
    public static final int wuts_player = 2131558578;
    public static final int wuts_toast_success = 2131558579;
    /**
     * The index skips from 179 (2131558579) to 181 (2131558581), so index 180 is unnamed.
     */
    public static final int wuts_trans_done_success = 2131558581;
    public static final int wuts_user_center_no_buy_bg = 2131558582;
    public static final int wutsapper_img_privacy = 2131558583;
    public static final int wutsapper_img_uri_permission_wb_step1 = 2131558584;
    public static final int wutsapper_img_uri_permission_wb_step2 = 2131558585;
    public static final int wutsapper_img_uri_permissionstep1 = 2131558586;
    public static final int wutsapper_img_uri_permissionstep2 = 2131558587;
    /**
     * This is the last and highest entry, at index 188 (2131558588 minus 2131558400). After the
     * three gaps of one, six and one indices, the 189 indices from 0 to 188 leave exactly 181
     * named fields.
     */
    public static final int wutsapper_privacy_item = 2131558588;

    /**
     * This is the only constructor and it is private, so no code outside the class can create an
     * instance. All access goes through the static fields.
     */
    private R$mipmap() {
    }
}
