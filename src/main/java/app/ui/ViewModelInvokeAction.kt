/*
 * Wraps a NavHostController as a no-argument function that navigates up when invoked, with
 * equality and hashing based on the wrapped controller.
 */
package app.ui

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import androidx.navigation.NavHostController

class ViewModelInvokeAction(private val receiver: NavHostController) :
    Function0<Unit>, FunctionBase<Unit>, Serializable {

    /**
     * Reports zero parameters, matching Function0.
     */
    override val arity: Int
        get() = 0

    override fun invoke() {
        this.receiver.navigateUp()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances around the same controller are equal, and hashCode depends only on the
        // receiver, so they also hash alike.
        if (other !is ViewModelInvokeAction) return false
        return receiver == other.receiver
    }

    // Combines the receiver with fixed hashes of the referenced member
    override fun hashCode(): Int {
        val receiverHash = receiver.hashCode() * 31
        return ((((NavHostController::class.java.hashCode() + receiverHash) * 31 - 1822343536) * 31 - 1049619735) * 31 + 1237) * 961 + 4
    }

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
