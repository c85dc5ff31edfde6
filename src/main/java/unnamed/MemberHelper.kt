/*
 * Answers from the login state alone; no membership flag is read here.
 */
package unnamed

import com.jallenia.base.manager.UserInfoManager

/**
 * Whether the membership area is shown to a user whose membership info says "not a member" (the
 * callers check that first): only to a signed-in user, who can open a membership; a tourist or a
 * signed-out user has no account to hold one. MemberChecker is the same helper under the name the
 * My page uses.
 */
object MemberHelper {
    /** A signed-in non-member: the membership is still to be opened ("未开通"). */
    fun isPending(): Boolean = UserInfoManager.isLogin()

    /** The My page shows its member card to the same users. */
    fun isMemberEntryVisible(): Boolean = isPending()
}

/**
 * An alias, so MemberChecker.isPending() and MemberHelper.isPending() are the same call.
 */
typealias MemberChecker = MemberHelper
