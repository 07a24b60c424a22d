/*
 * Holds 855 public static final int constants, one per drawable name listed, and nothing else:
 * there are no methods and no mutable state, and the private constructor means no instance is ever
 * made. The values run without gaps from 2131165265 to 2131166119, rising by one with each
 * declaration, and the declarations follow the ascending character-code order of the names.
 * Callers read a field by name and pass the number on, for example to Android APIs that take a
 * drawable resource id. Because the class is top level and its simple name contains '$', Java
 * source has to spell it R$drawable.
 */
package cn.cydalin.whatsonline;

/**
 * Auto-generated code
 */
public final class R$drawable {

    /**
     * Auto-generated code
     */
    private R$drawable() {

    }

    /**
     * Base of the table. A constant with k constants declared before it holds 2131165265 + k. For
     * example, abc_btn_radio_material has nine before it and so holds 2131165274, and the final
     * constant has 854 before it and holds 2131166119.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165265;

    /**
     * Each field is a compile-time constant, so javac wrote the literal number into every class
     * that used it rather than a reference to this field. Editing a value here therefore changes
     * only classes compiled afterwards, and classes built earlier keep the old number.
     */
    public static final int abc_action_bar_item_background_material = 2131165266;

    /**
     * No two of the 855 values are equal, so any set of them can serve as case labels in one
     * switch statement. A repeated value in such a switch is a compile error, so an added constant
     * needs a value that is not already in the table.
     */
    public static final int abc_btn_borderless_material = 2131165267;

    public static final int abc_btn_check_material = 2131165268;

    public static final int abc_btn_check_material_anim = 2131165269;

    /**
     * The _000 and _015 suffixes on this pair do not carry into the numbers. The two constants are
     * neighbours, 2131165270 and 2131165271, only because no other name sorts between them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165270;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165271;

    public static final int abc_btn_colored_material = 2131165272;

    public static final int abc_btn_default_mtrl_shape = 2131165273;

    public static final int abc_btn_radio_material = 2131165274;

    public static final int abc_btn_radio_material_anim = 2131165275;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165276;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165277;

    /**
     * In the same way, _00001 and _00012 hold 2131165278 and 2131165279. Digits inside a name
     * never set its value; only the name's place in the sorted order does.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165278;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165279;

    public static final int abc_cab_background_internal_bg = 2131165280;

    public static final int abc_cab_background_top_material = 2131165281;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165282;

    public static final int abc_control_background_material = 2131165283;

    public static final int abc_dialog_material_background = 2131165284;

    public static final int abc_edit_text_material = 2131165285;

    public static final int abc_ic_ab_back_material = 2131165286;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165287;

    public static final int abc_ic_clear_material = 2131165288;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165289;

    public static final int abc_ic_go_search_api_material = 2131165290;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165291;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165292;

    public static final int abc_ic_menu_overflow_material = 2131165293;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165294;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165295;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165296;

    public static final int abc_ic_search_api_material = 2131165297;

    public static final int abc_ic_voice_search_api_material = 2131165298;

    public static final int abc_item_background_holo_dark = 2131165299;

    public static final int abc_item_background_holo_light = 2131165300;

    public static final int abc_list_divider_material = 2131165301;

    public static final int abc_list_divider_mtrl_alpha = 2131165302;

    public static final int abc_list_focused_holo = 2131165303;

    public static final int abc_list_longpressed_holo = 2131165304;

    public static final int abc_list_pressed_holo_dark = 2131165305;

    public static final int abc_list_pressed_holo_light = 2131165306;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165307;

    public static final int abc_list_selector_background_transition_holo_light = 2131165308;

    public static final int abc_list_selector_disabled_holo_dark = 2131165309;

    public static final int abc_list_selector_disabled_holo_light = 2131165310;

    public static final int abc_list_selector_holo_dark = 2131165311;

    public static final int abc_list_selector_holo_light = 2131165312;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165313;

    public static final int abc_popup_background_mtrl_mult = 2131165314;

    public static final int abc_ratingbar_indicator_material = 2131165315;

    public static final int abc_ratingbar_material = 2131165316;

    public static final int abc_ratingbar_small_material = 2131165317;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165318;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165319;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165320;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165321;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165322;

    public static final int abc_seekbar_thumb_material = 2131165323;

    public static final int abc_seekbar_tick_mark_material = 2131165324;

    public static final int abc_seekbar_track_material = 2131165325;

    public static final int abc_spinner_mtrl_am_alpha = 2131165326;

    public static final int abc_spinner_textfield_background_material = 2131165327;

    public static final int abc_star_black_48dp = 2131165328;

    public static final int abc_star_half_black_48dp = 2131165329;

    public static final int abc_switch_thumb_material = 2131165330;

    public static final int abc_switch_track_mtrl_alpha = 2131165331;

    public static final int abc_tab_indicator_material = 2131165332;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165333;

    public static final int abc_text_cursor_material = 2131165334;

    public static final int abc_text_select_handle_left_mtrl = 2131165335;

    public static final int abc_text_select_handle_middle_mtrl = 2131165336;

    public static final int abc_text_select_handle_right_mtrl = 2131165337;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165338;

    public static final int abc_textfield_default_mtrl_alpha = 2131165339;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165340;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165341;

    public static final int abc_textfield_search_material = 2131165342;

    /**
     * Last of the 79 abc_ constants, which fill 2131165265 through 2131165343.
     * appoint_calendar_same_bg follows at 2131165344 because "ap" sorts after "ab".
     */
    public static final int abc_vector_test = 2131165343;

    /**
     * This constant and appoint_calendar_sun_bg (2131165345) sit far from
     * drawableappoint_calendar_sat_bg (2131165408). That name begins with "dr", so it sorts among
     * the d names. Neighbouring values therefore say nothing about which drawables belong
     * together.
     */
    public static final int appoint_calendar_same_bg = 2131165344;

    public static final int appoint_calendar_sun_bg = 2131165345;

    public static final int arrow_right = 2131165346;

    public static final int avd_hide_password = 2131165347;

    public static final int avd_show_password = 2131165348;

    /**
     * brvah_sample_footer_loading and brvah_sample_footer_loading_progress hold 2131165349 and
     * 2131165350. A name that is a prefix of another always sorts directly before it when nothing
     * else shares that prefix.
     */
    public static final int brvah_sample_footer_loading = 2131165349;

    public static final int brvah_sample_footer_loading_progress = 2131165350;

    /**
     * The nine btn_ constants run from 2131165351 to 2131165359. btn_clear falls in the middle at
     * 2131165355 because "cl" sorts after "ch" and before "r", so the checkbox and radio names do
     * not form one unbroken run of values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165351;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165352;

    public static final int btn_checkbox_unchecked_mtrl = 2131165353;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165354;

    public static final int btn_clear = 2131165355;

    public static final int btn_radio_off_mtrl = 2131165356;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165357;

    public static final int btn_radio_on_mtrl = 2131165358;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165359;

    /**
     * collapse (2131165360) sits just before the com_facebook_ names because "col" sorts before
     * "com".
     */
    public static final int collapse = 2131165360;

    /**
     * First of the 23 com_facebook_ constants, 2131165361 through 2131165383. They all come before
     * every common_ name because '_' (code 95) is lower than 'm' (code 109).
     */
    public static final int com_facebook_auth_dialog_background = 2131165361;

    public static final int com_facebook_auth_dialog_cancel_background = 2131165362;

    public static final int com_facebook_auth_dialog_header_background = 2131165363;

    public static final int com_facebook_button_background = 2131165364;

    public static final int com_facebook_button_icon = 2131165365;

    public static final int com_facebook_button_like_background = 2131165366;

    public static final int com_facebook_button_like_icon_selected = 2131165367;

    public static final int com_facebook_button_send_background = 2131165368;

    public static final int com_facebook_button_send_icon_blue = 2131165369;

    public static final int com_facebook_button_send_icon_white = 2131165370;

    public static final int com_facebook_close = 2131165371;

    public static final int com_facebook_favicon_blue = 2131165372;

    public static final int com_facebook_profile_picture_blank_portrait = 2131165373;

    public static final int com_facebook_profile_picture_blank_square = 2131165374;

    public static final int com_facebook_send_button_icon = 2131165375;

    public static final int com_facebook_tooltip_black_background = 2131165376;

    public static final int com_facebook_tooltip_black_bottomnub = 2131165377;

    public static final int com_facebook_tooltip_black_topnub = 2131165378;

    public static final int com_facebook_tooltip_black_xout = 2131165379;

    public static final int com_facebook_tooltip_blue_background = 2131165380;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131165381;

    public static final int com_facebook_tooltip_blue_topnub = 2131165382;

    public static final int com_facebook_tooltip_blue_xout = 2131165383;

    /**
     * common_full_open_on_phone (2131165384) comes before the 18 common_google_signin_btn_
     * constants (2131165385 to 2131165402) because "f" sorts before "g".
     */
    public static final int common_full_open_on_phone = 2131165384;

    public static final int common_google_signin_btn_icon_dark = 2131165385;

    public static final int common_google_signin_btn_icon_dark_focused = 2131165386;

    /**
     * Inside the signin block, a name that extends another sorts right after it. So
     * ..._dark_normal (2131165387) is directly followed by ..._dark_normal_background
     * (2131165388), and the light variants repeat the same pattern from 2131165390.
     */
    public static final int common_google_signin_btn_icon_dark_normal = 2131165387;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165388;

    public static final int common_google_signin_btn_icon_disabled = 2131165389;

    public static final int common_google_signin_btn_icon_light = 2131165390;

    public static final int common_google_signin_btn_icon_light_focused = 2131165391;

    public static final int common_google_signin_btn_icon_light_normal = 2131165392;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131165393;

    public static final int common_google_signin_btn_text_dark = 2131165394;

    public static final int common_google_signin_btn_text_dark_focused = 2131165395;

    public static final int common_google_signin_btn_text_dark_normal = 2131165396;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131165397;

    public static final int common_google_signin_btn_text_disabled = 2131165398;

    public static final int common_google_signin_btn_text_light = 2131165399;

    public static final int common_google_signin_btn_text_light_focused = 2131165400;

    public static final int common_google_signin_btn_text_light_normal = 2131165401;

    public static final int common_google_signin_btn_text_light_normal_background = 2131165402;

    /**
     * The five design_ constants fill 2131165403 through 2131165407. The next name,
     * drawableappoint_calendar_sat_bg, takes 2131165408 because "dr" sorts after "de".
     */
    public static final int design_fab_background = 2131165403;

    public static final int design_ic_visibility = 2131165404;

    public static final int design_ic_visibility_off = 2131165405;

    public static final int design_password_eye = 2131165406;

    public static final int design_snackbar_background = 2131165407;

    public static final int drawableappoint_calendar_sat_bg = 2131165408;

    public static final int drop_menu = 2131165409;

    /**
     * empty_chat (2131165410) and empty_chat_search (2131165411) come before empty_media
     * (2131165412). The shorter name precedes its extension, and "c" precedes "m".
     */
    public static final int empty_chat = 2131165410;

    public static final int empty_chat_search = 2131165411;

    public static final int empty_media = 2131165412;

    /**
     * First of the 252 flag_ constants, 2131165413 through 2131165664, ordered by their two-letter
     * suffixes. A flag_ constant with n flag_ constants before it holds 2131165413 + n; for
     * example, flag_zw is the 252nd and holds 2131165664.
     */
    public static final int flag_ac = 2131165413;

    public static final int flag_ad = 2131165414;

    public static final int flag_ae = 2131165415;

    public static final int flag_af = 2131165416;

    public static final int flag_ag = 2131165417;

    public static final int flag_ai = 2131165418;

    public static final int flag_al = 2131165419;

    public static final int flag_am = 2131165420;

    public static final int flag_ao = 2131165421;

    public static final int flag_aq = 2131165422;

    public static final int flag_ar = 2131165423;

    public static final int flag_as = 2131165424;

    public static final int flag_at = 2131165425;

    public static final int flag_au = 2131165426;

    /**
     * The suffix letters are not encoded in the value. flag_aw is 2131165427 and the next one,
     * flag_ax, is 2131165428, the same single step as between any two neighbours. The only link
     * between a suffix and its number is the field declaration.
     */
    public static final int flag_aw = 2131165427;

    public static final int flag_ax = 2131165428;

    public static final int flag_az = 2131165429;

    public static final int flag_ba = 2131165430;

    public static final int flag_bb = 2131165431;

    public static final int flag_bd = 2131165432;

    public static final int flag_be = 2131165433;

    public static final int flag_bf = 2131165434;

    public static final int flag_bg = 2131165435;

    public static final int flag_bh = 2131165436;

    public static final int flag_bi = 2131165437;

    public static final int flag_bj = 2131165438;

    public static final int flag_bl = 2131165439;

    public static final int flag_bm = 2131165440;

    public static final int flag_bn = 2131165441;

    public static final int flag_bo = 2131165442;

    public static final int flag_bq = 2131165443;

    public static final int flag_br = 2131165444;

    public static final int flag_bs = 2131165445;

    public static final int flag_bt = 2131165446;

    public static final int flag_bv = 2131165447;

    public static final int flag_bw = 2131165448;

    public static final int flag_by = 2131165449;

    public static final int flag_bz = 2131165450;

    public static final int flag_ca = 2131165451;

    public static final int flag_cc = 2131165452;

    public static final int flag_cd = 2131165453;

    public static final int flag_cf = 2131165454;

    public static final int flag_cg = 2131165455;

    public static final int flag_ch = 2131165456;

    public static final int flag_ci = 2131165457;

    public static final int flag_ck = 2131165458;

    public static final int flag_cl = 2131165459;

    public static final int flag_cm = 2131165460;

    public static final int flag_cn = 2131165461;

    public static final int flag_co = 2131165462;

    public static final int flag_cr = 2131165463;

    public static final int flag_cu = 2131165464;

    public static final int flag_cv = 2131165465;

    public static final int flag_cw = 2131165466;

    public static final int flag_cx = 2131165467;

    public static final int flag_cy = 2131165468;

    public static final int flag_cz = 2131165469;

    public static final int flag_de = 2131165470;

    public static final int flag_dj = 2131165471;

    public static final int flag_dk = 2131165472;

    public static final int flag_dm = 2131165473;

    public static final int flag_do = 2131165474;

    public static final int flag_dz = 2131165475;

    public static final int flag_ec = 2131165476;

    public static final int flag_ee = 2131165477;

    public static final int flag_eg = 2131165478;

    public static final int flag_eh = 2131165479;

    public static final int flag_er = 2131165480;

    public static final int flag_es = 2131165481;

    public static final int flag_et = 2131165482;

    /**
     * flag_eu (2131165483) sits between flag_et and flag_fi purely by sort order. Each suffix
     * present gets exactly one constant, and the block's numbers have no gaps.
     */
    public static final int flag_eu = 2131165483;

    public static final int flag_fi = 2131165484;

    public static final int flag_fj = 2131165485;

    public static final int flag_fk = 2131165486;

    public static final int flag_fm = 2131165487;

    public static final int flag_fo = 2131165488;

    public static final int flag_fr = 2131165489;

    public static final int flag_ga = 2131165490;

    public static final int flag_gb = 2131165491;

    public static final int flag_gd = 2131165492;

    public static final int flag_ge = 2131165493;

    public static final int flag_gf = 2131165494;

    public static final int flag_gg = 2131165495;

    public static final int flag_gh = 2131165496;

    public static final int flag_gi = 2131165497;

    public static final int flag_gl = 2131165498;

    public static final int flag_gm = 2131165499;

    public static final int flag_gn = 2131165500;

    public static final int flag_gp = 2131165501;

    public static final int flag_gq = 2131165502;

    public static final int flag_gr = 2131165503;

    public static final int flag_gs = 2131165504;

    public static final int flag_gt = 2131165505;

    public static final int flag_gu = 2131165506;

    public static final int flag_gw = 2131165507;

    public static final int flag_gy = 2131165508;

    public static final int flag_hk = 2131165509;

    public static final int flag_hm = 2131165510;

    public static final int flag_hn = 2131165511;

    public static final int flag_hr = 2131165512;

    public static final int flag_ht = 2131165513;

    public static final int flag_hu = 2131165514;

    public static final int flag_id = 2131165515;

    public static final int flag_ie = 2131165516;

    public static final int flag_il = 2131165517;

    public static final int flag_im = 2131165518;

    public static final int flag_in = 2131165519;

    public static final int flag_io = 2131165520;

    public static final int flag_iq = 2131165521;

    public static final int flag_ir = 2131165522;

    public static final int flag_is = 2131165523;

    public static final int flag_it = 2131165524;

    public static final int flag_je = 2131165525;

    public static final int flag_jm = 2131165526;

    public static final int flag_jo = 2131165527;

    public static final int flag_jp = 2131165528;

    public static final int flag_ke = 2131165529;

    public static final int flag_kg = 2131165530;

    public static final int flag_kh = 2131165531;

    public static final int flag_ki = 2131165532;

    public static final int flag_km = 2131165533;

    public static final int flag_kn = 2131165534;

    public static final int flag_kp = 2131165535;

    public static final int flag_kr = 2131165536;

    public static final int flag_kw = 2131165537;

    public static final int flag_ky = 2131165538;

    public static final int flag_kz = 2131165539;

    public static final int flag_la = 2131165540;

    public static final int flag_lb = 2131165541;

    public static final int flag_lc = 2131165542;

    public static final int flag_li = 2131165543;

    public static final int flag_lk = 2131165544;

    public static final int flag_lr = 2131165545;

    public static final int flag_ls = 2131165546;

    public static final int flag_lt = 2131165547;

    public static final int flag_lu = 2131165548;

    public static final int flag_lv = 2131165549;

    public static final int flag_ly = 2131165550;

    public static final int flag_ma = 2131165551;

    public static final int flag_mc = 2131165552;

    public static final int flag_md = 2131165553;

    public static final int flag_me = 2131165554;

    public static final int flag_mf = 2131165555;

    public static final int flag_mg = 2131165556;

    public static final int flag_mh = 2131165557;

    public static final int flag_mk = 2131165558;

    public static final int flag_ml = 2131165559;

    public static final int flag_mm = 2131165560;

    public static final int flag_mn = 2131165561;

    public static final int flag_mo = 2131165562;

    public static final int flag_mp = 2131165563;

    public static final int flag_mq = 2131165564;

    public static final int flag_mr = 2131165565;

    public static final int flag_ms = 2131165566;

    public static final int flag_mt = 2131165567;

    public static final int flag_mu = 2131165568;

    public static final int flag_mv = 2131165569;

    public static final int flag_mw = 2131165570;

    public static final int flag_mx = 2131165571;

    public static final int flag_my = 2131165572;

    public static final int flag_mz = 2131165573;

    public static final int flag_na = 2131165574;

    public static final int flag_nc = 2131165575;

    public static final int flag_ne = 2131165576;

    public static final int flag_nf = 2131165577;

    public static final int flag_ng = 2131165578;

    public static final int flag_ni = 2131165579;

    public static final int flag_nl = 2131165580;

    public static final int flag_no = 2131165581;

    public static final int flag_np = 2131165582;

    public static final int flag_nr = 2131165583;

    public static final int flag_nu = 2131165584;

    public static final int flag_nz = 2131165585;

    public static final int flag_om = 2131165586;

    public static final int flag_pa = 2131165587;

    public static final int flag_pe = 2131165588;

    public static final int flag_pf = 2131165589;

    public static final int flag_pg = 2131165590;

    public static final int flag_ph = 2131165591;

    public static final int flag_pk = 2131165592;

    public static final int flag_pl = 2131165593;

    public static final int flag_pm = 2131165594;

    public static final int flag_pn = 2131165595;

    public static final int flag_pr = 2131165596;

    public static final int flag_ps = 2131165597;

    public static final int flag_pt = 2131165598;

    public static final int flag_pw = 2131165599;

    public static final int flag_py = 2131165600;

    public static final int flag_qa = 2131165601;

    public static final int flag_re = 2131165602;

    public static final int flag_ro = 2131165603;

    public static final int flag_rs = 2131165604;

    public static final int flag_ru = 2131165605;

    public static final int flag_rw = 2131165606;

    public static final int flag_sa = 2131165607;

    public static final int flag_sb = 2131165608;

    public static final int flag_sc = 2131165609;

    public static final int flag_sd = 2131165610;

    public static final int flag_se = 2131165611;

    public static final int flag_sg = 2131165612;

    public static final int flag_sh = 2131165613;

    public static final int flag_si = 2131165614;

    public static final int flag_sj = 2131165615;

    public static final int flag_sk = 2131165616;

    public static final int flag_sl = 2131165617;

    public static final int flag_sm = 2131165618;

    public static final int flag_sn = 2131165619;

    public static final int flag_so = 2131165620;

    public static final int flag_sr = 2131165621;

    public static final int flag_ss = 2131165622;

    public static final int flag_st = 2131165623;

    public static final int flag_sv = 2131165624;

    public static final int flag_sx = 2131165625;

    public static final int flag_sy = 2131165626;

    public static final int flag_sz = 2131165627;

    public static final int flag_tc = 2131165628;

    public static final int flag_td = 2131165629;

    public static final int flag_tf = 2131165630;

    public static final int flag_tg = 2131165631;

    public static final int flag_th = 2131165632;

    public static final int flag_tj = 2131165633;

    public static final int flag_tk = 2131165634;

    public static final int flag_tl = 2131165635;

    public static final int flag_tm = 2131165636;

    public static final int flag_tn = 2131165637;

    public static final int flag_to = 2131165638;

    public static final int flag_tr = 2131165639;

    public static final int flag_tt = 2131165640;

    public static final int flag_tv = 2131165641;

    public static final int flag_tw = 2131165642;

    public static final int flag_tz = 2131165643;

    public static final int flag_ua = 2131165644;

    public static final int flag_ug = 2131165645;

    public static final int flag_um = 2131165646;

    public static final int flag_us = 2131165647;

    public static final int flag_uy = 2131165648;

    public static final int flag_uz = 2131165649;

    public static final int flag_va = 2131165650;

    public static final int flag_vc = 2131165651;

    public static final int flag_ve = 2131165652;

    public static final int flag_vg = 2131165653;

    public static final int flag_vi = 2131165654;

    public static final int flag_vn = 2131165655;

    public static final int flag_vu = 2131165656;

    public static final int flag_wf = 2131165657;

    public static final int flag_ws = 2131165658;

    public static final int flag_xk = 2131165659;

    public static final int flag_ye = 2131165660;

    public static final int flag_yt = 2131165661;

    public static final int flag_za = 2131165662;

    public static final int flag_zm = 2131165663;

    /**
     * Last flag_ constant. googleg_disabled_color_18 follows at 2131165665 because "go" sorts
     * after "fl", and googleg_standard_color_18 takes 2131165666.
     */
    public static final int flag_zw = 2131165664;

    public static final int googleg_disabled_color_18 = 2131165665;

    public static final int googleg_standard_color_18 = 2131165666;

    /**
     * These three constants end in 1, 2 and 3 and hold 2131165667 to 2131165669. With single-digit
     * suffixes, character order and numeric order agree; that would stop once a suffix reached two
     * digits, since "10" sorts before "2".
     */
    public static final int huawei_auto_start1 = 2131165667;

    public static final int huawei_auto_start2 = 2131165668;

    public static final int huawei_auto_start3 = 2131165669;

    /**
     * First of the 63 ic_ constants, 2131165670 through 2131165732. icon_phone follows them at
     * 2131165733 because '_' sorts before 'o'.
     */
    public static final int ic_arrow_down_24dp = 2131165670;

    public static final int ic_audio_play = 2131165671;

    public static final int ic_back = 2131165672;

    public static final int ic_chat_deleted = 2131165673;

    public static final int ic_chat_deleted_preview = 2131165674;

    public static final int ic_clock_black_24dp = 2131165675;

    public static final int ic_deleted_back = 2131165676;

    public static final int ic_deleted_delete = 2131165677;

    /**
     * ic_deleted_delete_uneable (2131165678) comes right after ic_deleted_delete (2131165677) by
     * the prefix rule. A caller must use each field name exactly as it is spelled here, since the
     * name is the only key.
     */
    public static final int ic_deleted_delete_uneable = 2131165678;

    public static final int ic_deleted_menu_more = 2131165679;

    public static final int ic_deleted_normal = 2131165680;

    public static final int ic_deleted_press = 2131165681;

    public static final int ic_deleted_search = 2131165682;

    public static final int ic_deleted_select1 = 2131165683;

    public static final int ic_deleted_select2 = 2131165684;

    /**
     * ic_deleted_select_all (2131165685) and ic_deleted_select_all_true (2131165686) are adjacent
     * for the same prefix reason, just as ic_deleted_select1 and ic_deleted_select2 are at
     * 2131165683 and 2131165684.
     */
    public static final int ic_deleted_select_all = 2131165685;

    public static final int ic_deleted_select_all_true = 2131165686;

    public static final int ic_deleted_share = 2131165687;

    public static final int ic_deleted_share_chat = 2131165688;

    public static final int ic_edit_clear = 2131165689;

    public static final int ic_edit_search = 2131165690;

    public static final int ic_function_close = 2131165691;

    public static final int ic_keyboard_black_24dp = 2131165692;

    public static final int ic_keyboard_lock = 2131165693;

    public static final int ic_language_choose = 2131165694;

    public static final int ic_main_horizontal_cydalin = 2131165695;

    public static final int ic_media_audio = 2131165696;

    public static final int ic_media_document = 2131165697;

    public static final int ic_mtrl_checked_circle = 2131165698;

    public static final int ic_mtrl_chip_checked_black = 2131165699;

    public static final int ic_mtrl_chip_checked_circle = 2131165700;

    public static final int ic_mtrl_chip_close_circle = 2131165701;

    /**
     * The eight ic_online_ constants fill 2131165702 through 2131165709. ic_otg follows at
     * 2131165710 because "ot" sorts after "on".
     */
    public static final int ic_online_calendar_diabled = 2131165702;

    public static final int ic_online_choose_dates_close = 2131165703;

    public static final int ic_online_edit_custom = 2131165704;

    public static final int ic_online_icon_calendar_default = 2131165705;

    public static final int ic_online_icon_calendar_selected = 2131165706;

    public static final int ic_online_open_app_dialog_icon_close = 2131165707;

    public static final int ic_online_setting_tutorial = 2131165708;

    public static final int ic_online_tag_edit_in_detail = 2131165709;

    public static final int ic_otg = 2131165710;

    /**
     * The five ic_permission_ constants fill 2131165711 through 2131165715. They are separate from
     * permission_auto_start (2131165856), which has no ic_ prefix and so sorts among the p names.
     */
    public static final int ic_permission_auto_start = 2131165711;

    public static final int ic_permission_battery = 2131165712;

    public static final int ic_permission_enabled = 2131165713;

    public static final int ic_permission_notify = 2131165714;

    public static final int ic_permission_storage = 2131165715;

    public static final int ic_tag_calendar_custom_default = 2131165716;

    public static final int ic_video_play = 2131165717;

    /**
     * ic_whats_deleted (2131165718) and ic_whats_deleted_nomal (2131165719) come before
     * ic_whatsapp_default_icon (2131165720). At the first differing character, '_' sorts below
     * 'a'.
     */
    public static final int ic_whats_deleted = 2131165718;

    public static final int ic_whats_deleted_nomal = 2131165719;

    public static final int ic_whatsapp_default_icon = 2131165720;

    /**
     * The twelve ic_wuts_ constants fill 2131165721 through 2131165732 and close the ic_ block.
     */
    public static final int ic_wuts_billing_dialog_add_help = 2131165721;

    public static final int ic_wuts_buy_dialog_buy_btn_next = 2131165722;

    public static final int ic_wuts_emoji = 2131165723;

    public static final int ic_wuts_gif = 2131165724;

    public static final int ic_wuts_language_check_false = 2131165725;

    public static final int ic_wuts_language_checked = 2131165726;

    public static final int ic_wuts_video = 2131165727;

    public static final int ic_wuts_video_play = 2131165728;

    public static final int ic_wuts_whats_del_next = 2131165729;

    public static final int ic_wuts_whats_online_status_next = 2131165730;

    public static final int ic_wuts_whats_status_next = 2131165731;

    public static final int ic_wuts_whats_web_next = 2131165732;

    public static final int icon_phone = 2131165733;

    public static final int illustration_rating = 2131165734;

    public static final int image_placeholder = 2131165735;

    public static final int indicator_feature_tab = 2131165736;

    /**
     * First of the 50 loading_animation_ frames. The frame numbered n (00000 to 00049) holds
     * 2131165737 + n; for example, _00020 holds 2131165757. This arithmetic holds only because the
     * suffixes are zero-padded to one width, so character order equals numeric order, and no other
     * name sorts inside the block.
     */
    public static final int loading_animation_00000 = 2131165737;

    public static final int loading_animation_00001 = 2131165738;

    public static final int loading_animation_00002 = 2131165739;

    public static final int loading_animation_00003 = 2131165740;

    public static final int loading_animation_00004 = 2131165741;

    public static final int loading_animation_00005 = 2131165742;

    public static final int loading_animation_00006 = 2131165743;

    public static final int loading_animation_00007 = 2131165744;

    public static final int loading_animation_00008 = 2131165745;

    public static final int loading_animation_00009 = 2131165746;

    public static final int loading_animation_00010 = 2131165747;

    public static final int loading_animation_00011 = 2131165748;

    public static final int loading_animation_00012 = 2131165749;

    public static final int loading_animation_00013 = 2131165750;

    public static final int loading_animation_00014 = 2131165751;

    public static final int loading_animation_00015 = 2131165752;

    public static final int loading_animation_00016 = 2131165753;

    public static final int loading_animation_00017 = 2131165754;

    public static final int loading_animation_00018 = 2131165755;

    public static final int loading_animation_00019 = 2131165756;

    public static final int loading_animation_00020 = 2131165757;

    public static final int loading_animation_00021 = 2131165758;

    public static final int loading_animation_00022 = 2131165759;

    public static final int loading_animation_00023 = 2131165760;

    public static final int loading_animation_00024 = 2131165761;

    public static final int loading_animation_00025 = 2131165762;

    public static final int loading_animation_00026 = 2131165763;

    public static final int loading_animation_00027 = 2131165764;

    public static final int loading_animation_00028 = 2131165765;

    public static final int loading_animation_00029 = 2131165766;

    public static final int loading_animation_00030 = 2131165767;

    public static final int loading_animation_00031 = 2131165768;

    public static final int loading_animation_00032 = 2131165769;

    public static final int loading_animation_00033 = 2131165770;

    public static final int loading_animation_00034 = 2131165771;

    public static final int loading_animation_00035 = 2131165772;

    public static final int loading_animation_00036 = 2131165773;

    public static final int loading_animation_00037 = 2131165774;

    public static final int loading_animation_00038 = 2131165775;

    public static final int loading_animation_00039 = 2131165776;

    public static final int loading_animation_00040 = 2131165777;

    public static final int loading_animation_00041 = 2131165778;

    public static final int loading_animation_00042 = 2131165779;

    public static final int loading_animation_00043 = 2131165780;

    public static final int loading_animation_00044 = 2131165781;

    public static final int loading_animation_00045 = 2131165782;

    public static final int loading_animation_00046 = 2131165783;

    public static final int loading_animation_00047 = 2131165784;

    public static final int loading_animation_00048 = 2131165785;

    /**
     * Last frame, _00049, at 2131165786, which is 49 steps from the first frame. These frames are
     * separate from wutsapper_animation_list_loading (2131165947), which sorts among the w names.
     */
    public static final int loading_animation_00049 = 2131165786;

    /**
     * First of the ten material_ constants, 2131165787 to 2131165796. The keyboard_arrow_ variants
     * run left, next, previous, right because that is alphabetical order.
     */
    public static final int material_cursor_drawable = 2131165787;

    public static final int material_ic_calendar_black_24dp = 2131165788;

    public static final int material_ic_clear_black_24dp = 2131165789;

    public static final int material_ic_edit_black_24dp = 2131165790;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165791;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165792;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165793;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165794;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165795;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165796;

    /**
     * The nine messenger_ constants fill 2131165797 through 2131165805. The bubble_ names precede
     * the button_ names, and large precedes small.
     */
    public static final int messenger_bubble_large_blue = 2131165797;

    public static final int messenger_bubble_large_white = 2131165798;

    public static final int messenger_bubble_small_blue = 2131165799;

    public static final int messenger_bubble_small_white = 2131165800;

    public static final int messenger_button_blue_bg_round = 2131165801;

    public static final int messenger_button_blue_bg_selector = 2131165802;

    public static final int messenger_button_send_round_shadow = 2131165803;

    public static final int messenger_button_white_bg_round = 2131165804;

    public static final int messenger_button_white_bg_selector = 2131165805;

    /**
     * The ten mtrl_ constants fill 2131165806 through 2131165815. navigation_empty_icon then takes
     * 2131165816.
     */
    public static final int mtrl_dialog_background = 2131165806;

    public static final int mtrl_dropdown_arrow = 2131165807;

    public static final int mtrl_ic_arrow_drop_down = 2131165808;

    public static final int mtrl_ic_arrow_drop_up = 2131165809;

    public static final int mtrl_ic_cancel = 2131165810;

    public static final int mtrl_ic_error = 2131165811;

    public static final int mtrl_navigation_bar_item_background = 2131165812;

    public static final int mtrl_popupmenu_background = 2131165813;

    public static final int mtrl_popupmenu_background_dark = 2131165814;

    public static final int mtrl_tabs_default_indicator = 2131165815;

    public static final int navigation_empty_icon = 2131165816;

    /**
     * The eleven notification_ constants fill 2131165817 through 2131165827.
     * notify_panel_notification_icon_bg follows at 2131165828 because, after the shared "notif",
     * 'i' sorts before 'y'.
     */
    public static final int notification_action_background = 2131165817;

    public static final int notification_bg = 2131165818;

    public static final int notification_bg_low = 2131165819;

    public static final int notification_bg_low_normal = 2131165820;

    public static final int notification_bg_low_pressed = 2131165821;

    public static final int notification_bg_normal = 2131165822;

    public static final int notification_bg_normal_pressed = 2131165823;

    public static final int notification_icon_background = 2131165824;

    public static final int notification_template_icon_bg = 2131165825;

    public static final int notification_template_icon_low_bg = 2131165826;

    public static final int notification_tile_bg = 2131165827;

    public static final int notify_panel_notification_icon_bg = 2131165828;

    /**
     * First of the 26 online_ constants, 2131165829 through 2131165854. They fall into bg_, ic_,
     * selector_, shape_ and switch_ runs in that order.
     */
    public static final int online_bg_adapter_menu = 2131165829;

    public static final int online_bg_bill_intro_bg = 2131165830;

    public static final int online_ic_billing_dialog_close_white = 2131165831;

    public static final int online_ic_billing_dialog_select_default = 2131165832;

    public static final int online_ic_billing_dialog_select_selected = 2131165833;

    public static final int online_ic_delete_phone_number = 2131165834;

    public static final int online_ic_line_billing_dialog = 2131165835;

    /**
     * The month and year arrow pairs are not neighbours: online_ic_month_back_left and _right hold
     * 2131165836 and 2131165837, while the year pair holds 2131165846 and 2131165847, with the
     * notification_, rename, reset, setting and user names sorted between them.
     */
    public static final int online_ic_month_back_left = 2131165836;

    public static final int online_ic_month_back_right = 2131165837;

    public static final int online_ic_notification_off = 2131165838;

    public static final int online_ic_notification_off_on_item = 2131165839;

    public static final int online_ic_notification_on = 2131165840;

    public static final int online_ic_rename = 2131165841;

    public static final int online_ic_reset_contact = 2131165842;

    public static final int online_ic_setting_notification = 2131165843;

    public static final int online_ic_settings_close = 2131165844;

    public static final int online_ic_user_settings = 2131165845;

    public static final int online_ic_year_back_left = 2131165846;

    public static final int online_ic_year_back_right = 2131165847;

    public static final int online_selector_tag_week_choose = 2131165848;

    public static final int online_selector_time_choose = 2131165849;

    public static final int online_selector_time_next_press = 2131165850;

    public static final int online_shape_add_contact_in_first = 2131165851;

    public static final int online_shape_calendarview_bg = 2131165852;

    public static final int online_shape_calendarview_today_point = 2131165853;

    public static final int online_switch_thumb_track_img = 2131165854;

    /**
     * percent_price (2131165855) and permission_auto_start (2131165856) are adjacent because
     * "perc" sorts before "perm".
     */
    public static final int percent_price = 2131165855;

    public static final int permission_auto_start = 2131165856;

    public static final int post = 2131165857;

    public static final int preference_list_divider_material = 2131165858;

    public static final int pro_background = 2131165859;

    public static final int progress_green = 2131165860;

    public static final int rounded_layout = 2131165861;

    public static final int selected_country = 2131165862;

    /**
     * The five selector_ constants fill 2131165863 through 2131165867. The two billing_dialog
     * checkbox names come first, and the plain one precedes its _new extension.
     */
    public static final int selector_checkbox_billing_dialog = 2131165863;

    public static final int selector_checkbox_billing_dialog_new = 2131165864;

    public static final int selector_checkbox_deleted = 2131165865;

    public static final int selector_online_item_bg = 2131165866;

    public static final int selector_status_tab = 2131165867;

    public static final int shadow = 2131165868;

    /**
     * First of the 27 shape_ constants, 2131165869 through 2131165895. The run ends with
     * shape_whats_web_bg, and shapeonline_calendar_one_day_selected follows.
     */
    public static final int shape_chat_deleted = 2131165869;

    public static final int shape_chat_nomal = 2131165870;

    public static final int shape_chat_unread = 2131165871;

    public static final int shape_crypt15_guide_bg = 2131165872;

    public static final int shape_crypt15_guide_item = 2131165873;

    public static final int shape_edit_cursor = 2131165874;

    public static final int shape_gradient_billing_advert_bg = 2131165875;

    public static final int shape_gradient_billing_dialog_bg = 2131165876;

    public static final int shape_media_gif = 2131165877;

    public static final int shape_online_calendar_left = 2131165878;

    public static final int shape_online_calendar_right = 2131165879;

    public static final int shape_online_contact_info_tab_bottom = 2131165880;

    public static final int shape_online_contact_permission = 2131165881;

    public static final int shape_online_contact_tag_edit_text = 2131165882;

    public static final int shape_online_info_left_tag = 2131165883;

    public static final int shape_online_info_right_tag = 2131165884;

    public static final int shape_online_tag_detail_count = 2131165885;

    public static final int shape_online_tag_detail_time = 2131165886;

    public static final int shape_online_time_choose_point = 2131165887;

    public static final int shape_online_use_guide_skip_bg = 2131165888;

    public static final int shape_shadow = 2131165889;

    public static final int shape_side_bar_bg = 2131165890;

    public static final int shape_whats_online_status_bg = 2131165891;

    public static final int shape_whats_online_tag_item_bg_general = 2131165892;

    public static final int shape_whats_online_tag_item_bg_sleep = 2131165893;

    public static final int shape_whats_statuses_bg = 2131165894;

    public static final int shape_whats_web_bg = 2131165895;

    /**
     * shapeonline_calendar_one_day_selected (2131165896) comes after every shape_ name because '_'
     * (95) is lower than 'o' (111). For the same reason, it is not beside the shape_online_
     * constants even though the words overlap.
     */
    public static final int shapeonline_calendar_one_day_selected = 2131165896;

    /**
     * star_border_hide (2131165897) precedes star_border_show (2131165898), and switch_thumb_color
     * (2131165899) precedes switch_thumb_track_color (2131165900), by plain character order.
     */
    public static final int star_border_hide = 2131165897;

    public static final int star_border_show = 2131165898;

    public static final int switch_thumb_color = 2131165899;

    public static final int switch_thumb_track_color = 2131165900;

    /**
     * test_custom_background (2131165901) is followed by tooltip_frame_dark and
     * tooltip_frame_light at 2131165902 and 2131165903.
     */
    public static final int test_custom_background = 2131165901;

    public static final int tooltip_frame_dark = 2131165902;

    public static final int tooltip_frame_light = 2131165903;

    /**
     * vwuts_selector_buy_dialog_check (2131165904) comes before
     * vwutsapper_icon_user_center_premium (2131165905) because '_' sorts below 'a'. It is also
     * apart from the wutsapper_ constants, since a leading 'v' sorts before 'w'.
     */
    public static final int vwuts_selector_buy_dialog_check = 2131165904;

    public static final int vwutsapper_icon_user_center_premium = 2131165905;

    /**
     * First of the 17 whats_ constants, 2131165906 through 2131165922.
     */
    public static final int whats_delete_guide = 2131165906;

    public static final int whats_ic_checkbox_default = 2131165907;

    public static final int whats_ic_checkbox_selected = 2131165908;

    public static final int whats_ic_close_user_suggest = 2131165909;

    public static final int whats_ic_title_suggest = 2131165910;

    /**
     * whats_oline_ names (from 2131165911) all come before whats_online_billing_dialog_item_bg
     * (2131165921) because, at the first difference, 'l' sorts before 'n'.
     */
    public static final int whats_oline_billing_dialog_bg = 2131165911;

    public static final int whats_oline_icon_billing_dialog_txt1 = 2131165912;

    public static final int whats_oline_icon_billing_dialog_txt1_new = 2131165913;

    public static final int whats_oline_icon_billing_dialog_txt2 = 2131165914;

    public static final int whats_oline_icon_billing_dialog_txt2_new = 2131165915;

    public static final int whats_oline_icon_billing_dialog_txt3 = 2131165916;

    public static final int whats_oline_icon_billing_dialog_txt3_new = 2131165917;

    public static final int whats_oline_icon_billing_dialog_txt4 = 2131165918;

    public static final int whats_oline_icon_billing_dialog_txt4_new = 2131165919;

    public static final int whats_oline_suggest_dialog_bg_top = 2131165920;

    public static final int whats_online_billing_dialog_item_bg = 2131165921;

    public static final int whats_suggest_check_box_selector = 2131165922;

    /**
     * wut_ic_popup_choose (2131165923) comes before every wuts_ name because '_' sorts below 's'.
     */
    public static final int wut_ic_popup_choose = 2131165923;

    /**
     * First of the 23 wuts_ constants, 2131165924 through 2131165946. wuts_ic_buy_dialog_check_1
     * and _check_2 sit at 2131165929 and 2131165930.
     */
    public static final int wuts_bill_dialog_all_only_tag = 2131165924;

    public static final int wuts_bill_dialog_off_tag = 2131165925;

    public static final int wuts_bill_dialog_off_tag_new = 2131165926;

    public static final int wuts_dialog_user_questionnaire_icon_close = 2131165927;

    public static final int wuts_ic_add_contact = 2131165928;

    public static final int wuts_ic_buy_dialog_check_1 = 2131165929;

    public static final int wuts_ic_buy_dialog_check_2 = 2131165930;

    public static final int wuts_ic_buy_dialog_wa_logo = 2131165931;

    public static final int wuts_ic_buy_dialog_wawb_logo = 2131165932;

    public static final int wuts_ic_buy_dialog_wb_logo = 2131165933;

    public static final int wuts_ic_choose_image = 2131165934;

    public static final int wuts_ic_choose_image_choosed = 2131165935;

    public static final int wuts_ic_faq_help = 2131165936;

    public static final int wuts_ic_phone_warn = 2131165937;

    public static final int wuts_ic_point_menu = 2131165938;

    public static final int wuts_ic_popup_faq_down = 2131165939;

    public static final int wuts_ic_whats_status_del = 2131165940;

    public static final int wuts_ic_whats_status_save = 2131165941;

    public static final int wuts_ic_whats_status_share = 2131165942;

    public static final int wuts_icon_billing_price_item_selected = 2131165943;

    public static final int wuts_icon_billing_price_item_un_select = 2131165944;

    public static final int wuts_rating_bar = 2131165945;

    public static final int wuts_shape_function_dialog_new_tag = 2131165946;

    /**
     * First of the 173 wutsapper_ constants, 2131165947 through 2131166119. They fill the rest of
     * the table to its end.
     */
    public static final int wutsapper_animation_list_loading = 2131165947;

    /**
     * The five bg_corner_ names hold 2131165948 to 2131165952 in the order 0_5, 16dp_f9, 24dp,
     * 64dp, 8dp. That is character order, so 8dp comes last even though it is numerically
     * smallest.
     */
    public static final int wutsapper_bg_corner_0_5 = 2131165948;

    public static final int wutsapper_bg_corner_16dp_f9 = 2131165949;

    public static final int wutsapper_bg_corner_24dp = 2131165950;

    public static final int wutsapper_bg_corner_64dp = 2131165951;

    public static final int wutsapper_bg_corner_8dp = 2131165952;

    public static final int wutsapper_bg_corner_f5_8dp = 2131165953;

    public static final int wutsapper_bg_edittext_focused = 2131165954;

    public static final int wutsapper_bg_edittext_normal = 2131165955;

    public static final int wutsapper_bg_edittext_phone_focused = 2131165956;

    public static final int wutsapper_bg_edittext_phone_normal = 2131165957;

    /**
     * wutsapper_bg_edttext_phone_selector (2131165958) comes after all the wutsapper_bg_edittext_
     * names because, after "ed", 'i' sorts before 't'.
     */
    public static final int wutsapper_bg_edttext_phone_selector = 2131165958;

    public static final int wutsapper_bg_edttext_selector = 2131165959;

    public static final int wutsapper_bg_renew_btn = 2131165960;

    public static final int wutsapper_bill_dialog_yearly_tag = 2131165961;

    public static final int wutsapper_bill_dialog_yearly_tag_new = 2131165962;

    public static final int wutsapper_button_buy = 2131165963;

    public static final int wutsapper_button_fontcolor_gray = 2131165964;

    public static final int wutsapper_button_gray = 2131165965;

    public static final int wutsapper_check_box_selector = 2131165966;

    /**
     * wutsapper_check_box_selector_cricle (2131165967) and its _merge extension (2131165968) are
     * adjacent by the prefix rule, directly after wutsapper_check_box_selector (2131165966).
     */
    public static final int wutsapper_check_box_selector_cricle = 2131165967;

    public static final int wutsapper_check_box_selector_cricle_merge = 2131165968;

    public static final int wutsapper_common_dialog_bg = 2131165969;

    public static final int wutsapper_ellipse_75 = 2131165970;

    public static final int wutsapper_ic_app_choose_draw_down = 2131165971;

    public static final int wutsapper_ic_app_choose_draw_up = 2131165972;

    public static final int wutsapper_ic_call_me_enable = 2131165973;

    public static final int wutsapper_ic_call_me_unable = 2131165974;

    public static final int wutsapper_ic_connect_fail = 2131165975;

    /**
     * The guide_third_select_ constants run one (2131165976), three (2131165977), two
     * (2131165978). That is alphabetical order, not counting order.
     */
    public static final int wutsapper_ic_guide_third_select_one = 2131165976;

    public static final int wutsapper_ic_guide_third_select_three = 2131165977;

    public static final int wutsapper_ic_guide_third_select_two = 2131165978;

    /**
     * icon16_back (2131165979) and icon16_porpuler (2131165980) come before the icon24_ names
     * (2131165981 to 2131165985), which come before icon8_plus and icon8_required (2131165986,
     * 2131165987). Digits compare as characters, so '8' sorts after '2'.
     */
    public static final int wutsapper_ic_icon16_back = 2131165979;

    public static final int wutsapper_ic_icon16_porpuler = 2131165980;

    public static final int wutsapper_ic_icon24_back = 2131165981;

    public static final int wutsapper_ic_icon24_dropmenu = 2131165982;

    public static final int wutsapper_ic_icon24_policy = 2131165983;

    public static final int wutsapper_ic_icon24_search = 2131165984;

    public static final int wutsapper_ic_icon24_user_agreement = 2131165985;

    public static final int wutsapper_ic_icon8_plus = 2131165986;

    public static final int wutsapper_ic_icon8_required = 2131165987;

    /**
     * wutsapper_ic_icon_arrow (2131165988) follows every iconNN_ name because '_' sorts above the
     * digits. wutsapper_ic_icon_arrow_up then takes 2131165989.
     */
    public static final int wutsapper_ic_icon_arrow = 2131165988;

    public static final int wutsapper_ic_icon_arrow_up = 2131165989;

    public static final int wutsapper_ic_icon_audios = 2131165990;

    public static final int wutsapper_ic_icon_emojis = 2131165991;

    public static final int wutsapper_ic_icon_files = 2131165992;

    public static final int wutsapper_ic_icon_low_battery = 2131165993;

    public static final int wutsapper_ic_icon_user_center = 2131165994;

    public static final int wutsapper_ic_icon_videos = 2131165995;

    /**
     * wutsapper_ic_img_apple_id holds 2131165996. It is a different constant from
     * wutsapper_vector_drawable_img_apple_id, which holds 2131166119, so the two names are not
     * interchangeable.
     */
    public static final int wutsapper_ic_img_apple_id = 2131165996;

    public static final int wutsapper_ic_img_find_my_iphone = 2131165997;

    public static final int wutsapper_ic_img_illustration = 2131165998;

    /**
     * The otg run holds 2131165999, 2131166000 and 2131166001. wutsapper_ic_img_otg precedes its
     * extensions, and _connected precedes _connection_tips because 'e' sorts before 'i'.
     */
    public static final int wutsapper_ic_img_otg = 2131165999;

    public static final int wutsapper_ic_img_otg_connected = 2131166000;

    public static final int wutsapper_ic_img_otg_connection_tips = 2131166001;

    public static final int wutsapper_ic_img_parsing = 2131166002;

    public static final int wutsapper_ic_img_settings = 2131166003;

    public static final int wutsapper_ic_img_transfer_complete = 2131166004;

    public static final int wutsapper_ic_img_transfer_failed = 2131166005;

    public static final int wutsapper_ic_item_had_been_select = 2131166006;

    public static final int wutsapper_ic_launcher_background = 2131166007;

    public static final int wutsapper_ic_list_notselection_weak = 2131166008;

    public static final int wutsapper_ic_list_selection = 2131166009;

    /**
     * wutsapper_ic_logo160_wustapper (2131166010) precedes wutsapper_ic_logo88_wustapper
     * (2131166011) because '1' sorts before '8', whatever the sizes of the numbers.
     */
    public static final int wutsapper_ic_logo160_wustapper = 2131166010;

    public static final int wutsapper_ic_logo88_wustapper = 2131166011;

    public static final int wutsapper_ic_logo_homescreen = 2131166012;

    public static final int wutsapper_ic_main_horizontal_black_cydalin = 2131166013;

    public static final int wutsapper_ic_merge_fail = 2131166014;

    public static final int wutsapper_ic_recent_sms_enable = 2131166015;

    public static final int wutsapper_ic_recent_sms_unable = 2131166016;

    public static final int wutsapper_ic_right_with_green = 2131166017;

    public static final int wutsapper_ic_to_android_done = 2131166018;

    public static final int wutsapper_ic_up_dark = 2131166019;

    public static final int wutsapper_ic_user_center_buy = 2131166020;

    public static final int wutsapper_ic_user_center_buy_next = 2131166021;

    public static final int wutsapper_ic_wutsapper_video_restore = 2131166022;

    public static final int wutsapper_icon_check_box_merge = 2131166023;

    public static final int wutsapper_icon_check_box_merge_check = 2131166024;

    public static final int wutsapper_icon_desktop_prepare_error = 2131166025;

    public static final int wutsapper_icon_select_connect_type_next = 2131166026;

    public static final int wutsapper_login_button = 2131166027;

    public static final int wutsapper_login_input = 2131166028;

    public static final int wutsapper_normal_button = 2131166029;

    public static final int wutsapper_normal_button_font_color_gray = 2131166030;

    public static final int wutsapper_normal_button_fontcolor = 2131166031;

    public static final int wutsapper_progress_bg_browser = 2131166032;

    public static final int wutsapper_radient_user_center_buy = 2131166033;

    public static final int wutsapper_rect_drawable = 2131166034;

    public static final int wutsapper_rectangle_5 = 2131166035;

    /**
     * The eleven wutsapper_selector_ constants fill 2131166036 through 2131166046. The three
     * wawb_popu_window_button_ names sort bottom, center, top.
     */
    public static final int wutsapper_selector_bill_button_bg = 2131166036;

    public static final int wutsapper_selector_button_click = 2131166037;

    public static final int wutsapper_selector_check_box_langauge = 2131166038;

    public static final int wutsapper_selector_choose_app = 2131166039;

    public static final int wutsapper_selector_indicator = 2131166040;

    public static final int wutsapper_selector_input = 2131166041;

    public static final int wutsapper_selector_popu_window_menu = 2131166042;

    public static final int wutsapper_selector_search_input = 2131166043;

    public static final int wutsapper_selector_wawb_popu_window_button_bottom = 2131166044;

    public static final int wutsapper_selector_wawb_popu_window_button_center = 2131166045;

    public static final int wutsapper_selector_wawb_popu_window_button_top = 2131166046;

    public static final int wutsapper_shape_app_choose_focused = 2131166047;

    public static final int wutsapper_shape_backup_dialog_bg = 2131166048;

    public static final int wutsapper_shape_battery = 2131166049;

    public static final int wutsapper_shape_bg_corner_24dp_gray = 2131166050;

    public static final int wutsapper_shape_bill_dialog_right = 2131166051;

    public static final int wutsapper_shape_bill_item = 2131166052;

    public static final int wutsapper_shape_billing_right_bg = 2131166053;

    public static final int wutsapper_shape_billing_tip = 2131166054;

    public static final int wutsapper_shape_billing_trail = 2131166055;

    public static final int wutsapper_shape_block_red = 2131166056;

    /**
     * The twelve wutsapper_shape_button constants begin here at 2131166057.
     * wutsapper_shape_button_buy (2131166058) and wutsapper_shape_button_buy_down (2131166059)
     * follow it by the prefix rule.
     */
    public static final int wutsapper_shape_button = 2131166057;

    public static final int wutsapper_shape_button_buy = 2131166058;

    public static final int wutsapper_shape_button_buy_down = 2131166059;

    public static final int wutsapper_shape_button_down = 2131166060;

    public static final int wutsapper_shape_button_gray = 2131166061;

    public static final int wutsapper_shape_button_gray_down = 2131166062;

    public static final int wutsapper_shape_button_gray_focused = 2131166063;

    public static final int wutsapper_shape_button_gray_un_enable = 2131166064;

    public static final int wutsapper_shape_button_new_sku_buy = 2131166065;

    public static final int wutsapper_shape_button_solid_gray = 2131166066;

    public static final int wutsapper_shape_button_touch = 2131166067;

    public static final int wutsapper_shape_button_un_enable = 2131166068;

    public static final int wutsapper_shape_code_input_error = 2131166069;

    public static final int wutsapper_shape_code_input_focused = 2131166070;

    public static final int wutsapper_shape_cycle_gray = 2131166071;

    public static final int wutsapper_shape_cycle_gray_line = 2131166072;

    public static final int wutsapper_shape_cycle_red = 2131166073;

    public static final int wutsapper_shape_desktop = 2131166074;

    public static final int wutsapper_shape_e8e8e8_gray = 2131166075;

    public static final int wutsapper_shape_faq_popup = 2131166076;

    public static final int wutsapper_shape_feedback_input = 2131166077;

    public static final int wutsapper_shape_free = 2131166078;

    public static final int wutsapper_shape_gray_border = 2131166079;

    /**
     * wutsapper_shape_indicator (2131166080) and wutsapper_shape_indicator_selected (2131166081)
     * are separate from wutsapper_selector_indicator (2131166040). That name sorts under "sel",
     * ahead of every "sha" name.
     */
    public static final int wutsapper_shape_indicator = 2131166080;

    public static final int wutsapper_shape_indicator_selected = 2131166081;

    public static final int wutsapper_shape_input = 2131166082;

    public static final int wutsapper_shape_input_error = 2131166083;

    public static final int wutsapper_shape_input_gray = 2131166084;

    public static final int wutsapper_shape_login_input_focused = 2131166085;

    public static final int wutsapper_shape_online_info_bg = 2131166086;

    public static final int wutsapper_shape_progress = 2131166087;

    public static final int wutsapper_shape_progress_circle = 2131166088;

    public static final int wutsapper_shape_search_input_focused = 2131166089;

    public static final int wutsapper_shape_select_trans_type_otg = 2131166090;

    public static final int wutsapper_shape_send_mail = 2131166091;

    public static final int wutsapper_shape_shadow = 2131166092;

    public static final int wutsapper_shape_sign_out = 2131166093;

    public static final int wutsapper_shape_status_wa_wb_choose = 2131166094;

    public static final int wutsapper_shape_step_point = 2131166095;

    public static final int wutsapper_shape_success_toast = 2131166096;

    public static final int wutsapper_shape_success_toast_bg = 2131166097;

    public static final int wutsapper_shape_text = 2131166098;

    public static final int wutsapper_shape_time_select_focused = 2131166099;

    public static final int wutsapper_shape_user_bound_device = 2131166100;

    public static final int wutsapper_shpe_bg_user_center_menu = 2131166101;

    public static final int wutsapper_toast_dialog_bg = 2131166102;

    /**
     * First of the 17 wutsapper_vector_drawable_ constants, 2131166103 through 2131166119. The
     * checkbox_off and checkbox_on pair here is distinct from the icon24_checkbox_ pair at
     * 2131166108 and 2131166109.
     */
    public static final int wutsapper_vector_drawable_checkbox_off = 2131166103;

    public static final int wutsapper_vector_drawable_checkbox_on = 2131166104;

    public static final int wutsapper_vector_drawable_icon20_succeeded = 2131166105;

    public static final int wutsapper_vector_drawable_icon20_warning = 2131166106;

    public static final int wutsapper_vector_drawable_icon24_back = 2131166107;

    public static final int wutsapper_vector_drawable_icon24_checkbox_off = 2131166108;

    public static final int wutsapper_vector_drawable_icon24_checkbox_on = 2131166109;

    public static final int wutsapper_vector_drawable_icon24_dropmenu = 2131166110;

    public static final int wutsapper_vector_drawable_icon24_search = 2131166111;

    /**
     * The six icon48_ constants hold 2131166112 through 2131166117 in the order audios, emojis,
     * files, photos, texts, videos. That matches no grouping beyond their alphabetical order.
     */
    public static final int wutsapper_vector_drawable_icon48_audios = 2131166112;

    public static final int wutsapper_vector_drawable_icon48_emojis = 2131166113;

    public static final int wutsapper_vector_drawable_icon48_files = 2131166114;

    public static final int wutsapper_vector_drawable_icon48_photos = 2131166115;

    public static final int wutsapper_vector_drawable_icon48_texts = 2131166116;

    public static final int wutsapper_vector_drawable_icon48_videos = 2131166117;

    public static final int wutsapper_vector_drawable_icon64_play = 2131166118;

    /**
     * Last and largest value in the table, 2131166119, which is 854 steps above the first. It
     * stays 16317528 below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int wutsapper_vector_drawable_img_apple_id = 2131166119;
}
