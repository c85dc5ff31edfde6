/*
 * One shared instance answers the switches and links. Membership from UserInfoManager decides ads,
 * the agreement flag is read from cached preferences, and links are built from NetConfig's base
 * URL on every call, so they follow a changed server.
 */
package com.jallenia.base.config;

import com.jallenia.base.data.net.NetConfig;
import com.jallenia.base.manager.UserInfoManager;
import com.jallenia.base.util.CacheUtil;

/**
 * Switches and links of this build of the app.
 */
public class ProjectConfig {
  public static final ProjectConfig config = new ProjectConfig();

  public static ProjectConfig getConfig() {
    return config;
  }

  /** A development build shows every tool. */
  public boolean isDevelop() {
    return false;
  }

  /** Whether the fortune-telling entries are shown. */
  public boolean isShowDivination() {
    return false;
  }

  public boolean isNotMember() {
    // The reverse of isAdFree; both read membership afresh on each call.
    return !UserInfoManager.INSTANCE.isMember();
  }

  /** The user agreed to the user agreement and privacy policy (the calendar page records it). */
  public boolean isAgree() {
    // False until the key has been stored.
    return CacheUtil.INSTANCE.getSharedPreferencesBoolean("has_show_agreement", false);
  }

  /** Members see no ads. */
  public boolean isAdFree() {
    return UserInfoManager.INSTANCE.isMember();
  }

  /** The entry that offers to remove ads shows while ads are shown. */
  public boolean isShowAdIcon() {
    return !isAdFree();
  }

  public String privacyLink() {
    return NetConfig.INSTANCE.getBaseUrl() + "h5/privacy.html";
  }

  public String serviceLink() {
    return NetConfig.INSTANCE.getBaseUrl() + "h5/service.html";
  }
}
