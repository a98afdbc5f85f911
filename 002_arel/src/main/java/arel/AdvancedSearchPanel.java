package arel;

import arel.ui.MessengerLabel;

import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * The advanced part of the contact search ({@link SearchContactContent}): the age range the found
 * people must be in. Its caption lights up under the mouse ({@link AdvancedSearchMouseListener},
 * {@link AdvancedSearchMouseHandler}), the question mark shows the hand cursor
 * ({@link AdvancedSearchCursorListener}), and a change of the age asks the owner to update its
 * Search button ({@link SearchAgeChangeListener}).
 */
public class AdvancedSearchPanel extends JPanel {

	/** The age ranges: {@link #getAgeRange()} gives the chosen one as "from-to" ("" for any age). */
	private static final String[] AGES = { "", "18-25", "26-35", "36-45", "46-55", "56-99" };

	final JComboBox cmbAge = new JComboBox(AGES);
	final MessengerLabel fedQuestion = new MessengerLabel();
	private final MessengerLabel lblSearch = new MessengerLabel() {
		public void paintComponent(Graphics g) {
			setForeground(isHighlighted ? java.awt.Color.BLUE : java.awt.Color.BLACK);
			super.paintComponent(g);
		}
	};
	private final SearchContactContent owner;
	private boolean isHighlighted = false;

	public AdvancedSearchPanel(SearchContactContent owner) {
		super(new FlowLayout(FlowLayout.LEFT, 6, 2));
		this.owner = owner;
		setOpaque(false);
		lblSearch.addMouseListener(new AdvancedSearchMouseListener(this));
		lblSearch.addMouseListener(new AdvancedSearchMouseHandler(this));
		fedQuestion.setText("?");
		fedQuestion.addMouseListener(new AdvancedSearchCursorListener(this));
		cmbAge.addItemListener(new SearchAgeChangeListener(this));
		add(lblSearch);
		add(cmbAge);
		add(fedQuestion);
	}

	SearchContactContent getOwnerPanel() {
		return owner;
	}

	/** The chosen age range, "" for any age. */
	public String getAgeRange() {
		return (String) cmbAge.getSelectedItem();
	}

	public void clear() {
		cmbAge.setSelectedIndex(0);
	}

	static MessengerLabel getPane(AdvancedSearchPanel panel) {
		return panel.lblSearch;
	}

	static MessengerLabel getSearchLabel(AdvancedSearchPanel panel) {
		return panel.lblSearch;
	}

	static void setHighlighted(AdvancedSearchPanel panel, boolean highlighted) {
		panel.isHighlighted = highlighted;
	}

	static SearchContactContent getOwner(AdvancedSearchPanel panel) {
		return panel.owner;
	}
}
