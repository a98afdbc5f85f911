package arel;

/**
 * The input switch that TextLimitKeyAdapter reads; it is not set, so it stays off.
 */
class InputFlags
{
	static boolean controlFlag;
}
