// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. There is no
// Alipay here to pay an order with, so payV2 answers as the SDK does when the payment does not go
// through: resultStatus "6001" (not paid) with a memo. Only the server marks an order paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Pays the order described by [orderInfo]; the answer holds resultStatus, result and memo. */
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        // Ignores orderInfo, showPayLoading and the activity.
        return mapOf(
            "resultStatus" to "6001",
            "result" to "",
            "memo" to "支付未完成：本机无法使用支付宝"
        )
    }
}
