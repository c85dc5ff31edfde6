/*
 * Holds the views of one tool group: the title text, the more text and a nested grid. All are set
 * once by the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one tool group: its title, the more entry and the grid of its tools.
 */
public abstract class ItemMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Each group row owns a separate child RecyclerView. It needs its own adapter and layout manager
   * before any tool appears in it.
   */
  @NonNull
  public final RecyclerView rvChild;

  protected ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvMore, RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.rvChild = rvChild;
  }
}
