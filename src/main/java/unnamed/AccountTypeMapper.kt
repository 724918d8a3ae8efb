package unnamed

/**
 * The account type of a subscription state (SubscriptionState.map), for a stored state and for a
 * backend answer; null when there is none or the state is unknown.
 */
object AccountTypeMapper {
    fun map(state: SubscriptionState?): AccountType? = state?.map()

    fun map(result: Response<SubscriptionState>): AccountType? = (result as? Success)?.value?.map()

    fun toAccountType(state: SubscriptionState?): AccountType? = map(state)
}

fun SubscriptionState.toAccountType(): AccountType? = map()
