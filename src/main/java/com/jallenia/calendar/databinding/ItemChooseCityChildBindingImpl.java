/*
 * Builds one city cell's binding. A tree walk fills two slots: the FrameLayout root in slot 0 and
 * the name view in slot 1. The name view goes to the base class, and the root stays private.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ItemChooseCityChildBindingImpl extends ItemChooseCityChildBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * A slot count of 2 covers the root plus the single mapped id.
   */
  public ItemChooseCityChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemChooseCityChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // Clearing the root's tag and then storing this binding on the root lets a recycled cell view
    // lead back to its binding.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
