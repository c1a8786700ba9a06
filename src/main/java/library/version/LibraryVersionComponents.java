package library.version;

import android.content.Context;

import ia.q_2;

public class LibraryVersionComponents {

	public interface Converter<T> {
		String convert(T t);
	}

	/**
	 * Version is fixed when the component is declared.
	 */
	public static ia.c_2<?> libraryComponent(String library, String version) {
		return ia.c_2.l(LibraryVersion.create(library, version), LibraryVersion.class);
	}

	/**
	 * Unlike libraryComponent, the version is worked out only when the container builds this,
	 * using the Context it supplies.
	 */
	public static ia.c_2<?> contextComponent(String library, LibraryVersionComponents.Converter<Context> versionExtractor) {
		return ia.c_2.m(LibraryVersion.class)
				.b(q_2.i(Context.class))
				.e(container -> createVersion(library, versionExtractor, container))
				.c();
	}

	private static LibraryVersion createVersion(String library, LibraryVersionComponents.Converter versionExtractor, ia.d_2 container) {
		String version = versionExtractor.convert(container.a(Context.class));
		return LibraryVersion.create(library, version);
	}
}
