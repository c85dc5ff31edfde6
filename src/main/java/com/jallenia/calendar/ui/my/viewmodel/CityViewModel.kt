/*
 * Loads the child places of a given place from the server and hands them to observers through a
 * LiveData. The request runs on the IO dispatcher inside viewModelScope. Its Result is handled
 * back on the main thread, and only a success changes the list.
 */
package com.jallenia.calendar.ui.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CityViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Holds the last list received; a refused or failed call leaves it as it was.
     */
    private val mutableCityList = MutableLiveData<List<Place>>()

    fun cityList(): LiveData<List<Place>> = mutableCityList

    /**
     * The places under a parent place; an empty parent id gives the provinces.
     */
    fun loadCitiesByParent(parentId: String) {
        viewModelScope.launch {
            // Awaiting the IO job brings the result back to the main thread, where the setValue
            // below must run.
            when (val result = async(Dispatchers.IO) {
                execute { api.doCityList(hashMapOf("parentId" to parentId)) }
            }.await()) {
                is Result.Success -> mutableCityList.value = result.data

                is Result.Failure -> ToastUtil.showShort(result.errorMsg)

                is Result.Error -> {
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
