package com.software.update.phoneupdate;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.software.update.phoneupdate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appProd";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.3";
  public static final Boolean env_dev;
  public static final String Ads_Appopen;
  public static final String Ads_Appopen_Splash;
  public static final String Ads_Banner_Applicationlist;
  public static final String Ads_Banner_Inline_Lang;
  public static final String Ads_Banner_Junkfile;
  public static final String Ads_Inter_Other;
  public static final String Ads_Native_Home;
  public static final String Ads_Native_Language;
  static {
    env_dev = false;
    Ads_Appopen = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Appopen_Splash = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Banner_Applicationlist = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Banner_Inline_Lang = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Banner_Junkfile = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Inter_Other = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Native_Home = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Ads_Native_Language = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  }
}
