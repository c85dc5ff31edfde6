/*
 * Gives a screen direct typed access to the SMS login layout's views as public final fields, so it
 * needs no findViewById lookups. A subclass fills every field once through the protected
 * constructor with views it found in the inflated layout. Nothing here reads or changes them
 * afterwards.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the SMS login screen: phone, code with its request button, the login button and the way to password login.
 */
public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only the base View API is available on this spacer without a cast.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  /**
   * Called only by a subclass. Each view argument is stored unchanged in the field of the same
   * name, so the caller must pass them in exactly this order.
   */
  protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etPhone, EditText etCode, TextView tvGetCode, TextView tvLogin, TextView tvPasswordLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPasswordLogin = tvPasswordLogin;
  }
}
