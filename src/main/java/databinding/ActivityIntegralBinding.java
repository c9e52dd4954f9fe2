/*
 * Holds typed references to the views of the activity_integral layout, whose root is a ScrollView.
 * Both inflate methods inflate the tree without attaching it, optionally add it to a parent, and
 * pass the root to bind. bind finds the thirty-one child views one after another, throws on the
 * first id it cannot find, and passes the views with the root to the private constructor. The
 * fields are final and set only there, so every view of a bound object is present for as long as
 * the object lives.
 */
package databinding;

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

/**
 * Implements ViewBinding, whose getRoot this class narrows to ScrollView. The constructor is
 * private, so bind is the only way to obtain an instance.
 */
public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * A ScrollView takes a single direct child, so all thirty-one views bound below sit inside that
   * one child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first field and the first lookup in bind; the fields, the constructor parameters and the
   * lookups all follow the same order.
   */
  @NonNull
  public final LinearLayout flexView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView idDeviceInfo;

  /**
   * Unlike the other views, this one must be a RoundTextView. bind casts the view under
   * id_login_logout to that type, and a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final RoundTextView idLoginLogout;

  @NonNull
  public final TextView tvIntegralTotal;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIntegralDetail;

  @NonNull
  public final TextView tvExchangeGift;

  @NonNull
  public final TextView tvExchangeVip;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvService;

  /**
   * Both the RadioGroups and their RadioButtons are held. A caller can read a group's checked id
   * and compare it with a button's getId without any further lookup.
   */
  @NonNull
  public final RadioGroup rgRechargeType;

  @NonNull
  public final RadioGroup rgValidity;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final RadioGroup rgAmount;

  /**
   * The numbers in these four field names come straight from the ids: rb_amount1000 becomes
   * rbAmount1000, and rb_amount50000 becomes rbAmount50000.
   */
  @NonNull
  public final RadioButton rbAmount1000;

  @NonNull
  public final RadioButton rbAmount5000;

  @NonNull
  public final RadioButton rbAmount15000;

  @NonNull
  public final RadioButton rbAmount50000;

  @NonNull
  public final TextView tvCustomAmount;

  @NonNull
  public final RadioButton rbQrCodePay;

  @NonNull
  public final RadioButton rbPayTypeOne;

  /**
   * Only the CheckBox views are held here; their checked state is neither read nor set in this
   * class.
   */
  @NonNull
  public final CheckBox cbConfirmMode;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvPay;

  /**
   * The container and the views inside it are bound separately, so the whole group can be shown or
   * hidden through llQrCode alone.
   */
  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Receives the root first and then the thirty-one views in the same order as the fields. bind
   * has already rejected a null for each view, so none reaches this constructor.
   */
  private ActivityIntegralBinding(@NonNull ScrollView rootView, @NonNull LinearLayout flexView, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView idDeviceInfo, @NonNull RoundTextView idLoginLogout, @NonNull TextView tvIntegralTotal, @NonNull TextView tvHelp, @NonNull TextView tvIntegralDetail, @NonNull TextView tvExchangeGift, @NonNull TextView tvExchangeVip, @NonNull TextView tvOpenVip, @NonNull TextView tvWithdraw, @NonNull TextView tvService, @NonNull RadioGroup rgRechargeType, @NonNull RadioGroup rgValidity, @NonNull TextView tvValidity, @NonNull RadioGroup rgAmount, @NonNull RadioButton rbAmount1000, @NonNull RadioButton rbAmount5000, @NonNull RadioButton rbAmount15000, @NonNull RadioButton rbAmount50000, @NonNull TextView tvCustomAmount, @NonNull RadioButton rbQrCodePay, @NonNull RadioButton rbPayTypeOne, @NonNull CheckBox cbConfirmMode, @NonNull CheckBox cbAgreement, @NonNull TextView tvPay, @NonNull LinearLayout llQrCode, @NonNull ImageView ivQrCode, @NonNull TextView tvSaveQrCode, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flexView = flexView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.idDeviceInfo = idDeviceInfo;
    this.idLoginLogout = idLoginLogout;
    this.tvIntegralTotal = tvIntegralTotal;
    this.tvHelp = tvHelp;
    this.tvIntegralDetail = tvIntegralDetail;
    this.tvExchangeGift = tvExchangeGift;
    this.tvExchangeVip = tvExchangeVip;
    this.tvOpenVip = tvOpenVip;
    this.tvWithdraw = tvWithdraw;
    this.tvService = tvService;
    this.rgRechargeType = rgRechargeType;
    this.rgValidity = rgValidity;
    this.tvValidity = tvValidity;
    this.rgAmount = rgAmount;
    this.rbAmount1000 = rbAmount1000;
    this.rbAmount5000 = rbAmount5000;
    this.rbAmount15000 = rbAmount15000;
    this.rbAmount50000 = rbAmount50000;
    this.tvCustomAmount = tvCustomAmount;
    this.rbQrCodePay = rbQrCodePay;
    this.rbPayTypeOne = rbPayTypeOne;
    this.cbConfirmMode = cbConfirmMode;
    this.cbAgreement = cbAgreement;
    this.tvPay = tvPay;
    this.llQrCode = llQrCode;
    this.ivQrCode = ivQrCode;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Returns the ScrollView passed to bind, already typed, so callers need no cast to use its
   * scrolling methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied to any container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from its layout_ attributes. A
   * true attachToParent requires parent to be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent. Attaching
    // is done by hand below, and bind always receives the root.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a tree handed straight to bind.
    return bind(root);
  }

  /**
   * Usable on any tree that holds all the ids below and whose root is a ScrollView. Otherwise it
   * throws NullPointerException for a missing child or ClassCastException for the root.
   */
  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup, so the error message names whichever id was being
    // looked up at the moment of failure.
    int id;
    id = R.id.flex_view;
    // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
    // result is cast to the declared type at this assignment, so a view of another type under
    // flex_view throws ClassCastException.
    LinearLayout flexView = ViewBindings.findChildViewById(rootView, id);
    // The checks run in field order and stop at the first missing id. If both iv_avatar and tv_pay
    // were absent, only iv_avatar would be reported.
    if (flexView == null) {
      // getResourceName returns the full package:type/entry name of the id, which points at the
      // exact layout entry that is absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_avatar;
    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Field names are the ids with underscores dropped and the following letter capitalised:
    // id_device_info becomes idDeviceInfo, and tv_save_qr_code becomes tvSaveQrCode.
    id = R.id.id_device_info;
    TextView idDeviceInfo = ViewBindings.findChildViewById(rootView, id);
    if (idDeviceInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.id_login_logout;
    RoundTextView idLoginLogout = ViewBindings.findChildViewById(rootView, id);
    if (idLoginLogout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_integral_total;
    TextView tvIntegralTotal = ViewBindings.findChildViewById(rootView, id);
    if (tvIntegralTotal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_help;
    TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
    if (tvHelp == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_integral_detail;
    TextView tvIntegralDetail = ViewBindings.findChildViewById(rootView, id);
    if (tvIntegralDetail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_exchange_gift;
    TextView tvExchangeGift = ViewBindings.findChildViewById(rootView, id);
    if (tvExchangeGift == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_exchange_vip;
    TextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
    if (tvExchangeVip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_open_vip;
    TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
    if (tvOpenVip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_withdraw;
    TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
    if (tvWithdraw == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_service;
    TextView tvService = ViewBindings.findChildViewById(rootView, id);
    if (tvService == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rg_recharge_type;
    RadioGroup rgRechargeType = ViewBindings.findChildViewById(rootView, id);
    if (rgRechargeType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rg_validity;
    RadioGroup rgValidity = ViewBindings.findChildViewById(rootView, id);
    if (rgValidity == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_validity;
    TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
    if (tvValidity == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The group is looked up before the four buttons, so a missing rg_amount is reported before
    // any missing rb_amount id.
    id = R.id.rg_amount;
    RadioGroup rgAmount = ViewBindings.findChildViewById(rootView, id);
    if (rgAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_amount1000;
    RadioButton rbAmount1000 = ViewBindings.findChildViewById(rootView, id);
    if (rbAmount1000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_amount5000;
    RadioButton rbAmount5000 = ViewBindings.findChildViewById(rootView, id);
    if (rbAmount5000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_amount15000;
    RadioButton rbAmount15000 = ViewBindings.findChildViewById(rootView, id);
    if (rbAmount15000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_amount50000;
    RadioButton rbAmount50000 = ViewBindings.findChildViewById(rootView, id);
    if (rbAmount50000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_custom_amount;
    TextView tvCustomAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvCustomAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_qr_code_pay;
    RadioButton rbQrCodePay = ViewBindings.findChildViewById(rootView, id);
    if (rbQrCodePay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.rb_pay_type_one;
    RadioButton rbPayTypeOne = ViewBindings.findChildViewById(rootView, id);
    if (rbPayTypeOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // A CheckBox is looked up like any other view. A RadioButton placed under cb_confirm_mode
    // would still fail the cast, since the two are separate types.
    id = R.id.cb_confirm_mode;
    CheckBox cbConfirmMode = ViewBindings.findChildViewById(rootView, id);
    if (cbConfirmMode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.cb_agreement;
    CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
    if (cbAgreement == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_pay;
    TextView tvPay = ViewBindings.findChildViewById(rootView, id);
    if (tvPay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ll_qr_code;
    LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
    if (llQrCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_qr_code;
    ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
    if (ivQrCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_save_qr_code;
    TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
    if (tvSaveQrCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // This is the last lookup; getting past it means all thirty-one ids were found and match their
    // declared types.
    id = R.id.tv_refresh;
    TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
    if (tvRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast to ScrollView only after every child has been found. A root of another type
    // therefore throws ClassCastException here, after all missing-view checks have passed.
    return new ActivityIntegralBinding((ScrollView) rootView, flexView, ivBack, ivAvatar, idDeviceInfo, idLoginLogout, tvIntegralTotal, tvHelp, tvIntegralDetail, tvExchangeGift, tvExchangeVip, tvOpenVip, tvWithdraw, tvService, rgRechargeType, rgValidity, tvValidity, rgAmount, rbAmount1000, rbAmount5000, rbAmount15000, rbAmount50000, tvCustomAmount, rbQrCodePay, rbPayTypeOne, cbConfirmMode, cbAgreement, tvPay, llQrCode, ivQrCode, tvSaveQrCode, tvRefresh);
  }
}
