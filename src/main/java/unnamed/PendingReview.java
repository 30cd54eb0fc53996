package unnamed;

/**
 * A rewarded ad that is loaded and ready to be shown (ReviewFlowHelper).
 */
public final class PendingReview {
}
