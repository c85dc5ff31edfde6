/*
 * Keeps five views of the forecast screen as final fields, set once by the protected constructor
 * after ViewDataBinding takes the root. The TabLayout and ViewPager are handed over as separate
 * fields, and this class does not link them to each other.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jallenia.calendar.view.WeatherChartView;

/**
 * Holds the views of the 40-day forecast screen: the two pages of days with their indicator, the trend and rain sentences and the temperature chart. The title bar (clTitleBar, ivBack, tvTitle) is found by id.
 */
public abstract class ActivityFortyWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final WeatherChartView weatherChart;

  /**
   * The parameter order matches slots 1 to 5 of the subclass's id table, with the two TextViews
   * first.
   */
  protected ActivityFortyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTrend, TextView tvRain, TabLayout indicator, ViewPager myViewPager, WeatherChartView weatherChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTrend = tvTrend;
    this.tvRain = tvRain;
    this.indicator = indicator;
    this.myViewPager = myViewPager;
    this.weatherChart = weatherChart;
  }
}
