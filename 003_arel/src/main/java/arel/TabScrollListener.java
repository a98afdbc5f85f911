/*
 * Listens for view changes of a scrolling tab viewport and works out which tab is current. It
 * enables the previous and next scroll buttons to match the scroll position. It also repaints the
 * strip of content-border insets beside the viewport. All tab pane, rectangle and inset lookups go
 * through the tabUi field. The viewport, button and tabUi fields must be set before the first
 * event. toString reports the view state and the last computed tab index.
 */
package arel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *
 *	Handles view changes of the scrolling tab area and updates the scroll buttons.
 */
class TabScrollListener implements ChangeListener
{
	public arel.ui.RTabbedPaneUI$ScrollableTabViewport viewport;

	/**
	 * Tab area panel.
	 */
	public TabAreaPanel scrollHost;

	/**
	 * Move to next tab button.
	 */
	public arel.ui.RTabbedPaneUI$ScrollableTabButton  nextButton;

	/**
	 * Move to previous tab button.
	 */
	public arel.ui.RTabbedPaneUI$ScrollableTabButton  prevButton;

	/**
	 * Tab index.
	 */
	public int          tabIndex;

	/**
	 * Visual area coordinates.
	 */
	private Point viewPosition;

    /**
     * Source of the tab pane, the tab rectangles, the tab index lookup and the content insets;
     * stateChanged reads it before anything else, so it must be assigned first.
     */
    ImageTabbedPaneUI tabUi;

	//============================================================================ [Event]start

	/**
	 * Corresponds to the visual area change event.
	 *
	 * @param e ChangeEvent object
	 * @see ChangeListener#stateChanged(ChangeEvent)
	 */
    public void stateChanged(ChangeEvent e)
	{
		// The viewport is taken from the event source, not from the viewport field; only toString
		// reads the field.
		JViewport viewport = (JViewport) e.getSource();

		int tabPlacement = ImageTabbedPaneUI.inspectTabPaneE(tabUi).getTabPlacement();
        int tabCount = ImageTabbedPaneUI.confirmTabPaneD(tabUi).getTabCount();

		// Obtain component bounds, scrollable area size, scroll pane visual area.
		Rectangle vpRect   = viewport.getBounds();
		Dimension viewSize = viewport.getViewSize();
		// This local rectangle shadows the viewPosition field, which the method leaves unchanged.
		Rectangle viewPosition = viewport.getViewRect();

		// Obtain current tab index. (Next tab if not considering insets and tab exists)
		this.tabIndex = ImageTabbedPaneUI.searchTabIndex(tabUi, viewPosition.x, viewPosition.y);
		// searchTabIndex finds the tab at the view's top-left corner. If that tab begins before
		// the corner, it is partly scrolled out, so the following tab counts as current when one
		// exists. For example, a view x of 50 and tab 2 starting at x 40 make tabIndex 3.
		if( this.tabIndex + 1 < tabCount ) {
			switch( tabPlacement ) {
				case SwingConstants.TOP: case SwingConstants.BOTTOM: {
					if( ImageTabbedPaneUI.checkRectsF(tabUi)[this.tabIndex].x < viewPosition.x ) {
						++this.tabIndex;
					}
					break;

				} case SwingConstants.LEFT: case SwingConstants.RIGHT: {
					if( ImageTabbedPaneUI.probeRectsG(tabUi)[this.tabIndex].y < viewPosition.y ) {
						++this.tabIndex;
					}
				}
			}
		}

		// Obtain tab content area insets.
		Insets contInsets = tabUi.getContentBorderInsets(tabPlacement);

		// Update prev./next button state according to the position. (Clear content area insets redrawing)
		switch( tabPlacement ) {
			// A left-placed area repaints the inset strip to its right, a right-placed one to its
			// left, a bottom one above it, and the default case below it.
			case SwingConstants.LEFT: {
				ImageTabbedPaneUI.locateTabPane(tabUi).repaint(vpRect.x+vpRect.width, vpRect.y, contInsets.left, vpRect.height);
				// Previous is enabled once the view has scrolled past its start.
				prevButton.setEnabled(viewPosition.y > 0);
				// Next needs a later tab and more view beyond the visible extent. For example, a
				// view height of 500, y of 300 and visible height of 200 give 200, which is not
				// above 200, so next is disabled.
				nextButton.setEnabled((this.tabIndex < (tabCount-1)) && ((viewSize.height-viewPosition.y) > viewPosition.height));
				break;
			}
			case SwingConstants.RIGHT: {
				ImageTabbedPaneUI.checkTabPaneD(tabUi).repaint(vpRect.x-contInsets.right, vpRect.y, contInsets.right, vpRect.height);
				prevButton.setEnabled(viewPosition.y > 0);
				nextButton.setEnabled((this.tabIndex < (tabCount-1)) && ((viewSize.height-viewPosition.y) > viewPosition.height));
				break;
			}
			case SwingConstants.BOTTOM: {
     				ImageTabbedPaneUI.probeTabPaneE(tabUi).repaint(vpRect.x, vpRect.y-contInsets.bottom, vpRect.width, contInsets.bottom);
				prevButton.setEnabled(viewPosition.x > 0);
				nextButton.setEnabled((this.tabIndex < (tabCount-1)) && ((viewSize.width-viewPosition.x) > viewPosition.width));
				break;
			}
			// TOP and any other placement value land here.
			default: {
				ImageTabbedPaneUI.inspectTabPaneF(tabUi).repaint(vpRect.x, vpRect.y+vpRect.height, vpRect.width, contInsets.top);
				prevButton.setEnabled(viewPosition.x > 0);
				nextButton.setEnabled((this.tabIndex < (tabCount-1)) && ((viewSize.width-viewPosition.x) > viewPosition.width));
			}
		}
   }


    /**
     * Four strings are filled once by the static initializer and prefix the lines of toString in
     * slot order 1, 0, 3, 2.
     */
    private static final String[] strings;
    static{
        String[] decoded=new String[4];
// Each labeled block XORs the characters of a literal with a key that cycles every five positions,
// then interns the result into the next slot. The break on the last index ends the loop where the
// for condition would end it anyway.
decode:{
final char[] chars="".toCharArray();
        for(int i=0;i<chars.length;i++)
        {
            switch(i%5)
            {
                case 0:
                    chars[i]^=91;
                break;
                case 1:
                    chars[i]^=56;
                break;
                case 2:
                    chars[i]^=11;
                break;
                case 3:
                    chars[i]^=108;
                break;
                default:
                    chars[i]^=25;
            }
            if(i+1>=chars.length)
            {
                break;
            }
        }
decoded[0]=new String(chars).intern();
}
decode:{
final char[] chars="".toCharArray();
        for(int i=0;i<chars.length;i++)
        {
            switch(i%5)
            {
                case 0:
                    chars[i]^=91;
                break;
                case 1:
                    chars[i]^=56;
                break;
                case 2:
                    chars[i]^=11;
                break;
                case 3:
                    chars[i]^=108;
                break;
                default:
                    chars[i]^=25;
            }
            if(i+1>=chars.length)
            {
                break;
            }
        }
decoded[1]=new String(chars).intern();
}
decode:{
final char[] chars="".toCharArray();
        for(int i=0;i<chars.length;i++)
        {
            switch(i%5)
            {
                case 0:
                    chars[i]^=91;
                break;
                case 1:
                    chars[i]^=56;
                break;
                case 2:
                    chars[i]^=11;
                break;
                case 3:
                    chars[i]^=108;
                break;
                default:
                    chars[i]^=25;
            }
            if(i+1>=chars.length)
            {
                break;
            }
        }
decoded[2]=new String(chars).intern();
}
decode:{
final char[] chars="".toCharArray();
        for(int i=0;i<chars.length;i++)
        {
            switch(i%5)
            {
                case 0:
                    chars[i]^=91;
                break;
                case 1:
                    chars[i]^=56;
                break;
                case 2:
                    chars[i]^=11;
                break;
                case 3:
                    chars[i]^=108;
                break;
                default:
                    chars[i]^=25;
            }
            if(i+1>=chars.length)
            {
                break;
            }
        }
decoded[3]=new String(chars).intern();
}
strings=decoded;
    }

	@Override
	public String toString()
	{
                // Builds four lines: the view size and view rectangle read live from the viewport
                // field, then the last computed tabIndex and the viewPosition field.
                StringBuffer buffer=new StringBuffer();
                buffer.append(strings[1]+viewport.getViewSize());
                buffer.append('\n');
                buffer.append(strings[0]+viewport.getViewRect());
                buffer.append('\n');
                buffer.append(strings[3]+tabIndex);
                buffer.append('\n');
                buffer.append(strings[2]+viewPosition);

                String output=buffer.toString();
		return output;
	}
}
