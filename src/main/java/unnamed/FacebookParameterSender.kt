package unnamed

class FacebookParameterSender(val analyticsGateway: EventTracker) :
    UseCase<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> {
        val result  = analyticsGateway.sendFacebookParameter()
        // Failure details are dropped; callers only learn that sending failed.
        return when(result){
            is Success-> success(ClientEvent())
            is Failure->  failure()
        }
    }
}
