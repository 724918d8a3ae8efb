/*
 * Static helpers, callable from Java, that reverse a mutable list in place and join strings with
 * commas, so a list of a and b gives "a,b".
 */
package unnamed

import java.util.Collections

open class ListUtils: BaseHelper()  {

    companion object {
        @JvmStatic
        fun <T> reverseList(list: MutableList<T>) {
            Collections.reverse(list)
        }

        @JvmStatic
        fun join(list: List<String>): String = list.joinToString(",")
    }
}
