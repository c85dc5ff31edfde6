/*
 * Runs one-click phone-number login through one shared SDK listener. oneKeyLogin records the
 * screen and fallback, and the environment check answers through listener, which then asks for the
 * token and routes the outcome. Settings are kept in this object and applied again to the SDK's
 * helper on every helper() call. Call initOneKeyLogin first, then setUIConfig and addCustomView,
 * then oneKeyLogin.
 */
package unnamed

import android.content.Context
import android.view.View
import com.jallenia.base.util.LogUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.lang.ref.WeakReference

/**
 * Gets the number-auth environment ready before a one-click login request. Nothing has to be set
 * up first here, so the block runs at once.
 */
object AuthEnvHelper {
    fun prepare(block: () -> Unit) {
        block()
    }
}

/**
 * One-click login by the phone's own number. initOneKeyLogin sets the SDK up once; each
 * oneKeyLogin checks the environment and, when it is usable, asks for a token (the SDK shows its
 * authorization page). A token goes to onToken, the page's "other login" choices to the
 * other-login action, and an unusable environment or a failed request to the fallback.
 */
object LoginHelper {
    /**
     * The timeout, 5000, handed to getLoginToken.
     */
    private const val TOKEN_TIMEOUT = 5 * 1000

    private var secret: String? = null
    private var uiConfig: AuthUIConfig? = null
    private val customViews = LinkedHashMap<String, AuthRegisterViewConfig>()
    private var onToken: ((String) -> Unit)? = null
    private var onOther: (() -> Unit)? = null
    private var onFallback: (() -> Unit)? = null

    /** The screen and fallback of the login under way. */
    private var attemptContext: WeakReference<Context>? = null
    /**
     * Cleared once a token arrives or a failure is handled, so a later failure uses onFallback and
     * not an old attempt's fallback.
     */
    private var attemptFallback: (() -> Unit)? = null

    private val listener = object : TokenResultListener {
        override fun onTokenSuccess(result: String?) {
            // An unreadable result is ignored, and codes other than the two below do nothing.
            val ret = TokenRet.fromJson(result) ?: return
            // If the screen has been collected, the environment answer is dropped and no token is
            // asked for.
            when (ret.code) {
                // The environment is usable: ask for the token.
                "600024" -> attemptContext?.get()?.let { helper(it)?.getLoginToken(it, TOKEN_TIMEOUT) }
                "600000" -> {
                    // On the token branch, the page is closed and the attempt's fallback is
                    // dropped before onToken runs. onToken gets an empty string when the SDK gives
                    // no token.
                    helper()?.quitLoginPage()
                    attemptFallback = null
                    onToken?.invoke(ret.token ?: "")
                }
            }
        }

        override fun onTokenFailed(result: String?) {
            LogUtil.d("一键登录", "失败：$result")
            val ret = TokenRet.fromJson(result)
            // Every failure closes the page and its loading view, whatever the code.
            helper()?.run {
                quitLoginPage()
                hideLoginLoading()
            }
            // Captured before clearing. When no attempt is under way, the fallback from
            // initOneKeyLogin is used.
            val fallback = attemptFallback ?: onFallback
            attemptFallback = null
            // A result that can't be parsed has no code and reaches the fallback.
            when (ret?.code) {
                // The user closed the page.
                "700000" -> Unit
                // The user chose another way to log in.
                "700001" -> onOther?.invoke()
                else -> fallback?.invoke()
            }
        }
    }

    /**
     * The SDK's helper with this login's listener and settings (the SDK keeps one helper, which
     * other screens may have set up for themselves). Null before initOneKeyLogin when no context
     * is given.
     */
    private fun helper(context: Context? = null): PhoneNumberAuthHelper? {
        // Uses the given context, else the attempt's screen. With neither, there is no helper.
        val ctx = context ?: attemptContext?.get() ?: return null
        val helper = PhoneNumberAuthHelper.getInstance(ctx.applicationContext, listener)
        secret?.let { helper.setAuthSDKInfo(it) }
        uiConfig?.let { helper.setAuthUIConfig(it) }
        // The custom views are added again on every call, in the order they were inserted, which
        // LinkedHashMap keeps.
        customViews.forEach { (id, config) -> helper.addAuthRegistViewConfig(id, config) }
        return helper
    }

    fun initOneKeyLogin(
        context: Context,
        secret: String,
        onToken: (String) -> Unit,
        onOther: () -> Unit,
        onFallback: () -> Unit
    ) {
        this.secret = secret
        this.onToken = onToken
        this.onOther = onOther
        this.onFallback = onFallback
        // Views added before this call are dropped, so addCustomView has to come after init.
        customViews.clear()
        helper(context)
    }

    fun setUIConfig(config: AuthUIConfig) {
        // Only stored here; it reaches the SDK at the next helper() call, such as the one in
        // oneKeyLogin.
        uiConfig = config
    }

    fun setOtherLoginAction(context: Context, action: () -> Unit) {
        onOther = action
    }

    /** Lays the view onto the authorization page; a tap on clickView closes the page and runs onClick. */
    fun addCustomView(config: AuthRegisterViewConfig, clickView: View, onClick: () -> Unit) {
        // Keys count up from the map size: the first view is custom_view_0 and the second
        // custom_view_1. Init resets the count by clearing the map.
        customViews["custom_view_${customViews.size}"] = config
        clickView.setOnClickListener {
            helper()?.quitLoginPage()
            onClick()
        }
    }

    /**
     * Starts a one-click login; fallback runs when the environment can't be used or the login
     * fails, and at once when initOneKeyLogin has not run.
     */
    fun oneKeyLogin(context: Context, fallback: () -> Unit) {
        // A null secret means initOneKeyLogin never ran.
        if (secret == null) {
            fallback()
            return
        }
        // Held weakly, so a pending attempt doesn't keep the screen alive. A new call replaces the
        // earlier attempt's screen and fallback.
        attemptContext = WeakReference(context)
        attemptFallback = fallback
        AuthEnvHelper.prepare {
            helper(context)?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        }
    }
}
