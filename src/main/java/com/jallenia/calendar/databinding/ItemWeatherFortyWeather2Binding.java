/*
 * Keeps the views of the trend card as final fields: the card layout, an image, and two text views
 * for the temperature drop and the rain. Unlike the other rows, the card layout is itself the
 * root, so there is no separate root field.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the 40-day trend card that fragment_weather_line includes; the whole card (forecastLayout, the root) opens the 40-day screen.
 */
public abstract class ItemWeatherFortyWeather2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout forecastLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView dropTempText;

  @NonNull
  public final TextView rainText;

  /**
   * forecastLayout comes first because the subclass passes the root as that view.
   */
  protected ItemWeatherFortyWeather2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout forecastLayout, ImageView ivAd, TextView dropTempText, TextView rainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastLayout = forecastLayout;
    this.ivAd = ivAd;
    this.dropTempText = dropTempText;
    this.rainText = rainText;
  }
}
