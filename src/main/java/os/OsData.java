/*
 * Holds an immutable OS description, made of release, code name and rooted flag, as the concrete
 * SessionData.OsInfo. The constructor rejects null strings, so equals and hashCode use them
 * without null checks. equals accepts any OsInfo implementation and compares through its getters.
 */
package os;

final class OsData extends SessionData.OsInfo {
  private final String osRelease;
  private final String osCodeName;
  private final boolean rooted;
  OsData(String osRelease, String osCodeName, boolean rooted) {
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.rooted = rooted;
  }

  @Override
  public boolean isRooted() {
    return rooted;
  }

  @Override
  public String getOsCodeName() {
    return osCodeName;
  }

  @Override
  public String getOsRelease() {
    return osRelease;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionData.OsInfo) {
      SessionData.OsInfo that = (SessionData.OsInfo) o;
      return (this.osRelease.equals(that.getOsRelease()))
          && (this.osCodeName.equals(that.getOsCodeName()))
          && (this.rooted == that.isRooted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields by multiplying by 1000003 and then XORing each field's hash. The boolean
    // contributes 1231 or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= osRelease.hashCode();
    h$ *= 1000003;
    h$ ^= osCodeName.hashCode();
    h$ *= 1000003;
    h$ ^= rooted ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + rooted
        + "}";
  }

}
