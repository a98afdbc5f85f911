package arel;

/** The branch flag {@link PhoneCallSettings} tests on its alternative branches; never set. */
public class Defs {

	public static boolean controlFlag = false;
}
