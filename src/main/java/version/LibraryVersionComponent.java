/*
 * Registers LibraryVersion entries with the component system in one of two ways. One is a fixed
 * value; the other is a set contribution whose version a resolver computes from a Context when the
 * container builds it.
 */
package version;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class LibraryVersionComponent {
  public static Component<?> libraryVersion(String library, String version) {
    return Component.of(LibraryVersion.create(library, version), LibraryVersion.class);
  }

  public interface VersionResolver<T> {
    String resolve(T input);
  }

  public static Component<?> component(
          String library, VersionResolver<Context> versionResolver) {
    return Component.intoSetBuilder(LibraryVersion.class)
            .add(Dependency.required(Context.class))
            .factory(container -> createVersion(library, versionResolver, container))
            .build();
  }

  private static LibraryVersion createVersion(
          String library, VersionResolver resolver, ComponentContainer container) {
    // Context is declared a required dependency in component. The resolver here is raw-typed, so
    // the Context is cast and passed untyped.
    Context context = (Context) container.get(Context.class);
    return LibraryVersion.create(library, resolver.resolve(context));
  }
}
