package com.yy.mobile.plugin.pluginunionpersonalcenter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yy.mobile.plugin.pluginunionpersonalcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2855;
  public static final String VERSION_NAME = "5.0.1-SNAPSHOT";
  public static final String LAUNCH_MODE = "START_PERSONAL_CENTER";
  public static final String PLUGIN_NAME = "pluginunionpersonalcenter";
}
