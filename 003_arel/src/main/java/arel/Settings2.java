package arel;

/**
 * The program's switches that its media and window code read; none is set, so each stays off.
 */
class Settings2
{
	static boolean abortFlag, altFlow, debug, enabled, flag, flowFlag, forceFlag, skipLoop, verbose;
}
