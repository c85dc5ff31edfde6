/*
 * Builds the dialog pay option binding from an inflated view. A four-slot array puts the root
 * layout at 0 and icon, name and selection mark at 1 to 3. The constructor casts them to image,
 * text and image view and hands them to the holder.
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

public class ItemVipPayDialogBindingImpl extends ItemVipPayDialogBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers must match the three casts below, or the wrong view would land in a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.iv_select, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemVipPayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemVipPayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        );
    // Kept only so its tag can be cleared before the binding is attached.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
