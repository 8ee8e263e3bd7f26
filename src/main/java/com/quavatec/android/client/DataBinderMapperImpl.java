/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for this app's
 * layouts, and turns binding-variable ids into their names. A layout id from R.layout is first
 * mapped by INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 168. getDataBinder then
 * splits that number into blocks of 50 and passes it to one of four switch methods. Each switch
 * case checks the root view's tag against one expected "layout/<name>_0" string before it builds
 * the matching BindingImpl. getLayoutId goes the other way, from such a tag back to the R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables
 * are static and filled once in static initializers; the methods here only read them afterwards.
 */
package com.quavatec.android.client;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.databinding.ActBindMobileBindingImpl;
import com.quavatec.android.client.databinding.ActivityAboutusBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddFailedBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddHolidayBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddIcBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddIccardOrFingerPrintBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddKeypadSuccessAndNameBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockInstructionBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddStaffBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddSuccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuide2BindingImpl;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityApartRepairBindingImpl;
import com.quavatec.android.client.databinding.ActivityAttendanceBindingImpl;
import com.quavatec.android.client.databinding.ActivityAttendanceSettingBindingImpl;
import com.quavatec.android.client.databinding.ActivityBatteryBindingImpl;
import com.quavatec.android.client.databinding.ActivityBindEmailBindingImpl;
import com.quavatec.android.client.databinding.ActivityCheckPlugVersionBindingImpl;
import com.quavatec.android.client.databinding.ActivityConfigureGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityCreateCompanyBindingImpl;
import com.quavatec.android.client.databinding.ActivityCreateRepailBindingImpl;
import com.quavatec.android.client.databinding.ActivityCustomerBindingImpl;
import com.quavatec.android.client.databinding.ActivityCyclicKeyPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityDepartmentBindingImpl;
import com.quavatec.android.client.databinding.ActivityDiagnoseBindingImpl;
import com.quavatec.android.client.databinding.ActivityDiscoveryBindingImpl;
import com.quavatec.android.client.databinding.ActivityDoorkeyControllerBindingImpl;
import com.quavatec.android.client.databinding.ActivityDueKeyBindingImpl;
import com.quavatec.android.client.databinding.ActivityEkeyManageBindingImpl;
import com.quavatec.android.client.databinding.ActivityFeedbackBindingImpl;
import com.quavatec.android.client.databinding.ActivityForgetpasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityFoundBongBindingImpl;
import com.quavatec.android.client.databinding.ActivityFoundDeviceBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrunlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityG2GuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityG2InstructionBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayBindedLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayListBindingImpl;
import com.quavatec.android.client.databinding.ActivityHolidayBindingImpl;
import com.quavatec.android.client.databinding.ActivityIcinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityIcunlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageChooseAddPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageChooseShowPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageShowPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityInsuranceBindingImpl;
import com.quavatec.android.client.databinding.ActivityKeyInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityLoadingBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockAudioBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdate2BindingImpl;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdateBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockUserManageBindingImpl;
import com.quavatec.android.client.databinding.ActivityLoginBindingImpl;
import com.quavatec.android.client.databinding.ActivityMainBindingImpl;
import com.quavatec.android.client.databinding.ActivityMallBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyAutoLockTimeBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyLampTimeBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyPasscodePeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyPasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityMyinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityNbIotBindingImpl;
import com.quavatec.android.client.databinding.ActivityOperateRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityPassageModeBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeDisplayOrHideBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeManageBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasswordmanagerBindingImpl;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeBindingImpl;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityPointDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityPointMallBindingImpl;
import com.quavatec.android.client.databinding.ActivityProblemBindingImpl;
import com.quavatec.android.client.databinding.ActivityReceiverInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityRegisterBindingImpl;
import com.quavatec.android.client.databinding.ActivityRegisterSuccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityRemoteAddCardBindingImpl;
import com.quavatec.android.client.databinding.ActivityRemoteUnlockSwitchBindingImpl;
import com.quavatec.android.client.databinding.ActivityRentDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityRepairInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivitySafeQuestionBindingImpl;
import com.quavatec.android.client.databinding.ActivityScanGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyboardBindingImpl;
import com.quavatec.android.client.databinding.ActivityScienerBindingImpl;
import com.quavatec.android.client.databinding.ActivitySelectAccountBindingImpl;
import com.quavatec.android.client.databinding.ActivitySelectBranchBindingImpl;
import com.quavatec.android.client.databinding.ActivitySetadminpasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivitySetdeletepasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityShareBindingImpl;
import com.quavatec.android.client.databinding.ActivityShowSafeQuestionBindingImpl;
import com.quavatec.android.client.databinding.ActivitySmartCustomBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffAttendanceDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivitySystemsetttingBindingImpl;
import com.quavatec.android.client.databinding.ActivityTerifyBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferConfirmBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityUnlockRecordSearchBindingImpl;
import com.quavatec.android.client.databinding.ActivityUploadLockDataBindingImpl;
import com.quavatec.android.client.databinding.ActivityUploadLogBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserXiyiBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardListBindingImpl;
import com.quavatec.android.client.databinding.ActivityWorkdaySettingBindingImpl;
import com.quavatec.android.client.databinding.ActivityWorkingTimeSettingBindingImpl;
import com.quavatec.android.client.databinding.AttendanceRankItemBindingImpl;
import com.quavatec.android.client.databinding.ChooseNetDialogBindingImpl;
import com.quavatec.android.client.databinding.DoorkeyNewkeyItemBindingImpl;
import com.quavatec.android.client.databinding.DoorkeySettingBindingImpl;
import com.quavatec.android.client.databinding.DoorkeycarItemBindingImpl;
import com.quavatec.android.client.databinding.FragmentAttendanceDayRecordBindingImpl;
import com.quavatec.android.client.databinding.FragmentAttendanceMonthRecordBindingImpl;
import com.quavatec.android.client.databinding.FragmentBillBindingImpl;
import com.quavatec.android.client.databinding.FragmentRemoteControlDeviceBindingImpl;
import com.quavatec.android.client.databinding.FragmentRepairBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendEkeyBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordOldBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordforthreeBindingImpl;
import com.quavatec.android.client.databinding.GatewayItemBindingImpl;
import com.quavatec.android.client.databinding.GenPasscodeBindingImpl;
import com.quavatec.android.client.databinding.GenPasscodeLayoutBindingImpl;
import com.quavatec.android.client.databinding.ItemBillBindingImpl;
import com.quavatec.android.client.databinding.ItemBranchBindingImpl;
import com.quavatec.android.client.databinding.ItemCardUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemChatBindingImpl;
import com.quavatec.android.client.databinding.ItemCyclicDayBindingImpl;
import com.quavatec.android.client.databinding.ItemDepartmentBindingImpl;
import com.quavatec.android.client.databinding.ItemFrUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemHolidayBindingImpl;
import com.quavatec.android.client.databinding.ItemHolidayListBindingImpl;
import com.quavatec.android.client.databinding.ItemListStringBindingImpl;
import com.quavatec.android.client.databinding.ItemLockBindingImpl;
import com.quavatec.android.client.databinding.ItemLockDeviceBindingImpl;
import com.quavatec.android.client.databinding.ItemLockUserManageBindingImpl;
import com.quavatec.android.client.databinding.ItemPointDetailBindingImpl;
import com.quavatec.android.client.databinding.ItemPwdUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemRecommandStaffBindingImpl;
import com.quavatec.android.client.databinding.ItemRepairBindingImpl;
import com.quavatec.android.client.databinding.ItemReplyBindingImpl;
import com.quavatec.android.client.databinding.ItemScanDeviceBindingImpl;
import com.quavatec.android.client.databinding.ItemScanKeypadBindingImpl;
import com.quavatec.android.client.databinding.ItemScanWifiBindingImpl;
import com.quavatec.android.client.databinding.ItemSearchTypeBindingImpl;
import com.quavatec.android.client.databinding.ItemStaffBindingImpl;
import com.quavatec.android.client.databinding.ItemTransferGatewayBindingImpl;
import com.quavatec.android.client.databinding.ItemTransferLockBindingImpl;
import com.quavatec.android.client.databinding.ItemUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemUserUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemWirelessKeyboardBindingImpl;
import com.quavatec.android.client.databinding.LayoutAccountPasswordBindingImpl;
import com.quavatec.android.client.databinding.LayoutSelectCountryBindingImpl;
import com.quavatec.android.client.databinding.LayoutVerificationCodeBindingImpl;
import com.quavatec.android.client.databinding.NavHeaderMainBindingImpl;
import com.quavatec.android.client.databinding.PopwindowDownUpListSelectBindingImpl;
import com.quavatec.android.client.databinding.PopwindowDownUpPicSelectBindingImpl;
import com.quavatec.android.client.databinding.RecycleItemDueKeyBindingImpl;
import com.quavatec.android.client.databinding.SendEkeyBindingImpl;
import com.quavatec.android.client.databinding.WorkdayItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that the data binding runtime asks for bindings of this module's layouts. It keeps no
 * instance state, so one instance or many behave the same. Its four private switch methods are
 * never called directly by outside code; every binding is built through getDataBinder, which first
 * resolves the layout id and checks the view tag. The id constants below are private and only make
 * sense together with INTERNAL_LAYOUT_ID_LOOKUP, which assigns them to R.layout ids, and with the
 * switch cases, which turn them back into binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a missing key and
   * getDataBinder treats any id that is not above 0 as "not a layout of this module". Renumbering
   * a constant to 0 would silently make its layout unresolvable. Ids 1 through 50 belong to
   * internalGetViewDataBinding0; for this one, (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTBINDMOBILE = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYADDFAILED = 3;

  private static final int LAYOUT_ACTIVITYADDHOLIDAY = 4;

  private static final int LAYOUT_ACTIVITYADDIC = 5;

  private static final int LAYOUT_ACTIVITYADDICCARDORFINGERPRINT = 6;

  private static final int LAYOUT_ACTIVITYADDKEYPADSUCCESSANDNAME = 7;

  private static final int LAYOUT_ACTIVITYADDLOCK = 8;

  private static final int LAYOUT_ACTIVITYADDLOCKGUIDE = 9;

  private static final int LAYOUT_ACTIVITYADDLOCKINSTRUCTION = 10;

  private static final int LAYOUT_ACTIVITYADDSTAFF = 11;

  private static final int LAYOUT_ACTIVITYADDSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE = 13;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE2 = 14;

  private static final int LAYOUT_ACTIVITYAPARTREPAIR = 15;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 16;

  private static final int LAYOUT_ACTIVITYATTENDANCESETTING = 17;

  private static final int LAYOUT_ACTIVITYBATTERY = 18;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 19;

  private static final int LAYOUT_ACTIVITYCHECKPLUGVERSION = 20;

  private static final int LAYOUT_ACTIVITYCONFIGUREGATEWAY = 21;

  private static final int LAYOUT_ACTIVITYCREATECOMPANY = 22;

  private static final int LAYOUT_ACTIVITYCREATEREPAIL = 23;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 24;

  private static final int LAYOUT_ACTIVITYCYCLICKEYPERIOD = 25;

  private static final int LAYOUT_ACTIVITYDEPARTMENT = 26;

  private static final int LAYOUT_ACTIVITYDIAGNOSE = 27;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 28;

  private static final int LAYOUT_ACTIVITYDOORKEYCONTROLLER = 29;

  private static final int LAYOUT_ACTIVITYDUEKEY = 30;

  private static final int LAYOUT_ACTIVITYEKEYMANAGE = 31;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 32;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYFOUNDBONG = 34;

  private static final int LAYOUT_ACTIVITYFOUNDDEVICE = 35;

  private static final int LAYOUT_ACTIVITYFRINFO = 36;

  private static final int LAYOUT_ACTIVITYFRUNLOCKRECORD = 37;

  private static final int LAYOUT_ACTIVITYG2GUIDE = 38;

  private static final int LAYOUT_ACTIVITYG2INSTRUCTION = 39;

  private static final int LAYOUT_ACTIVITYGATEWAYBINDEDLOCK = 40;

  private static final int LAYOUT_ACTIVITYGATEWAYDETAIL = 41;

  private static final int LAYOUT_ACTIVITYGATEWAYGUIDE = 42;

  private static final int LAYOUT_ACTIVITYGATEWAYLIST = 43;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 44;

  private static final int LAYOUT_ACTIVITYICINFO = 45;

  private static final int LAYOUT_ACTIVITYICUNLOCKRECORD = 46;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSEADDPIC = 47;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSESHOWPIC = 48;

  private static final int LAYOUT_ACTIVITYIMAGESHOWPIC = 49;

  /**
   * Last id in the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so it is still
   * handled by internalGetViewDataBinding0. Adding a case for it in any other switch method would
   * never be reached.
   */
  private static final int LAYOUT_ACTIVITYINSURANCE = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1 even though it follows directly on 50 here. Its case must live in
   * that method, not in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYKEYINFO = 51;

  private static final int LAYOUT_ACTIVITYLOADING = 52;

  private static final int LAYOUT_ACTIVITYLOCKAUDIO = 53;

  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE = 54;

  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE2 = 55;

  private static final int LAYOUT_ACTIVITYLOCKINFO = 56;

  private static final int LAYOUT_ACTIVITYLOCKUSERMANAGE = 57;

  private static final int LAYOUT_ACTIVITYLOGIN = 58;

  private static final int LAYOUT_ACTIVITYMAIN = 59;

  private static final int LAYOUT_ACTIVITYMALL = 60;

  private static final int LAYOUT_ACTIVITYMODIFYAUTOLOCKTIME = 61;

  private static final int LAYOUT_ACTIVITYMODIFYLAMPTIME = 62;

  private static final int LAYOUT_ACTIVITYMODIFYPASSCODEPERIOD = 63;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 64;

  private static final int LAYOUT_ACTIVITYMYINFO = 65;

  private static final int LAYOUT_ACTIVITYNBIOT = 66;

  private static final int LAYOUT_ACTIVITYOPERATERECORD = 67;

  private static final int LAYOUT_ACTIVITYPASSAGEMODE = 68;

  private static final int LAYOUT_ACTIVITYPASSCODEDISPLAYORHIDE = 69;

  private static final int LAYOUT_ACTIVITYPASSCODEINFO = 70;

  private static final int LAYOUT_ACTIVITYPASSCODEMANAGE = 71;

  private static final int LAYOUT_ACTIVITYPASSCODEUNLOCKRECORD = 72;

  private static final int LAYOUT_ACTIVITYPASSWORDMANAGER = 73;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADE = 74;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADEGUIDE = 75;

  private static final int LAYOUT_ACTIVITYPOINTDETAIL = 76;

  private static final int LAYOUT_ACTIVITYPOINTMALL = 77;

  private static final int LAYOUT_ACTIVITYPROBLEM = 78;

  private static final int LAYOUT_ACTIVITYRECEIVERINFO = 79;

  private static final int LAYOUT_ACTIVITYREGISTER = 80;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 81;

  private static final int LAYOUT_ACTIVITYREMOTEADDCARD = 82;

  private static final int LAYOUT_ACTIVITYREMOTEUNLOCKSWITCH = 83;

  private static final int LAYOUT_ACTIVITYRENTDETAIL = 84;

  private static final int LAYOUT_ACTIVITYREPAIRINFO = 85;

  private static final int LAYOUT_ACTIVITYSAFEQUESTION = 86;

  private static final int LAYOUT_ACTIVITYSCANGATEWAY = 87;

  private static final int LAYOUT_ACTIVITYSCANWIRELESSKEYBOARD = 88;

  private static final int LAYOUT_ACTIVITYSCIENER = 89;

  private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 90;

  private static final int LAYOUT_ACTIVITYSELECTBRANCH = 91;

  private static final int LAYOUT_ACTIVITYSETADMINPASSWORD = 92;

  private static final int LAYOUT_ACTIVITYSETDELETEPASSWORD = 93;

  private static final int LAYOUT_ACTIVITYSHARE = 94;

  private static final int LAYOUT_ACTIVITYSHOWSAFEQUESTION = 95;

  private static final int LAYOUT_ACTIVITYSMARTCUSTOM = 96;

  private static final int LAYOUT_ACTIVITYSTAFF = 97;

  private static final int LAYOUT_ACTIVITYSTAFFATTENDANCEDETAIL = 98;

  private static final int LAYOUT_ACTIVITYSTAFFINFO = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 99 / 50 = 1, so it stays in
   * internalGetViewDataBinding1, where its case is the final one.
   */
  private static final int LAYOUT_ACTIVITYSYSTEMSETTTING = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, so its case sits in
   * internalGetViewDataBinding2. Moving one id across a multiple of 50 plus one changes which
   * switch method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYTERIFY = 101;

  private static final int LAYOUT_ACTIVITYTRANSFERCONFIRM = 102;

  private static final int LAYOUT_ACTIVITYTRANSFERGATEWAY = 103;

  private static final int LAYOUT_ACTIVITYTRANSFERLOCK = 104;

  private static final int LAYOUT_ACTIVITYUNLOCKRECORDSEARCH = 105;

  private static final int LAYOUT_ACTIVITYUPLOADLOCKDATA = 106;

  private static final int LAYOUT_ACTIVITYUPLOADLOG = 107;

  private static final int LAYOUT_ACTIVITYUSERLOCK = 108;

  private static final int LAYOUT_ACTIVITYUSERUNLOCKRECORD = 109;

  private static final int LAYOUT_ACTIVITYUSERXIYI = 110;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDDETAIL = 111;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDLIST = 112;

  private static final int LAYOUT_ACTIVITYWORKDAYSETTING = 113;

  private static final int LAYOUT_ACTIVITYWORKINGTIMESETTING = 114;

  private static final int LAYOUT_ATTENDANCERANKITEM = 115;

  private static final int LAYOUT_CHOOSENETDIALOG = 116;

  /**
   * Declared before the two ids below but numbered 119, after them. The values follow the order of
   * the puts in the static block (doorkey_newkey_item, doorkey_setting, doorkeycar_item), not the
   * order of these declarations. Only two things matter for correctness: every id is unique, and
   * each id's case sits in the switch method of its block; all three lie in block (117..119 - 1) /
   * 50 = 2.
   */
  private static final int LAYOUT_DOORKEYCARITEM = 119;

  /**
   * Numbered 117, lower than the constant declared just above it; see the put order in the static
   * block, where doorkey_newkey_item comes first of the three.
   */
  private static final int LAYOUT_DOORKEYNEWKEYITEM = 117;

  /**
   * Numbered 118, between the two neighbouring doorkey ids; its put sits between theirs in the
   * static block.
   */
  private static final int LAYOUT_DOORKEYSETTING = 118;

  private static final int LAYOUT_FRAGMENTATTENDANCEDAYRECORD = 120;

  private static final int LAYOUT_FRAGMENTATTENDANCEMONTHRECORD = 121;

  private static final int LAYOUT_FRAGMENTBILL = 122;

  private static final int LAYOUT_FRAGMENTREMOTECONTROLDEVICE = 123;

  private static final int LAYOUT_FRAGMENTREPAIR = 124;

  private static final int LAYOUT_FRAGMENTSENDEKEY = 125;

  private static final int LAYOUT_FRAGMENTSENDPASSWORD = 126;

  /**
   * Declared before the "old" variant but given 128, one above it. As with the doorkey ids, the
   * numbers track the put order (fragment_sendpassword, then fragment_sendpassword_old, then
   * fragment_sendpasswordforthree), and all three, 126 to 128, fall in block (id - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSENDPASSWORDFORTHREE = 128;

  /**
   * Given 127, one below the constant declared above it; its put comes before the "forthree" put
   * in the static block.
   */
  private static final int LAYOUT_FRAGMENTSENDPASSWORDOLD = 127;

  private static final int LAYOUT_GATEWAYITEM = 129;

  private static final int LAYOUT_GENPASSCODE = 130;

  private static final int LAYOUT_GENPASSCODELAYOUT = 131;

  private static final int LAYOUT_ITEMBILL = 132;

  private static final int LAYOUT_ITEMBRANCH = 133;

  private static final int LAYOUT_ITEMCARDUNLOCKRECORD = 134;

  private static final int LAYOUT_ITEMCHAT = 135;

  private static final int LAYOUT_ITEMCYCLICDAY = 136;

  private static final int LAYOUT_ITEMDEPARTMENT = 137;

  private static final int LAYOUT_ITEMFRUNLOCKRECORD = 138;

  private static final int LAYOUT_ITEMHOLIDAY = 139;

  private static final int LAYOUT_ITEMHOLIDAYLIST = 140;

  private static final int LAYOUT_ITEMLISTSTRING = 141;

  private static final int LAYOUT_ITEMLOCK = 142;

  private static final int LAYOUT_ITEMLOCKDEVICE = 143;

  private static final int LAYOUT_ITEMLOCKUSERMANAGE = 144;

  private static final int LAYOUT_ITEMPOINTDETAIL = 145;

  private static final int LAYOUT_ITEMPWDUNLOCKRECORD = 146;

  private static final int LAYOUT_ITEMRECOMMANDSTAFF = 147;

  private static final int LAYOUT_ITEMREPAIR = 148;

  private static final int LAYOUT_ITEMREPLY = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 149 / 50 = 2, so its case is the final one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSCANDEVICE = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_ITEMSCANKEYPAD = 151;

  private static final int LAYOUT_ITEMSCANWIFI = 152;

  private static final int LAYOUT_ITEMSEARCHTYPE = 153;

  private static final int LAYOUT_ITEMSTAFF = 154;

  private static final int LAYOUT_ITEMTRANSFERGATEWAY = 155;

  private static final int LAYOUT_ITEMTRANSFERLOCK = 156;

  private static final int LAYOUT_ITEMUNLOCKRECORD = 157;

  private static final int LAYOUT_ITEMUSERUNLOCKRECORD = 158;

  private static final int LAYOUT_ITEMWIRELESSKEYBOARD = 159;

  private static final int LAYOUT_LAYOUTACCOUNTPASSWORD = 160;

  private static final int LAYOUT_LAYOUTSELECTCOUNTRY = 161;

  private static final int LAYOUT_LAYOUTVERIFICATIONCODE = 162;

  private static final int LAYOUT_NAVHEADERMAIN = 163;

  private static final int LAYOUT_POPWINDOWDOWNUPLISTSELECT = 164;

  private static final int LAYOUT_POPWINDOWDOWNUPPICSELECT = 165;

  private static final int LAYOUT_RECYCLEITEMDUEKEY = 166;

  private static final int LAYOUT_SENDEKEY = 167;

  /**
   * Highest internal id, equal to the capacity passed to both lookup tables. (168 - 1) / 50 = 3,
   * the last block getDataBinder's switch knows. An id of 201 or more would give index 4, which
   * that switch has no case for, so getDataBinder would return null for it unless a new case and
   * switch method were added.
   */
  private static final int LAYOUT_WORKDAYITEM = 168;

  /**
   * Maps an R.layout resource id to the internal id above. It is read only in the two
   * getDataBinder overloads. A resource id not in the table reads back as 0, which those methods
   * take to mean "not this module's layout". The capacity 168 equals the number of puts below, so
   * the array should not have to grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // The static block runs once when the class is initialised, before any getDataBinder call can
    // read the table. Each put pairs one R.layout id with exactly one internal id; if two puts
    // used the same R.layout id, the later one would overwrite the earlier and the first layout
    // would lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_mobile, LAYOUT_ACTBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_failed, LAYOUT_ACTIVITYADDFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_holiday, LAYOUT_ACTIVITYADDHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ic, LAYOUT_ACTIVITYADDIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_iccard_or_finger_print, LAYOUT_ACTIVITYADDICCARDORFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_keypad_success_and_name, LAYOUT_ACTIVITYADDKEYPADSUCCESSANDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_lock, LAYOUT_ACTIVITYADDLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_lock_guide, LAYOUT_ACTIVITYADDLOCKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_lock_instruction, LAYOUT_ACTIVITYADDLOCKINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_staff, LAYOUT_ACTIVITYADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_success, LAYOUT_ACTIVITYADDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wireless_keyboard_guide, LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wireless_keyboard_guide2, LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apart_repair, LAYOUT_ACTIVITYAPARTREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_setting, LAYOUT_ACTIVITYATTENDANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_plug_version, LAYOUT_ACTIVITYCHECKPLUGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configure_gateway, LAYOUT_ACTIVITYCONFIGUREGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_company, LAYOUT_ACTIVITYCREATECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_repail, LAYOUT_ACTIVITYCREATEREPAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cyclic_key_period, LAYOUT_ACTIVITYCYCLICKEYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department, LAYOUT_ACTIVITYDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnose, LAYOUT_ACTIVITYDIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discovery, LAYOUT_ACTIVITYDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doorkey_controller, LAYOUT_ACTIVITYDOORKEYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_due_key, LAYOUT_ACTIVITYDUEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ekey_manage, LAYOUT_ACTIVITYEKEYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_found_bong, LAYOUT_ACTIVITYFOUNDBONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_found_device, LAYOUT_ACTIVITYFOUNDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frinfo, LAYOUT_ACTIVITYFRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frunlock_record, LAYOUT_ACTIVITYFRUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_g2_guide, LAYOUT_ACTIVITYG2GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_g2_instruction, LAYOUT_ACTIVITYG2INSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_binded_lock, LAYOUT_ACTIVITYGATEWAYBINDEDLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_detail, LAYOUT_ACTIVITYGATEWAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_guide, LAYOUT_ACTIVITYGATEWAYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_list, LAYOUT_ACTIVITYGATEWAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holiday, LAYOUT_ACTIVITYHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icinfo, LAYOUT_ACTIVITYICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icunlock_record, LAYOUT_ACTIVITYICUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_choose_add_pic, LAYOUT_ACTIVITYIMAGECHOOSEADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_choose_show_pic, LAYOUT_ACTIVITYIMAGECHOOSESHOWPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_show_pic, LAYOUT_ACTIVITYIMAGESHOWPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
    // From here the puts move into the second block of fifty; this entry maps activity_key_info to
    // 51, which routes to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_info, LAYOUT_ACTIVITYKEYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_audio, LAYOUT_ACTIVITYLOCKAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_firmwire_update, LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_firmwire_update2, LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_info, LAYOUT_ACTIVITYLOCKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_user_manage, LAYOUT_ACTIVITYLOCKUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_auto_lock_time, LAYOUT_ACTIVITYMODIFYAUTOLOCKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_lamp_time, LAYOUT_ACTIVITYMODIFYLAMPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_passcode_period, LAYOUT_ACTIVITYMODIFYPASSCODEPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nb_iot, LAYOUT_ACTIVITYNBIOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_record, LAYOUT_ACTIVITYOPERATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passage_mode, LAYOUT_ACTIVITYPASSAGEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode_display_or_hide, LAYOUT_ACTIVITYPASSCODEDISPLAYORHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode_info, LAYOUT_ACTIVITYPASSCODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode_manage, LAYOUT_ACTIVITYPASSCODEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passcode_unlock_record, LAYOUT_ACTIVITYPASSCODEUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passwordmanager, LAYOUT_ACTIVITYPASSWORDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plug_upgrade, LAYOUT_ACTIVITYPLUGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plug_upgrade_guide, LAYOUT_ACTIVITYPLUGUPGRADEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_detail, LAYOUT_ACTIVITYPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mall, LAYOUT_ACTIVITYPOINTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver_info, LAYOUT_ACTIVITYRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_add_card, LAYOUT_ACTIVITYREMOTEADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_unlock_switch, LAYOUT_ACTIVITYREMOTEUNLOCKSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_detail, LAYOUT_ACTIVITYRENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair_info, LAYOUT_ACTIVITYREPAIRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe_question, LAYOUT_ACTIVITYSAFEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_gateway, LAYOUT_ACTIVITYSCANGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_wireless_keyboard, LAYOUT_ACTIVITYSCANWIRELESSKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sciener, LAYOUT_ACTIVITYSCIENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_account, LAYOUT_ACTIVITYSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_branch, LAYOUT_ACTIVITYSELECTBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setadminpassword, LAYOUT_ACTIVITYSETADMINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setdeletepassword, LAYOUT_ACTIVITYSETDELETEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_safe_question, LAYOUT_ACTIVITYSHOWSAFEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_custom, LAYOUT_ACTIVITYSMARTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff, LAYOUT_ACTIVITYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_attendance_detail, LAYOUT_ACTIVITYSTAFFATTENDANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_info, LAYOUT_ACTIVITYSTAFFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_systemsettting, LAYOUT_ACTIVITYSYSTEMSETTTING);
    // First put of the third block: activity_terify maps to 101, so its binding is built by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terify, LAYOUT_ACTIVITYTERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_confirm, LAYOUT_ACTIVITYTRANSFERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_gateway, LAYOUT_ACTIVITYTRANSFERGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_lock, LAYOUT_ACTIVITYTRANSFERLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_record_search, LAYOUT_ACTIVITYUNLOCKRECORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_lock_data, LAYOUT_ACTIVITYUPLOADLOCKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_log, LAYOUT_ACTIVITYUPLOADLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_lock, LAYOUT_ACTIVITYUSERLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_unlock_record, LAYOUT_ACTIVITYUSERUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_xiyi, LAYOUT_ACTIVITYUSERXIYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wireless_keyboard_detail, LAYOUT_ACTIVITYWIRELESSKEYBOARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wireless_keyboard_list, LAYOUT_ACTIVITYWIRELESSKEYBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workday_setting, LAYOUT_ACTIVITYWORKDAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_working_time_setting, LAYOUT_ACTIVITYWORKINGTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_rank_item, LAYOUT_ATTENDANCERANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_net_dialog, LAYOUT_CHOOSENETDIALOG);
    // The three doorkey puts here give, in order, 117, 118 and 119, even though the constants
    // above are declared 119, 117, 118.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorkey_newkey_item, LAYOUT_DOORKEYNEWKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorkey_setting, LAYOUT_DOORKEYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorkeycar_item, LAYOUT_DOORKEYCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_day_record, LAYOUT_FRAGMENTATTENDANCEDAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_month_record, LAYOUT_FRAGMENTATTENDANCEMONTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill, LAYOUT_FRAGMENTBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control_device, LAYOUT_FRAGMENTREMOTECONTROLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repair, LAYOUT_FRAGMENTREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_ekey, LAYOUT_FRAGMENTSENDEKEY);
    // These three puts map the sendpassword layouts to 126, 127 and 128 in the order written here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sendpassword, LAYOUT_FRAGMENTSENDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sendpassword_old, LAYOUT_FRAGMENTSENDPASSWORDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sendpasswordforthree, LAYOUT_FRAGMENTSENDPASSWORDFORTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gateway_item, LAYOUT_GATEWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gen_passcode, LAYOUT_GENPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gen_passcode_layout, LAYOUT_GENPASSCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_branch, LAYOUT_ITEMBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_unlock_record, LAYOUT_ITEMCARDUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cyclic_day, LAYOUT_ITEMCYCLICDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department, LAYOUT_ITEMDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fr_unlock_record, LAYOUT_ITEMFRUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holiday, LAYOUT_ITEMHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holiday_list, LAYOUT_ITEMHOLIDAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_string, LAYOUT_ITEMLISTSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock, LAYOUT_ITEMLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock_device, LAYOUT_ITEMLOCKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock_user_manage, LAYOUT_ITEMLOCKUSERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_point_detail, LAYOUT_ITEMPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pwd_unlock_record, LAYOUT_ITEMPWDUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommand_staff, LAYOUT_ITEMRECOMMANDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair, LAYOUT_ITEMREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_device, LAYOUT_ITEMSCANDEVICE);
    // First put of the fourth block: item_scan_keypad maps to 151, routed to
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_keypad, LAYOUT_ITEMSCANKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_wifi, LAYOUT_ITEMSCANWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_type, LAYOUT_ITEMSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_gateway, LAYOUT_ITEMTRANSFERGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_lock, LAYOUT_ITEMTRANSFERLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlock_record, LAYOUT_ITEMUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_unlock_record, LAYOUT_ITEMUSERUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wireless_keyboard, LAYOUT_ITEMWIRELESSKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_password, LAYOUT_LAYOUTACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_country, LAYOUT_LAYOUTSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verification_code, LAYOUT_LAYOUTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_down_up_list_select, LAYOUT_POPWINDOWDOWNUPLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_down_up_pic_select, LAYOUT_POPWINDOWDOWNUPPICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_due_key, LAYOUT_RECYCLEITEMDUEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_ekey, LAYOUT_SENDEKEY);
    // Last put, giving the 168th entry; internal ids 1 to 168 are now each used once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workday_item, LAYOUT_WORKDAYITEM);
  }

  /**
   * Builds bindings for internal ids 1 to 50. getDataBinder guarantees the tag is not null before
   * calling. Each case either returns a new binding or throws, so for an id in this range the
   * method never falls through to the final null. The DataBindingComponent is passed through
   * unchanged to every constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A switch on the dense internal id, not on the R.layout id, because R.layout values are not
    // constants laid out in 1..168 and cannot be grouped by simple division.
    switch(internalId) {
      // For act_bind_mobile. Every case has the same shape: compare the tag, build the binding, or
      // throw.
      case  LAYOUT_ACTBINDMOBILE: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String with
        // any other content, just gives false and falls to the throw instead of failing here. The
        // match is exact: "layout/act_bind_mobile_1" or a tag with different case would not pass.
        if ("layout/act_bind_mobile_0".equals(tag)) {
          return new ActBindMobileBindingImpl(component, view);
        }
        // The message includes the tag actually found, via string concatenation, which calls its
        // toString. A layout inflated from a different file than the id claims, for example a view
        // tagged "layout/activity_aboutus_0" passed with act_bind_mobile's id, ends here.
        throw new IllegalArgumentException("The tag for act_bind_mobile is invalid. Received: " + tag);
      }
      // Each layout gets its own binding instance per call; nothing is cached, so calling
      // getDataBinder twice for the same view builds two separate binding objects.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFAILED: {
        if ("layout/activity_add_failed_0".equals(tag)) {
          return new ActivityAddFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDHOLIDAY: {
        if ("layout/activity_add_holiday_0".equals(tag)) {
          return new ActivityAddHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDIC: {
        if ("layout/activity_add_ic_0".equals(tag)) {
          return new ActivityAddIcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDICCARDORFINGERPRINT: {
        if ("layout/activity_add_iccard_or_finger_print_0".equals(tag)) {
          return new ActivityAddIccardOrFingerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_iccard_or_finger_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDKEYPADSUCCESSANDNAME: {
        if ("layout/activity_add_keypad_success_and_name_0".equals(tag)) {
          return new ActivityAddKeypadSuccessAndNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_keypad_success_and_name is invalid. Received: " + tag);
      }
      // activity_add_lock, activity_add_lock_guide and activity_add_lock_instruction share a
      // prefix but are separate cases. Because equals compares the whole tag,
      // "layout/activity_add_lock_guide_0" never satisfies this case even though it starts with
      // this case's layout name.
      case  LAYOUT_ACTIVITYADDLOCK: {
        if ("layout/activity_add_lock_0".equals(tag)) {
          return new ActivityAddLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLOCKGUIDE: {
        if ("layout/activity_add_lock_guide_0".equals(tag)) {
          return new ActivityAddLockGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDLOCKINSTRUCTION: {
        if ("layout/activity_add_lock_instruction_0".equals(tag)) {
          return new ActivityAddLockInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSTAFF: {
        if ("layout/activity_add_staff_0".equals(tag)) {
          return new ActivityAddStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSUCCESS: {
        if ("layout/activity_add_success_0".equals(tag)) {
          return new ActivityAddSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_success is invalid. Received: " + tag);
      }
      // Exact matching keeps the two wireless keyboard guide layouts apart: this case accepts only
      // the tag without the "2", and the next case only the tag with it.
      case  LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE: {
        if ("layout/activity_add_wireless_keyboard_guide_0".equals(tag)) {
          return new ActivityAddWirelessKeyboardGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wireless_keyboard_guide is invalid. Received: " + tag);
      }
      // Accepts "layout/activity_add_wireless_keyboard_guide2_0" only; the "2" comes before the
      // "_0" suffix, so the two guide tags differ in the middle, not at the end.
      case  LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE2: {
        if ("layout/activity_add_wireless_keyboard_guide2_0".equals(tag)) {
          return new ActivityAddWirelessKeyboardGuide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wireless_keyboard_guide2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPARTREPAIR: {
        if ("layout/activity_apart_repair_0".equals(tag)) {
          return new ActivityApartRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apart_repair is invalid. Received: " + tag);
      }
      // activity_attendance and activity_attendance_setting are two cases with two binding
      // classes; the tag decides which one a view may be bound as, and a mismatch throws rather
      // than picking the other.
      case  LAYOUT_ACTIVITYATTENDANCE: {
        if ("layout/activity_attendance_0".equals(tag)) {
          return new ActivityAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENDANCESETTING: {
        if ("layout/activity_attendance_setting_0".equals(tag)) {
          return new ActivityAttendanceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendance_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERY: {
        if ("layout/activity_battery_0".equals(tag)) {
          return new ActivityBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDEMAIL: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKPLUGVERSION: {
        if ("layout/activity_check_plug_version_0".equals(tag)) {
          return new ActivityCheckPlugVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_plug_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIGUREGATEWAY: {
        if ("layout/activity_configure_gateway_0".equals(tag)) {
          return new ActivityConfigureGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECOMPANY: {
        if ("layout/activity_create_company_0".equals(tag)) {
          return new ActivityCreateCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEREPAIL: {
        if ("layout/activity_create_repail_0".equals(tag)) {
          return new ActivityCreateRepailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_repail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMER: {
        if ("layout/activity_customer_0".equals(tag)) {
          return new ActivityCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCYCLICKEYPERIOD: {
        if ("layout/activity_cyclic_key_period_0".equals(tag)) {
          return new ActivityCyclicKeyPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cyclic_key_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPARTMENT: {
        if ("layout/activity_department_0".equals(tag)) {
          return new ActivityDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSE: {
        if ("layout/activity_diagnose_0".equals(tag)) {
          return new ActivityDiagnoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERY: {
        if ("layout/activity_discovery_0".equals(tag)) {
          return new ActivityDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOORKEYCONTROLLER: {
        if ("layout/activity_doorkey_controller_0".equals(tag)) {
          return new ActivityDoorkeyControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doorkey_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUEKEY: {
        if ("layout/activity_due_key_0".equals(tag)) {
          return new ActivityDueKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_due_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEKEYMANAGE: {
        if ("layout/activity_ekey_manage_0".equals(tag)) {
          return new ActivityEkeyManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ekey_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forgetpassword_0".equals(tag)) {
          return new ActivityForgetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOUNDBONG: {
        if ("layout/activity_found_bong_0".equals(tag)) {
          return new ActivityFoundBongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_found_bong is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOUNDDEVICE: {
        if ("layout/activity_found_device_0".equals(tag)) {
          return new ActivityFoundDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_found_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRINFO: {
        if ("layout/activity_frinfo_0".equals(tag)) {
          return new ActivityFrinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRUNLOCKRECORD: {
        if ("layout/activity_frunlock_record_0".equals(tag)) {
          return new ActivityFrunlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frunlock_record is invalid. Received: " + tag);
      }
      // The "g2" is part of the layout name as written; the tag must contain it exactly as
      // "layout/activity_g2_guide_0".
      case  LAYOUT_ACTIVITYG2GUIDE: {
        if ("layout/activity_g2_guide_0".equals(tag)) {
          return new ActivityG2GuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_g2_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYG2INSTRUCTION: {
        if ("layout/activity_g2_instruction_0".equals(tag)) {
          return new ActivityG2InstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_g2_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYBINDEDLOCK: {
        if ("layout/activity_gateway_binded_lock_0".equals(tag)) {
          return new ActivityGatewayBindedLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_binded_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYDETAIL: {
        if ("layout/activity_gateway_detail_0".equals(tag)) {
          return new ActivityGatewayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYGUIDE: {
        if ("layout/activity_gateway_guide_0".equals(tag)) {
          return new ActivityGatewayGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYLIST: {
        if ("layout/activity_gateway_list_0".equals(tag)) {
          return new ActivityGatewayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_list is invalid. Received: " + tag);
      }
      // activity_holiday here, activity_add_holiday with id 4, and the two item_holiday layouts in
      // the third block are four unrelated cases; none of their tags satisfies another's test.
      case  LAYOUT_ACTIVITYHOLIDAY: {
        if ("layout/activity_holiday_0".equals(tag)) {
          return new ActivityHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICINFO: {
        if ("layout/activity_icinfo_0".equals(tag)) {
          return new ActivityIcinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICUNLOCKRECORD: {
        if ("layout/activity_icunlock_record_0".equals(tag)) {
          return new ActivityIcunlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icunlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECHOOSEADDPIC: {
        if ("layout/activity_image_choose_add_pic_0".equals(tag)) {
          return new ActivityImageChooseAddPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_choose_add_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECHOOSESHOWPIC: {
        if ("layout/activity_image_choose_show_pic_0".equals(tag)) {
          return new ActivityImageChooseShowPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_choose_show_pic is invalid. Received: " + tag);
      }
      // activity_image_show_pic and the two activity_image_choose_* layouts above are distinct;
      // each builds only its own class.
      case  LAYOUT_ACTIVITYIMAGESHOWPIC: {
        if ("layout/activity_image_show_pic_0".equals(tag)) {
          return new ActivityImageShowPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_show_pic is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. Any id from 51 upward is routed elsewhere by
      // getDataBinder, so it would reach the null below if ever passed here.
      case  LAYOUT_ACTIVITYINSURANCE: {
        if ("layout/activity_insurance_0".equals(tag)) {
          return new ActivityInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this method. With the current tables
    // getDataBinder sends only ids 1 to 50 here, and each of those has a case that returns or
    // throws.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the second block of fifty. Same contract as
   * internalGetViewDataBinding0: tag already known to be non-null, one case per id, each returning
   * a new binding or throwing IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases here must match the ids 51 to 100; a constant whose value falls in this block but
    // whose case sits in another method would reach the final null.
    switch(internalId) {
      // First case of the block, id 51; (51 - 1) / 50 = 1 is what brings it here.
      case  LAYOUT_ACTIVITYKEYINFO: {
        if ("layout/activity_key_info_0".equals(tag)) {
          return new ActivityKeyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADING: {
        if ("layout/activity_loading_0".equals(tag)) {
          return new ActivityLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKAUDIO: {
        if ("layout/activity_lock_audio_0".equals(tag)) {
          return new ActivityLockAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_audio is invalid. Received: " + tag);
      }
      // activity_lock_firmwire_update and its "2" variant are two cases; exact matching means a
      // tag for one never builds the binding class of the other.
      case  LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE: {
        if ("layout/activity_lock_firmwire_update_0".equals(tag)) {
          return new ActivityLockFirmwireUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_firmwire_update is invalid. Received: " + tag);
      }
      // The "2" sits before "_0" in the tag, so "layout/activity_lock_firmwire_update2_0" matches
      // here and not in the case above.
      case  LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE2: {
        if ("layout/activity_lock_firmwire_update2_0".equals(tag)) {
          return new ActivityLockFirmwireUpdate2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_firmwire_update2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKINFO: {
        if ("layout/activity_lock_info_0".equals(tag)) {
          return new ActivityLockInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKUSERMANAGE: {
        if ("layout/activity_lock_user_manage_0".equals(tag)) {
          return new ActivityLockUserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_user_manage is invalid. Received: " + tag);
      }
      // The tag test runs before construction, so a wrongly tagged login view throws before any
      // binding code touches the view.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_main_0"; nav_header_main, a separate layout in the fourth
      // block, has its own case and its own binding class.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALL: {
        if ("layout/activity_mall_0".equals(tag)) {
          return new ActivityMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYAUTOLOCKTIME: {
        if ("layout/activity_modify_auto_lock_time_0".equals(tag)) {
          return new ActivityModifyAutoLockTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_auto_lock_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYLAMPTIME: {
        if ("layout/activity_modify_lamp_time_0".equals(tag)) {
          return new ActivityModifyLampTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_lamp_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSCODEPERIOD: {
        if ("layout/activity_modify_passcode_period_0".equals(tag)) {
          return new ActivityModifyPasscodePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_passcode_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_myinfo_0".equals(tag)) {
          return new ActivityMyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNBIOT: {
        if ("layout/activity_nb_iot_0".equals(tag)) {
          return new ActivityNbIotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nb_iot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERATERECORD: {
        if ("layout/activity_operate_record_0".equals(tag)) {
          return new ActivityOperateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operate_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSAGEMODE: {
        if ("layout/activity_passage_mode_0".equals(tag)) {
          return new ActivityPassageModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passage_mode is invalid. Received: " + tag);
      }
      // One case per passcode screen; this one and the passcode info, manage and unlock record
      // cases below each accept one tag only, even though their names share the activity_passcode_
      // prefix.
      case  LAYOUT_ACTIVITYPASSCODEDISPLAYORHIDE: {
        if ("layout/activity_passcode_display_or_hide_0".equals(tag)) {
          return new ActivityPasscodeDisplayOrHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode_display_or_hide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSCODEINFO: {
        if ("layout/activity_passcode_info_0".equals(tag)) {
          return new ActivityPasscodeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSCODEMANAGE: {
        if ("layout/activity_passcode_manage_0".equals(tag)) {
          return new ActivityPasscodeManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSCODEUNLOCKRECORD: {
        if ("layout/activity_passcode_unlock_record_0".equals(tag)) {
          return new ActivityPasscodeUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passcode_unlock_record is invalid. Received: " + tag);
      }
      // activity_passwordmanager is a different layout from the activity_passcode_* ones above;
      // its tag and class are matched independently.
      case  LAYOUT_ACTIVITYPASSWORDMANAGER: {
        if ("layout/activity_passwordmanager_0".equals(tag)) {
          return new ActivityPasswordmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passwordmanager is invalid. Received: " + tag);
      }
      // activity_plug_upgrade and activity_plug_upgrade_guide are separate entries; the second has
      // id 75 and its own case below.
      case  LAYOUT_ACTIVITYPLUGUPGRADE: {
        if ("layout/activity_plug_upgrade_0".equals(tag)) {
          return new ActivityPlugUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plug_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUGUPGRADEGUIDE: {
        if ("layout/activity_plug_upgrade_guide_0".equals(tag)) {
          return new ActivityPlugUpgradeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plug_upgrade_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTDETAIL: {
        if ("layout/activity_point_detail_0".equals(tag)) {
          return new ActivityPointDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTMALL: {
        if ("layout/activity_point_mall_0".equals(tag)) {
          return new ActivityPointMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROBLEM: {
        if ("layout/activity_problem_0".equals(tag)) {
          return new ActivityProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVERINFO: {
        if ("layout/activity_receiver_info_0".equals(tag)) {
          return new ActivityReceiverInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receiver_info is invalid. Received: " + tag);
      }
      // activity_register accepts only its own tag; "layout/activity_register_success_0" does not
      // start a partial match here and is handled by the next case.
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // The success screen's binding is built only for a view tagged with the full name including
      // "_success".
      case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
        if ("layout/activity_register_success_0".equals(tag)) {
          return new ActivityRegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOTEADDCARD: {
        if ("layout/activity_remote_add_card_0".equals(tag)) {
          return new ActivityRemoteAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOTEUNLOCKSWITCH: {
        if ("layout/activity_remote_unlock_switch_0".equals(tag)) {
          return new ActivityRemoteUnlockSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_unlock_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENTDETAIL: {
        if ("layout/activity_rent_detail_0".equals(tag)) {
          return new ActivityRentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rent_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIRINFO: {
        if ("layout/activity_repair_info_0".equals(tag)) {
          return new ActivityRepairInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFEQUESTION: {
        if ("layout/activity_safe_question_0".equals(tag)) {
          return new ActivitySafeQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANGATEWAY: {
        if ("layout/activity_scan_gateway_0".equals(tag)) {
          return new ActivityScanGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANWIRELESSKEYBOARD: {
        if ("layout/activity_scan_wireless_keyboard_0".equals(tag)) {
          return new ActivityScanWirelessKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_wireless_keyboard is invalid. Received: " + tag);
      }
      // The tag must match the layout name exactly as written here, "layout/activity_sciener_0";
      // no other form is accepted.
      case  LAYOUT_ACTIVITYSCIENER: {
        if ("layout/activity_sciener_0".equals(tag)) {
          return new ActivityScienerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sciener is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTACCOUNT: {
        if ("layout/activity_select_account_0".equals(tag)) {
          return new ActivitySelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBRANCH: {
        if ("layout/activity_select_branch_0".equals(tag)) {
          return new ActivitySelectBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETADMINPASSWORD: {
        if ("layout/activity_setadminpassword_0".equals(tag)) {
          return new ActivitySetadminpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setadminpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETDELETEPASSWORD: {
        if ("layout/activity_setdeletepassword_0".equals(tag)) {
          return new ActivitySetdeletepasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setdeletepassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWSAFEQUESTION: {
        if ("layout/activity_show_safe_question_0".equals(tag)) {
          return new ActivityShowSafeQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_safe_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTCUSTOM: {
        if ("layout/activity_smart_custom_0".equals(tag)) {
          return new ActivitySmartCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_custom is invalid. Received: " + tag);
      }
      // activity_staff, activity_staff_attendance_detail and activity_staff_info are three cases;
      // each tag is compared whole, so the shorter name never catches the longer ones.
      case  LAYOUT_ACTIVITYSTAFF: {
        if ("layout/activity_staff_0".equals(tag)) {
          return new ActivityStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFATTENDANCEDETAIL: {
        if ("layout/activity_staff_attendance_detail_0".equals(tag)) {
          return new ActivityStaffAttendanceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFINFO: {
        if ("layout/activity_staff_info_0".equals(tag)) {
          return new ActivityStaffInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_info is invalid. Received: " + tag);
      }
      // Last case of this block, id 100: (100 - 1) / 50 = 1. The tag must be spelled exactly as
      // the layout file name in the literal.
      case  LAYOUT_ACTIVITYSYSTEMSETTTING: {
        if ("layout/activity_systemsettting_0".equals(tag)) {
          return new ActivitySystemsetttingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_systemsettting is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here; with the current tables getDataBinder routes
    // only ids 51 to 100 to this method, and each has a case.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150. This block mixes activity, fragment, dialog and
   * list-item layouts; the switch does not care about the kind of layout, only about the internal
   * id and the exact tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the third block, id 101; the tag must be exactly "layout/activity_terify_0".
      case  LAYOUT_ACTIVITYTERIFY: {
        if ("layout/activity_terify_0".equals(tag)) {
          return new ActivityTerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERCONFIRM: {
        if ("layout/activity_transfer_confirm_0".equals(tag)) {
          return new ActivityTransferConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_confirm is invalid. Received: " + tag);
      }
      // activity_transfer_gateway and activity_transfer_lock here have item layouts of similar
      // names in the fourth block; the activity and item tags differ in their prefix, so none can
      // be mistaken for another.
      case  LAYOUT_ACTIVITYTRANSFERGATEWAY: {
        if ("layout/activity_transfer_gateway_0".equals(tag)) {
          return new ActivityTransferGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERLOCK: {
        if ("layout/activity_transfer_lock_0".equals(tag)) {
          return new ActivityTransferLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOCKRECORDSEARCH: {
        if ("layout/activity_unlock_record_search_0".equals(tag)) {
          return new ActivityUnlockRecordSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_record_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADLOCKDATA: {
        if ("layout/activity_upload_lock_data_0".equals(tag)) {
          return new ActivityUploadLockDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_lock_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADLOG: {
        if ("layout/activity_upload_log_0".equals(tag)) {
          return new ActivityUploadLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOCK: {
        if ("layout/activity_user_lock_0".equals(tag)) {
          return new ActivityUserLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERUNLOCKRECORD: {
        if ("layout/activity_user_unlock_record_0".equals(tag)) {
          return new ActivityUserUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_unlock_record is invalid. Received: " + tag);
      }
      // The tag must be exactly "layout/activity_user_xiyi_0"; the layout name is matched as
      // written.
      case  LAYOUT_ACTIVITYUSERXIYI: {
        if ("layout/activity_user_xiyi_0".equals(tag)) {
          return new ActivityUserXiyiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_xiyi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIRELESSKEYBOARDDETAIL: {
        if ("layout/activity_wireless_keyboard_detail_0".equals(tag)) {
          return new ActivityWirelessKeyboardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_keyboard_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIRELESSKEYBOARDLIST: {
        if ("layout/activity_wireless_keyboard_list_0".equals(tag)) {
          return new ActivityWirelessKeyboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_keyboard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKDAYSETTING: {
        if ("layout/activity_workday_setting_0".equals(tag)) {
          return new ActivityWorkdaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workday_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKINGTIMESETTING: {
        if ("layout/activity_working_time_setting_0".equals(tag)) {
          return new ActivityWorkingTimeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_working_time_setting is invalid. Received: " + tag);
      }
      // attendance_rank_item is the first layout in this file whose name does not start with act_
      // or activity_; the tag rule is the same, "layout/" plus the layout name plus "_0".
      case  LAYOUT_ATTENDANCERANKITEM: {
        if ("layout/attendance_rank_item_0".equals(tag)) {
          return new AttendanceRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSENETDIALOG: {
        if ("layout/choose_net_dialog_0".equals(tag)) {
          return new ChooseNetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_net_dialog is invalid. Received: " + tag);
      }
      // The three doorkey cases sit in the numeric order 117, 118, 119 here, even though their
      // constants were declared in a different order; a switch does not depend on the order of its
      // cases.
      case  LAYOUT_DOORKEYNEWKEYITEM: {
        if ("layout/doorkey_newkey_item_0".equals(tag)) {
          return new DoorkeyNewkeyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkey_newkey_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORKEYSETTING: {
        if ("layout/doorkey_setting_0".equals(tag)) {
          return new DoorkeySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkey_setting is invalid. Received: " + tag);
      }
      // Id 119; doorkeycar_item has no underscore between "doorkey" and "car", so a tag written
      // with one would not match.
      case  LAYOUT_DOORKEYCARITEM: {
        if ("layout/doorkeycar_item_0".equals(tag)) {
          return new DoorkeycarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkeycar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTENDANCEDAYRECORD: {
        if ("layout/fragment_attendance_day_record_0".equals(tag)) {
          return new FragmentAttendanceDayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_day_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTENDANCEMONTHRECORD: {
        if ("layout/fragment_attendance_month_record_0".equals(tag)) {
          return new FragmentAttendanceMonthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_month_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILL: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new FragmentBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOTECONTROLDEVICE: {
        if ("layout/fragment_remote_control_device_0".equals(tag)) {
          return new FragmentRemoteControlDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_control_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIR: {
        if ("layout/fragment_repair_0".equals(tag)) {
          return new FragmentRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDEKEY: {
        if ("layout/fragment_send_ekey_0".equals(tag)) {
          return new FragmentSendEkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_ekey is invalid. Received: " + tag);
      }
      // fragment_sendpassword, fragment_sendpassword_old and fragment_sendpasswordforthree are
      // three cases with ids 126, 127 and 128; each compares the full tag.
      case  LAYOUT_FRAGMENTSENDPASSWORD: {
        if ("layout/fragment_sendpassword_0".equals(tag)) {
          return new FragmentSendpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpassword is invalid. Received: " + tag);
      }
      // Accepts only the "_old" layout, with "_old" before the "_0" suffix; the plain sendpassword
      // tag does not match here.
      case  LAYOUT_FRAGMENTSENDPASSWORDOLD: {
        if ("layout/fragment_sendpassword_old_0".equals(tag)) {
          return new FragmentSendpasswordOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpassword_old is invalid. Received: " + tag);
      }
      // Accepts only "layout/fragment_sendpasswordforthree_0"; the layout name has no separator
      // before "forthree".
      case  LAYOUT_FRAGMENTSENDPASSWORDFORTHREE: {
        if ("layout/fragment_sendpasswordforthree_0".equals(tag)) {
          return new FragmentSendpasswordforthreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpasswordforthree is invalid. Received: " + tag);
      }
      case  LAYOUT_GATEWAYITEM: {
        if ("layout/gateway_item_0".equals(tag)) {
          return new GatewayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_item is invalid. Received: " + tag);
      }
      // gen_passcode and gen_passcode_layout are two layouts; "layout/gen_passcode_layout_0" does
      // not equal "layout/gen_passcode_0", so each tag reaches only its own case.
      case  LAYOUT_GENPASSCODE: {
        if ("layout/gen_passcode_0".equals(tag)) {
          return new GenPasscodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gen_passcode is invalid. Received: " + tag);
      }
      case  LAYOUT_GENPASSCODELAYOUT: {
        if ("layout/gen_passcode_layout_0".equals(tag)) {
          return new GenPasscodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gen_passcode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILL: {
        if ("layout/item_bill_0".equals(tag)) {
          return new ItemBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANCH: {
        if ("layout/item_branch_0".equals(tag)) {
          return new ItemBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_branch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDUNLOCKRECORD: {
        if ("layout/item_card_unlock_record_0".equals(tag)) {
          return new ItemCardUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_unlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCYCLICDAY: {
        if ("layout/item_cyclic_day_0".equals(tag)) {
          return new ItemCyclicDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cyclic_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEPARTMENT: {
        if ("layout/item_department_0".equals(tag)) {
          return new ItemDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRUNLOCKRECORD: {
        if ("layout/item_fr_unlock_record_0".equals(tag)) {
          return new ItemFrUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fr_unlock_record is invalid. Received: " + tag);
      }
      // item_holiday and item_holiday_list, ids 139 and 140, are two cases with two classes; a
      // list-row view tagged for one cannot be bound as the other.
      case  LAYOUT_ITEMHOLIDAY: {
        if ("layout/item_holiday_0".equals(tag)) {
          return new ItemHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOLIDAYLIST: {
        if ("layout/item_holiday_list_0".equals(tag)) {
          return new ItemHolidayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holiday_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSTRING: {
        if ("layout/item_list_string_0".equals(tag)) {
          return new ItemListStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_string is invalid. Received: " + tag);
      }
      // item_lock, item_lock_device and item_lock_user_manage share a prefix; the whole-string
      // comparison keeps each tag tied to its own class.
      case  LAYOUT_ITEMLOCK: {
        if ("layout/item_lock_0".equals(tag)) {
          return new ItemLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCKDEVICE: {
        if ("layout/item_lock_device_0".equals(tag)) {
          return new ItemLockDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCKUSERMANAGE: {
        if ("layout/item_lock_user_manage_0".equals(tag)) {
          return new ItemLockUserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_user_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINTDETAIL: {
        if ("layout/item_point_detail_0".equals(tag)) {
          return new ItemPointDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_point_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPWDUNLOCKRECORD: {
        if ("layout/item_pwd_unlock_record_0".equals(tag)) {
          return new ItemPwdUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pwd_unlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMANDSTAFF: {
        if ("layout/item_recommand_staff_0".equals(tag)) {
          return new ItemRecommandStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommand_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPAIR: {
        if ("layout/item_repair_0".equals(tag)) {
          return new ItemRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLY: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      }
      // Last case of the third block, id 150: (150 - 1) / 50 = 2. Anything numbered 151 or more
      // belongs to internalGetViewDataBinding3.
      case  LAYOUT_ITEMSCANDEVICE: {
        if ("layout/item_scan_device_0".equals(tag)) {
          return new ItemScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_device is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here; getDataBinder sends only ids 101 to 150 to this
    // method, and each has a case that returns or throws.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 168, the partly filled fourth block. New layouts
   * numbered up to 200 would still route here, (200 - 1) / 50 = 3, and would need a case in this
   * switch.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the last block, id 151; (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMSCANKEYPAD: {
        if ("layout/item_scan_keypad_0".equals(tag)) {
          return new ItemScanKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_keypad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANWIFI: {
        if ("layout/item_scan_wifi_0".equals(tag)) {
          return new ItemScanWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTYPE: {
        if ("layout/item_search_type_0".equals(tag)) {
          return new ItemSearchTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFF: {
        if ("layout/item_staff_0".equals(tag)) {
          return new ItemStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSFERGATEWAY: {
        if ("layout/item_transfer_gateway_0".equals(tag)) {
          return new ItemTransferGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSFERLOCK: {
        if ("layout/item_transfer_lock_0".equals(tag)) {
          return new ItemTransferLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNLOCKRECORD: {
        if ("layout/item_unlock_record_0".equals(tag)) {
          return new ItemUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERUNLOCKRECORD: {
        if ("layout/item_user_unlock_record_0".equals(tag)) {
          return new ItemUserUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_unlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIRELESSKEYBOARD: {
        if ("layout/item_wireless_keyboard_0".equals(tag)) {
          return new ItemWirelessKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wireless_keyboard is invalid. Received: " + tag);
      }
      // From here the layout names themselves start with "layout_", so the expected tag reads
      // "layout/layout_account_password_0"; the prefix "layout/" is still added in front.
      case  LAYOUT_LAYOUTACCOUNTPASSWORD: {
        if ("layout/layout_account_password_0".equals(tag)) {
          return new LayoutAccountPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCOUNTRY: {
        if ("layout/layout_select_country_0".equals(tag)) {
          return new LayoutSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERIFICATIONCODE: {
        if ("layout/layout_verification_code_0".equals(tag)) {
          return new LayoutVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWDOWNUPLISTSELECT: {
        if ("layout/popwindow_down_up_list_select_0".equals(tag)) {
          return new PopwindowDownUpListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_down_up_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWDOWNUPPICSELECT: {
        if ("layout/popwindow_down_up_pic_select_0".equals(tag)) {
          return new PopwindowDownUpPicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_down_up_pic_select is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEITEMDUEKEY: {
        if ("layout/recycle_item_due_key_0".equals(tag)) {
          return new RecycleItemDueKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_due_key is invalid. Received: " + tag);
      }
      // send_ekey is a different layout from fragment_send_ekey in the third block; their tags
      // differ in prefix and each builds its own binding class.
      case  LAYOUT_SENDEKEY: {
        if ("layout/send_ekey_0".equals(tag)) {
          return new SendEkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_ekey is invalid. Received: " + tag);
      }
      // Last case overall, id 168: (168 - 1) / 50 = 3.
      case  LAYOUT_WORKDAYITEM: {
        if ("layout/workday_item_0".equals(tag)) {
          return new WorkdayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workday_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here; with the current tables only ids 151 to 168
    // arrive, and each has a case.
    return null;
  }

  /**
   * Resolves one inflated root view to its binding. It returns null when the layout id is not one
   * of this module's, throws RuntimeException when a known layout's view has no tag, and throws
   * IllegalArgumentException from the switch methods when the tag names another layout. For
   * example, a layout id missing from the table gives internal id 0 and a null result without the
   * view being looked at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout id not put in the static
    // block, including ids that belong to other modules, gives 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 168 pass; the unknown-layout value 0 skips every check below, so an untagged
    // view of a foreign layout gives null rather than an exception.
    if(internalId > 0) {
        // The tag is read once and passed on, so each switch method compares the same value it was
        // checked against here.
        Object tag = view.getTag();
        // A missing tag on a known layout is treated as an error and not as "not mine"; the switch
        // methods never see a null tag.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Integer division groups internal ids into blocks of fifty, matching how the cases were
        // split over the four switch methods. Traced: id 1 gives 0 / 50 = 0; id 50 gives 49 / 50 =
        // 0; id 51 gives 50 / 50 = 1; id 126 gives 125 / 50 = 2; id 168 gives 167 / 50 = 3.
        // Subtracting 1 first keeps 50, 100 and 150 in the block they end.
        int index = (internalId - 1) / 50;
        // With ids 1 to 168 only indexes 0 to 3 occur, and each has a case, so every positive id
        // reaches a switch method; there is no default because none is needed for the current
        // range.
        switch(index) {
            // Ids 1 to 50.
            case 0: {
                return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            // Ids 51 to 100.
            case 1: {
                return internalGetViewDataBinding1(component, view, internalId, tag);
            }
            // Ids 101 to 150.
            case 2: {
                return internalGetViewDataBinding2(component, view, internalId, tag);
            }
            // Ids 151 to 168.
            case 3: {
                return internalGetViewDataBinding3(component, view, internalId, tag);
            }
        }
    }
    // Reached when the layout id is unknown to this module, so callers can move on to another
    // mapper.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Empty or null input gives null;
   * for a known layout it requires the first view to carry a tag. Whatever passes those checks,
   * the method returns null, since none of the layouts here has a case for several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both a null array and an empty one give null before any view is touched, so views[0] below
    // cannot go out of range.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload; an unknown layout id gives 0 and goes straight to
    // the final null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
        // Only the first view's tag is read; the other views in the array are not checked.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    // Returned on every path that does not throw, including for known layouts with a tagged first
    // view.
    return null;
  }

  /**
   * Turns a root-view tag back into an R.layout id. Returns 0 for a null tag and for any tag not
   * in the table, so callers get the same "unknown" value whether the tag is missing or belongs
   * elsewhere. For example "layout/activity_login_0" gives R.layout.activity_login, while
   * "layout/activity_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked here because the value 0 is the answer for "not found" anyway; a null tag never
    // reaches the map.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys for the first time initialises that nested class, so its
    // map is built on the first getLayoutId call rather than when this mapper is created. Keys are
    // compared with String.equals, so the whole tag must match.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check; unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from InnerBrLookup, or null when the id has no
   * entry. Known ids are 0 to 50; for example 29 gives "viewModel" and 51 or -1 gives null, as
   * SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup.sKeys initialises that class and fills its table, once per class
    // loader.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other modules as a new list on each call, with a new instance of
   * each mapper. The list is an ArrayList the caller may change without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The baseAdapters mapper from the data binding library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.example.rvmvvmlib module; its layouts are resolved by that mapper, not
    // by the tables in this class.
    result.add(new com.example.rvmvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table behind convertBrIdToString. Being a nested class with its own
   * static block, it is initialised only when sKeys is first used.
   */
  private static class InnerBrLookup {
    /**
     * Holds 51 entries, ids 0 through 50 in a row; the initial capacity of 52 leaves one slot
     * spare.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      // Id 0 maps to "_all", the only name here that starts with an underscore.
      sKeys.put(0, "_all");
      // Names are case-sensitive and kept as separate ids: "FRInfo" here is 1, while "fRInfo"
      // further down is 39. A lookup by id returns exactly one of them.
      sKeys.put(1, "FRInfo");
      sKeys.put(2, "imagePath");
      sKeys.put(3, "showText");
      // Likewise "ICInfo" is 4 and "iCInfo" is 27; both are distinct entries.
      sKeys.put(4, "ICInfo");
      sKeys.put(5, "attendancItem");
      sKeys.put(6, "branch");
      sKeys.put(7, "dueKey");
      sKeys.put(8, "enable");
      sKeys.put(9, "record");
      sKeys.put(10, "attendRecord");
      sKeys.put(11, "checked");
      sKeys.put(12, "lock");
      // "lock" (12), "lockName" (13) and "lockname" (47) are three entries; the last two differ
      // only in the case of one letter.
      sKeys.put(13, "lockName");
      sKeys.put(14, "attendancRecord");
      sKeys.put(15, "day");
      sKeys.put(16, "info");
      sKeys.put(17, "isAdable");
      sKeys.put(18, "bill");
      sKeys.put(19, "check");
      sKeys.put(20, "onClickListener");
      // Several boolean-style names follow, such as "isFailure" (21), "isChecked" (22),
      // "isPermanent" (24) and "isPaid" (25); each id still maps to a single string.
      sKeys.put(21, "isFailure");
      sKeys.put(22, "isChecked");
      sKeys.put(23, "wirelessKeyboard");
      sKeys.put(24, "isPermanent");
      sKeys.put(25, "isPaid");
      sKeys.put(26, "unlockRecordEntity");
      sKeys.put(27, "iCInfo");
      sKeys.put(28, "name");
      // Id 29 is "viewModel", the name convertBrIdToString returns for 29.
      sKeys.put(29, "viewModel");
      sKeys.put(30, "plug");
      sKeys.put(31, "detail");
      sKeys.put(32, "isReply");
      sKeys.put(33, "numberContent");
      sKeys.put(34, "updateInfo");
      sKeys.put(35, "repair");
      sKeys.put(36, "nbData");
      sKeys.put(37, "show");
      sKeys.put(38, "keyInfo");
      sKeys.put(39, "fRInfo");
      sKeys.put(40, "vacation");
      sKeys.put(41, "company");
      sKeys.put(42, "department");
      // Both "onClickListener" (20) and "clickListener" (43) exist as separate ids.
      sKeys.put(43, "clickListener");
      sKeys.put(44, "pwdInfo");
      sKeys.put(45, "branchName");
      sKeys.put(46, "staff");
      sKeys.put(47, "lockname");
      sKeys.put(48, "isSupportRemoteUnlock");
      sKeys.put(49, "isOffline");
      // Highest id in the table, 50; any larger id makes convertBrIdToString return null.
      sKeys.put(50, "user");
    }
  }

  /**
   * Holds the tag-to-layout table behind getLayoutId, the inverse direction of
   * INTERNAL_LAYOUT_ID_LOOKUP: keys are the same tag strings the switch methods expect, values are
   * the R.layout ids. It is initialised on first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 168, one slot per layout; the map holds 168 keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Every key is "layout/" plus the layout name plus "_0", the same literal the matching
      // switch case compares against. R.layout is written fully qualified here but is the same
      // class the static block above uses unqualified.
      sKeys.put("layout/act_bind_mobile_0", com.quavatec.android.client.R.layout.act_bind_mobile);
      sKeys.put("layout/activity_aboutus_0", com.quavatec.android.client.R.layout.activity_aboutus);
      sKeys.put("layout/activity_add_failed_0", com.quavatec.android.client.R.layout.activity_add_failed);
      sKeys.put("layout/activity_add_holiday_0", com.quavatec.android.client.R.layout.activity_add_holiday);
      sKeys.put("layout/activity_add_ic_0", com.quavatec.android.client.R.layout.activity_add_ic);
      sKeys.put("layout/activity_add_iccard_or_finger_print_0", com.quavatec.android.client.R.layout.activity_add_iccard_or_finger_print);
      sKeys.put("layout/activity_add_keypad_success_and_name_0", com.quavatec.android.client.R.layout.activity_add_keypad_success_and_name);
      sKeys.put("layout/activity_add_lock_0", com.quavatec.android.client.R.layout.activity_add_lock);
      sKeys.put("layout/activity_add_lock_guide_0", com.quavatec.android.client.R.layout.activity_add_lock_guide);
      sKeys.put("layout/activity_add_lock_instruction_0", com.quavatec.android.client.R.layout.activity_add_lock_instruction);
      sKeys.put("layout/activity_add_staff_0", com.quavatec.android.client.R.layout.activity_add_staff);
      sKeys.put("layout/activity_add_success_0", com.quavatec.android.client.R.layout.activity_add_success);
      sKeys.put("layout/activity_add_wireless_keyboard_guide_0", com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide);
      // The "guide2" key is separate from the "guide" key above; looking up one never returns the
      // other's id.
      sKeys.put("layout/activity_add_wireless_keyboard_guide2_0", com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide2);
      sKeys.put("layout/activity_apart_repair_0", com.quavatec.android.client.R.layout.activity_apart_repair);
      sKeys.put("layout/activity_attendance_0", com.quavatec.android.client.R.layout.activity_attendance);
      sKeys.put("layout/activity_attendance_setting_0", com.quavatec.android.client.R.layout.activity_attendance_setting);
      sKeys.put("layout/activity_battery_0", com.quavatec.android.client.R.layout.activity_battery);
      sKeys.put("layout/activity_bind_email_0", com.quavatec.android.client.R.layout.activity_bind_email);
      sKeys.put("layout/activity_check_plug_version_0", com.quavatec.android.client.R.layout.activity_check_plug_version);
      sKeys.put("layout/activity_configure_gateway_0", com.quavatec.android.client.R.layout.activity_configure_gateway);
      sKeys.put("layout/activity_create_company_0", com.quavatec.android.client.R.layout.activity_create_company);
      sKeys.put("layout/activity_create_repail_0", com.quavatec.android.client.R.layout.activity_create_repail);
      sKeys.put("layout/activity_customer_0", com.quavatec.android.client.R.layout.activity_customer);
      sKeys.put("layout/activity_cyclic_key_period_0", com.quavatec.android.client.R.layout.activity_cyclic_key_period);
      sKeys.put("layout/activity_department_0", com.quavatec.android.client.R.layout.activity_department);
      sKeys.put("layout/activity_diagnose_0", com.quavatec.android.client.R.layout.activity_diagnose);
      sKeys.put("layout/activity_discovery_0", com.quavatec.android.client.R.layout.activity_discovery);
      sKeys.put("layout/activity_doorkey_controller_0", com.quavatec.android.client.R.layout.activity_doorkey_controller);
      sKeys.put("layout/activity_due_key_0", com.quavatec.android.client.R.layout.activity_due_key);
      sKeys.put("layout/activity_ekey_manage_0", com.quavatec.android.client.R.layout.activity_ekey_manage);
      sKeys.put("layout/activity_feedback_0", com.quavatec.android.client.R.layout.activity_feedback);
      sKeys.put("layout/activity_forgetpassword_0", com.quavatec.android.client.R.layout.activity_forgetpassword);
      sKeys.put("layout/activity_found_bong_0", com.quavatec.android.client.R.layout.activity_found_bong);
      sKeys.put("layout/activity_found_device_0", com.quavatec.android.client.R.layout.activity_found_device);
      sKeys.put("layout/activity_frinfo_0", com.quavatec.android.client.R.layout.activity_frinfo);
      sKeys.put("layout/activity_frunlock_record_0", com.quavatec.android.client.R.layout.activity_frunlock_record);
      sKeys.put("layout/activity_g2_guide_0", com.quavatec.android.client.R.layout.activity_g2_guide);
      sKeys.put("layout/activity_g2_instruction_0", com.quavatec.android.client.R.layout.activity_g2_instruction);
      sKeys.put("layout/activity_gateway_binded_lock_0", com.quavatec.android.client.R.layout.activity_gateway_binded_lock);
      sKeys.put("layout/activity_gateway_detail_0", com.quavatec.android.client.R.layout.activity_gateway_detail);
      sKeys.put("layout/activity_gateway_guide_0", com.quavatec.android.client.R.layout.activity_gateway_guide);
      sKeys.put("layout/activity_gateway_list_0", com.quavatec.android.client.R.layout.activity_gateway_list);
      sKeys.put("layout/activity_holiday_0", com.quavatec.android.client.R.layout.activity_holiday);
      sKeys.put("layout/activity_icinfo_0", com.quavatec.android.client.R.layout.activity_icinfo);
      sKeys.put("layout/activity_icunlock_record_0", com.quavatec.android.client.R.layout.activity_icunlock_record);
      sKeys.put("layout/activity_image_choose_add_pic_0", com.quavatec.android.client.R.layout.activity_image_choose_add_pic);
      sKeys.put("layout/activity_image_choose_show_pic_0", com.quavatec.android.client.R.layout.activity_image_choose_show_pic);
      sKeys.put("layout/activity_image_show_pic_0", com.quavatec.android.client.R.layout.activity_image_show_pic);
      sKeys.put("layout/activity_insurance_0", com.quavatec.android.client.R.layout.activity_insurance);
      sKeys.put("layout/activity_key_info_0", com.quavatec.android.client.R.layout.activity_key_info);
      sKeys.put("layout/activity_loading_0", com.quavatec.android.client.R.layout.activity_loading);
      sKeys.put("layout/activity_lock_audio_0", com.quavatec.android.client.R.layout.activity_lock_audio);
      sKeys.put("layout/activity_lock_firmwire_update_0", com.quavatec.android.client.R.layout.activity_lock_firmwire_update);
      // Same for the two firmwire update layouts: two keys, two resource ids.
      sKeys.put("layout/activity_lock_firmwire_update2_0", com.quavatec.android.client.R.layout.activity_lock_firmwire_update2);
      sKeys.put("layout/activity_lock_info_0", com.quavatec.android.client.R.layout.activity_lock_info);
      sKeys.put("layout/activity_lock_user_manage_0", com.quavatec.android.client.R.layout.activity_lock_user_manage);
      sKeys.put("layout/activity_login_0", com.quavatec.android.client.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.quavatec.android.client.R.layout.activity_main);
      sKeys.put("layout/activity_mall_0", com.quavatec.android.client.R.layout.activity_mall);
      sKeys.put("layout/activity_modify_auto_lock_time_0", com.quavatec.android.client.R.layout.activity_modify_auto_lock_time);
      sKeys.put("layout/activity_modify_lamp_time_0", com.quavatec.android.client.R.layout.activity_modify_lamp_time);
      sKeys.put("layout/activity_modify_passcode_period_0", com.quavatec.android.client.R.layout.activity_modify_passcode_period);
      sKeys.put("layout/activity_modify_password_0", com.quavatec.android.client.R.layout.activity_modify_password);
      sKeys.put("layout/activity_myinfo_0", com.quavatec.android.client.R.layout.activity_myinfo);
      sKeys.put("layout/activity_nb_iot_0", com.quavatec.android.client.R.layout.activity_nb_iot);
      sKeys.put("layout/activity_operate_record_0", com.quavatec.android.client.R.layout.activity_operate_record);
      sKeys.put("layout/activity_passage_mode_0", com.quavatec.android.client.R.layout.activity_passage_mode);
      sKeys.put("layout/activity_passcode_display_or_hide_0", com.quavatec.android.client.R.layout.activity_passcode_display_or_hide);
      sKeys.put("layout/activity_passcode_info_0", com.quavatec.android.client.R.layout.activity_passcode_info);
      sKeys.put("layout/activity_passcode_manage_0", com.quavatec.android.client.R.layout.activity_passcode_manage);
      sKeys.put("layout/activity_passcode_unlock_record_0", com.quavatec.android.client.R.layout.activity_passcode_unlock_record);
      sKeys.put("layout/activity_passwordmanager_0", com.quavatec.android.client.R.layout.activity_passwordmanager);
      sKeys.put("layout/activity_plug_upgrade_0", com.quavatec.android.client.R.layout.activity_plug_upgrade);
      sKeys.put("layout/activity_plug_upgrade_guide_0", com.quavatec.android.client.R.layout.activity_plug_upgrade_guide);
      sKeys.put("layout/activity_point_detail_0", com.quavatec.android.client.R.layout.activity_point_detail);
      sKeys.put("layout/activity_point_mall_0", com.quavatec.android.client.R.layout.activity_point_mall);
      sKeys.put("layout/activity_problem_0", com.quavatec.android.client.R.layout.activity_problem);
      sKeys.put("layout/activity_receiver_info_0", com.quavatec.android.client.R.layout.activity_receiver_info);
      sKeys.put("layout/activity_register_0", com.quavatec.android.client.R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", com.quavatec.android.client.R.layout.activity_register_success);
      sKeys.put("layout/activity_remote_add_card_0", com.quavatec.android.client.R.layout.activity_remote_add_card);
      sKeys.put("layout/activity_remote_unlock_switch_0", com.quavatec.android.client.R.layout.activity_remote_unlock_switch);
      sKeys.put("layout/activity_rent_detail_0", com.quavatec.android.client.R.layout.activity_rent_detail);
      sKeys.put("layout/activity_repair_info_0", com.quavatec.android.client.R.layout.activity_repair_info);
      sKeys.put("layout/activity_safe_question_0", com.quavatec.android.client.R.layout.activity_safe_question);
      sKeys.put("layout/activity_scan_gateway_0", com.quavatec.android.client.R.layout.activity_scan_gateway);
      sKeys.put("layout/activity_scan_wireless_keyboard_0", com.quavatec.android.client.R.layout.activity_scan_wireless_keyboard);
      sKeys.put("layout/activity_sciener_0", com.quavatec.android.client.R.layout.activity_sciener);
      sKeys.put("layout/activity_select_account_0", com.quavatec.android.client.R.layout.activity_select_account);
      sKeys.put("layout/activity_select_branch_0", com.quavatec.android.client.R.layout.activity_select_branch);
      sKeys.put("layout/activity_setadminpassword_0", com.quavatec.android.client.R.layout.activity_setadminpassword);
      sKeys.put("layout/activity_setdeletepassword_0", com.quavatec.android.client.R.layout.activity_setdeletepassword);
      sKeys.put("layout/activity_share_0", com.quavatec.android.client.R.layout.activity_share);
      sKeys.put("layout/activity_show_safe_question_0", com.quavatec.android.client.R.layout.activity_show_safe_question);
      sKeys.put("layout/activity_smart_custom_0", com.quavatec.android.client.R.layout.activity_smart_custom);
      sKeys.put("layout/activity_staff_0", com.quavatec.android.client.R.layout.activity_staff);
      sKeys.put("layout/activity_staff_attendance_detail_0", com.quavatec.android.client.R.layout.activity_staff_attendance_detail);
      sKeys.put("layout/activity_staff_info_0", com.quavatec.android.client.R.layout.activity_staff_info);
      sKeys.put("layout/activity_systemsettting_0", com.quavatec.android.client.R.layout.activity_systemsettting);
      sKeys.put("layout/activity_terify_0", com.quavatec.android.client.R.layout.activity_terify);
      sKeys.put("layout/activity_transfer_confirm_0", com.quavatec.android.client.R.layout.activity_transfer_confirm);
      sKeys.put("layout/activity_transfer_gateway_0", com.quavatec.android.client.R.layout.activity_transfer_gateway);
      sKeys.put("layout/activity_transfer_lock_0", com.quavatec.android.client.R.layout.activity_transfer_lock);
      sKeys.put("layout/activity_unlock_record_search_0", com.quavatec.android.client.R.layout.activity_unlock_record_search);
      sKeys.put("layout/activity_upload_lock_data_0", com.quavatec.android.client.R.layout.activity_upload_lock_data);
      sKeys.put("layout/activity_upload_log_0", com.quavatec.android.client.R.layout.activity_upload_log);
      sKeys.put("layout/activity_user_lock_0", com.quavatec.android.client.R.layout.activity_user_lock);
      sKeys.put("layout/activity_user_unlock_record_0", com.quavatec.android.client.R.layout.activity_user_unlock_record);
      sKeys.put("layout/activity_user_xiyi_0", com.quavatec.android.client.R.layout.activity_user_xiyi);
      sKeys.put("layout/activity_wireless_keyboard_detail_0", com.quavatec.android.client.R.layout.activity_wireless_keyboard_detail);
      sKeys.put("layout/activity_wireless_keyboard_list_0", com.quavatec.android.client.R.layout.activity_wireless_keyboard_list);
      sKeys.put("layout/activity_workday_setting_0", com.quavatec.android.client.R.layout.activity_workday_setting);
      sKeys.put("layout/activity_working_time_setting_0", com.quavatec.android.client.R.layout.activity_working_time_setting);
      // From here the keys no longer start with "layout/activity_" but still start with "layout/",
      // which getLayoutId expects along with the "_0" ending.
      sKeys.put("layout/attendance_rank_item_0", com.quavatec.android.client.R.layout.attendance_rank_item);
      sKeys.put("layout/choose_net_dialog_0", com.quavatec.android.client.R.layout.choose_net_dialog);
      sKeys.put("layout/doorkey_newkey_item_0", com.quavatec.android.client.R.layout.doorkey_newkey_item);
      sKeys.put("layout/doorkey_setting_0", com.quavatec.android.client.R.layout.doorkey_setting);
      // The key has no underscore between "doorkey" and "car", matching the switch literal for
      // doorkeycar_item.
      sKeys.put("layout/doorkeycar_item_0", com.quavatec.android.client.R.layout.doorkeycar_item);
      sKeys.put("layout/fragment_attendance_day_record_0", com.quavatec.android.client.R.layout.fragment_attendance_day_record);
      sKeys.put("layout/fragment_attendance_month_record_0", com.quavatec.android.client.R.layout.fragment_attendance_month_record);
      sKeys.put("layout/fragment_bill_0", com.quavatec.android.client.R.layout.fragment_bill);
      sKeys.put("layout/fragment_remote_control_device_0", com.quavatec.android.client.R.layout.fragment_remote_control_device);
      sKeys.put("layout/fragment_repair_0", com.quavatec.android.client.R.layout.fragment_repair);
      sKeys.put("layout/fragment_send_ekey_0", com.quavatec.android.client.R.layout.fragment_send_ekey);
      sKeys.put("layout/fragment_sendpassword_0", com.quavatec.android.client.R.layout.fragment_sendpassword);
      // The "_old" key maps to fragment_sendpassword_old; "layout/fragment_sendpassword_0" maps to
      // a different layout.
      sKeys.put("layout/fragment_sendpassword_old_0", com.quavatec.android.client.R.layout.fragment_sendpassword_old);
      sKeys.put("layout/fragment_sendpasswordforthree_0", com.quavatec.android.client.R.layout.fragment_sendpasswordforthree);
      sKeys.put("layout/gateway_item_0", com.quavatec.android.client.R.layout.gateway_item);
      sKeys.put("layout/gen_passcode_0", com.quavatec.android.client.R.layout.gen_passcode);
      sKeys.put("layout/gen_passcode_layout_0", com.quavatec.android.client.R.layout.gen_passcode_layout);
      sKeys.put("layout/item_bill_0", com.quavatec.android.client.R.layout.item_bill);
      sKeys.put("layout/item_branch_0", com.quavatec.android.client.R.layout.item_branch);
      sKeys.put("layout/item_card_unlock_record_0", com.quavatec.android.client.R.layout.item_card_unlock_record);
      sKeys.put("layout/item_chat_0", com.quavatec.android.client.R.layout.item_chat);
      sKeys.put("layout/item_cyclic_day_0", com.quavatec.android.client.R.layout.item_cyclic_day);
      sKeys.put("layout/item_department_0", com.quavatec.android.client.R.layout.item_department);
      sKeys.put("layout/item_fr_unlock_record_0", com.quavatec.android.client.R.layout.item_fr_unlock_record);
      sKeys.put("layout/item_holiday_0", com.quavatec.android.client.R.layout.item_holiday);
      sKeys.put("layout/item_holiday_list_0", com.quavatec.android.client.R.layout.item_holiday_list);
      sKeys.put("layout/item_list_string_0", com.quavatec.android.client.R.layout.item_list_string);
      sKeys.put("layout/item_lock_0", com.quavatec.android.client.R.layout.item_lock);
      sKeys.put("layout/item_lock_device_0", com.quavatec.android.client.R.layout.item_lock_device);
      sKeys.put("layout/item_lock_user_manage_0", com.quavatec.android.client.R.layout.item_lock_user_manage);
      sKeys.put("layout/item_point_detail_0", com.quavatec.android.client.R.layout.item_point_detail);
      sKeys.put("layout/item_pwd_unlock_record_0", com.quavatec.android.client.R.layout.item_pwd_unlock_record);
      sKeys.put("layout/item_recommand_staff_0", com.quavatec.android.client.R.layout.item_recommand_staff);
      sKeys.put("layout/item_repair_0", com.quavatec.android.client.R.layout.item_repair);
      sKeys.put("layout/item_reply_0", com.quavatec.android.client.R.layout.item_reply);
      sKeys.put("layout/item_scan_device_0", com.quavatec.android.client.R.layout.item_scan_device);
      sKeys.put("layout/item_scan_keypad_0", com.quavatec.android.client.R.layout.item_scan_keypad);
      sKeys.put("layout/item_scan_wifi_0", com.quavatec.android.client.R.layout.item_scan_wifi);
      sKeys.put("layout/item_search_type_0", com.quavatec.android.client.R.layout.item_search_type);
      sKeys.put("layout/item_staff_0", com.quavatec.android.client.R.layout.item_staff);
      sKeys.put("layout/item_transfer_gateway_0", com.quavatec.android.client.R.layout.item_transfer_gateway);
      sKeys.put("layout/item_transfer_lock_0", com.quavatec.android.client.R.layout.item_transfer_lock);
      sKeys.put("layout/item_unlock_record_0", com.quavatec.android.client.R.layout.item_unlock_record);
      sKeys.put("layout/item_user_unlock_record_0", com.quavatec.android.client.R.layout.item_user_unlock_record);
      sKeys.put("layout/item_wireless_keyboard_0", com.quavatec.android.client.R.layout.item_wireless_keyboard);
      // These three keys contain "layout/" twice in effect, once as the prefix and once as the
      // start of the layout name, for example "layout/layout_account_password_0".
      sKeys.put("layout/layout_account_password_0", com.quavatec.android.client.R.layout.layout_account_password);
      sKeys.put("layout/layout_select_country_0", com.quavatec.android.client.R.layout.layout_select_country);
      sKeys.put("layout/layout_verification_code_0", com.quavatec.android.client.R.layout.layout_verification_code);
      sKeys.put("layout/nav_header_main_0", com.quavatec.android.client.R.layout.nav_header_main);
      sKeys.put("layout/popwindow_down_up_list_select_0", com.quavatec.android.client.R.layout.popwindow_down_up_list_select);
      sKeys.put("layout/popwindow_down_up_pic_select_0", com.quavatec.android.client.R.layout.popwindow_down_up_pic_select);
      sKeys.put("layout/recycle_item_due_key_0", com.quavatec.android.client.R.layout.recycle_item_due_key);
      sKeys.put("layout/send_ekey_0", com.quavatec.android.client.R.layout.send_ekey);
      // Last of the 168 keys.
      sKeys.put("layout/workday_item_0", com.quavatec.android.client.R.layout.workday_item);
    }
  }
}
