package info.allara.telegrambot;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
