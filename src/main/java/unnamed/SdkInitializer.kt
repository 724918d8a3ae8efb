/*
 * Starts auto logging and forwards activity resumes once settings are loaded. initialize queues
 * enableAutoLogging on nm.t(); when the check on nm.l()'s context is false, enableAutoLogging
 * calls loadSdkSettings, which passes the settings' raw JSON to CD.d.d, and then sets initialized.
 * onActivityResumed acts only after that flag is set and while CD.d.c() is non-empty. Each method
 * returns at once when Ue.d is true and passes thrown errors to Ue.b.
 */
package unnamed

import android.app.Activity

object SdkInitializer {
    @Volatile
    private var initialized = false
    private val TAG = SdkInitializer::class.java.canonicalName

    @JvmStatic
    fun initialize() {
        if (Ue.d(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                nm.t().execute { enableAutoLogging() }
            } catch (e: Exception) {
                com.facebook.internal.P.d0(TAG, e)
            }
        } catch (e: Throwable) {
            Ue.b(e, SdkInitializer::class.java)
        }
    }

    @JvmStatic
    fun enableAutoLogging() {
        if (Ue.d(SdkInitializer::class.java)) {
            return
        }
        try {
            val context = nm.l()
            if (!com.facebook.internal.a.f.h(context)) {
                loadSdkSettings()
                initialized = true
            }
        } catch (e: Throwable) {
            Ue.b(e, SdkInitializer::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (Ue.d(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                // The inner catch swallows Exceptions from this check and call; only other
                // Throwables reach Ue.b.
                if (initialized && !CD.d.c().isEmpty()) {
                    ED.l.e(activity)
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            Ue.b(e, SdkInitializer::class.java)
        }
    }

    /** Passes the raw settings JSON of the current application to CD  */
    fun loadSdkSettings() {
        if (Ue.d(this)) {
            return
        }
        try {
            val applicationId = nm.m()
            // A null settings object or a null JSON string ends the method without calling CD.d.d.
            val settings = com.facebook.internal.v.n(applicationId, false) ?: return
            val rawJsonString = settings.f() ?: return
            CD.d.d(rawJsonString)
        } catch (e: Throwable) {
            Ue.b(e, this)
        }
    }
}
