/*
 * Builds the add-city binding from an inflated layout. mapBindings walks the view tree once: the
 * root goes to slot 0, and each view whose id is in sViewsWithIds goes to its mapped slot. The
 * constructor then casts every slot to its field type.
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

public class ActivityAddCityBindingImpl extends ActivityAddCityBinding {

  /**
   * Static, so the id-to-slot map is built once and shared by every instance.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the mapped slots start at 1.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.rv_city, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus the four mapped views; it must grow whenever a mapping is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAddCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // R.id.et_search maps to 2, so bindings[2] becomes etSearch, the second view argument.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's own tag, then setRootTag stores this binding on the root, so the binding
    // can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every binding dirty, so the first pass refreshes the whole layout.
    invalidateAll();
  }
}
