/*
 * Holds the app's custom permission names as string constants, each prefixed with the same package
 * string as BuildConfig.APPLICATION_ID.
 */
package net.melvelin.mall;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.melvelin.firm.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "net.melvelin.firm.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "net.melvelin.firm.permission.RECEIVE_MSG";
  }
}
