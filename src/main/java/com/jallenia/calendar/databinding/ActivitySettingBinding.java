/*
 * Exposes the settings screen as final public fields: the status-bar spacer, back icon, version
 * text, the btnExit and btnLogout text views, and the settings list. A concrete subclass resolves
 * each view from the inflated layout and supplies it once through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the settings screen: version line, settings list, log-out and account-deletion
 * buttons.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final RecyclerView rvSetting;

  /**
   * btnExit comes before btnLogout here and in slot order 4 and 5. Swapping the parameters without
   * swapping the subclass's casts would silently cross the two, since both are TextViews.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, TextView tvVersion, TextView btnExit, TextView btnLogout, RecyclerView rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.tvVersion = tvVersion;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.rvSetting = rvSetting;
  }
}
