/*
 * Builds one month group's binding. The tree walk places the LinearLayout root in slot 0, the
 * month in slot 1 and the child list in slot 2. Slots 1 and 2 are cast and passed to the base
 * class in constructor order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ItemPublicVacationBindingImpl extends ItemPublicVacationBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_month, 1);
    sViewsWithIds.put(R.id.rv_child, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemPublicVacationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 covers the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 2 must stay a RecyclerView in the layout, or the cast throws ClassCastException at
   * construction.
   */
  private ItemPublicVacationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // The root is kept private, cleared of its tag and then tagged with this binding before a
    // rebind is requested.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
