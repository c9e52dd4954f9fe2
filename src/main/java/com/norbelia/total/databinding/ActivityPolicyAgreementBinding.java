/*
 * Binds the policy-agreement screen, a LinearLayout root holding an app icon, an app name, a
 * policy text and agree and disagree buttons. inflate builds the tree from
 * R.layout.activity_policy_agreement and hands it to bind, and bind must find every one of these
 * views before the private constructor stores them.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivityPolicyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  /**
   * The constructor is private and performs no checks. Because the two Button parameters and the
   * two TextView parameters share types, bind must pass its arguments in exactly this order.
   */
  private ActivityPolicyAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvPolicy, @NonNull Button btnAgree, @NonNull Button btnDisagree) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvPolicy = tvPolicy;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens afterwards through addView.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in layout-field order, so with both buttons missing only btn_agree is
    // reported.
    id = R.id.iv_app_icon;
    ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivAppIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_app_name;
    TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
    if (tvAppName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_policy;
    TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
    if (tvPolicy == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.btn_agree;
    Button btnAgree = ViewBindings.findChildViewById(rootView, id);
    if (btnAgree == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.btn_disagree;
    Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
    if (btnDisagree == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is never looked up by id; the view passed to bind itself is cast to LinearLayout,
    // which fails with ClassCastException if it is another layout type.
    return new ActivityPolicyAgreementBinding((LinearLayout) rootView, ivAppIcon, tvAppName, tvPolicy, btnAgree, btnDisagree);
  }
}
