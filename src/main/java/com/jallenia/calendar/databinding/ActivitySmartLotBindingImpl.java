/*
 * Builds the lot-drawing binding from an inflated root. mapBindings walks the tree into a
 * thirteen-slot array keyed by the id table. The private constructor casts slots 1 to 12 into the
 * inherited fields and slot 0 into the root LinearLayout, then clears the root's layout tag,
 * attaches this binding to the root and requests a full bind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivitySmartLotBindingImpl extends ActivitySmartLotBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_record, 3);
    sViewsWithIds.put(R.id.rv_tabs, 4);
    sViewsWithIds.put(R.id.btn_sound, 5);
    sViewsWithIds.put(R.id.btn_shake, 6);
    // layout_shake and v_shake_anim take slots 7 and 8, and the result panel and its three
    // children follow at 9 to 12.
    sViewsWithIds.put(R.id.layout_shake, 7);
    sViewsWithIds.put(R.id.v_shake_anim, 8);
    sViewsWithIds.put(R.id.layout_result, 9);
    sViewsWithIds.put(R.id.tv_jixiong, 10);
    sViewsWithIds.put(R.id.btn_details, 11);
    sViewsWithIds.put(R.id.btn_close, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySmartLotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen is slot 0 plus the twelve ids, and the largest index, 12, must stay below this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySmartLotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[7]
        , (View) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
