/*
 * Builds the combo card binding from an inflated view. A seven-slot array is filled in one walk:
 * slot 0 is the frame root, and slots 1 to 6 are the inner container and the five text views. The
 * constructor casts slot 1 to a linear layout and the rest to text views, then passes them up.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ItemVipComboBindingImpl extends ItemVipComboBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers fix each view's place in the array, and the six casts below read the same
    // indexes in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.combo_container, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_fake_price, 4);
    sViewsWithIds.put(R.id.tv_notice, 5);
    sViewsWithIds.put(R.id.type_badge, 6);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemVipComboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the frame root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemVipComboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // The frame root has no public field, so it is kept here only so its tag can be cleared.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
