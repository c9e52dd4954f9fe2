/*
 * Binds a LinearLayout tree holding back and close ImageViews, a ProgressBar and a WebView.
 * inflate builds the tree from R.layout.activity_webview_full and always finishes in bind. bind
 * requires all four ids, checked in order, before the private constructor stores them; unlike the
 * plain webview binding, there is no toolbar include and no contentLayout alias.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivityWebviewFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityWebviewFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the explicit addView below does the attaching,
    // so passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.activity_webview_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFullBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: back, close, progress bar, then web view. The first one
    // missing stops the method and is the only id named in the exception.
    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.iv_close;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The web_view id also appears in the plain webview binding, but each class resolves it only
    // within the tree it is given.
    id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast to LinearLayout after all four lookups succeed, and a root of another type
    // throws ClassCastException here.
    return new ActivityWebviewFullBinding((LinearLayout) rootView, ivBack, ivClose, progressBar, webView);
  }
}
