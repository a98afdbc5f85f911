package arel;

/**
 * The layout switch that OwnedPaintPanel reads; it is not set, so it stays off.
 */
class LayoutFlags
{
	static int controlFlag;
}
