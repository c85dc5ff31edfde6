package com.jallenia.ad.taskchain

/** The steps a start of the app may run: an interstitial ad, the privacy consent. */
enum class TaskType { INTERSTITIAL_1, PRIVACY }
