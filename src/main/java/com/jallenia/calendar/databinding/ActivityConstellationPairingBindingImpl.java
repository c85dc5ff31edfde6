/*
 * Builds the pairing binding from an inflated root. A static table ties each view id to a slot,
 * mapBindings walks the view tree and fills an 11-slot array, and the private constructor casts
 * each slot into the matching base-class field. Slot 0 holds the root LinearLayout, which is kept
 * privately. The constructor then attaches this binding to the root and marks all bindings dirty,
 * so it must finish before the views are used through the binding.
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
import unnamed.WheelView;

import com.cstscalendar.fish.R;

public class ActivityConstellationPairingBindingImpl extends ActivityConstellationPairingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 10 follow the order of the base constructor's view parameters. For example,
    // match_button maps to 9, so bindings[9] is cast to TextView and becomes matchButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.girl_icon_view, 3);
    sViewsWithIds.put(R.id.girl_name_edit, 4);
    sViewsWithIds.put(R.id.girl_wheel_view, 5);
    sViewsWithIds.put(R.id.boy_icon_view, 6);
    sViewsWithIds.put(R.id.boy_name_edit, 7);
    sViewsWithIds.put(R.id.boy_wheel_view, 8);
    sViewsWithIds.put(R.id.match_button, 9);
    sViewsWithIds.put(R.id.pairing_recycler_view, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConstellationPairingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 sizes the array: one root slot plus ten id slots. It must stay above the
    // highest index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityConstellationPairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (EditText) bindings[4]
        , (WheelView) bindings[5]
        , (ImageView) bindings[6]
        , (EditText) bindings[7]
        , (WheelView) bindings[8]
        , (TextView) bindings[9]
        , (RecyclerView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
