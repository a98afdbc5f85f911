package arel;

/**
 * The layout ImageTabbedPaneUI hands a pane whose tab layout policy is SCROLL_TAB_LAYOUT. The UI
 * creates no tab scroller of its own, so the tabs are laid out as in the plain layout.
 */
class TabbedPaneLayout extends TabLayoutBase {

	TabbedPaneLayout(ImageTabbedPaneUI ui, Object unused) {
		super(ui);
	}
}
