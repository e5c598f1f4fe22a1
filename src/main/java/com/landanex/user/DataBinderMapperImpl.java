/*
 * Maps this package's Android layout resources to their data binding classes and back. A layout
 * resource id is first turned into a local number from 1 to 43 through INTERNAL_LAYOUT_ID_LOOKUP.
 * A switch on that number then checks the root view's tag string and builds the matching binding
 * class from the component and the view. getLayoutId works the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names the three binding
 * variable ids held in InnerBrLookup. All tables are static, filled once in static initializers
 * and only read afterwards, so the methods keep no per-instance state and may be called in any
 * order.
 */
package com.landanex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.databinding.ActivityAboutUsBindingImpl;
import com.landanex.user.databinding.ActivityCommunityBindingImpl;
import com.landanex.user.databinding.ActivityCompletePersonalHealthInfoBindingImpl;
import com.landanex.user.databinding.ActivityConfirmLogoutBindingImpl;
import com.landanex.user.databinding.ActivityEmailLoginBindingImpl;
import com.landanex.user.databinding.ActivityFeedListBindingImpl;
import com.landanex.user.databinding.ActivityFeedbackTypeBindingImpl;
import com.landanex.user.databinding.ActivityFemaleProfileBindingImpl;
import com.landanex.user.databinding.ActivityFriendConfigBindingImpl;
import com.landanex.user.databinding.ActivityH5DebugHelpBindingImpl;
import com.landanex.user.databinding.ActivityHealthIssueProfileBindingImpl;
import com.landanex.user.databinding.ActivityHealthReportBindingImpl;
import com.landanex.user.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.landanex.user.databinding.ActivityImprovePersonalProfileBindingImpl;
import com.landanex.user.databinding.ActivityLanguagerSwithBindingImpl;
import com.landanex.user.databinding.ActivityLogUploadBindingImpl;
import com.landanex.user.databinding.ActivityLoginBindingImpl;
import com.landanex.user.databinding.ActivityLoginSplashBindingImpl;
import com.landanex.user.databinding.ActivityModifyuserInfoBindingImpl;
import com.landanex.user.databinding.ActivityMyProfileBindingImpl;
import com.landanex.user.databinding.ActivityOneKeyLoginBindingImpl;
import com.landanex.user.databinding.ActivityPersonalInfoBindingImpl;
import com.landanex.user.databinding.ActivityPrivacyBindingImpl;
import com.landanex.user.databinding.ActivityPrivacyClauseBindingImpl;
import com.landanex.user.databinding.ActivityProblemFeedbackBindingImpl;
import com.landanex.user.databinding.ActivityProblemFeedbackOverseasBindingImpl;
import com.landanex.user.databinding.ActivitySelectLoveFriendsBindingImpl;
import com.landanex.user.databinding.ActivitySettingBindingImpl;
import com.landanex.user.databinding.ActivityStartHealthLifeBindingImpl;
import com.landanex.user.databinding.ActivityUnsubscribeBindingImpl;
import com.landanex.user.databinding.ActivityVerifyCodeBindingImpl;
import com.landanex.user.databinding.DialogUserModifyBindingImpl;
import com.landanex.user.databinding.FragmentAvatarNicknameBindingImpl;
import com.landanex.user.databinding.FragmentPersonalBindingImpl;
import com.landanex.user.databinding.IncludeChinaLoginSplashBindingImpl;
import com.landanex.user.databinding.IncludeChinaSettingBindingImpl;
import com.landanex.user.databinding.IncludeEmptyReportBindingImpl;
import com.landanex.user.databinding.IncludeHealthReportBindingImpl;
import com.landanex.user.databinding.IncludeOverseasLoginSplashBindingImpl;
import com.landanex.user.databinding.IncludeOverseasMineBindingImpl;
import com.landanex.user.databinding.IncludeOverseasSettingBindingImpl;
import com.landanex.user.databinding.ItemFeedListBindingImpl;
import com.landanex.user.databinding.ItemHealthReportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

  /**
   * Keeps four parallel tables in step, each covering the same 43 layouts: the local constants,
   * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder and the tag strings in
   * InnerLayoutIdLookup. A layout present in one table but missing from another surfaces in
   * different ways depending on which table lacks it. It can show up as a null binding, a 0 from
   * getLayoutId, or an IllegalArgumentException from a tag that no longer matches.
   */
  public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 43, because 0 is what SparseIntArray.get
   * returns for a missing key and is read as "not one of these layouts". Adding a layout needs a
   * fresh positive number here, an entry in the static block below, a case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYCOMMUNITY = 2;
  private static final int LAYOUT_ACTIVITYCOMPLETEPERSONALHEALTHINFO = 3;
  private static final int LAYOUT_ACTIVITYCONFIRMLOGOUT = 4;
  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 5;
  private static final int LAYOUT_ACTIVITYFEEDLIST = 6;
  private static final int LAYOUT_ACTIVITYFEEDBACKTYPE = 7;
  private static final int LAYOUT_ACTIVITYFEMALEPROFILE = 8;
  private static final int LAYOUT_ACTIVITYFRIENDCONFIG = 9;
  private static final int LAYOUT_ACTIVITYH5DEBUGHELP = 10;
  private static final int LAYOUT_ACTIVITYHEALTHISSUEPROFILE = 11;
  private static final int LAYOUT_ACTIVITYHEALTHREPORT = 12;
  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 13;
  private static final int LAYOUT_ACTIVITYIMPROVEPERSONALPROFILE = 14;
  private static final int LAYOUT_ACTIVITYLANGUAGERSWITH = 15;
  private static final int LAYOUT_ACTIVITYLOGUPLOAD = 16;
  private static final int LAYOUT_ACTIVITYLOGIN = 17;
  private static final int LAYOUT_ACTIVITYLOGINSPLASH = 18;
  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 19;
  private static final int LAYOUT_ACTIVITYMYPROFILE = 20;
  private static final int LAYOUT_ACTIVITYONEKEYLOGIN = 21;
  private static final int LAYOUT_ACTIVITYPERSONALINFO = 22;
  private static final int LAYOUT_ACTIVITYPRIVACY = 23;
  private static final int LAYOUT_ACTIVITYPRIVACYCLAUSE = 24;
  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACK = 25;
  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACKOVERSEAS = 26;
  private static final int LAYOUT_ACTIVITYSELECTLOVEFRIENDS = 27;
  private static final int LAYOUT_ACTIVITYSETTING = 28;
  private static final int LAYOUT_ACTIVITYSTARTHEALTHLIFE = 29;
  private static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 30;
  private static final int LAYOUT_ACTIVITYVERIFYCODE = 31;
  private static final int LAYOUT_DIALOGUSERMODIFY = 32;
  private static final int LAYOUT_FRAGMENTAVATARNICKNAME = 33;
  private static final int LAYOUT_FRAGMENTPERSONAL = 34;
  private static final int LAYOUT_INCLUDECHINALOGINSPLASH = 35;
  private static final int LAYOUT_INCLUDECHINASETTING = 36;
  private static final int LAYOUT_INCLUDEEMPTYREPORT = 37;
  private static final int LAYOUT_INCLUDEHEALTHREPORT = 38;
  private static final int LAYOUT_INCLUDEOVERSEASLOGINSPLASH = 39;
  private static final int LAYOUT_INCLUDEOVERSEASMINE = 40;
  private static final int LAYOUT_INCLUDEOVERSEASSETTING = 41;
  private static final int LAYOUT_ITEMFEEDLIST = 42;
  private static final int LAYOUT_ITEMHEALTHREPORT = 43;
  /**
   * Keyed by the R.layout resource id and valued by the local number above. The initial capacity
   * of 43 equals the number of entries put in the static block, so the array does not have to grow
   * while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);
  static {
        // Each resource id is paired with the constant of the same layout name. A resource id
        // paired with the wrong constant would reach a case whose tag check expects another
        // layout's tag, so binding that layout would throw instead of succeeding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_complete_personal_health_info, LAYOUT_ACTIVITYCOMPLETEPERSONALHEALTHINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_confirm_logout, LAYOUT_ACTIVITYCONFIRMLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_feed_list, LAYOUT_ACTIVITYFEEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_feedback_type, LAYOUT_ACTIVITYFEEDBACKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_female_profile, LAYOUT_ACTIVITYFEMALEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_friend_config, LAYOUT_ACTIVITYFRIENDCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_h5_debug_help, LAYOUT_ACTIVITYH5DEBUGHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_health_issue_profile, LAYOUT_ACTIVITYHEALTHISSUEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_health_report, LAYOUT_ACTIVITYHEALTHREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_improve_personal_profile, LAYOUT_ACTIVITYIMPROVEPERSONALPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_languager_swith, LAYOUT_ACTIVITYLANGUAGERSWITH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_log_upload, LAYOUT_ACTIVITYLOGUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_login_splash, LAYOUT_ACTIVITYLOGINSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_modifyuser_info, LAYOUT_ACTIVITYMODIFYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_one_key_login, LAYOUT_ACTIVITYONEKEYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_privacy_clause, LAYOUT_ACTIVITYPRIVACYCLAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_problem_feedback, LAYOUT_ACTIVITYPROBLEMFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_problem_feedback_overseas, LAYOUT_ACTIVITYPROBLEMFEEDBACKOVERSEAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_select_love_friends, LAYOUT_ACTIVITYSELECTLOVEFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_start_health_life, LAYOUT_ACTIVITYSTARTHEALTHLIFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_unsubscribe, LAYOUT_ACTIVITYUNSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.dialog_user_modify, LAYOUT_DIALOGUSERMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.fragment_avatar_nickname, LAYOUT_FRAGMENTAVATARNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_china_login_splash, LAYOUT_INCLUDECHINALOGINSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_china_setting, LAYOUT_INCLUDECHINASETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_empty_report, LAYOUT_INCLUDEEMPTYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_health_report, LAYOUT_INCLUDEHEALTHREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_overseas_login_splash, LAYOUT_INCLUDEOVERSEASLOGINSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_overseas_mine, LAYOUT_INCLUDEOVERSEASMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.include_overseas_setting, LAYOUT_INCLUDEOVERSEASSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.item_feed_list, LAYOUT_ITEMFEEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.landanex.user.R.layout.item_health_report, LAYOUT_ITEMHEALTHREPORT);
  }
  /**
   * Builds the binding for a single inflated root view. For R.layout.activity_login the lookup
   * gives 17 and the switch goes to LAYOUT_ACTIVITYLOGIN; a tag of "layout/activity_login_0" then
   * yields a new ActivityLoginBindingImpl. A tag of "layout/activity_login_splash_0" on that same
   * view throws IllegalArgumentException, because the match is exact. A layout id missing from the
   * table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so any layout outside this package's table skips the whole block and
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are ever put into the table, so this test means exactly "the layout is
    // known here".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // may be untagged without causing a failure.
      final Object tag = view.getTag();
      // For a known layout, an untagged root is treated as an error rather than as a null result,
      // so the caller sees the failure when it tries to bind.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value put into the lookup table has a case below, and each case either returns or
      // throws. Within this block, therefore, no path reaches the code after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so a tag that is not a String, or a String naming
          // another layout, simply fails the test. That leads to the exception below rather than a
          // ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString and so also shows tags that are not
          // Strings.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITY: {
          if ("layout/activity_community_0".equals(tag)) {
            return new ActivityCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEPERSONALHEALTHINFO: {
          if ("layout/activity_complete_personal_health_info_0".equals(tag)) {
            return new ActivityCompletePersonalHealthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_personal_health_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMLOGOUT: {
          if ("layout/activity_confirm_logout_0".equals(tag)) {
            return new ActivityConfirmLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLOGIN: {
          if ("layout/activity_email_login_0".equals(tag)) {
            return new ActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDLIST: {
          if ("layout/activity_feed_list_0".equals(tag)) {
            return new ActivityFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKTYPE: {
          if ("layout/activity_feedback_type_0".equals(tag)) {
            return new ActivityFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEMALEPROFILE: {
          if ("layout/activity_female_profile_0".equals(tag)) {
            return new ActivityFemaleProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_female_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDCONFIG: {
          if ("layout/activity_friend_config_0".equals(tag)) {
            return new ActivityFriendConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5DEBUGHELP: {
          if ("layout/activity_h5_debug_help_0".equals(tag)) {
            return new ActivityH5DebugHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_debug_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHISSUEPROFILE: {
          if ("layout/activity_health_issue_profile_0".equals(tag)) {
            return new ActivityHealthIssueProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_issue_profile is invalid. Received: " + tag);
        }
        // This screen layout, the included health report block and the health report list item
        // each have their own resource id, constant, tag and binding class, so they never share a
        // case.
        case  LAYOUT_ACTIVITYHEALTHREPORT: {
          if ("layout/activity_health_report_0".equals(tag)) {
            return new ActivityHealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
          if ("layout/activity_help_and_feedback_0".equals(tag)) {
            return new ActivityHelpAndFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPROVEPERSONALPROFILE: {
          if ("layout/activity_improve_personal_profile_0".equals(tag)) {
            return new ActivityImprovePersonalProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_improve_personal_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGERSWITH: {
          if ("layout/activity_languager_swith_0".equals(tag)) {
            return new ActivityLanguagerSwithBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_languager_swith is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGUPLOAD: {
          if ("layout/activity_log_upload_0".equals(tag)) {
            return new ActivityLogUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login and activity_login_splash share a prefix, but each case compares the
        // whole tag, so one layout's tag never satisfies the other's case.
        case  LAYOUT_ACTIVITYLOGINSPLASH: {
          if ("layout/activity_login_splash_0".equals(tag)) {
            return new ActivityLoginSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
          if ("layout/activity_modifyuser_info_0".equals(tag)) {
            return new ActivityModifyuserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modifyuser_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEKEYLOGIN: {
          if ("layout/activity_one_key_login_0".equals(tag)) {
            return new ActivityOneKeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_key_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYCLAUSE: {
          if ("layout/activity_privacy_clause_0".equals(tag)) {
            return new ActivityPrivacyClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMFEEDBACK: {
          if ("layout/activity_problem_feedback_0".equals(tag)) {
            return new ActivityProblemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_feedback is invalid. Received: " + tag);
        }
        // The overseas feedback layout is a separate entry with its own tag and binding class, so
        // the choice between this case and the one above rests only on the layout id passed in.
        case  LAYOUT_ACTIVITYPROBLEMFEEDBACKOVERSEAS: {
          if ("layout/activity_problem_feedback_overseas_0".equals(tag)) {
            return new ActivityProblemFeedbackOverseasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_feedback_overseas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOVEFRIENDS: {
          if ("layout/activity_select_love_friends_0".equals(tag)) {
            return new ActivitySelectLoveFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_love_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTHEALTHLIFE: {
          if ("layout/activity_start_health_life_0".equals(tag)) {
            return new ActivityStartHealthLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_health_life is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
          if ("layout/activity_unsubscribe_0".equals(tag)) {
            return new ActivityUnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        // Dialog and fragment layouts go through the same tag check as activity layouts; nothing
        // in this method depends on where the view is shown.
        case  LAYOUT_DIALOGUSERMODIFY: {
          if ("layout/dialog_user_modify_0".equals(tag)) {
            return new DialogUserModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVATARNICKNAME: {
          if ("layout/fragment_avatar_nickname_0".equals(tag)) {
            return new FragmentAvatarNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        // Layouts meant to be included in other layouts are bound here too, each from its own root
        // view and tag, with the same failure rules as the screens above.
        case  LAYOUT_INCLUDECHINALOGINSPLASH: {
          if ("layout/include_china_login_splash_0".equals(tag)) {
            return new IncludeChinaLoginSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_china_login_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHINASETTING: {
          if ("layout/include_china_setting_0".equals(tag)) {
            return new IncludeChinaSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_china_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYREPORT: {
          if ("layout/include_empty_report_0".equals(tag)) {
            return new IncludeEmptyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_report is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEALTHREPORT: {
          if ("layout/include_health_report_0".equals(tag)) {
            return new IncludeHealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_health_report is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOVERSEASLOGINSPLASH: {
          if ("layout/include_overseas_login_splash_0".equals(tag)) {
            return new IncludeOverseasLoginSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_overseas_login_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOVERSEASMINE: {
          if ("layout/include_overseas_mine_0".equals(tag)) {
            return new IncludeOverseasMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_overseas_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOVERSEASSETTING: {
          if ("layout/include_overseas_setting_0".equals(tag)) {
            return new IncludeOverseasSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_overseas_setting is invalid. Received: " + tag);
        }
        // List item layouts are matched the same way, and every call constructs a new binding
        // object for the given item view.
        case  LAYOUT_ITEMFEEDLIST: {
          if ("layout/item_feed_list_0".equals(tag)) {
            return new ItemFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHREPORT: {
          if ("layout/item_health_report_0".equals(tag)) {
            return new ItemHealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP, which signals
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the R.layout resource id, not to the local number used
   * in getDataBinder. "layout/activity_setting_0" gives R.layout.activity_setting. A null tag, or
   * any string not in the table such as "layout/activity_setting_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys triggers that holder class's static initializer on first
    // use. The map is therefore built by the first call with a non-null tag, not when this mapper
    // is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all", 1 gives "data" and 2 gives
   * "viewmodel". Any other id is absent from the SparseArray and comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, in the order added. The capacity of
   * 5 matches the five entries. The list holds the mapper of the data binding base adapters
   * library and the mappers of four other com.landanex packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landanex.business.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    result.add(new com.landanex.device.DataBinderMapperImpl());
    result.add(new com.landanex.device.module.conversiondata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant for a layout inflated with several root views. It returns null for a null or empty
   * array and for every layout otherwise. Its only other outcome is a RuntimeException for a known
   * layout whose first root has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before touching views[0] keeps an empty array from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // No merge layouts here: only the first root's tag is checked
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of the binding variable ids and is read only by convertBrIdToString. As a
   * nested holder class, its table is filled the first time that method reads sKeys, and its
   * capacity of 3 matches the three entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      // Ids are dense from 0, so with three entries the valid range is 0 to 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId. Its keys must be exactly the strings tested in
   * getDataBinder, and its values the keys of INTERNAL_LAYOUT_ID_LOOKUP. That way a tag turned
   * into a layout id here leads back to a case that accepts the same tag. Its capacity of 43
   * matches the entry count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);
    static {
      // Every key is "layout/" followed by the layout name and "_0". A HashMap lookup matches only
      // the full string, so neither a prefix nor a bare layout name such as "activity_about_us"
      // finds an entry.
      sKeys.put("layout/activity_about_us_0", com.landanex.user.R.layout.activity_about_us);
      sKeys.put("layout/activity_community_0", com.landanex.user.R.layout.activity_community);
      sKeys.put("layout/activity_complete_personal_health_info_0", com.landanex.user.R.layout.activity_complete_personal_health_info);
      sKeys.put("layout/activity_confirm_logout_0", com.landanex.user.R.layout.activity_confirm_logout);
      sKeys.put("layout/activity_email_login_0", com.landanex.user.R.layout.activity_email_login);
      sKeys.put("layout/activity_feed_list_0", com.landanex.user.R.layout.activity_feed_list);
      sKeys.put("layout/activity_feedback_type_0", com.landanex.user.R.layout.activity_feedback_type);
      sKeys.put("layout/activity_female_profile_0", com.landanex.user.R.layout.activity_female_profile);
      sKeys.put("layout/activity_friend_config_0", com.landanex.user.R.layout.activity_friend_config);
      sKeys.put("layout/activity_h5_debug_help_0", com.landanex.user.R.layout.activity_h5_debug_help);
      sKeys.put("layout/activity_health_issue_profile_0", com.landanex.user.R.layout.activity_health_issue_profile);
      sKeys.put("layout/activity_health_report_0", com.landanex.user.R.layout.activity_health_report);
      sKeys.put("layout/activity_help_and_feedback_0", com.landanex.user.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_improve_personal_profile_0", com.landanex.user.R.layout.activity_improve_personal_profile);
      sKeys.put("layout/activity_languager_swith_0", com.landanex.user.R.layout.activity_languager_swith);
      sKeys.put("layout/activity_log_upload_0", com.landanex.user.R.layout.activity_log_upload);
      sKeys.put("layout/activity_login_0", com.landanex.user.R.layout.activity_login);
      sKeys.put("layout/activity_login_splash_0", com.landanex.user.R.layout.activity_login_splash);
      sKeys.put("layout/activity_modifyuser_info_0", com.landanex.user.R.layout.activity_modifyuser_info);
      sKeys.put("layout/activity_my_profile_0", com.landanex.user.R.layout.activity_my_profile);
      sKeys.put("layout/activity_one_key_login_0", com.landanex.user.R.layout.activity_one_key_login);
      sKeys.put("layout/activity_personal_info_0", com.landanex.user.R.layout.activity_personal_info);
      sKeys.put("layout/activity_privacy_0", com.landanex.user.R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_clause_0", com.landanex.user.R.layout.activity_privacy_clause);
      sKeys.put("layout/activity_problem_feedback_0", com.landanex.user.R.layout.activity_problem_feedback);
      sKeys.put("layout/activity_problem_feedback_overseas_0", com.landanex.user.R.layout.activity_problem_feedback_overseas);
      sKeys.put("layout/activity_select_love_friends_0", com.landanex.user.R.layout.activity_select_love_friends);
      sKeys.put("layout/activity_setting_0", com.landanex.user.R.layout.activity_setting);
      sKeys.put("layout/activity_start_health_life_0", com.landanex.user.R.layout.activity_start_health_life);
      sKeys.put("layout/activity_unsubscribe_0", com.landanex.user.R.layout.activity_unsubscribe);
      sKeys.put("layout/activity_verify_code_0", com.landanex.user.R.layout.activity_verify_code);
      sKeys.put("layout/dialog_user_modify_0", com.landanex.user.R.layout.dialog_user_modify);
      sKeys.put("layout/fragment_avatar_nickname_0", com.landanex.user.R.layout.fragment_avatar_nickname);
      sKeys.put("layout/fragment_personal_0", com.landanex.user.R.layout.fragment_personal);
      sKeys.put("layout/include_china_login_splash_0", com.landanex.user.R.layout.include_china_login_splash);
      sKeys.put("layout/include_china_setting_0", com.landanex.user.R.layout.include_china_setting);
      sKeys.put("layout/include_empty_report_0", com.landanex.user.R.layout.include_empty_report);
      sKeys.put("layout/include_health_report_0", com.landanex.user.R.layout.include_health_report);
      sKeys.put("layout/include_overseas_login_splash_0", com.landanex.user.R.layout.include_overseas_login_splash);
      sKeys.put("layout/include_overseas_mine_0", com.landanex.user.R.layout.include_overseas_mine);
      sKeys.put("layout/include_overseas_setting_0", com.landanex.user.R.layout.include_overseas_setting);
      sKeys.put("layout/item_feed_list_0", com.landanex.user.R.layout.item_feed_list);
      sKeys.put("layout/item_health_report_0", com.landanex.user.R.layout.item_health_report);
    }
  }
}
