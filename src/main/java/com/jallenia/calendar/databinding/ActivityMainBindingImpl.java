/*
 * Builds the start screen binding from an inflated root. mapBindings fills seven slots, slot 0
 * with the root LinearLayout and slots 1 to 6 by the id table. The private constructor casts them
 * into the base fields, then ties the binding to the root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cstscalendar.fish.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // For example, tab_weather maps to 5, so bindings[5] is cast to TextView and stored as
    // tabWeather.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.tab_bar, 2);
    sViewsWithIds.put(R.id.tab_calendar, 3);
    sViewsWithIds.put(R.id.tab_tools, 4);
    sViewsWithIds.put(R.id.tab_weather, 5);
    sViewsWithIds.put(R.id.tab_my, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is one root slot plus six id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried in the layout, once the lookup has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
