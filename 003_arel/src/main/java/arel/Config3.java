package arel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The base of the program's own dialogs (part 003; part 002's counterpart is arel.ui.RDialog): a
 * dialog of a frame whose texts come from the language table's section that getDialogTitle names,
 * with a minimum size it keeps when resized (MinSizeAdapter), a close box that calls closeWindow
 * (WindowCloseAdapter), and, while it has the focus (WindowFocusHandler), the KeyShortcutManager's
 * target: F1 opens its help where it has one, Escape closes it. The static fields are the run-time
 * flags the part's classes share.
 */
public abstract class Config3 extends JDialog implements Toggleable {

	public static int mode;
	public static int flag;
	public static int state;
	public static int counter;
	public static int variant;
	public static int flowMode;
	public static int flowFlag;
	public static int skipFlag;
	public static int showKeys;
	public static int controlFlag;

	/** The language table the dialogs take their texts from. */
	protected static LanguageManager resources = null;

	private final String title;
	private final String titleKey;
	private Dimension minSize = new Dimension(0, 0);

	public Config3(Frame owner, String title, String titleKey) {
		super(owner, false);
		this.title = title;
		this.titleKey = titleKey;
		try {
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			addWindowListener(new WindowCloseAdapter(this));
			addWindowFocusListener(new WindowFocusHandler(this));
			addComponentListener(new MinSizeAdapter(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The section of the language table that holds the dialog's texts. */
	public abstract String getDialogTitle();

	/** Lays the content pane out for the components the dialog adds by position. */
	protected void initContentPane() {
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
	}

	/** Takes the title again from the language table (after a change of language). */
	public void refresh() {
		String text = null;
		if (titleKey != null && resources != null) {
			text = resources.translate(titleKey, getDialogTitle());
		}
		if (text == null || text.length() == 0) {
			text = title;
		}
		setTitle(text);
	}

	/** Shows or hides the window's title bar; only before the dialog is first shown. */
	public void setHeaderVisible(boolean visible) {
		if (!isDisplayable()) {
			setUndecorated(!visible);
		}
	}

	public void setMinimumSize(Dimension size) {
		if (size != null) {
			minSize = new Dimension(size);
		}
	}

	/** Shows the dialog centred on its owner, or hides it. */
	public void setDialogVisible(boolean visible) {
		if (visible) {
			refresh();
			setLocationRelativeTo(getOwner());
		}
		setVisible(visible);
	}

	/** The close box and Escape. */
	public void closeWindow() {
		close();
	}

	public void close() {
		setVisible(false);
	}

	/** F1: the dialog's help; none by default. */
	public void open() {
	}

	/** Whether F1 opens a help. */
	public boolean isActive() {
		return false;
	}

	/** Whether Escape closes the dialog. */
	public boolean isBusy() {
		return true;
	}

	void setFocused(boolean focused) {
		try {
			if (focused) {
				KeyShortcutManager.getInstance().setTarget(this);
			} else {
				KeyShortcutManager.getInstance().clearTarget(this);
			}
		} catch (Exception e) {
		}
	}

	static Dimension getMinimumSize(Config3 dialog) {
		return dialog.minSize;
	}
}
