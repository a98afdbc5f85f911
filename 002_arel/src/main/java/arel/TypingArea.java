package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.BorderFactories;
import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

class TypingArea extends JLabel {
	public TypingArea(Chat.ChatTextWindow owner, Chat host) {
		this.window = owner;
		try {
			setOpaque(true);
			setLayout(null);
			setBackground(Color.BLACK);
			setBorder(BorderFactories.createCompoundColoredBorder(Color.BLACK, new Color(65, 65, 65), 2, 2, 2, 2));
			addComponentListener(new TextAreaResizeListener(this, owner));
			window.chat.getEditor().setOpaque(false);
			window.chat.getEditor().setFont(Chat.mChatFont);
			window.chat.getEditor().setForeground(Color.WHITE);
			window.chat.getEditor().setCaretColor(Color.WHITE);
			window.chat.getEditor().setAutoscrolls(true);
			window.chat.getEditor().setBorder(BorderFactory.createLineBorder(Color.BLACK));
			window.chat.getEditor().addHyperlinkListener(new HyperlinkOpener(this, owner));
			Chat.getSendButton(window.chat).setText(texts[0]);
			Chat.getSendButton(window.chat).setTextKey(texts[1], window.chat.getApplicationKey());
			Chat.getSendButton(window.chat).setPreferredSize(new Dimension(71, 43));
			Chat.getSendButton(window.chat).setForeground(Color.white);
			AnimatedButtonUI buttonUI = new AnimatedButtonUI(this, ImageResources.getResource(ImageResources.buttonImageKey), 71, 43, 0, 71, 142, 213, 142);
			buttonUI.setTextColor(Theme.BUTTON_TEXT_COLOR);
			Chat.getSendButton(window.chat).setUI(buttonUI);
			Chat.getSendButton(window.chat).setFocusable(true);
			Chat.getSendButton(window.chat).getModel().setSelected(true);
			Chat.getSendButton(window.chat).getModel().setEnabled(false);
			Chat.getSendButton(window.chat).addActionListener(new TypingAreaActionListener(this, window));
			add(Chat.getSendButton(window.chat));
			scrollPane = new JScrollPane(window.chat.getEditor(), 20, 31);
			scrollPane.getViewport().setOpaque(false);
			scrollPane.setOpaque(false);
			scrollPane.setBorder(null);
			scrollPane.getVerticalScrollBar().setUI(new MessengerScrollBarUI());
			scrollPane.getVerticalScrollBar().setBackground(Theme.scrollBarBackground);
			scrollPane.getVerticalScrollBar().setBorder(BorderFactories.createScrollBarBorder(Theme.scrollBarBorderColor, Theme.scrollBarBackground));
			add(scrollPane);
			window.chat.getEditor().addKeyListener(new ChatTypingKeyListener(this, window));
			resizeTextArea();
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
			return window.chat.getEditor().getText();
		} catch (Exception exception) {
			return "";
		}
	}

	void sendMessage() {
		try {
			window.chat.setActive(false);
			Chat.setTypingTime(window.chat, 0);
			String input = getInputText();
			if (input != null && input.length() != 0) {
				Notice notice = new Notice(input, Chat.getCurrentUserContact().getDisplayName(), true);
				Chat.sendText(window.chat, input);
				window.chat.addMessage(notice);
			}
			window.chat.getEditor().setText("");
			window.chat.getEditor().requestFocus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int computeTextWidth() {
		try {
			int width = scrollPane.getVerticalScrollBar().isVisible() ? size.width - 30 : size.width - 8;
			return width;
		} catch (Exception e) {
			return 0;
		}
	}

	public void resizeTextArea() {
		try {
			int w = getPreferredSize().width;
			int h = getPreferredSize().height;
			FontMetrics fontMetrics = Chat.getSendButton(window.chat).getFontMetrics(Chat.getSendButton(window.chat).getFont());
			int buttonWidth = 71;
			if (Chat.getSendButton(window.chat).getText() != null) {
				buttonWidth = Math.max(buttonWidth, 20 + fontMetrics.stringWidth(Chat.getSendButton(window.chat).getText()));
			}
			Chat.getSendButton(window.chat).setBounds(w - buttonWidth - 9, 16, buttonWidth, 43);
			if (size == null) {
				size = new Dimension((w - buttonWidth) - 17, h - 8);
				if (Chat.flag != 0) {
					size.setSize((w - buttonWidth) - 17, h - 8);
				}
			} else {
				size.setSize((w - buttonWidth) - 17, h - 8);
			}
			int textWidth = computeTextWidth();
			window.chat.getEditor().setSize(textWidth, size.height);
			scrollPane.setBounds(4, 4, size.width, size.height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void sendMessage(TypingArea panel) {
		panel.sendMessage();
	}

	final Chat.ChatTextWindow window;
	private JScrollPane scrollPane;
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
		while (pos < buf.length) {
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
		}
		decoded[0] = new String(buf).intern();
		buf = "".toCharArray();
		pos = 0;
		while (pos < buf.length) {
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
		}
		decoded[1] = new String(buf).intern();
		texts = decoded;
	}
}
