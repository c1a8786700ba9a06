package gms.exception;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

	@Deprecated
	protected final Status status;

	public ApiException(Status status) {
		// Message is the status code, then ": ", then the status message, or an empty string when it is null.
		super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public int getStatusCode() {
		return status.getStatusCode();
	}
}
