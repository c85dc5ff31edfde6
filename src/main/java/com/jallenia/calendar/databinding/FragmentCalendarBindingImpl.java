/*
 * Builds the calendar tab binding from an inflated root. mapBindings fills three slots: the
 * LinearLayout root at 0 and the two id-mapped views. The private constructor casts slots 1 and 2
 * for the abstract class and keeps the root privately. It then clears the root's tag, attaches the
 * binding and requests a rebind.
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

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_status_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the LinearLayout root at 0, the spacer at 1 and the list at 2, matching the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
