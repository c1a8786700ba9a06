/*
 * getInstance creates the single instance lazily with double-checked locking. The volatile field
 * makes the fully built object visible to threads that skip the lock.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of registered library versions, as Firebase's
 * platforminfo.GlobalLibraryVersionRegistrar (whose getRegisteredVersions is package-private).
 */
public class VersionSource {

	private static volatile VersionSource INSTANCE;

	private final Set<LibraryVersion> infos = new HashSet<>();

	VersionSource() {
	}

	Set<LibraryVersion> getRegisteredVersions() {
		synchronized (infos) {
			// The set is copied while its lock is held, so callers get a snapshot they can iterate
			// while the set changes.
			return Collections.unmodifiableSet(new HashSet<>(infos));
		}
	}

	public static VersionSource getInstance() {
		VersionSource localRef = INSTANCE;
		if (localRef == null) {
			synchronized (VersionSource.class) {
				localRef = INSTANCE;
				if (localRef == null) {
					INSTANCE = localRef = new VersionSource();
				}
			}
		}
		return localRef;
	}
}
