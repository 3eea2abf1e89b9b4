/*
 * Wraps a Kotlin function as a LiveData Observer that passes each emitted value straight to that
 * function.
 */
package com.telnerio.ui.home

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a fresh wrapper matches an
     * earlier one; hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionAdapter && other is Observer<*> &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
