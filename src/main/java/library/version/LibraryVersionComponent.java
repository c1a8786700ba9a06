/*
 * Publishes a user-agent string made of library/version pairs. createComponent registers a factory
 * that passes the container's whole LibraryVersion set and a VersionSource instance to the
 * constructor. The constructor formats that set once, while getUserAgent adds the source's
 * registered versions fresh on each call.
 */
package library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements UserAgentPublisher {

	private final String version;
	private final VersionSource source;

	LibraryVersionComponent(Set<LibraryVersion> versions, VersionSource source) {
		this.version = formatVersions(versions);
		this.source = source;
	}

	public static Component<UserAgentPublisher> createComponent() {
		return Component.builder(UserAgentPublisher.class)
				.add(Dependency.setOf(LibraryVersion.class))
				.factory(container -> LibraryVersionComponent.createInstance(container))
				.build();
	}

	private static UserAgentPublisher createInstance(ComponentContainer container) {
		return new LibraryVersionComponent(container.setOf(LibraryVersion.class), VersionSource.getInstance());
	}

	private static String formatVersions(Set<LibraryVersion> versions) {
		StringBuilder sb = new StringBuilder();
		// Pairs are separated by single spaces with none trailing. For example, a/1 and b/2 give
		// "a/1 b/2", and an empty set gives an empty string. Order follows the set's iterator.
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
	public String getUserAgent() {
		// With no registered versions, the stored string is returned unchanged, so no trailing
		// space is added.
		if (this.source.getRegisteredVersions().isEmpty()) {
			return this.version;
		}
		return this.version + " " + formatVersions(this.source.getRegisteredVersions());
	}

}
