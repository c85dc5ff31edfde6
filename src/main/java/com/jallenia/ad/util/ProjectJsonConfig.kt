/*
 * Builds page links from the server base URL on every read, so they follow a changed server; the
 * filing number is a fixed constant.
 */
package com.jallenia.ad.util

import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.net.NetConfig

/**
 * Links and filing data of the app, on its server.
 */
object ProjectJsonConfig {
    const val appIcpRecordNumber = "京ICP备00000000号-1"

    val serviceLink: String get() = ProjectConfig.config.serviceLink()

    val policyLink: String get() = ProjectConfig.config.privacyLink()

    val memberLink: String get() = NetConfig.baseUrl + "h5/member.html"

    fun filingLink(): String = NetConfig.baseUrl + "h5/filing.html"
}
