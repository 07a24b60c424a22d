/*
 * Declares the integer IDs of drawable resources, one static final int per drawable name, in a
 * final class with no instances and no behaviour. Each value follows the Android resource ID
 * layout 0xPPTTEEEE. The top byte, 0x7f, is the application package. The next byte, 0x08, is the
 * resource type, and every field here shares it. The low 16 bits are the entry index. Fields
 * appear in ASCII order of their names, and their values rise down the list, but 48 entry indices
 * between the first and last value are held by no field, so an ID cannot be found by counting
 * fields. Nothing is computed at run time; the class is only a table of constants.
 */
package mt.cydalin.baselibrary;

/**
 * Being final, together with the private constructor at the bottom, leaves static field access as
 * the only use: no subclass and no instance can exist. The 807 fields below take values from
 * 0x7f080051 to 0x7f0803a7.
 */
public final class R$drawable {
  /**
   * Splitting 0x7f080051 gives package 0x7f, type 0x08 and entry 0x0051, which is 81, so numbering
   * in this class does not start at entry zero. From here to the field holding 0x7f08009f, 79
   * fields take 79 consecutive values with no skip: 0x9f − 0x51 = 0x4e, which is 78, plus one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;

  /**
   * Each field is static final and set from an int literal, so Java treats it as a compile-time
   * constant. javac copies the number into every class that reads it, and a changed value here
   * only reaches callers that are recompiled as well.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080052;

  /**
   * Being compile-time constants, these fields can serve as case labels in a switch on an int.
   * Because the values rise strictly down the list, no two fields share a number, so such a switch
   * cannot hit a duplicate-label error from this class.
   */
  public static final int abc_btn_borderless_material = 0x7f080053;

  /**
   * Order is plain ASCII order of the names, so a name that is a prefix of another comes first:
   * the field without the trailing _anim takes 0x7f080054 and the longer name takes 0x7f080055.
   */
  public static final int abc_btn_check_material = 0x7f080054;

  public static final int abc_btn_check_material_anim = 0x7f080055;

  /**
   * The numeric suffixes are part of the names only; the 000 and 015 variants sit at the adjacent
   * values 0x7f080056 and 0x7f080057, ordered by the suffix characters.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080056;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080057;

  public static final int abc_btn_colored_material = 0x7f080058;

  public static final int abc_btn_default_mtrl_shape = 0x7f080059;

  public static final int abc_btn_radio_material = 0x7f08005a;

  public static final int abc_btn_radio_material_anim = 0x7f08005b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005d;

  /**
   * Same pattern with five-digit suffixes: 00001 takes 0x7f08005e and 00012 takes 0x7f08005f,
   * because '0' sorts before '1' at the fourth digit.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005f;

  public static final int abc_cab_background_internal_bg = 0x7f080060;

  public static final int abc_cab_background_top_material = 0x7f080061;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080062;

  public static final int abc_control_background_material = 0x7f080063;

  public static final int abc_dialog_material_background = 0x7f080064;

  public static final int abc_edit_text_material = 0x7f080065;

  public static final int abc_ic_ab_back_material = 0x7f080066;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080067;

  public static final int abc_ic_clear_material = 0x7f080068;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080069;

  public static final int abc_ic_go_search_api_material = 0x7f08006a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006c;

  public static final int abc_ic_menu_overflow_material = 0x7f08006d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080070;

  public static final int abc_ic_search_api_material = 0x7f080071;

  public static final int abc_ic_voice_search_api_material = 0x7f080072;

  public static final int abc_item_background_holo_dark = 0x7f080073;

  public static final int abc_item_background_holo_light = 0x7f080074;

  public static final int abc_list_divider_material = 0x7f080075;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080076;

  public static final int abc_list_focused_holo = 0x7f080077;

  public static final int abc_list_longpressed_holo = 0x7f080078;

  public static final int abc_list_pressed_holo_dark = 0x7f080079;

  public static final int abc_list_pressed_holo_light = 0x7f08007a;

  /**
   * Long names get no special treatment; this one is ordered by its characters like the rest. Its
   * value is 0x7f08007b, one above the field before it.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007b;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007c;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007d;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08007e;

  public static final int abc_list_selector_holo_dark = 0x7f08007f;

  public static final int abc_list_selector_holo_light = 0x7f080080;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080081;

  public static final int abc_popup_background_mtrl_mult = 0x7f080082;

  public static final int abc_ratingbar_indicator_material = 0x7f080083;

  public static final int abc_ratingbar_material = 0x7f080084;

  public static final int abc_ratingbar_small_material = 0x7f080085;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080086;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080087;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080088;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080089;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008a;

  public static final int abc_seekbar_thumb_material = 0x7f08008b;

  public static final int abc_seekbar_tick_mark_material = 0x7f08008c;

  public static final int abc_seekbar_track_material = 0x7f08008d;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008e;

  public static final int abc_spinner_textfield_background_material = 0x7f08008f;

  public static final int abc_star_black_48dp = 0x7f080090;

  public static final int abc_star_half_black_48dp = 0x7f080091;

  public static final int abc_switch_thumb_material = 0x7f080092;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080093;

  public static final int abc_tab_indicator_material = 0x7f080094;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080095;

  /**
   * ASCII ordering puts '_' (0x5f) before lower-case letters, so the abc_text_ names take 0x96 to
   * 0x99 and the abc_textfield_ names follow from 0x9a.
   */
  public static final int abc_text_cursor_material = 0x7f080096;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080097;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080098;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080099;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009a;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009b;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009c;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009d;

  public static final int abc_textfield_search_material = 0x7f08009e;

  /**
   * This field ends the first gap-free run at 0x7f08009f. The next field jumps to 0x7f0800a2, so
   * 0x7f0800a0 and 0x7f0800a1 are held by no field in this class.
   */
  public static final int abc_vector_test = 0x7f08009f;

  /**
   * A new run starts at entry 0xa2 and continues without a skip to 0xdf: 62 fields, since 0xdf −
   * 0xa2 = 0x3d, which is 61, plus one.
   */
  public static final int arrow_right = 0x7f0800a2;

  public static final int avd_hide_password = 0x7f0800a3;

  public static final int avd_show_password = 0x7f0800a4;

  public static final int brvah_sample_footer_loading = 0x7f0800a5;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800a6;

  /**
   * The four checkbox fields with the shared prefix take 0xa7 to 0xaa in ASCII order of their
   * remaining characters, not in any state order implied by their names.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800aa;

  public static final int btn_clear = 0x7f0800ab;

  /**
   * The radio fields follow directly at 0xac to 0xaf after the single field at 0xab.
   */
  public static final int btn_radio_off_mtrl = 0x7f0800ac;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ad;

  public static final int btn_radio_on_mtrl = 0x7f0800ae;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800af;

  public static final int collapse = 0x7f0800b0;

  /**
   * The 23 fields sharing the next prefix take 0x7f0800b1 through 0x7f0800c7 in one unbroken
   * block: 0xc7 − 0xb1 = 0x16, which is 22, plus one.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800b1;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800b2;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800b3;

  public static final int com_facebook_button_background = 0x7f0800b4;

  public static final int com_facebook_button_icon = 0x7f0800b5;

  public static final int com_facebook_button_like_background = 0x7f0800b6;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800b7;

  public static final int com_facebook_button_send_background = 0x7f0800b8;

  public static final int com_facebook_button_send_icon_blue = 0x7f0800b9;

  public static final int com_facebook_button_send_icon_white = 0x7f0800ba;

  public static final int com_facebook_close = 0x7f0800bb;

  public static final int com_facebook_favicon_blue = 0x7f0800bc;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800bd;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800be;

  public static final int com_facebook_send_button_icon = 0x7f0800bf;

  public static final int com_facebook_tooltip_black_background = 0x7f0800c0;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800c1;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800c2;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800c3;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800c4;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800c5;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800c6;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800c7;

  /**
   * The next 19 fields, up to 0x7f0800da, share another prefix and are also unbroken: 0xda − 0xc8
   * = 0x12, which is 18, plus one.
   */
  public static final int common_full_open_on_phone = 0x7f0800c8;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800c9;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ca;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800cb;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800cc;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800cd;

  public static final int common_google_signin_btn_icon_light = 0x7f0800ce;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800cf;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800d0;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800d1;

  public static final int common_google_signin_btn_text_dark = 0x7f0800d2;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d3;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800d4;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800d5;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800d6;

  public static final int common_google_signin_btn_text_light = 0x7f0800d7;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800d8;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800d9;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800da;

  /**
   * Five design_ fields take 0xdb to 0xdf, the last values of the second gap-free run.
   */
  public static final int design_fab_background = 0x7f0800db;

  public static final int design_ic_visibility = 0x7f0800dc;

  public static final int design_ic_visibility_off = 0x7f0800dd;

  public static final int design_password_eye = 0x7f0800de;

  public static final int design_snackbar_background = 0x7f0800df;

  /**
   * 0x7f0800df is followed by 0x7f0800e1, so entry 0xe0 is held by no field. A run from 0xe1 to
   * 0x205 follows: 293 fields, since 0x205 − 0xe1 = 0x124, which is 292, plus one.
   */
  public static final int drop_menu = 0x7f0800e1;

  public static final int empty_chat = 0x7f0800e2;

  public static final int empty_chat_search = 0x7f0800e3;

  public static final int empty_media = 0x7f0800e4;

  /**
   * Fields with the flag_ prefix and a two-letter suffix fill 0x7f0800e5 through 0x7f0801e0 with
   * no skip, which makes 252 fields. Counting from zero in this block, the k-th field is
   * 0x7f0800e5 + k. For example, k = 10 gives 0x7f0800ef, the value of flag_ar below, after ac,
   * ad, ae, af, ag, ai, al, am, ao and aq. That relation holds only for the numbering as it
   * stands.
   */
  public static final int flag_ac = 0x7f0800e5;

  public static final int flag_ad = 0x7f0800e6;

  public static final int flag_ae = 0x7f0800e7;

  public static final int flag_af = 0x7f0800e8;

  public static final int flag_ag = 0x7f0800e9;

  public static final int flag_ai = 0x7f0800ea;

  public static final int flag_al = 0x7f0800eb;

  public static final int flag_am = 0x7f0800ec;

  public static final int flag_ao = 0x7f0800ed;

  public static final int flag_aq = 0x7f0800ee;

  public static final int flag_ar = 0x7f0800ef;

  public static final int flag_as = 0x7f0800f0;

  public static final int flag_at = 0x7f0800f1;

  public static final int flag_au = 0x7f0800f2;

  public static final int flag_aw = 0x7f0800f3;

  public static final int flag_ax = 0x7f0800f4;

  public static final int flag_az = 0x7f0800f5;

  public static final int flag_ba = 0x7f0800f6;

  public static final int flag_bb = 0x7f0800f7;

  public static final int flag_bd = 0x7f0800f8;

  public static final int flag_be = 0x7f0800f9;

  public static final int flag_bf = 0x7f0800fa;

  public static final int flag_bg = 0x7f0800fb;

  public static final int flag_bh = 0x7f0800fc;

  public static final int flag_bi = 0x7f0800fd;

  public static final int flag_bj = 0x7f0800fe;

  public static final int flag_bl = 0x7f0800ff;

  public static final int flag_bm = 0x7f080100;

  public static final int flag_bn = 0x7f080101;

  public static final int flag_bo = 0x7f080102;

  public static final int flag_bq = 0x7f080103;

  public static final int flag_br = 0x7f080104;

  public static final int flag_bs = 0x7f080105;

  public static final int flag_bt = 0x7f080106;

  public static final int flag_bv = 0x7f080107;

  public static final int flag_bw = 0x7f080108;

  public static final int flag_by = 0x7f080109;

  public static final int flag_bz = 0x7f08010a;

  public static final int flag_ca = 0x7f08010b;

  public static final int flag_cc = 0x7f08010c;

  public static final int flag_cd = 0x7f08010d;

  public static final int flag_cf = 0x7f08010e;

  public static final int flag_cg = 0x7f08010f;

  public static final int flag_ch = 0x7f080110;

  public static final int flag_ci = 0x7f080111;

  public static final int flag_ck = 0x7f080112;

  public static final int flag_cl = 0x7f080113;

  public static final int flag_cm = 0x7f080114;

  public static final int flag_cn = 0x7f080115;

  public static final int flag_co = 0x7f080116;

  public static final int flag_cr = 0x7f080117;

  public static final int flag_cu = 0x7f080118;

  public static final int flag_cv = 0x7f080119;

  public static final int flag_cw = 0x7f08011a;

  public static final int flag_cx = 0x7f08011b;

  public static final int flag_cy = 0x7f08011c;

  public static final int flag_cz = 0x7f08011d;

  public static final int flag_de = 0x7f08011e;

  public static final int flag_dj = 0x7f08011f;

  public static final int flag_dk = 0x7f080120;

  public static final int flag_dm = 0x7f080121;

  public static final int flag_do = 0x7f080122;

  public static final int flag_dz = 0x7f080123;

  public static final int flag_ec = 0x7f080124;

  public static final int flag_ee = 0x7f080125;

  public static final int flag_eg = 0x7f080126;

  public static final int flag_eh = 0x7f080127;

  public static final int flag_er = 0x7f080128;

  public static final int flag_es = 0x7f080129;

  public static final int flag_et = 0x7f08012a;

  /**
   * The suffixes sort by plain character order, so eu comes after et (0x12a) and before fi
   * (0x12c), taking 0x12b.
   */
  public static final int flag_eu = 0x7f08012b;

  public static final int flag_fi = 0x7f08012c;

  public static final int flag_fj = 0x7f08012d;

  public static final int flag_fk = 0x7f08012e;

  public static final int flag_fm = 0x7f08012f;

  public static final int flag_fo = 0x7f080130;

  public static final int flag_fr = 0x7f080131;

  public static final int flag_ga = 0x7f080132;

  public static final int flag_gb = 0x7f080133;

  public static final int flag_gd = 0x7f080134;

  public static final int flag_ge = 0x7f080135;

  public static final int flag_gf = 0x7f080136;

  public static final int flag_gg = 0x7f080137;

  public static final int flag_gh = 0x7f080138;

  public static final int flag_gi = 0x7f080139;

  public static final int flag_gl = 0x7f08013a;

  public static final int flag_gm = 0x7f08013b;

  public static final int flag_gn = 0x7f08013c;

  public static final int flag_gp = 0x7f08013d;

  public static final int flag_gq = 0x7f08013e;

  public static final int flag_gr = 0x7f08013f;

  public static final int flag_gs = 0x7f080140;

  public static final int flag_gt = 0x7f080141;

  public static final int flag_gu = 0x7f080142;

  public static final int flag_gw = 0x7f080143;

  public static final int flag_gy = 0x7f080144;

  public static final int flag_hk = 0x7f080145;

  public static final int flag_hm = 0x7f080146;

  public static final int flag_hn = 0x7f080147;

  public static final int flag_hr = 0x7f080148;

  public static final int flag_ht = 0x7f080149;

  public static final int flag_hu = 0x7f08014a;

  public static final int flag_id = 0x7f08014b;

  public static final int flag_ie = 0x7f08014c;

  public static final int flag_il = 0x7f08014d;

  public static final int flag_im = 0x7f08014e;

  /**
   * Each suffix appears once; this one takes 0x14f, between id-like neighbours in order 0x14e and
   * 0x150.
   */
  public static final int flag_in = 0x7f08014f;

  public static final int flag_io = 0x7f080150;

  public static final int flag_iq = 0x7f080151;

  public static final int flag_ir = 0x7f080152;

  public static final int flag_is = 0x7f080153;

  public static final int flag_it = 0x7f080154;

  public static final int flag_je = 0x7f080155;

  public static final int flag_jm = 0x7f080156;

  public static final int flag_jo = 0x7f080157;

  public static final int flag_jp = 0x7f080158;

  public static final int flag_ke = 0x7f080159;

  public static final int flag_kg = 0x7f08015a;

  public static final int flag_kh = 0x7f08015b;

  public static final int flag_ki = 0x7f08015c;

  public static final int flag_km = 0x7f08015d;

  public static final int flag_kn = 0x7f08015e;

  public static final int flag_kp = 0x7f08015f;

  public static final int flag_kr = 0x7f080160;

  public static final int flag_kw = 0x7f080161;

  public static final int flag_ky = 0x7f080162;

  public static final int flag_kz = 0x7f080163;

  public static final int flag_la = 0x7f080164;

  public static final int flag_lb = 0x7f080165;

  public static final int flag_lc = 0x7f080166;

  public static final int flag_li = 0x7f080167;

  public static final int flag_lk = 0x7f080168;

  public static final int flag_lr = 0x7f080169;

  public static final int flag_ls = 0x7f08016a;

  public static final int flag_lt = 0x7f08016b;

  public static final int flag_lu = 0x7f08016c;

  public static final int flag_lv = 0x7f08016d;

  public static final int flag_ly = 0x7f08016e;

  public static final int flag_ma = 0x7f08016f;

  public static final int flag_mc = 0x7f080170;

  public static final int flag_md = 0x7f080171;

  public static final int flag_me = 0x7f080172;

  public static final int flag_mf = 0x7f080173;

  public static final int flag_mg = 0x7f080174;

  public static final int flag_mh = 0x7f080175;

  public static final int flag_mk = 0x7f080176;

  public static final int flag_ml = 0x7f080177;

  public static final int flag_mm = 0x7f080178;

  public static final int flag_mn = 0x7f080179;

  public static final int flag_mo = 0x7f08017a;

  public static final int flag_mp = 0x7f08017b;

  public static final int flag_mq = 0x7f08017c;

  public static final int flag_mr = 0x7f08017d;

  public static final int flag_ms = 0x7f08017e;

  public static final int flag_mt = 0x7f08017f;

  public static final int flag_mu = 0x7f080180;

  public static final int flag_mv = 0x7f080181;

  public static final int flag_mw = 0x7f080182;

  public static final int flag_mx = 0x7f080183;

  public static final int flag_my = 0x7f080184;

  public static final int flag_mz = 0x7f080185;

  public static final int flag_na = 0x7f080186;

  public static final int flag_nc = 0x7f080187;

  public static final int flag_ne = 0x7f080188;

  public static final int flag_nf = 0x7f080189;

  public static final int flag_ng = 0x7f08018a;

  public static final int flag_ni = 0x7f08018b;

  public static final int flag_nl = 0x7f08018c;

  public static final int flag_no = 0x7f08018d;

  public static final int flag_np = 0x7f08018e;

  /**
   * Suffixes sort by their two characters: nr (0x18f) comes before nu (0x190) because 'r' sorts
   * below 'u'.
   */
  public static final int flag_nr = 0x7f08018f;

  public static final int flag_nu = 0x7f080190;

  public static final int flag_nz = 0x7f080191;

  public static final int flag_om = 0x7f080192;

  public static final int flag_pa = 0x7f080193;

  public static final int flag_pe = 0x7f080194;

  public static final int flag_pf = 0x7f080195;

  public static final int flag_pg = 0x7f080196;

  public static final int flag_ph = 0x7f080197;

  public static final int flag_pk = 0x7f080198;

  public static final int flag_pl = 0x7f080199;

  public static final int flag_pm = 0x7f08019a;

  public static final int flag_pn = 0x7f08019b;

  public static final int flag_pr = 0x7f08019c;

  public static final int flag_ps = 0x7f08019d;

  public static final int flag_pt = 0x7f08019e;

  public static final int flag_pw = 0x7f08019f;

  public static final int flag_py = 0x7f0801a0;

  public static final int flag_qa = 0x7f0801a1;

  public static final int flag_re = 0x7f0801a2;

  public static final int flag_ro = 0x7f0801a3;

  public static final int flag_rs = 0x7f0801a4;

  public static final int flag_ru = 0x7f0801a5;

  public static final int flag_rw = 0x7f0801a6;

  public static final int flag_sa = 0x7f0801a7;

  public static final int flag_sb = 0x7f0801a8;

  public static final int flag_sc = 0x7f0801a9;

  public static final int flag_sd = 0x7f0801aa;

  public static final int flag_se = 0x7f0801ab;

  public static final int flag_sg = 0x7f0801ac;

  public static final int flag_sh = 0x7f0801ad;

  public static final int flag_si = 0x7f0801ae;

  public static final int flag_sj = 0x7f0801af;

  public static final int flag_sk = 0x7f0801b0;

  public static final int flag_sl = 0x7f0801b1;

  public static final int flag_sm = 0x7f0801b2;

  public static final int flag_sn = 0x7f0801b3;

  public static final int flag_so = 0x7f0801b4;

  public static final int flag_sr = 0x7f0801b5;

  public static final int flag_ss = 0x7f0801b6;

  public static final int flag_st = 0x7f0801b7;

  public static final int flag_sv = 0x7f0801b8;

  public static final int flag_sx = 0x7f0801b9;

  public static final int flag_sy = 0x7f0801ba;

  public static final int flag_sz = 0x7f0801bb;

  public static final int flag_tc = 0x7f0801bc;

  public static final int flag_td = 0x7f0801bd;

  public static final int flag_tf = 0x7f0801be;

  public static final int flag_tg = 0x7f0801bf;

  public static final int flag_th = 0x7f0801c0;

  public static final int flag_tj = 0x7f0801c1;

  public static final int flag_tk = 0x7f0801c2;

  public static final int flag_tl = 0x7f0801c3;

  public static final int flag_tm = 0x7f0801c4;

  public static final int flag_tn = 0x7f0801c5;

  public static final int flag_to = 0x7f0801c6;

  public static final int flag_tr = 0x7f0801c7;

  public static final int flag_tt = 0x7f0801c8;

  public static final int flag_tv = 0x7f0801c9;

  public static final int flag_tw = 0x7f0801ca;

  public static final int flag_tz = 0x7f0801cb;

  public static final int flag_ua = 0x7f0801cc;

  public static final int flag_ug = 0x7f0801cd;

  public static final int flag_um = 0x7f0801ce;

  /**
   * Under the same rule, um is 0x1ce, us is 0x1cf and uy is 0x1d0; a new suffix inserted in the
   * run would shift every later value by one.
   */
  public static final int flag_us = 0x7f0801cf;

  public static final int flag_uy = 0x7f0801d0;

  public static final int flag_uz = 0x7f0801d1;

  public static final int flag_va = 0x7f0801d2;

  public static final int flag_vc = 0x7f0801d3;

  public static final int flag_ve = 0x7f0801d4;

  public static final int flag_vg = 0x7f0801d5;

  public static final int flag_vi = 0x7f0801d6;

  public static final int flag_vn = 0x7f0801d7;

  public static final int flag_vu = 0x7f0801d8;

  public static final int flag_wf = 0x7f0801d9;

  public static final int flag_ws = 0x7f0801da;

  public static final int flag_xk = 0x7f0801db;

  public static final int flag_ye = 0x7f0801dc;

  public static final int flag_yt = 0x7f0801dd;

  public static final int flag_za = 0x7f0801de;

  public static final int flag_zm = 0x7f0801df;

  /**
   * Last field of the two-letter block at 0x7f0801e0: (0x1e0 − 0xe5) + 1 = 0xfb + 1 = 252 fields.
   */
  public static final int flag_zw = 0x7f0801e0;

  /**
   * The run continues straight past the flag block: this value is 0x1e1, one above the last flag.
   */
  public static final int googleg_disabled_color_18 = 0x7f0801e1;

  public static final int googleg_standard_color_18 = 0x7f0801e2;

  /**
   * Three fields with suffixes 1, 2 and 3 take the consecutive values 0x1e3, 0x1e4 and 0x1e5 in
   * suffix order.
   */
  public static final int huawei_auto_start1 = 0x7f0801e3;

  public static final int huawei_auto_start2 = 0x7f0801e4;

  public static final int huawei_auto_start3 = 0x7f0801e5;

  public static final int ic_arrow_down_24dp = 0x7f0801e6;

  public static final int ic_audio_play = 0x7f0801e7;

  public static final int ic_back = 0x7f0801e8;

  public static final int ic_chat_deleted = 0x7f0801e9;

  public static final int ic_chat_deleted_preview = 0x7f0801ea;

  public static final int ic_clock_black_24dp = 0x7f0801eb;

  public static final int ic_deleted_back = 0x7f0801ec;

  public static final int ic_deleted_delete = 0x7f0801ed;

  public static final int ic_deleted_delete_uneable = 0x7f0801ee;

  public static final int ic_deleted_menu_more = 0x7f0801ef;

  public static final int ic_deleted_normal = 0x7f0801f0;

  public static final int ic_deleted_press = 0x7f0801f1;

  public static final int ic_deleted_search = 0x7f0801f2;

  /**
   * The select1 and select2 fields sit at 0x1f3 and 0x1f4, and select_all follows at 0x1f5 because
   * '_' sorts after the digits '1' and '2'.
   */
  public static final int ic_deleted_select1 = 0x7f0801f3;

  public static final int ic_deleted_select2 = 0x7f0801f4;

  public static final int ic_deleted_select_all = 0x7f0801f5;

  public static final int ic_deleted_select_all_true = 0x7f0801f6;

  public static final int ic_deleted_share = 0x7f0801f7;

  public static final int ic_deleted_share_chat = 0x7f0801f8;

  public static final int ic_edit_clear = 0x7f0801f9;

  public static final int ic_edit_search = 0x7f0801fa;

  public static final int ic_function_close = 0x7f0801fb;

  public static final int ic_keyboard_black_24dp = 0x7f0801fc;

  public static final int ic_keyboard_lock = 0x7f0801fd;

  public static final int ic_language_choose = 0x7f0801fe;

  public static final int ic_main_horizontal_cydalin = 0x7f0801ff;

  public static final int ic_media_audio = 0x7f080200;

  public static final int ic_media_document = 0x7f080201;

  public static final int ic_mtrl_checked_circle = 0x7f080202;

  public static final int ic_mtrl_chip_checked_black = 0x7f080203;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080204;

  /**
   * This field closes the run begun at 0xe1 with the value 0x205.
   */
  public static final int ic_mtrl_chip_close_circle = 0x7f080205;

  /**
   * 0x7f080205 is followed by 0x7f08020e, so the eight values 0x206 to 0x20d are held by no field
   * in this class.
   */
  public static final int ic_otg = 0x7f08020e;

  public static final int ic_permission_auto_start = 0x7f08020f;

  public static final int ic_permission_battery = 0x7f080210;

  public static final int ic_permission_enabled = 0x7f080211;

  public static final int ic_permission_notify = 0x7f080212;

  /**
   * The five ic_permission_ fields take 0x20f to 0x213 in name order.
   */
  public static final int ic_permission_storage = 0x7f080213;

  /**
   * 0x213 is followed by 0x215, so 0x214 belongs to no field here. A gap-free run then holds 112
   * fields up to 0x284: 0x284 − 0x215 = 0x6f, which is 111, plus one.
   */
  public static final int ic_video_play = 0x7f080215;

  public static final int ic_whats_deleted = 0x7f080216;

  public static final int ic_whats_deleted_nomal = 0x7f080217;

  public static final int ic_whatsapp_default_icon = 0x7f080218;

  public static final int ic_wuts_billing_dialog_add_help = 0x7f080219;

  public static final int ic_wuts_buy_dialog_buy_btn_next = 0x7f08021a;

  public static final int ic_wuts_emoji = 0x7f08021b;

  public static final int ic_wuts_gif = 0x7f08021c;

  public static final int ic_wuts_language_check_false = 0x7f08021d;

  public static final int ic_wuts_language_checked = 0x7f08021e;

  public static final int ic_wuts_video = 0x7f08021f;

  public static final int ic_wuts_video_play = 0x7f080220;

  public static final int ic_wuts_whats_del_next = 0x7f080221;

  public static final int ic_wuts_whats_online_status_next = 0x7f080222;

  public static final int ic_wuts_whats_status_next = 0x7f080223;

  public static final int ic_wuts_whats_web_next = 0x7f080224;

  public static final int icon_phone = 0x7f080225;

  public static final int illustration_rating = 0x7f080226;

  public static final int image_placeholder = 0x7f080227;

  public static final int indicator_feature_tab = 0x7f080228;

  /**
   * The 50 frames numbered 00000 to 00049 take consecutive values from 0x7f080229. Within this
   * block, frame n is 0x7f080229 + n; for example, frame 00010 is 0x229 + 0xa = 0x233, as its
   * field shows. Any arithmetic on that pattern depends on the numbering staying as it is.
   */
  public static final int loading_animation_00000 = 0x7f080229;

  public static final int loading_animation_00001 = 0x7f08022a;

  public static final int loading_animation_00002 = 0x7f08022b;

  public static final int loading_animation_00003 = 0x7f08022c;

  public static final int loading_animation_00004 = 0x7f08022d;

  public static final int loading_animation_00005 = 0x7f08022e;

  public static final int loading_animation_00006 = 0x7f08022f;

  public static final int loading_animation_00007 = 0x7f080230;

  public static final int loading_animation_00008 = 0x7f080231;

  public static final int loading_animation_00009 = 0x7f080232;

  public static final int loading_animation_00010 = 0x7f080233;

  public static final int loading_animation_00011 = 0x7f080234;

  public static final int loading_animation_00012 = 0x7f080235;

  public static final int loading_animation_00013 = 0x7f080236;

  public static final int loading_animation_00014 = 0x7f080237;

  public static final int loading_animation_00015 = 0x7f080238;

  public static final int loading_animation_00016 = 0x7f080239;

  public static final int loading_animation_00017 = 0x7f08023a;

  public static final int loading_animation_00018 = 0x7f08023b;

  public static final int loading_animation_00019 = 0x7f08023c;

  public static final int loading_animation_00020 = 0x7f08023d;

  public static final int loading_animation_00021 = 0x7f08023e;

  public static final int loading_animation_00022 = 0x7f08023f;

  public static final int loading_animation_00023 = 0x7f080240;

  public static final int loading_animation_00024 = 0x7f080241;

  public static final int loading_animation_00025 = 0x7f080242;

  public static final int loading_animation_00026 = 0x7f080243;

  public static final int loading_animation_00027 = 0x7f080244;

  public static final int loading_animation_00028 = 0x7f080245;

  public static final int loading_animation_00029 = 0x7f080246;

  public static final int loading_animation_00030 = 0x7f080247;

  public static final int loading_animation_00031 = 0x7f080248;

  public static final int loading_animation_00032 = 0x7f080249;

  public static final int loading_animation_00033 = 0x7f08024a;

  public static final int loading_animation_00034 = 0x7f08024b;

  public static final int loading_animation_00035 = 0x7f08024c;

  public static final int loading_animation_00036 = 0x7f08024d;

  public static final int loading_animation_00037 = 0x7f08024e;

  public static final int loading_animation_00038 = 0x7f08024f;

  public static final int loading_animation_00039 = 0x7f080250;

  public static final int loading_animation_00040 = 0x7f080251;

  public static final int loading_animation_00041 = 0x7f080252;

  public static final int loading_animation_00042 = 0x7f080253;

  public static final int loading_animation_00043 = 0x7f080254;

  public static final int loading_animation_00044 = 0x7f080255;

  public static final int loading_animation_00045 = 0x7f080256;

  public static final int loading_animation_00046 = 0x7f080257;

  public static final int loading_animation_00047 = 0x7f080258;

  public static final int loading_animation_00048 = 0x7f080259;

  /**
   * Last frame: 0x229 + 49 = 0x229 + 0x31 = 0x25a, which confirms that the 50 frames have no hole
   * between them.
   */
  public static final int loading_animation_00049 = 0x7f08025a;

  /**
   * The run continues directly after the last frame at 0x25b.
   */
  public static final int material_cursor_drawable = 0x7f08025b;

  public static final int material_ic_calendar_black_24dp = 0x7f08025c;

  public static final int material_ic_clear_black_24dp = 0x7f08025d;

  public static final int material_ic_edit_black_24dp = 0x7f08025e;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08025f;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080260;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080261;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080262;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080263;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080264;

  public static final int messenger_bubble_large_blue = 0x7f080265;

  public static final int messenger_bubble_large_white = 0x7f080266;

  public static final int messenger_bubble_small_blue = 0x7f080267;

  public static final int messenger_bubble_small_white = 0x7f080268;

  public static final int messenger_button_blue_bg_round = 0x7f080269;

  public static final int messenger_button_blue_bg_selector = 0x7f08026a;

  public static final int messenger_button_send_round_shadow = 0x7f08026b;

  public static final int messenger_button_white_bg_round = 0x7f08026c;

  public static final int messenger_button_white_bg_selector = 0x7f08026d;

  public static final int mtrl_dialog_background = 0x7f08026e;

  public static final int mtrl_dropdown_arrow = 0x7f08026f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080270;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080271;

  public static final int mtrl_ic_cancel = 0x7f080272;

  public static final int mtrl_ic_error = 0x7f080273;

  public static final int mtrl_navigation_bar_item_background = 0x7f080274;

  public static final int mtrl_popupmenu_background = 0x7f080275;

  public static final int mtrl_popupmenu_background_dark = 0x7f080276;

  public static final int mtrl_tabs_default_indicator = 0x7f080277;

  public static final int navigation_empty_icon = 0x7f080278;

  public static final int notification_action_background = 0x7f080279;

  public static final int notification_bg = 0x7f08027a;

  public static final int notification_bg_low = 0x7f08027b;

  public static final int notification_bg_low_normal = 0x7f08027c;

  public static final int notification_bg_low_pressed = 0x7f08027d;

  public static final int notification_bg_normal = 0x7f08027e;

  public static final int notification_bg_normal_pressed = 0x7f08027f;

  public static final int notification_icon_background = 0x7f080280;

  public static final int notification_template_icon_bg = 0x7f080281;

  public static final int notification_template_icon_low_bg = 0x7f080282;

  public static final int notification_tile_bg = 0x7f080283;

  /**
   * This field closes the 112-value run at 0x7f080284.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080284;

  /**
   * 0x284 is followed by 0x287, so 0x285 and 0x286 are held by no field.
   */
  public static final int online_ic_billing_dialog_close_white = 0x7f080287;

  public static final int online_ic_billing_dialog_select_default = 0x7f080288;

  public static final int online_ic_billing_dialog_select_selected = 0x7f080289;

  public static final int online_ic_delete_phone_number = 0x7f08028a;

  /**
   * 0x28a is followed by 0x28e, so the three values 0x28b to 0x28d belong to no field here.
   */
  public static final int online_ic_notification_off = 0x7f08028e;

  public static final int online_ic_notification_off_on_item = 0x7f08028f;

  public static final int online_ic_notification_on = 0x7f080290;

  /**
   * 0x290 is followed by 0x292, so 0x291 is unassigned in this class.
   */
  public static final int online_ic_reset_contact = 0x7f080292;

  public static final int online_ic_setting_notification = 0x7f080293;

  public static final int online_ic_settings_close = 0x7f080294;

  public static final int online_ic_user_settings = 0x7f080295;

  /**
   * 0x295 is followed by 0x29f, a jump over nine values, 0x296 to 0x29e, the largest single hole
   * in this class.
   */
  public static final int percent_price = 0x7f08029f;

  public static final int permission_auto_start = 0x7f0802a0;

  public static final int post = 0x7f0802a1;

  public static final int preference_list_divider_material = 0x7f0802a2;

  public static final int pro_background = 0x7f0802a3;

  /**
   * 0x2a3 is followed by 0x2a5, so 0x2a4 belongs to no field.
   */
  public static final int rounded_layout = 0x7f0802a5;

  public static final int selected_country = 0x7f0802a6;

  public static final int selector_checkbox_billing_dialog = 0x7f0802a7;

  /**
   * 0x2a7 is followed by 0x2a9, so 0x2a8 is held by no field.
   */
  public static final int selector_checkbox_deleted = 0x7f0802a9;

  public static final int selector_online_item_bg = 0x7f0802aa;

  public static final int selector_status_tab = 0x7f0802ab;

  public static final int shadow = 0x7f0802ac;

  public static final int shape_chat_deleted = 0x7f0802ad;

  public static final int shape_chat_nomal = 0x7f0802ae;

  public static final int shape_chat_unread = 0x7f0802af;

  public static final int shape_crypt15_guide_bg = 0x7f0802b0;

  public static final int shape_crypt15_guide_item = 0x7f0802b1;

  public static final int shape_edit_cursor = 0x7f0802b2;

  public static final int shape_gradient_billing_advert_bg = 0x7f0802b3;

  public static final int shape_gradient_billing_dialog_bg = 0x7f0802b4;

  public static final int shape_media_gif = 0x7f0802b5;

  /**
   * 0x2b5 is followed by 0x2b9, so the three values 0x2b6 to 0x2b8 are held by no field.
   */
  public static final int shape_online_contact_permission = 0x7f0802b9;

  public static final int shape_online_contact_tag_edit_text = 0x7f0802ba;

  public static final int shape_online_info_left_tag = 0x7f0802bb;

  public static final int shape_online_info_right_tag = 0x7f0802bc;

  /**
   * 0x2bc is followed by 0x2c1, so the four values 0x2bd to 0x2c0 belong to no field.
   */
  public static final int shape_shadow = 0x7f0802c1;

  /**
   * 0x2c1 is followed by 0x2c3, so 0x2c2 is unassigned here.
   */
  public static final int shape_whats_online_status_bg = 0x7f0802c3;

  public static final int shape_whats_online_tag_item_bg_general = 0x7f0802c4;

  public static final int shape_whats_online_tag_item_bg_sleep = 0x7f0802c5;

  public static final int shape_whats_statuses_bg = 0x7f0802c6;

  public static final int shape_whats_web_bg = 0x7f0802c7;

  /**
   * 0x2c7 is followed by 0x2c9, so 0x2c8 is unassigned here.
   */
  public static final int star_border_hide = 0x7f0802c9;

  public static final int star_border_show = 0x7f0802ca;

  /**
   * 0x2ca is followed by 0x2cd, so 0x2cb and 0x2cc belong to no field.
   */
  public static final int test_custom_background = 0x7f0802cd;

  public static final int tooltip_frame_dark = 0x7f0802ce;

  public static final int tooltip_frame_light = 0x7f0802cf;

  /**
   * '_' (0x5f) sorts below 'a' (0x61), so this name, which has '_' right after vwuts, takes 0x2d0,
   * ahead of the longer vwutsapper name at 0x2d1.
   */
  public static final int vwuts_selector_buy_dialog_check = 0x7f0802d0;

  public static final int vwutsapper_icon_user_center_premium = 0x7f0802d1;

  public static final int whats_delete_guide = 0x7f0802d2;

  public static final int whats_ic_checkbox_default = 0x7f0802d3;

  public static final int whats_ic_checkbox_selected = 0x7f0802d4;

  public static final int whats_ic_close_user_suggest = 0x7f0802d5;

  public static final int whats_ic_title_suggest = 0x7f0802d6;

  public static final int whats_oline_billing_dialog_bg = 0x7f0802d7;

  /**
   * The four numbered txt fields step by two: 0x2d8, 0x2da, 0x2dc and 0x2de. The odd values 0x2d9,
   * 0x2db, 0x2dd and 0x2df are held by no field, so the suffix number cannot be turned into an ID
   * by adding one per step.
   */
  public static final int whats_oline_icon_billing_dialog_txt1 = 0x7f0802d8;

  public static final int whats_oline_icon_billing_dialog_txt2 = 0x7f0802da;

  public static final int whats_oline_icon_billing_dialog_txt3 = 0x7f0802dc;

  public static final int whats_oline_icon_billing_dialog_txt4 = 0x7f0802de;

  /**
   * After the stepped group, the values go back to steps of one with 0x2e0 here and 0x2e1 next.
   */
  public static final int whats_oline_suggest_dialog_bg_top = 0x7f0802e0;

  public static final int whats_online_billing_dialog_item_bg = 0x7f0802e1;

  public static final int whats_suggest_check_box_selector = 0x7f0802e2;

  /**
   * The wut_ name comes before the wuts_ names because '_' sorts below 's'; it takes 0x2e3.
   */
  public static final int wut_ic_popup_choose = 0x7f0802e3;

  public static final int wuts_bill_dialog_all_only_tag = 0x7f0802e4;

  public static final int wuts_bill_dialog_off_tag = 0x7f0802e5;

  /**
   * 0x2e5 is followed by 0x2e7, so 0x2e6 belongs to no field.
   */
  public static final int wuts_dialog_user_questionnaire_icon_close = 0x7f0802e7;

  public static final int wuts_ic_add_contact = 0x7f0802e8;

  public static final int wuts_ic_buy_dialog_check_1 = 0x7f0802e9;

  public static final int wuts_ic_buy_dialog_check_2 = 0x7f0802ea;

  public static final int wuts_ic_buy_dialog_wa_logo = 0x7f0802eb;

  public static final int wuts_ic_buy_dialog_wawb_logo = 0x7f0802ec;

  public static final int wuts_ic_buy_dialog_wb_logo = 0x7f0802ed;

  public static final int wuts_ic_choose_image = 0x7f0802ee;

  public static final int wuts_ic_choose_image_choosed = 0x7f0802ef;

  public static final int wuts_ic_faq_help = 0x7f0802f0;

  public static final int wuts_ic_phone_warn = 0x7f0802f1;

  public static final int wuts_ic_point_menu = 0x7f0802f2;

  public static final int wuts_ic_popup_faq_down = 0x7f0802f3;

  public static final int wuts_ic_whats_status_del = 0x7f0802f4;

  public static final int wuts_ic_whats_status_save = 0x7f0802f5;

  public static final int wuts_ic_whats_status_share = 0x7f0802f6;

  /**
   * 0x2f6 is followed by 0x2f9, so 0x2f7 and 0x2f8 are held by no field.
   */
  public static final int wuts_rating_bar = 0x7f0802f9;

  public static final int wuts_shape_function_dialog_new_tag = 0x7f0802fa;

  /**
   * The wutsapper_ names start at 0x2fb, after every wuts_ name, because '_' sorts below 'a'.
   */
  public static final int wutsapper_animation_list_loading = 0x7f0802fb;

  public static final int wutsapper_bg_corner_0_5 = 0x7f0802fc;

  public static final int wutsapper_bg_corner_16dp_f9 = 0x7f0802fd;

  public static final int wutsapper_bg_corner_24dp = 0x7f0802fe;

  public static final int wutsapper_bg_corner_64dp = 0x7f0802ff;

  public static final int wutsapper_bg_corner_8dp = 0x7f080300;

  public static final int wutsapper_bg_corner_f5_8dp = 0x7f080301;

  public static final int wutsapper_bg_edittext_focused = 0x7f080302;

  public static final int wutsapper_bg_edittext_normal = 0x7f080303;

  public static final int wutsapper_bg_edittext_phone_focused = 0x7f080304;

  public static final int wutsapper_bg_edittext_phone_normal = 0x7f080305;

  /**
   * The two edttext selectors come after the edittext fields because 'i' sorts below 't' at the
   * third letter; they take 0x306 and 0x307.
   */
  public static final int wutsapper_bg_edttext_phone_selector = 0x7f080306;

  public static final int wutsapper_bg_edttext_selector = 0x7f080307;

  public static final int wutsapper_bg_renew_btn = 0x7f080308;

  public static final int wutsapper_bill_dialog_yearly_tag = 0x7f080309;

  /**
   * 0x309 is followed by 0x30b, so 0x30a is the last value held by no field. From here to the end,
   * 157 fields take consecutive values: 0x3a7 − 0x30b = 0x9c, which is 156, plus one.
   */
  public static final int wutsapper_button_buy = 0x7f08030b;

  public static final int wutsapper_button_fontcolor_gray = 0x7f08030c;

  public static final int wutsapper_button_gray = 0x7f08030d;

  public static final int wutsapper_check_box_selector = 0x7f08030e;

  public static final int wutsapper_check_box_selector_cricle = 0x7f08030f;

  public static final int wutsapper_check_box_selector_cricle_merge = 0x7f080310;

  public static final int wutsapper_common_dialog_bg = 0x7f080311;

  public static final int wutsapper_ellipse_75 = 0x7f080312;

  public static final int wutsapper_ic_app_choose_draw_down = 0x7f080313;

  public static final int wutsapper_ic_app_choose_draw_up = 0x7f080314;

  public static final int wutsapper_ic_call_me_enable = 0x7f080315;

  public static final int wutsapper_ic_call_me_unable = 0x7f080316;

  public static final int wutsapper_ic_connect_fail = 0x7f080317;

  public static final int wutsapper_ic_guide_third_select_one = 0x7f080318;

  public static final int wutsapper_ic_guide_third_select_three = 0x7f080319;

  public static final int wutsapper_ic_guide_third_select_two = 0x7f08031a;

  public static final int wutsapper_ic_icon16_back = 0x7f08031b;

  /**
   * Digit-led parts sort by character, not by number: icon16 (0x31b, 0x31c) comes before icon24
   * (0x31d to 0x321), and icon8 follows at 0x322 because '8' sorts above '2'.
   */
  public static final int wutsapper_ic_icon16_porpuler = 0x7f08031c;

  public static final int wutsapper_ic_icon24_back = 0x7f08031d;

  public static final int wutsapper_ic_icon24_dropmenu = 0x7f08031e;

  public static final int wutsapper_ic_icon24_policy = 0x7f08031f;

  public static final int wutsapper_ic_icon24_search = 0x7f080320;

  public static final int wutsapper_ic_icon24_user_agreement = 0x7f080321;

  public static final int wutsapper_ic_icon8_plus = 0x7f080322;

  public static final int wutsapper_ic_icon8_required = 0x7f080323;

  /**
   * icon_arrow comes after the icon8 names because '_' (0x5f) sorts above '8' (0x38); it takes
   * 0x324.
   */
  public static final int wutsapper_ic_icon_arrow = 0x7f080324;

  public static final int wutsapper_ic_icon_arrow_up = 0x7f080325;

  public static final int wutsapper_ic_icon_audios = 0x7f080326;

  public static final int wutsapper_ic_icon_emojis = 0x7f080327;

  public static final int wutsapper_ic_icon_files = 0x7f080328;

  public static final int wutsapper_ic_icon_low_battery = 0x7f080329;

  public static final int wutsapper_ic_icon_user_center = 0x7f08032a;

  public static final int wutsapper_ic_icon_videos = 0x7f08032b;

  public static final int wutsapper_ic_img_apple_id = 0x7f08032c;

  public static final int wutsapper_ic_img_find_my_iphone = 0x7f08032d;

  public static final int wutsapper_ic_img_illustration = 0x7f08032e;

  public static final int wutsapper_ic_img_otg = 0x7f08032f;

  public static final int wutsapper_ic_img_otg_connected = 0x7f080330;

  public static final int wutsapper_ic_img_otg_connection_tips = 0x7f080331;

  public static final int wutsapper_ic_img_parsing = 0x7f080332;

  public static final int wutsapper_ic_img_settings = 0x7f080333;

  public static final int wutsapper_ic_img_transfer_complete = 0x7f080334;

  public static final int wutsapper_ic_img_transfer_failed = 0x7f080335;

  public static final int wutsapper_ic_item_had_been_select = 0x7f080336;

  public static final int wutsapper_ic_launcher_background = 0x7f080337;

  public static final int wutsapper_ic_list_notselection_weak = 0x7f080338;

  public static final int wutsapper_ic_list_selection = 0x7f080339;

  public static final int wutsapper_ic_logo160_wustapper = 0x7f08033a;

  public static final int wutsapper_ic_logo88_wustapper = 0x7f08033b;

  public static final int wutsapper_ic_logo_homescreen = 0x7f08033c;

  public static final int wutsapper_ic_main_horizontal_black_cydalin = 0x7f08033d;

  public static final int wutsapper_ic_merge_fail = 0x7f08033e;

  public static final int wutsapper_ic_recent_sms_enable = 0x7f08033f;

  public static final int wutsapper_ic_recent_sms_unable = 0x7f080340;

  public static final int wutsapper_ic_right_with_green = 0x7f080341;

  public static final int wutsapper_ic_to_android_done = 0x7f080342;

  public static final int wutsapper_ic_up_dark = 0x7f080343;

  public static final int wutsapper_ic_user_center_buy = 0x7f080344;

  public static final int wutsapper_ic_user_center_buy_next = 0x7f080345;

  public static final int wutsapper_ic_wutsapper_video_restore = 0x7f080346;

  public static final int wutsapper_icon_check_box_merge = 0x7f080347;

  public static final int wutsapper_icon_check_box_merge_check = 0x7f080348;

  public static final int wutsapper_icon_desktop_prepare_error = 0x7f080349;

  public static final int wutsapper_icon_select_connect_type_next = 0x7f08034a;

  public static final int wutsapper_login_button = 0x7f08034b;

  public static final int wutsapper_login_input = 0x7f08034c;

  public static final int wutsapper_normal_button = 0x7f08034d;

  public static final int wutsapper_normal_button_font_color_gray = 0x7f08034e;

  public static final int wutsapper_normal_button_fontcolor = 0x7f08034f;

  public static final int wutsapper_progress_bg_browser = 0x7f080350;

  public static final int wutsapper_radient_user_center_buy = 0x7f080351;

  public static final int wutsapper_rect_drawable = 0x7f080352;

  public static final int wutsapper_rectangle_5 = 0x7f080353;

  public static final int wutsapper_selector_bill_button_bg = 0x7f080354;

  public static final int wutsapper_selector_button_click = 0x7f080355;

  public static final int wutsapper_selector_check_box_langauge = 0x7f080356;

  public static final int wutsapper_selector_choose_app = 0x7f080357;

  public static final int wutsapper_selector_indicator = 0x7f080358;

  public static final int wutsapper_selector_input = 0x7f080359;

  public static final int wutsapper_selector_popu_window_menu = 0x7f08035a;

  public static final int wutsapper_selector_search_input = 0x7f08035b;

  public static final int wutsapper_selector_wawb_popu_window_button_bottom = 0x7f08035c;

  public static final int wutsapper_selector_wawb_popu_window_button_center = 0x7f08035d;

  public static final int wutsapper_selector_wawb_popu_window_button_top = 0x7f08035e;

  public static final int wutsapper_shape_app_choose_focused = 0x7f08035f;

  public static final int wutsapper_shape_backup_dialog_bg = 0x7f080360;

  public static final int wutsapper_shape_battery = 0x7f080361;

  public static final int wutsapper_shape_bg_corner_24dp_gray = 0x7f080362;

  public static final int wutsapper_shape_bill_dialog_right = 0x7f080363;

  public static final int wutsapper_shape_bill_item = 0x7f080364;

  public static final int wutsapper_shape_billing_right_bg = 0x7f080365;

  public static final int wutsapper_shape_billing_tip = 0x7f080366;

  public static final int wutsapper_shape_billing_trail = 0x7f080367;

  public static final int wutsapper_shape_block_red = 0x7f080368;

  public static final int wutsapper_shape_button = 0x7f080369;

  public static final int wutsapper_shape_button_buy = 0x7f08036a;

  public static final int wutsapper_shape_button_buy_down = 0x7f08036b;

  public static final int wutsapper_shape_button_down = 0x7f08036c;

  public static final int wutsapper_shape_button_gray = 0x7f08036d;

  public static final int wutsapper_shape_button_gray_down = 0x7f08036e;

  public static final int wutsapper_shape_button_gray_focused = 0x7f08036f;

  public static final int wutsapper_shape_button_gray_un_enable = 0x7f080370;

  public static final int wutsapper_shape_button_new_sku_buy = 0x7f080371;

  public static final int wutsapper_shape_button_solid_gray = 0x7f080372;

  public static final int wutsapper_shape_button_touch = 0x7f080373;

  public static final int wutsapper_shape_button_un_enable = 0x7f080374;

  public static final int wutsapper_shape_code_input_error = 0x7f080375;

  public static final int wutsapper_shape_code_input_focused = 0x7f080376;

  public static final int wutsapper_shape_cycle_gray = 0x7f080377;

  public static final int wutsapper_shape_cycle_gray_line = 0x7f080378;

  public static final int wutsapper_shape_cycle_red = 0x7f080379;

  public static final int wutsapper_shape_desktop = 0x7f08037a;

  public static final int wutsapper_shape_e8e8e8_gray = 0x7f08037b;

  public static final int wutsapper_shape_faq_popup = 0x7f08037c;

  public static final int wutsapper_shape_feedback_input = 0x7f08037d;

  public static final int wutsapper_shape_free = 0x7f08037e;

  public static final int wutsapper_shape_gray_border = 0x7f08037f;

  public static final int wutsapper_shape_indicator = 0x7f080380;

  public static final int wutsapper_shape_indicator_selected = 0x7f080381;

  public static final int wutsapper_shape_input = 0x7f080382;

  public static final int wutsapper_shape_input_error = 0x7f080383;

  public static final int wutsapper_shape_input_gray = 0x7f080384;

  public static final int wutsapper_shape_login_input_focused = 0x7f080385;

  public static final int wutsapper_shape_online_info_bg = 0x7f080386;

  public static final int wutsapper_shape_progress = 0x7f080387;

  public static final int wutsapper_shape_progress_circle = 0x7f080388;

  public static final int wutsapper_shape_search_input_focused = 0x7f080389;

  public static final int wutsapper_shape_select_trans_type_otg = 0x7f08038a;

  public static final int wutsapper_shape_send_mail = 0x7f08038b;

  public static final int wutsapper_shape_shadow = 0x7f08038c;

  public static final int wutsapper_shape_sign_out = 0x7f08038d;

  public static final int wutsapper_shape_status_wa_wb_choose = 0x7f08038e;

  public static final int wutsapper_shape_step_point = 0x7f08038f;

  public static final int wutsapper_shape_success_toast = 0x7f080390;

  public static final int wutsapper_shape_success_toast_bg = 0x7f080391;

  public static final int wutsapper_shape_text = 0x7f080392;

  public static final int wutsapper_shape_time_select_focused = 0x7f080393;

  public static final int wutsapper_shape_user_bound_device = 0x7f080394;

  public static final int wutsapper_shpe_bg_user_center_menu = 0x7f080395;

  public static final int wutsapper_toast_dialog_bg = 0x7f080396;

  /**
   * The vector_drawable fields order by their next part: checkbox_ at 0x397 and 0x398, then icon20
   * at 0x399 and 0x39a, then icon24, icon48 and icon64.
   */
  public static final int wutsapper_vector_drawable_checkbox_off = 0x7f080397;

  public static final int wutsapper_vector_drawable_checkbox_on = 0x7f080398;

  public static final int wutsapper_vector_drawable_icon20_succeeded = 0x7f080399;

  public static final int wutsapper_vector_drawable_icon20_warning = 0x7f08039a;

  public static final int wutsapper_vector_drawable_icon24_back = 0x7f08039b;

  public static final int wutsapper_vector_drawable_icon24_checkbox_off = 0x7f08039c;

  public static final int wutsapper_vector_drawable_icon24_checkbox_on = 0x7f08039d;

  public static final int wutsapper_vector_drawable_icon24_dropmenu = 0x7f08039e;

  public static final int wutsapper_vector_drawable_icon24_search = 0x7f08039f;

  /**
   * The icon48 fields take 0x3a0 to 0x3a5 in name order, from audios to videos.
   */
  public static final int wutsapper_vector_drawable_icon48_audios = 0x7f0803a0;

  public static final int wutsapper_vector_drawable_icon48_emojis = 0x7f0803a1;

  public static final int wutsapper_vector_drawable_icon48_files = 0x7f0803a2;

  public static final int wutsapper_vector_drawable_icon48_photos = 0x7f0803a3;

  public static final int wutsapper_vector_drawable_icon48_texts = 0x7f0803a4;

  public static final int wutsapper_vector_drawable_icon48_videos = 0x7f0803a5;

  public static final int wutsapper_vector_drawable_icon64_play = 0x7f0803a6;

  /**
   * Final field at 0x7f0803a7, entry 935. The range from 0x51 to 0x3a7 spans 855 values, and 807
   * fields are declared, so 48 values in that range belong to no field here.
   */
  public static final int wutsapper_vector_drawable_img_apple_id = 0x7f0803a7;

  /**
   * The private constructor blocks `new` from outside the class, and with no other constructor and
   * a final class, no instance is ever created; only the static fields are used.
   */
  private R$drawable() {
  }
}
