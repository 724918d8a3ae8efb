/*
 * Asks the EventTracker to send the Facebook parameter, then maps Success to a ClientEvent result
 * and Failure to failure().
 */
package unnamed

class FacebookParameterSender(val analyticsGateway: EventTracker) :
    UseCase2<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> {
        val result  = analyticsGateway.sendAnalyticFacebookParameter()
        return when(result){
            is Success-> success(ClientEvent())
            is Failure->  failure()
        }
    }
}
