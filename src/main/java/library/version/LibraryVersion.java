/*
 * An immutable pair whose only way in is create. The constructor rejects a null name or version
 * with NullPointerException, so equals and hashCode can dereference both fields without checks.
 */
package library.version;

/**
 * A library name and its version, as Firebase's package-private platforminfo.LibraryVersion.
 */
final class LibraryVersion {

	private final String libraryName;
	private final String version;

	private LibraryVersion(String libraryName, String version) {
		if (libraryName == null) {
			throw new NullPointerException("Null libraryName");
		}
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.libraryName = libraryName;
		this.version = version;
	}

	static LibraryVersion create(String libraryName, String version) {
		return new LibraryVersion(libraryName, version);
	}

	public String getLibraryName() {
		return libraryName;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof LibraryVersion)) {
			return false;
		}
		LibraryVersion that = (LibraryVersion) o;
		return libraryName.equals(that.libraryName) && version.equals(that.version);
	}

	@Override
	public int hashCode() {
		// Multiplication binds before XOR, so this is (name hash × 1000003) ^ version hash in
		// wrapping int arithmetic; hashes 1 and 2 give 1000003 ^ 2 = 1000001.
		return libraryName.hashCode() * 1000003 ^ version.hashCode();
	}
}
