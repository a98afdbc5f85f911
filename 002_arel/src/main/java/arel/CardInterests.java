/*
 * Builds a profile card for picking interests: a list panel filled from InterestCheckBoxFactory
 * and, in the external-profile layout, a caption and a scrolling text pane for extra interests.
 * updateDataCard copies the held VCard into the widgets or clears them, and saveData joins the
 * selected list indexes back into the VCard. mIsDataChanged is the dirty flag they share:
 * listeners set it through the static helpers, saveData writes interests only while it is set, and
 * loading, saving and clearing reset it. The static DataCard.sAltFlow flag sends most methods down
 * a shorter path that skips the widgets.
 */
package arel;

import arel.ui.MessengerTextArea;
import arel.ui.PreventMacSymbolsStyledDocuments;
import arel.ui.InterestCheckBoxFactory;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

public class CardInterests extends DataCard 
						   implements Marker5 {
	private InterestsListPanel mInterestsList = null;
	private MessengerTextArea lblOtherInterests = null;
	private JTextPane mAdditionalInterestsText = null;
	private JScrollPane txtScroll = null;
	/**
	 * List height in pixels, starting at 260; resize recomputes it from the card height.
	 */
	private int mInterestsListHeight = 260;
	/**
	 * Dirty flag; it only affects whether saveData rewrites the VCard's interests.
	 */
	private boolean mIsDataChanged = false;
	/** Set once the user clicked in the interests list. */
	boolean mouseInsideCardInterest = false;

	public CardInterests(final VCard zVCard) {
		// Titles come from slots 3 and 2 of the string table; the card has no image and is
		// 486x380. Passing false means only the list is built here.
		super(CardInterests.strings[3], CardInterests.strings[2], (Image) null, new Dimension(486,380));
		initInterestsCard(false);
	}

	private void initInterestsCard(final boolean isExternalProfile) {
		try {
			setDataCardFrame(true);
			setCardCaptionFrame(true);
			final String[] interests = InterestCheckBoxFactory.getInterestNames();
			
			mInterestsList = new InterestsListPanel(interests);
			mInterestsList.showInterestsResults(interests);
			// Both listeners receive this card so they can reach its fields through the
			// package-level static helpers.
			mInterestsList.getResultTable().addMouseListener(new InterestsCardClickListener(this));
			mInterestsList.getResultTable().addKeyListener(new CardInterestsKeyListener(this));
			add(mInterestsList);

			// With sAltFlow set, only the list is added and no layout is done here.
			if (!DataCard.sAltFlow) {
	
				// The caption and text pane exist only on this branch, so every later use of them
				// checks for null.
				if (isExternalProfile) {
					// Caption text and key come from string-table slots 1 and 0.
					lblOtherInterests = new MessengerTextArea(CardInterests.strings[1], CardInterests.strings[0], getApplicationKey());
					lblOtherInterests.setFont(Theme.DEFAULT_FONT);
					lblOtherInterests.setForeground(Color.BLACK);
					lblOtherInterests.setLineWrap(true);
					lblOtherInterests.setWrapStyleWord(true);
					lblOtherInterests.setEditable(false);
					lblOtherInterests.setOpaque(false);
					lblOtherInterests.setFocusable(false);
					lblOtherInterests.setFocusable(false);
					add(lblOtherInterests);
					// The pane uses a PreventMacSymbolsStyledDocuments instance as its document,
					// and pasting is overridden.
					mAdditionalInterestsText = new JTextPane((StyledDocument)new PreventMacSymbolsStyledDocuments()) {
						private static final long serialVersionUID = -3489226596908343380L;
						@Override
						public void paste() {
							boolean altFlow = DataCard.sAltFlow;
							try {
								super.paste();
								// cut pasted text down to the field's length limit
								String text = mAdditionalInterestsText.getText();
								// The whole content is checked, not just the pasted part. The test
								// uses the trimmed length, but the cut is applied to the untrimmed
								// text: 130 characters become the first 118, while 120 characters
								// with 5 leading spaces (trimmed length 115) are kept whole.
								if (!altFlow) {
									if (text != null) {
										String trimmed = text.trim();
										if (!altFlow && trimmed.length() >= 119) {
											text = text.substring(0, 118);
										}
									}
									// The entire pane content is replaced with the
									// ConfigFlags.stripSymbols result, even when nothing was cut.
									mAdditionalInterestsText.setText(ConfigFlags.stripSymbols(text));
								}
							}
							catch (Exception e) {
								;
							}
						}
					};
					mAdditionalInterestsText.setForeground(Color.BLACK);
					mAdditionalInterestsText.setFont(Theme.DEFAULT_FONT);
					mAdditionalInterestsText.setBorder(javax.swing.BorderFactory.createEmptyBorder(1,2,1,2));
					// Typing in the pane reaches InterestsKeyListener, which is given this card.
					mAdditionalInterestsText.addKeyListener(new InterestsKeyListener(this));
					txtScroll = new JScrollPane(mAdditionalInterestsText, 
							JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
							JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
					javax.swing.border.Border border = BorderFactory.createLineBorder(new java.awt.Color(127, 157, 185));
					txtScroll.setBorder(border);
					add(txtScroll);	
				}
				resize();
			}
		} catch (Exception e) {
			;
		}
	}
	
	/**
	 * Lays out the children, taking the width from cardSize and the height from the component's
	 * current height. With the text pane and card height 380, the list gets 240 at y 25, the
	 * caption goes at y 280, and the pane is 55 high at y 320; the width is 486-12=474.
	 */
	public void resize() {
		boolean altFlow = DataCard.sAltFlow;
		try {
			int listWidth = cardSize.width - 12;
			int cardHeight = getHeight();
			if (!altFlow) {
				if (lblOtherInterests != null && !altFlow) {
					if (txtScroll != null) {
						mInterestsListHeight = cardHeight - 140;
						int listTop = 25;
						mInterestsList.setBounds(6, listTop, listWidth, mInterestsListHeight);
						lblOtherInterests.setBounds(8, listTop + mInterestsListHeight + 15, listWidth, 30);
						txtScroll.setBounds(6, listTop + mInterestsListHeight + 15 + 40, listWidth, 55);
						if (!altFlow) {
							// Returning here skips the full-height layout below, which is used
							// only when there is no caption or pane.
							return;
						}
					}
				}
			}
			// List-only layout: a card height of 380 gives a list height of 348.
			mInterestsListHeight = cardHeight - 32;
			mInterestsList.setBounds(6, 25, listWidth, mInterestsListHeight);
		}
		catch (Exception e) {
			;
		}
	}
	
	@Override
	protected void init() {
		try {
			boolean altFlow = DataCard.sAltFlow;
			if (!altFlow) {
				// Falls back to 486x400 when no size was set before the base init.
				if (cardSize == null) {
					cardSize = new Dimension(486, 400);
				}
				super.init();
			}
			// The border is applied on both paths.
			this.setBorder(Theme.panelBorder);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyLanguage() {
		boolean altFlow = DataCard.sAltFlow;
		// The list is relabelled first, then the base card, then every child that implements
		// LanguageListener, using the application key.
		mInterestsList.applyLanguage();
		super.applyLanguage();

		if (!altFlow && getComponentCount() != 0) {
			for (int i = 0; i < getComponentCount(); i++) {
				Component component = getComponent(i);
				
				if (altFlow) {
					return;
				}
				if (altFlow) {
					continue;
				}
				if (component instanceof LanguageListener) {
					((LanguageListener)component).changeLanguage(getApplicationKey());
				}
			}
		}
		// The layout is redone after the new language is applied.
		resize();		
	}
	
	/**
	 * A null argument keeps the current VCard and only reloads the widgets from it.
	 */
	public void updateDataCard(final VCard zVCard) {
		try {
			if (zVCard != null) {
				setVCard(zVCard);
			}
			updateDataCard();
		}
		catch (Exception e) {
			;
		}
	}
	
	/**
	 * Reloads only when enabling; disabling keeps the widgets' contents and just disables them.
	 * Without a text pane, only the list changes.
	 */
	public void updateDataCard(final boolean isEnabled) {
		try {
			if (isEnabled) {
				updateDataCard();
			}
			mInterestsList.setEnabled(isEnabled);
			if (!DataCard.sAltFlow) {
				if (mAdditionalInterestsText == null) {
					return;
				}
			}
			mAdditionalInterestsText.setEnabled(isEnabled);
		}
		catch (Exception e) {
			;
		}
	}
	
	@Override
	public void updateDataCard() {
		boolean altFlow = DataCard.sAltFlow;
		try {
			VCard vCard = getVCard();
			if (!altFlow) {
				// With no VCard the widgets are cleared; otherwise the interest ids select list
				// rows and the extra text fills the pane.
				if (vCard == null) {
					clearScreen();
				} else {
					// the card keeps the indexes joined as saveData joins them
					setInterests(vCard.getInterests() == null ? null : vCard.getInterests().split(""));
					setAdditionalInterests(vCard.getAdditionalInterests());
				}
			}
			if (altFlow) {
				clearScreen();
			}
			// Reset after loading so that filling the widgets does not count as a user edit.
			mIsDataChanged = false;
		}
		catch (Exception e) {
			;
		}
	}

	public void saveData() {
		boolean altFlow = DataCard.sAltFlow;
		try {
			VCard vCard = getVCard();
			if (!altFlow) {
				if (vCard == null) {
					return;
				}
				vCard.setAdditionalInterests((String)null);
			}
			if (!altFlow) {
				// Interests are rewritten only after an edit; a null index list stores null.
				if (mIsDataChanged) {
					ArrayList selectedIndexes = mInterestsList.getSelectedInterestsIndexes();
					if (selectedIndexes != null) {
						String decodedIndex;
						decodedIndex = "";
						// Appends each selected index in list order, adding the separator literal
						// between entries but not after the last.
						for (int i = 0; i < selectedIndexes.size(); i++) {
							decodedIndex += selectedIndexes.get(i);
							if (altFlow) {
								break;
							}
							if (altFlow) {
								continue;
							}
							if (i < selectedIndexes.size() - 1) {
								decodedIndex += "";
							}
						}
						vCard.setInterests(decodedIndex);
					} else {
						vCard.setInterests((String)null);
					}
				}
			} else {
				vCard.setInterests((String)null);
			}
			// Cleared after every save, whichever path ran.
			mIsDataChanged = false;
		}
		catch (Exception e) {
			;
		}
	}

	/**
	 * Empties the pane if it exists and deselects the whole list; the dirty flag is reset in both
	 * flows.
	 */
	public void clearScreen() {
		try {
			if (!DataCard.sAltFlow) {
				if (mAdditionalInterestsText != null) {
					mAdditionalInterestsText.setText("");
				}
				mInterestsList.clearSelection();
			}
			mIsDataChanged = false;
		}
		catch (Exception e) {
			;
		}
	}


	public boolean isDataChanged() {
		return mIsDataChanged;
	}

	/**
	 * A null value leaves whatever text the pane already holds.
	 */
	private void setAdditionalInterests(final String additionalInterests) {
		try {
			if (additionalInterests != null) {
				mAdditionalInterestsText.setText(additionalInterests);
			}
		}
		catch (Exception e) {
			;
		}
	}
	
	private void setInterests(final String[] interests) {
		try {
			// Row selection is left to the list panel, keyed by the id strings.
			mInterestsList.selectInterestsById(interests);
		}
		catch (Exception e) {
			;
		}
	}

	/**
	 * Package-level static accessors that let listener classes read the pane and set the dirty
	 * flag.
	 */
	static JTextPane getTextArea(CardInterests interests) {
		return interests.mAdditionalInterestsText;
	}

	/**
	 * Stores the given value as the dirty flag and returns it unchanged; setDataChanged does the
	 * same.
	 */
	static boolean setEdited(CardInterests interests, boolean changed) {
		interests.mIsDataChanged = changed;
		return changed;
	}

	static boolean setDataChanged(CardInterests interests, boolean mIsDataChanged) {
		interests.mIsDataChanged = mIsDataChanged;
		return mIsDataChanged;
	}

	/**
	 * Four display strings, filled once by the static block: slots 0 and 1 for the caption, slots
	 * 2 and 3 for the card titles.
	 */
	private static final String[] strings;
	private static final long serialVersionUID = 6384490182090740854L;
	// decodes the string table
	static {
		// For each slot, every character of the literal is XORed in place with a key picked by its
		// position mod 5 (11, 97, 52, 39, then 84), and the interned result is stored in that
		// slot.
		String[] table = new String[4];
		char[] chars = "".toCharArray();
		char[] buffer = chars;
		int length = chars.length;
		int lastLength = length;
		int pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 11;
					break;
				}
				case 1: {
					key = 97;
					break;
				}
				case 2: {
					key = 52;
					break;
				}
				case 3: {
					key = 39;
					break;
				}
				default: {
					key = 84;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry0 = new String(buffer).intern();
		int slot0 = 0;
		table[slot0] = entry0;
		// The same pass repeats for slots 1, 2 and 3; only the literal and the slot number change.
		chars = "".toCharArray();
		buffer = chars;
		lastLength = length;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 11;
					break;
				}
				case 1: {
					key = 97;
					break;
				}
				case 2: {
					key = 52;
					break;
				}
				case 3: {
					key = 39;
					break;
				}
				default: {
					key = 84;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry1 = new String(buffer).intern();
		int slot1 = 1;
		table[slot1] = entry1;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 11;
					break;
				}
				case 1: {
					key = 97;
					break;
				}
				case 2: {
					key = 52;
					break;
				}
				case 3: {
					key = 39;
					break;
				}
				default: {
					key = 84;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry2 = new String(buffer).intern();
		int slot2 = 2;
		table[slot2] = entry2;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 11;
					break;
				}
				case 1: {
					key = 97;
					break;
				}
				case 2: {
					key = 52;
					break;
				}
				case 3: {
					key = 39;
					break;
				}
				default: {
					key = 84;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry3 = new String(buffer).intern();
		int slot3 = 3;
		table[slot3] = entry3;
		// The array is published only after all four slots are set.
		strings = table;
	}
}
