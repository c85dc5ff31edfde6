/*
 * Keeps the name view of one wish tab as a final field, the only view a caller needs to fill when
 * listing tabs.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one wish tab of the lot screen.
 */
public abstract class ItemSmartLotTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSmartLotTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
