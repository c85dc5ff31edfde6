/*
 * Concrete binding for the layout declared by HomeItemWeatherFortyWeatherBinding. Eight ids map to
 * slots 1 to 8, mapBindings fills a nine-slot array, and the private constructor casts the slots
 * into the parent's fields. There are no variables or observed fields, so after construction only
 * the dirty flag changes: invalidateAll sets it, and executeBindings clears it without writing to
 * any view.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.cstscalendar.fish.R;

public class HomeItemWeatherFortyWeatherBindingImpl extends HomeItemWeatherFortyWeatherBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found without an id. textView3 is taken from com.jallenia.ad.R rather than
    // this app's R; that id is what locates slot 5, which becomes dateText.
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.iv_ad, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(com.jallenia.ad.R.id.textView3, 5);
    sViewsWithIds.put(R.id.tv_temperature_trend, 6);
    sViewsWithIds.put(R.id.textView4, 7);
    sViewsWithIds.put(R.id.tv_rain_trend, 8);
  }

  public HomeItemWeatherFortyWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeItemWeatherFortyWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in order. titleText gets slot 2 and adImage slot 3, extraText gets slot
    // 7 and temperatureTrendText slot 6, so renaming an id in the layout means tracing it through
    // both the id table and this list.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ShapeTextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    // rootLayout is slot 0, the root itself. Clearing its tag removes the marker used to locate
    // it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Dirties the binding at once so one rebind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts any variable id without storing the value, and reports true.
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
