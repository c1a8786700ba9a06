package library.version;

import kotlin.KotlinVersion;

public final class VersionUtils {

	public static String getVersion() {
		// Gives null instead of throwing when KotlinVersion cannot be loaded.
		try {
			return KotlinVersion.CURRENT.toString();
		} catch (NoClassDefFoundError e) {
			return null;
		}
	}
}
