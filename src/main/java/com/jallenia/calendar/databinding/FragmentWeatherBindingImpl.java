/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding four id-tagged views: a
 * Lottie animation, a linear layout, a swipe-refresh layout and a RecyclerView. The static id
 * table feeds mapBindings, which fills a five-slot array that the private constructor casts into
 * the parent's fields. After that, only the dirty flag changes: invalidateAll sets it and
 * executeBindings clears it without binding anything.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cstscalendar.fish.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root. The ids below take slots 1 to 4, which is why 5 is passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg_top, 1);
    sViewsWithIds.put(R.id.linearLayout6, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so slot 4 (the
    // RecyclerView) is passed before slot 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LottieAnimationView) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        );
    // rootLayout is slot 0, the root itself. Clearing its tag removes the marker used to find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single-bit flag meaning a full rebind; with no variables, no other bits are needed.
        mDirtyFlags = 0x1L;
    }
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
      // Accepts any id and keeps nothing, since the layout declares no variables.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
