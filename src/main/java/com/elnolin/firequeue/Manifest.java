/*
 * Holds the name of the app's custom permission for receiving XG pushes.
 */
package com.elnolin.firequeue;

public final class Manifest {
  public final static class permission {
    public final static String XGPUSH_RECEIVE = "com.elnolin.firequeue.permission.XGPUSH_RECEIVE";
  }
}
