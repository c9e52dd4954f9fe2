/*
 * Binds a ScrollView tree that holds one text view. Both rootView and contentLayout refer to the
 * ScrollView itself, and the only id bind looks up is tv_text.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivityShowTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView tvText;

  private ActivityShowTextBinding(@NonNull ScrollView rootView, @NonNull ScrollView contentLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowTextBinding bind(@NonNull View rootView) {
    int id = R.id.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The same ScrollView is passed for both root and contentLayout, so the two fields are one
    // object. If the root is not a ScrollView, the cast fails here only after tv_text has been
    // found.
    return new ActivityShowTextBinding((ScrollView) rootView, (ScrollView) rootView, tvText);
  }
}
