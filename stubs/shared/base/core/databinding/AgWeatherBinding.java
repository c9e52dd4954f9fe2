/*
 * Binds the weather layout's views by id: inflate inflates the layout, without attaching it unless
 * attachToParent is set, then passes the root to bind, which looks up each of the eleven child
 * views in turn, throws NullPointerException naming the first id it can't find, and casts the root
 * to LinearLayout.
 */
package shared.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norbelia.bookkeeping.R;

/** Stand-in for the legacy framework's (shared.base) binding of its weather layout, res/layout/ag_weather.xml. */
public final class AgWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvNightDay;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final FrameLayout flAAAD;

  private AgWeatherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleView, @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvTemp, @NonNull TextView tvWeather, @NonNull TextView tvNightDay, @NonNull TextView tvAir, @NonNull TextView tvWind, @NonNull Button downloadButton, @NonNull LinearLayout adView, @NonNull FrameLayout flAAAD) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
    this.tvNightDay = tvNightDay;
    this.tvAir = tvAir;
    this.tvWind = tvWind;
    this.downloadButton = downloadButton;
    this.adView = adView;
    this.flAAAD = flAAAD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgWeatherBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.title_view;
    Toolbar titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_city;
    TextView tvCity = ViewBindings.findChildViewById(rootView, id);
    if (tvCity == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_date;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_temp;
    TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
    if (tvTemp == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_weather;
    TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
    if (tvWeather == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_night_day;
    TextView tvNightDay = ViewBindings.findChildViewById(rootView, id);
    if (tvNightDay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_air;
    TextView tvAir = ViewBindings.findChildViewById(rootView, id);
    if (tvAir == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tv_wind;
    TextView tvWind = ViewBindings.findChildViewById(rootView, id);
    if (tvWind == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.download_button;
    Button downloadButton = ViewBindings.findChildViewById(rootView, id);
    if (downloadButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ad_view;
    LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
    if (adView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.fl_AAAD;
    FrameLayout flAAAD = ViewBindings.findChildViewById(rootView, id);
    if (flAAAD == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new AgWeatherBinding((LinearLayout) rootView, titleView, tvCity, tvDate, tvTemp, tvWeather, tvNightDay, tvAir, tvWind, downloadButton, adView, flAAAD);
  }
}
