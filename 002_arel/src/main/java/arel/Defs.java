package arel;

/** The branch flag {@link PhoneCallSettings} and {@link StringNotifier} test on their alternative branches; never set. */
public class Defs {

	public static boolean controlFlag = false;
}
