package arel;

import javax.swing.Action;
import javax.swing.text.TextAction;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The HTML kit of the chat panes: the views of {@link HtmlViewFactory} and the actions that move
 * the focus from link to link in the messages ({@link NavigateLinkAction}).
 */
public class ChatEditorKit extends HTMLEditorKit {

	/** Flags read by the chat views and the link painter (0: the normal paths). */
	public static int editorMode = 0;
	public static int bypassMode = 0;

	private static final ViewFactory viewFactory = new HtmlViewFactory();

	@Override
	public ViewFactory getViewFactory() {
		return viewFactory;
	}

	@Override
	public Action[] getActions() {
		return TextAction.augmentList(super.getActions(), new Action[] {
				new NavigateLinkAction(NavigateLinkAction.NEXT_LINK, true),
				new NavigateLinkAction(NavigateLinkAction.PREVIOUS_LINK, false) });
	}
}
