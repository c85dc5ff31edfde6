/*
 * Exposes the start screen's page container, its tab bar and four tab labels as public final
 * fields. The protected constructor stores them once, after ViewDataBinding takes the root.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the page container and the tab bar of the start screen.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabCalendar;

  @NonNull
  public final TextView tabTools;

  @NonNull
  public final TextView tabWeather;

  @NonNull
  public final TextView tabMy;

  /**
   * The parameters follow slots 1 to 6 of the subclass's id table: the pager, the tab bar, then
   * the four tabs.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager, LinearLayout tabBar, TextView tabCalendar, TextView tabTools, TextView tabWeather, TextView tabMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabBar = tabBar;
    this.tabCalendar = tabCalendar;
    this.tabTools = tabTools;
    this.tabWeather = tabWeather;
    this.tabMy = tabMy;
  }
}
