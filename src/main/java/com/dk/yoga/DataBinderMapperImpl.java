/*
 * Turns the root view of an inflated layout into the binding object for that layout. getDataBinder
 * converts the incoming layout id into a local number from 1 to 156 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal that layout's one tag string
 * and builds the binding. Numbers 1–50 are matched inline, and higher ones go to one of three
 * helpers picked by (number - 1) / 50. getLayoutId reverses the tag mapping through
 * InnerLayoutIdLookup. All tables are static and filled once, and the LAYOUT_ constants, id
 * lookup, switch cases and tag map must agree for a layout to bind.
 */
package com.dk.yoga;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.databinding.ActivityAccountSettingsBindingImpl;
import com.dk.yoga.databinding.ActivityAllCommunityBindingImpl;
import com.dk.yoga.databinding.ActivityArticleDetailBindingImpl;
import com.dk.yoga.databinding.ActivityArticleDetailVideoGroupBindingImpl;
import com.dk.yoga.databinding.ActivityBindPhoneBindingImpl;
import com.dk.yoga.databinding.ActivityBuyBindingImpl;
import com.dk.yoga.databinding.ActivityChangePhoneBindingImpl;
import com.dk.yoga.databinding.ActivityCocahCouseInfoBindingImpl;
import com.dk.yoga.databinding.ActivityCommunityBindingImpl;
import com.dk.yoga.databinding.ActivityCommunitySelectBindingImpl;
import com.dk.yoga.databinding.ActivityCouseCommentBindingImpl;
import com.dk.yoga.databinding.ActivityCouseCommentInfoBindingImpl;
import com.dk.yoga.databinding.ActivityCouseIntroduceBindingImpl;
import com.dk.yoga.databinding.ActivityCreatArticleBindingImpl;
import com.dk.yoga.databinding.ActivityCreateArticleByCoachBindingImpl;
import com.dk.yoga.databinding.ActivityCreateCommunityBindingImpl;
import com.dk.yoga.databinding.ActivityCreateTypeChoseBindingImpl;
import com.dk.yoga.databinding.ActivityEditGenderBindingImpl;
import com.dk.yoga.databinding.ActivityEditNickNameBindingImpl;
import com.dk.yoga.databinding.ActivityEditUserSignatureBindingImpl;
import com.dk.yoga.databinding.ActivityFeedbackBindingImpl;
import com.dk.yoga.databinding.ActivityFillInCodeBindingImpl;
import com.dk.yoga.databinding.ActivityGroupCouseBindingImpl;
import com.dk.yoga.databinding.ActivityGroupCouseUserBindingImpl;
import com.dk.yoga.databinding.ActivityGuideBindingImpl;
import com.dk.yoga.databinding.ActivityHaveCouseBindingImpl;
import com.dk.yoga.databinding.ActivityHealthDocumentBindingImpl;
import com.dk.yoga.databinding.ActivityHotTopicDetailBindingImpl;
import com.dk.yoga.databinding.ActivityHotTopicSquareBindingImpl;
import com.dk.yoga.databinding.ActivityInitPersonalBindingImpl;
import com.dk.yoga.databinding.ActivityLocationSelectBindingImpl;
import com.dk.yoga.databinding.ActivityLoginBindingImpl;
import com.dk.yoga.databinding.ActivityLogoutBindingImpl;
import com.dk.yoga.databinding.ActivityLogoutFillnCodeBindingImpl;
import com.dk.yoga.databinding.ActivityMainBindingImpl;
import com.dk.yoga.databinding.ActivityMapsNavigationBindingImpl;
import com.dk.yoga.databinding.ActivityMemberListBindingImpl;
import com.dk.yoga.databinding.ActivityMessageNoticeSettingsBindingImpl;
import com.dk.yoga.databinding.ActivityMyVideoCouseBindingImpl;
import com.dk.yoga.databinding.ActivityMyVideoOrderBindingImpl;
import com.dk.yoga.databinding.ActivityNoticeBindingImpl;
import com.dk.yoga.databinding.ActivityNoticeInfoBindingImpl;
import com.dk.yoga.databinding.ActivityPersonInfoEditBindingImpl;
import com.dk.yoga.databinding.ActivityPersonPageBindingImpl;
import com.dk.yoga.databinding.ActivityPersonalTrainerBindingImpl;
import com.dk.yoga.databinding.ActivityPostCouseCommentBindingImpl;
import com.dk.yoga.databinding.ActivityPrivacyAgreementBindingImpl;
import com.dk.yoga.databinding.ActivityPrivateCoachCouseBindingImpl;
import com.dk.yoga.databinding.ActivityPrivateCouseConfirmationBindingImpl;
import com.dk.yoga.databinding.ActivityQRCode2BindingImpl;
import com.dk.yoga.databinding.ActivityQRCodeBindingImpl;
import com.dk.yoga.databinding.ActivityQualiyClassCouseBindingImpl;
import com.dk.yoga.databinding.ActivityQuestCouseBindingImpl;
import com.dk.yoga.databinding.ActivityReportBindingImpl;
import com.dk.yoga.databinding.ActivityScanBindingImpl;
import com.dk.yoga.databinding.ActivityScreeningStoresBindingImpl;
import com.dk.yoga.databinding.ActivitySearchTrainerBindingImpl;
import com.dk.yoga.databinding.ActivitySelectCurrentCityBindingImpl;
import com.dk.yoga.databinding.ActivitySelectPositionBindingImpl;
import com.dk.yoga.databinding.ActivitySettingsBindingImpl;
import com.dk.yoga.databinding.ActivityShowImageBindingImpl;
import com.dk.yoga.databinding.ActivityStoreSelectBindingImpl;
import com.dk.yoga.databinding.ActivityStoresInfoBindingImpl;
import com.dk.yoga.databinding.ActivityStoresSelectBindingImpl;
import com.dk.yoga.databinding.ActivitySubCouseConfirmationBindingImpl;
import com.dk.yoga.databinding.ActivitySubCouseInfoBindingImpl;
import com.dk.yoga.databinding.ActivitySubCouseResultBindingImpl;
import com.dk.yoga.databinding.ActivitySystemSettingsBindingImpl;
import com.dk.yoga.databinding.ActivityTeacherClassCouseListBindingImpl;
import com.dk.yoga.databinding.ActivityTeacherClassSignUpBindingImpl;
import com.dk.yoga.databinding.ActivityUserFansBindingImpl;
import com.dk.yoga.databinding.ActivityVideoBuyResultBindingImpl;
import com.dk.yoga.databinding.ActivityVideoCouseInfoBindingImpl;
import com.dk.yoga.databinding.ActivityVideoCouseListBindingImpl;
import com.dk.yoga.databinding.ActivityVideoOrderInfoBindingImpl;
import com.dk.yoga.databinding.ActivityWebviewBindingImpl;
import com.dk.yoga.databinding.AdapterActivityDialogBindingImpl;
import com.dk.yoga.databinding.AdapterAddImageSelectBindingImpl;
import com.dk.yoga.databinding.AdapterCancleSubCouseBindingImpl;
import com.dk.yoga.databinding.AdapterCoachPhotoBindingImpl;
import com.dk.yoga.databinding.AdapterCouseCommentImageBindingImpl;
import com.dk.yoga.databinding.AdapterCouseContentBindingImpl;
import com.dk.yoga.databinding.AdapterCouseNoticeBindingImpl;
import com.dk.yoga.databinding.AdapterDateDialogWeekDaysBindingImpl;
import com.dk.yoga.databinding.AdapterDynamicNoticeBindingImpl;
import com.dk.yoga.databinding.AdapterFansBindingImpl;
import com.dk.yoga.databinding.AdapterFreePrivateCoachCouseBindingImpl;
import com.dk.yoga.databinding.AdapterGroupCouseCommentBindingImpl;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem1BindingImpl;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem2BindingImpl;
import com.dk.yoga.databinding.AdapterGroupCouseInofItem3BindingImpl;
import com.dk.yoga.databinding.AdapterGroupCouseUserBindingImpl;
import com.dk.yoga.databinding.AdapterGroupFindCouseBindingImpl;
import com.dk.yoga.databinding.AdapterHaveBuyVideoCouseBindingImpl;
import com.dk.yoga.databinding.AdapterHomeCoachCourseBindingImpl;
import com.dk.yoga.databinding.AdapterHomeRecommendGroupCourseBindingImpl;
import com.dk.yoga.databinding.AdapterHomeVipBindingImpl;
import com.dk.yoga.databinding.AdapterMaillGoodGoodsBindingImpl;
import com.dk.yoga.databinding.AdapterMallHotRecommendBindingImpl;
import com.dk.yoga.databinding.AdapterMyVideoOrderBindingImpl;
import com.dk.yoga.databinding.AdapterPersonalTrainerBindingImpl;
import com.dk.yoga.databinding.AdapterPrivateCoachCouseBindingImpl;
import com.dk.yoga.databinding.AdapterPrivateCoachCouseRecommendBindingImpl;
import com.dk.yoga.databinding.AdapterRecommedExpenrienceCouseBindingImpl;
import com.dk.yoga.databinding.AdapterRecommedTeacherClassListBindingImpl;
import com.dk.yoga.databinding.AdapterRecommendVideoBindingImpl;
import com.dk.yoga.databinding.AdapterRequestCouseBindingImpl;
import com.dk.yoga.databinding.AdapterSearchRecordBindingImpl;
import com.dk.yoga.databinding.AdapterSelectCityBindingImpl;
import com.dk.yoga.databinding.AdapterSelectClassRoomBindingImpl;
import com.dk.yoga.databinding.AdapterSelectCouseTimeBindingImpl;
import com.dk.yoga.databinding.AdapterSelectDateWeekBindingImpl;
import com.dk.yoga.databinding.AdapterSelectHotCityBindingImpl;
import com.dk.yoga.databinding.AdapterSelectPositionBindingImpl;
import com.dk.yoga.databinding.AdapterSelectStoresBindingImpl;
import com.dk.yoga.databinding.AdapterSelectViewCardBindingImpl;
import com.dk.yoga.databinding.AdapterSiginSubCouseBindingImpl;
import com.dk.yoga.databinding.AdapterSubCouseBindingImpl;
import com.dk.yoga.databinding.AdapterSystemNoticeBindingImpl;
import com.dk.yoga.databinding.AdapterTeacherClassCouseInofItem1BindingImpl;
import com.dk.yoga.databinding.AdapterTeacherClassCouseInofItem2BindingImpl;
import com.dk.yoga.databinding.AdapterTeacherClassItemCouseBindingImpl;
import com.dk.yoga.databinding.AdapterTeacherClassListBindingImpl;
import com.dk.yoga.databinding.AdapterVideoCouseListBindingImpl;
import com.dk.yoga.databinding.AdapterWeekCouseDateBindingImpl;
import com.dk.yoga.databinding.AdapterWeekCouseTimeBindingImpl;
import com.dk.yoga.databinding.AdapterWeekCouseTotalBindingImpl;
import com.dk.yoga.databinding.FragmentArticleDetailPicBindingImpl;
import com.dk.yoga.databinding.FragmentArticleVideoDetailBindingImpl;
import com.dk.yoga.databinding.FragmentCancleCouseBindingImpl;
import com.dk.yoga.databinding.FragmentCommunityArticleListBindingImpl;
import com.dk.yoga.databinding.FragmentCommunityFindBindingImpl;
import com.dk.yoga.databinding.FragmentCommunityFollowBindingImpl;
import com.dk.yoga.databinding.FragmentCommunityListBindingImpl;
import com.dk.yoga.databinding.FragmentCommunityRecommendBindingImpl;
import com.dk.yoga.databinding.FragmentFansBindingImpl;
import com.dk.yoga.databinding.FragmentHaveBuyVideoCouseBindingImpl;
import com.dk.yoga.databinding.FragmentHomeBindingImpl;
import com.dk.yoga.databinding.FragmentMallBindingImpl;
import com.dk.yoga.databinding.FragmentMultimediaBindingImpl;
import com.dk.yoga.databinding.FragmentMyBindingImpl;
import com.dk.yoga.databinding.FragmentNoticeBindingImpl;
import com.dk.yoga.databinding.FragmentOverdueVideoCouseBindingImpl;
import com.dk.yoga.databinding.FragmentScheduleDayBindingImpl;
import com.dk.yoga.databinding.FragmentScheduleWeekBindingImpl;
import com.dk.yoga.databinding.FragmentSiginCouseBindingImpl;
import com.dk.yoga.databinding.FragmentSocialBindingImpl;
import com.dk.yoga.databinding.FragmentStoresMapBindingImpl;
import com.dk.yoga.databinding.FragmentStoresSelectBindingImpl;
import com.dk.yoga.databinding.FragmentSubCouseBindingImpl;
import com.dk.yoga.databinding.FragmentSubclassBindingImpl;
import com.dk.yoga.databinding.FragmentSystemNoticeBindingImpl;
import com.dk.yoga.databinding.ViewBannerBindingImpl;
import com.dk.yoga.databinding.ViewBannerGroupBindingImpl;
import com.dk.yoga.databinding.ViewLoginBannerBindingImpl;
import com.dk.yoga.databinding.ViewMultimediaBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a local number, not a layout id. The numbers run from 1 to 156 with no
 * gaps and follow the alphabetical order of the layout file names. The declarations follow the
 * order of the constant names instead, which is why a few values appear out of sequence. The value
 * of each constant, not its position, decides which switch in this class must hold its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "layout not listed". A constant set to 0 would make its layout
   * indistinguishable from an unknown one, so getDataBinder would return null for it without
   * checking the tag.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;

  /**
   * Value 2, like every value up to 50, gives (2 - 1) / 50 = 0, so its case must live in
   * getDataBinder's own switch rather than in a helper.
   */
  private static final int LAYOUT_ACTIVITYALLCOMMUNITY = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYARTICLEDETAILVIDEOGROUP = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYBUY = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYCOCAHCOUSEINFO = 8;

  private static final int LAYOUT_ACTIVITYCOMMUNITY = 9;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSELECT = 10;

  private static final int LAYOUT_ACTIVITYCOUSECOMMENT = 11;

  private static final int LAYOUT_ACTIVITYCOUSECOMMENTINFO = 12;

  private static final int LAYOUT_ACTIVITYCOUSEINTRODUCE = 13;

  private static final int LAYOUT_ACTIVITYCREATARTICLE = 14;

  private static final int LAYOUT_ACTIVITYCREATEARTICLEBYCOACH = 15;

  private static final int LAYOUT_ACTIVITYCREATECOMMUNITY = 16;

  private static final int LAYOUT_ACTIVITYCREATETYPECHOSE = 17;

  private static final int LAYOUT_ACTIVITYEDITGENDER = 18;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 19;

  private static final int LAYOUT_ACTIVITYEDITUSERSIGNATURE = 20;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 21;

  private static final int LAYOUT_ACTIVITYFILLINCODE = 22;

  private static final int LAYOUT_ACTIVITYGROUPCOUSE = 23;

  private static final int LAYOUT_ACTIVITYGROUPCOUSEUSER = 24;

  private static final int LAYOUT_ACTIVITYGUIDE = 25;

  private static final int LAYOUT_ACTIVITYHAVECOUSE = 26;

  private static final int LAYOUT_ACTIVITYHEALTHDOCUMENT = 27;

  private static final int LAYOUT_ACTIVITYHOTTOPICDETAIL = 28;

  private static final int LAYOUT_ACTIVITYHOTTOPICSQUARE = 29;

  private static final int LAYOUT_ACTIVITYINITPERSONAL = 30;

  private static final int LAYOUT_ACTIVITYLOCATIONSELECT = 31;

  private static final int LAYOUT_ACTIVITYLOGIN = 32;

  private static final int LAYOUT_ACTIVITYLOGOUT = 33;

  private static final int LAYOUT_ACTIVITYLOGOUTFILLNCODE = 34;

  /**
   * Value 35 gives (35 - 1) / 50 = 0, so activity_main is matched inline by getDataBinder; no
   * helper is involved for it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 35;

  private static final int LAYOUT_ACTIVITYMAPSNAVIGATION = 36;

  private static final int LAYOUT_ACTIVITYMEMBERLIST = 37;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICESETTINGS = 38;

  private static final int LAYOUT_ACTIVITYMYVIDEOCOUSE = 39;

  private static final int LAYOUT_ACTIVITYMYVIDEOORDER = 40;

  private static final int LAYOUT_ACTIVITYNOTICE = 41;

  private static final int LAYOUT_ACTIVITYNOTICEINFO = 42;

  /**
   * Declared before 43 and 44 because the declarations sort by constant name, where "PERSONAL"
   * comes before "PERSONINFO". The numbers follow the layout names, where
   * activity_person_info_edit and activity_person_page sort before activity_personal_trainer
   * because '_' precedes 'a'. Routing uses only the value: (45 - 1) / 50 = 0, so the case for this
   * layout stays in getDataBinder's own switch.
   */
  private static final int LAYOUT_ACTIVITYPERSONALTRAINER = 45;

  /**
   * Value 43 sits one below activity_person_page and two below activity_personal_trainer, matching
   * the sorted layout names. All three values are at most 50, so their cases share the first
   * switch.
   */
  private static final int LAYOUT_ACTIVITYPERSONINFOEDIT = 43;

  private static final int LAYOUT_ACTIVITYPERSONPAGE = 44;

  private static final int LAYOUT_ACTIVITYPOSTCOUSECOMMENT = 46;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 47;

  private static final int LAYOUT_ACTIVITYPRIVATECOACHCOUSE = 48;

  private static final int LAYOUT_ACTIVITYPRIVATECOUSECONFIRMATION = 49;

  /**
   * Highest value matched by getDataBinder itself: (50 - 1) / 50 = 0. Its neighbour
   * activity_q_r_code2 is numbered 51 and is therefore handled by a different method.
   */
  private static final int LAYOUT_ACTIVITYQRCODE = 50;

  /**
   * First value of the second block: (51 - 1) / 50 = 1, so this layout's case belongs to
   * internalGetViewDataBinding1, even though its name sits right beside activity_q_r_code.
   */
  private static final int LAYOUT_ACTIVITYQRCODE2 = 51;

  private static final int LAYOUT_ACTIVITYQUALIYCLASSCOUSE = 52;

  private static final int LAYOUT_ACTIVITYQUESTCOUSE = 53;

  private static final int LAYOUT_ACTIVITYREPORT = 54;

  private static final int LAYOUT_ACTIVITYSCAN = 55;

  private static final int LAYOUT_ACTIVITYSCREENINGSTORES = 56;

  private static final int LAYOUT_ACTIVITYSEARCHTRAINER = 57;

  private static final int LAYOUT_ACTIVITYSELECTCURRENTCITY = 58;

  private static final int LAYOUT_ACTIVITYSELECTPOSITION = 59;

  private static final int LAYOUT_ACTIVITYSETTINGS = 60;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 61;

  private static final int LAYOUT_ACTIVITYSTORESELECT = 62;

  private static final int LAYOUT_ACTIVITYSTORESINFO = 63;

  private static final int LAYOUT_ACTIVITYSTORESSELECT = 64;

  private static final int LAYOUT_ACTIVITYSUBCOUSECONFIRMATION = 65;

  private static final int LAYOUT_ACTIVITYSUBCOUSEINFO = 66;

  private static final int LAYOUT_ACTIVITYSUBCOUSERESULT = 67;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTINGS = 68;

  private static final int LAYOUT_ACTIVITYTEACHERCLASSCOUSELIST = 69;

  private static final int LAYOUT_ACTIVITYTEACHERCLASSSIGNUP = 70;

  private static final int LAYOUT_ACTIVITYUSERFANS = 71;

  private static final int LAYOUT_ACTIVITYVIDEOBUYRESULT = 72;

  private static final int LAYOUT_ACTIVITYVIDEOCOUSEINFO = 73;

  private static final int LAYOUT_ACTIVITYVIDEOCOUSELIST = 74;

  private static final int LAYOUT_ACTIVITYVIDEOORDERINFO = 75;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 76;

  /**
   * Adapter layouts begin at 77, in the middle of the 51–100 block. The blocks are cut by number
   * alone, not by kind of layout, so adapter cases are split between the first and second helpers.
   */
  private static final int LAYOUT_ADAPTERACTIVITYDIALOG = 77;

  private static final int LAYOUT_ADAPTERADDIMAGESELECT = 78;

  private static final int LAYOUT_ADAPTERCANCLESUBCOUSE = 79;

  private static final int LAYOUT_ADAPTERCOACHPHOTO = 80;

  private static final int LAYOUT_ADAPTERCOUSECOMMENTIMAGE = 81;

  private static final int LAYOUT_ADAPTERCOUSECONTENT = 82;

  private static final int LAYOUT_ADAPTERCOUSENOTICE = 83;

  private static final int LAYOUT_ADAPTERDATEDIALOGWEEKDAYS = 84;

  private static final int LAYOUT_ADAPTERDYNAMICNOTICE = 85;

  private static final int LAYOUT_ADAPTERFANS = 86;

  private static final int LAYOUT_ADAPTERFREEPRIVATECOACHCOUSE = 87;

  private static final int LAYOUT_ADAPTERGROUPCOUSECOMMENT = 88;

  private static final int LAYOUT_ADAPTERGROUPCOUSEINOFITEM1 = 89;

  private static final int LAYOUT_ADAPTERGROUPCOUSEINOFITEM2 = 90;

  private static final int LAYOUT_ADAPTERGROUPCOUSEINOFITEM3 = 91;

  private static final int LAYOUT_ADAPTERGROUPCOUSEUSER = 92;

  private static final int LAYOUT_ADAPTERGROUPFINDCOUSE = 93;

  private static final int LAYOUT_ADAPTERHAVEBUYVIDEOCOUSE = 94;

  private static final int LAYOUT_ADAPTERHOMECOACHCOURSE = 95;

  private static final int LAYOUT_ADAPTERHOMERECOMMENDGROUPCOURSE = 96;

  private static final int LAYOUT_ADAPTERHOMEVIP = 97;

  private static final int LAYOUT_ADAPTERMAILLGOODGOODS = 98;

  private static final int LAYOUT_ADAPTERMALLHOTRECOMMEND = 99;

  /**
   * Top of the second block: (100 - 1) / 50 = 1. If this value became 101 while its case stayed in
   * internalGetViewDataBinding1, getDataBinder would call internalGetViewDataBinding2, which has
   * no case for it, and the result would be null.
   */
  private static final int LAYOUT_ADAPTERMYVIDEOORDER = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first value served by internalGetViewDataBinding2, although
   * the layout before it alphabetically is handled by the first helper.
   */
  private static final int LAYOUT_ADAPTERPERSONALTRAINER = 101;

  private static final int LAYOUT_ADAPTERPRIVATECOACHCOUSE = 102;

  private static final int LAYOUT_ADAPTERPRIVATECOACHCOUSERECOMMEND = 103;

  private static final int LAYOUT_ADAPTERRECOMMEDEXPENRIENCECOUSE = 104;

  private static final int LAYOUT_ADAPTERRECOMMEDTEACHERCLASSLIST = 105;

  private static final int LAYOUT_ADAPTERRECOMMENDVIDEO = 106;

  private static final int LAYOUT_ADAPTERREQUESTCOUSE = 107;

  private static final int LAYOUT_ADAPTERSEARCHRECORD = 108;

  private static final int LAYOUT_ADAPTERSELECTCITY = 109;

  private static final int LAYOUT_ADAPTERSELECTCLASSROOM = 110;

  private static final int LAYOUT_ADAPTERSELECTCOUSETIME = 111;

  private static final int LAYOUT_ADAPTERSELECTDATEWEEK = 112;

  private static final int LAYOUT_ADAPTERSELECTHOTCITY = 113;

  private static final int LAYOUT_ADAPTERSELECTPOSITION = 114;

  private static final int LAYOUT_ADAPTERSELECTSTORES = 115;

  private static final int LAYOUT_ADAPTERSELECTVIEWCARD = 116;

  private static final int LAYOUT_ADAPTERSIGINSUBCOUSE = 117;

  private static final int LAYOUT_ADAPTERSUBCOUSE = 118;

  private static final int LAYOUT_ADAPTERSYSTEMNOTICE = 119;

  private static final int LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM1 = 120;

  private static final int LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM2 = 121;

  private static final int LAYOUT_ADAPTERTEACHERCLASSITEMCOUSE = 122;

  private static final int LAYOUT_ADAPTERTEACHERCLASSLIST = 123;

  private static final int LAYOUT_ADAPTERVIDEOCOUSELIST = 124;

  private static final int LAYOUT_ADAPTERWEEKCOUSEDATE = 125;

  private static final int LAYOUT_ADAPTERWEEKCOUSETIME = 126;

  private static final int LAYOUT_ADAPTERWEEKCOUSETOTAL = 127;

  /**
   * Fragment layouts start at 128, inside the 101–150 block, so most of them share
   * internalGetViewDataBinding2 with the later adapter layouts.
   */
  private static final int LAYOUT_FRAGMENTARTICLEDETAILPIC = 128;

  private static final int LAYOUT_FRAGMENTARTICLEVIDEODETAIL = 129;

  private static final int LAYOUT_FRAGMENTCANCLECOUSE = 130;

  private static final int LAYOUT_FRAGMENTCOMMUNITYARTICLELIST = 131;

  private static final int LAYOUT_FRAGMENTCOMMUNITYFIND = 132;

  private static final int LAYOUT_FRAGMENTCOMMUNITYFOLLOW = 133;

  private static final int LAYOUT_FRAGMENTCOMMUNITYLIST = 134;

  private static final int LAYOUT_FRAGMENTCOMMUNITYRECOMMEND = 135;

  private static final int LAYOUT_FRAGMENTFANS = 136;

  private static final int LAYOUT_FRAGMENTHAVEBUYVIDEOCOUSE = 137;

  private static final int LAYOUT_FRAGMENTHOME = 138;

  private static final int LAYOUT_FRAGMENTMALL = 139;

  private static final int LAYOUT_FRAGMENTMULTIMEDIA = 140;

  private static final int LAYOUT_FRAGMENTMY = 141;

  private static final int LAYOUT_FRAGMENTNOTICE = 142;

  private static final int LAYOUT_FRAGMENTOVERDUEVIDEOCOUSE = 143;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 144;

  private static final int LAYOUT_FRAGMENTSCHEDULEWEEK = 145;

  private static final int LAYOUT_FRAGMENTSIGINCOUSE = 146;

  private static final int LAYOUT_FRAGMENTSOCIAL = 147;

  private static final int LAYOUT_FRAGMENTSTORESMAP = 148;

  private static final int LAYOUT_FRAGMENTSTORESSELECT = 149;

  /**
   * Declared before 150 because constant names sort "SUBCLASS" before "SUBCOUSE". The layout names
   * sort fragment_sub_couse first, since '_' precedes 'c'. With 151, (151 - 1) / 50 = 3, so this
   * layout's case is in internalGetViewDataBinding3 while its neighbour is in the second helper.
   */
  private static final int LAYOUT_FRAGMENTSUBCLASS = 151;

  /**
   * Value 150 gives (150 - 1) / 50 = 2, the last number routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSUBCOUSE = 150;

  private static final int LAYOUT_FRAGMENTSYSTEMNOTICE = 152;

  /**
   * The four view_ layouts take 153 to 156 and, with fragment_subclass and fragment_system_notice,
   * make up the six cases of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWBANNER = 153;

  private static final int LAYOUT_VIEWBANNERGROUP = 154;

  private static final int LAYOUT_VIEWLOGINBANNER = 155;

  /**
   * The highest local number, equal to the 156 used as capacity for both lookup tables. A further
   * layout would take 157, and (157 - 1) / 50 = 3 would still route it to
   * internalGetViewDataBinding3, so its case would go there.
   */
  private static final int LAYOUT_VIEWMULTIMEDIABANNER = 156;

  /**
   * Keys are the layout ids passed to getDataBinder, and values are the LAYOUT_ numbers. The
   * initial capacity of 156 equals the number of puts below, so the arrays are large enough from
   * the start. A lookup of an unlisted key yields 0 instead of throwing, which is the sentinel
   * getDataBinder tests.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(156);

  static {
    // The field above is initialised before this block runs, because static initialisers execute
    // in source order. Placing this block above the declaration would be rejected as an illegal
    // forward reference. A second put for the same key would silently replace the first mapping,
    // and a layout left out here can never be bound even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    // The puts run in layout-name order, so the values rise by one per line; SparseIntArray keeps
    // its own key order, so this sequence only aids checking.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_community, LAYOUT_ACTIVITYALLCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail_video_group, LAYOUT_ACTIVITYARTICLEDETAILVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy, LAYOUT_ACTIVITYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cocah_couse_info, LAYOUT_ACTIVITYCOCAHCOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_select, LAYOUT_ACTIVITYCOMMUNITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_couse_comment, LAYOUT_ACTIVITYCOUSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_couse_comment_info, LAYOUT_ACTIVITYCOUSECOMMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_couse_introduce, LAYOUT_ACTIVITYCOUSEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creat_article, LAYOUT_ACTIVITYCREATARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_article_by_coach, LAYOUT_ACTIVITYCREATEARTICLEBYCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_community, LAYOUT_ACTIVITYCREATECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_type_chose, LAYOUT_ACTIVITYCREATETYPECHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_gender, LAYOUT_ACTIVITYEDITGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_signature, LAYOUT_ACTIVITYEDITUSERSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_in_code, LAYOUT_ACTIVITYFILLINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_couse, LAYOUT_ACTIVITYGROUPCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_couse_user, LAYOUT_ACTIVITYGROUPCOUSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_have_couse, LAYOUT_ACTIVITYHAVECOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_document, LAYOUT_ACTIVITYHEALTHDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_topic_detail, LAYOUT_ACTIVITYHOTTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_topic_square, LAYOUT_ACTIVITYHOTTOPICSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init_personal, LAYOUT_ACTIVITYINITPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_select, LAYOUT_ACTIVITYLOCATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_filln_code, LAYOUT_ACTIVITYLOGOUTFILLNCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps_navigation, LAYOUT_ACTIVITYMAPSNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notice_settings, LAYOUT_ACTIVITYMESSAGENOTICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video_couse, LAYOUT_ACTIVITYMYVIDEOCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video_order, LAYOUT_ACTIVITYMYVIDEOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_info, LAYOUT_ACTIVITYNOTICEINFO);
    // These three puts give 43, 44 and 45 in turn. The constants were declared 45, 43, 44, which
    // shows the numbering tracks the layout names and not the declarations.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info_edit, LAYOUT_ACTIVITYPERSONINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_page, LAYOUT_ACTIVITYPERSONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_trainer, LAYOUT_ACTIVITYPERSONALTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_couse_comment, LAYOUT_ACTIVITYPOSTCOUSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_coach_couse, LAYOUT_ACTIVITYPRIVATECOACHCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_couse_confirmation, LAYOUT_ACTIVITYPRIVATECOUSECONFIRMATION);
    // activity_q_r_code maps to 50 and the next layout to 51, the boundary between getDataBinder's
    // inline cases and internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_q_r_code2, LAYOUT_ACTIVITYQRCODE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qualiy_class_couse, LAYOUT_ACTIVITYQUALIYCLASSCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quest_couse, LAYOUT_ACTIVITYQUESTCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screening_stores, LAYOUT_ACTIVITYSCREENINGSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_trainer, LAYOUT_ACTIVITYSEARCHTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_current_city, LAYOUT_ACTIVITYSELECTCURRENTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_position, LAYOUT_ACTIVITYSELECTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_select, LAYOUT_ACTIVITYSTORESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_info, LAYOUT_ACTIVITYSTORESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_select, LAYOUT_ACTIVITYSTORESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_couse_confirmation, LAYOUT_ACTIVITYSUBCOUSECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_couse_info, LAYOUT_ACTIVITYSUBCOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_couse_result, LAYOUT_ACTIVITYSUBCOUSERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_settings, LAYOUT_ACTIVITYSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_class_couse_list, LAYOUT_ACTIVITYTEACHERCLASSCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_class_sign_up, LAYOUT_ACTIVITYTEACHERCLASSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_fans, LAYOUT_ACTIVITYUSERFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_buy_result, LAYOUT_ACTIVITYVIDEOBUYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_couse_info, LAYOUT_ACTIVITYVIDEOCOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_couse_list, LAYOUT_ACTIVITYVIDEOCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_order_info, LAYOUT_ACTIVITYVIDEOORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // First adapter layout, mapped to 77; it still falls in the 51–100 block handled by the first
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity_dialog, LAYOUT_ADAPTERACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_image_select, LAYOUT_ADAPTERADDIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cancle_sub_couse, LAYOUT_ADAPTERCANCLESUBCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coach_photo, LAYOUT_ADAPTERCOACHPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_couse_comment_image, LAYOUT_ADAPTERCOUSECOMMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_couse_content, LAYOUT_ADAPTERCOUSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_couse_notice, LAYOUT_ADAPTERCOUSENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_date_dialog_week_days, LAYOUT_ADAPTERDATEDIALOGWEEKDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dynamic_notice, LAYOUT_ADAPTERDYNAMICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fans, LAYOUT_ADAPTERFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_free_private_coach_couse, LAYOUT_ADAPTERFREEPRIVATECOACHCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_couse_comment, LAYOUT_ADAPTERGROUPCOUSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_couse_inof_item1, LAYOUT_ADAPTERGROUPCOUSEINOFITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_couse_inof_item2, LAYOUT_ADAPTERGROUPCOUSEINOFITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_couse_inof_item3, LAYOUT_ADAPTERGROUPCOUSEINOFITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_couse_user, LAYOUT_ADAPTERGROUPCOUSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_find_couse, LAYOUT_ADAPTERGROUPFINDCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_have_buy_video_couse, LAYOUT_ADAPTERHAVEBUYVIDEOCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_coach_course, LAYOUT_ADAPTERHOMECOACHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_recommend_group_course, LAYOUT_ADAPTERHOMERECOMMENDGROUPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_vip, LAYOUT_ADAPTERHOMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_maill_good_goods, LAYOUT_ADAPTERMAILLGOODGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mall_hot_recommend, LAYOUT_ADAPTERMALLHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_video_order, LAYOUT_ADAPTERMYVIDEOORDER);
    // adapter_personal_trainer maps to 101, where the second helper's block starts, directly after
    // adapter_my_video_order at 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_personal_trainer, LAYOUT_ADAPTERPERSONALTRAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_private_coach_couse, LAYOUT_ADAPTERPRIVATECOACHCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_private_coach_couse_recommend, LAYOUT_ADAPTERPRIVATECOACHCOUSERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommed_expenrience_couse, LAYOUT_ADAPTERRECOMMEDEXPENRIENCECOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommed_teacher_class_list, LAYOUT_ADAPTERRECOMMEDTEACHERCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommend_video, LAYOUT_ADAPTERRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_request_couse, LAYOUT_ADAPTERREQUESTCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_record, LAYOUT_ADAPTERSEARCHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_city, LAYOUT_ADAPTERSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_class_room, LAYOUT_ADAPTERSELECTCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_couse_time, LAYOUT_ADAPTERSELECTCOUSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_date_week, LAYOUT_ADAPTERSELECTDATEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_hot_city, LAYOUT_ADAPTERSELECTHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_position, LAYOUT_ADAPTERSELECTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_stores, LAYOUT_ADAPTERSELECTSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_view_card, LAYOUT_ADAPTERSELECTVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sigin_sub_couse, LAYOUT_ADAPTERSIGINSUBCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sub_couse, LAYOUT_ADAPTERSUBCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_system_notice, LAYOUT_ADAPTERSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_class_couse_inof_item1, LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_class_couse_inof_item2, LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_class_item_couse, LAYOUT_ADAPTERTEACHERCLASSITEMCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_teacher_class_list, LAYOUT_ADAPTERTEACHERCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_couse_list, LAYOUT_ADAPTERVIDEOCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_couse_date, LAYOUT_ADAPTERWEEKCOUSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_couse_time, LAYOUT_ADAPTERWEEKCOUSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_couse_total, LAYOUT_ADAPTERWEEKCOUSETOTAL);
    // First fragment layout, mapped to 128, so fragment cases begin partway through
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail_pic, LAYOUT_FRAGMENTARTICLEDETAILPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_video_detail, LAYOUT_FRAGMENTARTICLEVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancle_couse, LAYOUT_FRAGMENTCANCLECOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_article_list, LAYOUT_FRAGMENTCOMMUNITYARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_find, LAYOUT_FRAGMENTCOMMUNITYFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_follow, LAYOUT_FRAGMENTCOMMUNITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_list, LAYOUT_FRAGMENTCOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_recommend, LAYOUT_FRAGMENTCOMMUNITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fans, LAYOUT_FRAGMENTFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_buy_video_couse, LAYOUT_FRAGMENTHAVEBUYVIDEOCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multimedia, LAYOUT_FRAGMENTMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overdue_video_couse, LAYOUT_FRAGMENTOVERDUEVIDEOCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_week, LAYOUT_FRAGMENTSCHEDULEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sigin_couse, LAYOUT_FRAGMENTSIGINCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stores_map, LAYOUT_FRAGMENTSTORESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stores_select, LAYOUT_FRAGMENTSTORESSELECT);
    // fragment_sub_couse maps to 150 and fragment_subclass on the next line to 151, so these
    // neighbours are served by the second and third helpers respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_couse, LAYOUT_FRAGMENTSUBCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subclass, LAYOUT_FRAGMENTSUBCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_notice, LAYOUT_FRAGMENTSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, LAYOUT_VIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_group, LAYOUT_VIEWBANNERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_banner, LAYOUT_VIEWLOGINBANNER);
    // Last of 156 puts, mapping to the highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multimedia_banner, LAYOUT_VIEWMULTIMEDIABANNER);
  }

  /**
   * Builds the binding for a single root view. layoutId is turned into a local number, and a
   * layout not listed here returns null. Otherwise the view must carry a non-null tag, and the
   * case for that number accepts the view only if the tag equals the layout's exact tag string.
   * Numbers 1–50 are matched in this method; larger ones fall out of the switch and go to a helper
   * chosen by (number - 1) / 50. For example, local number 88 gives (88 - 1) / 50 = 1 and is built
   * by internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means layoutId is not among the 156 puts; any positive result is one of the
    // LAYOUT_ constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlisted layouts skip the tag check and every case and go straight to the final return null,
    // so an unknown id is not treated as an error here.
    if(localizedLayoutId > 0) {
      // The tag is read once, then reused by the inline switch and passed to whichever helper
      // runs, so all checks see the same value.
      final Object tag = view.getTag();
      // A null tag fails before any case is picked. A listed layout whose root view has no tag
      // therefore raises this RuntimeException, not the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a new binding or throws. Control only leaves the
      // switch for local numbers without a case here, which for listed layouts means numbers above
      // 50.
      switch(localizedLayoutId) {
        // Local number 1. The comparison calls equals on the string literal, so a tag that is not
        // a String, such as an Integer, compares false and leads to the exception below rather
        // than a ClassCastException.
        case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
          if ("layout/activity_account_settings_0".equals(tag)) {
            return new ActivityAccountSettingsBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names something else, for example
          // "layout/activity_buy_0" arriving with activity_account_settings's id. The message
          // names the expected layout and includes the received tag.
          throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
        }
        // Each case repeats the same three steps: test its own tag string, construct its own
        // binding class from component and view, or throw. A case's constant, tag string and
        // binding class must all name the same layout.
        case  LAYOUT_ACTIVITYALLCOMMUNITY: {
          if ("layout/activity_all_community_0".equals(tag)) {
            return new ActivityAllCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAILVIDEOGROUP: {
          if ("layout/activity_article_detail_video_group_0".equals(tag)) {
            return new ActivityArticleDetailVideoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail_video_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUY: {
          if ("layout/activity_buy_0".equals(tag)) {
            return new ActivityBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOCAHCOUSEINFO: {
          if ("layout/activity_cocah_couse_info_0".equals(tag)) {
            return new ActivityCocahCouseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cocah_couse_info is invalid. Received: " + tag);
        }
        // equals compares the whole string, so a prefix is not enough. A view tagged
        // "layout/activity_community_select_0" that arrives with activity_community's id, local
        // number 9, throws here instead of being bound as activity_community.
        case  LAYOUT_ACTIVITYCOMMUNITY: {
          if ("layout/activity_community_0".equals(tag)) {
            return new ActivityCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
        }
        // Local number 10. This case accepts only the _select tag, so each of the two similarly
        // named community layouts has exactly one tag that passes.
        case  LAYOUT_ACTIVITYCOMMUNITYSELECT: {
          if ("layout/activity_community_select_0".equals(tag)) {
            return new ActivityCommunitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUSECOMMENT: {
          if ("layout/activity_couse_comment_0".equals(tag)) {
            return new ActivityCouseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUSECOMMENTINFO: {
          if ("layout/activity_couse_comment_info_0".equals(tag)) {
            return new ActivityCouseCommentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_comment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUSEINTRODUCE: {
          if ("layout/activity_couse_introduce_0".equals(tag)) {
            return new ActivityCouseIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_couse_introduce is invalid. Received: " + tag);
        }
        // activity_creat_article (14) and activity_create_article_by_coach (15) are separate
        // layouts with separate cases, and neither accepts the other's tag.
        case  LAYOUT_ACTIVITYCREATARTICLE: {
          if ("layout/activity_creat_article_0".equals(tag)) {
            return new ActivityCreatArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creat_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEARTICLEBYCOACH: {
          if ("layout/activity_create_article_by_coach_0".equals(tag)) {
            return new ActivityCreateArticleByCoachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_article_by_coach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECOMMUNITY: {
          if ("layout/activity_create_community_0".equals(tag)) {
            return new ActivityCreateCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATETYPECHOSE: {
          if ("layout/activity_create_type_chose_0".equals(tag)) {
            return new ActivityCreateTypeChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_type_chose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGENDER: {
          if ("layout/activity_edit_gender_0".equals(tag)) {
            return new ActivityEditGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nick_name_0".equals(tag)) {
            return new ActivityEditNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERSIGNATURE: {
          if ("layout/activity_edit_user_signature_0".equals(tag)) {
            return new ActivityEditUserSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLINCODE: {
          if ("layout/activity_fill_in_code_0".equals(tag)) {
            return new ActivityFillInCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_in_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCOUSE: {
          if ("layout/activity_group_couse_0".equals(tag)) {
            return new ActivityGroupCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCOUSEUSER: {
          if ("layout/activity_group_couse_user_0".equals(tag)) {
            return new ActivityGroupCouseUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_couse_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAVECOUSE: {
          if ("layout/activity_have_couse_0".equals(tag)) {
            return new ActivityHaveCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_have_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHDOCUMENT: {
          if ("layout/activity_health_document_0".equals(tag)) {
            return new ActivityHealthDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTOPICDETAIL: {
          if ("layout/activity_hot_topic_detail_0".equals(tag)) {
            return new ActivityHotTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTOPICSQUARE: {
          if ("layout/activity_hot_topic_square_0".equals(tag)) {
            return new ActivityHotTopicSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_topic_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITPERSONAL: {
          if ("layout/activity_init_personal_0".equals(tag)) {
            return new ActivityInitPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSELECT: {
          if ("layout/activity_location_select_0".equals(tag)) {
            return new ActivityLocationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_logout (33) and activity_logout_filln_code (34) each accept only their own full
        // tag, even though one name begins with the other.
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTFILLNCODE: {
          if ("layout/activity_logout_filln_code_0".equals(tag)) {
            return new ActivityLogoutFillnCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_filln_code is invalid. Received: " + tag);
        }
        // Local number 35, matched inline; a tag such as "layout/activity_main_0" on a view passed
        // with a different layout id fails in that other layout's case, not here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSNAVIGATION: {
          if ("layout/activity_maps_navigation_0".equals(tag)) {
            return new ActivityMapsNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERLIST: {
          if ("layout/activity_member_list_0".equals(tag)) {
            return new ActivityMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTICESETTINGS: {
          if ("layout/activity_message_notice_settings_0".equals(tag)) {
            return new ActivityMessageNoticeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notice_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEOCOUSE: {
          if ("layout/activity_my_video_couse_0".equals(tag)) {
            return new ActivityMyVideoCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEOORDER: {
          if ("layout/activity_my_video_order_0".equals(tag)) {
            return new ActivityMyVideoOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEINFO: {
          if ("layout/activity_notice_info_0".equals(tag)) {
            return new ActivityNoticeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_info is invalid. Received: " + tag);
        }
        // The cases run 43, 44, 45 here, in layout-name order. The order of cases inside a switch
        // does not affect which one runs; only the constant value matters.
        case  LAYOUT_ACTIVITYPERSONINFOEDIT: {
          if ("layout/activity_person_info_edit_0".equals(tag)) {
            return new ActivityPersonInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONPAGE: {
          if ("layout/activity_person_page_0".equals(tag)) {
            return new ActivityPersonPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_page is invalid. Received: " + tag);
        }
        // Keeping this case in the first switch is required because its value is 45. methodIndex
        // is 0 for values 1–50 and no helper is called for 0, so a case for such a value placed in
        // a helper would never run and the method would return null.
        case  LAYOUT_ACTIVITYPERSONALTRAINER: {
          if ("layout/activity_personal_trainer_0".equals(tag)) {
            return new ActivityPersonalTrainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_trainer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTCOUSECOMMENT: {
          if ("layout/activity_post_couse_comment_0".equals(tag)) {
            return new ActivityPostCouseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_couse_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
          if ("layout/activity_privacy_agreement_0".equals(tag)) {
            return new ActivityPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATECOACHCOUSE: {
          if ("layout/activity_private_coach_couse_0".equals(tag)) {
            return new ActivityPrivateCoachCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_coach_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATECOUSECONFIRMATION: {
          if ("layout/activity_private_couse_confirmation_0".equals(tag)) {
            return new ActivityPrivateCouseConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_couse_confirmation is invalid. Received: " + tag);
        }
        // Local number 50, the last this switch handles. activity_q_r_code2, numbered 51, is
        // matched in internalGetViewDataBinding1.
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_q_r_code_0".equals(tag)) {
            return new ActivityQRCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_r_code is invalid. Received: " + tag);
        }
      }
      // the remaining layouts are handled by helpers in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division groups numbers in fifties: 51–100 give 1, 101–150 give 2 and 151–156 give
      // 3. For example, local number 120 gives (120 - 1) / 50 = 2. A listed number from 1 to 50
      // cannot reach this point, because its case above has already returned or thrown.
      if (methodIndex == 1) {
        // The helper gets the tag already read and null-checked, so it does not call getTag again
        // and relies on that earlier check.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        // Covers local numbers 101 to 150, from adapter_personal_trainer to fragment_sub_couse.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        // Index 3 would cover 151 to 200, but only 151–156 have cases. A larger number would reach
        // internalGetViewDataBinding3 and come back as null unless that helper gains a case.
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not listed, or when a helper has no case for the number; in both
    // situations the caller gets null instead of a binding.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, from activity_q_r_code2 through adapter_my_video_order, with
   * exactly one case for each. It applies the same rule as the inline switch: an exact tag match
   * builds the binding, and any other tag throws IllegalArgumentException naming the layout and
   * the received tag. It does not test for a null tag itself, because getDataBinder has already
   * thrown in that case.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Called only after getDataBinder computed index 1, so localizedLayoutId is expected to be
    // between 51 and 100 here.
    switch(localizedLayoutId) {
      // Local number 51, the first of this block: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYQRCODE2: {
        if ("layout/activity_q_r_code2_0".equals(tag)) {
          return new ActivityQRCode2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_q_r_code2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUALIYCLASSCOUSE: {
        if ("layout/activity_qualiy_class_couse_0".equals(tag)) {
          return new ActivityQualiyClassCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qualiy_class_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTCOUSE: {
        if ("layout/activity_quest_couse_0".equals(tag)) {
          return new ActivityQuestCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quest_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENINGSTORES: {
        if ("layout/activity_screening_stores_0".equals(tag)) {
          return new ActivityScreeningStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screening_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTRAINER: {
        if ("layout/activity_search_trainer_0".equals(tag)) {
          return new ActivitySearchTrainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_trainer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCURRENTCITY: {
        if ("layout/activity_select_current_city_0".equals(tag)) {
          return new ActivitySelectCurrentCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_current_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPOSITION: {
        if ("layout/activity_select_position_0".equals(tag)) {
          return new ActivitySelectPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if ("layout/activity_show_image_0".equals(tag)) {
          return new ActivityShowImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESELECT: {
        if ("layout/activity_store_select_0".equals(tag)) {
          return new ActivityStoreSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESINFO: {
        if ("layout/activity_stores_info_0".equals(tag)) {
          return new ActivityStoresInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stores_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESSELECT: {
        if ("layout/activity_stores_select_0".equals(tag)) {
          return new ActivityStoresSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stores_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCOUSECONFIRMATION: {
        if ("layout/activity_sub_couse_confirmation_0".equals(tag)) {
          return new ActivitySubCouseConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_couse_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCOUSEINFO: {
        if ("layout/activity_sub_couse_info_0".equals(tag)) {
          return new ActivitySubCouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_couse_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCOUSERESULT: {
        if ("layout/activity_sub_couse_result_0".equals(tag)) {
          return new ActivitySubCouseResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_couse_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTINGS: {
        if ("layout/activity_system_settings_0".equals(tag)) {
          return new ActivitySystemSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERCLASSCOUSELIST: {
        if ("layout/activity_teacher_class_couse_list_0".equals(tag)) {
          return new ActivityTeacherClassCouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_class_couse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERCLASSSIGNUP: {
        if ("layout/activity_teacher_class_sign_up_0".equals(tag)) {
          return new ActivityTeacherClassSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_class_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFANS: {
        if ("layout/activity_user_fans_0".equals(tag)) {
          return new ActivityUserFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOBUYRESULT: {
        if ("layout/activity_video_buy_result_0".equals(tag)) {
          return new ActivityVideoBuyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_buy_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOUSEINFO: {
        if ("layout/activity_video_couse_info_0".equals(tag)) {
          return new ActivityVideoCouseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_couse_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOUSELIST: {
        if ("layout/activity_video_couse_list_0".equals(tag)) {
          return new ActivityVideoCouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_couse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOORDERINFO: {
        if ("layout/activity_video_order_info_0".equals(tag)) {
          return new ActivityVideoOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Value 77, the first adapter layout. It shares this helper with activity layouts because
      // the blocks are split by number alone.
      case  LAYOUT_ADAPTERACTIVITYDIALOG: {
        if ("layout/adapter_activity_dialog_0".equals(tag)) {
          return new AdapterActivityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_activity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDIMAGESELECT: {
        if ("layout/adapter_add_image_select_0".equals(tag)) {
          return new AdapterAddImageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_image_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCANCLESUBCOUSE: {
        if ("layout/adapter_cancle_sub_couse_0".equals(tag)) {
          return new AdapterCancleSubCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cancle_sub_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOACHPHOTO: {
        if ("layout/adapter_coach_photo_0".equals(tag)) {
          return new AdapterCoachPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_coach_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOUSECOMMENTIMAGE: {
        if ("layout/adapter_couse_comment_image_0".equals(tag)) {
          return new AdapterCouseCommentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_couse_comment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOUSECONTENT: {
        if ("layout/adapter_couse_content_0".equals(tag)) {
          return new AdapterCouseContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_couse_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOUSENOTICE: {
        if ("layout/adapter_couse_notice_0".equals(tag)) {
          return new AdapterCouseNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_couse_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDATEDIALOGWEEKDAYS: {
        if ("layout/adapter_date_dialog_week_days_0".equals(tag)) {
          return new AdapterDateDialogWeekDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_date_dialog_week_days is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDYNAMICNOTICE: {
        if ("layout/adapter_dynamic_notice_0".equals(tag)) {
          return new AdapterDynamicNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dynamic_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFANS: {
        if ("layout/adapter_fans_0".equals(tag)) {
          return new AdapterFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFREEPRIVATECOACHCOUSE: {
        if ("layout/adapter_free_private_coach_couse_0".equals(tag)) {
          return new AdapterFreePrivateCoachCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_free_private_coach_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPCOUSECOMMENT: {
        if ("layout/adapter_group_couse_comment_0".equals(tag)) {
          return new AdapterGroupCouseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_couse_comment is invalid. Received: " + tag);
      }
      // The three inof_item layouts, 89 to 91, each need their own case and exact tag. A view
      // tagged "layout/adapter_group_couse_inof_item2_0" that arrives with item1's layout id
      // throws here.
      case  LAYOUT_ADAPTERGROUPCOUSEINOFITEM1: {
        if ("layout/adapter_group_couse_inof_item1_0".equals(tag)) {
          return new AdapterGroupCouseInofItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_couse_inof_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPCOUSEINOFITEM2: {
        if ("layout/adapter_group_couse_inof_item2_0".equals(tag)) {
          return new AdapterGroupCouseInofItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_couse_inof_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPCOUSEINOFITEM3: {
        if ("layout/adapter_group_couse_inof_item3_0".equals(tag)) {
          return new AdapterGroupCouseInofItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_couse_inof_item3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPCOUSEUSER: {
        if ("layout/adapter_group_couse_user_0".equals(tag)) {
          return new AdapterGroupCouseUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_couse_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPFINDCOUSE: {
        if ("layout/adapter_group_find_couse_0".equals(tag)) {
          return new AdapterGroupFindCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_find_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHAVEBUYVIDEOCOUSE: {
        if ("layout/adapter_have_buy_video_couse_0".equals(tag)) {
          return new AdapterHaveBuyVideoCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_have_buy_video_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMECOACHCOURSE: {
        if ("layout/adapter_home_coach_course_0".equals(tag)) {
          return new AdapterHomeCoachCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_coach_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMERECOMMENDGROUPCOURSE: {
        if ("layout/adapter_home_recommend_group_course_0".equals(tag)) {
          return new AdapterHomeRecommendGroupCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_recommend_group_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMEVIP: {
        if ("layout/adapter_home_vip_0".equals(tag)) {
          return new AdapterHomeVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMAILLGOODGOODS: {
        if ("layout/adapter_maill_good_goods_0".equals(tag)) {
          return new AdapterMaillGoodGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_maill_good_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMALLHOTRECOMMEND: {
        if ("layout/adapter_mall_hot_recommend_0".equals(tag)) {
          return new AdapterMallHotRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mall_hot_recommend is invalid. Received: " + tag);
      }
      // Local number 100, the top of this block: (100 - 1) / 50 = 1. Number 101 belongs to the
      // next helper.
      case  LAYOUT_ADAPTERMYVIDEOORDER: {
        if ("layout/adapter_my_video_order_0".equals(tag)) {
          return new AdapterMyVideoOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_video_order is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case above, so for numbers getDataBinder sends here this
    // null acts only as a fallback for something outside that range.
    return null;
  }

  /**
   * Handles local numbers 101 to 150, from adapter_personal_trainer through fragment_sub_couse,
   * one case each. It uses the same exact-tag rule and relies on getDataBinder's null-tag check.
   * The block holds both the later adapter layouts and most fragment layouts, because it is cut by
   * number and not by kind.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 101, the first of this block: (101 - 1) / 50 = 2.
      case  LAYOUT_ADAPTERPERSONALTRAINER: {
        if ("layout/adapter_personal_trainer_0".equals(tag)) {
          return new AdapterPersonalTrainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_personal_trainer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPRIVATECOACHCOUSE: {
        if ("layout/adapter_private_coach_couse_0".equals(tag)) {
          return new AdapterPrivateCoachCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_private_coach_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPRIVATECOACHCOUSERECOMMEND: {
        if ("layout/adapter_private_coach_couse_recommend_0".equals(tag)) {
          return new AdapterPrivateCoachCouseRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_private_coach_couse_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMEDEXPENRIENCECOUSE: {
        if ("layout/adapter_recommed_expenrience_couse_0".equals(tag)) {
          return new AdapterRecommedExpenrienceCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommed_expenrience_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMEDTEACHERCLASSLIST: {
        if ("layout/adapter_recommed_teacher_class_list_0".equals(tag)) {
          return new AdapterRecommedTeacherClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommed_teacher_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECOMMENDVIDEO: {
        if ("layout/adapter_recommend_video_0".equals(tag)) {
          return new AdapterRecommendVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommend_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREQUESTCOUSE: {
        if ("layout/adapter_request_couse_0".equals(tag)) {
          return new AdapterRequestCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_request_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCHRECORD: {
        if ("layout/adapter_search_record_0".equals(tag)) {
          return new AdapterSearchRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTCITY: {
        if ("layout/adapter_select_city_0".equals(tag)) {
          return new AdapterSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTCLASSROOM: {
        if ("layout/adapter_select_class_room_0".equals(tag)) {
          return new AdapterSelectClassRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_class_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTCOUSETIME: {
        if ("layout/adapter_select_couse_time_0".equals(tag)) {
          return new AdapterSelectCouseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_couse_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTDATEWEEK: {
        if ("layout/adapter_select_date_week_0".equals(tag)) {
          return new AdapterSelectDateWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_date_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTHOTCITY: {
        if ("layout/adapter_select_hot_city_0".equals(tag)) {
          return new AdapterSelectHotCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_hot_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTPOSITION: {
        if ("layout/adapter_select_position_0".equals(tag)) {
          return new AdapterSelectPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTSTORES: {
        if ("layout/adapter_select_stores_0".equals(tag)) {
          return new AdapterSelectStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTVIEWCARD: {
        if ("layout/adapter_select_view_card_0".equals(tag)) {
          return new AdapterSelectViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_view_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIGINSUBCOUSE: {
        if ("layout/adapter_sigin_sub_couse_0".equals(tag)) {
          return new AdapterSiginSubCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sigin_sub_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSUBCOUSE: {
        if ("layout/adapter_sub_couse_0".equals(tag)) {
          return new AdapterSubCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sub_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSYSTEMNOTICE: {
        if ("layout/adapter_system_notice_0".equals(tag)) {
          return new AdapterSystemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_system_notice is invalid. Received: " + tag);
      }
      // adapter_teacher_class_couse_inof_item1 (120) and item2 (121) differ only in the digit. The
      // full-string comparison keeps each item layout bound to its own class.
      case  LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM1: {
        if ("layout/adapter_teacher_class_couse_inof_item1_0".equals(tag)) {
          return new AdapterTeacherClassCouseInofItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_teacher_class_couse_inof_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTEACHERCLASSCOUSEINOFITEM2: {
        if ("layout/adapter_teacher_class_couse_inof_item2_0".equals(tag)) {
          return new AdapterTeacherClassCouseInofItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_teacher_class_couse_inof_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTEACHERCLASSITEMCOUSE: {
        if ("layout/adapter_teacher_class_item_couse_0".equals(tag)) {
          return new AdapterTeacherClassItemCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_teacher_class_item_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTEACHERCLASSLIST: {
        if ("layout/adapter_teacher_class_list_0".equals(tag)) {
          return new AdapterTeacherClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_teacher_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIDEOCOUSELIST: {
        if ("layout/adapter_video_couse_list_0".equals(tag)) {
          return new AdapterVideoCouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_couse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWEEKCOUSEDATE: {
        if ("layout/adapter_week_couse_date_0".equals(tag)) {
          return new AdapterWeekCouseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_couse_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWEEKCOUSETIME: {
        if ("layout/adapter_week_couse_time_0".equals(tag)) {
          return new AdapterWeekCouseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_couse_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWEEKCOUSETOTAL: {
        if ("layout/adapter_week_couse_total_0".equals(tag)) {
          return new AdapterWeekCouseTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_couse_total is invalid. Received: " + tag);
      }
      // Local number 128, the first fragment layout; fragment cases continue to 150 here and then
      // move to the third helper.
      case  LAYOUT_FRAGMENTARTICLEDETAILPIC: {
        if ("layout/fragment_article_detail_pic_0".equals(tag)) {
          return new FragmentArticleDetailPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEVIDEODETAIL: {
        if ("layout/fragment_article_video_detail_0".equals(tag)) {
          return new FragmentArticleVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCLECOUSE: {
        if ("layout/fragment_cancle_couse_0".equals(tag)) {
          return new FragmentCancleCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancle_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYARTICLELIST: {
        if ("layout/fragment_community_article_list_0".equals(tag)) {
          return new FragmentCommunityArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYFIND: {
        if ("layout/fragment_community_find_0".equals(tag)) {
          return new FragmentCommunityFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYFOLLOW: {
        if ("layout/fragment_community_follow_0".equals(tag)) {
          return new FragmentCommunityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYLIST: {
        if ("layout/fragment_community_list_0".equals(tag)) {
          return new FragmentCommunityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYRECOMMEND: {
        if ("layout/fragment_community_recommend_0".equals(tag)) {
          return new FragmentCommunityRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANS: {
        if ("layout/fragment_fans_0".equals(tag)) {
          return new FragmentFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAVEBUYVIDEOCOUSE: {
        if ("layout/fragment_have_buy_video_couse_0".equals(tag)) {
          return new FragmentHaveBuyVideoCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_buy_video_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALL: {
        if ("layout/fragment_mall_0".equals(tag)) {
          return new FragmentMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIMEDIA: {
        if ("layout/fragment_multimedia_0".equals(tag)) {
          return new FragmentMultimediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multimedia is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERDUEVIDEOCOUSE: {
        if ("layout/fragment_overdue_video_couse_0".equals(tag)) {
          return new FragmentOverdueVideoCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overdue_video_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEDAY: {
        if ("layout/fragment_schedule_day_0".equals(tag)) {
          return new FragmentScheduleDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEWEEK: {
        if ("layout/fragment_schedule_week_0".equals(tag)) {
          return new FragmentScheduleWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_week is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGINCOUSE: {
        if ("layout/fragment_sigin_couse_0".equals(tag)) {
          return new FragmentSiginCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sigin_couse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIAL: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESMAP: {
        if ("layout/fragment_stores_map_0".equals(tag)) {
          return new FragmentStoresMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESSELECT: {
        if ("layout/fragment_stores_select_0".equals(tag)) {
          return new FragmentStoresSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores_select is invalid. Received: " + tag);
      }
      // Local number 150, the last of this block. fragment_subclass, the next layout by name, is
      // 151 and is handled in internalGetViewDataBinding3.
      case  LAYOUT_FRAGMENTSUBCOUSE: {
        if ("layout/fragment_sub_couse_0".equals(tag)) {
          return new FragmentSubCouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_couse is invalid. Received: " + tag);
      }
    }
    // Every number from 101 to 150 has a case above, so null here only appears for a number
    // outside that range.
    return null;
  }

  /**
   * Handles the six local numbers 151 to 156: fragment_subclass, fragment_system_notice and the
   * four view_ layouts. This is the only block not filled to fifty, so room for numbers up to 200
   * remains here.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 151: (151 - 1) / 50 = 3, which is why this layout is here while
      // fragment_sub_couse, at 150, is in the second helper.
      case  LAYOUT_FRAGMENTSUBCLASS: {
        if ("layout/fragment_subclass_0".equals(tag)) {
          return new FragmentSubclassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subclass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMNOTICE: {
        if ("layout/fragment_system_notice_0".equals(tag)) {
          return new FragmentSystemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_notice is invalid. Received: " + tag);
      }
      // Local number 153. The tag must be exactly "layout/view_banner_0", so a view tagged for
      // view_banner_group does not pass here.
      case  LAYOUT_VIEWBANNER: {
        if ("layout/view_banner_0".equals(tag)) {
          return new ViewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
      }
      // Local number 154. The longer name needs its own full tag; the view_banner prefix alone
      // does not match either case.
      case  LAYOUT_VIEWBANNERGROUP: {
        if ("layout/view_banner_group_0".equals(tag)) {
          return new ViewBannerGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGINBANNER: {
        if ("layout/view_login_banner_0".equals(tag)) {
          return new ViewLoginBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_banner is invalid. Received: " + tag);
      }
      // Local number 156, the highest in use. A case for a new number 157 or above would be added
      // to this switch.
      case  LAYOUT_VIEWMULTIMEDIABANNER: {
        if ("layout/view_multimedia_banner_0".equals(tag)) {
          return new ViewMultimediaBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_multimedia_banner is invalid. Received: " + tag);
      }
    }
    // Only numbers 151–156 have cases, so null here means a number in 157–200 reached this helper
    // without a matching case.
    return null;
  }

  /**
   * Variant for a layout whose root is an array of views. A null or empty array returns null at
   * once. For a listed layout, the first view must still carry a tag or a RuntimeException is
   * thrown. No layout here has a case for arrays, so every path that does not throw ends with
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for an unlisted layoutId, which skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and for listed layouts whose first view has a tag; neither case
    // produces a binding in this class.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. A null tag returns 0 without touching the
   * map, and a string not in the map also returns 0. For example, "layout/fragment_home_0" returns
   * the R.layout value for fragment_home, while "layout/fragment_home" without the suffix returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also avoids loading InnerLayoutIdLookup and filling its 156 entries just to
    // answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The JVM
    // performs this initialisation once, even with concurrent callers, and later calls reuse the
    // filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 first.
    // Since a null tag also gives 0, callers cannot tell the two situations apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup. Only id 0 is listed, mapping to
   * "_all". Any other id, for example 7, returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static block, so its one entry exists before
    // the lookup runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one defers to: a single DataBinderMapperImpl from
   * androidx.databinding.library.baseAdapters. A new list is built on every call, with capacity 1
   * for its one entry, so changes a caller makes to it do not carry over to later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that mapper has the same simple name as this class, which
    // the unqualified name would refer to.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its static table is built only when sKeys is first used, which follows Java's
   * class-initialisation rules, so loading the outer class does not fill it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id convertBrIdToString can resolve; every other key yields null there.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId. Its keys repeat the tag strings
   * tested in the switch cases, so a tag accepted by getDataBinder maps back to the same layout
   * here. The map is filled when the holder class is first used, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 156 rounds up to a 256-slot table. At the default load factor of
     * 0.75, its resize threshold is 192, so the 156 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(156);

    static {
      // Keys use the same "layout/<name>_0" form as the case checks. Values are the same
      // com.dk.yoga.R.layout expressions that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so the two
      // tables link tag, layout id and local number.
      sKeys.put("layout/activity_account_settings_0", com.dk.yoga.R.layout.activity_account_settings);
      sKeys.put("layout/activity_all_community_0", com.dk.yoga.R.layout.activity_all_community);
      sKeys.put("layout/activity_article_detail_0", com.dk.yoga.R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_detail_video_group_0", com.dk.yoga.R.layout.activity_article_detail_video_group);
      sKeys.put("layout/activity_bind_phone_0", com.dk.yoga.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_buy_0", com.dk.yoga.R.layout.activity_buy);
      sKeys.put("layout/activity_change_phone_0", com.dk.yoga.R.layout.activity_change_phone);
      sKeys.put("layout/activity_cocah_couse_info_0", com.dk.yoga.R.layout.activity_cocah_couse_info);
      sKeys.put("layout/activity_community_0", com.dk.yoga.R.layout.activity_community);
      sKeys.put("layout/activity_community_select_0", com.dk.yoga.R.layout.activity_community_select);
      sKeys.put("layout/activity_couse_comment_0", com.dk.yoga.R.layout.activity_couse_comment);
      sKeys.put("layout/activity_couse_comment_info_0", com.dk.yoga.R.layout.activity_couse_comment_info);
      sKeys.put("layout/activity_couse_introduce_0", com.dk.yoga.R.layout.activity_couse_introduce);
      sKeys.put("layout/activity_creat_article_0", com.dk.yoga.R.layout.activity_creat_article);
      sKeys.put("layout/activity_create_article_by_coach_0", com.dk.yoga.R.layout.activity_create_article_by_coach);
      sKeys.put("layout/activity_create_community_0", com.dk.yoga.R.layout.activity_create_community);
      sKeys.put("layout/activity_create_type_chose_0", com.dk.yoga.R.layout.activity_create_type_chose);
      sKeys.put("layout/activity_edit_gender_0", com.dk.yoga.R.layout.activity_edit_gender);
      sKeys.put("layout/activity_edit_nick_name_0", com.dk.yoga.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_edit_user_signature_0", com.dk.yoga.R.layout.activity_edit_user_signature);
      sKeys.put("layout/activity_feedback_0", com.dk.yoga.R.layout.activity_feedback);
      sKeys.put("layout/activity_fill_in_code_0", com.dk.yoga.R.layout.activity_fill_in_code);
      sKeys.put("layout/activity_group_couse_0", com.dk.yoga.R.layout.activity_group_couse);
      sKeys.put("layout/activity_group_couse_user_0", com.dk.yoga.R.layout.activity_group_couse_user);
      sKeys.put("layout/activity_guide_0", com.dk.yoga.R.layout.activity_guide);
      sKeys.put("layout/activity_have_couse_0", com.dk.yoga.R.layout.activity_have_couse);
      sKeys.put("layout/activity_health_document_0", com.dk.yoga.R.layout.activity_health_document);
      sKeys.put("layout/activity_hot_topic_detail_0", com.dk.yoga.R.layout.activity_hot_topic_detail);
      sKeys.put("layout/activity_hot_topic_square_0", com.dk.yoga.R.layout.activity_hot_topic_square);
      sKeys.put("layout/activity_init_personal_0", com.dk.yoga.R.layout.activity_init_personal);
      sKeys.put("layout/activity_location_select_0", com.dk.yoga.R.layout.activity_location_select);
      sKeys.put("layout/activity_login_0", com.dk.yoga.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.dk.yoga.R.layout.activity_logout);
      sKeys.put("layout/activity_logout_filln_code_0", com.dk.yoga.R.layout.activity_logout_filln_code);
      sKeys.put("layout/activity_main_0", com.dk.yoga.R.layout.activity_main);
      sKeys.put("layout/activity_maps_navigation_0", com.dk.yoga.R.layout.activity_maps_navigation);
      sKeys.put("layout/activity_member_list_0", com.dk.yoga.R.layout.activity_member_list);
      sKeys.put("layout/activity_message_notice_settings_0", com.dk.yoga.R.layout.activity_message_notice_settings);
      sKeys.put("layout/activity_my_video_couse_0", com.dk.yoga.R.layout.activity_my_video_couse);
      sKeys.put("layout/activity_my_video_order_0", com.dk.yoga.R.layout.activity_my_video_order);
      sKeys.put("layout/activity_notice_0", com.dk.yoga.R.layout.activity_notice);
      sKeys.put("layout/activity_notice_info_0", com.dk.yoga.R.layout.activity_notice_info);
      // The order here is person_info_edit, person_page, personal_trainer, the layout-name order.
      // HashMap does not keep insertion order, so this order only aids reading.
      sKeys.put("layout/activity_person_info_edit_0", com.dk.yoga.R.layout.activity_person_info_edit);
      sKeys.put("layout/activity_person_page_0", com.dk.yoga.R.layout.activity_person_page);
      sKeys.put("layout/activity_personal_trainer_0", com.dk.yoga.R.layout.activity_personal_trainer);
      sKeys.put("layout/activity_post_couse_comment_0", com.dk.yoga.R.layout.activity_post_couse_comment);
      sKeys.put("layout/activity_privacy_agreement_0", com.dk.yoga.R.layout.activity_privacy_agreement);
      sKeys.put("layout/activity_private_coach_couse_0", com.dk.yoga.R.layout.activity_private_coach_couse);
      sKeys.put("layout/activity_private_couse_confirmation_0", com.dk.yoga.R.layout.activity_private_couse_confirmation);
      // activity_q_r_code and activity_q_r_code2 are separate keys. A HashMap matches whole
      // strings, so neither tag resolves to the other layout.
      sKeys.put("layout/activity_q_r_code_0", com.dk.yoga.R.layout.activity_q_r_code);
      sKeys.put("layout/activity_q_r_code2_0", com.dk.yoga.R.layout.activity_q_r_code2);
      sKeys.put("layout/activity_qualiy_class_couse_0", com.dk.yoga.R.layout.activity_qualiy_class_couse);
      sKeys.put("layout/activity_quest_couse_0", com.dk.yoga.R.layout.activity_quest_couse);
      sKeys.put("layout/activity_report_0", com.dk.yoga.R.layout.activity_report);
      sKeys.put("layout/activity_scan_0", com.dk.yoga.R.layout.activity_scan);
      sKeys.put("layout/activity_screening_stores_0", com.dk.yoga.R.layout.activity_screening_stores);
      sKeys.put("layout/activity_search_trainer_0", com.dk.yoga.R.layout.activity_search_trainer);
      sKeys.put("layout/activity_select_current_city_0", com.dk.yoga.R.layout.activity_select_current_city);
      sKeys.put("layout/activity_select_position_0", com.dk.yoga.R.layout.activity_select_position);
      sKeys.put("layout/activity_settings_0", com.dk.yoga.R.layout.activity_settings);
      sKeys.put("layout/activity_show_image_0", com.dk.yoga.R.layout.activity_show_image);
      sKeys.put("layout/activity_store_select_0", com.dk.yoga.R.layout.activity_store_select);
      sKeys.put("layout/activity_stores_info_0", com.dk.yoga.R.layout.activity_stores_info);
      sKeys.put("layout/activity_stores_select_0", com.dk.yoga.R.layout.activity_stores_select);
      sKeys.put("layout/activity_sub_couse_confirmation_0", com.dk.yoga.R.layout.activity_sub_couse_confirmation);
      sKeys.put("layout/activity_sub_couse_info_0", com.dk.yoga.R.layout.activity_sub_couse_info);
      sKeys.put("layout/activity_sub_couse_result_0", com.dk.yoga.R.layout.activity_sub_couse_result);
      sKeys.put("layout/activity_system_settings_0", com.dk.yoga.R.layout.activity_system_settings);
      sKeys.put("layout/activity_teacher_class_couse_list_0", com.dk.yoga.R.layout.activity_teacher_class_couse_list);
      sKeys.put("layout/activity_teacher_class_sign_up_0", com.dk.yoga.R.layout.activity_teacher_class_sign_up);
      sKeys.put("layout/activity_user_fans_0", com.dk.yoga.R.layout.activity_user_fans);
      sKeys.put("layout/activity_video_buy_result_0", com.dk.yoga.R.layout.activity_video_buy_result);
      sKeys.put("layout/activity_video_couse_info_0", com.dk.yoga.R.layout.activity_video_couse_info);
      sKeys.put("layout/activity_video_couse_list_0", com.dk.yoga.R.layout.activity_video_couse_list);
      sKeys.put("layout/activity_video_order_info_0", com.dk.yoga.R.layout.activity_video_order_info);
      sKeys.put("layout/activity_webview_0", com.dk.yoga.R.layout.activity_webview);
      sKeys.put("layout/adapter_activity_dialog_0", com.dk.yoga.R.layout.adapter_activity_dialog);
      sKeys.put("layout/adapter_add_image_select_0", com.dk.yoga.R.layout.adapter_add_image_select);
      sKeys.put("layout/adapter_cancle_sub_couse_0", com.dk.yoga.R.layout.adapter_cancle_sub_couse);
      sKeys.put("layout/adapter_coach_photo_0", com.dk.yoga.R.layout.adapter_coach_photo);
      sKeys.put("layout/adapter_couse_comment_image_0", com.dk.yoga.R.layout.adapter_couse_comment_image);
      sKeys.put("layout/adapter_couse_content_0", com.dk.yoga.R.layout.adapter_couse_content);
      sKeys.put("layout/adapter_couse_notice_0", com.dk.yoga.R.layout.adapter_couse_notice);
      sKeys.put("layout/adapter_date_dialog_week_days_0", com.dk.yoga.R.layout.adapter_date_dialog_week_days);
      sKeys.put("layout/adapter_dynamic_notice_0", com.dk.yoga.R.layout.adapter_dynamic_notice);
      sKeys.put("layout/adapter_fans_0", com.dk.yoga.R.layout.adapter_fans);
      sKeys.put("layout/adapter_free_private_coach_couse_0", com.dk.yoga.R.layout.adapter_free_private_coach_couse);
      sKeys.put("layout/adapter_group_couse_comment_0", com.dk.yoga.R.layout.adapter_group_couse_comment);
      // The three item tags differ only in the digit before "_0". Each resolves to its own layout
      // id, mirroring the three separate switch cases.
      sKeys.put("layout/adapter_group_couse_inof_item1_0", com.dk.yoga.R.layout.adapter_group_couse_inof_item1);
      sKeys.put("layout/adapter_group_couse_inof_item2_0", com.dk.yoga.R.layout.adapter_group_couse_inof_item2);
      sKeys.put("layout/adapter_group_couse_inof_item3_0", com.dk.yoga.R.layout.adapter_group_couse_inof_item3);
      sKeys.put("layout/adapter_group_couse_user_0", com.dk.yoga.R.layout.adapter_group_couse_user);
      sKeys.put("layout/adapter_group_find_couse_0", com.dk.yoga.R.layout.adapter_group_find_couse);
      sKeys.put("layout/adapter_have_buy_video_couse_0", com.dk.yoga.R.layout.adapter_have_buy_video_couse);
      sKeys.put("layout/adapter_home_coach_course_0", com.dk.yoga.R.layout.adapter_home_coach_course);
      sKeys.put("layout/adapter_home_recommend_group_course_0", com.dk.yoga.R.layout.adapter_home_recommend_group_course);
      sKeys.put("layout/adapter_home_vip_0", com.dk.yoga.R.layout.adapter_home_vip);
      sKeys.put("layout/adapter_maill_good_goods_0", com.dk.yoga.R.layout.adapter_maill_good_goods);
      sKeys.put("layout/adapter_mall_hot_recommend_0", com.dk.yoga.R.layout.adapter_mall_hot_recommend);
      sKeys.put("layout/adapter_my_video_order_0", com.dk.yoga.R.layout.adapter_my_video_order);
      sKeys.put("layout/adapter_personal_trainer_0", com.dk.yoga.R.layout.adapter_personal_trainer);
      sKeys.put("layout/adapter_private_coach_couse_0", com.dk.yoga.R.layout.adapter_private_coach_couse);
      sKeys.put("layout/adapter_private_coach_couse_recommend_0", com.dk.yoga.R.layout.adapter_private_coach_couse_recommend);
      sKeys.put("layout/adapter_recommed_expenrience_couse_0", com.dk.yoga.R.layout.adapter_recommed_expenrience_couse);
      sKeys.put("layout/adapter_recommed_teacher_class_list_0", com.dk.yoga.R.layout.adapter_recommed_teacher_class_list);
      sKeys.put("layout/adapter_recommend_video_0", com.dk.yoga.R.layout.adapter_recommend_video);
      sKeys.put("layout/adapter_request_couse_0", com.dk.yoga.R.layout.adapter_request_couse);
      sKeys.put("layout/adapter_search_record_0", com.dk.yoga.R.layout.adapter_search_record);
      sKeys.put("layout/adapter_select_city_0", com.dk.yoga.R.layout.adapter_select_city);
      sKeys.put("layout/adapter_select_class_room_0", com.dk.yoga.R.layout.adapter_select_class_room);
      sKeys.put("layout/adapter_select_couse_time_0", com.dk.yoga.R.layout.adapter_select_couse_time);
      sKeys.put("layout/adapter_select_date_week_0", com.dk.yoga.R.layout.adapter_select_date_week);
      sKeys.put("layout/adapter_select_hot_city_0", com.dk.yoga.R.layout.adapter_select_hot_city);
      sKeys.put("layout/adapter_select_position_0", com.dk.yoga.R.layout.adapter_select_position);
      sKeys.put("layout/adapter_select_stores_0", com.dk.yoga.R.layout.adapter_select_stores);
      sKeys.put("layout/adapter_select_view_card_0", com.dk.yoga.R.layout.adapter_select_view_card);
      sKeys.put("layout/adapter_sigin_sub_couse_0", com.dk.yoga.R.layout.adapter_sigin_sub_couse);
      sKeys.put("layout/adapter_sub_couse_0", com.dk.yoga.R.layout.adapter_sub_couse);
      sKeys.put("layout/adapter_system_notice_0", com.dk.yoga.R.layout.adapter_system_notice);
      sKeys.put("layout/adapter_teacher_class_couse_inof_item1_0", com.dk.yoga.R.layout.adapter_teacher_class_couse_inof_item1);
      sKeys.put("layout/adapter_teacher_class_couse_inof_item2_0", com.dk.yoga.R.layout.adapter_teacher_class_couse_inof_item2);
      sKeys.put("layout/adapter_teacher_class_item_couse_0", com.dk.yoga.R.layout.adapter_teacher_class_item_couse);
      sKeys.put("layout/adapter_teacher_class_list_0", com.dk.yoga.R.layout.adapter_teacher_class_list);
      sKeys.put("layout/adapter_video_couse_list_0", com.dk.yoga.R.layout.adapter_video_couse_list);
      sKeys.put("layout/adapter_week_couse_date_0", com.dk.yoga.R.layout.adapter_week_couse_date);
      sKeys.put("layout/adapter_week_couse_time_0", com.dk.yoga.R.layout.adapter_week_couse_time);
      sKeys.put("layout/adapter_week_couse_total_0", com.dk.yoga.R.layout.adapter_week_couse_total);
      sKeys.put("layout/fragment_article_detail_pic_0", com.dk.yoga.R.layout.fragment_article_detail_pic);
      sKeys.put("layout/fragment_article_video_detail_0", com.dk.yoga.R.layout.fragment_article_video_detail);
      sKeys.put("layout/fragment_cancle_couse_0", com.dk.yoga.R.layout.fragment_cancle_couse);
      sKeys.put("layout/fragment_community_article_list_0", com.dk.yoga.R.layout.fragment_community_article_list);
      sKeys.put("layout/fragment_community_find_0", com.dk.yoga.R.layout.fragment_community_find);
      sKeys.put("layout/fragment_community_follow_0", com.dk.yoga.R.layout.fragment_community_follow);
      sKeys.put("layout/fragment_community_list_0", com.dk.yoga.R.layout.fragment_community_list);
      sKeys.put("layout/fragment_community_recommend_0", com.dk.yoga.R.layout.fragment_community_recommend);
      sKeys.put("layout/fragment_fans_0", com.dk.yoga.R.layout.fragment_fans);
      sKeys.put("layout/fragment_have_buy_video_couse_0", com.dk.yoga.R.layout.fragment_have_buy_video_couse);
      sKeys.put("layout/fragment_home_0", com.dk.yoga.R.layout.fragment_home);
      sKeys.put("layout/fragment_mall_0", com.dk.yoga.R.layout.fragment_mall);
      sKeys.put("layout/fragment_multimedia_0", com.dk.yoga.R.layout.fragment_multimedia);
      sKeys.put("layout/fragment_my_0", com.dk.yoga.R.layout.fragment_my);
      sKeys.put("layout/fragment_notice_0", com.dk.yoga.R.layout.fragment_notice);
      sKeys.put("layout/fragment_overdue_video_couse_0", com.dk.yoga.R.layout.fragment_overdue_video_couse);
      sKeys.put("layout/fragment_schedule_day_0", com.dk.yoga.R.layout.fragment_schedule_day);
      sKeys.put("layout/fragment_schedule_week_0", com.dk.yoga.R.layout.fragment_schedule_week);
      sKeys.put("layout/fragment_sigin_couse_0", com.dk.yoga.R.layout.fragment_sigin_couse);
      sKeys.put("layout/fragment_social_0", com.dk.yoga.R.layout.fragment_social);
      sKeys.put("layout/fragment_stores_map_0", com.dk.yoga.R.layout.fragment_stores_map);
      sKeys.put("layout/fragment_stores_select_0", com.dk.yoga.R.layout.fragment_stores_select);
      // fragment_sub_couse and fragment_subclass both appear, so getLayoutId resolves either tag
      // even though their bindings are built by different helpers.
      sKeys.put("layout/fragment_sub_couse_0", com.dk.yoga.R.layout.fragment_sub_couse);
      sKeys.put("layout/fragment_subclass_0", com.dk.yoga.R.layout.fragment_subclass);
      sKeys.put("layout/fragment_system_notice_0", com.dk.yoga.R.layout.fragment_system_notice);
      sKeys.put("layout/view_banner_0", com.dk.yoga.R.layout.view_banner);
      sKeys.put("layout/view_banner_group_0", com.dk.yoga.R.layout.view_banner_group);
      sKeys.put("layout/view_login_banner_0", com.dk.yoga.R.layout.view_login_banner);
      // Entry 156, the last. A tag missing from this map makes getLayoutId return 0 even if a
      // matching switch case exists, so each new layout needs an entry here as well.
      sKeys.put("layout/view_multimedia_banner_0", com.dk.yoga.R.layout.view_multimedia_banner);
    }
  }
}
