/*
 * Builds the password login binding from an inflated root. mapBindings walks the tree into a
 * twelve-slot array keyed by the id table. The private constructor casts each slot into the
 * inherited fields, then registers the binding on the root and requests a first full bind.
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

public class ActivityPasswordLoginBindingImpl extends ActivityPasswordLoginBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 follow field order, and slot 0 is kept for the root LinearLayout.
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.et_account, 3);
    sViewsWithIds.put(R.id.et_password, 4);
    sViewsWithIds.put(R.id.tv_agreement, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
    sViewsWithIds.put(R.id.tv_one_click_login, 7);
    sViewsWithIds.put(R.id.tv_login_wx, 8);
    sViewsWithIds.put(R.id.tv_register, 9);
    sViewsWithIds.put(R.id.tv_sms_login, 10);
    sViewsWithIds.put(R.id.tv_forget_password, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve is the root slot plus eleven ids. Adding a view means a new table entry at 12 and a
    // count of 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two EditText casts sit at slots 3 and 4, and a layout using another view type at those
    // ids throws ClassCastException here.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
