/*
 * Keeps the title, level and time text views of one record row as final fields, so a list adapter
 * can fill each row without looking views up by id.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one drawn lot in the record list: title, level and when it was drawn.
 */
public abstract class ItemSmartLotRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvJixiong;

  @NonNull
  public final TextView tvTime;

  /**
   * The three views are taken in field order, so the subclass must pass title, level and time in
   * exactly this sequence.
   */
  protected ItemSmartLotRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvJixiong, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvJixiong = tvJixiong;
    this.tvTime = tvTime;
  }
}
