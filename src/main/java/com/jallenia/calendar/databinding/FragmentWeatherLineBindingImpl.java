/*
 * Builds the concrete binding for the layout declared by FragmentWeatherLineBinding, which nests
 * an included item layout with its own binding. Static tables tell mapBindings where the include
 * sits and which id goes to which of 26 slots. The private constructor casts the slots into parent
 * fields, registers the nested binding as a contained one, and tags the root. Later calls keep
 * parent and child in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the nested binding, and a change the child reports sets a dirty
 * bit here. Two flag bits are used: 0x1 for a child change and 0x2 for a full rebind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cstscalendar.fish.R;

public class FragmentWeatherLineBindingImpl extends FragmentWeatherLineBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 26 to match the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // The view in slot 1 holds one include of item_weather_forty_weather2, whose binding goes to
    // slot 2. The three arrays are parallel, with one entry per include inside that parent.
    sIncludes.setIncludes(1, 
            new String[] {"item_weather_forty_weather2"},
            new int[] {2},
            new int[] {R.layout.item_weather_forty_weather2});
    // Ids fill slots 3 to 25. Slot 0 is the root, slot 1 the id-less include container and slot 2
    // the nested binding, which makes 26 in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_position, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.ll_container, 7);
    sViewsWithIds.put(R.id.recycle_date, 8);
    sViewsWithIds.put(R.id.tv_temperature_min, 9);
    sViewsWithIds.put(R.id.imageView, 10);
    sViewsWithIds.put(R.id.tv_status, 11);
    sViewsWithIds.put(R.id.tv_temperature_max, 12);
    sViewsWithIds.put(R.id.tv_air_title, 13);
    sViewsWithIds.put(R.id.tv_air, 14);
    sViewsWithIds.put(R.id.tv_wind_level, 15);
    sViewsWithIds.put(R.id.tv_wind, 16);
    sViewsWithIds.put(R.id.tv_wet, 17);
    sViewsWithIds.put(R.id.tv_light, 18);
    sViewsWithIds.put(R.id.tv_pressure, 19);
    sViewsWithIds.put(R.id.tv_visibility, 20);
    sViewsWithIds.put(R.id.tv_sun, 21);
    sViewsWithIds.put(R.id.ll_ad_content, 22);
    sViewsWithIds.put(R.id.ll_future, 23);
    sViewsWithIds.put(R.id.recycle_line_weather, 24);
    sViewsWithIds.put(R.id.ll_ad_content2, 25);
  }
  // views
  @NonNull
  private final RelativeLayout rootRelative;
  @NonNull
  private final ShapeLinearLayout rootShapeLayout;

  public FragmentWeatherLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentWeatherLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: observed id 0 is the nested binding, which onFieldChange
    // handles as case 0. Arguments follow the parent's parameter order, so slot 16 comes before
    // slot 15.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (ItemWeatherFortyWeather2Binding) bindings[2]
        , (ImageView) bindings[10]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[23]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[24]
        , (NestedScrollView) bindings[6]
        , (ShapeTextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[5]
        , (TextView) bindings[19]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        );
    // Links the nested binding to this one so its changes reach onFieldChange and its rebinds run
    // inside this binding's executeBindings. It must come after the super call, which is what sets
    // the field.
    setContainedBinding(this.forecastItemBinding);
    // Slots 0 and 1 have no parent field, so they are kept here. Clearing their tags removes the
    // markers mapBindings used to find them.
    this.rootRelative = (RelativeLayout) bindings[0];
    this.rootRelative.setTag(null);
    this.rootShapeLayout = (ShapeLinearLayout) bindings[1];
    this.rootShapeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind; 0x1 is left for a change reported by the nested binding.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too; otherwise its views would not rebind on this pass.
    forecastItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because this binding's executeBindings is
    // what runs it.
    if (forecastItemBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on so the nested binding observes lifecycle-aware data with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    forecastItemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the nested binding, is observed; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeForecastItemBinding((ItemWeatherFortyWeather2Binding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 and returns true only when fieldId is 0. For example, flags of 0x2 after
   * invalidateAll become 0x3, and executeBindings then clears both. Any other field id returns
   * false, so no rebind is requested for it.
   */
  private boolean onChangeForecastItemBinding(ItemWeatherFortyWeather2Binding ForecastItemBinding, int fieldId) {
    // 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the child runs. This layout binds no values itself, so the
      // only work left is the child's.
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings, if there are any, as part of this same pass.
    executeBindingsOn(forecastItemBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
