/*
 * Binds the activity_express layout to typed fields. inflate builds the view tree from that layout
 * and hands it to bind, which finds each required child by its ID and fails fast if any is absent.
 * bind then wraps all the views in one object whose fields cannot change. bind can also be called
 * by itself on a tree inflated elsewhere, as long as that tree's root is a LinearLayout.
 */
package oc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

public final class ActivityExpressBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds a view that bind found under the root; none is null once
   * an instance exists, and none can be reassigned.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar tbAID;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final TextView btnCopyTrackingNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView btnCopyOrderNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that every instance comes from bind, which has already checked that all nine child
   * views exist.
   */
  private ActivityExpressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull Toolbar tbAID, @NonNull TextView tvTrackingNumber, @NonNull TextView btnCopyTrackingNumber, @NonNull TextView tvOrderNumber, @NonNull TextView btnCopyOrderNumber, @NonNull TextView tvAddress, @NonNull TextView tvMessage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tbAID = tbAID;
    this.tvTrackingNumber = tvTrackingNumber;
    this.btnCopyTrackingNumber = btnCopyTrackingNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.btnCopyOrderNumber = btnCopyOrderNumber;
    this.tvAddress = tvAddress;
    this.tvMessage = tvMessage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent,
    // for bind to use, while the parent still supplies layout params. Attaching is done afterwards
    // by hand, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order of the fields and reuses id, so each error message names the
   * resource that failed. If tv_address and tv_message are both absent, the exception names only
   * tv_address, because its check runs first and stops the method.
   */
  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content_layout;
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tb_a_i_d;
    Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
    if (tbAID == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_tracking_number;
    TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvTrackingNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.btn_copy_tracking_number;
    TextView btnCopyTrackingNumber = ViewBindings.findChildViewById(rootView, id);
    if (btnCopyTrackingNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_order_number;
    TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvOrderNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.btn_copy_order_number;
    TextView btnCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
    if (btnCopyOrderNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_address;
    TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
    if (tvAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_message;
    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type makes it throw
    // ClassCastException.
    return new ActivityExpressBinding((LinearLayout) rootView, contentLayout, tbAID, tvTrackingNumber, btnCopyTrackingNumber, tvOrderNumber, btnCopyOrderNumber, tvAddress, tvMessage, recyclerView);
  }
}
