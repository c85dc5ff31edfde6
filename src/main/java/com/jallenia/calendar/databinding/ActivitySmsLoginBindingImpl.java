/*
 * Builds the SMS login binding around a root view that has already been inflated. The public
 * constructor has ViewDataBinding.mapBindings walk the view tree into an array. The private
 * constructor casts each slot to its widget type and hands it to the abstract class. It then keeps
 * the root layout, clears its plain tag and registers the binding on the root.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cstscalendar.fish.R;

public class ActivitySmsLoginBindingImpl extends ActivitySmsLoginBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the layout root, so
    // the seven ids take slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.tv_get_code, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
    sViewsWithIds.put(R.id.tv_password_login, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySmsLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root at index 0 plus the seven mapped ids, so the highest index, 7,
    // still fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySmsLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
