/*
 * Exposes the lot-drawing screen as twelve final public fields: the header with back and
 * btnRecord, the tab list, the sound and shake controls, the layoutShake frame with its vShakeAnim
 * view, and the layoutResult panel with tvJixiong and its details and close buttons. A concrete
 * subclass resolves each view from the inflated layout and passes them once through the
 * constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the lot-drawing screen: tabs, sound switch, shake button and the shake / result overlay.
 */
public abstract class ActivitySmartLotBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final TextView btnShake;

  @NonNull
  public final FrameLayout layoutShake;

  @NonNull
  public final View vShakeAnim;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView tvJixiong;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnClose;

  /**
   * Five parameters are TextViews, so a reordering that is not mirrored in the subclass's super
   * call still compiles and binds fields to the wrong views.
   */
  protected ActivitySmartLotBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, TextView btnRecord, RecyclerView rvTabs, ImageView btnSound, TextView btnShake, FrameLayout layoutShake, View vShakeAnim, LinearLayout layoutResult, TextView tvJixiong, TextView btnDetails, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.rvTabs = rvTabs;
    this.btnSound = btnSound;
    this.btnShake = btnShake;
    this.layoutShake = layoutShake;
    this.vShakeAnim = vShakeAnim;
    this.layoutResult = layoutResult;
    this.tvJixiong = tvJixiong;
    this.btnDetails = btnDetails;
    this.btnClose = btnClose;
  }
}
