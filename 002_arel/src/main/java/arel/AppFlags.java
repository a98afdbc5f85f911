/*
 * Shared static state: volatile run, login, shutdown and ready flags, a retry count, four color
 * slots and an active index that starts at -1.
 */
package arel;

public final class AppFlags {

   public static volatile boolean isRunning = false;
   public static volatile boolean isLoggedIn = false;
   public static volatile boolean isShuttingDown = false;
   public static int retryCount = 0;
   public static int[] colorSlots = new int[4];
   public static volatile boolean isReady = false;
   public static int activeIndex = -1;
}
