package dorsafen.nmp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
