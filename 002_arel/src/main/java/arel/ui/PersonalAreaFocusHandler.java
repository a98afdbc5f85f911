/*
 * Focus listener that relays focus gained and lost to the personal area's own fire methods,
 * dropping the event objects.
 */
package arel.ui;

class PersonalAreaFocusHandler
extends java.awt.event.FocusAdapter
{
	private final PersonalArea area;

	PersonalAreaFocusHandler(PersonalArea area)
	{
		super();
		this.area = area;
	}
	
	@Override
	public void focusGained(java.awt.event.FocusEvent evnt)
	{
		area.fireFocusGained();
	}

	@Override
	public void focusLost(java.awt.event.FocusEvent evnt)
	{
		area.fireFocusLost();
	}
}
