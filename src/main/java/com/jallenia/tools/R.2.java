/*
 * Holds integer identifiers for Android resources, grouped by kind into nested holder classes:
 * strings, styles, styleable attribute sets and one XML resource. Every holder is final with a
 * private constructor, so nothing is instantiated and all access goes through static fields. In
 * styleable, each int[] lists attribute identifiers, and each int field named after that array
 * plus an underscore is a position in it. For example, NCalendar_workdayText is 66, the last slot
 * of the 67-element NCalendar array. The file has no methods and no call order; callers read the
 * constants directly.
 */
package com.jallenia.tools;

public final class R {
  /**
   * Blocks instantiation, so R serves only as a namespace for the nested holders below.
   */
  private R() {}

  /**
   * String identifiers are declared in name order, and their values rise in that same order within
   * each run. Two names can be compared by value only when both sit in the same consecutive run.
   */
  public static final class string {
    /**
     * Same private-constructor pattern as R, so the holder has no instances.
     */
    private string() {}

    /**
     * The N_ group covers 17 consecutive values, 2131886080 through 2131886096, one per declared
     * N_ field. Adding a field inside this run would collide with a neighbouring value unless the
     * later ones move.
     */
    public static final int N_NCalendar_calendar_background_illegal = 2131886080;

    public static final int N_NCalendar_child_num = 2131886081;

    public static final int N_NCalendar_set_calendar_background_illegal = 2131886082;

    public static final int N_calendarState_illegal = 2131886083;

    public static final int N_date_format_illegal = 2131886084;

    public static final int N_date_format_jump = 2131886085;

    public static final int N_disabledString = 2131886086;

    public static final int N_end_after_20991231 = 2131886087;

    public static final int N_factual_scroll_view = 2131886088;

    public static final int N_holidayText = 2131886089;

    public static final int N_initialize_date_illegal = 2131886090;

    public static final int N_set_checked_dates_count_illegal = 2131886091;

    public static final int N_set_checked_dates_illegal = 2131886092;

    public static final int N_start_after_end = 2131886093;

    public static final int N_start_before_19010101 = 2131886094;

    public static final int N_stretch_month_height = 2131886095;

    public static final int N_workdayText = 2131886096;

    /**
     * After the N_ run, values skip ahead (2131886096 to 2131886131), so the remaining entries are
     * not a contiguous block with the N_ group.
     */
    public static final int app_name = 2131886131;

    public static final int blood_type_and = 2131886149;

    public static final int dialog_tips = 2131886533;

    public static final int fraud_guide = 2131886907;

    public static final int fraud_guide_tips = 2131886908;

    public static final int lc_tips1 = 2131886990;

    public static final int lc_tips2 = 2131886991;

    public static final int loading_txt = 2131887005;

    public static final int null_data_network = 2131887089;

    public static final int null_data_txt = 2131887090;

    /**
     * The ping_ values follow text order, not numeric order. ping_10 through ping_15 get
     * 2131887123 to 2131887128 before ping_2 gets 2131887129. Code that builds a value as ping_1
     * plus (n - 1) would therefore pick ping_10 for n = 2.
     */
    public static final int ping_1 = 2131887122;

    public static final int ping_10 = 2131887123;

    public static final int ping_11 = 2131887124;

    public static final int ping_12 = 2131887125;

    public static final int ping_13 = 2131887126;

    public static final int ping_14 = 2131887127;

    public static final int ping_15 = 2131887128;

    public static final int ping_2 = 2131887129;

    public static final int ping_3 = 2131887130;

    public static final int ping_4 = 2131887131;

    public static final int ping_5 = 2131887132;

    public static final int ping_6 = 2131887133;

    public static final int ping_7 = 2131887134;

    public static final int ping_8 = 2131887135;

    public static final int ping_9 = 2131887136;

    public static final int string_dialog_location = 2131887287;

    public static final int video_browse_4 = 2131887364;

    public static final int video_browse_5 = 2131887365;

    public static final int video_browse_6 = 2131887366;
  }

  /**
   * Style identifiers are listed roughly alphabetically, but declaration order does not guarantee
   * value order here.
   */
  public static final class style {
    private style() {}

    public static final int ActivityTheme = 2131951617;

    public static final int BaseDialogTheme = 2131951851;

    public static final int BottomAnimStyle = 2131951856;

    public static final int CommonCloseDialogTheme = 2131951865;

    public static final int CommonDialog = 2131951866;

    public static final int DialogStyle = 2131951913;

    /**
     * Dialog_FullScreen (2131951905) is declared after DialogStyle (2131951913) yet has the
     * smaller value, so declaration order must not be used to infer value order.
     */
    public static final int Dialog_FullScreen = 2131951905;

    public static final int IOSAnimStyle = 2131951964;

    public static final int MyDialogAnimationCenter = 2131951977;

    public static final int MyDialogBottomAnimationCenter = 2131951978;

    public static final int MyLoadingDialogStyle = 2131951979;

    public static final int NewADDialogStyle = 2131951981;

    public static final int NormalDialogStyle = 2131951982;

    public static final int RatingBar = 2131952006;

    public static final int weather_15_card_bg = 2131952577;

    public static final int weather_15_card_bg_mt10 = 2131952578;

    public static final int weather_15_card_text_name = 2131952579;

    public static final int weather_15_card_text_value = 2131952580;
  }

  /**
   * Each int[] here is paired with index constants that give positions in that array, in the order
   * the array lists its identifiers. Inserting or removing an array element shifts every later
   * position, so all the matching index constants must change with it.
   */
  public static final class styleable {
    private styleable() {}

    /**
     * Six attribute identifiers, addressed by the index constants 0 through 5 that follow. The
     * array reference is final, but its elements can still be written, and any write is seen by
     * every reader.
     */
    public static final int[] ArcProgressView = {
      2130968680, 2130969093, 2130969094, 2130969317, 2130969764, 2130970202
    };

    /**
     * ArcProgressView_background_bg is 0, so it selects 2130968680, the first element of
     * ArcProgressView.
     */
    public static final int ArcProgressView_background_bg = 0;

    public static final int ArcProgressView_desc = 1;

    public static final int ArcProgressView_desc_font_size = 2;

    public static final int ArcProgressView_indicator_bg = 3;

    public static final int ArcProgressView_percent_font_size = 4;

    /**
     * At 5, ArcProgressView_startAngle is the last valid index; 6 would run past the six-element
     * array.
     */
    public static final int ArcProgressView_startAngle = 5;

    /**
     * Thirteen consecutive identifiers, 2130970127 through 2130970139, matched one to one by the
     * indices 0 through 12 below.
     */
    public static final int[] BaseRatingBar = {
      2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133,
      2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139
    };

    public static final int BaseRatingBar_srb_clearRatingEnabled = 0;

    public static final int BaseRatingBar_srb_clickable = 1;

    public static final int BaseRatingBar_srb_drawableEmpty = 2;

    public static final int BaseRatingBar_srb_drawableFilled = 3;

    public static final int BaseRatingBar_srb_isIndicator = 4;

    public static final int BaseRatingBar_srb_minimumStars = 5;

    public static final int BaseRatingBar_srb_numStars = 6;

    public static final int BaseRatingBar_srb_rating = 7;

    public static final int BaseRatingBar_srb_scrollable = 8;

    public static final int BaseRatingBar_srb_starHeight = 9;

    public static final int BaseRatingBar_srb_starPadding = 10;

    public static final int BaseRatingBar_srb_starWidth = 11;

    /**
     * BaseRatingBar_srb_stepSize is 12, selecting 2130970139, the final element.
     */
    public static final int BaseRatingBar_srb_stepSize = 12;

    /**
     * Sixty-seven identifiers, matched by the NCalendar_ indices 0 through 66 below. Unlike
     * BaseRatingBar, the values are not contiguous; for example, the array goes from 2130968649 to
     * 2130968863 between positions 1 and 2.
     */
    public static final int[] NCalendar = {
      2130968641, 2130968649, 2130968863, 2130968864, 2130969068, 2130969069, 2130969070,
      2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969080,
      2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969098,
      2130969099, 2130969100, 2130969222, 2130969283, 2130969284, 2130969285, 2130969286,
      2130969287, 2130969471, 2130969472, 2130969604, 2130969605, 2130969606, 2130969723,
      2130969724, 2130969725, 2130969779, 2130969780, 2130969781, 2130970087, 2130970088,
      2130970090, 2130970115, 2130970116, 2130970219, 2130970220, 2130970221, 2130970222,
      2130970223, 2130970224, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375,
      2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382,
      2130970383, 2130970384, 2130970385, 2130970544
    };

    /**
     * The NCalendar_ index constants run without gaps from 0 to 66, in the same alphabetical order
     * as their names, so each name's position in this list equals its value.
     */
    public static final int NCalendar_allMonthSixLine = 0;

    public static final int NCalendar_animationDuration = 1;

    public static final int NCalendar_calendarBackground = 2;

    public static final int NCalendar_calendarHeight = 3;

    public static final int NCalendar_defaultCalendar = 4;

    public static final int NCalendar_defaultCheckedBackground = 5;

    public static final int NCalendar_defaultCheckedHoliday = 6;

    public static final int NCalendar_defaultCheckedHolidayTextColor = 7;

    public static final int NCalendar_defaultCheckedLunarTextColor = 8;

    public static final int NCalendar_defaultCheckedPoint = 9;

    public static final int NCalendar_defaultCheckedSolarTextColor = 10;

    public static final int NCalendar_defaultCheckedWorkday = 11;

    public static final int NCalendar_defaultCheckedWorkdayTextColor = 12;

    public static final int NCalendar_defaultUnCheckedHoliday = 13;

    public static final int NCalendar_defaultUnCheckedHolidayTextColor = 14;

    public static final int NCalendar_defaultUnCheckedLunarTextColor = 15;

    public static final int NCalendar_defaultUnCheckedPoint = 16;

    public static final int NCalendar_defaultUnCheckedSolarTextColor = 17;

    public static final int NCalendar_defaultUnCheckedWorkday = 18;

    public static final int NCalendar_defaultUnCheckedWorkdayTextColor = 19;

    public static final int NCalendar_disabledAlphaColor = 20;

    public static final int NCalendar_disabledColor = 21;

    /**
     * NCalendar_disabledString (22) is an attribute index into the NCalendar array. It is a
     * different kind of value from string.N_disabledString, which is a string identifier
     * (2131886086) despite the shared name.
     */
    public static final int NCalendar_disabledString = 22;

    public static final int NCalendar_firstDayOfWeek = 23;

    /**
     * As with disabledString, NCalendar_holidayText is an array index, 24. It should not be
     * confused with string.N_holidayText, the string identifier 2131886089.
     */
    public static final int NCalendar_holidayText = 24;

    public static final int NCalendar_holidayWorkdayDistance = 25;

    public static final int NCalendar_holidayWorkdayLocation = 26;

    public static final int NCalendar_holidayWorkdayTextBold = 27;

    public static final int NCalendar_holidayWorkdayTextSize = 28;

    public static final int NCalendar_lastNextMonthClickEnable = 29;

    public static final int NCalendar_lastNextMothAlphaColor = 30;

    public static final int NCalendar_lunarDistance = 31;

    public static final int NCalendar_lunarTextBold = 32;

    public static final int NCalendar_lunarTextSize = 33;

    public static final int NCalendar_numberBackgroundAlphaColor = 34;

    public static final int NCalendar_numberBackgroundTextColor = 35;

    public static final int NCalendar_numberBackgroundTextSize = 36;

    public static final int NCalendar_pointDistance = 37;

    public static final int NCalendar_pointLocation = 38;

    public static final int NCalendar_pointSize = 39;

    public static final int NCalendar_showHoliday = 40;

    public static final int NCalendar_showLunar = 41;

    public static final int NCalendar_showNumberBackground = 42;

    public static final int NCalendar_solarTextBold = 43;

    public static final int NCalendar_solarTextSize = 44;

    public static final int NCalendar_stretchCalendarEnable = 45;

    public static final int NCalendar_stretchCalendarHeight = 46;

    public static final int NCalendar_stretchTextBold = 47;

    public static final int NCalendar_stretchTextColor = 48;

    public static final int NCalendar_stretchTextDistance = 49;

    public static final int NCalendar_stretchTextSize = 50;

    public static final int NCalendar_todayCheckedBackground = 51;

    public static final int NCalendar_todayCheckedHoliday = 52;

    public static final int NCalendar_todayCheckedHolidayTextColor = 53;

    public static final int NCalendar_todayCheckedLunarTextColor = 54;

    public static final int NCalendar_todayCheckedPoint = 55;

    public static final int NCalendar_todayCheckedSolarTextColor = 56;

    public static final int NCalendar_todayCheckedWorkday = 57;

    public static final int NCalendar_todayCheckedWorkdayTextColor = 58;

    public static final int NCalendar_todayUnCheckedHoliday = 59;

    public static final int NCalendar_todayUnCheckedHolidayTextColor = 60;

    public static final int NCalendar_todayUnCheckedLunarTextColor = 61;

    public static final int NCalendar_todayUnCheckedPoint = 62;

    public static final int NCalendar_todayUnCheckedSolarTextColor = 63;

    public static final int NCalendar_todayUnCheckedWorkday = 64;

    public static final int NCalendar_todayUnCheckedWorkdayTextColor = 65;

    /**
     * Index 66 is the last slot, matching 67 array elements. NCalendar_workdayText parallels
     * string.N_workdayText, which is an identifier rather than an index.
     */
    public static final int NCalendar_workdayText = 66;

    /**
     * Four consecutive identifiers, 2130969811 through 2130969814, addressed by RedPacketStyle_
     * indices 0 through 3.
     */
    public static final int[] RedPacketStyle = {
      2130969811, 2130969812, 2130969813, 2130969814
    };

    public static final int RedPacketStyle_rain_count = 0;

    public static final int RedPacketStyle_rain_max_size = 1;

    public static final int RedPacketStyle_rain_min_size = 2;

    public static final int RedPacketStyle_rain_speed = 3;

    /**
     * Nine identifiers in two contiguous runs, 2130969318 to 2130969321 and 2130970277 to
     * 2130970281, indexed 0 through 8 below.
     */
    public static final int[] VerticalTabLayout = {
      2130969318, 2130969319, 2130969320, 2130969321, 2130970277, 2130970278, 2130970279,
      2130970280, 2130970281
    };

    /**
     * The first four VerticalTabLayout_ indices (0 to 3) cover the indicator_ attributes, which
     * fall in the first run of the array.
     */
    public static final int VerticalTabLayout_indicator_color = 0;

    public static final int VerticalTabLayout_indicator_corners = 1;

    public static final int VerticalTabLayout_indicator_gravity = 2;

    public static final int VerticalTabLayout_indicator_width = 3;

    /**
     * Indices 4 through 8 cover the tab_ attributes, which fall in the second run of the array.
     */
    public static final int VerticalTabLayout_tab_height = 4;

    public static final int VerticalTabLayout_tab_margin = 5;

    public static final int VerticalTabLayout_tab_mode = 6;

    public static final int VerticalTabLayout_tab_selected_text_color = 7;

    public static final int VerticalTabLayout_tab_text_color = 8;

    /**
     * Two identifiers indexed by dashboardChild_ constants 0 and 1. The lowercase array name is
     * used as is in the index constant names.
     */
    public static final int[] dashboardChild = {
      2130969748, 2130969793
    };

    public static final int dashboardChild_paintNumColor = 0;

    public static final int dashboardChild_progressBackgroundColor = 1;
  }

  /**
   * The xml holder contains a single identifier, csj_file_path.
   */
  public static final class xml {
    private xml() {}

    public static final int csj_file_path = 2132082691;
  }
}
