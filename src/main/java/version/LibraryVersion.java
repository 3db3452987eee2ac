/*
 * Pairs a library name with its version; create returns a LibraryVersionImpl built from both
 * strings.
 */
package version;

import javax.annotation.Nonnull;

abstract class LibraryVersion {
  static LibraryVersion create(String library, String version) {
    return new LibraryVersionImpl(library,version);
  }

  @Nonnull
  public abstract String getName();

  @Nonnull
  public abstract String getVersion();
}
