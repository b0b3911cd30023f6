/*
 * Holds a fixed table of named int constants in a class that can be neither instantiated nor
 * subclassed, so the values are reached only as static fields such as R$id.tv_title. Each field is
 * a compile-time constant, so Java copies its value into every class that reads it, and a changed
 * number here takes effect elsewhere only after those classes are recompiled. The values mostly
 * rise in declaration order but not strictly, and they leave gaps, so callers should refer to each
 * value by its field name rather than work it out from a neighbouring field.
 */
package com.jallenia.tools;

/**
 * Every member is static. Reading one of these compile-time constants does not run this class's
 * initialization, because the compiler has already copied the value into the code that reads it.
 */
public final class R$id {
    /**
     * Being compile-time int constants, these fields can serve as case labels in a switch. A
     * switch that used two fields holding the same number would fail to compile.
     */
    public static final int N_monthCalendar = 2131361814;

    public static final int N_weekCalendar = 2131361815;

    public static final int ad_view = 2131361896;

    public static final int bottom_left = 2131362007;

    public static final int bottom_right = 2131362011;

    public static final int buAgree = 2131362056;

    public static final int butVideoBrowseWallpaper = 2131362057;

    public static final int but_dialog_off_voien = 2131362058;

    public static final int but_dialog_on_voien = 2131362059;

    public static final int but_goto_class = 2131362060;

    public static final int but_goto_search = 2131362061;

    public static final int but_goto_search2 = 2131362062;

    public static final int but_title_back_any = 2131362063;

    public static final int but_video_browse_collect = 2131362064;

    public static final int but_video_browse_download = 2131362065;

    public static final int but_video_browse_download_content = 2131362066;

    public static final int center_v = 2131362106;

    public static final int cl = 2131362125;

    public static final int cl1 = 2131362126;

    public static final int cl1111 = 2131362127;

    public static final int clLayoutEat = 2131362128;

    public static final int cl_1 = 2131362130;

    public static final int cl_centers = 2131362141;

    public static final int cl_content = 2131362142;

    public static final int cl_date = 2131362143;

    public static final int cl_devices = 2131362144;

    public static final int cl_root = 2131362153;

    public static final int cl_set = 2131362154;

    public static final int cl_top = 2131362156;

    public static final int cl_traffic_record_phone_today = 2131362157;

    public static final int cl_traffic_record_wifi_today = 2131362158;

    public static final int cl_wifi = 2131362164;

    public static final int color_view = 2131362178;

    public static final int constraintLayout = 2131362185;

    public static final int cr_iv2 = 2131362217;

    public static final int cr_iv3 = 2131362218;

    public static final int cr_right_tv = 2131362219;

    public static final int cr_tv1 = 2131362220;

    public static final int cr_tv_one = 2131362221;

    public static final int cr_tv_two = 2131362222;

    public static final int cut_line_1 = 2131362229;

    public static final int cut_line_2 = 2131362230;

    public static final int dash_board_view = 2131362233;

    public static final int db = 2131362242;

    public static final int dd_baseInfo_Resolutionx = 2131362243;

    public static final int dd_baseInfo_img1 = 2131362244;

    public static final int dd_baseInfo_img2 = 2131362245;

    public static final int dd_baseInfo_img3 = 2131362246;

    public static final int dd_baseInfo_txt1 = 2131362247;

    public static final int dd_baseInfo_txt2 = 2131362248;

    public static final int dd_baseInfo_txt3 = 2131362249;

    public static final int dd_baseInfo_txt4 = 2131362250;

    public static final int dd_baseInfo_txt5 = 2131362251;

    public static final int dd_baseInfo_txt6 = 2131362252;

    public static final int dd_baseInfo_txt7 = 2131362253;

    public static final int dd_battery_img1 = 2131362254;

    public static final int dd_battery_img2 = 2131362255;

    public static final int dd_battery_img3 = 2131362256;

    public static final int dd_battery_lave = 2131362257;

    public static final int dd_battery_txt1 = 2131362258;

    public static final int dd_battery_txt2 = 2131362259;

    public static final int dd_battery_txt3 = 2131362260;

    public static final int dd_battery_txt4 = 2131362261;

    public static final int dd_battery_txt5 = 2131362262;

    public static final int dd_network_img1 = 2131362263;

    public static final int dd_network_img2 = 2131362264;

    public static final int dd_network_img3 = 2131362265;

    public static final int dd_network_txt1 = 2131362266;

    public static final int dd_network_txt2 = 2131362267;

    public static final int dd_network_txt3 = 2131362268;

    public static final int dd_network_txt4 = 2131362269;

    public static final int dd_ram2 = 2131362270;

    public static final int dd_ram_img1 = 2131362271;

    public static final int dd_ram_img2 = 2131362272;

    public static final int dd_ram_img3 = 2131362273;

    public static final int dd_ram_txt1 = 2131362274;

    public static final int dd_ram_txt2 = 2131362275;

    public static final int dd_ram_txt3 = 2131362276;

    public static final int dd_ram_txt4 = 2131362277;

    public static final int dd_sd_img1 = 2131362278;

    public static final int dd_sd_img2 = 2131362279;

    public static final int dd_sd_img3 = 2131362280;

    public static final int dd_sd_lave = 2131362281;

    public static final int dd_sd_txt1 = 2131362282;

    public static final int dd_sd_txt2 = 2131362283;

    public static final int dd_sd_txt3 = 2131362284;

    public static final int dd_sd_txt4 = 2131362285;

    public static final int dd_top = 2131362286;

    public static final int delete = 2131362296;

    public static final int dialog_loading_animation = 2131362309;

    public static final int dialog_loading_bg = 2131362310;

    public static final int dialog_loading_txt = 2131362311;

    public static final int dialog_loading_view = 2131362312;

    public static final int dm_title = 2131362337;

    public static final int down = 2131362347;

    public static final int et_loan_num = 2131362399;

    public static final int fill = 2131362457;

    public static final int fixed = 2131362469;

    public static final int fixedWebView = 2131362470;

    public static final int fl = 2131362473;

    public static final int flComplete1 = 2131362476;

    public static final int flItemZodiacMatch = 2131362478;

    public static final int flTop = 2131362481;

    public static final int fl_ad = 2131362482;

    public static final int fl_ad_content = 2131362483;

    public static final int fl_ad_must = 2131362485;

    public static final int fl_button = 2131362488;

    public static final int fl_day = 2131362498;

    public static final int fl_net_must = 2131362506;

    public static final int fl_video_cover = 2131362514;

    public static final int fragment_toolbar_null_data = 2131362532;

    public static final int fragment_video_null_data = 2131362533;

    public static final int fragment_video_recycler = 2131362534;

    public static final int fragment_video_smart = 2131362535;

    public static final int fragment_wallpaper_null_data = 2131362536;

    public static final int get_packet_tip_tv = 2131362541;

    public static final int group = 2131362549;

    public static final int group_history = 2131362551;

    public static final int group_search_result = 2131362553;

    public static final int head_image_view = 2131362560;

    public static final int ic_delay_top = 2131362577;

    public static final int imageView = 2131362587;

    public static final int imageView11 = 2131362588;

    public static final int imageView12 = 2131362589;

    public static final int imageView13 = 2131362590;

    public static final int imageView15 = 2131362591;

    public static final int imageView17 = 2131362592;

    public static final int imageView2 = 2131362593;

    public static final int indicateView = 2131362599;

    public static final int item_currency_iv = 2131362611;

    public static final int item_currency_tv = 2131362612;

    public static final int item_wallpaper_ad = 2131362618;

    public static final int item_wallpaper_video = 2131362619;

    public static final int iv = 2131362621;

    public static final int iv1 = 2131362622;

    public static final int iv2 = 2131362623;

    public static final int iv3 = 2131362624;

    public static final int iv4 = 2131362625;

    public static final int ivBack = 2131362627;

    public static final int ivBg = 2131362628;

    /**
     * ivClose and iv_close hold different numbers, 2131362630 and 2131362683. Swapping one
     * spelling for the other changes which value is passed.
     */
    public static final int ivClose = 2131362630;

    /**
     * ivDownloadAd is 2131362631, while iv_download_ad below is 2131362696, so the two spellings
     * are not interchangeable.
     */
    public static final int ivDownloadAd = 2131362631;

    public static final int ivEat = 2131362632;

    public static final int ivIndicator = 2131362636;

    public static final int ivItemZodiacMatch = 2131362637;

    public static final int ivSearchBack = 2131362642;

    /**
     * ivSettingsAd, 2131362643, and iv_settings_ad, 2131362769, are separate values despite the
     * near-identical names.
     */
    public static final int ivSettingsAd = 2131362643;

    public static final int ivTop = 2131362646;

    public static final int iv_action_bg = 2131362656;

    public static final int iv_ad_must = 2131362657;

    public static final int iv_all = 2131362660;

    public static final int iv_audio_tip = 2131362664;

    /**
     * iv_back, 2131362665, differs from ivBack above, 2131362627.
     */
    public static final int iv_back = 2131362665;

    public static final int iv_back_must = 2131362666;

    public static final int iv_bad = 2131362667;

    public static final int iv_bg_receive = 2131362672;

    public static final int iv_bg_top_img = 2131362673;

    public static final int iv_bottom_tips_bg = 2131362676;

    /**
     * This is where the numbers break the rising order. iv_both, 2131362674, is declared after
     * iv_bottom_tips_bg, 2131362676, yet holds the smaller value, which still lies above
     * iv_bg_top_img, 2131362673.
     */
    public static final int iv_both = 2131362674;

    public static final int iv_car = 2131362679;

    public static final int iv_center = 2131362680;

    public static final int iv_close = 2131362683;

    public static final int iv_close_must = 2131362688;

    public static final int iv_current_ad = 2131362691;

    public static final int iv_d = 2131362692;

    public static final int iv_desktop = 2131362693;

    public static final int iv_download = 2131362695;

    public static final int iv_download_ad = 2131362696;

    public static final int iv_female_title = 2131362704;

    public static final int iv_female_zodiac = 2131362705;

    public static final int iv_flag = 2131362706;

    public static final int iv_flower = 2131362707;

    public static final int iv_gold = 2131362708;

    public static final int iv_good = 2131362709;

    public static final int iv_icon = 2131362712;

    public static final int iv_icon2 = 2131362713;

    public static final int iv_icon3 = 2131362714;

    public static final int iv_ip = 2131362719;

    public static final int iv_location = 2131362726;

    public static final int iv_lockscreen = 2131362727;

    public static final int iv_main_top = 2131362728;

    public static final int iv_male_type = 2131362729;

    public static final int iv_male_zodiac = 2131362730;

    public static final int iv_msg_answer_1 = 2131362734;

    public static final int iv_msg_answer_2 = 2131362735;

    public static final int iv_must_bottom = 2131362736;

    public static final int iv_must_left = 2131362737;

    public static final int iv_must_right = 2131362738;

    public static final int iv_must_top = 2131362739;

    public static final int iv_net_point = 2131362740;

    public static final int iv_phone = 2131362742;

    public static final int iv_query_show = 2131362748;

    public static final int iv_red_count = 2131362749;

    public static final int iv_result = 2131362751;

    public static final int iv_right = 2131362752;

    public static final int iv_right2 = 2131362753;

    public static final int iv_right3 = 2131362754;

    public static final int iv_root_bg = 2131362755;

    public static final int iv_sb_health = 2131362756;

    public static final int iv_sb_synth = 2131362757;

    public static final int iv_sb_wealth = 2131362758;

    public static final int iv_sb_work = 2131362759;

    public static final int iv_select_city = 2131362761;

    public static final int iv_settings_ad = 2131362769;

    public static final int iv_sgad_back = 2131362770;

    public static final int iv_share_ad = 2131362771;

    public static final int iv_speed_point = 2131362777;

    public static final int iv_star_flag_bg = 2131362781;

    public static final int iv_star_read = 2131362782;

    public static final int iv_status_a_must = 2131362783;

    public static final int iv_status_b_must = 2131362784;

    public static final int iv_status_c_must = 2131362785;

    public static final int iv_status_d_must = 2131362786;

    public static final int iv_test_speed_point = 2131362794;

    public static final int iv_tips = 2131362796;

    public static final int iv_top = 2131362799;

    public static final int iv_top_must = 2131362801;

    public static final int iv_traffic_record_phone_icon = 2131362804;

    public static final int iv_traffic_record_wifi_icon = 2131362805;

    public static final int iv_turn = 2131362806;

    public static final int iv_txt_tip = 2131362807;

    public static final int iv_user = 2131362808;

    public static final int iv_video_cover = 2131362809;

    public static final int iv_watch_reward = 2131362817;

    public static final int iv_web_close = 2131362818;

    public static final int iv_work_status = 2131362820;

    public static final int iv_zodiac_border = 2131362821;

    public static final int iv_zodiac_female = 2131362822;

    public static final int iv_zodiac_male = 2131362823;

    /**
     * The values jump here. iv_zodiac_male is 2131362823 and la_tv5 is 2131363422, a gap of 599
     * unused numbers between adjacent fields.
     */
    public static final int la_tv5 = 2131363422;

    public static final int la_tv6 = 2131363423;

    public static final int la_view = 2131363424;

    public static final int layout_center_item = 2131363438;

    public static final int layout_female_type = 2131363439;

    public static final int layout_item = 2131363440;

    public static final int layout_male = 2131363443;

    public static final int layout_male_type = 2131363444;

    public static final int layout_psw = 2131363445;

    public static final int layout_seek = 2131363446;

    public static final int layout_star_info = 2131363448;

    public static final int layout_tab = 2131363449;

    public static final int layout_title = 2131363451;

    public static final int layout_treasure = 2131363453;

    public static final int lc_cl = 2131363454;

    public static final int lc_scrollview = 2131363455;

    public static final int lc_tv1 = 2131363457;

    public static final int lc_tv2 = 2131363458;

    public static final int lc_tv3 = 2131363459;

    public static final int lc_tv4 = 2131363460;

    public static final int lc_tv5 = 2131363461;

    public static final int lc_tv6 = 2131363462;

    public static final int lc_tv7 = 2131363463;

    public static final int lc_view = 2131363464;

    public static final int left = 2131363465;

    public static final int ll = 2131363492;

    public static final int llComplete1 = 2131363497;

    public static final int llLike = 2131363498;

    public static final int llSearch = 2131363500;

    public static final int llWhatEat = 2131363501;

    public static final int ll_ad_content = 2131363502;

    public static final int ll_ad_content2 = 2131363503;

    public static final int ll_adpage = 2131363505;

    public static final int ll_all = 2131363507;

    public static final int ll_band = 2131363512;

    public static final int ll_bmi_result = 2131363513;

    public static final int ll_bottom_container = 2131363516;

    public static final int ll_check = 2131363519;

    public static final int ll_cn_time = 2131363521;

    public static final int ll_collect = 2131363522;

    public static final int ll_current_must = 2131363527;

    public static final int ll_date = 2131363528;

    public static final int ll_date_1 = 2131363529;

    public static final int ll_date_2 = 2131363530;

    public static final int ll_des = 2131363531;

    public static final int ll_desktop = 2131363532;

    public static final int ll_download = 2131363533;

    public static final int ll_download_upload = 2131363534;

    public static final int ll_edit = 2131363538;

    public static final int ll_forty = 2131363542;

    public static final int ll_gas_bg = 2131363543;

    public static final int ll_ip = 2131363545;

    public static final int ll_joke_title = 2131363548;

    public static final int ll_lockscreen = 2131363550;

    public static final int ll_lr1 = 2131363551;

    public static final int ll_next = 2131363558;

    public static final int ll_next_must = 2131363559;

    public static final int ll_nw = 2131363560;

    public static final int ll_physics = 2131363566;

    public static final int ll_real_table = 2131363571;

    public static final int ll_record_must = 2131363572;

    public static final int ll_result = 2131363574;

    public static final int ll_scanner = 2131363580;

    public static final int ll_scanner_tv1 = 2131363581;

    public static final int ll_scanner_tv2 = 2131363582;

    public static final int ll_scanner_tv3 = 2131363583;

    public static final int ll_second = 2131363584;

    public static final int ll_select = 2131363585;

    public static final int ll_start = 2131363593;

    public static final int ll_status_a_must = 2131363595;

    public static final int ll_status_b_must = 2131363596;

    public static final int ll_status_c_must = 2131363597;

    public static final int ll_status_d_must = 2131363598;

    public static final int ll_system = 2131363599;

    public static final int ll_tips = 2131363608;

    public static final int ll_tips_2 = 2131363609;

    public static final int ll_tips_bg = 2131363610;

    public static final int ll_title = 2131363611;

    public static final int ll_to_line = 2131363612;

    public static final int ll_top = 2131363616;

    public static final int ll_twoButton = 2131363620;

    public static final int ll_ui_container = 2131363621;

    public static final int ll_use_time = 2131363624;

    public static final int ll_version = 2131363625;

    public static final int loading_dialog_txt = 2131363635;

    public static final int main_top = 2131363650;

    public static final int miui10Calendar = 2131363695;

    public static final int monday = 2131363702;

    public static final int month = 2131363706;

    public static final int must_10_et = 2131363747;

    public static final int must_11_et = 2131363748;

    public static final int must_1_et = 2131363749;

    public static final int must_2_et = 2131363750;

    public static final int must_3_et = 2131363751;

    public static final int must_4_et = 2131363752;

    public static final int must_5_et = 2131363753;

    public static final int must_6_et = 2131363754;

    public static final int must_7_et = 2131363755;

    public static final int must_8_et = 2131363756;

    public static final int must_92_tv = 2131363757;

    public static final int must_95_tv = 2131363758;

    public static final int must_98_tv = 2131363759;

    public static final int must_9_et = 2131363760;

    public static final int must__main_iv = 2131363761;

    public static final int must_a_few_days_tv = 2131363762;

    public static final int must_accelerating_lottie_animation_view = 2131363763;

    public static final int must_ad_any = 2131363764;

    public static final int must_ad_content_layout = 2131363765;

    public static final int must_ad_fl = 2131363766;

    public static final int must_ad_view_blood_fl = 2131363767;

    public static final int must_ad_view_fl = 2131363768;

    public static final int must_ad_view_read_below_fl = 2131363769;

    public static final int must_ad_view_read_top_fl = 2131363770;

    public static final int must_ad_view_summary_fl = 2131363771;

    public static final int must_add_city_any = 2131363772;

    public static final int must_air_status_tv = 2131363773;

    public static final int must_air_tv = 2131363774;

    public static final int must_anima_ll = 2131363775;

    public static final int must_animal_sign_tv = 2131363776;

    public static final int must_article_date_tv = 2131363777;

    public static final int must_article_list_rv = 2131363778;

    public static final int must_article_title_tv = 2131363779;

    public static final int must_article_vp = 2131363780;

    public static final int must_audio_lottie = 2131363781;

    public static final int must_back_any = 2131363782;

    public static final int must_back_iv = 2131363783;

    public static final int must_band_tv = 2131363784;

    public static final int must_bandwidth_tv = 2131363785;

    public static final int must_banner = 2131363786;

    public static final int must_bg_any = 2131363787;

    public static final int must_big_letter_any = 2131363788;

    public static final int must_birth_date_tv = 2131363789;

    public static final int must_blood_query_any = 2131363790;

    public static final int must_bmi_data_tv = 2131363791;

    public static final int must_btm_tv = 2131363792;

    public static final int must_btn_animation_any = 2131363793;

    public static final int must_but_back_any = 2131363794;

    public static final int must_but_download_any = 2131363795;

    public static final int must_but_select_duration_any = 2131363796;

    public static final int must_but_start_ping_tv = 2131363797;

    public static final int must_but_title_edit_any = 2131363798;

    public static final int must_c_et = 2131363799;

    public static final int must_calendar_title_tv = 2131363800;

    public static final int must_calendar_view = 2131363801;

    public static final int must_can_do_tv = 2131363802;

    public static final int must_cancel_any = 2131363803;

    public static final int must_cancel_tv = 2131363804;

    public static final int must_character_name_tv = 2131363805;

    public static final int must_chat_num_tv = 2131363806;

    public static final int must_check_any = 2131363807;

    public static final int must_chemistry_rv = 2131363808;

    public static final int must_city_sp_any = 2131363809;

    public static final int must_city_tv = 2131363810;

    public static final int must_cl_et = 2131363811;

    public static final int must_click_any = 2131363812;

    public static final int must_close_receive_any = 2131363813;

    public static final int must_cm3_et = 2131363814;

    public static final int must_cm_et = 2131363815;

    public static final int must_cn_time_tv = 2131363816;

    public static final int must_coin_count_tv = 2131363817;

    public static final int must_coin_money_tv = 2131363818;

    public static final int must_complete1_any = 2131363819;

    public static final int must_complete1_lottie_animation_view = 2131363820;

    public static final int must_complete2_any = 2131363821;

    public static final int must_complete2_lottie_animation_view = 2131363822;

    public static final int must_confirm_any = 2131363823;

    public static final int must_constellation_icon_iv = 2131363824;

    public static final int must_constellation_tv = 2131363825;

    public static final int must_container_ll = 2131363826;

    public static final int must_content2_tv = 2131363827;

    public static final int must_content3_tv = 2131363828;

    public static final int must_content_any = 2131363829;

    public static final int must_content_ll = 2131363830;

    public static final int must_content_tv = 2131363831;

    public static final int must_conversion_any = 2131363832;

    public static final int must_copy_any = 2131363833;

    public static final int must_countdown_date1_tv = 2131363834;

    public static final int must_countdown_date2_tv = 2131363835;

    public static final int must_countdown_date3_tv = 2131363836;

    public static final int must_countdown_day1_tv = 2131363837;

    public static final int must_countdown_day2_tv = 2131363838;

    public static final int must_countdown_day3_tv = 2131363839;

    public static final int must_cover_iv = 2131363840;

    public static final int must_cr_cl_one_any = 2131363841;

    public static final int must_cr_cl_two_any = 2131363842;

    public static final int must_cr_iv_two_iv = 2131363843;

    public static final int must_cr_left_tv = 2131363844;

    public static final int must_cr_one_et = 2131363845;

    public static final int must_cr_one_iv = 2131363846;

    public static final int must_cr_rate_tv = 2131363847;

    public static final int must_cr_two_et = 2131363848;

    public static final int must_create_any = 2131363849;

    public static final int must_ct_et = 2131363850;

    public static final int must_cuft_et = 2131363851;

    public static final int must_current_time_tv = 2131363852;

    public static final int must_current_wifi_name_tv = 2131363853;

    public static final int must_dash_board_view = 2131363854;

    public static final int must_data1_tv = 2131363855;

    public static final int must_data1_tv_num1 = 2131363856;

    public static final int must_data2_tv = 2131363857;

    public static final int must_data2_tv_num1 = 2131363858;

    public static final int must_data_tv = 2131363859;

    public static final int must_date_day_rv = 2131363860;

    public static final int must_date_month_rv = 2131363861;

    public static final int must_date_str_tv = 2131363862;

    public static final int must_date_time = 2131363863;

    public static final int must_date_tv = 2131363864;

    public static final int must_day1_tv = 2131363865;

    public static final int must_day2_tv = 2131363866;

    public static final int must_day_of_month_tv = 2131363867;

    public static final int must_day_tv = 2131363868;

    public static final int must_dd_baseInfo_ResolutionH_tv = 2131363869;

    public static final int must_dd_baseInfo_ResolutionW_tv = 2131363870;

    public static final int must_dd_baseInfo_Rom_tv = 2131363871;

    public static final int must_dd_baseInfo_android_tv = 2131363872;

    public static final int must_dd_baseInfo_cpu_tv = 2131363873;

    public static final int must_dd_baseInfo_down_tv = 2131363874;

    public static final int must_dd_baseInfo_firm_tv = 2131363875;

    public static final int must_dd_baseInfo_ip_tv = 2131363876;

    public static final int must_dd_baseInfo_time_tv = 2131363877;

    public static final int must_dd_baseInfo_type_tv = 2131363878;

    public static final int must_dd_battery1_tv = 2131363879;

    public static final int must_dd_battery2_tv = 2131363880;

    public static final int must_dd_battery3_tv = 2131363881;

    public static final int must_dd_battery4_any = 2131363882;

    public static final int must_dd_battery_lave_tv = 2131363883;

    public static final int must_dd_network_type_tv = 2131363884;

    public static final int must_dd_network_up_tv = 2131363885;

    public static final int must_dd_ram1_tv = 2131363886;

    public static final int must_dd_ram3_tv = 2131363887;

    public static final int must_dd_ram_lave_tv = 2131363888;

    public static final int must_dd_sd1_tv = 2131363889;

    public static final int must_dd_sd2_tv = 2131363890;

    public static final int must_dd_sd3_tv = 2131363891;

    public static final int must_dd_sd_lave_tv = 2131363892;

    public static final int must_desc_tv = 2131363893;

    public static final int must_detail_any = 2131363894;

    public static final int must_dialog_cancle_any = 2131363895;

    public static final int must_dialog_close_any = 2131363896;

    public static final int must_dialog_confirm_any = 2131363897;

    public static final int must_dialog_constellation_rv = 2131363898;

    public static final int must_dialog_content1_tv = 2131363899;

    public static final int must_dialog_content2_tv = 2131363900;

    public static final int must_dialog_title_tv = 2131363901;

    public static final int must_differ_day_tv = 2131363902;

    public static final int must_dl_et = 2131363903;

    public static final int must_dl_up_tv = 2131363904;

    public static final int must_dm3_et = 2131363905;

    public static final int must_dm_cancle_any = 2131363906;

    public static final int must_dm_et = 2131363907;

    public static final int must_dm_rv = 2131363908;

    public static final int must_double_coin_any = 2131363909;

    public static final int must_down_count_start_tv = 2131363910;

    public static final int must_download_speed_tv = 2131363911;

    public static final int must_duration_day_tv = 2131363912;

    public static final int must_duration_month_tv = 2131363913;

    public static final int must_duration_year_tv = 2131363914;

    public static final int must_edit_ping_url_any = 2131363915;

    public static final int must_edit_ping_url_et = 2131363916;

    public static final int must_edittext_et = 2131363917;

    public static final int must_empty_any = 2131363918;

    public static final int must_end_lottie_animation_view = 2131363919;

    public static final int must_end_time_any = 2131363920;

    public static final int must_end_time_tv = 2131363921;

    public static final int must_et1 = 2131363922;

    public static final int must_et2 = 2131363923;

    public static final int must_et3 = 2131363924;

    public static final int must_et4 = 2131363925;

    public static final int must_et5 = 2131363926;

    public static final int must_et6 = 2131363927;

    public static final int must_et7 = 2131363928;

    public static final int must_et8 = 2131363929;

    public static final int must_exception_any = 2131363930;

    public static final int must_f_et = 2131363931;

    public static final int must_female_a_any = 2131363932;

    public static final int must_female_ab_any = 2131363933;

    public static final int must_female_b_any = 2131363934;

    public static final int must_female_o_any = 2131363935;

    public static final int must_female_type_tv = 2131363936;

    public static final int must_female_zodiac_rv = 2131363937;

    public static final int must_festival_tv = 2131363938;

    public static final int must_finish_tv = 2131363939;

    public static final int must_first_animation_view = 2131363940;

    public static final int must_first_tv1 = 2131363941;

    public static final int must_first_tv2 = 2131363942;

    public static final int must_formula_name_tv = 2131363943;

    public static final int must_function_any = 2131363944;

    public static final int must_g_et = 2131363945;

    public static final int must_game_sp_any = 2131363946;

    public static final int must_gr_et = 2131363947;

    public static final int must_head_pager_vp2 = 2131363948;

    public static final int must_health_tv = 2131363949;

    public static final int must_height_et = 2131363950;

    public static final int must_hide_formula_tv = 2131363951;

    public static final int must_hide_notes_tv = 2131363952;

    public static final int must_history_today_data1_tv = 2131363953;

    public static final int must_history_today_data1_year_tv = 2131363954;

    public static final int must_history_today_data2_tv = 2131363955;

    public static final int must_history_today_data2_year_tv = 2131363956;

    public static final int must_history_today_date_tv = 2131363957;

    public static final int must_holiday_rv = 2131363958;

    public static final int must_holidays_tv = 2131363959;

    public static final int must_horizontal_tab = 2131363960;

    public static final int must_horizontal_vp2 = 2131363961;

    public static final int must_hot_any = 2131363962;

    public static final int must_hour_tv = 2131363963;

    public static final int must_hsd_et = 2131363964;

    public static final int must_hun_lian_any = 2131363965;

    public static final int must_hun_lian_bg_any = 2131363966;

    public static final int must_icon_iv = 2131363967;

    public static final int must_il_bg_any = 2131363968;

    public static final int must_il_str1_tv = 2131363969;

    public static final int must_il_str2_tv = 2131363970;

    public static final int must_il_str3_tv = 2131363971;

    public static final int must_il_str4_tv = 2131363972;

    public static final int must_il_str5_tv = 2131363973;

    public static final int must_increase_any = 2131363974;

    public static final int must_indicator_any = 2131363975;

    public static final int must_interest_tv = 2131363976;

    public static final int must_ip_tv = 2131363977;

    public static final int must_item1_result_iv = 2131363978;

    public static final int must_item1_result_tv = 2131363979;

    public static final int must_item2_any = 2131363980;

    public static final int must_item2_result10_iv = 2131363981;

    public static final int must_item2_result10_tv = 2131363982;

    public static final int must_item2_result11_iv = 2131363983;

    public static final int must_item2_result11_tv = 2131363984;

    public static final int must_item2_result1_tv = 2131363985;

    public static final int must_item2_result2_tv = 2131363986;

    public static final int must_item2_result3_tv = 2131363987;

    public static final int must_item2_result4_tv = 2131363988;

    public static final int must_item2_result5_tv = 2131363989;

    public static final int must_item2_result6_tv = 2131363990;

    public static final int must_item2_result7_tv = 2131363991;

    public static final int must_item2_result8_iv = 2131363992;

    public static final int must_item2_result8_tv = 2131363993;

    public static final int must_item2_result9_iv = 2131363994;

    public static final int must_item2_result9_tv = 2131363995;

    public static final int must_item_cover_iv = 2131363996;

    public static final int must_item_dl_tv = 2131363997;

    public static final int must_item_effect_any = 2131363998;

    public static final int must_item_ping_tv = 2131363999;

    public static final int must_item_tab_date_any = 2131364000;

    public static final int must_item_up_tv = 2131364001;

    public static final int must_iv1 = 2131364002;

    public static final int must_joke_content_tv = 2131364003;

    public static final int must_joke_refresh_any = 2131364004;

    public static final int must_joke_update_tv = 2131364005;

    public static final int must_kg_et = 2131364006;

    public static final int must_km_et = 2131364007;

    public static final int must_ksd_et = 2131364008;

    public static final int must_l_et = 2131364009;

    public static final int must_la1_any = 2131364010;

    public static final int must_la2_any = 2131364011;

    public static final int must_la3_any = 2131364012;

    public static final int must_la4_any = 2131364013;

    public static final int must_la_bus_num_et = 2131364014;

    public static final int must_la_bus_rate_et = 2131364015;

    public static final int must_la_fund_num_et = 2131364016;

    public static final int must_la_fund_rate_et = 2131364017;

    public static final int must_la_loan_year_et = 2131364018;

    public static final int must_la_rate_any = 2131364019;

    public static final int must_la_start_any = 2131364020;

    public static final int must_la_tab = 2131364021;

    public static final int must_layout_health_any = 2131364022;

    public static final int must_layout_month_any = 2131364023;

    public static final int must_layout_synthetical_any = 2131364024;

    public static final int must_layout_today_any = 2131364025;

    public static final int must_layout_week_any = 2131364026;

    public static final int must_layout_work_any = 2131364027;

    public static final int must_layout_year_any = 2131364028;

    public static final int must_layout_zodiac_any = 2131364029;

    public static final int must_lb_et = 2131364030;

    public static final int must_lc_all_return_tv = 2131364031;

    public static final int must_lc_bus_any = 2131364032;

    public static final int must_lc_bus_num_tv = 2131364033;

    public static final int must_lc_bus_rate_tv = 2131364034;

    public static final int must_lc_bus_year_tv = 2131364035;

    public static final int must_lc_fund_any = 2131364036;

    public static final int must_lc_fund_num_tv = 2131364037;

    public static final int must_lc_fund_rate_tv = 2131364038;

    public static final int must_lc_fund_year_tv = 2131364039;

    public static final int must_lc_interest_tv = 2131364040;

    public static final int must_lc_month_return_tv = 2131364041;

    public static final int must_lc_rv = 2131364042;

    public static final int must_lc_tab = 2131364043;

    public static final int must_lc_tips_tv = 2131364044;

    public static final int must_length_any = 2131364045;

    public static final int must_length_tv = 2131364046;

    public static final int must_light_tv = 2131364047;

    public static final int must_live_sp_any = 2131364048;

    public static final int must_lkm_et = 2131364049;

    public static final int must_ll_future_any = 2131364050;

    public static final int must_loan_all_tv = 2131364051;

    public static final int must_loan_every_month_tv = 2131364052;

    public static final int must_loan_interest_all_tv = 2131364053;

    public static final int must_loan_num_et = 2131364054;

    public static final int must_lottie_animation_view = 2131364055;

    public static final int must_lottie_animation_view2 = 2131364056;

    public static final int must_lottie_animation_view3 = 2131364057;

    public static final int must_love_rating = 2131364058;

    public static final int must_lr_rv = 2131364059;

    public static final int must_lsd_et = 2131364060;

    public static final int must_lsds_et = 2131364061;

    public static final int must_luck_color_tv = 2131364062;

    public static final int must_luck_num_tv = 2131364063;

    public static final int must_m3_et = 2131364064;

    public static final int must_m_et = 2131364065;

    public static final int must_main_rv = 2131364066;

    public static final int must_male_a_any = 2131364067;

    public static final int must_male_ab_any = 2131364068;

    public static final int must_male_b_any = 2131364069;

    public static final int must_male_o_any = 2131364070;

    public static final int must_male_type_a_any = 2131364071;

    public static final int must_male_type_ab_any = 2131364072;

    public static final int must_male_type_any = 2131364073;

    public static final int must_male_type_b_any = 2131364074;

    public static final int must_male_type_o_any = 2131364075;

    public static final int must_male_zodiac_rv = 2131364076;

    public static final int must_mark_any = 2131364077;

    public static final int must_match_content_tv = 2131364078;

    public static final int must_maths_rv = 2131364079;

    public static final int must_maths_son_rv = 2131364080;

    public static final int must_menu_tv = 2131364081;

    public static final int must_meridiem_tv = 2131364082;

    public static final int must_mg_et = 2131364083;

    public static final int must_ming_xing_any = 2131364084;

    public static final int must_ming_xing_bg_any = 2131364085;

    public static final int must_ml_et = 2131364086;

    public static final int must_mm3_et = 2131364087;

    public static final int must_mm_et = 2131364088;

    public static final int must_month_any = 2131364089;

    public static final int must_month_bg_any = 2131364090;

    public static final int must_month_day_tv = 2131364091;

    public static final int must_month_tv = 2131364092;

    public static final int must_msg_answer_1_any = 2131364093;

    public static final int must_msg_answer_1_tv = 2131364094;

    public static final int must_msg_answer_2_any = 2131364095;

    public static final int must_msg_answer_2_tv = 2131364096;

    public static final int must_msg_question_tv = 2131364097;

    public static final int must_name_tip_tv = 2131364098;

    public static final int must_name_tv = 2131364099;

    public static final int must_nc_dashboard = 2131364100;

    public static final int must_nested_scroll_view = 2131364101;

    public static final int must_net_state_any = 2131364102;

    public static final int must_net_test_tv = 2131364103;

    public static final int must_net_tv = 2131364104;

    public static final int must_network_delay_tv = 2131364105;

    public static final int must_next_tv = 2131364106;

    public static final int must_nominal_age_tv = 2131364107;

    public static final int must_notice_tv = 2131364108;

    public static final int must_num_any = 2131364109;

    public static final int must_num_tv = 2131364110;

    public static final int must_number_tv = 2131364111;

    public static final int must_oil_tv = 2131364112;

    public static final int must_one_full_year_tv = 2131364113;

    public static final int must_other_any = 2131364114;

    public static final int must_other_bg_any = 2131364115;

    public static final int must_other_et = 2131364116;

    public static final int must_other_tv = 2131364117;

    public static final int must_outer_any = 2131364118;

    public static final int must_oz_et = 2131364119;

    public static final int must_packet_1_iv = 2131364120;

    public static final int must_packet_2_iv = 2131364121;

    public static final int must_packet_3_iv = 2131364122;

    public static final int must_packet_4_iv = 2131364123;

    public static final int must_packet_5_iv = 2131364124;

    public static final int must_packet_6_iv = 2131364125;

    public static final int must_packet_7_iv = 2131364126;

    public static final int must_packet_8_iv = 2131364127;

    public static final int must_packet_9_iv = 2131364128;

    public static final int must_packet_count_tv = 2131364129;

    public static final int must_packet_times_tv = 2131364130;

    public static final int must_password_title_tv = 2131364131;

    public static final int must_pb = 2131364132;

    public static final int must_percentage_tv = 2131364133;

    public static final int must_physics_rv = 2131364134;

    public static final int must_ping_chart_rv = 2131364135;

    public static final int must_ping_dashboard = 2131364136;

    public static final int must_ping_info_any = 2131364137;

    public static final int must_ping_state_tv = 2131364138;

    public static final int must_ping_test_tv = 2131364139;

    public static final int must_ping_tv = 2131364140;

    public static final int must_ping_url_tv = 2131364141;

    public static final int must_play_count_tv = 2131364142;

    public static final int must_play_finish_any = 2131364143;

    public static final int must_play_reward_grey_any = 2131364144;

    public static final int must_play_reward_video_any = 2131364145;

    public static final int must_point_tv = 2131364146;

    public static final int must_position_tv = 2131364147;

    public static final int must_positioning_tv = 2131364148;

    public static final int must_pressure_tv = 2131364149;

    public static final int must_principal_tv = 2131364150;

    public static final int must_problem_any = 2131364151;

    public static final int must_progress_bar = 2131364152;

    public static final int must_progress_tv = 2131364153;

    public static final int must_psw_tv = 2131364154;

    public static final int must_public_vacation_tv = 2131364155;

    public static final int must_put_ping_any = 2131364156;

    public static final int must_q_et = 2131364157;

    public static final int must_quality_next_tv = 2131364158;

    public static final int must_quality_today_tv = 2131364159;

    public static final int must_quality_tv = 2131364160;

    public static final int must_query_any = 2131364161;

    public static final int must_query_zodiac_any = 2131364162;

    public static final int must_question_rv = 2131364163;

    public static final int must_rain_notice_any = 2131364164;

    public static final int must_rain_status_tv = 2131364165;

    public static final int must_random_any = 2131364166;

    public static final int must_random_end_et = 2131364167;

    public static final int must_random_number_any = 2131364168;

    public static final int must_random_number_et = 2131364169;

    public static final int must_random_number_no_tv = 2131364170;

    public static final int must_random_number_tv = 2131364171;

    public static final int must_random_number_yes_tv = 2131364172;

    public static final int must_random_start_et = 2131364173;

    public static final int must_rate_tv = 2131364174;

    public static final int must_rb = 2131364175;

    public static final int must_rcv = 2131364176;

    public static final int must_read_date_tv = 2131364177;

    public static final int must_read_title_tv = 2131364178;

    public static final int must_receive_any = 2131364179;

    public static final int must_receive_layout = 2131364180;

    public static final int must_receive_packet_any = 2131364181;

    /**
     * must_recycleView, must_recycle_view, must_recycle_view_rv, must_recycler_view and the plain
     * recycle_view further down are five distinct constants, 2131364182, 2131364185, 2131364186,
     * 2131364187 and 2131364612.
     */
    public static final int must_recycleView = 2131364182;

    public static final int must_recycle_date_rv = 2131364183;

    public static final int must_recycle_line_weather_rv = 2131364184;

    public static final int must_recycle_view = 2131364185;

    public static final int must_recycle_view_rv = 2131364186;

    public static final int must_recycler_view = 2131364187;

    public static final int must_red_packets_view = 2131364188;

    public static final int must_red_ping_tv = 2131364189;

    public static final int must_refresh_body_tv = 2131364190;

    public static final int must_refresh_encouragement_any = 2131364191;

    public static final int must_reset_any = 2131364192;

    public static final int must_restart_any = 2131364193;

    public static final int must_result2_any = 2131364194;

    public static final int must_result3_any = 2131364195;

    public static final int must_result_any = 2131364196;

    public static final int must_result_content_tv = 2131364197;

    public static final int must_result_first_ll = 2131364198;

    public static final int must_result_ll = 2131364199;

    public static final int must_result_no_first_ll = 2131364200;

    public static final int must_result_tv = 2131364201;

    public static final int must_right_any = 2131364202;

    public static final int must_root_layout = 2131364203;

    public static final int must_rotation2_any = 2131364204;

    public static final int must_rotation3_any = 2131364205;

    public static final int must_rotation_any = 2131364206;

    public static final int must_router_ranking_any = 2131364207;

    public static final int must_router_time_any = 2131364208;

    public static final int must_scanning_test_tv = 2131364209;

    public static final int must_scrollView_nsv = 2131364210;

    public static final int must_secondary_rv = 2131364211;

    public static final int must_seek_bar_sb = 2131364212;

    public static final int must_select_duration_tv = 2131364213;

    public static final int must_select_tv = 2131364214;

    public static final int must_sense1_any = 2131364215;

    public static final int must_sense2_any = 2131364216;

    public static final int must_sense3_any = 2131364217;

    public static final int must_sense4_any = 2131364218;

    public static final int must_sense_more_any = 2131364219;

    public static final int must_set_city_tv = 2131364220;

    public static final int must_shapeConstraintLayout_any = 2131364221;

    public static final int must_shi_ye_any = 2131364222;

    public static final int must_shi_ye_bg_any = 2131364223;

    public static final int must_shop_sp_any = 2131364224;

    public static final int must_signal_tv = 2131364225;

    public static final int must_size_tv = 2131364226;

    public static final int must_small_letter_any = 2131364227;

    public static final int must_smart_refresh_srl = 2131364228;

    public static final int must_solar_term_tv = 2131364229;

    public static final int must_special_character_any = 2131364230;

    public static final int must_speed_pb = 2131364231;

    public static final int must_speed_tv = 2131364232;

    public static final int must_spt_dl_tv = 2131364233;

    public static final int must_spt_game_ll = 2131364234;

    public static final int must_spt_game_rl = 2131364235;

    public static final int must_spt_game_tv = 2131364236;

    public static final int must_spt_ping_tv = 2131364237;

    public static final int must_spt_rcv = 2131364238;

    public static final int must_spt_socializ_ll = 2131364239;

    public static final int must_spt_socializ_rl = 2131364240;

    public static final int must_spt_socializ_tv = 2131364241;

    public static final int must_spt_up_tv = 2131364242;

    public static final int must_spt_video_ll = 2131364243;

    public static final int must_spt_video_rl = 2131364244;

    public static final int must_spt_video_tv = 2131364245;

    public static final int must_ssd_et = 2131364246;

    public static final int must_ssid_tv = 2131364247;

    public static final int must_standard_time_tv = 2131364248;

    public static final int must_star_attr_tv = 2131364249;

    public static final int must_star_chat_rv = 2131364250;

    public static final int must_star_date_tv = 2131364251;

    public static final int must_star_manager_tv = 2131364252;

    public static final int must_star_name_tv = 2131364253;

    public static final int must_star_read_rv = 2131364254;

    public static final int must_star_tips_tv = 2131364255;

    public static final int must_start_any = 2131364256;

    public static final int must_start_bmi_any = 2131364257;

    public static final int must_start_loan_any = 2131364258;

    public static final int must_start_play_any = 2131364259;

    public static final int must_start_spt_rl = 2131364260;

    public static final int must_start_spt_tv = 2131364261;

    public static final int must_start_time_any = 2131364262;

    public static final int must_start_time_tv = 2131364263;

    public static final int must_start_tv = 2131364264;

    public static final int must_status_day_iv = 2131364265;

    public static final int must_status_tv = 2131364266;

    public static final int must_stop_any = 2131364267;

    public static final int must_str1_tv = 2131364268;

    public static final int must_str2_tv = 2131364269;

    public static final int must_str3_tv = 2131364270;

    public static final int must_stroke_any = 2131364271;

    public static final int must_sub_title_tv = 2131364272;

    public static final int must_summary_tv = 2131364273;

    public static final int must_sun_tv = 2131364274;

    public static final int must_sure_tv = 2131364275;

    public static final int must_switch_constellation_any = 2131364276;

    public static final int must_synthetical_desc_tv = 2131364277;

    public static final int must_synthetical_rating = 2131364278;

    public static final int must_system_tv = 2131364279;

    public static final int must_t_et = 2131364280;

    public static final int must_tab = 2131364281;

    public static final int must_temperature_any = 2131364282;

    public static final int must_temperature_max_tv = 2131364283;

    public static final int must_temperature_next_tv = 2131364284;

    public static final int must_temperature_section_tv = 2131364285;

    public static final int must_temperature_tv = 2131364286;

    public static final int must_term_tv = 2131364287;

    public static final int must_test_name_tv = 2131364288;

    public static final int must_time_any = 2131364289;

    public static final int must_time_down_title_any = 2131364290;

    public static final int must_time_et = 2131364291;

    public static final int must_time_h_et = 2131364292;

    public static final int must_time_hm_et = 2131364293;

    public static final int must_time_m_et = 2131364294;

    public static final int must_time_n_et = 2131364295;

    public static final int must_time_pm_et = 2131364296;

    public static final int must_time_s_et = 2131364297;

    public static final int must_time_t_et = 2131364298;

    public static final int must_time_tv = 2131364299;

    public static final int must_time_wm_et = 2131364300;

    public static final int must_time_z_et = 2131364301;

    public static final int must_tip_female_any = 2131364302;

    public static final int must_tip_love_any = 2131364303;

    public static final int must_tip_male_any = 2131364304;

    public static final int must_tip_merit_any = 2131364305;

    public static final int must_tip_trait_any = 2131364306;

    public static final int must_tip_tv = 2131364307;

    public static final int must_tip_work_any = 2131364308;

    public static final int must_tips_cavity = 2131364309;

    public static final int must_tips_computer = 2131364310;

    public static final int must_tips_content_tv = 2131364311;

    public static final int must_tips_emergency = 2131364312;

    public static final int must_tips_fu_title = 2131364313;

    public static final int must_tips_health = 2131364314;

    public static final int must_tips_protect_eye = 2131364315;

    public static final int must_tips_workplace = 2131364316;

    /**
     * must_titleBar_any, 2131364317, and must_title_bar_any, 2131364319, differ only in spelling
     * but carry different numbers.
     */
    public static final int must_titleBar_any = 2131364317;

    public static final int must_title_back_any = 2131364318;

    public static final int must_title_bar_any = 2131364319;

    public static final int must_title_layout_any = 2131364320;

    public static final int must_title_share_any = 2131364321;

    public static final int must_title_tv = 2131364322;

    public static final int must_today_any = 2131364323;

    public static final int must_today_bg_any = 2131364324;

    public static final int must_today_icon_iv = 2131364325;

    public static final int must_tool_loan_rate_title_tv = 2131364326;

    public static final int must_tool_loan_rate_tv = 2131364327;

    public static final int must_tool_loan_time_title_tv = 2131364328;

    public static final int must_tool_loan_time_tv = 2131364329;

    public static final int must_tool_loan_type_title_tv = 2131364330;

    public static final int must_tool_loan_type_tv = 2131364331;

    public static final int must_top_any = 2131364332;

    public static final int must_top_tv = 2131364333;

    public static final int must_tor_icon_iv = 2131364334;

    public static final int must_total_tv = 2131364335;

    public static final int must_traffic_classroom_understand_1_any = 2131364336;

    public static final int must_traffic_classroom_understand_2_any = 2131364337;

    public static final int must_traffic_classroom_understand_3_any = 2131364338;

    public static final int must_traffic_detail_any = 2131364339;

    public static final int must_traffic_record_phone_contrast_any = 2131364340;

    public static final int must_traffic_record_phone_contrast_tv = 2131364341;

    public static final int must_traffic_record_phone_time_tv = 2131364342;

    public static final int must_traffic_record_phone_today_tv = 2131364343;

    public static final int must_traffic_record_wifi_contrast_any = 2131364344;

    public static final int must_traffic_record_wifi_contrast_tv = 2131364345;

    public static final int must_traffic_record_wifi_time_tv = 2131364346;

    public static final int must_traffic_record_wifi_today_tv = 2131364347;

    public static final int must_tv1 = 2131364348;

    public static final int must_tv2 = 2131364349;

    public static final int must_tv3 = 2131364350;

    public static final int must_tv4 = 2131364351;

    public static final int must_type_a_any = 2131364352;

    public static final int must_type_ab_any = 2131364353;

    public static final int must_type_b_any = 2131364354;

    public static final int must_type_o_any = 2131364355;

    public static final int must_type_tv = 2131364356;

    public static final int must_ug_et = 2131364357;

    public static final int must_upload_speed_tv = 2131364358;

    public static final int must_usa_time_tv = 2131364359;

    public static final int must_user_sp_any = 2131364360;

    public static final int must_version_tv = 2131364361;

    public static final int must_vertical_no_vp = 2131364362;

    public static final int must_vertical_tab = 2131364363;

    public static final int must_video_sp_any = 2131364364;

    public static final int must_view_horizontal_any = 2131364365;

    public static final int must_view_pager_2_vp = 2131364366;

    public static final int must_view_pager_vp2 = 2131364367;

    public static final int must_view_vertical_any = 2131364368;

    public static final int must_visibility_tv = 2131364369;

    public static final int must_voltage_tv = 2131364370;

    public static final int must_wealth_desc_tv = 2131364371;

    public static final int must_wealth_rating = 2131364372;

    public static final int must_weather_icon_iv = 2131364373;

    public static final int must_weather_iv = 2131364374;

    public static final int must_weather_next_tv = 2131364375;

    public static final int must_weather_today_tv = 2131364376;

    public static final int must_week_any = 2131364377;

    public static final int must_week_bg_iv = 2131364378;

    public static final int must_week_tv = 2131364379;

    public static final int must_weight_et = 2131364380;

    public static final int must_wet_level_tv = 2131364381;

    public static final int must_wet_tv = 2131364382;

    public static final int must_wheel_view = 2131364383;

    public static final int must_wifi_name_tv = 2131364384;

    public static final int must_wind_level_tv = 2131364385;

    public static final int must_wind_tv = 2131364386;

    public static final int must_work_desc_tv = 2131364387;

    public static final int must_work_rating = 2131364388;

    public static final int must_xggs_desc_tv = 2131364389;

    public static final int must_xgms_desc_tv = 2131364390;

    public static final int must_xgtd_rv = 2131364391;

    public static final int must_year_any = 2131364392;

    public static final int must_year_bg_any = 2131364393;

    public static final int must_year_tv = 2131364394;

    public static final int must_yun_shi_any = 2131364395;

    public static final int must_yun_shi_bg_any = 2131364396;

    public static final int must_zip_address_tv = 2131364397;

    public static final int must_zip_code_tv = 2131364398;

    public static final int must_zip_content_et = 2131364399;

    public static final int must_zip_copy_any = 2131364400;

    public static final int must_zip_query_any = 2131364401;

    public static final int must_zip_result_any = 2131364402;

    public static final int must_zodiac_female_tv = 2131364403;

    public static final int must_zodiac_iv = 2131364404;

    public static final int must_zodiac_male_tv = 2131364405;

    public static final int must_zodiac_query_any = 2131364406;

    public static final int must_zodiac_reset_any = 2131364407;

    public static final int must_zodiac_rv = 2131364408;

    public static final int nc_db = 2131364438;

    public static final int nc_db0_20 = 2131364439;

    public static final int nc_db12_160 = 2131364440;

    public static final int nc_db2_60 = 2131364441;

    public static final int nc_db6_80 = 2131364442;

    public static final int nc_db8_120 = 2131364443;

    public static final int null_data_image = 2131364474;

    public static final int optional_top_any = 2131364486;

    public static final int pb_loading = 2131364521;

    public static final int pb_sgad_progress = 2131364523;

    public static final int play_finish_tip = 2131364534;

    public static final int pressure = 2131364548;

    public static final int quality = 2131364577;

    public static final int quality_layout = 2131364578;

    public static final int question_must_1 = 2131364579;

    public static final int question_must_2 = 2131364580;

    public static final int question_must_3 = 2131364581;

    public static final int question_must_4 = 2131364582;

    public static final int question_must_5 = 2131364583;

    public static final int question_must_6 = 2131364584;

    public static final int rb_q_1 = 2131364594;

    public static final int rb_q_2 = 2131364595;

    public static final int rcv_list = 2131364601;

    public static final int recy_lr = 2131364611;

    public static final int recycle_view = 2131364612;

    public static final int relativeLayout2 = 2131364617;

    public static final int rg_group = 2131364629;

    public static final int right = 2131364630;

    public static final int rl_main = 2131364662;

    public static final int rl_title = 2131364671;

    public static final int rl_top = 2131364674;

    public static final int scroll_view = 2131364724;

    public static final int scrollable = 2131364725;

    public static final int shapeLinearLayout = 2131364749;

    public static final int shape_id = 2131364750;

    public static final int sl_point_a = 2131364762;

    public static final int sl_point_b = 2131364763;

    public static final int sl_point_c = 2131364764;

    public static final int sl_point_d = 2131364765;

    public static final int space = 2131364780;

    public static final int srl_center = 2131364803;

    public static final int stateBar = 2131364816;

    public static final int state_top = 2131364817;

    public static final int stv_constellation_detail = 2131364830;

    public static final int stv_hun_lian = 2131364831;

    public static final int stv_ming_xing = 2131364832;

    public static final int stv_other = 2131364833;

    public static final int stv_shi_ye = 2131364834;

    public static final int stv_yun_shi = 2131364835;

    public static final int sun = 2131364839;

    public static final int sunday = 2131364840;

    public static final int sv = 2131364845;

    public static final int sv_line_bottom = 2131364846;

    public static final int sv_line_top = 2131364847;

    public static final int tab_classify = 2131364854;

    public static final int textView = 2131364886;

    public static final int textView17 = 2131364887;

    public static final int textView2 = 2131364888;

    public static final int textView21 = 2131364889;

    public static final int textView3 = 2131364890;

    public static final int textView4 = 2131364891;

    public static final int tipTextView = 2131364909;

    /**
     * titleBar, 2131364912, and title_bar, 2131364915, are separate constants, so code written
     * against one spelling will not match the other's value.
     */
    public static final int titleBar = 2131364912;

    public static final int title_bar = 2131364915;

    public static final int title_bar_divider = 2131364916;

    public static final int title_view = 2131364919;

    public static final int today_tv = 2131364926;

    public static final int tool_must_1 = 2131364929;

    public static final int tool_must_2 = 2131364930;

    public static final int tool_must_3 = 2131364931;

    public static final int tool_must_4 = 2131364932;

    public static final int tool_must_5 = 2131364933;

    public static final int tool_must_6 = 2131364934;

    public static final int toolbar = 2131364935;

    public static final int top = 2131364936;

    public static final int top_left = 2131364942;

    public static final int top_right = 2131364944;

    public static final int top_view_must = 2131364947;

    public static final int tor_tv = 2131364948;

    public static final int tv1 = 2131364983;

    /**
     * Field order follows the characters of the names, not their numeric suffixes, so tv10 and
     * tv11 sit between tv1 and tv2. The values follow the same order: tv1 = 2131364983, tv10 =
     * 2131364984, tv11 = 2131364986, tv2 = 2131364987.
     */
    public static final int tv10 = 2131364984;

    public static final int tv11 = 2131364986;

    public static final int tv2 = 2131364987;

    public static final int tv3 = 2131364989;

    public static final int tv4 = 2131364991;

    public static final int tv5 = 2131364992;

    public static final int tv6 = 2131364993;

    public static final int tv7 = 2131364994;

    public static final int tv8 = 2131364995;

    public static final int tv9 = 2131364996;

    /**
     * tvContent, 2131365001, and tv_content, 2131365098, are distinct values.
     */
    public static final int tvContent = 2131365001;

    public static final int tvDL = 2131365003;

    public static final int tvDesc = 2131365005;

    public static final int tvDownload = 2131365006;

    public static final int tvItemZodiacMatch = 2131365007;

    public static final int tvLikeCount = 2131365008;

    /**
     * tvTitle, 2131365013, is not the same constant as tv_title, 2131368072.
     */
    public static final int tvTitle = 2131365013;

    public static final int tvZodiacAq = 2131365015;

    public static final int tvZodiacFw = 2131365016;

    public static final int tvZodiacName = 2131365017;

    public static final int tvZodiacSc = 2131365018;

    public static final int tvZodiacSy = 2131365019;

    public static final int tvZodiacSz = 2131365020;

    public static final int tvZodiacXyh = 2131365021;

    public static final int tvZodiacYs = 2131365022;

    public static final int tv_all = 2131365031;

    public static final int tv_allow = 2131365038;

    public static final int tv_back = 2131365069;

    public static final int tv_bad = 2131365070;

    public static final int tv_button = 2131365075;

    public static final int tv_button_must = 2131365076;

    public static final int tv_cancel = 2131365077;

    public static final int tv_cancels = 2131365078;

    public static final int tv_center_and = 2131365080;

    public static final int tv_collect = 2131365094;

    public static final int tv_color = 2131365096;

    public static final int tv_confirm = 2131365097;

    public static final int tv_content = 2131365098;

    public static final int tv_current = 2131365113;

    public static final int tv_current_gold_must = 2131365116;

    public static final int tv_current_lunch_time_must = 2131365117;

    public static final int tv_current_must = 2131365118;

    public static final int tv_current_page = 2131365119;

    public static final int tv_current_speed = 2131365120;

    public static final int tv_current_time_must = 2131365122;

    public static final int tv_date_1 = 2131365126;

    public static final int tv_date_1_status = 2131365127;

    public static final int tv_date_2 = 2131365128;

    public static final int tv_date_2_status = 2131365129;

    public static final int tv_day = 2131365130;

    public static final int tv_delay = 2131365131;

    public static final int tv_delay_tips = 2131365132;

    public static final int tv_delays = 2131365133;

    public static final int tv_delete = 2131365134;

    public static final int tv_denied = 2131365135;

    public static final int tv_des = 2131365136;

    public static final int tv_download_content = 2131365150;

    public static final int tv_female_icon = 2131365185;

    public static final int tv_formula_name = 2131365193;

    public static final int tv_formula_value = 2131365194;

    public static final int tv_get_gold_must = 2131365196;

    public static final int tv_gold_must = 2131365198;

    public static final int tv_gold_must_b = 2131365199;

    public static final int tv_gold_must_c = 2131365200;

    public static final int tv_gold_must_d = 2131365201;

    public static final int tv_good = 2131365202;

    public static final int tv_health_desc = 2131365205;

    public static final int tv_hide_formula = 2131365206;

    public static final int tv_hide_notes = 2131365207;

    public static final int tv_ip = 2131365214;

    public static final int tv_ip_tips = 2131365215;

    public static final int tv_item_ping = 2131365219;

    public static final int tv_loan_all = 2131365230;

    public static final int tv_loan_every_month = 2131365231;

    public static final int tv_loan_interest_all = 2131365232;

    public static final int tv_love_title = 2131365237;

    public static final int tv_lunar_day = 2131365238;

    public static final int tv_main_title = 2131365242;

    public static final int tv_male_icon = 2131365243;

    public static final int tv_match_content = 2131365244;

    public static final int tv_match_result = 2131365245;

    public static final int tv_message = 2131365253;

    public static final int tv_method = 2131365254;

    public static final int tv_method_tips = 2131365255;

    public static final int tv_must_bottom = 2131365262;

    public static final int tv_must_left = 2131365263;

    public static final int tv_must_right = 2131365264;

    public static final int tv_must_top = 2131365265;

    public static final int tv_must_top_tips = 2131365266;

    public static final int tv_my_gold_must = 2131365269;

    public static final int tv_name = 2131365271;

    public static final int tv_name2 = 2131365272;

    public static final int tv_name3 = 2131365273;

    public static final int tv_net_line = 2131365276;

    public static final int tv_net_line_tips = 2131365277;

    public static final int tv_net_must = 2131365278;

    public static final int tv_net_point = 2131365279;

    public static final int tv_next_lunch_must = 2131365283;

    public static final int tv_next_must = 2131365284;

    public static final int tv_not_allow = 2131365286;

    public static final int tv_null_data = 2131365291;

    public static final int tv_permission_description = 2131365314;

    public static final int tv_permission_name = 2131365315;

    public static final int tv_picker_name = 2131365317;

    public static final int tv_point = 2131365319;

    public static final int tv_psw_length = 2131365337;

    public static final int tv_rain_trend = 2131365342;

    public static final int tv_result = 2131365351;

    public static final int tv_result_text = 2131365352;

    public static final int tv_result_title = 2131365353;

    public static final int tv_reward_tip = 2131365356;

    public static final int tv_right = 2131365357;

    public static final int tv_rule_must = 2131365359;

    public static final int tv_search = 2131365365;

    public static final int tv_search_tips = 2131365366;

    public static final int tv_select_city = 2131365368;

    public static final int tv_settings = 2131365373;

    public static final int tv_sgad_title = 2131365374;

    public static final int tv_size = 2131365386;

    public static final int tv_sleep_tip = 2131365390;

    public static final int tv_speed_desc_stv = 2131365395;

    public static final int tv_star_chat = 2131365396;

    public static final int tv_start_loan = 2131365397;

    public static final int tv_start_time = 2131365399;

    public static final int tv_static = 2131365400;

    public static final int tv_status_a_must = 2131365401;

    public static final int tv_status_b_must = 2131365402;

    public static final int tv_status_c_must = 2131365404;

    public static final int tv_status_d_must = 2131365405;

    public static final int tv_submit = 2131365410;

    public static final int tv_subtitle = 2131365411;

    public static final int tv_synthetical_title = 2131365415;

    public static final int tv_table = 2131365419;

    public static final int tv_table_tips = 2131365420;

    public static final int tv_temperature_trend = 2131365421;

    /**
     * The largest jump between neighbouring fields is here. tv_temperature_trend is 2131365421 and
     * tv_time is 2131368055, a difference of 2634.
     */
    public static final int tv_time = 2131368055;

    public static final int tv_time_a = 2131368056;

    public static final int tv_time_c = 2131368057;

    public static final int tv_time_d = 2131368058;

    public static final int tv_tip = 2131368061;

    public static final int tv_tip_blood = 2131368066;

    public static final int tv_tip_chinese_zodiac = 2131368067;

    public static final int tv_tips = 2131368068;

    /**
     * tv_tips2, 2131368069, and tv_tips_2, 2131368070, differ by one underscore and by one in
     * value, so a typo between them still compiles but yields the other number.
     */
    public static final int tv_tips2 = 2131368069;

    public static final int tv_tips_2 = 2131368070;

    public static final int tv_title = 2131368072;

    public static final int tv_title_body = 2131368074;

    public static final int tv_today_date = 2131368085;

    public static final int tv_tool_loan_rate = 2131368090;

    public static final int tv_tool_loan_time = 2131368091;

    public static final int tv_tool_loan_type = 2131368092;

    public static final int tv_top = 2131368093;

    public static final int tv_traffic_record_phone_contrast = 2131368096;

    public static final int tv_traffic_record_phone_today = 2131368097;

    public static final int tv_traffic_record_wifi_contrast = 2131368098;

    public static final int tv_traffic_record_wifi_today = 2131368099;

    public static final int tv_trends = 2131368107;

    public static final int tv_ui_title = 2131368110;

    public static final int tv_usa = 2131368120;

    public static final int tv_user_encouragement = 2131368121;

    public static final int tv_user_temperature = 2131368122;

    public static final int tv_user_volume = 2131368123;

    public static final int tv_wealth_title = 2131368133;

    public static final int tv_when_a_must = 2131368134;

    public static final int tv_when_b_must = 2131368135;

    public static final int tv_when_c_must = 2131368136;

    public static final int tv_when_d_must = 2131368137;

    public static final int tv_work_title = 2131368138;

    public static final int up = 2131368153;

    public static final int uv = 2131368162;

    public static final int v_status_bar = 2131368166;

    public static final int v_top_bg = 2131368167;

    public static final int vi_item_ping = 2131368173;

    public static final int video_but_back = 2131368175;

    public static final int video_pager = 2131368181;

    public static final int viewLine = 2131368187;

    public static final int view_line = 2131368192;

    public static final int vp2 = 2131368212;

    public static final int week = 2131368227;

    public static final int wet = 2131368229;

    public static final int wind_name = 2131368258;

    public static final int wv_day = 2131368265;

    /**
     * The highest value in the table, 2131368266, leaves 16115381 below Integer.MAX_VALUE of
     * 2147483647, so every constant fits in a signed int without overflow.
     */
    public static final int wv_month = 2131368266;

    /**
     * Declaring this constructor private stops the compiler from supplying a public default one,
     * so nothing outside the class can create an instance.
     */
    private R$id() {}
}
