package com.jallenia.base.data.bean

import java.io.Serializable

/** The driving restrictions of a city, day by day. */
data class TrafficRestrictionResult(val city: String = "", val limits: List<TrafficLimit> = emptyList()) : Serializable

/** The last plate digits barred on [date] ("yyyy-MM-dd"); none: no restriction. */
data class TrafficLimit(val date: String = "", val plates: List<String> = emptyList()) : Serializable
