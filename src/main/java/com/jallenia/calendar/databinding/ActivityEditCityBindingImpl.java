/*
 * Builds the city binding from an inflated root. mapBindings fills a two-slot array: slot 0 gets
 * the root LinearLayout and slot 1 gets the view whose id is rv_weather. The private constructor
 * casts slot 1 into rvWeather. The root is kept privately and this binding is then tied to it.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivityEditCityBindingImpl extends ActivityEditCityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_weather, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityEditCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityEditCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried in the layout, which the lookup has already read. Any id
    // slot whose view is not found in the tree stays null.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
