/*
 * Builds the date-tools binding from an inflated layout. One walk over the view tree finds each
 * view listed in the id table and stores it in an array at that view's slot. The private
 * constructor then casts each slot to its field type and passes them to the base class in slot
 * order. The root sits in slot 0 and is kept privately rather than exposed. No data variables are
 * bound, so the binding only hands out views.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class FragmentImportantDateBindingImpl extends FragmentImportantDateBinding {

  /**
   * Built once and shared by every instance. It pairs each view id with its slot, 1 through 28;
   * slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers here must match the bindings[] indexes in the private constructor. If one
    // shifts without the other, the wrong view is cast, which throws ClassCastException or quietly
    // binds a wrong view of the same type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.layout_interval_start_date, 2);
    sViewsWithIds.put(R.id.tv_interval_start_date, 3);
    sViewsWithIds.put(R.id.layout_interval_end_date, 4);
    sViewsWithIds.put(R.id.tv_interval_end_date, 5);
    sViewsWithIds.put(R.id.btn_interval_calculate, 6);
    sViewsWithIds.put(R.id.tv_interval_result, 7);
    sViewsWithIds.put(R.id.layout_calculation_date, 8);
    sViewsWithIds.put(R.id.tv_calculation_date, 9);
    sViewsWithIds.put(R.id.tv_calculation_date2, 10);
    sViewsWithIds.put(R.id.rb_calculation_before, 11);
    sViewsWithIds.put(R.id.btn_calculate, 12);
    sViewsWithIds.put(R.id.tv_calculation_days, 13);
    sViewsWithIds.put(R.id.v_calculation_divider, 14);
    sViewsWithIds.put(R.id.tv_calculation_result_year, 15);
    sViewsWithIds.put(R.id.tv_calculation_result_date, 16);
    sViewsWithIds.put(R.id.tv_calculation_result_lunar, 17);
    sViewsWithIds.put(R.id.tv_calculation_result_lunar_detail, 18);
    sViewsWithIds.put(R.id.fl_ad1, 19);
    sViewsWithIds.put(R.id.rb_solar_to_lunar, 20);
    sViewsWithIds.put(R.id.rb_lunar_to_solar, 21);
    sViewsWithIds.put(R.id.layout_transform_date, 22);
    sViewsWithIds.put(R.id.tv_transform_date, 23);
    sViewsWithIds.put(R.id.btn_transform, 24);
    sViewsWithIds.put(R.id.tv_transform_result_date, 25);
    sViewsWithIds.put(R.id.tv_transform_result_lunar_date, 26);
    sViewsWithIds.put(R.id.tv_transform_result_week, 27);
    sViewsWithIds.put(R.id.fl_ad2, 28);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The count of 29 covers the root plus the 28 mapped ids, so the valid indexes are 0 to 28. The
   * count must reach past the highest slot in the table.
   */
  public FragmentImportantDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast follows the view type in the layout. Changing a type in the layout without changing
   * it here throws ClassCastException during construction.
   */
  private FragmentImportantDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the binding watches no observable data, so nothing triggers a
    // rebind on its own.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (EditText) bindings[10]
        , (RadioButton) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (View) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (FrameLayout) bindings[19]
        , (RadioButton) bindings[20]
        , (RadioButton) bindings[21]
        , (LinearLayout) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (FrameLayout) bindings[28]
        );
    // The root is slot 0 because the tree walk starts at the view passed in.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that the mapping walk reads on the root, so no leftover tag remains on it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so the binding can be fetched again from the view
    // alone.
    setRootTag(root);
    // Comes last so that every field is assigned before any rebind is requested.
    invalidateAll();
  }
}
