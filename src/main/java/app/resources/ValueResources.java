/*
 * Gives run-time readable int values: lettered fields hold literal numbers, and the named fields
 * copy values from the generated R class, all but one from R.drawable. Every field is static and
 * non-final, so a caller may overwrite one and every later read sees that value.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Static, non-final ints read at run time, the lettered ones ranging from 2131755008 to
 * 2131755360. This is above both FlagResources values.
 */
public abstract class ValueResources
{
  /**
   * valuea (2131755008) through valuem (2131755047) ascend in small steps; the next field, valuen,
   * jumps to 2131755300.
   */
  public static int valuea = 2131755008;
  public static int valueb = 2131755010;
  public static int valuec = 2131755017;
  public static int valued = 2131755018;
  public static int valuee = 2131755020;
  public static int valuef = 2131755021;
  public static int valueg = 2131755028;
  public static int valueh = 2131755029;
  public static int valuei = 2131755030;
  public static int valuej = 2131755036;
  public static int valuek = 2131755040;
  public static int valuel = 2131755043;
  public static int valuem = 2131755047;
  /**
   * From valuen on, the lowercase fields keep ascending and run straight into the uppercase ones:
   * valuez is 2131755346 and valueA is 2131755347, ending at valueG (2131755360).
   */
  public static int valuen = 2131755300;
  public static int valueo = 2131755302;
  public static int valuep = 2131755303;
  public static int valueq = 2131755304;
  public static int valuer = 2131755316;
  public static int valuet = 2131755332;
  public static int valueu = 2131755336;
  public static int valuev = 2131755337;
  public static int valuew = 2131755338;
  public static int valuex = 2131755339;
  public static int valuey = 2131755340;
  public static int valuez = 2131755346;
  public static int valueA = 2131755347;
  public static int valueB = 2131755348;
  public static int valueC = 2131755349;
  public static int valueD = 2131755350;
  public static int valueE = 2131755351;
  public static int valueF = 2131755352;
  public static int valueG = 2131755360;
  /**
   * valuers sits out of order in the listing: its value 2131755328 falls between valuer
   * (2131755316) and valuet (2131755332), and it matches no other field.
   */
  public static int valuers = 2131755328;
  public static int aboutIcon = R.drawable.about_icon;
  public static int accountSafeIcon = R.drawable.account_safe_icon;
  public static int accountSettingsIcon = R.drawable.account_settings_icon;
  public static int bindPhoneIcon = R.drawable.bind_phone_icon;
  public static int cacheSettingsIcon = R.drawable.cache_settings_icon;
  public static int dataSettingsIcon = R.drawable.data_settings_icon;
  public static int emailIcon = R.drawable.email_icon;
  public static int emptyListImage = R.drawable.empty_list_image;
  public static int helpIcon = R.drawable.help_icon;
  public static int iconLogin = R.drawable.icon_login;
  public static int iconPhone = R.drawable.icon_phone;
  public static int iconQq = R.drawable.icon_qq;
  public static int iconWechat = R.drawable.icon_wechat;
  /**
   * Unlike its neighbours, this field reads from R.string rather than R.drawable, so code that
   * treats every named field here as an image would be handed a string resource for this one.
   */
  public static int loginRequiredTip = R.string.login_required_tip;
  public static int logoutIcon = R.drawable.logout_icon;
  public static int notificationSettingsIcon = R.drawable.notification_settings_icon;
  public static int passwordIcon = R.drawable.password_icon;
  public static int permanentVipIcon = R.drawable.permanent_vip_icon;
  public static int permissionSettingsIcon = R.drawable.permission_settings_icon;
  public static int phoneIcon = R.drawable.phone_icon;
  public static int privacyDocIcon = R.drawable.privacy_doc_icon;
  public static int securitySettingsIcon = R.drawable.security_settings_icon;
  public static int userAgreementIcon = R.drawable.user_agreement_icon;
  public static int vipActiveIcon = R.drawable.vip_active_icon;
  public static int vipInactiveIcon = R.drawable.vip_inactive_icon;
}
