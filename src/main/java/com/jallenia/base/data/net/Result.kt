/*
 * Sorts each call's outcome into success, refusal or failure, so callers branch on the type
 * instead of catching exceptions.
 */
package com.jallenia.base.data.net

sealed class Result<T> {
    data class Success<T>(val data: T) : Result<T>()

    /** The server refused the request; errorMsg is its message. */
    data class Failure<T>(val errorMsg: String) : Result<T>()

    /** The request did not complete (network, parse). */
    data class Error<T>(val throwable: Throwable) : Result<T>()
}

suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    return try {
        val response = block()
        // Example: code 200 gives Success with data; code 401 gives Failure with msg.
        if (response.code == 200) Result.Success(response.data) else Result.Failure(response.msg)
    } catch (e: Throwable) {
        // Any exception thrown by block, such as a network or parse failure, becomes Error.
        Result.Error(e)
    }
}
