/*
 * Exposes the weather detail layout's views as public final fields, set once by the protected
 * constructor from views a subclass supplies. A screen fills the date list and writes the chosen
 * day's values into the text views. It sizes or colors the AQI bar through vAqiBar.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the day weather detail screen: the date strip and the selected day's sky, temperature, wind, humidity, UV and air quality.
 */
public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView tvSkyconDesc;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindLevel;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvUltraviolet;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirQualityDesc;

  @NonNull
  public final TextView tvAqi;

  /**
   * Typed as plain View, so sizing or coloring the AQI bar goes through the base View API only.
   */
  @NonNull
  public final View vAqiBar;

  /**
   * Fifteen view arguments, nine of them TextViews in one run. The compiler cannot catch two
   * swapped TextViews, so callers must keep this order, which matches the field order.
   */
  protected ActivityWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCity, RecyclerView rvDate, ImageView ivSkycon, TextView tvSkyconDesc, TextView tvMinTemp, TextView tvMaxTemp, TextView tvWindDirection, TextView tvWindLevel, TextView tvHumidity, TextView tvUltraviolet, TextView tvAirQuality, TextView tvAirQualityDesc, TextView tvAqi, View vAqiBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCity = tvCity;
    this.rvDate = rvDate;
    this.ivSkycon = ivSkycon;
    this.tvSkyconDesc = tvSkyconDesc;
    this.tvMinTemp = tvMinTemp;
    this.tvMaxTemp = tvMaxTemp;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
    this.tvHumidity = tvHumidity;
    this.tvUltraviolet = tvUltraviolet;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityDesc = tvAirQualityDesc;
    this.tvAqi = tvAqi;
    this.vAqiBar = vAqiBar;
  }
}
