/*
 * Declares the base binding type for a layout of nine views: a root constraint layout, a shape
 * container, one image and six texts, one of which is a shape text view. The protected constructor
 * hands the component, root and observed-field count to ViewDataBinding and stores each view once
 * in a public final field.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class HomeItemWeatherFortyWeatherBinding extends ViewDataBinding{
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView rainTrendText;

  @NonNull
  public final TextView temperatureTrendText;

  /**
   * The parameter order is fixed by the subclass call, which casts each slot by position.
   * Reordering parameters here without changing that call would swap views or fail on a cast.
   */
  protected HomeItemWeatherFortyWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      ShapeConstraintLayout shapeConstraintLayout, ImageView adImage, TextView titleText,
      ShapeTextView subtitleText, TextView dateText, TextView extraText, TextView rainTrendText,
      TextView temperatureTrendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.adImage = adImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.extraText = extraText;
    this.rainTrendText = rainTrendText;
    this.temperatureTrendText = temperatureTrendText;
  }
}
