/*
 * Produces one info string of name/version pairs. The LibraryVersion set collected from the
 * container is joined once at construction, and getInfo appends whatever ComponentRegistry holds
 * at call time.
 */
package version;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class LibraryVersionProvider implements VersionInfo {
  private final String version;
  private final ComponentRegistry registry;

  LibraryVersionProvider(Set<LibraryVersion> versions, ComponentRegistry registry) {
    this.version = joinVersions(versions);
    this.registry = registry;
  }

  public static Component<VersionInfo> component() {
    return Component.builder(VersionInfo.class)
            .add(Dependency.setOf(LibraryVersion.class))
            .factory(container -> createComponent(container))
            .build();
  }


  private static VersionInfo createComponent(ComponentContainer container) {
    return new LibraryVersionProvider(container.setOf(LibraryVersion.class),
            ComponentRegistry.getInstance());
  }

  /**
   * Joins entries as name/version with single spaces between them and none at the end, in the
   * set's iteration order. For example, {a 1, b 2} gives a/1 b/2, and an empty set gives an empty
   * string.
   */
  private static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder allVersions = new StringBuilder();

    Iterator<LibraryVersion> it = versions.iterator();
    while(it.hasNext()) {
      LibraryVersion libraryVersion = it.next();
      allVersions.append(libraryVersion.getName())
              .append('/')
              .append(libraryVersion.getVersion());

      if (it.hasNext()) {
        allVersions.append(' ');
      }
    }
    return allVersions.toString();
  }

  /**
   * Provides a string with all the installed sdk versions followed by the registered components,
   * separated with whitespace. The format is like this:
   * <pre>
   *   sdk-name/sdk-version component1-name/component1-version component2-name/component2-version
   * </pre>
   */
  @Override
  public String getInfo() {
    // With no registry components, the prebuilt string is returned alone, avoiding a trailing
    // space.
    if (registry.getComponents().isEmpty()) {
      return version;
    }
    return version + " " + joinVersions(registry.getComponents());
  }
}
