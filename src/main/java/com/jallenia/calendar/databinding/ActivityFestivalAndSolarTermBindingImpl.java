/*
 * Builds the festival screen binding from an inflated root. mapBindings fills four slots, slot 0
 * with the root LinearLayout and slots 1 to 3 from the id table, and the private constructor casts
 * them into the title bar fields.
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

import com.cstscalendar.fish.R;

public class ActivityFestivalAndSolarTermBindingImpl extends ActivityFestivalAndSolarTermBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFestivalAndSolarTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four is one root slot plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFestivalAndSolarTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll marks every binding dirty, so the next pending-bindings pass runs them once
    // for the new views.
    invalidateAll();
  }
}
