/*
 * Builds the record row binding from an inflated view. One walk fills a four-slot array whose slot
 * 0 is the root layout and whose slots 1 to 3 hold the title, the level and the time. The
 * constructor casts each slot to its view type and passes them up in the order the holder expects.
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

public class ItemSmartLotRecordBindingImpl extends ItemSmartLotRecordBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers here fix where each view lands in the array, and they line up with the
    // bindings[1] to bindings[3] casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_jixiong, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemSmartLotRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSmartLotRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
