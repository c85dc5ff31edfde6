/*
 * Builds the dialog combo card binding from an inflated view. A six-slot array holds the frame
 * root at 0, and slots 1 to 5 hold the container, description, price, notice and badge. The
 * constructor casts slot 1 and slot 4 to their shape types and the others to plain text views. A
 * wrong cast here would fail when the binding is built.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

import com.cstscalendar.fish.R;

public class ItemVipComboDialogBindingImpl extends ItemVipComboDialogBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers line up with the five bindings casts below; container and notice must
    // stay at 1 and 4 to match their shape casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.combo_container, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_notice, 4);
    sViewsWithIds.put(R.id.type_badge, 5);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemVipComboDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the frame root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemVipComboDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeLinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ShapeTextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Kept so the root's tag can be cleared; callers only use the named views.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
