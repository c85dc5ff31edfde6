/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object, and
 * turns a view tag string back into a layout resource id. getDataBinder first maps the R.layout id
 * to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the view's tag and
 * picks one of three switch methods by (internalId - 1) / 50, and that method compares the tag
 * with one fixed string before building the binding. getLayoutId reads the separate string-keyed
 * sKeys table, and convertBrIdToString reads the one-entry BrIdNames table. All three tables are
 * static, filled during class initialization and only read afterwards, so callers need no set-up
 * calls before using any method.
 */
package com.jallenia.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.calendar.databinding.ActivityAddCityBindingImpl;
import com.jallenia.calendar.databinding.ActivityChangePhoneBindingImpl;
import com.jallenia.calendar.databinding.ActivityChooseCityBindingImpl;
import com.jallenia.calendar.databinding.ActivityClockInBindingImpl;
import com.jallenia.calendar.databinding.ActivityConstellationMatchingBindingImpl;
import com.jallenia.calendar.databinding.ActivityConstellationPairingBindingImpl;
import com.jallenia.calendar.databinding.ActivityEditCityBindingImpl;
import com.jallenia.calendar.databinding.ActivityEditProfileBindingImpl;
import com.jallenia.calendar.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.calendar.databinding.ActivityFestivalAndSolarTermBindingImpl;
import com.jallenia.calendar.databinding.ActivityForgetPasswordBindingImpl;
import com.jallenia.calendar.databinding.ActivityFortyWeatherBindingImpl;
import com.jallenia.calendar.databinding.ActivityIndividualityBindingImpl;
import com.jallenia.calendar.databinding.ActivityLifeDetailBindingImpl;
import com.jallenia.calendar.databinding.ActivityLoginPasswordBindingImpl;
import com.jallenia.calendar.databinding.ActivityMainBindingImpl;
import com.jallenia.calendar.databinding.ActivityMoreToolsBindingImpl;
import com.jallenia.calendar.databinding.ActivityNicknameBindingImpl;
import com.jallenia.calendar.databinding.ActivityNormalCityBindingImpl;
import com.jallenia.calendar.databinding.ActivityPasswordLoginBindingImpl;
import com.jallenia.calendar.databinding.ActivityRealnameBindingImpl;
import com.jallenia.calendar.databinding.ActivityRegisterBindingImpl;
import com.jallenia.calendar.databinding.ActivitySearchBindingImpl;
import com.jallenia.calendar.databinding.ActivitySettingBindingImpl;
import com.jallenia.calendar.databinding.ActivitySmartLotBindingImpl;
import com.jallenia.calendar.databinding.ActivitySmartLotDetailsBindingImpl;
import com.jallenia.calendar.databinding.ActivitySmartLotRecordBindingImpl;
import com.jallenia.calendar.databinding.ActivitySmsLoginBindingImpl;
import com.jallenia.calendar.databinding.ActivityTodayInHistoryBindingImpl;
import com.jallenia.calendar.databinding.ActivityVipBindingImpl;
import com.jallenia.calendar.databinding.ActivityWeatherBindingImpl;
import com.jallenia.calendar.databinding.ActivityWeatherDetailBindingImpl;
import com.jallenia.calendar.databinding.ActivityWeatherLineBindingImpl;
import com.jallenia.calendar.databinding.ActivityWeatherWarningBindingImpl;
import com.jallenia.calendar.databinding.ActivityWebviewBindingImpl;
import com.jallenia.calendar.databinding.DialogAdVipBindingImpl;
import com.jallenia.calendar.databinding.FragmentCalendarBindingImpl;
import com.jallenia.calendar.databinding.FragmentFestivalSolarTermBindingImpl;
import com.jallenia.calendar.databinding.FragmentImportantDateBindingImpl;
import com.jallenia.calendar.databinding.FragmentMyBindingImpl;
import com.jallenia.calendar.databinding.FragmentWeatherBindingImpl;
import com.jallenia.calendar.databinding.FragmentWeatherLineBindingImpl;
import com.jallenia.calendar.databinding.ItemChooseCityChildBindingImpl;
import com.jallenia.calendar.databinding.ItemConstellationMatchingBindingImpl;
import com.jallenia.calendar.databinding.ItemEditProfileBindingImpl;
import com.jallenia.calendar.databinding.ItemHolidaysBindingImpl;
import com.jallenia.calendar.databinding.ItemHolidaysChildBindingImpl;
import com.jallenia.calendar.databinding.ItemMyBindingImpl;
import com.jallenia.calendar.databinding.ItemMyChildBindingImpl;
import com.jallenia.calendar.databinding.ItemMySettingBindingImpl;
import com.jallenia.calendar.databinding.ItemPublicVacationBindingImpl;
import com.jallenia.calendar.databinding.ItemPublicVacationChildBindingImpl;
import com.jallenia.calendar.databinding.ItemSearchBindingImpl;
import com.jallenia.calendar.databinding.ItemSmartLotContentBindingImpl;
import com.jallenia.calendar.databinding.ItemSmartLotRecordBindingImpl;
import com.jallenia.calendar.databinding.ItemSmartLotTabBindingImpl;
import com.jallenia.calendar.databinding.ItemSolarTermBindingImpl;
import com.jallenia.calendar.databinding.ItemVipComboBindingImpl;
import com.jallenia.calendar.databinding.ItemVipComboDialogBindingImpl;
import com.jallenia.calendar.databinding.ItemVipPayBindingImpl;
import com.jallenia.calendar.databinding.ItemVipPayDialogBindingImpl;
import com.jallenia.calendar.databinding.ItemWeatherFortyWeather2BindingImpl;
import com.cstscalendar.fish.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class maps R.layout ids from com.cstscalendar.fish.R to the binding classes in
 * com.jallenia.calendar.databinding. It also maps view tags back to layout ids and lists the mappers
 * of other libraries. The two lookup tables are filled once in static blocks and only read
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids lie between 1 and 124 in layout-name order. 0 is never used, because it is
   * what the lookup table returns for an unknown layout. getDataBinder picks the helper method
   * from this number, so a new layout needs five things. It needs a constant here, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that covers its range, a tag string in that
   * case, and the same tag string in sKeys.
   */
  private static final int LAYOUT_ACTIVITYADDCITY = 1;

  /**
   * Every constant here is a static final int with a constant initializer, which lets the switch
   * methods use it as a case label. Two constants that share a value and land in the same method
   * would not compile. Values skip 2 and 3, and since no put stores them the lookup never yields
   * them, so no case is needed.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 4;

  /**
   * Value 5 sends this layout to internalGetViewDataBinding0, because (5 - 1) / 50 = 4 / 50 = 0
   * under integer division.
   */
  private static final int LAYOUT_ACTIVITYCHOOSECITY = 5;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 6;

  /**
   * Value 7 is skipped here. internalGetViewDataBinding0 has no case for it, and that is harmless
   * because INTERNAL_LAYOUT_ID_LOOKUP can only return values that were put into it, or 0.
   */
  private static final int LAYOUT_ACTIVITYCONSTELLATIONMATCHING = 8;

  private static final int LAYOUT_ACTIVITYCONSTELLATIONPAIRING = 9;

  private static final int LAYOUT_ACTIVITYEDITCITY = 10;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFESTIVALANDSOLARTERM = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  /**
   * 15 is skipped before this 16, and the next constant jumps to 19. Dispatch depends only on
   * which values are assigned, not on how densely they are packed.
   */
  private static final int LAYOUT_ACTIVITYFORTYWEATHER = 16;

  private static final int LAYOUT_ACTIVITYINDIVIDUALITY = 19;

  /**
   * Values 20-23 are not assigned. Taken in layout-name order the constants still rise, but the
   * step between neighbours varies.
   */
  private static final int LAYOUT_ACTIVITYLIFEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMORETOOLS = 27;

  private static final int LAYOUT_ACTIVITYNICKNAME = 28;

  private static final int LAYOUT_ACTIVITYNORMALCITY = 29;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 30;

  private static final int LAYOUT_ACTIVITYREALNAME = 31;

  private static final int LAYOUT_ACTIVITYREGISTER = 32;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSMARTLOT = 39;

  private static final int LAYOUT_ACTIVITYSMARTLOTDETAILS = 40;

  private static final int LAYOUT_ACTIVITYSMARTLOTRECORD = 41;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 42;

  /**
   * Values 43-45 are skipped. 46 still falls in the first block of fifty, since (46 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYTODAYINHISTORY = 46;

  private static final int LAYOUT_ACTIVITYVIP = 47;

  private static final int LAYOUT_ACTIVITYWEATHER = 48;

  private static final int LAYOUT_ACTIVITYWEATHERDETAIL = 49;

  /**
   * 50 is the highest value internalGetViewDataBinding0 receives: (50 - 1) / 50 = 0. Renumbering
   * this constant to 51 would route it to internalGetViewDataBinding1, which has no case for it,
   * so getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYWEATHERLINE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this layout's case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYWEATHERWARNING = 51;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 52;

  /**
   * Values 53-55 are skipped, and 56 is still inside the 51-100 block.
   */
  private static final int LAYOUT_DIALOGADVIP = 56;

  /**
   * Value 61 follows a skip of 57-60. (61 - 1) / 50 = 1 keeps it in the second method.
   */
  private static final int LAYOUT_FRAGMENTCALENDAR = 61;

  private static final int LAYOUT_FRAGMENTFESTIVALSOLARTERM = 64;

  private static final int LAYOUT_FRAGMENTIMPORTANTDATE = 66;

  private static final int LAYOUT_FRAGMENTMY = 67;

  private static final int LAYOUT_FRAGMENTWEATHER = 68;

  private static final int LAYOUT_FRAGMENTWEATHERLINE = 69;

  /**
   * After 69 the values jump to 87, leaving 70-86 unassigned. The values 87-91 still map to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCHOOSECITYCHILD = 87;

  private static final int LAYOUT_ITEMCONSTELLATIONMATCHING = 88;

  private static final int LAYOUT_ITEMEDITPROFILE = 89;

  private static final int LAYOUT_ITEMHOLIDAYS = 90;

  /**
   * 91 is the top assigned value in the 51-100 block. Values 92 through 102 are not assigned, so
   * internalGetViewDataBinding1 ends with this layout's case.
   */
  private static final int LAYOUT_ITEMHOLIDAYSCHILD = 91;

  /**
   * 103 starts the third block: (103 - 1) / 50 = 102 / 50 = 2. This constant and every later one
   * are therefore handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMY = 103;

  private static final int LAYOUT_ITEMMYCHILD = 104;

  private static final int LAYOUT_ITEMMYSETTING = 105;

  private static final int LAYOUT_ITEMPUBLICVACATION = 106;

  private static final int LAYOUT_ITEMPUBLICVACATIONCHILD = 107;

  private static final int LAYOUT_ITEMSEARCH = 108;

  /**
   * 109 is skipped between LAYOUT_ITEMSEARCH (108) and this constant (110).
   */
  private static final int LAYOUT_ITEMSMARTLOTCONTENT = 110;

  private static final int LAYOUT_ITEMSMARTLOTRECORD = 111;

  private static final int LAYOUT_ITEMSMARTLOTTAB = 112;

  private static final int LAYOUT_ITEMSOLARTERM = 113;

  /**
   * Values 114 and 115 are skipped before 116, and 120 is skipped further down.
   */
  private static final int LAYOUT_ITEMVIPCOMBO = 116;

  private static final int LAYOUT_ITEMVIPCOMBODIALOG = 117;

  private static final int LAYOUT_ITEMVIPPAY = 118;

  private static final int LAYOUT_ITEMVIPPAYDIALOG = 119;

  /**
   * 121 is the highest value assigned. Values up to 150 would also reach
   * internalGetViewDataBinding2. 151 and above give methodIndex 3, which getDataBinder's switch
   * does not handle, so the result would be null.
   */
  private static final int LAYOUT_ITEMWEATHERFORTYWEATHER2 = 121;

  /**
   * Keys are R.layout ids and values are the internal 1-124 ids. The capacity of 124 is more than
   * the layouts need. Putting the same R.layout id twice would keep only the later value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // This block runs once, during class initialization, after the field initializer above in
    // textual order, so the array exists before the first put. Class initialization completes
    // before any other thread can use the class, so later reads from any thread see every entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_city, LAYOUT_ACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_city, LAYOUT_ACTIVITYCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation_matching, LAYOUT_ACTIVITYCONSTELLATIONMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation_pairing, LAYOUT_ACTIVITYCONSTELLATIONPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_city, LAYOUT_ACTIVITYEDITCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_festival_and_solar_term, LAYOUT_ACTIVITYFESTIVALANDSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    // Key and value are unrelated numbers. The key is whatever id R.layout.activity_forty_weather
    // holds, and the value is the constant 16 defined in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forty_weather, LAYOUT_ACTIVITYFORTYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_individuality, LAYOUT_ACTIVITYINDIVIDUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_detail, LAYOUT_ACTIVITYLIFEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    // A later getDataBinder call with R.layout.activity_main reads 26 back here, and 26 routes to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_tools, LAYOUT_ACTIVITYMORETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_city, LAYOUT_ACTIVITYNORMALCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realname, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    // Insert order does not matter for lookups, because SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lot, LAYOUT_ACTIVITYSMARTLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lot_details, LAYOUT_ACTIVITYSMARTLOTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lot_record, LAYOUT_ACTIVITYSMARTLOTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_in_history, LAYOUT_ACTIVITYTODAYINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_detail, LAYOUT_ACTIVITYWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_line, LAYOUT_ACTIVITYWEATHERLINE);
    // From this entry through item_holidays_child the stored values are 51-91, so all of these
    // layouts are routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_warning, LAYOUT_ACTIVITYWEATHERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_vip, LAYOUT_DIALOGADVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival_solar_term, LAYOUT_FRAGMENTFESTIVALSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_important_date, LAYOUT_FRAGMENTIMPORTANTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_line, LAYOUT_FRAGMENTWEATHERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_city_child, LAYOUT_ITEMCHOOSECITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_constellation_matching, LAYOUT_ITEMCONSTELLATIONMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_profile, LAYOUT_ITEMEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holidays, LAYOUT_ITEMHOLIDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holidays_child, LAYOUT_ITEMHOLIDAYSCHILD);
    // From item_my on, the stored values are 103-121, so these layouts route to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_child, LAYOUT_ITEMMYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_setting, LAYOUT_ITEMMYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_vacation, LAYOUT_ITEMPUBLICVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_vacation_child, LAYOUT_ITEMPUBLICVACATIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lot_content, LAYOUT_ITEMSMARTLOTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lot_record, LAYOUT_ITEMSMARTLOTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_lot_tab, LAYOUT_ITEMSMARTLOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solar_term, LAYOUT_ITEMSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_combo, LAYOUT_ITEMVIPCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_combo_dialog, LAYOUT_ITEMVIPCOMBODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay, LAYOUT_ITEMVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_dialog, LAYOUT_ITEMVIPPAYDIALOG);
    // Each R.layout key put here needs a matching case in one switch method. A layout put here
    // without a case would pass the tag-null check in getDataBinder and then come back as null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_forty_weather2, LAYOUT_ITEMWEATHERFORTYWEATHER2);
  }

  /**
   * This method lists the mappers of other libraries alongside this one. A new ArrayList is
   * built on every call, and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // None of the libraries in this build brings a mapper of its own, so the list stays empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Initial capacity 4 only sizes the backing array. The returned list has size 0, and a caller
    // that adds to it changes nothing held by this class.
    return result;
  }

  /**
   * Looks id up in BrIdNames.brIdToName. Id 0 returns "_all", and any other id, say 5, returns
   * null, because SparseArray.get gives null for a key it does not hold. The first call triggers
   * class initialization of BrIdNames.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brIdToName.get(id);
  }

  /**
   * Builds the binding for internal ids 1-50, the only ids for which getDataBinder's (id - 1) / 50
   * is 0. Each case accepts exactly one tag string. Any other tag, including an object that is not
   * a String, ends in IllegalArgumentException naming the layout and the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDCITY: {
        // The literal is the receiver of equals, so a tag of some other type simply compares false
        // instead of failing a cast. A null tag cannot arrive here, since getDataBinder throws
        // before dispatch.
        if ("layout/activity_add_city_0".equals(tag)) {
          // The binding is built on the same view whose tag was just checked, and a new binding
          // object is created on every call.
          return new ActivityAddCityBindingImpl(component, view);
        }
        // String concatenation turns tag into text through its toString, so the message shows what
        // the view actually carried. For example, a view inflated from activity_main but passed
        // with this layout's id would print "Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_add_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECITY: {
        if ("layout/activity_choose_city_0".equals(tag)) {
          return new ActivityChooseCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOCKIN: {
        if ("layout/activity_clock_in_0".equals(tag)) {
          return new ActivityClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSTELLATIONMATCHING: {
        if ("layout/activity_constellation_matching_0".equals(tag)) {
          return new ActivityConstellationMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_constellation_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSTELLATIONPAIRING: {
        if ("layout/activity_constellation_pairing_0".equals(tag)) {
          return new ActivityConstellationPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_constellation_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCITY: {
        if ("layout/activity_edit_city_0".equals(tag)) {
          return new ActivityEditCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFESTIVALANDSOLARTERM: {
        if ("layout/activity_festival_and_solar_term_0".equals(tag)) {
          return new ActivityFestivalAndSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_festival_and_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORTYWEATHER: {
        if ("layout/activity_forty_weather_0".equals(tag)) {
          return new ActivityFortyWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forty_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDIVIDUALITY: {
        if ("layout/activity_individuality_0".equals(tag)) {
          return new ActivityIndividualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_individuality is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFEDETAIL: {
        if ("layout/activity_life_detail_0".equals(tag)) {
          return new ActivityLifeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPASSWORD: {
        if ("layout/activity_login_password_0".equals(tag)) {
          return new ActivityLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
      }
      // Only the exact text "layout/activity_main_0" passes. "layout/activity_main" without the
      // suffix, or any change of letter case, falls through to the throw below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORETOOLS: {
        if ("layout/activity_more_tools_0".equals(tag)) {
          return new ActivityMoreToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNICKNAME: {
        if ("layout/activity_nickname_0".equals(tag)) {
          return new ActivityNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNORMALCITY: {
        if ("layout/activity_normal_city_0".equals(tag)) {
          return new ActivityNormalCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_normal_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
        if ("layout/activity_password_login_0".equals(tag)) {
          return new ActivityPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_realname_0".equals(tag)) {
          return new ActivityRealnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_realname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Each case repeats the same pattern: one accepted tag string, then a throw. The accepted
      // string here must equal the sKeys key for activity_smart_lot, otherwise getLayoutId and
      // this check disagree about that layout.
      case  LAYOUT_ACTIVITYSMARTLOT: {
        if ("layout/activity_smart_lot_0".equals(tag)) {
          return new ActivitySmartLotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTLOTDETAILS: {
        if ("layout/activity_smart_lot_details_0".equals(tag)) {
          return new ActivitySmartLotDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lot_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTLOTRECORD: {
        if ("layout/activity_smart_lot_record_0".equals(tag)) {
          return new ActivitySmartLotRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_lot_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSLOGIN: {
        if ("layout/activity_sms_login_0".equals(tag)) {
          return new ActivitySmsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODAYINHISTORY: {
        if ("layout/activity_today_in_history_0".equals(tag)) {
          return new ActivityTodayInHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_in_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHER: {
        if ("layout/activity_weather_0".equals(tag)) {
          return new ActivityWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERDETAIL: {
        if ("layout/activity_weather_detail_0".equals(tag)) {
          return new ActivityWeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_detail is invalid. Received: " + tag);
      }
      // This is the last case in this method, value 50. The switch has no default, so a value
      // without a case falls out of the switch to the return below.
      case  LAYOUT_ACTIVITYWEATHERLINE: {
        if ("layout/activity_weather_line_0".equals(tag)) {
          return new ActivityWeatherLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_line is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id with no case in this method. getDataBinder sends only
    // the listed ids 1-50 here, all of which have a case.
    return null;
  }

  /**
   * This method builds the binding for internal ids 51-100 (LAYOUT_ACTIVITYWEATHERWARNING through
   * LAYOUT_ITEMHOLIDAYSCHILD). The tag rules are the same as in method 0: an exact match
   * builds the binding, anything else throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the 14 values 51, 52, 56, 61, 64, 66-69 and 87-91 have cases. getDataBinder never sends
    // other values in 51-100, because the lookup never yields them.
    switch(internalId) {
      case  LAYOUT_ACTIVITYWEATHERWARNING: {
        if ("layout/activity_weather_warning_0".equals(tag)) {
          return new ActivityWeatherWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // As with the activity cases, the tag must carry the layout's full file name, here
      // dialog_ad_vip, followed by "_0".
      case  LAYOUT_DIALOGADVIP: {
        if ("layout/dialog_ad_vip_0".equals(tag)) {
          return new DialogAdVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVALSOLARTERM: {
        if ("layout/fragment_festival_solar_term_0".equals(tag)) {
          return new FragmentFestivalSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMPORTANTDATE: {
        if ("layout/fragment_important_date_0".equals(tag)) {
          return new FragmentImportantDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_important_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if ("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERLINE: {
        if ("layout/fragment_weather_line_0".equals(tag)) {
          return new FragmentWeatherLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_line is invalid. Received: " + tag);
      }
      // The cases jump from 69 to 87 here, matching the gap in the constants.
      case  LAYOUT_ITEMCHOOSECITYCHILD: {
        if ("layout/item_choose_city_child_0".equals(tag)) {
          return new ItemChooseCityChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_city_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSTELLATIONMATCHING: {
        if ("layout/item_constellation_matching_0".equals(tag)) {
          return new ItemConstellationMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_constellation_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITPROFILE: {
        if ("layout/item_edit_profile_0".equals(tag)) {
          return new ItemEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOLIDAYS: {
        if ("layout/item_holidays_0".equals(tag)) {
          return new ItemHolidaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holidays is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOLIDAYSCHILD: {
        if ("layout/item_holidays_child_0".equals(tag)) {
          return new ItemHolidaysChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holidays_child is invalid. Received: " + tag);
      }
    }
    // Falls through only for a value in 51-100 that has no case. With the current puts, no
    // R.layout key maps to such a value.
    return null;
  }

  /**
   * This method builds the binding for internal ids 101-124 (LAYOUT_ITEMMY through
   * LAYOUT_ITEMWEATHERFORTYWEATHER2). getDataBinder also sends ids 125-150 here, so a new
   * constant in that span needs its case in this method.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Receives values 101-150. Cases exist only for 103-108, 110-113, 116-119 and 121.
    switch(internalId) {
      // Value 103 reached this method because (103 - 1) / 50 = 2 in getDataBinder.
      case  LAYOUT_ITEMMY: {
        if ("layout/item_my_0".equals(tag)) {
          return new ItemMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCHILD: {
        if ("layout/item_my_child_0".equals(tag)) {
          return new ItemMyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSETTING: {
        if ("layout/item_my_setting_0".equals(tag)) {
          return new ItemMySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLICVACATION: {
        if ("layout/item_public_vacation_0".equals(tag)) {
          return new ItemPublicVacationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_public_vacation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLICVACATIONCHILD: {
        if ("layout/item_public_vacation_child_0".equals(tag)) {
          return new ItemPublicVacationChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_public_vacation_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLOTCONTENT: {
        if ("layout/item_smart_lot_content_0".equals(tag)) {
          return new ItemSmartLotContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lot_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLOTRECORD: {
        if ("layout/item_smart_lot_record_0".equals(tag)) {
          return new ItemSmartLotRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lot_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMARTLOTTAB: {
        if ("layout/item_smart_lot_tab_0".equals(tag)) {
          return new ItemSmartLotTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_lot_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOLARTERM: {
        if ("layout/item_solar_term_0".equals(tag)) {
          return new ItemSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPCOMBO: {
        if ("layout/item_vip_combo_0".equals(tag)) {
          return new ItemVipComboBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_combo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPCOMBODIALOG: {
        if ("layout/item_vip_combo_dialog_0".equals(tag)) {
          return new ItemVipComboDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_combo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPAY: {
        if ("layout/item_vip_pay_0".equals(tag)) {
          return new ItemVipPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPAYDIALOG: {
        if ("layout/item_vip_pay_dialog_0".equals(tag)) {
          return new ItemVipPayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_pay_dialog is invalid. Received: " + tag);
      }
      // This is the highest value with a case. Its tag keeps the trailing 2 of the layout name
      // before the suffix, giving "layout/item_weather_forty_weather2_0".
      case  LAYOUT_ITEMWEATHERFORTYWEATHER2: {
        if ("layout/item_weather_forty_weather2_0".equals(tag)) {
          return new ItemWeatherFortyWeather2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_forty_weather2 is invalid. Received: " + tag);
      }
    }
    // Reached for values 101-150 that have no case, such as 122. The lookup holds none of them, so
    // with the current tables this return is not hit.
    return null;
  }

  /**
   * This method returns a new binding for a view inflated from one of the layouts listed here.
   * It returns null when layoutId is not listed. It throws RuntimeException when the view has no
   * tag, and IllegalArgumentException when the tag does not match the layout. The steps run in a
   * fixed order: lookup, then tag check, then range dispatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is a resource id such as R.layout.item_my, and the result is the internal constant,
    // for example 103 for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 here means the layout id is
    // not one of this mapper's layouts. That is why the internal ids start at 1. A result of 0
    // skips straight to return null, without reading the view's tag.
    if(localizedLayoutId > 0) {
      // View.getTag() returns the object set by setTag(Object), not tags stored under an int key
      // with setTag(int, Object).
      final Object tag = view.getTag();
      // A null tag throws RuntimeException rather than IllegalArgumentException. A view with no
      // tag and a view with the wrong tag therefore surface as different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because the first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, LAYOUT_ACTIVITYWEATHERLINE = 50 gives 49 / 50 = 0,
      // LAYOUT_ACTIVITYWEATHERWARNING = 51 gives 50 / 50 = 1, and LAYOUT_ITEMMY = 103 gives 102 /
      // 50 = 2. Integer division truncates, so each method covers a run of 50 consecutive ids.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when methodIndex falls outside 0-2, which needs an internal id above 150,
    // because the switch above has no default.
    return null;
  }

  /**
   * Variant that takes several root views as an array. A null or empty array returns null before
   * any lookup. For a listed layout, a null tag on views[0] throws RuntimeException. Every other
   * path returns null, so this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting null and empty arrays first means indexing views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. An unlisted layout skips the tag check and goes
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and views[1] onward are never looked at. views[0]
      // itself must not be null, or the getTag call throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so the result is null for any input.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_my_0" to R.layout.item_my through sKeys. A null or
   * unknown tag gives 0, so callers read 0 as "no layout". The first call here initializes
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys.get returns null for a string it does not hold. For example, "layout/item_my_1" is not
    // a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing matters: letting a null Integer convert to int would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The static block of this nested class runs only when sKeys is first touched, which happens in
   * getLayoutId. Code that only calls getDataBinder never builds these string keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 124 is more than the number of entries put below. With the standard HashMap load
     * factor of 0.75, a capacity of 124 rounds up to a table of 128 with a threshold of 96, which
     * the entries stay under, so the table is never resized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Keys are the tag strings the switch methods accept, and values are R.layout resource ids,
      // not the internal constants, so getLayoutId needs no second lookup.
      sKeys.put("layout/activity_add_city_0", R.layout.activity_add_city);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_choose_city_0", R.layout.activity_choose_city);
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_constellation_matching_0", R.layout.activity_constellation_matching);
      sKeys.put("layout/activity_constellation_pairing_0", R.layout.activity_constellation_pairing);
      sKeys.put("layout/activity_edit_city_0", R.layout.activity_edit_city);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_festival_and_solar_term_0", R.layout.activity_festival_and_solar_term);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_forty_weather_0", R.layout.activity_forty_weather);
      sKeys.put("layout/activity_individuality_0", R.layout.activity_individuality);
      sKeys.put("layout/activity_life_detail_0", R.layout.activity_life_detail);
      sKeys.put("layout/activity_login_password_0", R.layout.activity_login_password);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main through this entry.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_tools_0", R.layout.activity_more_tools);
      sKeys.put("layout/activity_nickname_0", R.layout.activity_nickname);
      sKeys.put("layout/activity_normal_city_0", R.layout.activity_normal_city);
      sKeys.put("layout/activity_password_login_0", R.layout.activity_password_login);
      sKeys.put("layout/activity_realname_0", R.layout.activity_realname);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_smart_lot_0", R.layout.activity_smart_lot);
      sKeys.put("layout/activity_smart_lot_details_0", R.layout.activity_smart_lot_details);
      sKeys.put("layout/activity_smart_lot_record_0", R.layout.activity_smart_lot_record);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_today_in_history_0", R.layout.activity_today_in_history);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_weather_detail_0", R.layout.activity_weather_detail);
      sKeys.put("layout/activity_weather_line_0", R.layout.activity_weather_line);
      sKeys.put("layout/activity_weather_warning_0", R.layout.activity_weather_warning);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_ad_vip_0", R.layout.dialog_ad_vip);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_festival_solar_term_0", R.layout.fragment_festival_solar_term);
      sKeys.put("layout/fragment_important_date_0", R.layout.fragment_important_date);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_line_0", R.layout.fragment_weather_line);
      sKeys.put("layout/item_choose_city_child_0", R.layout.item_choose_city_child);
      sKeys.put("layout/item_constellation_matching_0", R.layout.item_constellation_matching);
      sKeys.put("layout/item_edit_profile_0", R.layout.item_edit_profile);
      sKeys.put("layout/item_holidays_0", R.layout.item_holidays);
      sKeys.put("layout/item_holidays_child_0", R.layout.item_holidays_child);
      sKeys.put("layout/item_my_0", R.layout.item_my);
      sKeys.put("layout/item_my_child_0", R.layout.item_my_child);
      sKeys.put("layout/item_my_setting_0", R.layout.item_my_setting);
      sKeys.put("layout/item_public_vacation_0", R.layout.item_public_vacation);
      sKeys.put("layout/item_public_vacation_child_0", R.layout.item_public_vacation_child);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_smart_lot_content_0", R.layout.item_smart_lot_content);
      sKeys.put("layout/item_smart_lot_record_0", R.layout.item_smart_lot_record);
      sKeys.put("layout/item_smart_lot_tab_0", R.layout.item_smart_lot_tab);
      sKeys.put("layout/item_solar_term_0", R.layout.item_solar_term);
      sKeys.put("layout/item_vip_combo_0", R.layout.item_vip_combo);
      sKeys.put("layout/item_vip_combo_dialog_0", R.layout.item_vip_combo_dialog);
      sKeys.put("layout/item_vip_pay_0", R.layout.item_vip_pay);
      sKeys.put("layout/item_vip_pay_dialog_0", R.layout.item_vip_pay_dialog);
      // There are 62 keys in all, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // listed in only one of the two tables would work in one lookup direction and not the other.
      sKeys.put("layout/item_weather_forty_weather2_0", R.layout.item_weather_forty_weather2);
    }
  }

  /**
   * Holds names for int ids and is read only by convertBrIdToString. Like InnerLayoutIdLookup,
   * this nested class is initialized on first use, so its table is built only when a name is first
   * requested.
   */
  private static class BrIdNames {
    /**
     * Initial capacity 1 matches the single put below, and SparseArray grows if more entries are
     * added.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(1);

    static {
      // Key 0 is the only one put, so 0 is the only id that convertBrIdToString turns into a name.
      brIdToName.put(0, "_all");
    }
  }
}
