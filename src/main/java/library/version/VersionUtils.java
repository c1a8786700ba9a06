package library.version;

import re.j_2;

public final class VersionUtils {

	public static String getVersion() {
		// Gives null instead of throwing when the class behind j_2 cannot be loaded.
		try {
			return j_2.E.toString();
		} catch (NoClassDefFoundError e) {
			return null;
		}
	}
}
