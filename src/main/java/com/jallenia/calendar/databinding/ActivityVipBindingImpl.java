/*
 * Builds the VIP screen binding from an inflated root. mapBindings fills a twelve-slot array using
 * the id table. The private constructor casts slots 1 to 11 in parameter order for the abstract
 * class, then keeps slot 0 as the LinearLayout root. Last it clears the root's tag, attaches the
 * binding to the root and requests a rebind, in that order.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven ids map to slots 1 to 11. Together with the root at 0, that makes the size 12 passed
    // to mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_username, 4);
    sViewsWithIds.put(R.id.tv_vip_desc, 5);
    sViewsWithIds.put(R.id.group_vip, 6);
    sViewsWithIds.put(R.id.recycle_view_combo, 7);
    sViewsWithIds.put(R.id.recycle_view_pay, 8);
    sViewsWithIds.put(R.id.iv_agreement, 9);
    sViewsWithIds.put(R.id.tv_agreement, 10);
    sViewsWithIds.put(R.id.bt_pay, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array is indexed by the id table. For example, R.id.recycle_view_combo maps to 7, so
    // bindings[7] is cast to RecyclerView and becomes recycleViewCombo.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (Group) bindings[6]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later, for example
    // through DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }
}
