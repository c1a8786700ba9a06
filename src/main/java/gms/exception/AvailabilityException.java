package gms.exception;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityException extends Exception {

	private final s.a_2<e8.b_2<?>, c8.b_2> availabilityMap;

	public AvailabilityException(s.a_2<e8.b_2<?>, c8.b_2>  availabilityMap) {
		this.availabilityMap = availabilityMap;
	}

	@Override
	public String getMessage() {
		boolean resourceNotAvailable = true;
		List<String> messages = new ArrayList<>();

		for (e8.b_2<?> key : availabilityMap.keySet()) {
			c8.b_2 connectionResult = f8.n_2.i(availabilityMap.get(key));
			// Stays true only when no entry reports G(). An empty map also keeps it true, so the
			// message then says none are available and lists nothing.
			resourceNotAvailable &= !connectionResult.G();
			String name = key.b();
			String value = String.valueOf(connectionResult);
			// Capacity is the name length, plus 2 for ": ", plus the value length.
			StringBuilder append = new StringBuilder(String.valueOf(name).length() + 2 + value.length())
					.append(name)
					.append(": ")
					.append(value);
			messages.add(append.toString());
		}
		StringBuilder message = new StringBuilder();
		if (resourceNotAvailable) {
			message.append("None of the queried APIs are available. ");
		} else {
			message.append("Some of the queried APIs are unavailable. ");
		}
		return message.append(TextUtils.join("; ", messages)).toString();
	}
}
