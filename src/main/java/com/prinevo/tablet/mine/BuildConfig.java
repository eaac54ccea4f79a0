/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.prinevo.tablet.mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.prinevo.tablet.mine";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final String APP_REGISTRATION_NUMBER = "京ICP备00000000号-1";
}
