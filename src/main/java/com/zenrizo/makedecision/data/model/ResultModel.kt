/*
 * Success carries data and Error a message; because T is declared out, Error's Nothing type lets
 * it stand for any ResultModel<T>.
 */
package com.zenrizo.makedecision.data.model

sealed class ResultModel<out T>{
    data class Success<out T>(val data:T):ResultModel<T>()
    data class Error(val message:String): ResultModel<Nothing>()
}
