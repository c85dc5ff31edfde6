/*
 * Builds one festival page binding from an inflated root. mapBindings fills a six-slot array from
 * the id table, with the LinearLayout root at 0. The private constructor casts slots 1 to 5 for
 * the abstract class and keeps the root privately. It then clears the root's tag, stores the
 * binding on the root and requests a rebind.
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

public class FragmentFestivalSolarTermBindingImpl extends FragmentFestivalSolarTermBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_prev_year, 1);
    sViewsWithIds.put(R.id.tv_year, 2);
    sViewsWithIds.put(R.id.tv_next_year, 3);
    sViewsWithIds.put(R.id.tv_empty, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentFestivalSolarTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root LinearLayout at 0 and the five mapped ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentFestivalSolarTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then attaches this binding to the root under its own
    // key, so that step is not undone here.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
