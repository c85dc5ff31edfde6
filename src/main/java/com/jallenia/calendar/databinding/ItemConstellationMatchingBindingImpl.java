/*
 * Builds one match entry's binding from its inflated view. The LinearLayout root takes slot 0, the
 * title slot 1 and the content slot 2. The private constructor passes slots 1 and 2 to the base
 * class in that order, matching its parameters.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ItemConstellationMatchingBindingImpl extends ItemConstellationMatchingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Three slots cover the root plus two ids, so the valid indexes are 0 to 2.
   */
  public ItemConstellationMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemConstellationMatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // The root is kept private. Its tag is cleared, this binding is stored on it, and then a full
    // rebind is requested.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
