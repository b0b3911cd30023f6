/*
 * Binds each layout name to a fixed int identifier, holding them as static constants in one class
 * that cannot be instantiated, so other code selects a layout by naming a field rather than
 * writing a raw number.
 */
package com.jallenia.tools;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant:
 * Java copies the literal into each class that reads it, so editing a value here does not reach
 * classes built against the old value until those are rebuilt as well. The values rise strictly in
 * the order the field names sort alphabetically, so no two fields share a value and a lookup by
 * value finds at most one name.
 */
public final class R$layout {

    /**
     * Values step by one in most places but not all: this 2131558431 is followed by 2131558433 for
     * activity_birth_personal, leaving 2131558432 unassigned in this class, so no code should
     * reach one layout by adding an offset to another's identifier.
     */
    public static final int activity_area_conversion = 2131558431;

    public static final int activity_birth_personal = 2131558433;

    public static final int activity_birth_personal_query_result = 2131558434;

    public static final int activity_birthday = 2131558435;

    public static final int activity_blood_match = 2131558436;

    public static final int activity_blood_query_result = 2131558437;

    public static final int activity_bmi = 2131558438;

    /**
     * activity_character_test is the eighth field yet sits 9 above the first value, because
     * activity_bmi holds 2131558438 and this holds 2131558440; counting fields from the top and
     * subtracting values give different answers.
     */
    public static final int activity_character_test = 2131558440;

    public static final int activity_character_test_result = 2131558441;

    public static final int activity_chemistry_formula_query = 2131558443;

    public static final int activity_chinese_tradition_color = 2131558444;

    public static final int activity_class = 2131558446;

    public static final int activity_classify = 2131558447;

    public static final int activity_common_tab_view_page = 2131558451;

    public static final int activity_currency = 2131558454;

    public static final int activity_data_count = 2131558456;

    public static final int activity_date_interval = 2131558457;

    public static final int activity_device_lib_details = 2131558458;

    public static final int activity_duration_calculation = 2131558464;

    public static final int activity_festival_and_solar_term = 2131558467;

    public static final int activity_found_city_sp = 2131558468;

    public static final int activity_found_router = 2131558469;

    public static final int activity_found_router_time = 2131558470;

    public static final int activity_found_user_sp = 2131558471;

    public static final int activity_fraud_guide = 2131558472;

    public static final int activity_gregorian_to_data = 2131558474;

    public static final int activity_head_image_browse = 2131558475;

    public static final int activity_heat_conversion = 2131558476;

    public static final int activity_image_view_preview = 2131558478;

    public static final int activity_internet_speed_knowledge = 2131558480;

    public static final int activity_joke = 2131558481;

    public static final int activity_lib_ip = 2131558482;

    public static final int activity_lib_ip_new = 2131558483;

    public static final int activity_loan = 2131558484;

    public static final int activity_loan_count = 2131558485;

    public static final int activity_loan_rate = 2131558486;

    public static final int activity_loan_result = 2131558487;

    public static final int activity_loan_result_meshworkkyes = 2131558488;

    public static final int activity_lottery_red_packet = 2131558492;

    public static final int activity_lunch_time = 2131558493;

    public static final int activity_maths_formula_query = 2131558495;

    public static final int activity_monetary_unit = 2131558498;

    public static final int activity_net_acceleration = 2131558500;

    /**
     * activity_net_work_new, activity_net_work_new_fspt and activity_net_work_new_v2 take the
     * consecutive values 2131558501 to 2131558503, matching their adjacent places in name order;
     * activity_net_acceleration just before and activity_network_acceleration just after show that
     * alphabetical order, with the underscore sorting before w, decides placement rather than a
     * shared stem.
     */
    public static final int activity_net_work_new = 2131558501;

    public static final int activity_net_work_new_fspt = 2131558502;

    public static final int activity_net_work_new_v2 = 2131558503;

    public static final int activity_network_acceleration = 2131558504;

    public static final int activity_network_acceleration_result = 2131558505;

    public static final int activity_noise_check = 2131558506;

    public static final int activity_password_generation = 2131558511;

    public static final int activity_physics_formula_query = 2131558513;

    /**
     * The four activity_ping names hold 2131558514 through 2131558517 with no gap, so here a
     * name's place in the run and its offset from 2131558514 agree, from zero for activity_ping to
     * three for activity_ping_roundness.
     */
    public static final int activity_ping = 2131558514;

    public static final int activity_ping_fspt = 2131558515;

    public static final int activity_ping_lib = 2131558516;

    public static final int activity_ping_roundness = 2131558517;

    public static final int activity_random_number = 2131558519;

    public static final int activity_red_packet_rain = 2131558521;

    public static final int activity_remove_obstacles = 2131558523;

    public static final int activity_restriction_rules = 2131558524;

    public static final int activity_scanning_internet = 2131558527;

    public static final int activity_scanning_internet_fspt = 2131558528;

    public static final int activity_scanning_internet_new = 2131558529;

    public static final int activity_search = 2131558530;

    public static final int activity_sleep_time = 2131558534;

    public static final int activity_speed_result = 2131558536;

    public static final int activity_speed_test = 2131558537;

    public static final int activity_start_red_packet_rain = 2131558539;

    public static final int activity_summary_tips = 2131558540;

    public static final int activity_summary_tips_detail = 2131558541;

    public static final int activity_test_speed = 2131558542;

    public static final int activity_test_speed_new = 2131558543;

    public static final int activity_tips_detail = 2131558545;

    public static final int activity_today_gas_price = 2131558546;

    public static final int activity_traffic_classroom = 2131558547;

    public static final int activity_translate = 2131558552;

    public static final int activity_unit_convert = 2131558553;

    public static final int activity_video_browse = 2131558554;

    public static final int activity_volume_conversion = 2131558559;

    public static final int activity_web_util = 2131558560;

    public static final int activity_weight_conversion = 2131558562;

    public static final int activity_what_eat_today = 2131558563;

    public static final int activity_wifi_analysis = 2131558564;

    public static final int activity_world_time = 2131558565;

    public static final int activity_zip_code = 2131558567;

    public static final int activity_zodiac_match = 2131558568;

    public static final int activity_zodiac_match_result = 2131558569;

    public static final int activity_zodiac_query = 2131558570;

    public static final int activity_zodiac_query_result = 2131558571;

    public static final int activity_zodiac_text_detail = 2131558572;

    /**
     * custom_view_arc_progress jumps to 2131561228, 2656 above activity_zodiac_text_detail at
     * 2131558572, so a range written around the activity_ values, 2131558431 to 2131558572,
     * contains none of the dialog_, fragment_, item_ or later identifiers.
     */
    public static final int custom_view_arc_progress = 2131561228;

    /**
     * The dialog_ run spans 2131561248 to 2131561310 and begins 20 above custom_view_arc_progress;
     * its gaps vary, as dialog_constellation at 2131561256 and dialog_get_double_gold at
     * 2131561265 leave eight values unassigned between them.
     */
    public static final int dialog_app_usage_permission = 2131561248;

    public static final int dialog_ask_play_reward_video = 2131561249;

    public static final int dialog_bottom = 2131561251;

    public static final int dialog_constellation = 2131561256;

    public static final int dialog_get_double_gold = 2131561265;

    public static final int dialog_get_gold = 2131561266;

    /**
     * dialog_loading1 through dialog_loading3 hold 2131561272 to 2131561274; a name's trailing
     * digit matches nothing in its value, since dialog_loading1 ends in 2 and dialog_loading3 ends
     * in 4, so neither should be built from the other.
     */
    public static final int dialog_loading1 = 2131561272;

    public static final int dialog_loading2 = 2131561273;

    public static final int dialog_loading3 = 2131561274;

    public static final int dialog_loan_type = 2131561275;

    public static final int dialog_location_tips = 2131561276;

    public static final int dialog_lunch_bottom = 2131561278;

    public static final int dialog_lunch_rule = 2131561279;

    public static final int dialog_money = 2131561281;

    public static final int dialog_never_agranted = 2131561282;

    public static final int dialog_never_noise_agranted = 2131561283;

    public static final int dialog_noise_tips = 2131561287;

    public static final int dialog_permission_emote_tips = 2131561291;

    public static final int dialog_permission_location = 2131561293;

    public static final int dialog_permission_tips = 2131561294;

    public static final int dialog_reward_video_confirm = 2131561296;

    public static final int dialog_set_wallpaper = 2131561299;

    public static final int dialog_set_wallpaper_result = 2131561300;

    public static final int dialog_sleep_rule = 2131561305;

    public static final int dialog_state_never = 2131561306;

    public static final int dialog_test_speed_desc = 2131561307;

    public static final int dialog_tips = 2131561308;

    public static final int dialog_video_wallpaper_layout = 2131561310;

    /**
     * empty_spt_fragment is 150 above dialog_video_wallpaper_layout at 2131561310, one of the two
     * largest gaps after custom_view_arc_progress; the other, 155, lies between item_zodiac_select
     * at 2131561643 and layout_fragment_select_birthday at 2131561798.
     */
    public static final int empty_spt_fragment = 2131561460;

    public static final int festival_child_item_layout = 2131561473;

    /**
     * The fragment_ run holds 36 fields between 2131561475 and 2131561530, a range of 56 integers,
     * so 20 values in that range are not assigned to any field here.
     */
    public static final int fragment_article = 2131561475;

    public static final int fragment_artile_page = 2131561476;

    public static final int fragment_base_toolbar_view_pager = 2131561477;

    public static final int fragment_calendar = 2131561479;

    public static final int fragment_calendar_v2 = 2131561480;

    public static final int fragment_class = 2131561481;

    public static final int fragment_common_tab_viewpage = 2131561482;

    public static final int fragment_countdown = 2131561484;

    public static final int fragment_data_count = 2131561485;

    public static final int fragment_device_info = 2131561487;

    public static final int fragment_festival = 2131561491;

    public static final int fragment_festival_solar_term = 2131561492;

    public static final int fragment_found = 2131561493;

    public static final int fragment_head_browse = 2131561494;

    public static final int fragment_holiday = 2131561495;

    public static final int fragment_joke = 2131561497;

    public static final int fragment_lib_battery_info = 2131561498;

    public static final int fragment_lib_encouragement = 2131561499;

    public static final int fragment_loan = 2131561500;

    public static final int fragment_loan_meshworkkyes = 2131561501;

    public static final int fragment_monet = 2131561504;

    public static final int fragment_new_weather = 2131561505;

    public static final int fragment_number_transition = 2131561507;

    public static final int fragment_public_vacation = 2131561509;

    public static final int fragment_remove_obstacles = 2131561510;

    public static final int fragment_request_system_permission_dialog = 2131561511;

    public static final int fragment_solarterm = 2131561515;

    public static final int fragment_speed_test = 2131561516;

    public static final int fragment_static_wallpaper = 2131561517;

    public static final int fragment_today_history = 2131561521;

    public static final int fragment_traffic_calendar = 2131561522;

    public static final int fragment_traffic_restriction = 2131561524;

    public static final int fragment_wallpaper = 2131561526;

    public static final int fragment_wallpaper_video = 2131561527;

    public static final int fragment_weather_line = 2131561528;

    public static final int fragment_yun_shi = 2131561530;

    public static final int include_title_bar_black = 2131561537;

    /**
     * The item_ run is the largest group, 63 fields between 2131561539 and 2131561643, a range of
     * 105 integers of which 42 are not assigned here; item_test_speed and item_test_speed_new, at
     * 2131561624 and 2131561625, form one of its consecutive pairs.
     */
    public static final int item_article_feed_ad_view = 2131561539;

    public static final int item_article_info = 2131561540;

    public static final int item_base_wallpaper = 2131561541;

    public static final int item_base_wallpaper_new = 2131561542;

    public static final int item_calendar_date_new = 2131561544;

    public static final int item_calendar_layout = 2131561545;

    public static final int item_character_des = 2131561547;

    public static final int item_charater_question = 2131561548;

    public static final int item_chemistry_formula = 2131561549;

    public static final int item_common_tab_viewpage_layout = 2131561552;

    public static final int item_data_currency = 2131561553;

    public static final int item_dialog_constellation = 2131561554;

    public static final int item_found_city_sp = 2131561565;

    public static final int item_found_router = 2131561566;

    public static final int item_found_time_router = 2131561567;

    public static final int item_found_user_sp = 2131561568;

    public static final int item_frag_loan = 2131561569;

    public static final int item_gas_price = 2131561570;

    public static final int item_history_today_layout = 2131561571;

    public static final int item_history_today_style2_layout = 2131561572;

    public static final int item_holidays = 2131561573;

    public static final int item_holidays_child = 2131561574;

    public static final int item_image_preview = 2131561575;

    public static final int item_line_future_weather = 2131561580;

    public static final int item_loan = 2131561581;

    public static final int item_lottery_continue_coin = 2131561582;

    public static final int item_lottery_obtain_coin = 2131561583;

    public static final int item_maths_formula = 2131561584;

    public static final int item_maths_son = 2131561585;

    public static final int item_newest_video = 2131561588;

    public static final int item_packet_rain_coin = 2131561589;

    public static final int item_packet_rain_doublie_coin = 2131561590;

    public static final int item_physics_formula = 2131561591;

    public static final int item_ping = 2131561592;

    public static final int item_ping_roundness = 2131561593;

    public static final int item_public_vacation = 2131561594;

    public static final int item_public_vacation_child = 2131561595;

    public static final int item_random_number = 2131561596;

    public static final int item_rate = 2131561597;

    public static final int item_red_packet_rain_dismiss = 2131561599;

    public static final int item_remove_obstacles_main = 2131561600;

    public static final int item_remove_obstacles_secondary = 2131561601;

    public static final int item_remove_obstacles_test_speed = 2131561602;

    public static final int item_scanning_internet = 2131561605;

    public static final int item_scanning_internet_fspt = 2131561606;

    public static final int item_scanning_internet_new = 2131561607;

    public static final int item_solar_term = 2131561608;

    public static final int item_speed_test_fragment = 2131561609;

    public static final int item_star_chat = 2131561610;

    public static final int item_star_read = 2131561611;

    public static final int item_static_wallpaper_layout = 2131561612;

    public static final int item_tab_date = 2131561622;

    public static final int item_test_speed = 2131561624;

    public static final int item_test_speed_new = 2131561625;

    public static final int item_tradition_color = 2131561628;

    public static final int item_trend_wallpaper_layout = 2131561634;

    public static final int item_wallpaper_ad_layout = 2131561637;

    public static final int item_wallpaper_video_layout = 2131561638;

    public static final int item_weather_forty_weather = 2131561639;

    public static final int item_wifi_analysis_history = 2131561640;

    public static final int item_zodiac = 2131561641;

    public static final int item_zodiac_match = 2131561642;

    public static final int item_zodiac_select = 2131561643;

    /**
     * The layout_ run holds 18 fields from 2131561798 to 2131561825, and layout_traffic_classroom
     * through layout_traffic_tips sit in one block of seven consecutive values, 2131561816 to
     * 2131561822.
     */
    public static final int layout_fragment_select_birthday = 2131561798;

    public static final int layout_length_unit = 2131561799;

    public static final int layout_lib_top = 2131561800;

    public static final int layout_lib_white_top = 2131561801;

    public static final int layout_red_packet_receive = 2131561804;

    public static final int layout_remove_obstacles_check = 2131561805;

    public static final int layout_settings_tip = 2131561810;

    public static final int layout_temperature_unit = 2131561812;

    public static final int layout_times_unit = 2131561814;

    public static final int layout_top_bar = 2131561815;

    public static final int layout_traffic_classroom = 2131561816;

    public static final int layout_traffic_classroom_conversion = 2131561817;

    public static final int layout_traffic_classroom_exception = 2131561818;

    public static final int layout_traffic_classroom_problem = 2131561819;

    public static final int layout_traffic_record_phone = 2131561820;

    public static final int layout_traffic_record_wifi = 2131561821;

    public static final int layout_traffic_tips = 2131561822;

    public static final int layout_webview_sg = 2131561825;

    /**
     * loading_dialog_layout at 2131561828 is a field apart from dialog_loading1 to
     * dialog_loading3, each name mapping to exactly one value that no other field here shares.
     */
    public static final int loading_dialog_layout = 2131561828;

    /**
     * From month_day_containt to textview_history each prefix has one field, and the steps between
     * values run 17, 45, 3, 6, 29, 16 and 8 in turn, starting from loading_dialog_layout and
     * ending at ui_coin_ad_bottom_dialog.
     */
    public static final int month_day_containt = 2131561845;

    public static final int null_data_layout = 2131561890;

    public static final int picker_item = 2131561893;

    public static final int popupwindow_net = 2131561899;

    public static final int tab_date_yun_shi = 2131561928;

    public static final int textview_history = 2131561944;

    /**
     * ui_coin_ad_bottom_dialog and ui_common_close_dialog, at 2131561952 and 2131561953, are the
     * two highest values, so every identifier declared in this class lies between 2131558431 and
     * 2131561953 inclusive.
     */
    public static final int ui_coin_ad_bottom_dialog = 2131561952;

    public static final int ui_common_close_dialog = 2131561953;

    /**
     * Being private and empty, the constructor stops any instance from being made outside the
     * class; with the class final as well, the static fields are the only way to use it.
     */
    private R$layout() {
    }
}
