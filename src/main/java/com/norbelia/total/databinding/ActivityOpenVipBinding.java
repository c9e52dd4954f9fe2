/*
 * Binds the VIP purchase screen's view tree, a ScrollView root, to typed final fields. These cover
 * the header, the user and VIP status area, the plan, pay-type and pay-channel radio choices, the
 * pay and terms controls, and a QR section. inflate builds the tree from
 * R.layout.activity_open_vip, attaches it if asked, and always finishes in bind. bind looks up
 * every id in a fixed order, throws on the first one it cannot find, and only then calls the
 * private constructor. The class stores view references and nothing else: selection, checked and
 * visibility state live in the views themselves.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * This field is typed ScrollView because bind casts the view it receives to ScrollView, and
   * getRoot returns it as the public root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * idContent is found by an id lookup under the root rather than aliased to it, unlike the
   * content fields of the market, show-text and webview bindings.
   */
  @NonNull
  public final LinearLayout idContent;

  @NonNull
  public final ImageView idBack;

  @NonNull
  public final TextView idLanguage;

  @NonNull
  public final TextView idAbout;

  @NonNull
  public final LinearLayout idUserInfo;

  @NonNull
  public final ImageView idAvatar;

  @NonNull
  public final TextView idVipTitle;

  @NonNull
  public final TextView idVipStatus;

  @NonNull
  public final TextView idDeviceInfo;

  /**
   * This field uses the project's RoundTextView type. If the layout puts a different view class
   * under this id, bind fails with a ClassCastException, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final RoundTextView idLoginLogout;

  @NonNull
  public final TextView idVipPrivileges;

  @NonNull
  public final LinearLayout idPurchaseLayout;

  /**
   * The plan RadioGroup and each plan RadioButton are separate required fields. Which buttons
   * actually sit inside which group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup idPlanGroup;

  @NonNull
  public final RadioButton idPlanMonth1;

  @NonNull
  public final RadioButton idPlanMonth3;

  @NonNull
  public final RadioButton idPlanMonth12;

  @NonNull
  public final RadioButton idPlanPermanent;

  @NonNull
  public final TextView idPermanentVip;

  /**
   * The pay-type group and its two buttons follow the same rule as the plan group: each id is
   * required and bound on its own.
   */
  @NonNull
  public final RadioGroup idPayTypeGroup;

  @NonNull
  public final RadioButton idPayInApp;

  @NonNull
  public final RadioButton idPayQr;

  /**
   * The pay-channel group and its buttons are required even when the screen does not show them,
   * because bind treats every id the same way.
   */
  @NonNull
  public final RadioGroup idPayChannelGroup;

  @NonNull
  public final RadioButton idAlipay;

  @NonNull
  public final RadioButton idWechatPay;

  @NonNull
  public final LinearLayout idPayLayout;

  @NonNull
  public final TextView idPayTips;

  @NonNull
  public final CheckBox idConfirmTips;

  @NonNull
  public final TextView idPay;

  @NonNull
  public final TextView idTerms;

  @NonNull
  public final TextView idExchangeVip;

  @NonNull
  public final LinearLayout idQrLayout;

  @NonNull
  public final ImageView idQrCode;

  @NonNull
  public final TextView idQrTips;

  @NonNull
  public final TextView idQrAction;

  @NonNull
  public final TextView idRefresh;

  /**
   * The constructor is private, so instances come only from bind. It stores each reference
   * unchanged and checks nothing, relying on bind having already rejected nulls. Its parameter
   * order must match the argument order in bind's return statement exactly: many parameters share
   * a type such as TextView or RadioButton, so swapping two of them would still compile but bind
   * the wrong view to a field.
   */
  private ActivityOpenVipBinding(@NonNull ScrollView rootView, @NonNull LinearLayout idContent, @NonNull ImageView idBack, @NonNull TextView idLanguage, @NonNull TextView idAbout, @NonNull LinearLayout idUserInfo, @NonNull ImageView idAvatar, @NonNull TextView idVipTitle, @NonNull TextView idVipStatus, @NonNull TextView idDeviceInfo, @NonNull RoundTextView idLoginLogout, @NonNull TextView idVipPrivileges, @NonNull LinearLayout idPurchaseLayout, @NonNull RadioGroup idPlanGroup, @NonNull RadioButton idPlanMonth1, @NonNull RadioButton idPlanMonth3, @NonNull RadioButton idPlanMonth12, @NonNull RadioButton idPlanPermanent, @NonNull TextView idPermanentVip, @NonNull RadioGroup idPayTypeGroup, @NonNull RadioButton idPayInApp, @NonNull RadioButton idPayQr, @NonNull RadioGroup idPayChannelGroup, @NonNull RadioButton idAlipay, @NonNull RadioButton idWechatPay, @NonNull LinearLayout idPayLayout, @NonNull TextView idPayTips, @NonNull CheckBox idConfirmTips, @NonNull TextView idPay, @NonNull TextView idTerms, @NonNull TextView idExchangeVip, @NonNull LinearLayout idQrLayout, @NonNull ImageView idQrCode, @NonNull TextView idQrTips, @NonNull TextView idQrAction, @NonNull TextView idRefresh) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.idBack = idBack;
    this.idLanguage = idLanguage;
    this.idAbout = idAbout;
    this.idUserInfo = idUserInfo;
    this.idAvatar = idAvatar;
    this.idVipTitle = idVipTitle;
    this.idVipStatus = idVipStatus;
    this.idDeviceInfo = idDeviceInfo;
    this.idLoginLogout = idLoginLogout;
    this.idVipPrivileges = idVipPrivileges;
    this.idPurchaseLayout = idPurchaseLayout;
    this.idPlanGroup = idPlanGroup;
    this.idPlanMonth1 = idPlanMonth1;
    this.idPlanMonth3 = idPlanMonth3;
    this.idPlanMonth12 = idPlanMonth12;
    this.idPlanPermanent = idPlanPermanent;
    this.idPermanentVip = idPermanentVip;
    this.idPayTypeGroup = idPayTypeGroup;
    this.idPayInApp = idPayInApp;
    this.idPayQr = idPayQr;
    this.idPayChannelGroup = idPayChannelGroup;
    this.idAlipay = idAlipay;
    this.idWechatPay = idWechatPay;
    this.idPayLayout = idPayLayout;
    this.idPayTips = idPayTips;
    this.idConfirmTips = idConfirmTips;
    this.idPay = idPay;
    this.idTerms = idTerms;
    this.idExchangeVip = idExchangeVip;
    this.idQrLayout = idQrLayout;
    this.idQrCode = idQrCode;
    this.idQrTips = idQrTips;
    this.idQrAction = idQrAction;
    this.idRefresh = idRefresh;
  }

  /**
   * Returns the ScrollView that bind received, which is either the tree inflate created or the
   * view the caller passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This is inflate with no parent and no attaching. With a null parent the inflater creates no
   * layout params for the root, so the root's XML layout attributes take effect only when a
   * container later supplies params.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the tree. The parent only supplies layout params, and
    // attaching happens through addView before bind runs, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required id resolves below rootView to a view of the declared
   * type. It does not check that the tree came from activity_open_vip; any tree holding these ids
   * with matching types binds.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // One id variable is reused so that each exception message names the id that was just looked
    // up.
    int id;
    id = R.id.id_content;
    LinearLayout idContent = ViewBindings.findChildViewById(rootView, id);
    if (idContent == null) {
      // For example, if the id_content view is missing, the message ends with the full resource
      // name from getResourceName, in the form package:id/id_content. The method stops at the
      // first missing id, so ids further down are reported only after earlier ones are present.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_back;
    ImageView idBack = ViewBindings.findChildViewById(rootView, id);
    if (idBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_language;
    TextView idLanguage = ViewBindings.findChildViewById(rootView, id);
    if (idLanguage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_about;
    TextView idAbout = ViewBindings.findChildViewById(rootView, id);
    if (idAbout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_user_info;
    LinearLayout idUserInfo = ViewBindings.findChildViewById(rootView, id);
    if (idUserInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_avatar;
    ImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
    if (idAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_vip_title;
    TextView idVipTitle = ViewBindings.findChildViewById(rootView, id);
    if (idVipTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_vip_status;
    TextView idVipStatus = ViewBindings.findChildViewById(rootView, id);
    if (idVipStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_device_info;
    TextView idDeviceInfo = ViewBindings.findChildViewById(rootView, id);
    if (idDeviceInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_login_logout;
    // findChildViewById is generic, so assigning its result to a RoundTextView inserts a cast at
    // this line. A wrong view type therefore fails here, while a missing id still fails at the
    // null check just below.
    RoundTextView idLoginLogout = ViewBindings.findChildViewById(rootView, id);
    if (idLoginLogout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_vip_privileges;
    TextView idVipPrivileges = ViewBindings.findChildViewById(rootView, id);
    if (idVipPrivileges == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_purchase_layout;
    LinearLayout idPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
    if (idPurchaseLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_plan_group;
    RadioGroup idPlanGroup = ViewBindings.findChildViewById(rootView, id);
    if (idPlanGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_plan_month1;
    RadioButton idPlanMonth1 = ViewBindings.findChildViewById(rootView, id);
    if (idPlanMonth1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_plan_month3;
    RadioButton idPlanMonth3 = ViewBindings.findChildViewById(rootView, id);
    if (idPlanMonth3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_plan_month12;
    RadioButton idPlanMonth12 = ViewBindings.findChildViewById(rootView, id);
    if (idPlanMonth12 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_plan_permanent;
    RadioButton idPlanPermanent = ViewBindings.findChildViewById(rootView, id);
    if (idPlanPermanent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_permanent_vip;
    TextView idPermanentVip = ViewBindings.findChildViewById(rootView, id);
    if (idPermanentVip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_type_group;
    RadioGroup idPayTypeGroup = ViewBindings.findChildViewById(rootView, id);
    if (idPayTypeGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_in_app;
    RadioButton idPayInApp = ViewBindings.findChildViewById(rootView, id);
    if (idPayInApp == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_qr;
    RadioButton idPayQr = ViewBindings.findChildViewById(rootView, id);
    if (idPayQr == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_channel_group;
    RadioGroup idPayChannelGroup = ViewBindings.findChildViewById(rootView, id);
    if (idPayChannelGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_alipay;
    RadioButton idAlipay = ViewBindings.findChildViewById(rootView, id);
    if (idAlipay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_wechat_pay;
    RadioButton idWechatPay = ViewBindings.findChildViewById(rootView, id);
    if (idWechatPay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_layout;
    LinearLayout idPayLayout = ViewBindings.findChildViewById(rootView, id);
    if (idPayLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay_tips;
    TextView idPayTips = ViewBindings.findChildViewById(rootView, id);
    if (idPayTips == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_confirm_tips;
    // A CheckBox is required here; a widget of any other class under this id fails the implicit
    // cast on assignment.
    CheckBox idConfirmTips = ViewBindings.findChildViewById(rootView, id);
    if (idConfirmTips == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_pay;
    TextView idPay = ViewBindings.findChildViewById(rootView, id);
    if (idPay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_terms;
    TextView idTerms = ViewBindings.findChildViewById(rootView, id);
    if (idTerms == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_exchange_vip;
    TextView idExchangeVip = ViewBindings.findChildViewById(rootView, id);
    if (idExchangeVip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_qr_layout;
    LinearLayout idQrLayout = ViewBindings.findChildViewById(rootView, id);
    if (idQrLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_qr_code;
    ImageView idQrCode = ViewBindings.findChildViewById(rootView, id);
    if (idQrCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_qr_tips;
    TextView idQrTips = ViewBindings.findChildViewById(rootView, id);
    if (idQrTips == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_qr_action;
    TextView idQrAction = ViewBindings.findChildViewById(rootView, id);
    if (idQrAction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_refresh;
    TextView idRefresh = ViewBindings.findChildViewById(rootView, id);
    if (idRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast to ScrollView only after every lookup has succeeded. A layout whose root is
    // some other type therefore reports missing ids first, and fails with ClassCastException only
    // once all ids are present.
    return new ActivityOpenVipBinding((ScrollView) rootView, idContent, idBack, idLanguage, idAbout, idUserInfo, idAvatar, idVipTitle, idVipStatus, idDeviceInfo, idLoginLogout, idVipPrivileges, idPurchaseLayout, idPlanGroup, idPlanMonth1, idPlanMonth3, idPlanMonth12, idPlanPermanent, idPermanentVip, idPayTypeGroup, idPayInApp, idPayQr, idPayChannelGroup, idAlipay, idWechatPay, idPayLayout, idPayTips, idConfirmTips, idPay, idTerms, idExchangeVip, idQrLayout, idQrCode, idQrTips, idQrAction, idRefresh);
  }
}
