package com.melsatia.currencyconverter;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.melsatia.currencyconverter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.9";
    public static final int VERSION_CODE = 10;
}
