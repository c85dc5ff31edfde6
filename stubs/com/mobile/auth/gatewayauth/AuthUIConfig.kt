// Stand-in for the Aliyun number-auth SDK's page settings (see PhoneNumberAuthHelper.kt): the
// builder collects the look of the authorization page; the last call of a setter wins.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

/**
 * The settings are only held and nothing reads them, because no page is drawn here; the SDK builds
 * its authorization page from them.
 */
class AuthUIConfig private constructor(private val values: Map<String, Any?>) {

    /**
     * The SDK's builder has many more setters than these.
     */
    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        private fun put(name: String, value: Any?) = apply { values[name] = value }

        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", name to url)
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", name to url)
        fun setAppPrivacyColor(baseColor: Int, protocolColor: Int) = put("appPrivacyColor", baseColor to protocolColor)
        fun setUncheckedImgPath(path: String) = put("uncheckedImgPath", path)
        fun setCheckedImgPath(path: String) = put("checkedImgPath", path)
        fun setPrivacyOffsetY(offset: Int) = put("privacyOffsetY", offset)
        fun setNavHidden(hidden: Boolean) = put("navHidden", hidden)
        fun setLogoHidden(hidden: Boolean) = put("logoHidden", hidden)
        fun setLogoImgPath(path: String) = put("logoImgPath", path)
        fun setLogoWidth(width: Int) = put("logoWidth", width)
        fun setLogoHeight(height: Int) = put("logoHeight", height)
        fun setSloganHidden(hidden: Boolean) = put("sloganHidden", hidden)
        fun setSwitchAccHidden(hidden: Boolean) = put("switchAccHidden", hidden)
        fun setSwitchAccText(text: String) = put("switchAccText", text)
        fun setSwitchOffsetY(offset: Int) = put("switchOffsetY", offset)
        fun setPrivacyState(checked: Boolean) = put("privacyState", checked)
        fun setCheckboxHidden(hidden: Boolean) = put("checkboxHidden", hidden)
        fun setCheckBoxWidth(width: Int) = put("checkBoxWidth", width)
        fun setCheckBoxHeight(height: Int) = put("checkBoxHeight", height)
        fun setLogBtnText(text: String) = put("logBtnText", text)
        fun setLogBtnTextColor(color: Int) = put("logBtnTextColor", color)
        fun setLogBtnWidth(width: Int) = put("logBtnWidth", width)
        fun setLogBtnHeight(height: Int) = put("logBtnHeight", height)
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = put("logBtnBackgroundDrawable", drawable)
        fun setLogBtnOffsetY(offset: Int) = put("logBtnOffsetY", offset)
        fun setLightColor(light: Boolean) = put("lightColor", light)
        fun setStatusBarColor(color: Int) = put("statusBarColor", color)
        fun setStatusBarUIFlag(flag: Int) = put("statusBarUIFlag", flag)
        fun setWebNavTextSize(size: Int) = put("webNavTextSize", size)
        fun setNumberSize(size: Int) = put("numberSize", size)
        fun setNumberColor(color: Int) = put("numberColor", color)
        fun setNumFieldOffsetY(offset: Int) = put("numFieldOffsetY", offset)
        fun setVendorPrivacyPrefix(prefix: String) = put("vendorPrivacyPrefix", prefix)
        fun setVendorPrivacySuffix(suffix: String) = put("vendorPrivacySuffix", suffix)
        fun setPageBackgroundPath(path: String) = put("pageBackgroundPath", path)

        fun create() = AuthUIConfig(LinkedHashMap(values))
    }
}
