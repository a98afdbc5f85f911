/*
 * Updates the editor pane's tooltip and the chat window's cursor as the mouse moves. It finds the
 * character under the pointer through the pane's accessible hypertext and asks which link contains
 * it. When Chat.flowState is 0 and the pointer is over a link, the link's description goes into
 * the tooltip and the chat gets a hand cursor. Otherwise the tooltip is cleared and the default
 * cursor is restored.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.accessibility.AccessibleHypertext;
import javax.swing.text.JTextComponent;

import arel.ui.Theme;

class EditorPaneLinkMotionHandler extends MouseMotionAdapter {

	final EditorPaneLinkDetector detector;

	private static final String[] strings;

	EditorPaneLinkMotionHandler(EditorPaneLinkDetector arg) {
		this.detector = arg;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		// Read once, so every branch sees the same state; when it is nonzero the link test and
		// tooltip are skipped and only the default cursor is set.
		int state = Chat.flowState;
		AccessibleHypertext hypertext = (AccessibleHypertext) ((JTextComponent.AccessibleJTextComponent) this.detector
				.getAccessibleContext().getAccessibleEditableText()).getAccessibleText();
		// getLinkIndex returns -1 when the character index lies in no link, which sends control to
		// the tooltip-clearing, default-cursor path.
		int linkIndex = hypertext
				.getLinkIndex(hypertext.getIndexAtPoint(event.getPoint()));
		if (state == 0) {
			if (-1 != linkIndex) {
				// Action description 0 of the link serves as its text, with every carriage return
				// removed before display.
				String description = hypertext.getLink(linkIndex)
						.getAccessibleActionDescription(0).replaceAll("\r", "");
				// The description is placed between two table entries: strings[1] before it and
				// strings[0] after it.
				String tooltip = strings[1] + description + strings[0];
				this.detector.setToolTipText(tooltip);
				Chat chat = EditorPaneLinkDetector.getChat(this.detector);
				if (state == 0) {
					// With no chat available the handler stops before changing the cursor; the
					// tooltip has already been set by then.
					if (null == chat) {
						return;
					}
					chat = EditorPaneLinkDetector.getChat(this.detector);
				}
				chat.setCursor(Theme.handCursor);
				return;
			}
			// The pointer is off every link, so the tooltip from an earlier link is removed before
			// the cursor is reset.
			this.detector.setToolTipText(null);
		}
		Chat chat = EditorPaneLinkDetector.getChat(this.detector);
		if (state == 0) {
			if (null == chat) {
				return;
			}
			chat = EditorPaneLinkDetector.getChat(this.detector);
		}
		chat.setCursor(Theme.defaultCursor);
	}

	// decode the XOR-masked string table
	static {
		String[] arr = new String[2];
		char[] caps = "".toCharArray();
		// Each char is XORed with a key picked by its position modulo 5, so positions 0, 5 and 10
		// share a key; the same routine then builds entry 1, and both results are interned.
		for (int i = 0; i < caps.length; i++) {
			char digit;
			switch (i % 5) {
			case 0:
				digit = 'o';
				break;

			case 1:
				digit = 'f';
				break;

			case 2:
				digit = 'P';
				break;

			case 3:
				digit = 'l';
				break;

			default:
				digit = '?';
			}
			caps[i] = ((char) (caps[i] ^ digit));
		}
		arr[0] = new String(caps).intern();

		char[] caps2 = "".toCharArray();
		for (int j = 0; j < caps2.length; j++) {
			char digit;
			switch (j % 5) {
			case 0:
				digit = 'o';
				break;

			case 1:
				digit = 'f';
				break;

			case 2:
				digit = 'P';
				break;

			case 3:
				digit = 'l';
				break;

			default:
				digit = '?';
			}
			caps2[j] = ((char) (caps2[j] ^ digit));
		}
		arr[1] = new String(caps2).intern();

		strings = arr;
	}
}
