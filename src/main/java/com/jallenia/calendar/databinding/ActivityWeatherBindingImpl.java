/*
 * Builds the weather host binding from an inflated root that is itself the FrameLayout container.
 * For that reason the id table stays empty and mapBindings needs just one slot, index 0, for the
 * root. That slot goes straight to flContainer.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
  }

  public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    // The root is reached through flContainer, since no separate root field exists. Its plain tag
    // is cleared once mapping is done.
    this.flContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
