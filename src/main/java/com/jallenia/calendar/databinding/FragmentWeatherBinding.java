/*
 * Gives the weather home page final, typed references to its root, its animated header background,
 * a bar and a refreshing list. The constructor sets them once and calling code reads them.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the home weather page: the animated top background, the bar above the feed,
 * and the pull-to-refresh feed list. A subclass supplies every one of them once, through the
 * constructor.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding{
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Because this is a LottieAnimationView, the header background plays an animation rather than
   * showing a still image. Starting and stopping it is up to the caller.
   */
  @NonNull
  public final LottieAnimationView ivBgTop;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Holds only the view; the items come from whatever adapter and layout manager the caller sets.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A pull gesture calls its refresh listener. The caller must call setRefreshing(false) when
   * loading ends, or the spinner stays visible.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are assigned strictly by position: the root, the top background, the bar, then the
   * list before its refresh layout, which is not the order of their slots.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView ivBgTop, LinearLayout linearLayout6,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount passes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBgTop = ivBgTop;
    this.linearLayout6 = linearLayout6;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
