/*
 * Exposes the login-password views as public final fields. The protected constructor stores them
 * once, after ViewDataBinding takes the root and binding component.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the login-password screen: the password field, its show/hide toggle and the submit button.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The two ImageView parameters, ivBack and ivEye, are separated by etPassword and come from
   * slots 2 and 4. Swapping them would still compile.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etPassword, ImageView ivEye, TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etPassword = etPassword;
    this.ivEye = ivEye;
    this.btnSubmit = btnSubmit;
  }
}
