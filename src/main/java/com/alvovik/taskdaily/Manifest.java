/*
 * Holds the custom permission name strings declared for this app's package, one constant per
 * permission, each prefixed with com.alvovik.taskdaily.permission.
 */
package com.alvovik.taskdaily;

public final class Manifest {

  public static final class permission {

    public static final String MIPUSH_RECEIVE = "com.alvovik.taskdaily.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.alvovik.taskdaily.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.alvovik.taskdaily.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.alvovik.taskdaily.permission.PUSH_WRITE_PROVIDER";
  }
}
