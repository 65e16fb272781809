/*
 * Represents a request's outcome as success, error or loading, each holding optional data; only
 * the error form sets a message and an optional error code.
 */
package com.pelsarix.rallatro.utils.utilities

// File for making Request Results
sealed class ApiResult<T>(val data: T? = null, val message: String? = null, val errorCode: Int? = null) {
    class SuccessResult<T>(data: T?) : ApiResult<T>(data)
    class ErrorResult<T>(message: String, errorCode: Int? = null, data: T? = null) : ApiResult<T>(data, message, errorCode)
    class LoadingResult<T>(data: T? = null) : ApiResult<T>(data)
}
