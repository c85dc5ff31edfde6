/*
 * Attached as a TextWatcher to the signature field. Only afterTextChanged() acts, setting
 * tvSubmit's alpha from the new text.
 */
package com.jallenia.calendar.ui.my.activity

import android.text.Editable
import android.text.TextWatcher
import com.jallenia.calendar.databinding.ActivityIndividualityBinding

/**
 * Shows the submit button full strength while the signature has text, and faded while it is empty.
 */
class ContentWatcher(private val binding: ActivityIndividualityBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Only alpha changes; the button's enabled state and click handling stay as they are.
        binding.tvSubmit.alpha = if (s.isNullOrEmpty()) 0.5f else 1f
    }
}
