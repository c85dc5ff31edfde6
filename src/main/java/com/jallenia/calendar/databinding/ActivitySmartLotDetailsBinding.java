/*
 * Exposes the lot-details screen's status-bar spacer, back icon, title, tvJixiong text and content
 * list as final public fields. A concrete subclass resolves the views from the inflated layout and
 * passes them once through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one drawn lot: its title and level, then its verse, reading and source.
 */
public abstract class ActivitySmartLotDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvJixiong;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * tvTitle and tvJixiong are TextViews in adjacent slots, so their order must match the subclass
   * exactly.
   */
  protected ActivitySmartLotDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, TextView tvTitle, TextView tvJixiong, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.tvJixiong = tvJixiong;
    this.rvContent = rvContent;
  }
}
