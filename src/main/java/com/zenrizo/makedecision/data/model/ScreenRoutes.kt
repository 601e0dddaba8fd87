package com.zenrizo.makedecision.data.model

sealed class ScreenRoutes(val route:String){

    /**
     * Each arg becomes a path segment: withArgs("3","x") on HomeScreen gives "home_screen/3/x"; no
     * args returns route.
     */
    fun withArgs(vararg args:String):String{
        return buildString {
            append(route)
            args.forEach {
                append("/$it")
            }
        }
    }

    object HomeScreen:ScreenRoutes("home_screen")
    object QuestionScreen:ScreenRoutes("question_screen")

}
