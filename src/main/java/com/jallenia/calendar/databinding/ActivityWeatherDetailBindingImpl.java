/*
 * Builds the weather detail binding from an inflated root. mapBindings puts the LinearLayout root
 * at index 0 and each id-mapped view at its slot from the table. The private constructor passes
 * slots 1 to 15 to the abstract class and keeps slot 0 privately. The remaining steps clear the
 * root's tag, store the binding on the root and request a full rebind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivityWeatherDetailBindingImpl extends ActivityWeatherDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen ids on slots 1 to 15, in the same order as the constructor parameters, so
    // bindings[i] feeds the i-th view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_city, 2);
    sViewsWithIds.put(R.id.rv_date, 3);
    sViewsWithIds.put(R.id.iv_skycon, 4);
    sViewsWithIds.put(R.id.tv_skycon_desc, 5);
    sViewsWithIds.put(R.id.tv_min_temp, 6);
    sViewsWithIds.put(R.id.tv_max_temp, 7);
    sViewsWithIds.put(R.id.tv_wind_direction, 8);
    sViewsWithIds.put(R.id.tv_wind_level, 9);
    sViewsWithIds.put(R.id.tv_humidity, 10);
    sViewsWithIds.put(R.id.tv_ultraviolet, 11);
    sViewsWithIds.put(R.id.tv_air_quality, 12);
    sViewsWithIds.put(R.id.tv_air_quality_desc, 13);
    sViewsWithIds.put(R.id.tv_aqi, 14);
    sViewsWithIds.put(R.id.v_aqi_bar, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the LinearLayout root at 0 plus fifteen mapped views at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (View) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared once mapping is done, leaving it free for other use.
    // setRootTag next stores the binding on the root under its own key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
