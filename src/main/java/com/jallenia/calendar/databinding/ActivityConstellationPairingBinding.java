/*
 * Exposes the views of the constellation pairing screen as public final fields, so screen code can
 * reach each one without calling findViewById. A subclass finds the views under the root and
 * passes them to the protected constructor. That constructor hands the root and binding component
 * to ViewDataBinding, then stores each view once. The fields never change afterwards, so every
 * holder of the binding sees the same view objects.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.WheelView;

/**
 * Holds the two people's avatars, names and constellation wheels, the match button and the earlier pairings.
 */
public abstract class ActivityConstellationPairingBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView girlIconView;

  @NonNull
  public final EditText girlNameEdit;

  @NonNull
  public final WheelView girlWheelView;

  @NonNull
  public final ImageView boyIconView;

  @NonNull
  public final EditText boyNameEdit;

  @NonNull
  public final WheelView boyWheelView;

  @NonNull
  public final TextView matchButton;

  @NonNull
  public final RecyclerView pairingRecyclerView;

  /**
   * The argument order must match the order in which the subclass casts its bindings array. The
   * girl and boy sides share the same types, so swapping them would still compile but bind the
   * wrong views.
   */
  protected ActivityConstellationPairingBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView backButton, ImageView girlIconView, EditText girlNameEdit, WheelView girlWheelView, ImageView boyIconView, EditText boyNameEdit, WheelView boyWheelView, TextView matchButton, RecyclerView pairingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.backButton = backButton;
    this.girlIconView = girlIconView;
    this.girlNameEdit = girlNameEdit;
    this.girlWheelView = girlWheelView;
    this.boyIconView = boyIconView;
    this.boyNameEdit = boyNameEdit;
    this.boyWheelView = boyWheelView;
    this.matchButton = matchButton;
    this.pairingRecyclerView = pairingRecyclerView;
  }
}
