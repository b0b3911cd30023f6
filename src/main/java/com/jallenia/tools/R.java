package com.jallenia.tools;

public final class R {
    private R() {
    }
    public static final class anim {
        private anim() {
        }
        public static final int anim_bottom_enter = 2130771980;
        public static final int anim_bottom_out = 2130771981;
        public static final int anim_top_enter = 2130771984;
        public static final int anim_top_out = 2130771985;
        public static final int window_bottom_in = 2130772097;
        public static final int window_bottom_out = 2130772098;
        public static final int window_ios_in = 2130772099;
        public static final int window_ios_out = 2130772100;
        public static final int window_scale_in = 2130772101;
        public static final int window_scale_out = 2130772102;
    }
    public static final class array {
        private array() {
        }
        public static final int ping_num = 2130903046;
    }
    public static final class attr {
        private attr() {
        }
        public static final int allMonthSixLine = 2130968641;
        public static final int animationDuration = 2130968649;
        public static final int background_bg = 2130968680;
        public static final int calendarBackground = 2130968863;
        public static final int calendarHeight = 2130968864;
        public static final int defaultCalendar = 2130969068;
        public static final int defaultCheckedBackground = 2130969069;
        public static final int defaultCheckedHoliday = 2130969070;
        public static final int defaultCheckedHolidayTextColor = 2130969071;
        public static final int defaultCheckedLunarTextColor = 2130969072;
        public static final int defaultCheckedPoint = 2130969073;
        public static final int defaultCheckedSolarTextColor = 2130969074;
        public static final int defaultCheckedWorkday = 2130969075;
        public static final int defaultCheckedWorkdayTextColor = 2130969076;
        public static final int defaultUnCheckedHoliday = 2130969080;
        public static final int defaultUnCheckedHolidayTextColor = 2130969081;
        public static final int defaultUnCheckedLunarTextColor = 2130969082;
        public static final int defaultUnCheckedPoint = 2130969083;
        public static final int defaultUnCheckedSolarTextColor = 2130969084;
        public static final int defaultUnCheckedWorkday = 2130969085;
        public static final int defaultUnCheckedWorkdayTextColor = 2130969086;
        public static final int desc = 2130969093;
        public static final int desc_font_size = 2130969094;
        public static final int disabledAlphaColor = 2130969098;
        public static final int disabledColor = 2130969099;
        public static final int disabledString = 2130969100;
        public static final int firstDayOfWeek = 2130969222;
        public static final int holidayText = 2130969283;
        public static final int holidayWorkdayDistance = 2130969284;
        public static final int holidayWorkdayLocation = 2130969285;
        public static final int holidayWorkdayTextBold = 2130969286;
        public static final int holidayWorkdayTextSize = 2130969287;
        public static final int indicator_bg = 2130969317;
        public static final int indicator_color = 2130969318;
        public static final int indicator_corners = 2130969319;
        public static final int indicator_gravity = 2130969320;
        public static final int indicator_width = 2130969321;
        public static final int lastNextMonthClickEnable = 2130969471;
        public static final int lastNextMothAlphaColor = 2130969472;
        public static final int lunarDistance = 2130969604;
        public static final int lunarTextBold = 2130969605;
        public static final int lunarTextSize = 2130969606;
        public static final int numberBackgroundAlphaColor = 2130969723;
        public static final int numberBackgroundTextColor = 2130969724;
        public static final int numberBackgroundTextSize = 2130969725;
        public static final int paintNumColor = 2130969748;
        public static final int percent_font_size = 2130969764;
        public static final int pointDistance = 2130969779;
        public static final int pointLocation = 2130969780;
        public static final int pointSize = 2130969781;
        public static final int progressBackgroundColor = 2130969793;
        public static final int rain_count = 2130969811;
        public static final int rain_max_size = 2130969812;
        public static final int rain_min_size = 2130969813;
        public static final int rain_speed = 2130969814;
        public static final int showHoliday = 2130970087;
        public static final int showLunar = 2130970088;
        public static final int showNumberBackground = 2130970090;
        public static final int solarTextBold = 2130970115;
        public static final int solarTextSize = 2130970116;
        public static final int srb_clearRatingEnabled = 2130970127;
        public static final int srb_clickable = 2130970128;
        public static final int srb_drawableEmpty = 2130970129;
        public static final int srb_drawableFilled = 2130970130;
        public static final int srb_isIndicator = 2130970131;
        public static final int srb_minimumStars = 2130970132;
        public static final int srb_numStars = 2130970133;
        public static final int srb_rating = 2130970134;
        public static final int srb_scrollable = 2130970135;
        public static final int srb_starHeight = 2130970136;
        public static final int srb_starPadding = 2130970137;
        public static final int srb_starWidth = 2130970138;
        public static final int srb_stepSize = 2130970139;
        public static final int startAngle = 2130970202;
        public static final int stretchCalendarEnable = 2130970219;
        public static final int stretchCalendarHeight = 2130970220;
        public static final int stretchTextBold = 2130970221;
        public static final int stretchTextColor = 2130970222;
        public static final int stretchTextDistance = 2130970223;
        public static final int stretchTextSize = 2130970224;
        public static final int tab_height = 2130970277;
        public static final int tab_margin = 2130970278;
        public static final int tab_mode = 2130970279;
        public static final int tab_selected_text_color = 2130970280;
        public static final int tab_text_color = 2130970281;
        public static final int todayCheckedBackground = 2130970371;
        public static final int todayCheckedHoliday = 2130970372;
        public static final int todayCheckedHolidayTextColor = 2130970373;
        public static final int todayCheckedLunarTextColor = 2130970374;
        public static final int todayCheckedPoint = 2130970375;
        public static final int todayCheckedSolarTextColor = 2130970376;
        public static final int todayCheckedWorkday = 2130970377;
        public static final int todayCheckedWorkdayTextColor = 2130970378;
        public static final int todayUnCheckedHoliday = 2130970379;
        public static final int todayUnCheckedHolidayTextColor = 2130970380;
        public static final int todayUnCheckedLunarTextColor = 2130970381;
        public static final int todayUnCheckedPoint = 2130970382;
        public static final int todayUnCheckedSolarTextColor = 2130970383;
        public static final int todayUnCheckedWorkday = 2130970384;
        public static final int todayUnCheckedWorkdayTextColor = 2130970385;
        public static final int workdayText = 2130970544;
    }
    public static final class bool {
        private bool() {
        }
        public static final int N_allMonthSixLine = 2131034112;
        public static final int N_lastNextMonthClickEnable = 2131034113;
        public static final int N_showHolidayWorkday = 2131034114;
        public static final int N_showLunar = 2131034115;
        public static final int N_showNumberBackground = 2131034116;
        public static final int N_stretchCalendarEnable = 2131034117;
        public static final int N_textBold = 2131034118;
    }
    public static final class color {
        public static final int colorPrimary = 2131099769;
        public static final int colorTheme = 2131099771;

        public static final int color_333333 = 2131099776;
        public static final int white = 2131100219;

        public static final int color_666666 = 2131099784;
        public static final int week_end_color = 2131100218;
        public static final int transparent = 2131100209;

        public static final int ksad_gray_9c = 2131099991;


        public static final int color_placeholder = 2131099820;
        public static final int shadow = 2131100184;


        public static final int index_detail_text = 2131099967;
        public static final int color_428E1E = 2131099779;

        public static final int color_math_formula_divider = 2131099818;

        public static final int color_physics_formula_divider = 2131099819;
        public static final int color_solar_term_normal_bg = 2131099822;
        public static final int color_solar_term_select_bg = 2131099823;
        public static final int color_solar_term_divider = 2131099821;

        public static final int leftRight = 2131100014;
        public static final int rightRight = 2131100175;
        public static final int insideCircle = 2131099979;
        public static final int color_loan_item_bg = 2131099817;
        public static final int N_defaultLunarTextColor = 2131099649;
        public static final int N_defaultSolarTextColor = 2131099650;
        public static final int N_holidayTextColor = 2131099651;
        public static final int N_hollowCircleColor = 2131099652;
        public static final int N_pointColor = 2131099653;
        public static final int N_solidCircleColor = 2131099654;
        public static final int N_stretchTextColor = 2131099655;
        public static final int N_todayCheckedColor = 2131099656;
        public static final int N_todaySolarUnCheckedTextColor = 2131099657;
        public static final int N_white = 2131099658;
        public static final int N_workdayTextColor = 2131099659;
        public static final int article_item_date = 2131099692;
        public static final int article_item_detail_end = 2131099693;
        public static final int article_item_detail_start = 2131099694;
        public static final int article_item_title = 2131099695;
        public static final int black = 2131099706;
        public static final int c666666 = 2131099724;
        public static final int cFF2B18 = 2131099744;
        public static final int c_66fff = 2131099749;
        public static final int c_8B9099 = 2131099750;
        public static final int c_99fff = 2131099751;
        public static final int chat_num_1 = 2131099763;
        public static final int chat_num_2 = 2131099764;
        public static final int chat_num_3 = 2131099765;
        public static final int chat_num_default = 2131099766;
        public static final int color_1C9F48 = 2131099774;
        public static final int color_BEC4D1 = 2131099790;
        public static final int color_F0F0F0 = 2131099804;
        public static final int color_FF4735 = 2131099810;
        public static final int color_black = 2131099813;
        public static final int color_btn_random_number = 2131099814;
        public static final int color_switch_solid_end = 2131099824;
        public static final int color_switch_solid_start = 2131099825;
        public static final int color_switch_stroke_end = 2131099826;
        public static final int color_switch_stroke_start = 2131099827;
        public static final int color_text = 2131099829;
        public static final int common_text_gray = 2131099834;
        public static final int content_detail_text = 2131099835;
        public static final int dash_board_insideCircle = 2131099836;
        public static final int dash_board_leftRight = 2131099837;
        public static final int dash_board_meter = 2131099838;
        public static final int dash_board_outsideBlue = 2131099839;
        public static final int dash_board_progress_bg = 2131099840;
        public static final int dash_board_rightRight = 2131099841;
        public static final int dash_board_skyblue = 2131099842;
        public static final int dash_board_textColor = 2131099843;
        public static final int dialog_common_title = 2131099882;
        public static final int dialog_constellation_txt = 2131099883;
        public static final int festival_tab_color = 2131099952;
        public static final int index_comment_stroke = 2131099964;
        public static final int index_comment_text = 2131099965;
        public static final int index_date_active_text = 2131099966;
        public static final int index_read_cover_stroke = 2131099968;
        public static final int index_read_date_text = 2131099969;
        public static final int index_read_text = 2131099970;
        public static final int index_star_feature_text = 2131099971;
        public static final int index_star_feature_title = 2131099972;
        public static final int index_star_name = 2131099973;
        public static final int index_star_tip_text = 2131099974;
        public static final int index_yun_shi_desc_bg = 2131099975;
        public static final int index_yun_shi_desc_title_txt = 2131099976;
        public static final int index_yun_shi_desc_txt = 2131099977;
        public static final int test_star_match_end = 2131100204;
        public static final int test_star_match_start = 2131100205;
        public static final int yun_shi_date_text_color = 2131100220;
        private color() {
        }

    }
    public static final class dimen {
        private dimen() {
        }

        public static final int fab_margin = 2131165504;
        public static final int dp16= 2131165391;
        public static final int dp11= 2131165377;
        public static final int dp13= 2131165383;
        public static final int dp15= 2131165389;
        public static final int dp18= 2131165395;
        public static final int dp20= 2131165403;
        public static final int dp23= 2131165407;
        public static final int dp44 = 2131165434;
        public static final int dp24= 2131165409;
        public static final int dp32= 2131165421;
        public static final int dp48= 2131165439;
        public static final int dp64= 2131165450;
        public static final int dp100= 2131165375;
        public static final int dp12 = 2131165379;
        public static final int dp14 = 2131165385;
        public static final int dp7 = 2131165453;
        public static final int dp10 = 2131165374;
        public static final int dp42 = 2131165432;
        public static final int dp36 = 2131165428;
        public static final int dp52 = 2131165442;
        public static final int dp9 = 2131165463;
        public static final int dp65 = 2131165451;
        public static final int dp35 = 2131165426;
        public static final int dp8 = 2131165457;
        public static final int dp1 = 2131165373;
        public static final int dp30 = 2131165418;
        public static final int dp17 = 2131165393;
        public static final int dp28 = 2131165415;
        public static final int dp26 = 2131165411;
        public static final int dp68 = 2131165452;
        public static final int dp50 = 2131165441;
        public static final int dp25 = 2131165410;
        public static final int dp84 = 2131165460;
        public static final int dp60 = 2131165448;
        public static final int dp4 = 2131165430;
        public static final int dp5 = 2131165440;
        public static final int dp6 = 2131165447;
        public static final int dp270= 2131165414;
        public static final int dp200= 2131165404;
        public static final int dp180= 2131165396;
        public static final int dp40= 2131165431;
        public static final int dp55= 2131165444;
        public static final int dp300= 2131165419;
        public static final int sp24 = 2131165980;
        public static final int dp460 = 2131165437;
        public static final int dp186= 2131165398;
        public static final int dp83 = 2131165459;
        public static final int dp22 = 2131165406;
        public static final int dp19 = 2131165400;
        public static final int dp2= 2131165402;
        public static final int dp3= 2131165417;

        public static final int physicsFormulaDivider = 2131165957;
        public static final int sp13= 2131165972;
        public static final int dp46= 2131165436;
        public static final int dp98= 2131165465;
        public static final int dp34= 2131165423;

        public static final int mathFormulaDivider = 2131165746;

        public static final int dp27= 2131165413;
        public static final int dp367= 2131165429;
        public static final int dp56= 2131165445;

        public static final int dp340= 2131165424;

        public static final int sp80= 2131165985;
        public static final int sp78= 2131165984;
        public static final int sp30= 2131165981;
        public static final int sp62= 2131165983;
        public static final int sp18= 2131165977;
        public static final int dp70 = 2131165454;
        public static final int sp17= 2131165976;
        public static final int sp32= 2131165982;
        public static final int sp16= 2131165975;
        public static final int sp20= 2131165978;
        public static final int sp14= 2131165973;

        public static final int sp21 = 2131165979;
        public static final int sp10 = 2131165969;
        public static final int dp197= 2131165401;
        public static final int sp12= 2131165971;
        public static final int dp85= 2131165461;
        public static final int sp15= 2131165974;
        public static final int dp80= 2131165458;
        public static final int dp75= 2131165455;
        public static final int sp11= 2131165970;
        public static final int dp184= 2131165397;
        public static final int dp78 = 2131165456;

        public static final int dp148= 2131165388;
        public static final int dp280 = 2131165416;

        public static final int dp123= 2131165381;
        public static final int dp88= 2131165462;
        public static final int dp92= 2131165464;
        public static final int dp188= 2131165399;
        public static final int dp54= 2131165443;
        public static final int dp115= 2131165378;
        public static final int dp135= 2131165384;

        public static final int dp140= 2131165386;

        public static final int dp47= 2131165438;

        public static final int dp210= 2131165405;
        public static final int dp104 = 2131165376;
        public static final int dp327 = 2131165422;
        public static final int dp57 = 2131165446;
        public static final int dp233= 2131165408;
        public static final int dp351= 2131165427;
        public static final int dp171= 2131165394;
        public static final int dp62 = 2131165449;

        public static final int N_calendarHeight = 2131165184;
        public static final int calendar_select_bg_radius = 2131165285;
        public static final int calendar_scheme_bg_radius = 2131165284;
        public static final int N_checkedHollowCircleStroke = 2131165186;
        public static final int N_checkedCircleRadius = 2131165185;
        public static final int N_holidayWorkdayDistance = 2131165187;
        public static final int N_holidayWorkdayTextSize = 2131165188;
        public static final int N_lunarDistance = 2131165189;
        public static final int N_lunarTextSize = 2131165190;
        public static final int N_numberBackgroundTextSize = 2131165191;
        public static final int N_pointDistance = 2131165192;
        public static final int N_pointSize = 2131165193;
        public static final int N_solarTextSize = 2131165194;
        public static final int N_stretchCalendarHeight = 2131165195;
        public static final int N_stretchTextDistance = 2131165196;
        public static final int N_stretchTextSize = 2131165197;

        public static final int zodiac_decoration_columnSpacing = 2131166010;
        public static final int zodiac_decoration_rowSpacing = 2131166012;
        public static final int zodiac_decoration_columnSpacing_flag = 2131166011;
        public static final int zodiac_decoration_rowSpacing_flag = 2131166013;
        public static final int dp0_5 = 2131165372;
        public static final int dp121 = 2131165380;
        public static final int dp128 = 2131165382;
        public static final int dp145 = 2131165387;
        public static final int dp151 = 2131165390;
        public static final int dp160 = 2131165392;
        public static final int dp260 = 2131165412;
        public static final int dp31 = 2131165420;
        public static final int dp342 = 2131165425;
        public static final int dp43 = 2131165433;
        public static final int dp440 = 2131165435;
        public static final int ping_item_hig = 2131165963;
        public static final int ping_item_hig_roundness = 2131165964;
        public static final int solarHeightTermDivider = 2131165967;
        public static final int solarWidthTermDivider = 2131165968;

    }

    public static final class integer {
        private integer() {
        }
        public static final int N_animationDuration = 2131427328;
        public static final int N_disabledAlphaColor = 2131427329;
        public static final int N_lastNextMothAlphaColor = 2131427330;
        public static final int N_numberBackgroundAlphaColor = 2131427331;
    }
}
