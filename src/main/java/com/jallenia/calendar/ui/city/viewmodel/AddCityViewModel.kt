/*
 * Searches the server for cities by name and publishes the matches through searchResult().
 * search() trims the text and ignores blank input. Only a successful call replaces the list; a
 * Failure or Error shows a toast and leaves the previous results in place.
 */
package com.jallenia.calendar.ui.city.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch

/** Cities of the server's table whose name holds the words searched for. */
class AddCityViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Stays unset until the first successful search, so an observer receives nothing before then.
     */
    private val cities = MutableLiveData<List<MyAddressBean.ItemAddressBean>>()

    fun searchResult(): LiveData<List<MyAddressBean.ItemAddressBean>> = cities

    fun search(name: String) {
        if (name.isBlank()) return
        viewModelScope.launch {
            when (val ret = execute { api.doCitySearch(hashMapOf("name" to name.trim())) }) {
                is Result.Success -> cities.value = ret.data
                is Result.Failure -> ToastUtil.showShort(ret.errorMsg)
                is Result.Error -> ToastUtil.showShort("数据出现点问题")
            }
        }
    }
}
