/*
 * Defines a contract that accepts three float values through separate setters.
 */
package app.scale

interface ValueSetter {
    fun setFirstValue(value: Float)
    fun setSecondValue(value: Float)
    fun setThirdValue(value: Float)
}
