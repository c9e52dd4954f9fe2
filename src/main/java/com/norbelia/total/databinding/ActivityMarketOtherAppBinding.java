/*
 * Wraps a LinearLayout view tree that holds an included toolbar, a SmartRefreshLayout, a
 * RecyclerView and a Button, and exposes each of these views as a final field. Callers either use
 * inflate, which builds the tree from R.layout.activity_market_other_app and passes it to bind, or
 * call bind on a tree they already have. The constructor is private, so an instance exists only
 * after bind has found every required id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.bookkeeping.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMarketOtherAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final AgToolbarBinding includeToolbar;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button vipButton;

  private ActivityMarketOtherAppBinding(@NonNull LinearLayout rootView, @NonNull AgToolbarBinding includeToolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull Button vipButton) {
    this.rootView = rootView;
    // contentLayout is not looked up by id: it is the same LinearLayout object as rootView, so a
    // change made through either field affects one view.
    this.contentLayout = rootView;
    this.includeToolbar = includeToolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketOtherAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root. Attaching is left to
    // the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_market_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketOtherAppBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.include_toolbar;
    // Each lookup searches below the given root. The first id that is not found throws a
    // NullPointerException naming that id, and the ids after it are never checked.
    View includeToolbar = ViewBindings.findChildViewById(rootView, id);
    if (includeToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.refresh_layout;
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.vip_button;
    Button vipButton = ViewBindings.findChildViewById(rootView, id);
    if (vipButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // AgToolbarBinding.bind wraps the view found for the include id. The cast of the root to
    // LinearLayout runs only after all four lookups succeed, and it throws ClassCastException if
    // the root is some other type.
    return new ActivityMarketOtherAppBinding((LinearLayout) rootView, AgToolbarBinding.bind(includeToolbar),
        refreshLayout, recyclerView, vipButton);
  }
}
