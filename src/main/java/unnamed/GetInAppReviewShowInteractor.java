/*
 * Abstract use case mapping ReviewOptions to a ReviewItem, with no members of its own.
 */
package unnamed;

public abstract class GetInAppReviewShowInteractor extends UseCase<ReviewOptions, ReviewItem> {

}
