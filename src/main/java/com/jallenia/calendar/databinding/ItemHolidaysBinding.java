/*
 * Holds the views of one holiday block: two text views for its name and day count, and a nested
 * list for its rows. All three are set once by the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One statutory holiday of the year's arrangement: its name, how many days off, and its rows (days off, working days).
 */
public abstract class ItemHolidaysBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDays;

  /**
   * Each parent row has its own child RecyclerView. That list shows nothing until it gets its own
   * adapter and layout manager, and rebinding a recycled row must replace its data.
   */
  @NonNull
  public final RecyclerView rvChild;

  protected ItemHolidaysBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvDays, RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDays = tvDays;
    this.rvChild = rvChild;
  }
}
