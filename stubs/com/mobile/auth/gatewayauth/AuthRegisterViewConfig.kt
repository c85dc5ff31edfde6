// Stand-in for the Aliyun number-auth SDK's custom view entry (see PhoneNumberAuthHelper.kt): a
// view of the app's own laid onto the authorization page.
package com.mobile.auth.gatewayauth

import android.view.View

class AuthRegisterViewConfig private constructor(private val view: View?, private val rootViewId: Int) {

    /**
     * This builder lacks the SDK's setCustomInterface, so no click callback can be attached to the
     * view.
     */
    class Builder {
        private var view: View? = null
        private var rootViewId = 0

        fun setView(view: View) = apply { this.view = view }

        /** Where on the page the view goes: 0 the page's body. */
        fun setRootViewId(id: Int) = apply { rootViewId = id }

        fun build() = AuthRegisterViewConfig(view, rootViewId)
    }
}
