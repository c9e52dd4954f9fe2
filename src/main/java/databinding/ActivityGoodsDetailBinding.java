/*
 * Holds typed references to the views of the activity_goods_detail layout so that each is looked
 * up by id only once. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each of the twenty-five child views in turn, throws on the first one that is absent, and
 * hands them with the root to the private constructor. Every view field is final and is set only
 * in that constructor, so a binding object never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import cn.com.cesgroup.numpickerview.NumberPickerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norbelia.bookkeeping.R;
import com.norbelia.total.view.round.RoundTextView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. This is the same view that was passed to bind, cast
   * to LinearLayout at the end of that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * The ExoPlayer UI view for this screen. The binding only holds it, and nothing here attaches a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout videoControls;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TextView fullScreen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvBuyCount;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSubGoods;

  /**
   * Comes from the numpickerview library. bind assigns whatever view sits under number_picker to
   * this type, so a view of any other type there throws ClassCastException during binding.
   */
  @NonNull
  public final NumberPickerView numberPicker;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final TextView addReceipt;

  @NonNull
  public final LinearLayout receiptInfo;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvReceiptAddress;

  @NonNull
  public final TextView selectReceipt;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout wechatGroup;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView copyWechat;

  /**
   * The only view here of the RoundTextView type. bind requires the view under tv_exchange to be
   * of that type.
   */
  @NonNull
  public final RoundTextView tvExchange;

  /**
   * Takes the root and then the twenty-five views in field order. Its only caller is bind, which
   * has already rejected any null view, so the fields need no further checks.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpBanner, @NonNull PlayerView playerView, @NonNull LinearLayout videoControls, @NonNull ImageView ivMute, @NonNull TextView fullScreen, @NonNull ImageView ivBack, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvBuyCount, @NonNull RecyclerView rvSubGoods, @NonNull NumberPickerView numberPicker, @NonNull LinearLayout receiptLayout, @NonNull TextView addReceipt, @NonNull LinearLayout receiptInfo, @NonNull TextView tvReceiptInfo, @NonNull TextView tvReceiptAddress, @NonNull TextView selectReceipt, @NonNull ImageView receiptIcon, @NonNull LinearLayout detailContainer, @NonNull LinearLayout contentGroup, @NonNull TextView tvContent, @NonNull LinearLayout wechatGroup, @NonNull TextView tvWechat, @NonNull TextView copyWechat, @NonNull RoundTextView tvExchange) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
    this.playerView = playerView;
    this.videoControls = videoControls;
    this.ivMute = ivMute;
    this.fullScreen = fullScreen;
    this.ivBack = ivBack;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvBuyCount = tvBuyCount;
    this.rvSubGoods = rvSubGoods;
    this.numberPicker = numberPicker;
    this.receiptLayout = receiptLayout;
    this.addReceipt = addReceipt;
    this.receiptInfo = receiptInfo;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvReceiptAddress = tvReceiptAddress;
    this.selectReceipt = selectReceipt;
    this.receiptIcon = receiptIcon;
    this.detailContainer = detailContainer;
    this.contentGroup = contentGroup;
    this.tvContent = tvContent;
    this.wechatGroup = wechatGroup;
    this.tvWechat = tvWechat;
    this.copyWechat = copyWechat;
    this.tvExchange = tvExchange;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root's layout_ attributes then have no
   * container to build layout params from.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // Attaching happens separately below, so bind still receives the inflated root either way.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether the tree was just inflated or was built elsewhere.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, provided every id below is found under it and the root
   * itself is a LinearLayout.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup, so the exception message always names the id being
    // looked up at that moment.
    int id;
    id = R.id.vp_banner;
    // findChildViewById searches the views under rootView, not rootView itself. Its generic result
    // is cast to the declared type at this assignment, so a view of another type under this id
    // throws ClassCastException.
    ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
    // The lookups run in field order, and the first id not found throws. For example, a layout
    // lacking both vp_banner and tv_price reports only vp_banner.
    if (vpBanner == null) {
      // getResourceName gives the full package:type/entry form of the id, which identifies the
      // absent view even when several layouts share short names.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.player_view;
    PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
    if (playerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.video_controls;
    LinearLayout videoControls = ViewBindings.findChildViewById(rootView, id);
    if (videoControls == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_mute;
    ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
    if (ivMute == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.full_screen;
    TextView fullScreen = ViewBindings.findChildViewById(rootView, id);
    if (fullScreen == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_goods_name;
    TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_price;
    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_buy_count;
    TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
    if (tvBuyCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The field names follow the ids with underscores dropped and the next letter capitalised, so
    // rv_sub_goods becomes rvSubGoods.
    id = R.id.rv_sub_goods;
    RecyclerView rvSubGoods = ViewBindings.findChildViewById(rootView, id);
    if (rvSubGoods == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.number_picker;
    NumberPickerView numberPicker = ViewBindings.findChildViewById(rootView, id);
    if (numberPicker == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.receipt_layout;
    LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
    if (receiptLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.add_receipt;
    TextView addReceipt = ViewBindings.findChildViewById(rootView, id);
    if (addReceipt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.receipt_info;
    LinearLayout receiptInfo = ViewBindings.findChildViewById(rootView, id);
    if (receiptInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_receipt_info;
    TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvReceiptInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_receipt_address;
    TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
    if (tvReceiptAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.select_receipt;
    TextView selectReceipt = ViewBindings.findChildViewById(rootView, id);
    if (selectReceipt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.receipt_icon;
    ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
    if (receiptIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Container views such as detailContainer and contentGroup are held directly, just like the
    // views inside them. A caller can therefore show, hide or fill a whole group without looking
    // anything up.
    id = R.id.detail_container;
    LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
    if (detailContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.content_group;
    LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
    if (contentGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.wechat_group;
    LinearLayout wechatGroup = ViewBindings.findChildViewById(rootView, id);
    if (wechatGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_wechat;
    TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
    if (tvWechat == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.copy_wechat;
    TextView copyWechat = ViewBindings.findChildViewById(rootView, id);
    if (copyWechat == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // This is the last lookup; reaching the return below means all twenty-five ids were found.
    id = R.id.tv_exchange;
    RoundTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
    if (tvExchange == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast only after all lookups. So a missing child view is reported before a root
    // that is not a LinearLayout, which throws ClassCastException here.
    return new ActivityGoodsDetailBinding((LinearLayout) rootView, vpBanner, playerView, videoControls, ivMute, fullScreen, ivBack, tvGoodsName, tvPrice, tvBuyCount, rvSubGoods, numberPicker, receiptLayout, addReceipt, receiptInfo, tvReceiptInfo, tvReceiptAddress, selectReceipt, receiptIcon, detailContainer, contentGroup, tvContent, wechatGroup, tvWechat, copyWechat, tvExchange);
  }
}
