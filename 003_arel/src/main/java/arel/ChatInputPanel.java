package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

class ChatInputPanel extends JLabel {
	public ChatInputPanel(ChatOwner owner, BackgroundHost host) {
		this.owner = owner;
		try {
			setOpaque(true);
			setLayout(null);
			setBackground(Color.BLACK);
			setBorder(Borders.createGradientBorder(Color.BLACK, new Color(65, 65, 65), 2, 2, 2, 2));
			addComponentListener(new ResizeListener7(this));
			BackgroundHost.getEditor(owner.panel).attachHost(host);
			BackgroundHost.getEditor(owner.panel).setOpaque(false);
			BackgroundHost.getEditor(owner.panel).setFont(BackgroundHost.editorFont);
			BackgroundHost.getEditor(owner.panel).setForeground(Color.WHITE);
			BackgroundHost.getEditor(owner.panel).setCaretColor(Color.WHITE);
			BackgroundHost.getEditor(owner.panel).setAutoscrolls(true);
			BackgroundHost.getEditor(owner.panel).setBorder(BorderFactory.createLineBorder(Color.BLACK));
			BackgroundHost.getEditor(owner.panel).addHyperlinkListener(new HyperlinkOpener(this, owner));
			BackgroundHost.getSendButton(owner.panel).setText(texts[0]);
			BackgroundHost.getSendButton(owner.panel).setKeyAndLoad(texts[1], owner.getFallbackText());
			BackgroundHost.getSendButton(owner.panel).setPreferredSize(new Dimension(71, 43));
			BackgroundHost.getSendButton(owner.panel).setForeground(Color.white);
			ImageButtonUI buttonUI = new ImageButtonUI(this, ImageResources.getResource(ImageResources.buttonImageKey), 71, 43, 0, 71, 142, 213, 142);
			buttonUI.setTextColor(Theme.BUTTON_TEXT_COLOR);
			BackgroundHost.getSendButton(owner.panel).setUI(buttonUI);
			BackgroundHost.getSendButton(owner.panel).setFocusable(true);
			BackgroundHost.getSendButton(owner.panel).getModel().setSelected(true);
			BackgroundHost.getSendButton(owner.panel).getModel().setEnabled(false);
			BackgroundHost.getSendButton(owner.panel).addActionListener(new ApplyActionListener4(this));
			add(BackgroundHost.getSendButton(owner.panel));
			BackgroundHost.setScrollPane(owner.panel, new JScrollPane(BackgroundHost.getEditor(owner.panel), 20, 31));
			BackgroundHost.getScrollPane(owner.panel).getViewport().setOpaque(false);
			BackgroundHost.getScrollPane(owner.panel).setOpaque(false);
			BackgroundHost.getScrollPane(owner.panel).setBorder(null);
			BackgroundHost.getScrollPane(owner.panel).getVerticalScrollBar().setUI(new ThemedScrollBarUI());
			BackgroundHost.getScrollPane(owner.panel).getVerticalScrollBar().setBackground(Theme.scrollBarBackground);
			BackgroundHost.getScrollPane(owner.panel).getVerticalScrollBar().setBorder(Borders.createDividerBorder(Theme.scrollBarBorderColor, Theme.scrollBarBackground));
			add(BackgroundHost.getScrollPane(owner.panel));
			BackgroundHost.getEditor(owner.panel).addKeyListener(new ChatKeyListener(this, owner));
			layoutComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reset() {
		try {
			offset = 0;
			width = 0;
			pendingCount = 0;
			dirty = false;
		} catch (Exception exception) {
		}
	}

	private String getInputText() {
		try {
			return BackgroundHost.getEditor(owner.panel).getText();
		} catch (Exception exception) {
			return "";
		}
	}

	private void submit() {
		try {
			BackgroundHost.setComposing(owner.panel, false);
			BackgroundHost.resetInputState(owner.panel);
			String input = getInputText();
			if (input != null && input.length() != 0) {
				ArrayList recipients = BackgroundHost.getRecipientSet(owner.panel).getMembers();
				Notice notice = new Notice(input, ChatOwner.getSession(owner).getToken(), true);
				if (recipients != null && !recipients.isEmpty()) {
					String target = BackgroundHost.resolveTarget(owner.panel, input);
					if (!BackgroundHost.isGroupMode(owner.panel)) {
						BackgroundHost.getHistory().addRecord(target, ((ContactEntry) recipients.get(0)).getContact().getUserName());
						if (BackgroundHost.trackAll) {
							ArrayList targets = BackgroundHost.buildRecipients(owner.panel, recipients);
							BackgroundHost.getHistory().addRecords(target, BackgroundHost.getSessionKey(owner.panel), targets);
						}
					} else {
						ArrayList targets = BackgroundHost.buildRecipients(owner.panel, recipients);
						BackgroundHost.getHistory().addRecords(target, BackgroundHost.getSessionKey(owner.panel), targets);
					}
				}
				owner.panel.addNotice(notice);
			}
			BackgroundHost.getEditor(owner.panel).setText("");
			BackgroundHost.getEditor(owner.panel).requestFocus(true);
			ChatOwner.onSubmitted(BackgroundHost.getTarget(owner.panel));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int computeTextWidth() {
		try {
			int width = BackgroundHost.getScrollPane(owner.panel).getVerticalScrollBar().isVisible() ? size.width - 30 : size.width - 8;
			return width;
		} catch (Exception e) {
			return 0;
		}
	}

	public void layoutComponents() {
		try {
			int w = getPreferredSize().width;
			int h = getPreferredSize().height;
			FontMetrics fontMetrics = BackgroundHost.getSendButton(owner.panel).getFontMetrics(BackgroundHost.getSendButton(owner.panel).getFont());
			int buttonWidth = 71;
			if (BackgroundHost.getSendButton(owner.panel).getText() != null) {
				buttonWidth = Math.max(buttonWidth, 20 + fontMetrics.stringWidth(BackgroundHost.getSendButton(owner.panel).getText()));
			}
			BackgroundHost.getSendButton(owner.panel).setBounds(w - buttonWidth - 9, 16, buttonWidth, 43);
			if (size == null) {
				size = new Dimension((w - buttonWidth) - 17, h - 8);
				if (BackgroundHost.trackAll) {
					size.setSize((w - buttonWidth) - 17, h - 8);
				}
			} else {
				size.setSize((w - buttonWidth) - 17, h - 8);
			}
			int textWidth = computeTextWidth();
			BackgroundHost.getEditor(owner.panel).setSize(textWidth, size.height);
			BackgroundHost.getEditor(owner.panel).setTextWidth(textWidth);
			BackgroundHost.getScrollPane(owner.panel).setBounds(4, 4, size.width, size.height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void submitFrom(ChatInputPanel panel) {
		panel.submit();
	}

	final ChatOwner owner;
	private int pendingCount;
	private int lineCount;
	private int offset;
	private int width;
	private Dimension size;
	private int lastWidth;
	private boolean dirty;
	private static final String[] texts;

	static {
		// both entries are XOR-decoded with the same repeating five-character key
		String[] decoded = new String[2];
		char[] buf = "".toCharArray();
		int pos = 0;
		do {
			char mask;
			switch (pos % 5) {
			default:
				mask = '+';
				break;

			case 0:
				mask = 'K';
				break;

			case 1:
				mask = 'S';
				break;

			case 2:
				mask = '5';
				break;

			case 3:
				mask = 'e';
				break;
			}
			buf[pos] = (char) (buf[pos] ^ mask);
			pos++;
		} while (pos < buf.length);
		decoded[0] = new String(buf).intern();
		buf = "".toCharArray();
		pos = 0;
		do {
			char mask;
			switch (pos % 5) {
			default:
				mask = '+';
				break;

			case 0:
				mask = 'K';
				break;

			case 1:
				mask = 'S';
				break;

			case 2:
				mask = '5';
				break;

			case 3:
				mask = 'e';
				break;
			}
			buf[pos] = (char) (buf[pos] ^ mask);
			pos++;
		} while (pos < buf.length);
		decoded[1] = new String(buf).intern();
		texts = decoded;
	}
}
