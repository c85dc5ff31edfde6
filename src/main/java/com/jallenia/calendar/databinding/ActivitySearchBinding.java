/*
 * Exposes the search screen's status-bar spacer, back icon, search field, search button and
 * hot-search list as final public fields. A concrete subclass finds the views in the inflated
 * layout and passes them once through the constructor, so each reference is fixed for the
 * binding's life.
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
 * Holds the views of the search screen: the search field, its button and the hot-search list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RecyclerView rvHot;

  /**
   * The arguments follow slots 1 to 5 of the subclass's table.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, EditText etSearch, TextView btnSearch, RecyclerView rvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.btnSearch = btnSearch;
    this.rvHot = rvHot;
  }
}
