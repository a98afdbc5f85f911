package arel.ui;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;

/**
 * The program's combo box of texts (the view choice of the chat history): its model is an
 * RComboModel, its look RComboBoxUI, its editor a ComboTextEditor; typing in the editor narrows the open list to the
 * items that begin with the text typed, and the full list comes back when the list closes. After
 * a change of language the items are replaced and the selection is kept.
 */
public class RComboBox extends MessengerComboBox {

	private static final long serialVersionUID = 1L;

	private RComboModel model = null;
	/** All the items; the open list may show only those the typed text begins. */
	private ArrayList items = new ArrayList();

	public RComboBox(ArrayList values) {
		super();
		try {
			if (values != null) {
				items = new ArrayList(values);
			}
			model = new RComboModel(new ArrayList(items), false, false);
			setModel(model);
			setUI(new RComboBoxUI());
			setEditor(new ComboTextEditor(this));
			addPopupMenuListener(new ComboBoxPopupListener(this));
		} catch (Exception e) {
		}
	}

	/** The editor's key: narrows the list to the items the text begins, Escape closes it. */
	void processKeyEvent(KeyEvent event, String text) {
		try {
			int code = event.getKeyCode();
			if (code == KeyEvent.VK_ESCAPE) {
				hidePopup();
				return;
			}
			if (code == KeyEvent.VK_ENTER || code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
				return;
			}
			model.filterComboList(text, items, null);
			if (isShowing()) {
				hidePopup();
				if (model.getSize() > 0) {
					showPopup();
				}
			}
		} catch (Exception e) {
		}
	}

	void onPopupMenuWillBecomeVisible() {
	}

	/** The list closes: it holds all the items again. */
	void onPopupMenuWillBecomeInvisible() {
		try {
			model.filterComboList(null, items, null);
		} catch (Exception e) {
		}
	}

	/** The items in the new language; the selected index stays. */
	public void updateValuesOnChangeLanguage(ArrayList values) {
		try {
			int index = getSelectedIndex();
			items = new ArrayList(values);
			model.setValues(new ArrayList(items));
			if (index >= 0 && index < model.getSize()) {
				setSelectedIndex(index);
			}
			repaint();
		} catch (Exception e) {
		}
	}

	static JComboBox getCombo(RComboBox box) {
		return box;
	}

	/** The editor shows a new item: the box draws it. */
	static void notifyItemChanged(RComboBox box) {
		box.repaint();
	}
}
