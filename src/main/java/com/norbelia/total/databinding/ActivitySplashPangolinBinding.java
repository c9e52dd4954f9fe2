/*
 * Binds a FrameLayout tree holding a skip TextView and a nested FrameLayout container. inflate
 * builds the tree from R.layout.activity_splash_pangolin, and bind requires both ids to resolve
 * before the private constructor runs.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivitySplashPangolinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashPangolinBinding(@NonNull FrameLayout rootView, @NonNull TextView skipButton, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPangolinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPangolinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_pangolin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPangolinBinding bind(@NonNull View rootView) {
    // skip_button is checked before splash_container, so if both are missing the exception names
    // skip_button.
    int id = R.id.skip_button;
    TextView skipButton = ViewBindings.findChildViewById(rootView, id);
    if (skipButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.splash_container;
    // The container is a FrameLayout found below the root by id. It is a separate view from
    // rootView, even though both fields have the same type.
    FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
    if (splashContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast to FrameLayout only after both lookups succeed, and a root of any other
    // type throws ClassCastException here.
    return new ActivitySplashPangolinBinding((FrameLayout) rootView, skipButton, splashContainer);
  }
}
