/*
 * Exposes the calendar tab's spacer and list as public final fields, stored once by the protected
 * constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the status bar spacer and the calendar feed list of the calendar tab.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the spacer and the list as passed. Order matters, since the View parameter would also
   * accept a RecyclerView.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStatusBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStatusBar = viewStatusBar;
    this.recyclerView = recyclerView;
  }
}
