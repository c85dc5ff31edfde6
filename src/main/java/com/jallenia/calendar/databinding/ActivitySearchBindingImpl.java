/*
 * Builds the search binding from an inflated root. mapBindings gathers the root and five listed
 * views into a six-slot array, and the private constructor casts each slot to its field type. It
 * then clears the root's layout tag, attaches this binding to the root and marks everything dirty
 * for the first bind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.et_search, 3);
    sViewsWithIds.put(R.id.btn_search, 4);
    // rv_hot takes the last slot, 5, so the array count passed below must be at least 6.
    sViewsWithIds.put(R.id.rv_hot, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot whose view has a different type than its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (EditText) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
