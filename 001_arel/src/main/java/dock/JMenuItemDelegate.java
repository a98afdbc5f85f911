package dock;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * One item of the dock menu, the target its NSMenuItem calls: a title, the event it sends to the
 * platform manager when chosen, whether it is a separator or checked, and the items of its
 * submenu. An item made from a JMenu takes the menu's title, and each of the menu's items becomes
 * a submenu item sending the event the manager's status table gives its title (-1 when the table
 * has none); a separator in the JMenu becomes a separator item.
 */
public class JMenuItemDelegate {
	private IPlatformManager mPlatformManager = null;
	private String mText = null;
	private int mEvent = -1;
	private boolean mSeparator = false;
	private boolean mSelected = false;
	public ArrayList submenu = new ArrayList();

	public JMenuItemDelegate(IPlatformManager platformManager, String text, int event,
			boolean isSeparator) {
		mPlatformManager = platformManager;
		mText = text;
		mEvent = event;
		mSeparator = isSeparator;
	}

	public JMenuItemDelegate(IPlatformManager platformManager, JMenu menu) {
		this(platformManager, menu.getText(), -1, false);
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item == null) {
				submenu.add(new JMenuItemDelegate(platformManager, null, -1, true));
				continue;
			}
			Integer event = (platformManager.mStatusTable != null) ? platformManager.mStatusTable
					.get(item.getText()) : null;
			JMenuItemDelegate delegate = new JMenuItemDelegate(platformManager, item.getText(),
					event != null ? event.intValue() : -1, false);
			delegate.mSelected = item.isSelected();
			submenu.add(delegate);
		}
	}

	public boolean isSeparator() {
		return mSeparator;
	}

	public String getText() {
		return mText;
	}

	public boolean isSelected() {
		return mSelected;
	}

	/** Called by the menu item this delegate is the target of: sends the item's event. */
	public void doClick() {
		mPlatformManager.onSendDockMenuItemEvent(new Integer(mEvent));
	}
}
