/*
 * Returns the same cached service as the api property.
 */
package com.jallenia.base.data.net

fun getApi(): ApiService = api
