/*
 * An exception that holds a map from API key to ConnectionResult and builds its message from that
 * map on each getMessage call. The message opens with a sentence saying whether none or only some
 * of the queried APIs are available. It then joins one name: result pair per entry with "; ".
 */
package gms.exception;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityException extends Exception {

	private final ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap;

	public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult>  availabilityMap) {
		this.availabilityMap = availabilityMap;
	}

	@Override
	public String getMessage() {
		boolean resourceNotAvailable = true;
		List<String> messages = new ArrayList<>();

		for (ApiKey<?> key : availabilityMap.keySet()) {
			// checkNotNull throws when a key maps to null.
			ConnectionResult connectionResult = Preconditions.checkNotNull(availabilityMap.get(key));
			// Stays true only when no entry reports isSuccess(). An empty map also keeps it true, so the
			// message then says none are available and lists nothing.
			resourceNotAvailable &= !connectionResult.isSuccess();
			String name = key.zaa();
			String value = String.valueOf(connectionResult);
			// The builder is presized to the name length, plus two characters for ": ", plus the
			// value length.
			messages.add(new StringBuilder(String.valueOf(name).length() + 2 + value.length())
					.append(name)
					.append(": ")
					.append(value)
					.toString());
		}
		StringBuilder message = new StringBuilder();
		// For example, one success and one failure give "Some of the queried APIs are unavailable.
		// " followed by both entries.
		if (resourceNotAvailable) {
			message.append("None of the queried APIs are available. ");
		} else {
			message.append("Some of the queried APIs are unavailable. ");
		}
		return message.append(TextUtils.join("; ", messages)).toString();
	}
}
