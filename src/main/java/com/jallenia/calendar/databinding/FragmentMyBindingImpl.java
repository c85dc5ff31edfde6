/*
 * Builds the concrete binding for the layout declared by FragmentMyBinding. A static table maps
 * eighteen view ids to slot numbers, mapBindings walks the inflated tree once to fill a 20-slot
 * array, and the private constructor casts each slot into the parent's fields. No variables or
 * observables are bound, so the dirty-flag methods only track whether a rebind was requested:
 * invalidateAll sets a flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it. The flag long is the only mutable state, and each method reads or
 * writes it under the object's lock.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cstscalendar.fish.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no include tags, so mapBindings gets no included-layout table.
    sIncludes = null;
    // Keys are view ids and values are slot indices into the bindings array. Slots 0 and 1 are not
    // listed because they are found without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nested_scroll_view, 2);
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.iv_top_bg, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
    sViewsWithIds.put(R.id.ll_setting, 6);
    sViewsWithIds.put(R.id.cl_member, 7);
    sViewsWithIds.put(R.id.tv_username, 8);
    sViewsWithIds.put(R.id.tv_welcome, 9);
    sViewsWithIds.put(R.id.cl_vip, 10);
    sViewsWithIds.put(R.id.tv_vip, 11);
    sViewsWithIds.put(R.id.tv_vip_desc, 12);
    sViewsWithIds.put(R.id.tv_vip_buy, 13);
    sViewsWithIds.put(R.id.ad_content, 14);
    sViewsWithIds.put(R.id.ll_privacy, 15);
    sViewsWithIds.put(R.id.ll_user_agreement, 16);
    sViewsWithIds.put(R.id.ll_feedback, 17);
    sViewsWithIds.put(R.id.ll_qq, 18);
    sViewsWithIds.put(R.id.tv_filling_number, 19);
  }
  // views
  @NonNull
  private final LinearLayout rootLinear;

  public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the slot count: the root at 0, the id-less linear layout at 1, and the ids in slots 2
    // through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, so nothing observable is tracked. Each cast assumes its slot
    // holds the declared class; if a layout change alters a view's type, construction fails here
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[14]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[10]
        , (FrameLayout) bindings[0]
        , (CircleImageView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (ShapeLinearLayout) bindings[17]
        , (ShapeLinearLayout) bindings[15]
        , (ShapeLinearLayout) bindings[18]
        , (ShapeLinearLayout) bindings[6]
        , (ShapeLinearLayout) bindings[16]
        , (NestedScrollView) bindings[2]
        , (TextView) bindings[19]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[11]
        , (ShapeTextView) bindings[13]
        , (AppCompatTextView) bindings[12]
        , (ShapeTextView) bindings[9]
        , (View) bindings[3]
        );
    // rootFrame is slot 0, the root view itself. Clearing its tag removes the binding marker
    // mapBindings used to find it.
    this.rootFrame.setTag(null);
    // Slot 1 has no id entry, so mapBindings found it by its binding tag. It is kept privately
    // because no parent field refers to it.
    this.rootLinear = (LinearLayout) bindings[1];
    this.rootLinear.setTag(null);
    // Tags the root with this binding so the binding can be retrieved from the view later.
    setRootTag(root);
    // Marks the binding dirty at once so a first rebind pass is scheduled, even though there is
    // nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding defines, and it stands for a full rebind.
        mDirtyFlags = 0x1L;
    }
    // Schedules pending bindings for a later frame instead of running executeBindings right away.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables, so any id is accepted, the value is dropped, and the
      // call reports true.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so a change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to views. Clearing the flags to 0 makes hasPendingBindings
      // return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
