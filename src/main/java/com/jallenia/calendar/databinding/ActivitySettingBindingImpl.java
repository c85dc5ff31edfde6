/*
 * Builds the settings binding. mapBindings walks the inflated tree into a seven-slot array using
 * the id table, and the private constructor casts slots 1 to 6 into the inherited fields, keeping
 * slot 0 as the root layout. It then registers the binding on the root and requests a full bind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.tv_version, 3);
    // btn_exit and btn_logout are both text views, so mixing up their numbers compiles and runs
    // but binds each field to the other view.
    sViewsWithIds.put(R.id.btn_exit, 4);
    sViewsWithIds.put(R.id.btn_logout, 5);
    sViewsWithIds.put(R.id.rv_setting, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
