package iplay.subway.bird;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
