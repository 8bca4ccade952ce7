package braralor.member42865.all_data;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
