/*
 * Maps layout resource values to data binding classes under the DataBinderMapper contract. At
 * class load, a static SparseIntArray turns each of 147 R.layout values into a dense index from 1
 * to 147. getDataBinder switches on that index, checks the root view's tag against the one
 * expected string, and builds the matching binding or throws. getLayoutId runs the reverse path,
 * from tag string to R.layout value, through a HashMap loaded on first use, and
 * convertBrIdToString reads a one-entry table. Every table is filled once in a static initializer
 * and only read afterwards, so the methods need no call order.
 */
package com.obsadex.drivingtest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.drivingtest.databinding.ActivityAboutBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityAnswerInfoBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityBindMobileBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityCallPreviewBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityCheckMobileBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityChooseCityBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityClassifyTestBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityCompensateBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityCustomerServiceBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolClassBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolCoachBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolDetailsBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolRoomBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityDriversSearchBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityExamScoresBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityFeedbackBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityFrontSplashBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityImageDetailBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityLoginBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityMainBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityMockExamBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityMockExamScroesBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityMustDoBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityNoticeBlurbBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityNoticeFlowBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityNoticeMatterBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityNoticeReservationBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityPersonBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityPractiseRecordBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySanLiAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySanLiLianXiAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySequentialExerciseBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySetBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySetPasswordBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySmsLoginBindingImpl;
import com.obsadex.drivingtest.databinding.ActivitySplashBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityThreeForcesTestBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityTrafficDetailBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityTrafficSignBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityTrafficSignListBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityTranscriptsBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityVideoListBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityVipBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityVipProgrammeBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityVipVideoDetailBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityWebviewBindingImpl;
import com.obsadex.drivingtest.databinding.ActivityWrongAndCollectBindingImpl;
import com.obsadex.drivingtest.databinding.BannerImageNumBindingImpl;
import com.obsadex.drivingtest.databinding.BottomSheetSbjMenuBindingImpl;
import com.obsadex.drivingtest.databinding.CommonFootViewBindingImpl;
import com.obsadex.drivingtest.databinding.DialogAgreementStrictModeBindingImpl;
import com.obsadex.drivingtest.databinding.DialogAnswerVipBindingImpl;
import com.obsadex.drivingtest.databinding.DialogAvatarBindingImpl;
import com.obsadex.drivingtest.databinding.DialogCommonUpdateInfoBindingImpl;
import com.obsadex.drivingtest.databinding.DialogExamResultBindingImpl;
import com.obsadex.drivingtest.databinding.DialogExamTipBindingImpl;
import com.obsadex.drivingtest.databinding.DialogExplainBindingImpl;
import com.obsadex.drivingtest.databinding.DialogFreeNumExplainBindingImpl;
import com.obsadex.drivingtest.databinding.DialogHomeLocationHintBindingImpl;
import com.obsadex.drivingtest.databinding.DialogLoginRightsBindingImpl;
import com.obsadex.drivingtest.databinding.DialogMemorySbjBindingImpl;
import com.obsadex.drivingtest.databinding.DialogNicknameBindingImpl;
import com.obsadex.drivingtest.databinding.DialogOpenVipBindingImpl;
import com.obsadex.drivingtest.databinding.DialogOpenVipConfirmBindingImpl;
import com.obsadex.drivingtest.databinding.DialogPermissionLocationBindingImpl;
import com.obsadex.drivingtest.databinding.DialogPleaseReadXieyiBindingImpl;
import com.obsadex.drivingtest.databinding.DialogSanLiExamResultBindingImpl;
import com.obsadex.drivingtest.databinding.DialogSanLiExamSubmitBindingImpl;
import com.obsadex.drivingtest.databinding.DialogSexBindingImpl;
import com.obsadex.drivingtest.databinding.DialogShareScoreBindingImpl;
import com.obsadex.drivingtest.databinding.DialogUserLogoutConfirmBindingImpl;
import com.obsadex.drivingtest.databinding.DialogWrongAndCollectBindingImpl;
import com.obsadex.drivingtest.databinding.DialogYinsiConfirmBindingImpl;
import com.obsadex.drivingtest.databinding.DialogYinsiNewBindingImpl;
import com.obsadex.drivingtest.databinding.EmptyDriversMatchBindingImpl;
import com.obsadex.drivingtest.databinding.EmptyDriversWrapBindingImpl;
import com.obsadex.drivingtest.databinding.EmptyExamTranscriptsBindingImpl;
import com.obsadex.drivingtest.databinding.EmptyTranscriptsBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentBlurbBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentDemoBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentDeviceInfoBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentDriversSchoolRoomBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentDrivingLicenseBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentExamBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentHomeBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentMineBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentNoticeBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentPractiseBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentSanLiKaoShiAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentSanLiLianXiAnswerBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentSignUpBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentSubjectBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentTakeNotebookBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentTiktokBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentTrafficDetailBindingImpl;
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1BindingImpl;
import com.obsadex.drivingtest.databinding.FragmentWrongAndCollectBindingImpl;
import com.obsadex.drivingtest.databinding.HomeTabLayoutBindingImpl;
import com.obsadex.drivingtest.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.obsadex.drivingtest.databinding.IncludeTitleBarBindingImpl;
import com.obsadex.drivingtest.databinding.ItemAgreementBindingImpl;
import com.obsadex.drivingtest.databinding.ItemBlurbTextBindingImpl;
import com.obsadex.drivingtest.databinding.ItemCalssifyItemBindingImpl;
import com.obsadex.drivingtest.databinding.ItemClassifyBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDialogVipBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDifficultyBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversClassBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversLicenseBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversSchoolLayoutBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversSiteBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversTrainerBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversTypeBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDriversVerticalTrainerBindingImpl;
import com.obsadex.drivingtest.databinding.ItemDrivingLicenseBindingImpl;
import com.obsadex.drivingtest.databinding.ItemItemSubjectOneListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoCenterListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemItemVipLayoutBindingImpl;
import com.obsadex.drivingtest.databinding.ItemMineToolsBindingImpl;
import com.obsadex.drivingtest.databinding.ItemMineVipBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSbjMenuBindingImpl;
import com.obsadex.drivingtest.databinding.ItemStudyCarStageBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectFourListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectItemBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectOneListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectOneTopBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectThreeCenterBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectTwoCenterBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectTwoListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemSubjectTwoTopBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTagBindingImpl;
import com.obsadex.drivingtest.databinding.ItemThreeForcesBindingImpl;
import com.obsadex.drivingtest.databinding.ItemToolsSeccretBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTrafficSignBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTrafficSignListBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTrafficSignSimpleBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTranscriptsBindingImpl;
import com.obsadex.drivingtest.databinding.ItemTranscriptsHeadviewBindingImpl;
import com.obsadex.drivingtest.databinding.ItemVipBindingImpl;
import com.obsadex.drivingtest.databinding.ItemVipVideoListBindingImpl;
import com.obsadex.drivingtest.databinding.PopupCompersensiveLayoutBindingImpl;
import com.obsadex.drivingtest.databinding.PopupDriversLicenseBindingImpl;
import com.obsadex.drivingtest.databinding.PopupPriceLayoutBindingImpl;
import com.obsadex.drivingtest.databinding.ViewSignUpHeadBindingImpl;
import com.jallenia.drivingtest.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so any number of instances behave alike and share the static tables
 * below. Its five overridden methods answer with null or 0 whenever a layoutId, tag or id is not
 * one this class registered, and throw only for a registered layout whose root tag is missing or
 * wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as not mapped, so a layout given index 0 could never reach its case.
   * Values then run without gaps up to 147 and serve only as switch labels inside this class.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each index must be unique. Two constants with the same value would put two equal case labels
   * into one switch, which Java rejects at compile time, so a duplicate cannot reach runtime.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 2;

  /**
   * Index 3 for activity_answer_info follows activity_answer at 2; the alphabetical order of
   * layout names fixes where each constant sits in the sequence.
   */
  private static final int LAYOUT_ACTIVITYANSWERINFO = 3;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 4;

  private static final int LAYOUT_ACTIVITYCALLPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYCHECKMOBILE = 6;

  private static final int LAYOUT_ACTIVITYCHOOSECITY = 7;

  private static final int LAYOUT_ACTIVITYCLASSIFYTEST = 8;

  private static final int LAYOUT_ACTIVITYCOMPENSATE = 9;

  /**
   * Because the numbering follows alphabetical order, inserting a layout in the middle shifts
   * every later value. That is harmless as long as the static block and the switch both use the
   * constant names rather than raw numbers, which they do throughout.
   */
  private static final int LAYOUT_ACTIVITYCONFIGURATIONSELECTION = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 11;

  private static final int LAYOUT_ACTIVITYDRIVERSSCHOOLCLASS = 12;

  private static final int LAYOUT_ACTIVITYDRIVERSSCHOOLCOACH = 13;

  private static final int LAYOUT_ACTIVITYDRIVERSSCHOOLDETAILS = 14;

  private static final int LAYOUT_ACTIVITYDRIVERSSCHOOLROOM = 15;

  /**
   * Index 16 for activity_drivers_search; the four activity_drivers_school_* layouts before it
   * take 12 to 15, and each has its own tag in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDRIVERSSEARCH = 16;

  private static final int LAYOUT_ACTIVITYEXAMSCORES = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 19;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 20;

  /**
   * Worked trace: LAYOUT_ACTIVITYLOGIN is 21, so once the static block has run,
   * INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_login) returns 21 and getDataBinder enters the
   * activity_login case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  /**
   * The CFG prefix marks the first of three layouts whose key comes from a different R class than
   * the imported one. For activity_main, the static block and InnerLayoutIdLookup both read that
   * other class, so lookup by value and lookup by tag agree.
   */
  private static final int LAYOUT_CFGACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMOCKEXAM = 23;

  private static final int LAYOUT_ACTIVITYMOCKEXAMSCROES = 24;

  /**
   * Index 25; the index itself is never exposed to callers, who only ever pass R.layout values or
   * tag strings.
   */
  private static final int LAYOUT_ACTIVITYMUSTDO = 25;

  private static final int LAYOUT_ACTIVITYNOTICEBLURB = 26;

  private static final int LAYOUT_ACTIVITYNOTICEFLOW = 27;

  private static final int LAYOUT_ACTIVITYNOTICEMATTER = 28;

  private static final int LAYOUT_ACTIVITYNOTICERESERVATION = 29;

  private static final int LAYOUT_ACTIVITYPERSON = 30;

  /**
   * Index 31; practise_record sits between activity_person at 30 and the two activity_san_li_*
   * layouts at 32 and 33.
   */
  private static final int LAYOUT_ACTIVITYPRACTISERECORD = 31;

  private static final int LAYOUT_ACTIVITYSANLIANSWER = 32;

  private static final int LAYOUT_ACTIVITYSANLILIANXIANSWER = 33;

  private static final int LAYOUT_ACTIVITYSEQUENTIALEXERCISE = 34;

  private static final int LAYOUT_ACTIVITYSET = 35;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 37;

  /**
   * The constants are used only as keys' values in INTERNAL_LAYOUT_ID_LOOKUP and as labels in
   * getDataBinder's switch. InnerLayoutIdLookup stores R.layout values directly and never touches
   * them.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYTHREEFORCESTEST = 39;

  private static final int LAYOUT_ACTIVITYTRAFFICDETAIL = 40;

  private static final int LAYOUT_ACTIVITYTRAFFICSIGN = 41;

  private static final int LAYOUT_ACTIVITYTRAFFICSIGNLIST = 42;

  private static final int LAYOUT_ACTIVITYTRANSCRIPTS = 43;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 44;

  /**
   * Index 45; the three activity_vip* layouts take 45 to 47, and each needs its own exact tag.
   */
  private static final int LAYOUT_ACTIVITYVIP = 45;

  private static final int LAYOUT_ACTIVITYVIPPROGRAMME = 46;

  private static final int LAYOUT_ACTIVITYVIPVIDEODETAIL = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  /**
   * Value 49 ends the run of activity layouts. The constants that follow cover banner, sheet,
   * footer, dialog, empty, fragment, include, item, popup and view layouts, still in alphabetical
   * order and still counting upward.
   */
  private static final int LAYOUT_ACTIVITYWRONGANDCOLLECT = 49;

  /**
   * Index 50, the first non-activity layout. Nothing in the lookup distinguishes activity layouts
   * from others; the grouping exists only in the names.
   */
  private static final int LAYOUT_BANNERIMAGENUM = 50;

  private static final int LAYOUT_BOTTOMSHEETSBJMENU = 51;

  private static final int LAYOUT_COMMONFOOTVIEW = 52;

  /**
   * Dialog layouts take indices 53 to 76 and follow the same single-view path as activities, so a
   * dialog root view also needs its tag before getDataBinder is called.
   */
  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 53;

  private static final int LAYOUT_DIALOGANSWERVIP = 54;

  private static final int LAYOUT_DIALOGAVATAR = 55;

  private static final int LAYOUT_DIALOGCOMMONUPDATEINFO = 56;

  private static final int LAYOUT_DIALOGEXAMRESULT = 57;

  private static final int LAYOUT_DIALOGEXAMTIP = 58;

  private static final int LAYOUT_DIALOGEXPLAIN = 59;

  private static final int LAYOUT_DIALOGFREENUMEXPLAIN = 60;

  /**
   * Index 60; dialog_free_num_explain and dialog_explain at 59 are separate entries with separate
   * tags.
   */
  private static final int LAYOUT_DIALOGHOMELOCATIONHINT = 61;

  private static final int LAYOUT_DIALOGLOGINRIGHTS = 62;

  private static final int LAYOUT_DIALOGMEMORYSBJ = 63;

  private static final int LAYOUT_DIALOGNICKNAME = 64;

  private static final int LAYOUT_DIALOGOPENVIP = 65;

  private static final int LAYOUT_DIALOGOPENVIPCONFIRM = 66;

  /**
   * Second of the three CFG indices, 67. Its key comes from the other R class both in the static
   * block and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CFGDIALOGPERMISSIONLOCATION = 67;

  private static final int LAYOUT_DIALOGPLEASEREADXIEYI = 68;

  private static final int LAYOUT_DIALOGSANLIEXAMRESULT = 69;

  /**
   * Index 70; dialog_san_li_exam_result and dialog_san_li_exam_submit, at 69 and 70, differ only
   * in their last word, and each accepts only its own tag.
   */
  private static final int LAYOUT_DIALOGSANLIEXAMSUBMIT = 70;

  private static final int LAYOUT_DIALOGSEX = 71;

  private static final int LAYOUT_DIALOGSHARESCORE = 72;

  private static final int LAYOUT_DIALOGUSERLOGOUTCONFIRM = 73;

  private static final int LAYOUT_DIALOGWRONGANDCOLLECT = 74;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 75;

  private static final int LAYOUT_DIALOGYINSINEW = 76;

  /**
   * Indices 77 to 80 are the four empty_* layouts, each with one tag and one binding class.
   */
  private static final int LAYOUT_EMPTYDRIVERSMATCH = 77;

  private static final int LAYOUT_EMPTYDRIVERSWRAP = 78;

  private static final int LAYOUT_EMPTYEXAMTRANSCRIPTS = 79;

  private static final int LAYOUT_EMPTYTRANSCRIPTS = 80;

  /**
   * Fragment layouts take indices 81 to 100, twenty entries, and share the same dispatch path as
   * every other layout.
   */
  private static final int LAYOUT_FRAGMENTANSWER = 81;

  private static final int LAYOUT_FRAGMENTBLURB = 82;

  private static final int LAYOUT_FRAGMENTDEMO = 83;

  /**
   * Third and last CFG index, 84, for fragment_device_info. Together with activity_main and
   * dialog_permission_location, these are the only entries in either table that do not use the
   * imported R.
   */
  private static final int LAYOUT_CFGFRAGMENTDEVICEINFO = 84;

  private static final int LAYOUT_FRAGMENTDRIVERSSCHOOLROOM = 85;

  private static final int LAYOUT_FRAGMENTDRIVINGLICENSE = 86;

  private static final int LAYOUT_FRAGMENTEXAM = 87;

  private static final int LAYOUT_FRAGMENTHOME = 88;

  private static final int LAYOUT_FRAGMENTMINE = 89;

  /**
   * Index 90; fragment_notice is separate from the four activity_notice_* layouts at 26 to 29.
   */
  private static final int LAYOUT_FRAGMENTNOTICE = 90;

  private static final int LAYOUT_FRAGMENTPRACTISE = 91;

  private static final int LAYOUT_FRAGMENTSANLIKAOSHIANSWER = 92;

  private static final int LAYOUT_FRAGMENTSANLILIANXIANSWER = 93;

  private static final int LAYOUT_FRAGMENTSIGNUP = 94;

  private static final int LAYOUT_FRAGMENTSUBJECT = 95;

  private static final int LAYOUT_FRAGMENTTAKENOTEBOOK = 96;

  private static final int LAYOUT_FRAGMENTTIKTOK = 97;

  private static final int LAYOUT_FRAGMENTTRAFFICDETAIL = 98;

  private static final int LAYOUT_FRAGMENTVIPPROGRAMME1 = 99;

  private static final int LAYOUT_FRAGMENTWRONGANDCOLLECT = 100;

  /**
   * Indices 101 to 103 cover home_tab_layout and the two include_* layouts.
   */
  private static final int LAYOUT_HOMETABLAYOUT = 101;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 102;

  private static final int LAYOUT_INCLUDETITLEBAR = 103;

  /**
   * Item layouts take indices 104 to 143, forty entries, from item_agreement through
   * item_vip_video_list.
   */
  private static final int LAYOUT_ITEMAGREEMENT = 104;

  private static final int LAYOUT_ITEMBLURBTEXT = 105;

  private static final int LAYOUT_ITEMCALSSIFYITEM = 106;

  private static final int LAYOUT_ITEMCLASSIFY = 107;

  private static final int LAYOUT_ITEMDIALOGVIP = 108;

  private static final int LAYOUT_ITEMDIFFICULTY = 109;

  private static final int LAYOUT_ITEMDRIVERSCLASS = 110;

  private static final int LAYOUT_ITEMDRIVERSLICENSE = 111;

  private static final int LAYOUT_ITEMDRIVERSSCHOOLLAYOUT = 112;

  private static final int LAYOUT_ITEMDRIVERSSITE = 113;

  private static final int LAYOUT_ITEMDRIVERSTRAINER = 114;

  private static final int LAYOUT_ITEMDRIVERSTYPE = 115;

  private static final int LAYOUT_ITEMDRIVERSVERTICALTRAINER = 116;

  private static final int LAYOUT_ITEMDRIVINGLICENSE = 117;

  /**
   * The ITEMITEM constants keep the doubled prefix of their layout names. Index 118,
   * item_item_subject_one_list, is distinct from LAYOUT_ITEMSUBJECTONELIST at 128, and mixing the
   * two would construct the wrong binding class.
   */
  private static final int LAYOUT_ITEMITEMSUBJECTONELIST = 118;

  private static final int LAYOUT_ITEMITEMSUBJECTTWOCENTERLIST = 119;

  private static final int LAYOUT_ITEMITEMSUBJECTTWOLIST = 120;

  private static final int LAYOUT_ITEMITEMVIPLAYOUT = 121;

  private static final int LAYOUT_ITEMMINETOOLS = 122;

  private static final int LAYOUT_ITEMMINEVIP = 123;

  private static final int LAYOUT_ITEMSBJMENU = 124;

  private static final int LAYOUT_ITEMSTUDYCARSTAGE = 125;

  private static final int LAYOUT_ITEMSUBJECTFOURLIST = 126;

  private static final int LAYOUT_ITEMSUBJECTITEM = 127;

  /**
   * Index 128, item_subject_one_list, the single-prefix counterpart of index 118.
   */
  private static final int LAYOUT_ITEMSUBJECTONELIST = 128;

  private static final int LAYOUT_ITEMSUBJECTONETOP = 129;

  private static final int LAYOUT_ITEMSUBJECTTHREECENTER = 130;

  private static final int LAYOUT_ITEMSUBJECTTWOCENTER = 131;

  private static final int LAYOUT_ITEMSUBJECTTWOLIST = 132;

  private static final int LAYOUT_ITEMSUBJECTTWOTOP = 133;

  private static final int LAYOUT_ITEMTAG = 134;

  private static final int LAYOUT_ITEMTHREEFORCES = 135;

  /**
   * Index 136, item_tools_seccret; the constant and the tag both carry the name exactly as it is
   * written.
   */
  private static final int LAYOUT_ITEMTOOLSSECCRET = 136;

  private static final int LAYOUT_ITEMTRAFFICSIGN = 137;

  private static final int LAYOUT_ITEMTRAFFICSIGNLIST = 138;

  /**
   * Index 139; the three item_traffic_sign* layouts take 137 to 139 and are told apart only by
   * their full tag strings.
   */
  private static final int LAYOUT_ITEMTRAFFICSIGNSIMPLE = 139;

  private static final int LAYOUT_ITEMTRANSCRIPTS = 140;

  private static final int LAYOUT_ITEMTRANSCRIPTSHEADVIEW = 141;

  private static final int LAYOUT_ITEMVIP = 142;

  private static final int LAYOUT_ITEMVIPVIDEOLIST = 143;

  /**
   * Indices 144 to 146 are the three popup_* layouts.
   */
  private static final int LAYOUT_POPUPCOMPERSENSIVELAYOUT = 144;

  private static final int LAYOUT_POPUPDRIVERSLICENSE = 145;

  private static final int LAYOUT_POPUPPRICELAYOUT = 146;

  /**
   * The highest index, 147, equals the number of registered layouts and the capacity given to both
   * lookup tables. Adding a layout means a constant 148 plus entries in the static block, the
   * switch and InnerLayoutIdLookup; leave one out and a lookup misses the layout.
   */
  private static final int LAYOUT_VIEWSIGNUPHEAD = 147;

  /**
   * Keys are sparse R.layout ints and values are the dense indices; a SparseIntArray holds both
   * without boxing. The capacity of 147 fits the 147 puts below without growing the arrays. It is
   * written only in the static block during class initialization, then read by both getDataBinder
   * overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(147);

  static {
    // Runs once when the class is initialized, before any method can read the table. Example:
    // R.layout.activity_about maps to 1, so a later getDataBinder call with that value gets 1 back
    // and enters the first case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // SparseIntArray keeps its keys sorted and places each put by binary search, so the order of
    // these lines does not affect lookups. A repeated key would overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_info, LAYOUT_ACTIVITYANSWERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_preview, LAYOUT_ACTIVITYCALLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_mobile, LAYOUT_ACTIVITYCHECKMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_city, LAYOUT_ACTIVITYCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_test, LAYOUT_ACTIVITYCLASSIFYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compensate, LAYOUT_ACTIVITYCOMPENSATE);
    // Example: activity_configuration_selection gets 10; looking up any value not put here still
    // gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuration_selection, LAYOUT_ACTIVITYCONFIGURATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_school_class, LAYOUT_ACTIVITYDRIVERSSCHOOLCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_school_coach, LAYOUT_ACTIVITYDRIVERSSCHOOLCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_school_details, LAYOUT_ACTIVITYDRIVERSSCHOOLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_school_room, LAYOUT_ACTIVITYDRIVERSSCHOOLROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_search, LAYOUT_ACTIVITYDRIVERSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_scores, LAYOUT_ACTIVITYEXAMSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // This key is read from the other R class, so the lookup hits only when a caller passes that
    // class's activity_main value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_main, LAYOUT_CFGACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_exam, LAYOUT_ACTIVITYMOCKEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_exam_scroes, LAYOUT_ACTIVITYMOCKEXAMSCROES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_must_do, LAYOUT_ACTIVITYMUSTDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_blurb, LAYOUT_ACTIVITYNOTICEBLURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_flow, LAYOUT_ACTIVITYNOTICEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_matter, LAYOUT_ACTIVITYNOTICEMATTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_reservation, LAYOUT_ACTIVITYNOTICERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practise_record, LAYOUT_ACTIVITYPRACTISERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_san_li_answer, LAYOUT_ACTIVITYSANLIANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_san_li_lian_xi_answer, LAYOUT_ACTIVITYSANLILIANXIANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sequential_exercise, LAYOUT_ACTIVITYSEQUENTIALEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    // activity_splash maps to 38, separate from activity_front_splash at 19; the two values lead
    // to different cases and tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_forces_test, LAYOUT_ACTIVITYTHREEFORCESTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_detail, LAYOUT_ACTIVITYTRAFFICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_sign, LAYOUT_ACTIVITYTRAFFICSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_sign_list, LAYOUT_ACTIVITYTRAFFICSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transcripts, LAYOUT_ACTIVITYTRANSCRIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_programme, LAYOUT_ACTIVITYVIPPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_video_detail, LAYOUT_ACTIVITYVIPVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrong_and_collect, LAYOUT_ACTIVITYWRONGANDCOLLECT);
    // From here on the keys are non-activity layouts, and the indices keep climbing from 50, so no
    // value is reused.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image_num, LAYOUT_BANNERIMAGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sbj_menu, LAYOUT_BOTTOMSHEETSBJMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_foot_view, LAYOUT_COMMONFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_vip, LAYOUT_DIALOGANSWERVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar, LAYOUT_DIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_update_info, LAYOUT_DIALOGCOMMONUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exam_result, LAYOUT_DIALOGEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exam_tip, LAYOUT_DIALOGEXAMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_explain, LAYOUT_DIALOGEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_num_explain, LAYOUT_DIALOGFREENUMEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_location_hint, LAYOUT_DIALOGHOMELOCATIONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_rights, LAYOUT_DIALOGLOGINRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_memory_sbj, LAYOUT_DIALOGMEMORYSBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip_confirm, LAYOUT_DIALOGOPENVIPCONFIRM);
    // Second key from the other R class, mapped to LAYOUT_CFGDIALOGPERMISSIONLOCATION, 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.dialog_permission_location, LAYOUT_CFGDIALOGPERMISSIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_please_read_xieyi, LAYOUT_DIALOGPLEASEREADXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_san_li_exam_result, LAYOUT_DIALOGSANLIEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_san_li_exam_submit, LAYOUT_DIALOGSANLIEXAMSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_score, LAYOUT_DIALOGSHARESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_logout_confirm, LAYOUT_DIALOGUSERLOGOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wrong_and_collect, LAYOUT_DIALOGWRONGANDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_drivers_match, LAYOUT_EMPTYDRIVERSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_drivers_wrap, LAYOUT_EMPTYDRIVERSWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_exam_transcripts, LAYOUT_EMPTYEXAMTRANSCRIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_transcripts, LAYOUT_EMPTYTRANSCRIPTS);
    // Fragment keys begin here with index 81.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blurb, LAYOUT_FRAGMENTBLURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
    // Third and last key from the other R class, mapped to 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.fragment_device_info, LAYOUT_CFGFRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drivers_school_room, LAYOUT_FRAGMENTDRIVERSSCHOOLROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driving_license, LAYOUT_FRAGMENTDRIVINGLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practise, LAYOUT_FRAGMENTPRACTISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_san_li_kao_shi_answer, LAYOUT_FRAGMENTSANLIKAOSHIANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_san_li_lian_xi_answer, LAYOUT_FRAGMENTSANLILIANXIANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject, LAYOUT_FRAGMENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_notebook, LAYOUT_FRAGMENTTAKENOTEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_traffic_detail, LAYOUT_FRAGMENTTRAFFICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_programme1, LAYOUT_FRAGMENTVIPPROGRAMME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_and_collect, LAYOUT_FRAGMENTWRONGANDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    // Item keys begin here with index 104 and run through 143.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blurb_text, LAYOUT_ITEMBLURBTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calssify_item, LAYOUT_ITEMCALSSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify, LAYOUT_ITEMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_vip, LAYOUT_ITEMDIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_difficulty, LAYOUT_ITEMDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_class, LAYOUT_ITEMDRIVERSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_license, LAYOUT_ITEMDRIVERSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_school_layout, LAYOUT_ITEMDRIVERSSCHOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_site, LAYOUT_ITEMDRIVERSSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_trainer, LAYOUT_ITEMDRIVERSTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_type, LAYOUT_ITEMDRIVERSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_vertical_trainer, LAYOUT_ITEMDRIVERSVERTICALTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driving_license, LAYOUT_ITEMDRIVINGLICENSE);
    // The three item_item_* keys map to 118 to 120, apart from the single-prefix item_subject_*
    // keys at 126 to 133.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_subject_one_list, LAYOUT_ITEMITEMSUBJECTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_subject_two_center_list, LAYOUT_ITEMITEMSUBJECTTWOCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_subject_two_list, LAYOUT_ITEMITEMSUBJECTTWOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_vip_layout, LAYOUT_ITEMITEMVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_tools, LAYOUT_ITEMMINETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbj_menu, LAYOUT_ITEMSBJMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_car_stage, LAYOUT_ITEMSTUDYCARSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_four_list, LAYOUT_ITEMSUBJECTFOURLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_item, LAYOUT_ITEMSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_one_list, LAYOUT_ITEMSUBJECTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_one_top, LAYOUT_ITEMSUBJECTONETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_three_center, LAYOUT_ITEMSUBJECTTHREECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_two_center, LAYOUT_ITEMSUBJECTTWOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_two_list, LAYOUT_ITEMSUBJECTTWOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject_two_top, LAYOUT_ITEMSUBJECTTWOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_forces, LAYOUT_ITEMTHREEFORCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_seccret, LAYOUT_ITEMTOOLSSECCRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_sign, LAYOUT_ITEMTRAFFICSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_sign_list, LAYOUT_ITEMTRAFFICSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_sign_simple, LAYOUT_ITEMTRAFFICSIGNSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transcripts, LAYOUT_ITEMTRANSCRIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transcripts_headview, LAYOUT_ITEMTRANSCRIPTSHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_video_list, LAYOUT_ITEMVIPVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_compersensive_layout, LAYOUT_POPUPCOMPERSENSIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_drivers_license, LAYOUT_POPUPDRIVERSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_price_layout, LAYOUT_POPUPPRICELAYOUT);
    // Last of the 147 puts. Afterwards the table holds one entry per distinct key, and only reads
    // follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sign_up_head, LAYOUT_VIEWSIGNUPHEAD);
  }

  /**
   * Single-root entry point. It turns layoutId into the dense index, rejects a root view without a
   * tag, and builds the binding whose expected tag matches. For a layoutId outside the 147
   * registered values it returns null, leaving the layout to another mapper; it throws
   * RuntimeException on a null tag and IllegalArgumentException on a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any unregistered layoutId arrives here
    // as 0. Example: a layoutId that only a dependency mapper knows gives 0, and the method skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every constant is at least 1, so this test means exactly "layoutId was registered in the
    // static block".
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in and typed as Object. The checks below call equals
      // on a String literal, which is false for any tag that is not an equal String.
      final Object tag = view.getTag();
      // A missing tag fails here, before the switch and for every mapped layout alike. A root
      // without a tag is therefore reported by this message rather than as a tag mismatch.
      if(tag == null) {
        // A plain RuntimeException with a fixed message that does not say which layout was
        // expected; only the layoutId the caller passed identifies it.
        throw new RuntimeException("view must have a tag");
      }
      // Case labels must be constant expressions. The LAYOUT_ constants are static final ints
      // initialized with literals, so they can serve as labels.
      switch(localizedLayoutId) {
        // Each case compares the tag with one string of the form layout/<name>_0, then either
        // returns a new binding or throws. Both branches leave the method, so no case falls
        // through into the next.
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal tolerates any tag type. A root carrying another layout's
          // tag, or a different numeric suffix, fails this test.
          if ("layout/activity_about_0".equals(tag)) {
            // Builds the binding from the component argument and this root view. Nothing is
            // cached, so every matching call creates a new ActivityAboutBindingImpl.
            return new ActivityAboutBindingImpl(component, view);
          }
          // String concatenation embeds the received tag through its toString. Example: a root
          // tagged "layout/activity_answer_0" passed with activity_about's layoutId ends up here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Index 2. equals compares whole strings, so "layout/activity_answer_info_0" does not
        // satisfy this case even though it starts with the same text.
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERINFO: {
          if ("layout/activity_answer_info_0".equals(tag)) {
            return new ActivityAnswerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_info is invalid. Received: " + tag);
        }
        // Index 4, activity_bind_mobile; activity_check_mobile at 6 has its own tag, and neither
        // accepts the other's root.
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLPREVIEW: {
          if ("layout/activity_call_preview_0".equals(tag)) {
            return new ActivityCallPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKMOBILE: {
          if ("layout/activity_check_mobile_0".equals(tag)) {
            return new ActivityCheckMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECITY: {
          if ("layout/activity_choose_city_0".equals(tag)) {
            return new ActivityChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_city is invalid. Received: " + tag);
        }
        // Index 8. The expected tag follows the layout name, so renaming the layout means changing
        // this string, the key in InnerLayoutIdLookup and the R.layout field in the static block
        // together.
        case  LAYOUT_ACTIVITYCLASSIFYTEST: {
          if ("layout/activity_classify_test_0".equals(tag)) {
            return new ActivityClassifyTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPENSATE: {
          if ("layout/activity_compensate_0".equals(tag)) {
            return new ActivityCompensateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compensate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURATIONSELECTION: {
          if ("layout/activity_configuration_selection_0".equals(tag)) {
            return new ActivityConfigurationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configuration_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSSCHOOLCLASS: {
          if ("layout/activity_drivers_school_class_0".equals(tag)) {
            return new ActivityDriversSchoolClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivers_school_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSSCHOOLCOACH: {
          if ("layout/activity_drivers_school_coach_0".equals(tag)) {
            return new ActivityDriversSchoolCoachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivers_school_coach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSSCHOOLDETAILS: {
          if ("layout/activity_drivers_school_details_0".equals(tag)) {
            return new ActivityDriversSchoolDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivers_school_details is invalid. Received: " + tag);
        }
        // Index 15 for activity_drivers_school_room. The similarly named
        // fragment_drivers_school_room has its own index, 85, and its own tag, so one root cannot
        // stand in for the other.
        case  LAYOUT_ACTIVITYDRIVERSSCHOOLROOM: {
          if ("layout/activity_drivers_school_room_0".equals(tag)) {
            return new ActivityDriversSchoolRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivers_school_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERSSEARCH: {
          if ("layout/activity_drivers_search_0".equals(tag)) {
            return new ActivityDriversSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drivers_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMSCORES: {
          if ("layout/activity_exam_scores_0".equals(tag)) {
            return new ActivityExamScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_scores is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Index 19, activity_front_splash; a root tagged "layout/activity_splash_0" with this
        // layoutId throws below instead of building the splash binding.
        case  LAYOUT_ACTIVITYFRONTSPLASH: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            return new ActivityFrontSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        // Trace for index 21: the tag "layout/activity_login_0" returns a new
        // ActivityLoginBindingImpl. The tag "layout/activity_sms_login_0" with the same layoutId
        // reaches the throw below.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // CFG case, index 22. Reaching it requires the other R class's activity_main value, yet
        // the tag check is the same plain "layout/activity_main_0" as any other layout.
        case  LAYOUT_CFGACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOCKEXAM: {
          if ("layout/activity_mock_exam_0".equals(tag)) {
            return new ActivityMockExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_exam is invalid. Received: " + tag);
        }
        // Index 24. The tag must be exactly "layout/activity_mock_exam_scroes_0" as written here
        // and in InnerLayoutIdLookup; any other spelling throws.
        case  LAYOUT_ACTIVITYMOCKEXAMSCROES: {
          if ("layout/activity_mock_exam_scroes_0".equals(tag)) {
            return new ActivityMockExamScroesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mock_exam_scroes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSTDO: {
          if ("layout/activity_must_do_0".equals(tag)) {
            return new ActivityMustDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_must_do is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEBLURB: {
          if ("layout/activity_notice_blurb_0".equals(tag)) {
            return new ActivityNoticeBlurbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_blurb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEFLOW: {
          if ("layout/activity_notice_flow_0".equals(tag)) {
            return new ActivityNoticeFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEMATTER: {
          if ("layout/activity_notice_matter_0".equals(tag)) {
            return new ActivityNoticeMatterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_matter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICERESERVATION: {
          if ("layout/activity_notice_reservation_0".equals(tag)) {
            return new ActivityNoticeReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTISERECORD: {
          if ("layout/activity_practise_record_0".equals(tag)) {
            return new ActivityPractiseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practise_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSANLIANSWER: {
          if ("layout/activity_san_li_answer_0".equals(tag)) {
            return new ActivitySanLiAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_san_li_answer is invalid. Received: " + tag);
        }
        // Index 33. This case and activity_san_li_answer at 32 differ only by the lian_xi part of
        // the tag, and whole-string equality keeps them apart.
        case  LAYOUT_ACTIVITYSANLILIANXIANSWER: {
          if ("layout/activity_san_li_lian_xi_answer_0".equals(tag)) {
            return new ActivitySanLiLianXiAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_san_li_lian_xi_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEQUENTIALEXERCISE: {
          if ("layout/activity_sequential_exercise_0".equals(tag)) {
            return new ActivitySequentialExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sequential_exercise is invalid. Received: " + tag);
        }
        // Index 35. activity_set and activity_set_password share a prefix; full equality stops
        // "layout/activity_set_password_0" from matching here.
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        // Index 38; the plain splash layout accepts only "layout/activity_splash_0".
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREEFORCESTEST: {
          if ("layout/activity_three_forces_test_0".equals(tag)) {
            return new ActivityThreeForcesTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_forces_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAFFICDETAIL: {
          if ("layout/activity_traffic_detail_0".equals(tag)) {
            return new ActivityTrafficDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic_detail is invalid. Received: " + tag);
        }
        // Index 41. activity_traffic_sign and activity_traffic_sign_list at 42 each require their
        // own complete tag.
        case  LAYOUT_ACTIVITYTRAFFICSIGN: {
          if ("layout/activity_traffic_sign_0".equals(tag)) {
            return new ActivityTrafficSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAFFICSIGNLIST: {
          if ("layout/activity_traffic_sign_list_0".equals(tag)) {
            return new ActivityTrafficSignListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic_sign_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSCRIPTS: {
          if ("layout/activity_transcripts_0".equals(tag)) {
            return new ActivityTranscriptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transcripts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        // Index 45, activity_vip. The three VIP activity cases (45 to 47) never fall back to one
        // another; a wrong tag throws.
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPROGRAMME: {
          if ("layout/activity_vip_programme_0".equals(tag)) {
            return new ActivityVipProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPVIDEODETAIL: {
          if ("layout/activity_vip_video_detail_0".equals(tag)) {
            return new ActivityVipVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRONGANDCOLLECT: {
          if ("layout/activity_wrong_and_collect_0".equals(tag)) {
            return new ActivityWrongAndCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrong_and_collect is invalid. Received: " + tag);
        }
        // Index 50, the first non-activity case. Banner, sheet and footer layouts follow the same
        // rule, so their root views also need the tag.
        case  LAYOUT_BANNERIMAGENUM: {
          if ("layout/banner_image_num_0".equals(tag)) {
            return new BannerImageNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image_num is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSBJMENU: {
          if ("layout/bottom_sheet_sbj_menu_0".equals(tag)) {
            return new BottomSheetSbjMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sbj_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFOOTVIEW: {
          if ("layout/common_foot_view_0".equals(tag)) {
            return new CommonFootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_foot_view is invalid. Received: " + tag);
        }
        // Dialog cases start at index 53 and run to 76 with no special handling; a dialog root
        // passes through here the same way an activity root does.
        case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERVIP: {
          if ("layout/dialog_answer_vip_0".equals(tag)) {
            return new DialogAnswerVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVATAR: {
          if ("layout/dialog_avatar_0".equals(tag)) {
            return new DialogAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONUPDATEINFO: {
          if ("layout/dialog_common_update_info_0".equals(tag)) {
            return new DialogCommonUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
        }
        // Index 57. dialog_exam_result and dialog_san_li_exam_result at 69 are different cases,
        // and each builds a different binding class.
        case  LAYOUT_DIALOGEXAMRESULT: {
          if ("layout/dialog_exam_result_0".equals(tag)) {
            return new DialogExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXAMTIP: {
          if ("layout/dialog_exam_tip_0".equals(tag)) {
            return new DialogExamTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exam_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPLAIN: {
          if ("layout/dialog_explain_0".equals(tag)) {
            return new DialogExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREENUMEXPLAIN: {
          if ("layout/dialog_free_num_explain_0".equals(tag)) {
            return new DialogFreeNumExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_num_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMELOCATIONHINT: {
          if ("layout/dialog_home_location_hint_0".equals(tag)) {
            return new DialogHomeLocationHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_location_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINRIGHTS: {
          if ("layout/dialog_login_rights_0".equals(tag)) {
            return new DialogLoginRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMORYSBJ: {
          if ("layout/dialog_memory_sbj_0".equals(tag)) {
            return new DialogMemorySbjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memory_sbj is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNICKNAME: {
          if ("layout/dialog_nickname_0".equals(tag)) {
            return new DialogNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIP: {
          if ("layout/dialog_open_vip_0".equals(tag)) {
            return new DialogOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIPCONFIRM: {
          if ("layout/dialog_open_vip_confirm_0".equals(tag)) {
            return new DialogOpenVipConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip_confirm is invalid. Received: " + tag);
        }
        // Index 67, whose key comes from the other R class. It builds
        // DialogPermissionLocationBindingImpl from the same component and view arguments as every
        // other case.
        case  LAYOUT_CFGDIALOGPERMISSIONLOCATION: {
          if ("layout/dialog_permission_location_0".equals(tag)) {
            return new DialogPermissionLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLEASEREADXIEYI: {
          if ("layout/dialog_please_read_xieyi_0".equals(tag)) {
            return new DialogPleaseReadXieyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_please_read_xieyi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSANLIEXAMRESULT: {
          if ("layout/dialog_san_li_exam_result_0".equals(tag)) {
            return new DialogSanLiExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_san_li_exam_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSANLIEXAMSUBMIT: {
          if ("layout/dialog_san_li_exam_submit_0".equals(tag)) {
            return new DialogSanLiExamSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_san_li_exam_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEX: {
          if ("layout/dialog_sex_0".equals(tag)) {
            return new DialogSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARESCORE: {
          if ("layout/dialog_share_score_0".equals(tag)) {
            return new DialogShareScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_score is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERLOGOUTCONFIRM: {
          if ("layout/dialog_user_logout_confirm_0".equals(tag)) {
            return new DialogUserLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_logout_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRONGANDCOLLECT: {
          if ("layout/dialog_wrong_and_collect_0".equals(tag)) {
            return new DialogWrongAndCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wrong_and_collect is invalid. Received: " + tag);
        }
        // Index 75. dialog_yinsi_confirm and dialog_yinsi_new at 76 differ after the shared
        // prefix, and each takes only its own tag.
        case  LAYOUT_DIALOGYINSICONFIRM: {
          if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
            return new DialogYinsiConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSINEW: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        // Empty-state cases, indices 77 to 80. empty_drivers_match and empty_drivers_wrap share
        // the start of their tags and are kept apart by the remainder.
        case  LAYOUT_EMPTYDRIVERSMATCH: {
          if ("layout/empty_drivers_match_0".equals(tag)) {
            return new EmptyDriversMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_drivers_match is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYDRIVERSWRAP: {
          if ("layout/empty_drivers_wrap_0".equals(tag)) {
            return new EmptyDriversWrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_drivers_wrap is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYEXAMTRANSCRIPTS: {
          if ("layout/empty_exam_transcripts_0".equals(tag)) {
            return new EmptyExamTranscriptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_exam_transcripts is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYTRANSCRIPTS: {
          if ("layout/empty_transcripts_0".equals(tag)) {
            return new EmptyTranscriptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_transcripts is invalid. Received: " + tag);
        }
        // Fragment cases cover indices 81 to 100; the view here is the fragment layout's root,
        // checked against its tag like any activity root.
        case  LAYOUT_FRAGMENTANSWER: {
          if ("layout/fragment_answer_0".equals(tag)) {
            return new FragmentAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLURB: {
          if ("layout/fragment_blurb_0".equals(tag)) {
            return new FragmentBlurbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blurb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMO: {
          if ("layout/fragment_demo_0".equals(tag)) {
            return new FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
        }
        // Index 84, the last of the three cases whose layoutId comes from the other R class.
        case  LAYOUT_CFGFRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        // Index 85, the fragment counterpart of activity_drivers_school_room at 15.
        case  LAYOUT_FRAGMENTDRIVERSSCHOOLROOM: {
          if ("layout/fragment_drivers_school_room_0".equals(tag)) {
            return new FragmentDriversSchoolRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drivers_school_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVINGLICENSE: {
          if ("layout/fragment_driving_license_0".equals(tag)) {
            return new FragmentDrivingLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driving_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAM: {
          if ("layout/fragment_exam_0".equals(tag)) {
            return new FragmentExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRACTISE: {
          if ("layout/fragment_practise_0".equals(tag)) {
            return new FragmentPractiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practise is invalid. Received: " + tag);
        }
        // Index 92. The two fragment_san_li_* cases, 92 and 93, accept the kao_shi and lian_xi
        // tags respectively.
        case  LAYOUT_FRAGMENTSANLIKAOSHIANSWER: {
          if ("layout/fragment_san_li_kao_shi_answer_0".equals(tag)) {
            return new FragmentSanLiKaoShiAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_san_li_kao_shi_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANLILIANXIANSWER: {
          if ("layout/fragment_san_li_lian_xi_answer_0".equals(tag)) {
            return new FragmentSanLiLianXiAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_san_li_lian_xi_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECT: {
          if ("layout/fragment_subject_0".equals(tag)) {
            return new FragmentSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKENOTEBOOK: {
          if ("layout/fragment_take_notebook_0".equals(tag)) {
            return new FragmentTakeNotebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_notebook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKTOK: {
          if ("layout/fragment_tiktok_0".equals(tag)) {
            return new FragmentTiktokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICDETAIL: {
          if ("layout/fragment_traffic_detail_0".equals(tag)) {
            return new FragmentTrafficDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_detail is invalid. Received: " + tag);
        }
        // Index 99. The expected tag keeps the digit in the layout name,
        // "layout/fragment_vip_programme1_0", so "layout/fragment_vip_programme_0" would throw.
        case  LAYOUT_FRAGMENTVIPPROGRAMME1: {
          if ("layout/fragment_vip_programme1_0".equals(tag)) {
            return new FragmentVipProgramme1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_programme1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRONGANDCOLLECT: {
          if ("layout/fragment_wrong_and_collect_0".equals(tag)) {
            return new FragmentWrongAndCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_and_collect is invalid. Received: " + tag);
        }
        // Index 101. Like every other case it throws rather than returning null on a bad tag, so a
        // null result means only an unmapped layoutId.
        case  LAYOUT_HOMETABLAYOUT: {
          if ("layout/home_tab_layout_0".equals(tag)) {
            return new HomeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        // Index 103. The view argument must be the root of include_title_bar itself, carrying
        // "layout/include_title_bar_0"; a root carrying any other tag throws.
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGREEMENT: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLURBTEXT: {
          if ("layout/item_blurb_text_0".equals(tag)) {
            return new ItemBlurbTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blurb_text is invalid. Received: " + tag);
        }
        // Indices 106 and 107 are item_calssify_item and item_classify. Each tag matches its
        // layout name exactly as written, so neither case accepts the other's tag.
        case  LAYOUT_ITEMCALSSIFYITEM: {
          if ("layout/item_calssify_item_0".equals(tag)) {
            return new ItemCalssifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calssify_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFY: {
          if ("layout/item_classify_0".equals(tag)) {
            return new ItemClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGVIP: {
          if ("layout/item_dialog_vip_0".equals(tag)) {
            return new ItemDialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIFFICULTY: {
          if ("layout/item_difficulty_0".equals(tag)) {
            return new ItemDifficultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_difficulty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSCLASS: {
          if ("layout/item_drivers_class_0".equals(tag)) {
            return new ItemDriversClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSLICENSE: {
          if ("layout/item_drivers_license_0".equals(tag)) {
            return new ItemDriversLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSSCHOOLLAYOUT: {
          if ("layout/item_drivers_school_layout_0".equals(tag)) {
            return new ItemDriversSchoolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_school_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSSITE: {
          if ("layout/item_drivers_site_0".equals(tag)) {
            return new ItemDriversSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSTRAINER: {
          if ("layout/item_drivers_trainer_0".equals(tag)) {
            return new ItemDriversTrainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_trainer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSTYPE: {
          if ("layout/item_drivers_type_0".equals(tag)) {
            return new ItemDriversTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERSVERTICALTRAINER: {
          if ("layout/item_drivers_vertical_trainer_0".equals(tag)) {
            return new ItemDriversVerticalTrainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivers_vertical_trainer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVINGLICENSE: {
          if ("layout/item_driving_license_0".equals(tag)) {
            return new ItemDrivingLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_driving_license is invalid. Received: " + tag);
        }
        // Index 118 starts the three item_item_* cases. Their tags begin with "layout/item_item_",
        // which never equals a tag with a single item_ prefix, so item_subject_one_list at 128
        // stays separate.
        case  LAYOUT_ITEMITEMSUBJECTONELIST: {
          if ("layout/item_item_subject_one_list_0".equals(tag)) {
            return new ItemItemSubjectOneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_subject_one_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMSUBJECTTWOCENTERLIST: {
          if ("layout/item_item_subject_two_center_list_0".equals(tag)) {
            return new ItemItemSubjectTwoCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_subject_two_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMSUBJECTTWOLIST: {
          if ("layout/item_item_subject_two_list_0".equals(tag)) {
            return new ItemItemSubjectTwoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_subject_two_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMVIPLAYOUT: {
          if ("layout/item_item_vip_layout_0".equals(tag)) {
            return new ItemItemVipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_vip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINETOOLS: {
          if ("layout/item_mine_tools_0".equals(tag)) {
            return new ItemMineToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVIP: {
          if ("layout/item_mine_vip_0".equals(tag)) {
            return new ItemMineVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBJMENU: {
          if ("layout/item_sbj_menu_0".equals(tag)) {
            return new ItemSbjMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbj_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYCARSTAGE: {
          if ("layout/item_study_car_stage_0".equals(tag)) {
            return new ItemStudyCarStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_car_stage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTFOURLIST: {
          if ("layout/item_subject_four_list_0".equals(tag)) {
            return new ItemSubjectFourListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_four_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTITEM: {
          if ("layout/item_subject_item_0".equals(tag)) {
            return new ItemSubjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_item is invalid. Received: " + tag);
        }
        // Index 128, the single-prefix item_subject_one_list; a root tagged
        // "layout/item_item_subject_one_list_0" passed here throws.
        case  LAYOUT_ITEMSUBJECTONELIST: {
          if ("layout/item_subject_one_list_0".equals(tag)) {
            return new ItemSubjectOneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_one_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTONETOP: {
          if ("layout/item_subject_one_top_0".equals(tag)) {
            return new ItemSubjectOneTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_one_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTTHREECENTER: {
          if ("layout/item_subject_three_center_0".equals(tag)) {
            return new ItemSubjectThreeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_three_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTTWOCENTER: {
          if ("layout/item_subject_two_center_0".equals(tag)) {
            return new ItemSubjectTwoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_two_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTTWOLIST: {
          if ("layout/item_subject_two_list_0".equals(tag)) {
            return new ItemSubjectTwoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_two_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTTWOTOP: {
          if ("layout/item_subject_two_top_0".equals(tag)) {
            return new ItemSubjectTwoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_two_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREEFORCES: {
          if ("layout/item_three_forces_0".equals(tag)) {
            return new ItemThreeForcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_forces is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLSSECCRET: {
          if ("layout/item_tools_seccret_0".equals(tag)) {
            return new ItemToolsSeccretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tools_seccret is invalid. Received: " + tag);
        }
        // Index 137. item_traffic_sign, item_traffic_sign_list and item_traffic_sign_simple (137
        // to 139) each need their full tag.
        case  LAYOUT_ITEMTRAFFICSIGN: {
          if ("layout/item_traffic_sign_0".equals(tag)) {
            return new ItemTrafficSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_traffic_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAFFICSIGNLIST: {
          if ("layout/item_traffic_sign_list_0".equals(tag)) {
            return new ItemTrafficSignListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_traffic_sign_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAFFICSIGNSIMPLE: {
          if ("layout/item_traffic_sign_simple_0".equals(tag)) {
            return new ItemTrafficSignSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_traffic_sign_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSCRIPTS: {
          if ("layout/item_transcripts_0".equals(tag)) {
            return new ItemTranscriptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transcripts is invalid. Received: " + tag);
        }
        // Index 141. item_transcripts_headview and item_transcripts at 140 share a prefix and are
        // kept apart by whole-string equality.
        case  LAYOUT_ITEMTRANSCRIPTSHEADVIEW: {
          if ("layout/item_transcripts_headview_0".equals(tag)) {
            return new ItemTranscriptsHeadviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transcripts_headview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPVIDEOLIST: {
          if ("layout/item_vip_video_list_0".equals(tag)) {
            return new ItemVipVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_video_list is invalid. Received: " + tag);
        }
        // Popup cases, 144 to 146, each accepting exactly one tag.
        case  LAYOUT_POPUPCOMPERSENSIVELAYOUT: {
          if ("layout/popup_compersensive_layout_0".equals(tag)) {
            return new PopupCompersensiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_compersensive_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDRIVERSLICENSE: {
          if ("layout/popup_drivers_license_0".equals(tag)) {
            return new PopupDriversLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_drivers_license is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRICELAYOUT: {
          if ("layout/popup_price_layout_0".equals(tag)) {
            return new PopupPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_price_layout is invalid. Received: " + tag);
        }
        // Index 147, the last case. Every index from 1 to 147 has a case that returns or throws,
        // so no registered layout falls out of the switch.
        case  LAYOUT_VIEWSIGNUPHEAD: {
          if ("layout/view_sign_up_head_0".equals(tag)) {
            return new ViewSignUpHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sign_up_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not registered, since every positive index returns or throws
    // inside the switch. Example: a layoutId belonging to one of the dependency mappers ends here
    // with null.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. The views array supplies them, and the
   * tag is read from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same dense lookup as the single-view overload; an unregistered layoutId gives 0 and
    // skips to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a null tag there throws for any registered layoutId.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every registered index control leaves it after the
      // tag check and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for an unregistered layoutId, and for any registered
    // index whose first view had a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout value through InnerLayoutIdLookup. The
   * first call initializes that nested class and runs its 147 puts, so the cost is paid only if a
   * tag is ever resolved.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so 0 stands for "not found" whether the tag
    // is null or unknown.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a miss gives null rather than 0. Example:
    // "layout/activity_about_0" gives R.layout.activity_about, while "layout/activity_about_1"
    // gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, so a miss cannot throw NullPointerException. An unknown
    // tag yields 0, the same value getDataBinder's table returns for an unmapped key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 is registered, and
   * it yields "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and no default is substituted. Example: 0
    // gives "_all"; 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of this module's dependencies, so layouts they register can be resolved by
   * their own tables. Each call creates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of adds below, so the list does not grow. A fourth
    // dependency would only cost a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first; the order of the adds is the order of the
    // returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a second package, with its own tables separate from the ones in this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The third and last mapper added.
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changing it has no effect on later calls, since
    // each call builds a new list.
    return result;
  }

  /**
   * Holder class: the JVM initializes it on the first access to sKeys, which happens only in
   * convertBrIdToString, so its table is built on first use and exactly once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry below; SparseArray maps int keys to objects without boxing
     * the key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only name convertBrIdToString can return; every other id gives
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A second holder class. Its static block runs on the first read of sKeys from getLayoutId, and
   * Java's class initialization rules make that happen once even when several threads call at the
   * same time.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 147 makes HashMap allocate a 256-slot table, the next power of two,
     * with a resize threshold of 192 at the default 0.75 load factor. The 147 puts below therefore
     * never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);

    static {
      // Keys repeat the tag literals checked in getDataBinder, which lets getLayoutId's result be
      // fed back into getDataBinder. Example: this entry returns R.layout.activity_about, which
      // the static block maps to index 1, the activity_about case.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // HashMap.put replaces the value on a repeated key, so if two lines used the same tag, only
      // the later R.layout value would remain.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_answer_info_0", R.layout.activity_answer_info);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_call_preview_0", R.layout.activity_call_preview);
      sKeys.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      sKeys.put("layout/activity_choose_city_0", R.layout.activity_choose_city);
      sKeys.put("layout/activity_classify_test_0", R.layout.activity_classify_test);
      sKeys.put("layout/activity_compensate_0", R.layout.activity_compensate);
      sKeys.put("layout/activity_configuration_selection_0", R.layout.activity_configuration_selection);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_drivers_school_class_0", R.layout.activity_drivers_school_class);
      sKeys.put("layout/activity_drivers_school_coach_0", R.layout.activity_drivers_school_coach);
      sKeys.put("layout/activity_drivers_school_details_0", R.layout.activity_drivers_school_details);
      sKeys.put("layout/activity_drivers_school_room_0", R.layout.activity_drivers_school_room);
      sKeys.put("layout/activity_drivers_search_0", R.layout.activity_drivers_search);
      sKeys.put("layout/activity_exam_scores_0", R.layout.activity_exam_scores);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Value from the other R class, matching the static block. A tag lookup here and a
      // getDataBinder call with the returned value meet in the activity_main case.
      sKeys.put("layout/activity_main_0", com.jallenia.base.R.layout.activity_main);
      sKeys.put("layout/activity_mock_exam_0", R.layout.activity_mock_exam);
      sKeys.put("layout/activity_mock_exam_scroes_0", R.layout.activity_mock_exam_scroes);
      sKeys.put("layout/activity_must_do_0", R.layout.activity_must_do);
      sKeys.put("layout/activity_notice_blurb_0", R.layout.activity_notice_blurb);
      sKeys.put("layout/activity_notice_flow_0", R.layout.activity_notice_flow);
      sKeys.put("layout/activity_notice_matter_0", R.layout.activity_notice_matter);
      sKeys.put("layout/activity_notice_reservation_0", R.layout.activity_notice_reservation);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_practise_record_0", R.layout.activity_practise_record);
      sKeys.put("layout/activity_san_li_answer_0", R.layout.activity_san_li_answer);
      sKeys.put("layout/activity_san_li_lian_xi_answer_0", R.layout.activity_san_li_lian_xi_answer);
      sKeys.put("layout/activity_sequential_exercise_0", R.layout.activity_sequential_exercise);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_three_forces_test_0", R.layout.activity_three_forces_test);
      sKeys.put("layout/activity_traffic_detail_0", R.layout.activity_traffic_detail);
      sKeys.put("layout/activity_traffic_sign_0", R.layout.activity_traffic_sign);
      sKeys.put("layout/activity_traffic_sign_list_0", R.layout.activity_traffic_sign_list);
      sKeys.put("layout/activity_transcripts_0", R.layout.activity_transcripts);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_programme_0", R.layout.activity_vip_programme);
      sKeys.put("layout/activity_vip_video_detail_0", R.layout.activity_vip_video_detail);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_wrong_and_collect_0", R.layout.activity_wrong_and_collect);
      // Non-activity tags begin here. Put order does not affect a HashMap; it only follows the
      // alphabetical order of the constants.
      sKeys.put("layout/banner_image_num_0", R.layout.banner_image_num);
      sKeys.put("layout/bottom_sheet_sbj_menu_0", R.layout.bottom_sheet_sbj_menu);
      sKeys.put("layout/common_foot_view_0", R.layout.common_foot_view);
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_answer_vip_0", R.layout.dialog_answer_vip);
      sKeys.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      sKeys.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      sKeys.put("layout/dialog_exam_result_0", R.layout.dialog_exam_result);
      sKeys.put("layout/dialog_exam_tip_0", R.layout.dialog_exam_tip);
      sKeys.put("layout/dialog_explain_0", R.layout.dialog_explain);
      sKeys.put("layout/dialog_free_num_explain_0", R.layout.dialog_free_num_explain);
      sKeys.put("layout/dialog_home_location_hint_0", R.layout.dialog_home_location_hint);
      sKeys.put("layout/dialog_login_rights_0", R.layout.dialog_login_rights);
      sKeys.put("layout/dialog_memory_sbj_0", R.layout.dialog_memory_sbj);
      sKeys.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      sKeys.put("layout/dialog_open_vip_0", R.layout.dialog_open_vip);
      sKeys.put("layout/dialog_open_vip_confirm_0", R.layout.dialog_open_vip_confirm);
      // The second value read from the other R class, matching index 67 in the static block.
      sKeys.put("layout/dialog_permission_location_0", com.jallenia.base.R.layout.dialog_permission_location);
      sKeys.put("layout/dialog_please_read_xieyi_0", R.layout.dialog_please_read_xieyi);
      sKeys.put("layout/dialog_san_li_exam_result_0", R.layout.dialog_san_li_exam_result);
      sKeys.put("layout/dialog_san_li_exam_submit_0", R.layout.dialog_san_li_exam_submit);
      sKeys.put("layout/dialog_sex_0", R.layout.dialog_sex);
      sKeys.put("layout/dialog_share_score_0", R.layout.dialog_share_score);
      sKeys.put("layout/dialog_user_logout_confirm_0", R.layout.dialog_user_logout_confirm);
      sKeys.put("layout/dialog_wrong_and_collect_0", R.layout.dialog_wrong_and_collect);
      sKeys.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/empty_drivers_match_0", R.layout.empty_drivers_match);
      sKeys.put("layout/empty_drivers_wrap_0", R.layout.empty_drivers_wrap);
      sKeys.put("layout/empty_exam_transcripts_0", R.layout.empty_exam_transcripts);
      sKeys.put("layout/empty_transcripts_0", R.layout.empty_transcripts);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_blurb_0", R.layout.fragment_blurb);
      sKeys.put("layout/fragment_demo_0", R.layout.fragment_demo);
      // The third and last value from the other R class, matching index 84.
      sKeys.put("layout/fragment_device_info_0", com.jallenia.base.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_drivers_school_room_0", R.layout.fragment_drivers_school_room);
      sKeys.put("layout/fragment_driving_license_0", R.layout.fragment_driving_license);
      sKeys.put("layout/fragment_exam_0", R.layout.fragment_exam);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_practise_0", R.layout.fragment_practise);
      sKeys.put("layout/fragment_san_li_kao_shi_answer_0", R.layout.fragment_san_li_kao_shi_answer);
      sKeys.put("layout/fragment_san_li_lian_xi_answer_0", R.layout.fragment_san_li_lian_xi_answer);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_subject_0", R.layout.fragment_subject);
      sKeys.put("layout/fragment_take_notebook_0", R.layout.fragment_take_notebook);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_traffic_detail_0", R.layout.fragment_traffic_detail);
      // The key keeps the digit before _0, matching the literal checked in the index 99 case.
      sKeys.put("layout/fragment_vip_programme1_0", R.layout.fragment_vip_programme1);
      sKeys.put("layout/fragment_wrong_and_collect_0", R.layout.fragment_wrong_and_collect);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      // Item tags begin here; forty entries through item_vip_video_list, in the same order as
      // indices 104 to 143.
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_blurb_text_0", R.layout.item_blurb_text);
      sKeys.put("layout/item_calssify_item_0", R.layout.item_calssify_item);
      sKeys.put("layout/item_classify_0", R.layout.item_classify);
      sKeys.put("layout/item_dialog_vip_0", R.layout.item_dialog_vip);
      sKeys.put("layout/item_difficulty_0", R.layout.item_difficulty);
      sKeys.put("layout/item_drivers_class_0", R.layout.item_drivers_class);
      sKeys.put("layout/item_drivers_license_0", R.layout.item_drivers_license);
      sKeys.put("layout/item_drivers_school_layout_0", R.layout.item_drivers_school_layout);
      sKeys.put("layout/item_drivers_site_0", R.layout.item_drivers_site);
      sKeys.put("layout/item_drivers_trainer_0", R.layout.item_drivers_trainer);
      sKeys.put("layout/item_drivers_type_0", R.layout.item_drivers_type);
      sKeys.put("layout/item_drivers_vertical_trainer_0", R.layout.item_drivers_vertical_trainer);
      sKeys.put("layout/item_driving_license_0", R.layout.item_driving_license);
      // The doubled item_item_ prefix is part of the key, so these three tags never collide with
      // the item_subject_* tags further down.
      sKeys.put("layout/item_item_subject_one_list_0", R.layout.item_item_subject_one_list);
      sKeys.put("layout/item_item_subject_two_center_list_0", R.layout.item_item_subject_two_center_list);
      sKeys.put("layout/item_item_subject_two_list_0", R.layout.item_item_subject_two_list);
      sKeys.put("layout/item_item_vip_layout_0", R.layout.item_item_vip_layout);
      sKeys.put("layout/item_mine_tools_0", R.layout.item_mine_tools);
      sKeys.put("layout/item_mine_vip_0", R.layout.item_mine_vip);
      sKeys.put("layout/item_sbj_menu_0", R.layout.item_sbj_menu);
      sKeys.put("layout/item_study_car_stage_0", R.layout.item_study_car_stage);
      sKeys.put("layout/item_subject_four_list_0", R.layout.item_subject_four_list);
      sKeys.put("layout/item_subject_item_0", R.layout.item_subject_item);
      sKeys.put("layout/item_subject_one_list_0", R.layout.item_subject_one_list);
      sKeys.put("layout/item_subject_one_top_0", R.layout.item_subject_one_top);
      sKeys.put("layout/item_subject_three_center_0", R.layout.item_subject_three_center);
      sKeys.put("layout/item_subject_two_center_0", R.layout.item_subject_two_center);
      sKeys.put("layout/item_subject_two_list_0", R.layout.item_subject_two_list);
      sKeys.put("layout/item_subject_two_top_0", R.layout.item_subject_two_top);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_three_forces_0", R.layout.item_three_forces);
      sKeys.put("layout/item_tools_seccret_0", R.layout.item_tools_seccret);
      sKeys.put("layout/item_traffic_sign_0", R.layout.item_traffic_sign);
      sKeys.put("layout/item_traffic_sign_list_0", R.layout.item_traffic_sign_list);
      sKeys.put("layout/item_traffic_sign_simple_0", R.layout.item_traffic_sign_simple);
      sKeys.put("layout/item_transcripts_0", R.layout.item_transcripts);
      sKeys.put("layout/item_transcripts_headview_0", R.layout.item_transcripts_headview);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/item_vip_video_list_0", R.layout.item_vip_video_list);
      sKeys.put("layout/popup_compersensive_layout_0", R.layout.popup_compersensive_layout);
      sKeys.put("layout/popup_drivers_license_0", R.layout.popup_drivers_license);
      sKeys.put("layout/popup_price_layout_0", R.layout.popup_price_layout);
      // Last of 147 entries, matching the size hint above and the 147 indices, so both tables
      // cover the same set of layouts.
      sKeys.put("layout/view_sign_up_head_0", R.layout.view_sign_up_head);
    }
  }
}
