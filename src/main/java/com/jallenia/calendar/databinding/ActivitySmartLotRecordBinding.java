/*
 * Exposes the record screen's status-bar spacer, back icon, tvEmpty text and record list as final
 * public fields. A concrete subclass resolves them from the inflated layout and passes them once
 * through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list of the lots drawn so far.
 */
public abstract class ActivitySmartLotRecordBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * The arguments follow slots 1 to 4 of the subclass's id table.
   */
  protected ActivitySmartLotRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, TextView tvEmpty, RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.tvEmpty = tvEmpty;
    this.rvRecord = rvRecord;
  }
}
