/*
 * Declares the base binding type for a layout with twenty-four stored references: twenty-three
 * views and one nested binding for an included item layout. The protected constructor hands the
 * component, root and observed-field count to ViewDataBinding and fills each final field once. The
 * subclass decides which slot each argument comes from. The nested binding is itself a
 * ViewDataBinding, so its own views are reached through it rather than through fields here.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentWeatherLineBinding extends ViewDataBinding{
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * This field holds a binding, not a view. The subclass registers it as a contained binding, so
   * its invalidation, pending-binding checks, lifecycle owner and rebind pass all follow this
   * binding.
   */
  @NonNull
  public final ItemWeatherFortyWeather2Binding forecastItemBinding;

  /**
   * The subclass fills this from R.id.imageView, slot 10.
   */
  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout adContentLayout;

  @NonNull
  public final LinearLayout adContentLayout2;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout futureLayout;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final RecyclerView lineWeatherRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView airText;

  @NonNull
  public final TextView airTitleText;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final TextView temperatureMaxText;

  @NonNull
  public final TextView temperatureMinText;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView wetText;

  @NonNull
  public final TextView windLevelText;

  @NonNull
  public final TextView windText;

  /**
   * The subclass passes _localFieldCount as 1, which reserves observed-field id 0 for the nested
   * binding. windText comes before windLevelText in the parameter list, and the subclass passes
   * slot 16 (tv_wind) and then slot 15 (tv_wind_level) to match. The order the fields are assigned
   * in afterwards has no effect.
   */
  protected FragmentWeatherLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ItemWeatherFortyWeather2Binding forecastItemBinding,
      ImageView weatherImage, ImageView backImage, LinearLayout adContentLayout,
      LinearLayout adContentLayout2, LinearLayout containerLayout, LinearLayout futureLayout,
      RecyclerView dateRecycler, RecyclerView lineWeatherRecycler, NestedScrollView scrollView,
      ShapeTextView airText, TextView airTitleText, TextView lightText, TextView positionText,
      TextView pressureText, TextView statusText, TextView sunText, TextView temperatureMaxText,
      TextView temperatureMinText, TextView visibilityText, TextView wetText,
      TextView windText, TextView windLevelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.forecastItemBinding = forecastItemBinding;
    this.weatherImage = weatherImage;
    this.backImage = backImage;
    this.adContentLayout = adContentLayout;
    this.adContentLayout2 = adContentLayout2;
    this.containerLayout = containerLayout;
    this.futureLayout = futureLayout;
    this.dateRecycler = dateRecycler;
    this.lineWeatherRecycler = lineWeatherRecycler;
    this.scrollView = scrollView;
    this.airText = airText;
    this.airTitleText = airTitleText;
    this.lightText = lightText;
    this.positionText = positionText;
    this.pressureText = pressureText;
    this.statusText = statusText;
    this.sunText = sunText;
    this.temperatureMaxText = temperatureMaxText;
    this.temperatureMinText = temperatureMinText;
    this.visibilityText = visibilityText;
    this.wetText = wetText;
    this.windLevelText = windLevelText;
    this.windText = windText;
  }
}
