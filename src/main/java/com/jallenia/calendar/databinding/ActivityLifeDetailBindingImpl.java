/*
 * Builds the life detail binding from an inflated root. mapBindings walks the tree and fills
 * eighteen slots, and the private constructor casts slots 1 to 17 into the base fields in id-table
 * order. Slot 0 is the root, here a NestedScrollView, which is kept privately rather than exposed.
 * Construction then clears the root's tag, ties the binding to the root and marks all bindings
 * dirty.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivityLifeDetailBindingImpl extends ActivityLifeDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The indices run from 1 to 17 with no gaps. For example, ll_yt_weather maps to 9, so
    // bindings[9] becomes llYtWeather, and the Y trio follows at slots 10 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_city, 2);
    sViewsWithIds.put(R.id.iv_life_icon, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_temperature, 5);
    sViewsWithIds.put(R.id.tv_brief, 6);
    sViewsWithIds.put(R.id.tv_detail, 7);
    sViewsWithIds.put(R.id.tv_tips, 8);
    sViewsWithIds.put(R.id.ll_yt_weather, 9);
    sViewsWithIds.put(R.id.iv_y_des, 10);
    sViewsWithIds.put(R.id.tv_y_des, 11);
    sViewsWithIds.put(R.id.tv_y_temp, 12);
    sViewsWithIds.put(R.id.iv_t_des, 13);
    sViewsWithIds.put(R.id.tv_t_des, 14);
    sViewsWithIds.put(R.id.tv_t_temp, 15);
    sViewsWithIds.put(R.id.rv_life_index, 16);
    sViewsWithIds.put(R.id.fl_ad_container, 17);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;

  public ActivityLifeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen is one root slot plus seventeen id slots. Adding a view means adding a table entry,
    // raising this count and passing a matching constructor argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityLifeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (RecyclerView) bindings[16]
        , (FrameLayout) bindings[17]
        );
    // This cast needs the layout's root to be a NestedScrollView; any other root class throws
    // ClassCastException.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
