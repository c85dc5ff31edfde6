/*
 * Keeps final references to the change-phone views, passed in by the concrete subclass in the
 * declared order. Screens read the typed phone number and code from the two EditTexts, and handle
 * clicks on the TextViews used as buttons.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the change-phone screen: new phone, SMS code and its send button.
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  /**
   * A plain View with no widget type; a screen can hand it to getStatusBarView for the status bar
   * setup.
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
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The six views follow the count in the order their fields are declared; the subclass must pass
   * them in that order.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etPhone, EditText etCode, TextView tvSendCode, TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.btnSubmit = btnSubmit;
  }
}
