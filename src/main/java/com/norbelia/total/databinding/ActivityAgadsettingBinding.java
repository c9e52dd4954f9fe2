/*
 * View binding for the activity_agadsetting layout. The two-argument inflate inflates the layout
 * detached, attaches it only on request, then hands the root to bind. bind looks up three required
 * children by id and throws a NullPointerException naming the first one missing. The root
 * LinearLayout is stored both as rootView and as contentView, so those two fields are the same
 * view.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivityAgadsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adShieldButton;

  @NonNull
  public final SwitchCompat adShieldSwitch;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final LinearLayout contentView;

  private ActivityAgadsettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adShieldButton, @NonNull SwitchCompat adShieldSwitch, @NonNull Toolbar agToolbar, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.adShieldButton = adShieldButton;
    this.adShieldSwitch = adShieldSwitch;
    this.agToolbar = agToolbar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgadsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgadsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_agadsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgadsettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reused for each lookup so the error message names whichever child failed.
    id = R.id.ad_shield_button;
    LinearLayout adShieldButton = ViewBindings.findChildViewById(rootView, id);
    if (adShieldButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ad_shield_switch;
    SwitchCompat adShieldSwitch = ViewBindings.findChildViewById(rootView, id);
    if (adShieldSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ag_toolbar;
    Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
    if (agToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
    // another type; the same object fills both rootView and contentView.
    return new ActivityAgadsettingBinding((LinearLayout) rootView, adShieldButton, adShieldSwitch, agToolbar, (LinearLayout) rootView);
  }
}
