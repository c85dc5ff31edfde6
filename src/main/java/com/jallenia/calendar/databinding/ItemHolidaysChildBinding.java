/*
 * Keeps final handles to the label and date text views of one holiday row. An adapter fills both
 * each time it binds the row.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One row of a holiday: a label (days off, working days) and its dates.
 */
public abstract class ItemHolidaysChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDate;

  protected ItemHolidaysChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLabel, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvDate = tvDate;
  }
}
