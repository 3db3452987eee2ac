package dorsafen.android;

public final class BuildConfig {
}
