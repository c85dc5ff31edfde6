/*
 * Keeps final references to the add-city views, so a screen reaches them as fields rather than
 * looking them up by id. The concrete subclass finds the views and passes them to the protected
 * constructor in the declared order.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the add-city screen: the search box and the matching cities.
 */
public abstract class ActivityAddCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RecyclerView rvCity;

  /**
   * _localFieldCount is the number of observed fields; the views must follow in parameter order,
   * which is also the order of their slots.
   */
  protected ActivityAddCityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, EditText etSearch, TextView tvSearch, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.rvCity = rvCity;
  }
}
