/*
 * Binds each EditProfileModel's title and value into an item_edit_profile row. The type field is
 * not used in binding.
 */
package com.jallenia.calendar.ui.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cstscalendar.fish.R
import com.jallenia.calendar.databinding.ItemEditProfileBinding

/**
 * The profile rows: title and current value.
 */
class EditProfileAdapter :
    BaseQuickAdapter<EditProfileModel, BaseDataBindingHolder<ItemEditProfileBinding>>(R.layout.item_edit_profile) {

    override fun convert(holder: BaseDataBindingHolder<ItemEditProfileBinding>, item: EditProfileModel) {
        holder.dataBinding?.apply {
            // Both texts are set on every bind, so a recycled row never keeps an old value.
            tvTitle.text = item.title
            tvValue.text = item.value
        }
    }
}
