package gms.exception;

public final class MissingFeatureException extends UnsupportedOperationException {
	private final c8.d_2 feature;

	public MissingFeatureException(c8.d_2 feature) {
		this.feature = feature;
	}


	@Override
	public String getMessage() {
		// A null feature still gives a message, "Missing null".
		return "Missing " + feature;
	}
}
