/*
 * Wraps a value that is either a plain success or a ResultFailure; two Results are equal when
 * their values are equal, and hashCode follows the value, using 0 for null.
 */
package unnamed

import java.io.Serializable

class Result : Serializable {

    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    public override fun equals(other: Any?): Boolean {

        if (other is Result) {

            if (value == other.value)
                return true

        }

        return false
    }

    public override fun hashCode(): Int =

        value?.hashCode() ?: 0

    public override fun toString(): String =

        when (val v = value) {

            is ResultFailure -> v.toString()
            else -> "Success(${value})"
        }

    companion object {

        /**
         * Takes the raw value, not a Result, so passing a Result yields null.
         */
        @JvmStatic
        fun exceptionOrNull(
            value: Any?
        ): Throwable? =

            when (value) {

                is ResultFailure -> value.exception
                else -> null

            }

    }

}
