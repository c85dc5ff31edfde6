package com.jallenia.calendar.ui.calendar.adapter

import unnamed.AdFreeHelper

// Runs once the free-ad flow started from the calendar header finishes
internal object ShowAdAction : () -> Unit {
    /**
     * Delegates entirely to AdFreeHelper and holds no state, so one instance serves every bind.
     */
    override fun invoke() {
        AdFreeHelper.onAdFreeGranted()
    }
}
