/*
 * Pairs each of five language constants with its two-letter code string.
 */
package com.zenrizo.makedecision.data.model

enum class LanguageEnum(val code:String){
    TR("tr"),
    EN("en"),
    DE("de"),
    PT("pt"),
    ZH("zh")
}
