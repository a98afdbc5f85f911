package arel;

import javax.swing.SwingUtilities;

/**
 * The notice about a video chat room (the room could not be joined, it is full, it closed): a
 * message box with an OK button; links in its text open in the browser. It is shown off the
 * caller's thread.
 */
public class VideoChatRoomMessage extends MessageBox {
	private static final long serialVersionUID = 1L;

	private static final String[] strings = new String[] { "", "", "" };

	private final byte type;

	protected VideoChatRoomMessage(byte type) {
		super(strings[0], strings[0]);
		this.type = type;
		try {
			init();
			buildOkMessage();
			btnOK.addActionListener(new VideoChatRoomCloseListener(this));
			btnOK.addKeyListener(new VideoChatRoomKeyListener(this));
			txtMessage.setContentType("text/html");
			txtMessage.setText(strings[type < strings.length ? type : 0]);
			txtMessage.addHyperlinkListener(new HyperlinkOpenListener(this));
			addComponentListener(new VideoChatRoomResizeListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The kind of notice: 0 the room could not be joined. */
	public byte getNoticeType() {
		return type;
	}

	/** Shows the notice of the given kind. */
	public static VideoChatRoomMessage showVideoChatRoomMessageBox(byte type) {
		VideoChatRoomMessage message = new VideoChatRoomMessage(type);
		new MessageSendThread(message, message).start();
		return message;
	}

	/** Puts the notice on the screen, on the event thread. */
	static void sendMessage(VideoChatRoomMessage message) {
		SwingUtilities.invokeLater(new ShowTask(message));
	}

	@Override
	public void onCloseClick() {
		setVisibleAtCenter(false);
		dispose();
	}

	@Override
	protected void resize() {
		super.resize();
	}

	@Override
	protected void updateView() {
		super.updateView();
	}

	/** Shows the notice. */
	static final class ShowTask implements Runnable {
		private final VideoChatRoomMessage message;

		ShowTask(VideoChatRoomMessage message) {
			this.message = message;
		}

		public void run() {
			message.setVisibleAtCenter(true);
		}
	}
}
