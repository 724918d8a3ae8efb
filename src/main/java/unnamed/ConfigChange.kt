/*
 * Pairs a flag with a Configuration; when built with the flag alone, reading configuration throws.
 */
package unnamed

import android.content.res.Configuration

class ConfigChange(val flag: Boolean) {

    lateinit var configuration: Configuration

    constructor(flag: Boolean, newConfig: Configuration): this(flag) {
        configuration = newConfig
    }
}
