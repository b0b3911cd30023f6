/*
 * Maps Android layout resource ids to data-binding objects and maps tag strings back to layout
 * ids. getDataBinder first turns an R.layout id into a local number from 1 to 51 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then sorts those numbers into groups of fifty and passes them to
 * bindFirstGroup or bindSecondGroup, where the matching case checks the root view's tag before
 * building that layout's binding class. getLayoutId goes the other way, from tag string to layout
 * id, through InnerLayoutIdLookup; convertBrIdToString names BR ids from InnerBrLookup, and
 * collectDependencies returns two further mappers. All three tables are static, filled once in
 * static initializers and afterwards only read by the methods here.
 */
package com.jallenia.tools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.tools.databinding.ActivityBmiBindingImpl;
import com.jallenia.tools.databinding.ActivityClassifyBindingImpl;
import com.jallenia.tools.databinding.ActivityCommonTabViewPageBindingImpl;
import com.jallenia.tools.databinding.ActivityDeviceLibDetailsBindingImpl;
import com.jallenia.tools.databinding.ActivityHeadImageBrowseBindingImpl;
import com.jallenia.tools.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.tools.databinding.ActivityInternetSpeedKnowledgeBindingImpl;
import com.jallenia.tools.databinding.ActivityLoanResultBindingImpl;
import com.jallenia.tools.databinding.ActivityLoanResultMeshworkkyesBindingImpl;
import com.jallenia.tools.databinding.ActivityPingBindingImpl;
import com.jallenia.tools.databinding.ActivityPingFsptBindingImpl;
import com.jallenia.tools.databinding.ActivityPingLibBindingImpl;
import com.jallenia.tools.databinding.ActivityPingRoundnessBindingImpl;
import com.jallenia.tools.databinding.ActivityRestrictionRulesBindingImpl;
import com.jallenia.tools.databinding.ActivityScanningInternetBindingImpl;
import com.jallenia.tools.databinding.ActivityScanningInternetFsptBindingImpl;
import com.jallenia.tools.databinding.ActivityScanningInternetNewBindingImpl;
import com.jallenia.tools.databinding.ActivitySearchBindingImpl;
import com.jallenia.tools.databinding.ActivitySpeedResultBindingImpl;
import com.jallenia.tools.databinding.ActivitySpeedTestBindingImpl;
import com.jallenia.tools.databinding.ActivityTestSpeedBindingImpl;
import com.jallenia.tools.databinding.ActivityTestSpeedNewBindingImpl;
import com.jallenia.tools.databinding.ActivityTodayGasPriceBindingImpl;
import com.jallenia.tools.databinding.ActivityTranslateBindingImpl;
import com.jallenia.tools.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.tools.databinding.ActivityVideoBrowseBindingImpl;
import com.jallenia.tools.databinding.ActivityWebUtilBindingImpl;
import com.jallenia.tools.databinding.ActivityWorldTimeBindingImpl;
import com.jallenia.tools.databinding.ActivityZipCodeBindingImpl;
import com.jallenia.tools.databinding.CustomViewArcProgressBindingImpl;
import com.jallenia.tools.databinding.DialogLocationTipsBindingImpl;
import com.jallenia.tools.databinding.DialogRewardVideoConfirmBindingImpl;
import com.jallenia.tools.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.tools.databinding.FragmentCommonTabViewpageBindingImpl;
import com.jallenia.tools.databinding.FragmentCountdownBindingImpl;
import com.jallenia.tools.databinding.FragmentDataCountBindingImpl;
import com.jallenia.tools.databinding.FragmentDeviceInfoBindingImpl;
import com.jallenia.tools.databinding.FragmentFestivalSolarTermBindingImpl;
import com.jallenia.tools.databinding.FragmentHeadBrowseBindingImpl;
import com.jallenia.tools.databinding.FragmentJokeBindingImpl;
import com.jallenia.tools.databinding.FragmentLibBatteryInfoBindingImpl;
import com.jallenia.tools.databinding.FragmentLibEncouragementBindingImpl;
import com.jallenia.tools.databinding.FragmentLoanBindingImpl;
import com.jallenia.tools.databinding.FragmentLoanMeshworkkyesBindingImpl;
import com.jallenia.tools.databinding.FragmentStaticWallpaperBindingImpl;
import com.jallenia.tools.databinding.FragmentTodayHistoryBindingImpl;
import com.jallenia.tools.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.tools.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.jallenia.tools.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.jallenia.tools.databinding.ItemTrendWallpaperLayoutBindingImpl;
import com.jallenia.tools.databinding.ItemWeatherFortyWeatherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder and getLayoutId are two directions of one mapping: layout id to binding object,
 * and tag string to layout id. Both depend on each tag string being written the same way in a
 * switch case and in InnerLayoutIdLookup. Renaming a layout means changing its R.layout reference,
 * its put in the static block, its case with tag literal and exception text, and its
 * InnerLayoutIdLookup entry together, or the two directions stop agreeing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 51 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 must stay free to mean that a layout is not one this mapper
   * binds. The number also chooses the binding method: 1 to 50 go to bindFirstGroup and 51 onward
   * to bindSecondGroup.
   */
  private static final int LAYOUT_ACTIVITYBMI = 1;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 2;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGE = 3;

  private static final int LAYOUT_ACTIVITYDEVICELIBDETAILS = 4;

  private static final int LAYOUT_ACTIVITYHEADIMAGEBROWSE = 5;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYINTERNETSPEEDKNOWLEDGE = 7;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 8;

  private static final int LAYOUT_ACTIVITYLOANRESULTMESHWORKKYES = 9;

  private static final int LAYOUT_ACTIVITYPING = 10;

  private static final int LAYOUT_ACTIVITYPINGFSPT = 11;

  private static final int LAYOUT_ACTIVITYPINGLIB = 12;

  private static final int LAYOUT_ACTIVITYPINGROUNDNESS = 13;

  private static final int LAYOUT_ACTIVITYRESTRICTIONRULES = 14;

  private static final int LAYOUT_ACTIVITYSCANNINGINTERNET = 15;

  private static final int LAYOUT_ACTIVITYSCANNINGINTERNETFSPT = 16;

  private static final int LAYOUT_ACTIVITYSCANNINGINTERNETNEW = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSPEEDRESULT = 19;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 20;

  private static final int LAYOUT_ACTIVITYTESTSPEED = 21;

  private static final int LAYOUT_ACTIVITYTESTSPEEDNEW = 22;

  private static final int LAYOUT_ACTIVITYTODAYGASPRICE = 23;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 24;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 25;

  private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 26;

  private static final int LAYOUT_ACTIVITYWEBUTIL = 27;

  private static final int LAYOUT_ACTIVITYWORLDTIME = 28;

  private static final int LAYOUT_ACTIVITYZIPCODE = 29;

  private static final int LAYOUT_CUSTOMVIEWARCPROGRESS = 30;

  private static final int LAYOUT_DIALOGLOCATIONTIPS = 31;

  private static final int LAYOUT_DIALOGREWARDVIDEOCONFIRM = 32;

  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 33;

  private static final int LAYOUT_FRAGMENTCOMMONTABVIEWPAGE = 34;

  private static final int LAYOUT_FRAGMENTCOUNTDOWN = 35;

  private static final int LAYOUT_FRAGMENTDATACOUNT = 36;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 37;

  private static final int LAYOUT_FRAGMENTFESTIVALSOLARTERM = 38;

  private static final int LAYOUT_FRAGMENTHEADBROWSE = 39;

  private static final int LAYOUT_FRAGMENTJOKE = 40;

  private static final int LAYOUT_FRAGMENTLIBBATTERYINFO = 41;

  private static final int LAYOUT_FRAGMENTLIBENCOURAGEMENT = 42;

  private static final int LAYOUT_FRAGMENTLOAN = 43;

  private static final int LAYOUT_FRAGMENTLOANMESHWORKKYES = 44;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPER = 45;

  private static final int LAYOUT_FRAGMENTTODAYHISTORY = 46;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 47;

  private static final int LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT = 48;

  private static final int LAYOUT_ITEMSTATICWALLPAPERLAYOUT = 49;

  private static final int LAYOUT_ITEMTRENDWALLPAPERLAYOUT = 50;

  /**
   * This is the first number that falls into the second group, since (51 - 1) / 50 = 1 by integer
   * division. A new layout added after it would take 52. It would then need a case in
   * bindSecondGroup, a put in the static block below and a tag entry in InnerLayoutIdLookup, or
   * getDataBinder returns null for it.
   */
  private static final int LAYOUT_ITEMWEATHERFORTYWEATHER = 51;

  /**
   * Translates R.layout resource ids, which are large values assigned by the resource build, into
   * the small local numbers above, which the switch statements in the group methods branch on. 51
   * is only an initial capacity, equal to the number of puts below, so the array does not grow
   * while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one R.layout id with its local number. A layout left out of this block gets 0
    // from the lookup in getDataBinder and is returned as null without its tag ever being checked,
    // even if a case for it exists further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bmi, LAYOUT_ACTIVITYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_view_page, LAYOUT_ACTIVITYCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_lib_details, LAYOUT_ACTIVITYDEVICELIBDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_image_browse, LAYOUT_ACTIVITYHEADIMAGEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internet_speed_knowledge, LAYOUT_ACTIVITYINTERNETSPEEDKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result_meshworkkyes, LAYOUT_ACTIVITYLOANRESULTMESHWORKKYES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping, LAYOUT_ACTIVITYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping_fspt, LAYOUT_ACTIVITYPINGFSPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping_lib, LAYOUT_ACTIVITYPINGLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping_roundness, LAYOUT_ACTIVITYPINGROUNDNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restriction_rules, LAYOUT_ACTIVITYRESTRICTIONRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanning_internet, LAYOUT_ACTIVITYSCANNINGINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanning_internet_fspt, LAYOUT_ACTIVITYSCANNINGINTERNETFSPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanning_internet_new, LAYOUT_ACTIVITYSCANNINGINTERNETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_result, LAYOUT_ACTIVITYSPEEDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_speed, LAYOUT_ACTIVITYTESTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_speed_new, LAYOUT_ACTIVITYTESTSPEEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_gas_price, LAYOUT_ACTIVITYTODAYGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_browse, LAYOUT_ACTIVITYVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_util, LAYOUT_ACTIVITYWEBUTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_world_time, LAYOUT_ACTIVITYWORLDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_code, LAYOUT_ACTIVITYZIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_arc_progress, LAYOUT_CUSTOMVIEWARCPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_tips, LAYOUT_DIALOGLOCATIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_confirm, LAYOUT_DIALOGREWARDVIDEOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_tab_viewpage, LAYOUT_FRAGMENTCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countdown, LAYOUT_FRAGMENTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_count, LAYOUT_FRAGMENTDATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival_solar_term, LAYOUT_FRAGMENTFESTIVALSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_browse, LAYOUT_FRAGMENTHEADBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joke, LAYOUT_FRAGMENTJOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lib_battery_info, LAYOUT_FRAGMENTLIBBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lib_encouragement, LAYOUT_FRAGMENTLIBENCOURAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_meshworkkyes, LAYOUT_FRAGMENTLOANMESHWORKKYES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper, LAYOUT_FRAGMENTSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_history, LAYOUT_FRAGMENTTODAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_tab_viewpage_layout, LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_wallpaper_layout, LAYOUT_ITEMSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_wallpaper_layout, LAYOUT_ITEMTRENDWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_forty_weather, LAYOUT_ITEMWEATHERFORTYWEATHER);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the root view's tag with the
   * single tag string its layout carries and constructs the matching binding class over component
   * and view. A tag that is not exactly that String makes the case throw IllegalArgumentException
   * naming the layout and the tag received. This includes another layout's tag or an object of
   * another type. tagObj is never null when called from getDataBinder, because a null tag is
   * rejected there first.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tagObj) {
    // Every case either returns or throws, so control never falls from one case into the next even
    // though no case ends with a break.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYBMI: {
        // equals is called on the literal rather than on tagObj, so the tag object's own equals is
        // not used and a tag of any other type simply compares unequal. For example, a view tagged
        // "layout/activity_classify_0" arriving with LAYOUT_ACTIVITYBMI fails here and reaches the
        // throw below.
        if ("layout/activity_bmi_0".equals(tagObj)) {
          return new ActivityBmiBindingImpl(component, view);
        }
        // String concatenation renders tagObj through its toString value, so the message shows
        // whatever tag the view actually had, of any type.
        throw new IllegalArgumentException("The tag for activity_bmi is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tagObj)) {
          return new ActivityClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGE: {
        if ("layout/activity_common_tab_view_page_0".equals(tagObj)) {
          return new ActivityCommonTabViewPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYDEVICELIBDETAILS: {
        if ("layout/activity_device_lib_details_0".equals(tagObj)) {
          return new ActivityDeviceLibDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lib_details is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYHEADIMAGEBROWSE: {
        if ("layout/activity_head_image_browse_0".equals(tagObj)) {
          return new ActivityHeadImageBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
        if ("layout/activity_image_view_preview_0".equals(tagObj)) {
          return new ActivityImageViewPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYINTERNETSPEEDKNOWLEDGE: {
        if ("layout/activity_internet_speed_knowledge_0".equals(tagObj)) {
          return new ActivityInternetSpeedKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_internet_speed_knowledge is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYLOANRESULT: {
        if ("layout/activity_loan_result_0".equals(tagObj)) {
          return new ActivityLoanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYLOANRESULTMESHWORKKYES: {
        if ("layout/activity_loan_result_meshworkkyes_0".equals(tagObj)) {
          return new ActivityLoanResultMeshworkkyesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result_meshworkkyes is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYPING: {
        if ("layout/activity_ping_0".equals(tagObj)) {
          return new ActivityPingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYPINGFSPT: {
        if ("layout/activity_ping_fspt_0".equals(tagObj)) {
          return new ActivityPingFsptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping_fspt is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYPINGLIB: {
        if ("layout/activity_ping_lib_0".equals(tagObj)) {
          return new ActivityPingLibBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping_lib is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYPINGROUNDNESS: {
        if ("layout/activity_ping_roundness_0".equals(tagObj)) {
          return new ActivityPingRoundnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping_roundness is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYRESTRICTIONRULES: {
        if ("layout/activity_restriction_rules_0".equals(tagObj)) {
          return new ActivityRestrictionRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restriction_rules is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSCANNINGINTERNET: {
        if ("layout/activity_scanning_internet_0".equals(tagObj)) {
          return new ActivityScanningInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanning_internet is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSCANNINGINTERNETFSPT: {
        if ("layout/activity_scanning_internet_fspt_0".equals(tagObj)) {
          return new ActivityScanningInternetFsptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanning_internet_fspt is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSCANNINGINTERNETNEW: {
        if ("layout/activity_scanning_internet_new_0".equals(tagObj)) {
          return new ActivityScanningInternetNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanning_internet_new is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tagObj)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSPEEDRESULT: {
        if ("layout/activity_speed_result_0".equals(tagObj)) {
          return new ActivitySpeedResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYSPEEDTEST: {
        if ("layout/activity_speed_test_0".equals(tagObj)) {
          return new ActivitySpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYTESTSPEED: {
        if ("layout/activity_test_speed_0".equals(tagObj)) {
          return new ActivityTestSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_speed is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYTESTSPEEDNEW: {
        if ("layout/activity_test_speed_new_0".equals(tagObj)) {
          return new ActivityTestSpeedNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_speed_new is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYTODAYGASPRICE: {
        if ("layout/activity_today_gas_price_0".equals(tagObj)) {
          return new ActivityTodayGasPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_gas_price is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYTRANSLATE: {
        if ("layout/activity_translate_0".equals(tagObj)) {
          return new ActivityTranslateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYUNITCONVERT: {
        if ("layout/activity_unit_convert_0".equals(tagObj)) {
          return new ActivityUnitConvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYVIDEOBROWSE: {
        if ("layout/activity_video_browse_0".equals(tagObj)) {
          return new ActivityVideoBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYWEBUTIL: {
        if ("layout/activity_web_util_0".equals(tagObj)) {
          return new ActivityWebUtilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_util is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYWORLDTIME: {
        if ("layout/activity_world_time_0".equals(tagObj)) {
          return new ActivityWorldTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_world_time is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ACTIVITYZIPCODE: {
        if ("layout/activity_zip_code_0".equals(tagObj)) {
          return new ActivityZipCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zip_code is invalid. Received: " + tagObj);
      }
      case  LAYOUT_CUSTOMVIEWARCPROGRESS: {
        if ("layout/custom_view_arc_progress_0".equals(tagObj)) {
          return new CustomViewArcProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_arc_progress is invalid. Received: " + tagObj);
      }
      case  LAYOUT_DIALOGLOCATIONTIPS: {
        if ("layout/dialog_location_tips_0".equals(tagObj)) {
          return new DialogLocationTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_tips is invalid. Received: " + tagObj);
      }
      case  LAYOUT_DIALOGREWARDVIDEOCONFIRM: {
        if ("layout/dialog_reward_video_confirm_0".equals(tagObj)) {
          return new DialogRewardVideoConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_video_confirm is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
        if ("layout/fragment_base_toolbar_view_pager_0".equals(tagObj)) {
          return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTCOMMONTABVIEWPAGE: {
        if ("layout/fragment_common_tab_viewpage_0".equals(tagObj)) {
          return new FragmentCommonTabViewpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTCOUNTDOWN: {
        if ("layout/fragment_countdown_0".equals(tagObj)) {
          return new FragmentCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTDATACOUNT: {
        if ("layout/fragment_data_count_0".equals(tagObj)) {
          return new FragmentDataCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_count is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTDEVICEINFO: {
        if ("layout/fragment_device_info_0".equals(tagObj)) {
          return new FragmentDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTFESTIVALSOLARTERM: {
        if ("layout/fragment_festival_solar_term_0".equals(tagObj)) {
          return new FragmentFestivalSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_solar_term is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTHEADBROWSE: {
        if ("layout/fragment_head_browse_0".equals(tagObj)) {
          return new FragmentHeadBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTJOKE: {
        if ("layout/fragment_joke_0".equals(tagObj)) {
          return new FragmentJokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_joke is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTLIBBATTERYINFO: {
        if ("layout/fragment_lib_battery_info_0".equals(tagObj)) {
          return new FragmentLibBatteryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lib_battery_info is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTLIBENCOURAGEMENT: {
        if ("layout/fragment_lib_encouragement_0".equals(tagObj)) {
          return new FragmentLibEncouragementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lib_encouragement is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTLOAN: {
        if ("layout/fragment_loan_0".equals(tagObj)) {
          return new FragmentLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTLOANMESHWORKKYES: {
        if ("layout/fragment_loan_meshworkkyes_0".equals(tagObj)) {
          return new FragmentLoanMeshworkkyesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan_meshworkkyes is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTSTATICWALLPAPER: {
        if ("layout/fragment_static_wallpaper_0".equals(tagObj)) {
          return new FragmentStaticWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTTODAYHISTORY: {
        if ("layout/fragment_today_history_0".equals(tagObj)) {
          return new FragmentTodayHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_history is invalid. Received: " + tagObj);
      }
      case  LAYOUT_FRAGMENTWALLPAPER: {
        if ("layout/fragment_wallpaper_0".equals(tagObj)) {
          return new FragmentWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT: {
        if ("layout/item_common_tab_viewpage_layout_0".equals(tagObj)) {
          return new ItemCommonTabViewpageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ITEMSTATICWALLPAPERLAYOUT: {
        if ("layout/item_static_wallpaper_layout_0".equals(tagObj)) {
          return new ItemStaticWallpaperLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tagObj);
      }
      case  LAYOUT_ITEMTRENDWALLPAPERLAYOUT: {
        if ("layout/item_trend_wallpaper_layout_0".equals(tagObj)) {
          return new ItemTrendWallpaperLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tagObj);
      }
    }
    // Every number from 1 to 50 has a case above, so through getDataBinder this line is reached
    // only if a number in that range loses its case. The caller then receives null instead of an
    // exception.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, of which only 51 is defined, so item_weather_forty_weather is
   * its one case. It uses the same tag rule and the same IllegalArgumentException on a wrong tag
   * as bindFirstGroup.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tagObj) {
    switch(localizedLayoutId) {
      // Chosen for number 51 because getDataBinder computes (51 - 1) / 50 = 1 and sends group 1
      // here.
      case  LAYOUT_ITEMWEATHERFORTYWEATHER: {
        if ("layout/item_weather_forty_weather_0".equals(tagObj)) {
          return new ItemWeatherFortyWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_forty_weather is invalid. Received: " + tagObj);
      }
    }
    // Any number from 52 to 100 would be sent here by getDataBinder, match no case and come back
    // as null.
    return null;
  }

  /**
   * Binds a single inflated root view. layoutId is an R.layout id, converted to a local number,
   * and then the view's tag is checked for presence. The work is then handed to the group method
   * for that number, which does the exact tag comparison and builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key with no entry, so any layout id not put in the static
    // block, such as one for a layout outside the list above, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are bound. An id that maps to 0 skips the tag check entirely and ends
    // at the final return with null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only from the view passed in; child views are not examined at this point.
      final Object tagObj = view.getTag();
      // A missing tag fails at once with RuntimeException before any group method runs, which is
      // why those methods can compare against tagObj without a null check of their own.
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per binding method.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local numbers 1 to 50; for example 50 gives (50 - 1) / 50 = 0 and 1 gives
        // 0 / 50 = 0.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tagObj);
        }
        // Group 1 covers 51 to 100; 51 gives (51 - 1) / 50 = 1. A number of 101 or more would give
        // 2, match neither case and end at return null below.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tagObj);
        }
      }
    }
    // Returned for layout ids that map to 0 and for any group number that has no case in the
    // switch above.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. For an unmapped layout, or a mapped one
   * whose first view carries a tag, it returns null. It throws only when the layout is mapped and
   * views[0] has no tag; no binding object is constructed on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Otherwise that read would throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not one of the 51 put in the
    // static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tagObj = views[0].getTag();
      if(tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Runs the binding tags backwards. A tag such as "layout/activity_bmi_0" is turned into the
   * R.layout id declared for it, using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also what an unknown tag yields, so
    // callers get the same value in both cases and cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class and runs its
    // static block. The 51 map entries are therefore built on the first call to this method, not
    // when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException when it is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR field id through InnerBrLookup. Only id 0 has an entry there, and SparseArray.get
   * returns null for any other id, which is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, the androidx.databinding baseAdapters mapper and the one in
   * package com.chad.library. A new list with new instances is built on every call, so a caller
   * that keeps or changes the list does not affect what later calls return. The initial capacity
   * of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString in its own nested class, so it is built only when
   * convertBrIdToString first reads it. The capacity of 1 matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id with a name; every other id gets null from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Mirrors the tag checks in the group methods. Each key is the exact tag literal a case compares
   * against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into that
   * case's number. Changing a tag string in one place and not the other makes getLayoutId return
   * an id whose binding then fails the tag check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 is an initial capacity, not a limit. HashMap rounds it up to a table of 64, and with the
     * default load factor of 0.75 the resize threshold is 48. The 49th put therefore doubles the
     * table to 128 while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same literal the
      // matching case in bindFirstGroup or bindSecondGroup expects.
      sKeys.put("layout/activity_bmi_0", com.jallenia.tools.R.layout.activity_bmi);
      sKeys.put("layout/activity_classify_0", com.jallenia.tools.R.layout.activity_classify);
      sKeys.put("layout/activity_common_tab_view_page_0", com.jallenia.tools.R.layout.activity_common_tab_view_page);
      sKeys.put("layout/activity_device_lib_details_0", com.jallenia.tools.R.layout.activity_device_lib_details);
      sKeys.put("layout/activity_head_image_browse_0", com.jallenia.tools.R.layout.activity_head_image_browse);
      sKeys.put("layout/activity_image_view_preview_0", com.jallenia.tools.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_internet_speed_knowledge_0", com.jallenia.tools.R.layout.activity_internet_speed_knowledge);
      sKeys.put("layout/activity_loan_result_0", com.jallenia.tools.R.layout.activity_loan_result);
      sKeys.put("layout/activity_loan_result_meshworkkyes_0", com.jallenia.tools.R.layout.activity_loan_result_meshworkkyes);
      sKeys.put("layout/activity_ping_0", com.jallenia.tools.R.layout.activity_ping);
      sKeys.put("layout/activity_ping_fspt_0", com.jallenia.tools.R.layout.activity_ping_fspt);
      sKeys.put("layout/activity_ping_lib_0", com.jallenia.tools.R.layout.activity_ping_lib);
      sKeys.put("layout/activity_ping_roundness_0", com.jallenia.tools.R.layout.activity_ping_roundness);
      sKeys.put("layout/activity_restriction_rules_0", com.jallenia.tools.R.layout.activity_restriction_rules);
      sKeys.put("layout/activity_scanning_internet_0", com.jallenia.tools.R.layout.activity_scanning_internet);
      sKeys.put("layout/activity_scanning_internet_fspt_0", com.jallenia.tools.R.layout.activity_scanning_internet_fspt);
      sKeys.put("layout/activity_scanning_internet_new_0", com.jallenia.tools.R.layout.activity_scanning_internet_new);
      sKeys.put("layout/activity_search_0", com.jallenia.tools.R.layout.activity_search);
      sKeys.put("layout/activity_speed_result_0", com.jallenia.tools.R.layout.activity_speed_result);
      sKeys.put("layout/activity_speed_test_0", com.jallenia.tools.R.layout.activity_speed_test);
      sKeys.put("layout/activity_test_speed_0", com.jallenia.tools.R.layout.activity_test_speed);
      sKeys.put("layout/activity_test_speed_new_0", com.jallenia.tools.R.layout.activity_test_speed_new);
      sKeys.put("layout/activity_today_gas_price_0", com.jallenia.tools.R.layout.activity_today_gas_price);
      sKeys.put("layout/activity_translate_0", com.jallenia.tools.R.layout.activity_translate);
      sKeys.put("layout/activity_unit_convert_0", com.jallenia.tools.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_video_browse_0", com.jallenia.tools.R.layout.activity_video_browse);
      sKeys.put("layout/activity_web_util_0", com.jallenia.tools.R.layout.activity_web_util);
      sKeys.put("layout/activity_world_time_0", com.jallenia.tools.R.layout.activity_world_time);
      sKeys.put("layout/activity_zip_code_0", com.jallenia.tools.R.layout.activity_zip_code);
      sKeys.put("layout/custom_view_arc_progress_0", com.jallenia.tools.R.layout.custom_view_arc_progress);
      sKeys.put("layout/dialog_location_tips_0", com.jallenia.tools.R.layout.dialog_location_tips);
      sKeys.put("layout/dialog_reward_video_confirm_0", com.jallenia.tools.R.layout.dialog_reward_video_confirm);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.jallenia.tools.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_common_tab_viewpage_0", com.jallenia.tools.R.layout.fragment_common_tab_viewpage);
      sKeys.put("layout/fragment_countdown_0", com.jallenia.tools.R.layout.fragment_countdown);
      sKeys.put("layout/fragment_data_count_0", com.jallenia.tools.R.layout.fragment_data_count);
      sKeys.put("layout/fragment_device_info_0", com.jallenia.tools.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_festival_solar_term_0", com.jallenia.tools.R.layout.fragment_festival_solar_term);
      sKeys.put("layout/fragment_head_browse_0", com.jallenia.tools.R.layout.fragment_head_browse);
      sKeys.put("layout/fragment_joke_0", com.jallenia.tools.R.layout.fragment_joke);
      sKeys.put("layout/fragment_lib_battery_info_0", com.jallenia.tools.R.layout.fragment_lib_battery_info);
      sKeys.put("layout/fragment_lib_encouragement_0", com.jallenia.tools.R.layout.fragment_lib_encouragement);
      sKeys.put("layout/fragment_loan_0", com.jallenia.tools.R.layout.fragment_loan);
      sKeys.put("layout/fragment_loan_meshworkkyes_0", com.jallenia.tools.R.layout.fragment_loan_meshworkkyes);
      sKeys.put("layout/fragment_static_wallpaper_0", com.jallenia.tools.R.layout.fragment_static_wallpaper);
      sKeys.put("layout/fragment_today_history_0", com.jallenia.tools.R.layout.fragment_today_history);
      sKeys.put("layout/fragment_wallpaper_0", com.jallenia.tools.R.layout.fragment_wallpaper);
      sKeys.put("layout/item_common_tab_viewpage_layout_0", com.jallenia.tools.R.layout.item_common_tab_viewpage_layout);
      sKeys.put("layout/item_static_wallpaper_layout_0", com.jallenia.tools.R.layout.item_static_wallpaper_layout);
      sKeys.put("layout/item_trend_wallpaper_layout_0", com.jallenia.tools.R.layout.item_trend_wallpaper_layout);
      // Entry for local number 51, the only layout handled by bindSecondGroup; its key must match
      // the literal in that method's single case.
      sKeys.put("layout/item_weather_forty_weather_0", com.jallenia.tools.R.layout.item_weather_forty_weather);
    }
  }
}
