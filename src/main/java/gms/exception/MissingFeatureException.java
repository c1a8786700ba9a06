/*
 * An unsupported-operation exception whose message is "Missing " followed by the string form of
 * the stored Feature.
 */
package gms.exception;

public final class MissingFeatureException extends UnsupportedOperationException {
	private final com.google.android.gms.common.Feature feature;

	public MissingFeatureException(com.google.android.gms.common.Feature feature) {
		this.feature = feature;
	}


	@Override
	public String getMessage() {
		return "Missing " + feature;
	}
}
