/*
 * Builds the forecast binding from an inflated root. mapBindings fills six slots, slot 0 with the
 * root LinearLayout and slots 1 to 5 by the id table. The private constructor casts them to
 * TextView, TabLayout, ViewPager and WeatherChartView for the base fields.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jallenia.calendar.view.WeatherChartView;

import com.cstscalendar.fish.R;

public class ActivityFortyWeatherBindingImpl extends ActivityFortyWeatherBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_trend, 1);
    sViewsWithIds.put(R.id.tv_rain, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.my_view_pager, 4);
    sViewsWithIds.put(R.id.weather_chart, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFortyWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityFortyWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the view under my_view_pager is not a ViewPager (a ViewPager2, for example), the cast of
    // bindings[4] throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TabLayout) bindings[3]
        , (ViewPager) bindings[4]
        , (WeatherChartView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried in the layout, once the lookup has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
