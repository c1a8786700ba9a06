package library.version;

import ia.q_2;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionInfo {

	private final String version;
	private final VersionSource source;

	LibraryVersionComponent(Set<LibraryVersion> versions, VersionSource source) {
		this.version = formatVersions(versions);
		this.source = source;
	}

	public static ia.c_2<VersionInfo> createComponent() {
		return ia.c_2.e(VersionInfo.class)
				.b(q_2.k(LibraryVersion.class))
				.e(container -> LibraryVersionComponent.createInstance(container))
				.c();
	}

	private static VersionInfo createInstance(ia.d_2 container) {
		return new LibraryVersionComponent(container.g(LibraryVersion.class), VersionSource.getInstance());
	}

	/**
	 * Joins entries as name/version with single spaces, for example "a/1 b/2". Order follows the
	 * set's iterator, and an empty set gives an empty string.
	 */
	private static String formatVersions(Set<LibraryVersion> versions) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); ) {
			LibraryVersion version = iterator.next();
			sb.append(version.getLibraryName()).append('/').append(version.getVersion());
			if (iterator.hasNext()) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	@Override
	public String getVersionInfo() {
		// Registered versions are read on each call, so ones added after construction still
		// appear. The container part is fixed when constructed.
		if (this.source.getRegisteredVersions().isEmpty()) {
			return this.version;
		}
		return this.version + " " + formatVersions(this.source.getRegisteredVersions());
	}

}
