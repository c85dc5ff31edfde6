/*
 * Exposes the real-name screen's status-bar spacer, back icon btnBack, name field and save button
 * as final public fields. A concrete subclass resolves them from the inflated layout and sets them
 * once.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the real-name screen.
 */
public abstract class ActivityRealnameBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView btnSave;

  /**
   * The arguments must keep this order to match the subclass call.
   */
  protected ActivityRealnameBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, EditText etName, TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.etName = etName;
    this.btnSave = btnSave;
  }
}
