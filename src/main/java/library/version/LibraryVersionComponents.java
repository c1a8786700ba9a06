/*
 * Builds container components that add LibraryVersion entries to the set LibraryVersionComponent
 * collects. libraryComponent contributes a fixed name and version. contextComponent declares
 * Context as a required dependency, and when its factory runs it passes the container's Context to
 * the given Converter to get the version string.
 */
package library.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

	public interface Converter<T> {
		String convert(T t);
	}

	public static Component<?> libraryComponent(String library, String version) {
		return Component.intoSet(LibraryVersion.create(library, version), LibraryVersion.class);
	}

	public static Component<?> contextComponent(String library, LibraryVersionComponents.Converter<Context> versionExtractor) {
		return Component.intoSetBuilder(LibraryVersion.class)
				.add(Dependency.required(Context.class))
				.factory(container -> createVersion(library, versionExtractor, container))
				.build();
	}

	private static LibraryVersion createVersion(String library, LibraryVersionComponents.Converter versionExtractor, ComponentContainer container) {
		String version = versionExtractor.convert(container.get(Context.class));
		return LibraryVersion.create(library, version);
	}
}
