package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import javax.swing.ButtonGroup;

/**
 * The last part of the registration form (see {@link RegistrationDetails}): how the new user plans
 * to use the program, one choice of three. getPlanToUse gives the choice's number (1 to 3, 0 for
 * none); the form is complete once a choice is made.
 */
public class RegistrationUsageData extends BasicData {

	private static final long serialVersionUID = 1L;

	private static final int LEFT_PADDING = 22;
	/** the uses to choose from (hidden strings of the program: they stay empty) */
	private static final String[] PLANS = { "", "", "" };

	private MessengerLabel lblPlanToUse = null;
	private MessengerCheckBox[] chbPlans = null;
	private ButtonGroup group = null;

	public RegistrationUsageData(NewAccount newAcc) {
		super(newAcc);
		init();
	}

	private void init() {
		try {
			lblPlanToUse = getLabel("", null);
			add(lblPlanToUse);
			group = new ButtonGroup();
			chbPlans = new MessengerCheckBox[PLANS.length];
			for (int i = 0; i < PLANS.length; i++) {
				chbPlans[i] = new MessengerCheckBox(PLANS[i], null, getApplicationKey(), true);
				chbPlans[i].setFont(Theme.DEFAULT_FONT);
				chbPlans[i].setOpaque(false);
				chbPlans[i].addMouseListener(new RegistrationUsageMouseListener(this));
				group.add(chbPlans[i]);
				add(chbPlans[i]);
			}
			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resize() {
		try {
			lblPlanToUse.setBounds(LEFT_PADDING, 8, 130, 16);
			for (int i = 0; i < chbPlans.length; i++) {
				chbPlans[i].setBounds(LEFT_PADDING + 138 + i * 100, 8, 95, 16);
			}
		} catch (Exception e) {
		}
	}

	/** Complete once a choice is made; without one, the label shows the fault. */
	public boolean checkData(short check, boolean showMessages) {
		boolean chosen = getPlanToUse() > 0;
		if (showMessages) {
			lblPlanToUse.setForeground(chosen ? java.awt.Color.BLACK : Theme.ERROR_FOREGROUND);
		}
		return chosen;
	}

	public void clearDataFields() {
		try {
			group.clearSelection();
			lblPlanToUse.setForeground(java.awt.Color.BLACK);
		} catch (Exception e) {
		}
	}

	/** The number of the choice made (1 to 3), 0 for none. */
	public int getPlanToUse() {
		for (int i = 0; i < chbPlans.length; i++) {
			if (chbPlans[i].isSelected()) {
				return i + 1;
			}
		}
		return 0;
	}
}
