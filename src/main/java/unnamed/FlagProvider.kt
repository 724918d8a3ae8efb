/*
 * Looks the flag up by name at run time, so adding an ic_flag_ drawable is enough for a new code
 * to get its own flag.
 */
package unnamed

import android.content.Context
import com.master.unblockweb.R

/**
 * The flag picture of a country code: drawable "ic_flag_<code>" when the app has one, else the
 * plain placeholder.
 */
object FlagProvider {
    fun getFlagResId(context: Context, countryIso: String): Int {
        // getIdentifier gives 0 when no drawable has that name; lowercasing lets "DE" and "de"
        // both find ic_flag_de.
        val id = context.resources.getIdentifier("ic_flag_" + countryIso.lowercase(), "drawable", context.packageName)
        return if (id != 0) id else R.drawable.ic_flag_placeholder
    }
}
