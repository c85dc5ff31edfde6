/*
 * Exposes one year page's views as public final fields, set once by the protected constructor. The
 * holder fills the year labels, the list and the empty text.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the festival / solar-term / holiday screen: the year with its previous and next year, and the list of that year.
 */
public abstract class FragmentFestivalSolarTermBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrevYear;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvNextYear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Five views after the base arguments. Four are TextViews, so swapping two year labels would
   * still compile; the subclass relies on this exact order.
   */
  protected FragmentFestivalSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrevYear, TextView tvYear, TextView tvNextYear, TextView tvEmpty, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrevYear = tvPrevYear;
    this.tvYear = tvYear;
    this.tvNextYear = tvNextYear;
    this.tvEmpty = tvEmpty;
    this.rvList = rvList;
  }
}
