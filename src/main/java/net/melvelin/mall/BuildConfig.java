package net.melvelin.mall;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.melvelin.firm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "firmOfficial";
  public static final int VERSION_CODE = 420;
  public static final String VERSION_NAME = "1.0.1";
  public static final String FLAVOR_project = "firm";
  public static final String FLAVOR_channel = "official";
}
