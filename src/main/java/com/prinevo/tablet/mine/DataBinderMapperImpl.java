/*
 * Maps layout resource ids and root-view tag strings to the data binding classes of this module's
 * screens, list items and popups. getDataBinder turns an R.layout id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag against each known
 * qualifier variant of that layout (default, land, sw600dp-land, sw600dp-port) and constructs the
 * matching binding class. getLayoutId goes the other way, from a tag string to the shared R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names
 * through InnerBrLookup. All tables are static and filled once by static initializers, so
 * instances hold no state of their own, and collectDependencies lists three further mappers.
 */
package com.prinevo.tablet.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.mine.databinding.ActivityBasicInformationBindingImpl;
import com.prinevo.tablet.mine.databinding.ActivityClassCourseBindingImpl;
import com.prinevo.tablet.mine.databinding.ActivityClassCourseBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.ActivityCourseBindingImpl;
import com.prinevo.tablet.mine.databinding.ActivityCourseBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.ActivityPersonalInformationListBindingImpl;
import com.prinevo.tablet.mine.databinding.ActivityPersonalInformationProtectionSettingsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentAboutUsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentAboutUsBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentAboutUsBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentAllInvoicesBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentClassCourseDesBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentClassCourseListBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentContractBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentContractBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentContractBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentCourseHandoutsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentCourseListBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentCourseRecordBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentDownloadListBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentDownloadListBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentDownloadListBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentHandoutsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentHandoutsListBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentLearnCenterBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentLearnCenterBindingLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentLearnCenterBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentLearnCenterBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentLocalVideoBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentLocalVideoBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentLocalVideoBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentMineBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentMineBindingLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentMineBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentMineBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentMineDefaultBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentMyCourseBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentMyCourseBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentMyCourseBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.FragmentMyLikeVideoBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentNewClassHandoutsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentNewCourseHandoutsBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentNewHandoutsListBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentSettingBindingImpl;
import com.prinevo.tablet.mine.databinding.FragmentSettingBindingSw600dpLandImpl;
import com.prinevo.tablet.mine.databinding.FragmentSettingBindingSw600dpPortImpl;
import com.prinevo.tablet.mine.databinding.ItemBasicInformationBindingImpl;
import com.prinevo.tablet.mine.databinding.ItemPersonalInformationProtectionSettingsBindingImpl;
import com.prinevo.tablet.mine.databinding.ItemSeeMoreHandoutsBindingImpl;
import com.prinevo.tablet.mine.databinding.LayoutTitleBarMineBindingImpl;
import com.prinevo.tablet.mine.databinding.MainMineLayoutBindingImpl;
import com.prinevo.tablet.mine.databinding.PopupChangeCompanyBindingImpl;
import com.prinevo.tablet.mine.databinding.PopupInvoicesBindingImpl;
import com.prinevo.tablet.mine.databinding.PopupOrderPopupBindingImpl;
import com.prinevo.tablet.mine.databinding.QtMineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and overrides five of its methods. Every table it reads is
 * static, so any number of instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 through 35 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout it does
   * not handle. Adding a layout needs three things: a new positive code, a put in the static block
   * and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYBASICINFORMATION = 1;

  private static final int LAYOUT_ACTIVITYCLASSCOURSE = 2;

  private static final int LAYOUT_ACTIVITYCOURSE = 3;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATIONLIST = 4;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATIONPROTECTIONSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTABOUTUS = 6;

  private static final int LAYOUT_FRAGMENTALLINVOICES = 7;

  private static final int LAYOUT_FRAGMENTCLASSCOURSEDES = 8;

  private static final int LAYOUT_FRAGMENTCLASSCOURSELIST = 9;

  private static final int LAYOUT_FRAGMENTCONTRACT = 10;

  private static final int LAYOUT_FRAGMENTCOURSEHANDOUTS = 11;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 12;

  private static final int LAYOUT_FRAGMENTCOURSERECORD = 13;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 14;

  private static final int LAYOUT_FRAGMENTHANDOUTS = 15;

  private static final int LAYOUT_FRAGMENTHANDOUTSLIST = 16;

  private static final int LAYOUT_FRAGMENTLEARNCENTER = 17;

  private static final int LAYOUT_FRAGMENTLOCALVIDEO = 18;

  /**
   * Code 19 is the worked example in getDataBinder. R.layout.fragment_mine maps to it, and four
   * tag variants share it.
   */
  private static final int LAYOUT_FRAGMENTMINE = 19;

  private static final int LAYOUT_FRAGMENTMINEDEFAULT = 20;

  private static final int LAYOUT_FRAGMENTMYCOURSE = 21;

  private static final int LAYOUT_FRAGMENTMYLIKEVIDEO = 22;

  private static final int LAYOUT_FRAGMENTNEWCLASSHANDOUTS = 23;

  private static final int LAYOUT_FRAGMENTNEWCOURSEHANDOUTS = 24;

  private static final int LAYOUT_FRAGMENTNEWHANDOUTSLIST = 25;

  private static final int LAYOUT_FRAGMENTSETTING = 26;

  private static final int LAYOUT_ITEMBASICINFORMATION = 27;

  private static final int LAYOUT_ITEMPERSONALINFORMATIONPROTECTIONSETTINGS = 28;

  private static final int LAYOUT_ITEMSEEMOREHANDOUTS = 29;

  private static final int LAYOUT_LAYOUTTITLEBARMINE = 30;

  private static final int LAYOUT_MAINMINELAYOUT = 31;

  private static final int LAYOUT_POPUPCHANGECOMPANY = 32;

  private static final int LAYOUT_POPUPINVOICES = 33;

  private static final int LAYOUT_POPUPORDERPOPUP = 34;

  /**
   * The highest code, which matches the 35 passed as the capacity of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_QTMINELAYOUT = 35;

  /**
   * Keyed by R.layout resource id, with the local code from the constants above as the value. It
   * is sized for the 35 puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each layout is put once, however many qualifier variants it has, because all variants of one
    // layout share one R.layout id. The variant is told apart later by the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_information, LAYOUT_ACTIVITYBASICINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_course, LAYOUT_ACTIVITYCLASSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information_list, LAYOUT_ACTIVITYPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information_protection_settings, LAYOUT_ACTIVITYPERSONALINFORMATIONPROTECTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_invoices, LAYOUT_FRAGMENTALLINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_course_des, LAYOUT_FRAGMENTCLASSCOURSEDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_course_list, LAYOUT_FRAGMENTCLASSCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract, LAYOUT_FRAGMENTCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_handouts, LAYOUT_FRAGMENTCOURSEHANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_record, LAYOUT_FRAGMENTCOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handouts, LAYOUT_FRAGMENTHANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handouts_list, LAYOUT_FRAGMENTHANDOUTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_center, LAYOUT_FRAGMENTLEARNCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_video, LAYOUT_FRAGMENTLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_default, LAYOUT_FRAGMENTMINEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_course, LAYOUT_FRAGMENTMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_like_video, LAYOUT_FRAGMENTMYLIKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_class_handouts, LAYOUT_FRAGMENTNEWCLASSHANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_course_handouts, LAYOUT_FRAGMENTNEWCOURSEHANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_handouts_list, LAYOUT_FRAGMENTNEWHANDOUTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basic_information, LAYOUT_ITEMBASICINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_information_protection_settings, LAYOUT_ITEMPERSONALINFORMATIONPROTECTIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_see_more_handouts, LAYOUT_ITEMSEEMOREHANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_mine, LAYOUT_LAYOUTTITLEBARMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_mine_layout, LAYOUT_MAINMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_company, LAYOUT_POPUPCHANGECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_invoices, LAYOUT_POPUPINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_popup, LAYOUT_POPUPORDERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qt_mine_layout, LAYOUT_QTMINELAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root in three steps: translate layoutId to a
   * local code, require a tag on the root view, then compare that tag with the exact strings known
   * for that layout. For example, layoutId R.layout.fragment_mine gives code 19. A tag of
   * layout-land/fragment_mine_0 fails the first two comparisons and matches the third, so
   * FragmentMineBindingLandImpl is returned. A layoutId this table does not know returns null
   * without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table comes back as 0, the SparseIntArray default, and the
    // check below rejects it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in this table. A null view at this
      // point throws NullPointerException rather than returning null.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests equality against literal strings, so the match is exact and
      // case-sensitive. A tag that belongs to another layout, such as layout/fragment_setting_0
      // under code 19, reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // A layout with a single variant accepts only its layout/ tag. Any other string throws,
        // including a qualified tag for the same layout.
        case  LAYOUT_ACTIVITYBASICINFORMATION: {
          if ("layout/activity_basic_information_0".equals(tag)) {
            return new ActivityBasicInformationBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch between the variant that was
          // inflated and the layout that was expected shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_basic_information is invalid. Received: " + tag);
        }
        // Two variants, each with its own binding class: the default layout and the sw600dp-land
        // one, meaning smallest width of at least 600dp in landscape.
        case  LAYOUT_ACTIVITYCLASSCOURSE: {
          if ("layout/activity_class_course_0".equals(tag)) {
            return new ActivityClassCourseBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_class_course_0".equals(tag)) {
            return new ActivityClassCourseBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATIONLIST: {
          if ("layout/activity_personal_information_list_0".equals(tag)) {
            return new ActivityPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATIONPROTECTIONSETTINGS: {
          if ("layout/activity_personal_information_protection_settings_0".equals(tag)) {
            return new ActivityPersonalInformationProtectionSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information_protection_settings is invalid. Received: " + tag);
        }
        // The order of the three comparisons does not change the result, because at most one
        // literal can equal the tag. A new variant can be added anywhere in the chain.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout-sw600dp-port/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLINVOICES: {
          if ("layout/fragment_all_invoices_0".equals(tag)) {
            return new FragmentAllInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSCOURSEDES: {
          if ("layout/fragment_class_course_des_0".equals(tag)) {
            return new FragmentClassCourseDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_course_des is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSCOURSELIST: {
          if ("layout/fragment_class_course_list_0".equals(tag)) {
            return new FragmentClassCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_course_list is invalid. Received: " + tag);
        }
        // fragment_contract has the default and both sw600dp variants. A tag with plain
        // layout-land is not among them and would throw.
        case  LAYOUT_FRAGMENTCONTRACT: {
          if ("layout-sw600dp-port/fragment_contract_0".equals(tag)) {
            return new FragmentContractBindingSw600dpPortImpl(component, view);
          }
          if ("layout/fragment_contract_0".equals(tag)) {
            return new FragmentContractBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_contract_0".equals(tag)) {
            return new FragmentContractBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEHANDOUTS: {
          if ("layout/fragment_course_handouts_0".equals(tag)) {
            return new FragmentCourseHandoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_handouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELIST: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSERECORD: {
          if ("layout/fragment_course_record_0".equals(tag)) {
            return new FragmentCourseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_record is invalid. Received: " + tag);
        }
        // fragment_download_list likewise has no layout-land variant. Only the three tags below
        // are accepted.
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout-sw600dp-land/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingSw600dpLandImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingSw600dpPortImpl(component, view);
          }
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDOUTS: {
          if ("layout/fragment_handouts_0".equals(tag)) {
            return new FragmentHandoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDOUTSLIST: {
          if ("layout/fragment_handouts_list_0".equals(tag)) {
            return new FragmentHandoutsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handouts_list is invalid. Received: " + tag);
        }
        // One of two layouts, with fragment_mine, that has a plain layout-land variant. That
        // variant is a separate tag and binding class from sw600dp-land. Under the platform's
        // resource rules, a landscape screen narrower than 600dp smallest width inflates the
        // layout-land file, while a wider one gets sw600dp-land.
        case  LAYOUT_FRAGMENTLEARNCENTER: {
          if ("layout-land/fragment_learn_center_0".equals(tag)) {
            return new FragmentLearnCenterBindingLandImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_learn_center_0".equals(tag)) {
            return new FragmentLearnCenterBindingSw600dpPortImpl(component, view);
          }
          if ("layout/fragment_learn_center_0".equals(tag)) {
            return new FragmentLearnCenterBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_learn_center_0".equals(tag)) {
            return new FragmentLearnCenterBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALVIDEO: {
          if ("layout-sw600dp-port/fragment_local_video_0".equals(tag)) {
            return new FragmentLocalVideoBindingSw600dpPortImpl(component, view);
          }
          if ("layout/fragment_local_video_0".equals(tag)) {
            return new FragmentLocalVideoBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_local_video_0".equals(tag)) {
            return new FragmentLocalVideoBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_video is invalid. Received: " + tag);
        }
        // Four variants share code 19: sw600dp-land, default, layout-land and sw600dp-port.
        // getLayoutId maps all four tags back to R.layout.fragment_mine.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout-sw600dp-land/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          if ("layout-land/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingLandImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingSw600dpPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEDEFAULT: {
          if ("layout/fragment_mine_default_0".equals(tag)) {
            return new FragmentMineDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_default is invalid. Received: " + tag);
        }
        // fragment_my_course has the default and both sw600dp variants but no layout-land one.
        case  LAYOUT_FRAGMENTMYCOURSE: {
          if ("layout/fragment_my_course_0".equals(tag)) {
            return new FragmentMyCourseBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_my_course_0".equals(tag)) {
            return new FragmentMyCourseBindingSw600dpLandImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_my_course_0".equals(tag)) {
            return new FragmentMyCourseBindingSw600dpPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIKEVIDEO: {
          if ("layout/fragment_my_like_video_0".equals(tag)) {
            return new FragmentMyLikeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_like_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCLASSHANDOUTS: {
          if ("layout/fragment_new_class_handouts_0".equals(tag)) {
            return new FragmentNewClassHandoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_class_handouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOURSEHANDOUTS: {
          if ("layout/fragment_new_course_handouts_0".equals(tag)) {
            return new FragmentNewCourseHandoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_course_handouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHANDOUTSLIST: {
          if ("layout/fragment_new_handouts_list_0".equals(tag)) {
            return new FragmentNewHandoutsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_handouts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout-sw600dp-port/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASICINFORMATION: {
          if ("layout/item_basic_information_0".equals(tag)) {
            return new ItemBasicInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_basic_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALINFORMATIONPROTECTIONSETTINGS: {
          if ("layout/item_personal_information_protection_settings_0".equals(tag)) {
            return new ItemPersonalInformationProtectionSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_information_protection_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEEMOREHANDOUTS: {
          if ("layout/item_see_more_handouts_0".equals(tag)) {
            return new ItemSeeMoreHandoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_see_more_handouts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARMINE: {
          if ("layout/layout_title_bar_mine_0".equals(tag)) {
            return new LayoutTitleBarMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMINELAYOUT: {
          if ("layout/main_mine_layout_0".equals(tag)) {
            return new MainMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHANGECOMPANY: {
          if ("layout/popup_change_company_0".equals(tag)) {
            return new PopupChangeCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_company is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINVOICES: {
          if ("layout/popup_invoices_0".equals(tag)) {
            return new PopupInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPORDERPOPUP: {
          if ("layout/popup_order_popup_0".equals(tag)) {
            return new PopupOrderPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_order_popup is invalid. Received: " + tag);
        }
        // This is the last case. A code that is put in the static block but has no case here would
        // fall out of the switch and return null even after passing the tag check, so each put
        // needs a matching case.
        case  LAYOUT_QTMINELAYOUT: {
          if ("layout/qt_mine_layout_0".equals(tag)) {
            return new QtMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qt_mine_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutIds outside this module's table. Callers get null here rather than an
    // exception.
    return null;
  }

  /**
   * Handles layouts whose root is several views. A null or empty array returns null before any
   * lookup. Otherwise only the tag of views[0] is examined, and a known layout whose first view
   * has no tag still throws. No layout of this module is listed in the switch, so every input that
   * passes the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard is what makes indexing views[0] below safe from null and out-of-range errors.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag matching in getDataBinder. A tag string goes to the R.layout id it
   * was inflated from, not to the local code from 1 to 35. Several tags can map to one id: all
   * three fragment_setting variants give R.layout.fragment_setting. A null tag, or one that is not
   * in the table, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers InnerLayoutIdLookup's
    // static initializer. The result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the 55-entry map is
    // built on the first non-null lookup rather than when the class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missed key gives a null Integer, and unboxing it directly would throw
    // NullPointerException. The conditional turns that miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 through 3; for example, convertBrIdToString(2) gives
   * position. SparseArray.get returns null for any other id, and that null is passed straight back
   * to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, with capacity 3 to match the three adds. The androidx
   * base-adapters mapper comes first, then the mappers from two other packages, in that fixed
   * order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prinevo.tablet.common.DataBinderMapperImpl());
    result.add(new com.zjy.xbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the four binding variable ids and their names. As a nested static class, its table is
   * filled only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with _all, and ids 1 to 3 with bean, position and vm. Changing a pairing
      // changes the name returned for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "position");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holds every tag string that getDataBinder accepts, 55 in all, each paired with its layout's
   * R.layout id. The initial HashMap capacity passed is 55, the same as the entry count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key here also appears as a literal in getDataBinder, so a tag resolved by getLayoutId
      // is one that getDataBinder accepts for the same id. Adding a variant means editing both
      // places together.
      sKeys.put("layout/activity_basic_information_0", R.layout.activity_basic_information);
      sKeys.put("layout/activity_class_course_0", R.layout.activity_class_course);
      sKeys.put("layout-sw600dp-land/activity_class_course_0", R.layout.activity_class_course);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout-sw600dp-land/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_personal_information_list_0", R.layout.activity_personal_information_list);
      sKeys.put("layout/activity_personal_information_protection_settings_0", R.layout.activity_personal_information_protection_settings);
      sKeys.put("layout-sw600dp-port/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout-sw600dp-land/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_all_invoices_0", R.layout.fragment_all_invoices);
      sKeys.put("layout/fragment_class_course_des_0", R.layout.fragment_class_course_des);
      sKeys.put("layout/fragment_class_course_list_0", R.layout.fragment_class_course_list);
      sKeys.put("layout-sw600dp-port/fragment_contract_0", R.layout.fragment_contract);
      sKeys.put("layout/fragment_contract_0", R.layout.fragment_contract);
      sKeys.put("layout-sw600dp-land/fragment_contract_0", R.layout.fragment_contract);
      sKeys.put("layout/fragment_course_handouts_0", R.layout.fragment_course_handouts);
      sKeys.put("layout/fragment_course_list_0", R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_record_0", R.layout.fragment_course_record);
      sKeys.put("layout-sw600dp-land/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout-sw600dp-port/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout/fragment_download_list_0", R.layout.fragment_download_list);
      sKeys.put("layout/fragment_handouts_0", R.layout.fragment_handouts);
      sKeys.put("layout/fragment_handouts_list_0", R.layout.fragment_handouts_list);
      sKeys.put("layout-land/fragment_learn_center_0", R.layout.fragment_learn_center);
      sKeys.put("layout-sw600dp-port/fragment_learn_center_0", R.layout.fragment_learn_center);
      sKeys.put("layout/fragment_learn_center_0", R.layout.fragment_learn_center);
      sKeys.put("layout-sw600dp-land/fragment_learn_center_0", R.layout.fragment_learn_center);
      sKeys.put("layout-sw600dp-port/fragment_local_video_0", R.layout.fragment_local_video);
      sKeys.put("layout/fragment_local_video_0", R.layout.fragment_local_video);
      sKeys.put("layout-sw600dp-land/fragment_local_video_0", R.layout.fragment_local_video);
      // The four fragment_mine tags all map to one id. HashMap.put replaces an existing key
      // without warning, so each tag must be distinct; the ones listed here are.
      sKeys.put("layout-sw600dp-land/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout-land/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout-sw600dp-port/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_default_0", R.layout.fragment_mine_default);
      sKeys.put("layout/fragment_my_course_0", R.layout.fragment_my_course);
      sKeys.put("layout-sw600dp-land/fragment_my_course_0", R.layout.fragment_my_course);
      sKeys.put("layout-sw600dp-port/fragment_my_course_0", R.layout.fragment_my_course);
      sKeys.put("layout/fragment_my_like_video_0", R.layout.fragment_my_like_video);
      sKeys.put("layout/fragment_new_class_handouts_0", R.layout.fragment_new_class_handouts);
      sKeys.put("layout/fragment_new_course_handouts_0", R.layout.fragment_new_course_handouts);
      sKeys.put("layout/fragment_new_handouts_list_0", R.layout.fragment_new_handouts_list);
      sKeys.put("layout-sw600dp-port/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout-sw600dp-land/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_basic_information_0", R.layout.item_basic_information);
      sKeys.put("layout/item_personal_information_protection_settings_0", R.layout.item_personal_information_protection_settings);
      sKeys.put("layout/item_see_more_handouts_0", R.layout.item_see_more_handouts);
      sKeys.put("layout/layout_title_bar_mine_0", R.layout.layout_title_bar_mine);
      sKeys.put("layout/main_mine_layout_0", R.layout.main_mine_layout);
      sKeys.put("layout/popup_change_company_0", R.layout.popup_change_company);
      sKeys.put("layout/popup_invoices_0", R.layout.popup_invoices);
      sKeys.put("layout/popup_order_popup_0", R.layout.popup_order_popup);
      sKeys.put("layout/qt_mine_layout_0", R.layout.qt_mine_layout);
    }
  }
}
