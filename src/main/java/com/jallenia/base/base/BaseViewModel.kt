package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models. Work runs in viewModelScope, which ends with the screen.
 */
open class BaseViewModel<R : BaseRepository<*>> : ViewModel()
