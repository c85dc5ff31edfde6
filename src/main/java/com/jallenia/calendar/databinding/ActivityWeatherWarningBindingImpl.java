/*
 * Builds the weather warning binding from an inflated root. mapBindings fills a five-slot array
 * from the id table, with the LinearLayout root at 0. The private constructor casts slots 1 to 4
 * for the abstract class and keeps the root privately. It then clears the root's tag, registers
 * the binding on the root and requests a rebind.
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

public class ActivityWeatherWarningBindingImpl extends ActivityWeatherWarningBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_city, 2);
    sViewsWithIds.put(R.id.tv_empty, 3);
    sViewsWithIds.put(R.id.rv_warning, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWeatherWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5: four mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWeatherWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument, 0, is the count of observed local fields, so nothing on this screen is
    // tracked for changes.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
