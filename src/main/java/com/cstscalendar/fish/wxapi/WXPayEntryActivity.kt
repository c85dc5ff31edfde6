package com.cstscalendar.fish.wxapi

/**
 * WeChat's payment answers, handled as [WXEntryActivity] handles every answer.
 */
class WXPayEntryActivity : WXEntryActivity()
