/*
 * Relays mouse enter and exit events to the static handlers on AutoSizePopupMenu, passing the menu
 * this listener was built for.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class HoverListener2 extends MouseAdapter
	{
		final AutoSizePopupMenu menu;

		@Override
		public void mouseEntered(MouseEvent me)
		{
			AutoSizePopupMenu.handleMouseEntered(menu, me);
		}

		@Override
		public void mouseExited(MouseEvent me)
		{
			AutoSizePopupMenu.handleMouseExited(menu, me);
		}

		HoverListener2(AutoSizePopupMenu popupmenu)
		{
			super();
			menu = popupmenu;
		}
}
