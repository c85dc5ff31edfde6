/*
 * Exposes the all-tools screen's status-bar spacer, back and search icons and tool list as final
 * public fields, so screen code reads them directly instead of looking views up. A concrete
 * subclass finds these views and supplies them once through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the all-tools screen.
 */
public abstract class ActivityMoreToolsBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvTools;

  /**
   * The argument order must match the subclass's super call exactly.
   */
  protected ActivityMoreToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, ImageView ivSearch, RecyclerView rvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvTools = rvTools;
  }
}
