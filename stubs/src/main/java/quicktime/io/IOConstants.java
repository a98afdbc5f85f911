package quicktime.io;

/**
 * Stand-in for the native movie library's file constants (the code uses none by name).
 */
public interface IOConstants {
}
