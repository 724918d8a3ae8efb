/*
 * Backs the topics provider with the platform TopicsManager service and maps a TopicsQuery's SDK
 * name and record-observation flag into a GetTopicsRequest.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

/**
 * The NewApi lint check is suppressed, so API-level availability is not enforced here.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
class AndroidTopicsProvider(context: Context) : BaseTopicsProvider(context.getSystemService(TopicsManager::class.java)) {


    override fun buildRequest(request: TopicsQuery): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
    }

}
