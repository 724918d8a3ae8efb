/*
 * Looks up AccountGateway in the global Koin container on every call and blocks the calling thread
 * with runBlocking until the account call returns. When Koin is not started or no gateway is
 * declared, isPremium gives false and saveToken does nothing. A null token is never sent.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * The Java screens' account settings, read from the program's own account store (AccountGateway):
 * premium when the stored subscription state is the premium account type; the push token goes to
 * the backend as the program sends it.
 */
open class PreferencesManager {
    private fun account(): AccountGateway? = GlobalContext.getOrNull()?.getOrNull<AccountGateway>()

    open fun isPremium(): Boolean = runBlocking { account()?.getAccount()?.map() == AccountType.PREMIUM }

    open fun saveToken(token: String?) {
        if (token != null) runBlocking { account()?.sendPushToken(token) }
    }
}
