/*
 * Keeps final handles to the three text views of one festival: name, date and lunar date. An
 * adapter fills them on every bind.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One festival: its name, its date with the weekday, and the lunar date.
 */
public abstract class ItemPublicVacationChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunar;

  protected ItemPublicVacationChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvDate, TextView tvLunar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
  }
}
