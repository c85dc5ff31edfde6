/*
 * Holds one month group of the festival list: the month's TextView and a nested list of its
 * festivals. Both are set once by the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One month of the festival list: the month and its festivals.
 */
public abstract class ItemPublicVacationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonth;

  /**
   * Each month row has its own child RecyclerView. An adapter and layout manager must be set on it
   * before any festival shows.
   */
  @NonNull
  public final RecyclerView rvChild;

  protected ItemPublicVacationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMonth, RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonth = tvMonth;
    this.rvChild = rvChild;
  }
}
