package gms.exception;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by objects that contain a Status.
 */
public interface HasStatus {

	/**
	 * Returns the status.
	 *
	 * @return the status
	 */
	public Status getStatus();
}
