/*
 * Builds the clock-in binding. mapBindings walks the layout once, placing the root at slot 0 and
 * the ten id-mapped views at slots 1 to 10, and the constructor casts each slot to the field type
 * it fills. The panel and the button stay layout containers, so their child views also appear as
 * fields of their own.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ActivityClockInBindingImpl extends ActivityClockInBinding {

  /**
   * Built once per class and shared by every instance.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot index decides which constructor argument a view fills, so this order must follow
    // the parameter list.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_day, 2);
    sViewsWithIds.put(R.id.tv_lunar_date, 3);
    sViewsWithIds.put(R.id.tv_week, 4);
    sViewsWithIds.put(R.id.clock_in_layout, 5);
    sViewsWithIds.put(R.id.iv_icon, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_subtitle, 8);
    sViewsWithIds.put(R.id.rl_button, 9);
    sViewsWithIds.put(R.id.tv_button_des, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityClockInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus ten mapped views; a view added to the map needs this count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityClockInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // R.id.clock_in_layout maps to 5, so bindings[5] is cast to LinearLayout and becomes
    // clockInLayout, the fifth view argument; a different view type in the layout throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag is cleared first because setRootTag keeps this binding in the root's tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every binding dirty, so the first pass refreshes the whole layout.
    invalidateAll();
  }
}
