/*
 * Exposes the four views of the feedback screen as public final fields: the status bar spacer,
 * back button, text field and submit button. The protected constructor stores them once, after
 * ViewDataBinding takes the root.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the feedback screen.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so the binding
   * watches no observable objects.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }
}
