package com.jallenia.base.data.bean

/**
 * One withdrawal option of the app's configuration ([AppConfigBean.withdrawParams]).
 */
class WithDrawItem
