/*
 * Builds the today-in-history binding from an inflated root. mapBindings collects the views into
 * an eight-slot array keyed by the id table below. The private constructor casts slots 1 to 7 into
 * the abstract fields and keeps slot 0 as the root. It then clears the root's tag, registers the
 * binding on the root and requests a rebind.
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

public class ActivityTodayInHistoryBindingImpl extends ActivityTodayInHistoryBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_prev_day, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.btn_next_day, 5);
    sViewsWithIds.put(R.id.btn_back_today, 6);
    sViewsWithIds.put(R.id.rv_history, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityTodayInHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityTodayInHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast runs once, during construction. If the layout holds a view of a different type at
    // a mapped id, construction fails here with ClassCastException before any field is set.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[7]
        );
    // Index 0 is the layout root, which has no entry in the id table, so it is kept only in this
    // private field.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
