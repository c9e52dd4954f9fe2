/*
 * Binds the activity_gift_exchange layout to typed fields. inflate creates the view tree and
 * passes it to bind. bind checks five required child views by ID and hands them to the private
 * constructor. The root LinearLayout is exposed twice: through getRoot and as llAEG, which is the
 * same object and not a child that was looked up.
 */
package oc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;
import com.norbelia.total.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGiftExchangeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from rootView in the constructor, so it needs no ID lookup and always refers to the
   * same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAEG;

  @NonNull
  public final Toolbar tbAID;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Button btnNewGiftSuggest;

  /**
   * Takes no separate argument for llAEG, because the root fills both fields; the other five views
   * arrive already checked by bind.
   */
  private ActivityGiftExchangeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tbAID, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView, @NonNull Button btnNewGiftSuggest) {
    this.rootView = rootView;
    this.llAEG = rootView;
    this.tbAID = tbAID;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.btnNewGiftSuggest = btnNewGiftSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_gift_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the toolbar, refresh layout, list, empty view and button in that order. The first one
   * missing throws a NullPointerException that names its resource, and the checks after it never
   * run.
   */
  @NonNull
  public static ActivityGiftExchangeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.tb_a_i_d;
    Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
    if (tbAID == null) {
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
    id = R.id.empty_view;
    EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.btn_new_gift_suggest;
    Button btnNewGiftSuggest = ViewBindings.findChildViewById(rootView, id);
    if (btnNewGiftSuggest == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Casting requires the layout's root to be a LinearLayout; with any other root type this
    // throws ClassCastException.
    return new ActivityGiftExchangeBinding((LinearLayout) rootView, tbAID, refreshLayout, recyclerView, emptyView, btnNewGiftSuggest);
  }
}
