package com.jallenia.base.base

/**
 * Data source of a [BaseViewModel]; the view models here name it only as a type argument.
 */
open class BaseRepository<T>
