/*
 * Keeps final handles to a tool's icon ImageView and name TextView. An adapter sets the image and
 * text on each bind.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one tool: icon and name.
 */
public abstract class ItemMyChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  protected ItemMyChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
