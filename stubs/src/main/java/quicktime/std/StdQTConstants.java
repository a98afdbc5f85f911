package quicktime.std;

/**
 * Stand-in for the native movie library's constants (the code uses none by name).
 */
public interface StdQTConstants {
}
