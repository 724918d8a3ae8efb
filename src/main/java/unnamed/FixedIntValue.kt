/*
 * IntValue that always returns its constructor value; reset does nothing.
 */
package unnamed

class FixedIntValue(private val value: Int) : IntValue {

    override fun reset() { }

    override fun getValue(): Int = value

}
