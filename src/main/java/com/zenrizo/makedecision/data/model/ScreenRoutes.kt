package com.zenrizo.makedecision.data.model

import android.net.Uri

sealed class ScreenRoutes(val route:String){

    /**
     * Each arg, encoded, becomes one path segment: withArgs("3","x") on HomeScreen gives
     * "home_screen/3/x", withArgs("a/b") gives "home_screen/a%2Fb"; no args returns route.
     */
    fun withArgs(vararg args:String):String{
        return buildString {
            append(route)
            args.forEach {
                append("/${Uri.encode(it)}")
            }
        }
    }

    object HomeScreen:ScreenRoutes("home_screen")
    object QuestionScreen:ScreenRoutes("question_screen")

}
