/*
 * Keeps the four text views of one solar term row as final fields: name, date, the moment it
 * begins, and the lunar date. Callers set each one's text directly.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One solar term: its name, its date with the weekday, the moment it begins and the lunar date.
 */
public abstract class ItemSolarTermBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLunar;

  /**
   * The views arrive in field order (name, date, time, lunar) and must be passed in that sequence
   * by the subclass.
   */
  protected ItemSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvDate, TextView tvTime, TextView tvLunar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvLunar = tvLunar;
  }
}
