package app.ui

/**
 * Unit-returning no-op action.
 * Shared instances are safe because the action holds no state.
 */
internal class UnitAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every branch returns Unit, so invoke has no effect whatever kind holds.
        when (kind) {
            0    -> Unit
            1 -> Unit
            2  -> Unit
            else          -> Unit
        }
    }

    /**
     * NO_OP_D uses kind 3, which reaches the else branch.
     */
    companion object {
        val NO_OP_A : UnitAction = UnitAction(0)
        val NO_OP_B : UnitAction = UnitAction(1)
        val NO_OP_C : UnitAction = UnitAction(2)
        val NO_OP_D : UnitAction = UnitAction(3)
    }
}
