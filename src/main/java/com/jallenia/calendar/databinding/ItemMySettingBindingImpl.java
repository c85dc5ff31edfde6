/*
 * Builds one settings row's binding. Slot 0 is the root and goes to the base class as
 * itemContainer, so there is no separate private root field. The name and value take slots 1 and
 * 2.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;

import com.cstscalendar.fish.R;

public class ItemMySettingBindingImpl extends ItemMySettingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only two ids are listed, because the container is found as slot 0 as the root and needs no
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_value, 2);
  }

  public ItemMySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots hold the root-container plus the name and value.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeLinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Must come after super, since that call is where itemContainer is assigned. The root's tag is
    // then cleared through the public field.
    this.itemContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
