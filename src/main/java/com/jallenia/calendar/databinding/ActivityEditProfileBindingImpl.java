/*
 * Builds the edit-profile binding from an inflated root. mapBindings fills seven slots, slot 0
 * with the root and slots 1 to 6 from the id table, and the private constructor casts each slot
 * into the base fields. Unlike screens that keep the root privately, this one makes the root
 * ConstraintLayout the public clRoot.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_sync, 3);
    sViewsWithIds.put(R.id.iv_avatar, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[6]
        );
    // clRoot is only set by the super call, so its tag can only be cleared after that call. A root
    // that is not a ConstraintLayout fails on the cast of bindings[0] before this point.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
