package gms.exception;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

	@Deprecated
	protected final Status status;

	public ApiException(Status status) {
		// Message is l(), then ": ", then t(), or an empty string when t() is null.
		super(status.l() + ": " + (status.t() != null ? status.t() : ""));
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public int getStatusCode() {
		return status.l();
	}
}
