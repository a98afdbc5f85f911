package arel.ui;

import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;
import arel.TextWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Shows a message with an icon on its left side. Separate components for icon
 * and text are used.
 */
public class LineMessage extends JLabel implements LanguageListener
{
	/**
	 * Wraps the message text so that it fits into this component.
	 */
	protected static TextWrapper mTextDefiner;

	/**
	 * Key used to get text from dictionary.
	 * 
	 * @see {@linkplain #getMessageText()}
	 * @see {@link LanguageManager#translate(String, String)}
	 */
	private String textKey = null;

	/**
	 * Default text if there are no text found on dictionary.
	 * 
	 * @see {@linkplain #getMessageText()}
	 */
	private String defaultText = null;

	/**
	 * Singleton class that finds translation of a string in given language.
	 */
	private LanguageManager mLangAppServer = LanguageManager.getInstance();

	/**
	 * String that will be painted, maybe multiline text with "\n" symbols.
	 */
	private String strMessage = null;

	/**
	 * Text that will be painted, first text that is found.
	 */
	private String mMessage = null;

	/**
	 * Icon that will be painted on component left side.
	 */
	private JLabel lblImage = null;

	/**
	 * Color of the background of this component.
	 * 
	 * @see {@link #setBackground(Color)}
	 */
	private Color mBackgroundColor = Theme.BUTTON_BACKGROUND;

	/**
	 * Color of the border that will be painted if
	 * {@linkplain #setBorderPainted(boolean)} <code>true</code> is set.
	 * 
	 * @see {@link #setBorderColor(Color)}
	 */
	private Color mBorderColor = Theme.BORDER_COLOR;

	/**
	 * Color of the text in this component if the message is a link.
	 */
	private Color mLinkForeground = Theme.LINK_FOREGROUND;

	/**
	 * Position of the text message.
	 * 
	 * @see {@link #defineStringPosition()}
	 */
	private Rectangle strRect = null;

	/**
	 * Listener which reacts on mouse move on component.
	 * 
	 * @see {@link LineMessageMouseHandler}
	 */
	private LineMessageMouseHandler mLinkListener = null;

	/**
	 * Cursor which is used if type of message is link.
	 */
	private Cursor handCursor = Theme.HAND_CURSOR;

	/**
	 * Cursor which is used if type of message is not link.
	 */
	private Cursor defaultCursor = Theme.DEFAULT_CURSOR;

	/**
	 * Shadow's color of text painted on components.
	 * 
	 * @see {@link #setShadeForeground(Color)}
	 */
	private Color shadeForeground = Color.WHITE;

	/**
	 * If it's true then the message is handled as a link and its text is
	 * underlined.
	 */
	private boolean isLinkMessage = false;

	/** Whether the message is a link, where its text is, and its two cursors, for LineMessageMouseHandler. */
	static boolean isLinkMessage(LineMessage m) { return m.isLinkMessage; }
	static Rectangle getStrRect(LineMessage m) { return m.strRect; }
	static Cursor getHandCursor(LineMessage m) { return m.handCursor; }
	static Cursor getDefaultCursor(LineMessage m) { return m.defaultCursor; }

	/**
	 * If it's true, then border is painted with color {@link #mBorderColor}.
	 * 
	 * @see {@link #setBorderPainted(boolean)}
	 */
	private boolean isBorderPainted = true;

	/**
	 * True if string has color information inside, then the text is not
	 * painted by this component.
	 */
	private boolean isStyledDoc = false;

	/**
	 * Parent component of this message.
	 */
	private Component mParent = null;

	/**
	 * Gap between icon and text in this component, default value is 10.
	 */
	private int iconGap = 10;

	/**
	 * Text attributes holding the default font.
	 */
	private static final Hashtable fontAttributes;

	/**
	 * Marker in a message that is replaced by a line break.
	 */
	private static final String lineBreakToken;

	/** Icon numbers used by {@link #getImage(short)}. */
	private static final short ERROR_MESSAGE = 0;
	private static final short SUCCESS_MESSAGE = 1;
	private static final short WARNING_MESSAGE = 2;

	static
	{
		lineBreakToken = decode("");
		mTextDefiner = TextWrapper.getInstance();
		fontAttributes = new Hashtable<>();
		fontAttributes.put(TextAttribute.FONT, Theme.DEFAULT_FONT);
	}

	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 118;
					break;
				case 1:
					key = 28;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public LineMessage()
	{
		try
		{
			Border emptyBorder = BorderFactory.createEmptyBorder(1, 6, 1, 1);
			setBorder(emptyBorder);
			setOpaque(false);

			setLayout(null);

			lblImage = new JLabel();
			lblImage.setBorder(null);
			lblImage.setOpaque(false);
			add(lblImage);

			// Reacts on resize of the component.
			LineMessageResizeListener resizeListener = new LineMessageResizeListener(
					this);
			this.addComponentListener(resizeListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public LineMessage(Component parent)
	{
		try
		{
			Border emptyBorder = BorderFactory.createEmptyBorder(1, 6, 1, 1);
			setBorder(emptyBorder);
			setOpaque(false);

			setLayout(null);

			mParent = parent;

			lblImage = new JLabel();
			lblImage.setBorder(null);
			lblImage.setOpaque(false);
			add(lblImage);

			// Reacts on resize of the component.
			LineMessageResizeListener2 resizeListener = new LineMessageResizeListener2(
					this);
			this.addComponentListener(resizeListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * @return {@link #mParent} if it is set or null.
	 */
	public Component getMessageParent()
	{
		return mParent;
	}

	/**
	 * Set the parent component of this component.
	 */
	public void setMessageParent(Component parent)
	{
		mParent = parent;
	}

	@Override
	public void changeLanguage(String langKey)
	{
		try
		{
			if (textKey == null)
			{
				return;
			}

			strMessage = mLangAppServer.translate(textKey, langKey);

			if (strMessage == null
					|| strMessage.trim().length() == 0)
			{
				strMessage = defaultText;
			}

			mMessage = strMessage;

			if (strMessage != null)
			{
				defineStringPosition();
			}

			repaint();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Finds and sets the message on this LineMessage . If there are translation
	 * found in languageFile then this message in language langKey otherwise
	 * {@link #defaultText}.
	 * 
	 * @param key
	 *            This key is used to get(find) message from dictionary, see
	 *            {@link LanguageManager#translate(String, String)}
	 * @param langKey
	 *            Key of the language in which the message is searched.
	 */
	public void setTextKey(String key, String langKey)
	{
		try
		{
			textKey = key;

			if (key != null)
			{
				strMessage = mLangAppServer.translate(key, langKey);

				if (strMessage == null
						|| strMessage.trim().length() == 0)
				{
					strMessage = defaultText;
				}
			}
			else
			{
				strMessage = defaultText;
			}

			mMessage = strMessage;

			defineStringPosition();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows a failed message on a component, optionally as a link message.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param isLinkMessage
	 *            Has to be true if message is link, and for, then listens to
	 *            mouse actions. <br>
	 *            If one clicks the text, then {@code listener.actionPerformed}
	 *            method is executed. If no {@link #isLinkMessage} then no link
	 *            was created, and behavior is not defined.<br>
	 *            If it's link message then, if pointer points this component
	 *            then, {@link #handCursor} is set.
	 */
	public void showFailedMessage(String withoutLangText, String key,
			String langKey, boolean isLinkMessage, ActionListener listener)
	{
		try
		{
			defaultText = withoutLangText;

			ImageIcon errorImage = getImage(ERROR_MESSAGE);
			lblImage.setIcon(errorImage);

			mBackgroundColor = Theme.FAILED_BACKGROUND;
			this.isLinkMessage = isLinkMessage;
			if (isLinkMessage)
			{
				this.setForeground(mLinkForeground);
				addLinkListener(listener);
			}
			else
			{
				this.setForeground(java.awt.Color.BLACK);
			}

			setTextKey(key, langKey);

			defineImagePosition(errorImage);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows failed message on a component with the given text and background
	 * colors.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param isLinkMessage
	 *            Has to be true if message is link, and for, then listens to
	 *            mouse actions. <br>
	 *            If one clicks the text, then {@code listener.actionPerformed}
	 *            method is executed. If no {@link #isLinkMessage} then no link
	 *            was created, and behavior is not defined.<br>
	 *            If it's link message then, if pointer points this component
	 *            then, {@link #handCursor} is set.
	 * @param textColor
	 *            Text color of the message.
	 * @param backColor
	 *            Background color on this component.
	 */
	public void showFailedMessage(String withoutLangText, String key,
			String langKey, boolean isLinkMessage, ActionListener listener,
			Color textColor, Color backColor)
	{
		try
		{
			defaultText = withoutLangText;

			ImageIcon problemIcon = getImage(ERROR_MESSAGE);
			lblImage.setIcon(problemIcon);

			mBackgroundColor = backColor;
			this.isLinkMessage = isLinkMessage;
			if (isLinkMessage)
			{
				addLinkListener(listener);
			}

			this.setForeground(textColor);
			setTextKey(key, langKey);

			defineImagePosition(problemIcon);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows a network message with the network icon. The message always gets
	 * the link color and the link listener.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param isLinkMessage
	 *            Not used.
	 * @param listener
	 *            Listener that is called when the text is clicked.
	 */
	public void showNetworkMessage(String withoutLangText, String key,
			String langKey, boolean isLinkMessage, ActionListener listener)
	{
		try
		{
			defaultText = withoutLangText;

			ImageIcon errorImage = getImage(WARNING_MESSAGE);
			lblImage.setIcon(errorImage);

			isBorderPainted = true;

			this.setForeground(mLinkForeground);
			addLinkListener(listener);

			setTextKey(key, langKey);

			defineImagePosition(errorImage);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows success message with the success icon and background. If
	 * isLinkMessage is true, {@link #addLinkListener(ActionListener)} is used
	 * and the message becomes a link.
	 */
	public void showSuccessMessage(String withoutLangText, String key,
			String langKey, boolean isLinkMessage, ActionListener listener)
	{
		try
		{
			setIcon(null);
			defaultText = withoutLangText;

			this.setForeground(Color.BLACK);
			ImageIcon success = getImage(SUCCESS_MESSAGE);
			lblImage.setIcon(success);

			mBackgroundColor = Theme.SUCCESS_BACKGROUND;
			this.isLinkMessage = isLinkMessage;
			if (isLinkMessage)
			{
				addLinkListener(listener);
			}

			setTextKey(key, langKey);

			defineImagePosition(success);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows a message with the given icon and background color.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param icon
	 *            Icon that is shown.
	 * @param backColor
	 *            Background color on this component.
	 */
	public void showMessage(String withoutLangText, String key,
			String langKey, ImageIcon icon, Color backColor)
	{
		try
		{
			lblImage.setIcon(icon);

			defaultText = withoutLangText;

			isLinkMessage = false;

			mBackgroundColor = backColor;
			setTextKey(key, langKey);
			this.setForeground(Color.BLACK);

			defineImagePosition(icon);

			repaint();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Shows a message with the given icon and text color.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param icon
	 *            Icon that is shown.
	 * @param isLinkMessage
	 *            Has to be true if message is link, and for, then listens to
	 *            mouse actions. <br>
	 *            If one clicks the text, then {@code listener.actionPerformed}
	 *            method is executed. If no {@link #isLinkMessage} then no link
	 *            was created, and behavior is not defined.<br>
	 *            If it's link message then, if pointer points this component
	 *            then, {@link #handCursor} is set.
	 * @param textColor
	 *            Text color of the message.
	 */
	public void showMessage(String withoutLangText, String key,
			String langKey, ImageIcon icon, boolean isLinkMessage,
			ActionListener listener, Color textColor)
	{
		try
		{
			defaultText = withoutLangText;

			lblImage.setIcon(icon);

			this.isLinkMessage = isLinkMessage;

			this.setForeground(textColor);
			if (isLinkMessage)
			{
				addLinkListener(listener);
			}
			setTextKey(key, langKey);
			defineImagePosition(icon);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows a message with the given icon and black text.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown, if there are no dictionary file found
	 *            for the text.
	 * @param key
	 *            Key to the text, this key is used to find message from the
	 *            dictionary corresponding to it.
	 * @param langKey
	 *            Key of a language to be shown on the message.
	 * @param icon
	 *            Icon that is shown.
	 */
	public void showMessage(String withoutLangText, String key,
			String langKey, ImageIcon icon)
	{
		try
		{
			defaultText = withoutLangText;

			lblImage.setIcon(icon);

			isLinkMessage = false;

			this.setForeground(Color.BLACK);

			setTextKey(key, langKey);

			defineImagePosition(icon);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Shows a message with explaining text on it. It's possible to set icon to
	 * it. If icon image is <code>null</code> ( {@literal icon == null} ), then
	 * no icon is painted.
	 * 
	 * @param withoutLangText
	 *            Text that will be shown.
	 * @param icon
	 *            Icon that is shown.
	 */
	public void showMessage(String withoutLangText, ImageIcon icon)
	{
		try
		{
			defaultText = withoutLangText;

			lblImage.setIcon(icon);

			isLinkMessage = false;

			this.setForeground(Color.BLACK);

			setTextKey(null, null);

			defineImagePosition(icon);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	public void showMessage(String withoutLangText, String key,
			String langKey, short iconCode, boolean isLinkMessage,
			ActionListener listener, Color textColor,
			Color backColor,
			boolean isBorderPainted)
	{
		try
		{
			setIcon(null);
			defaultText = withoutLangText;

			ImageIcon icon = getImage(iconCode);

			lblImage.setIcon(icon);

			this.isLinkMessage = isLinkMessage;
			this.isBorderPainted = isBorderPainted;

			this.setForeground(textColor);
			mBackgroundColor = backColor;
			setOpaque(true);

			if (isLinkMessage)
			{
				addLinkListener(listener);
			}
			setTextKey(key, langKey);

			defineImagePosition(icon);

			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Same as
	 * {@linkplain #showMessage(String, String, String, short, boolean, ActionListener, Color, Color, boolean)}
	 * only here you set a custom icon.
	 * 
	 * @param withoutLangText
	 *            If no message found in dictionary then this text is painted.
	 * @param key
	 *            Dictionary key at which message lies.
	 * @param langKey
	 *            Key to the language in which the message will be displayed.
	 * @param icon
	 *            Custom icon that will be painted.
	 * @param isLinkMessage
	 *            True if a message is a link message. Sets
	 *            {@link #isLinkMessage} as it is.
	 * @param listener
	 *            Listener added to this component.
	 * @param textColor
	 *            Color of the text.
	 * @param backColor
	 *            Color of background for this component.
	 * @param isBorderPainted
	 *            If true, borders will be painted.
	 */
	public void showMessage(String withoutLangText, String key,
			String langKey, ImageIcon icon, boolean isLinkMessage,
			ActionListener listener, Color textColor,
			Color backColor,
			boolean isBorderPainted)
	{
		try
		{
			setIcon(null);
			defaultText = withoutLangText;

			lblImage.setIcon(icon);

			this.isLinkMessage = isLinkMessage;
			this.isBorderPainted = isBorderPainted;
			this.setForeground(textColor);

			mBackgroundColor = backColor;
			setOpaque(true);
			if (isLinkMessage)
			{
				addLinkListener(listener);
			}
			setTextKey(key, langKey);
			if (icon != null)
			{
				defineImagePosition(icon);
			}
			repaint();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Sets the background color to this component.
	 */
	@Override
	public void setBackground(Color backColor)
	{
		mBackgroundColor = backColor;
	}

	/**
	 * Gets an image icon depending on the value of iconNumber.
	 * <p>
	 * For any number other than 0, 1 and 2 the default message icon is
	 * returned.
	 * 
	 * @param iconNumber
	 *            Number of the icon.
	 */
	private ImageIcon getImage(short iconNumber)
	{
		ImageIcon retImageIcon = null;
		try
		{
			switch (iconNumber)
			{
				case ERROR_MESSAGE:
					{
						retImageIcon = ImageResources
								.getIcon(ImageResources.FAILED_ICON);

						break;
					}
				case SUCCESS_MESSAGE:
					{
						retImageIcon = ImageResources
								.getIcon(ImageResources.SUCCESS_ICON);

						break;
					}
				case WARNING_MESSAGE:
					{
						retImageIcon = ImageResources
								.getIcon(ImageResources.NETWORK_ICON);

						break;
					}
				default:
					{
						retImageIcon = ImageResources
								.getIcon(ImageResources.MESSAGE_ICON);

						break;
					}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return retImageIcon;
	}

	/**
	 * Sets the border color. Is painted only if
	 * {@linkplain #setBorderPainted(boolean)} set to true.
	 * 
	 * @param borderColor
	 *            New border color.
	 */
	public void setBorderColor(Color borderColor)
	{
		mBorderColor = borderColor;
	}
	
	/**
	 * Sets the font for this component and rearranges text message.
	 */
	@Override
	public void setFont(Font font)
	{
		super.setFont(font);
		defineStringPosition();
	}

	/**
	 * Defines the place where the icon will be painted.
	 * 
	 * @param image
	 *            Image that will be painted on the component.
	 */
	private void defineImagePosition(ImageIcon image)
	{
		// get the dimension of the image
		try
		{
			if (image == null)
			{
				lblImage.setBounds(0, 0, 0, 0);
				return;
			}
			int xStart = 4;
			int yStart = 0;

			int imgWidth = image.getIconWidth();
			int imgHeight = image.getIconHeight();

			if (strMessage != null
					&& strMessage.split("\n").length != 1)
			{
				yStart = strRect.y + 4;
			}
			else
			{
				yStart = (getHeight() - imgHeight) / 2;
			}

			lblImage.setBounds(xStart, yStart, imgWidth, imgHeight);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Defines string's size and position.
	 * <p>
	 * Also updates component.
	 */
	public void defineStringPosition()
	{
		try
		{
			int width = getWidth();

			if (width == 0)
			{
				if (strRect == null)
				{
					strRect = new Rectangle(0, 0, 0, 0);
				}

				return;
			}
			width = getWidth() - 6;
			
			/* maximal string height: */
			int maxHeight = getHeight() - 4;
			/* Defines string's left gap: */
			if (lblImage != null && lblImage.isVisible()
					&& lblImage.getIcon() != null)
			{
				width -= lblImage.getIcon().getIconWidth();

				/*
				 * Then it is icon, so -gap size:
				 */
				width -= iconGap;
			}

			FontMetrics fontMetrics = getFontMetrics(getFont());

			if (mMessage != null)
			{
				/* Messages with line break markers are not wrapped: */
				if (mMessage.contains(lineBreakToken))
				{
					strMessage = mMessage.replaceAll(lineBreakToken, "\n");
				}
				else
				{
					strMessage = mMessage
							.replaceAll("\n", " ");

					strMessage = mTextDefiner.wrapToLimit(strMessage, width,
							maxHeight, Theme.DEFAULT_FONT,
							fontMetrics.getHeight());
				}
			}

			if (strRect == null)
			{
				strRect = new Rectangle(0, 0, 0, 0);
			}

			if (strMessage != null)
			{
				int max = 0;
				String[] textInLines = strMessage.split("\n");

				for (int i = 0; i < textInLines.length; i++)
				{
					max = Math.max(fontMetrics
							.stringWidth(textInLines[i]), max);
				}
				strRect.width = max;
				strRect.height = 16 * textInLines.length;
				strRect.y = 2;

				if (lblImage != null && lblImage.isVisible()
						&& lblImage.getIcon() != null)
				{
					strRect.x = lblImage.getIcon().getIconWidth()
							+ iconGap;
				}
				else
				{
					strRect.x = 6;
				}
			}

			repaint();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Adds the listener which reacts on mouse move on this component.
	 */
	public void addLinkListener(ActionListener listener)
	{
		try
		{
			mLinkListener = null;

			/*
			 * Will be set as mouse motion and action listener.
			 */
			mLinkListener = new LineMessageMouseHandler(this, listener,
					this);
			addMouseListener(mLinkListener);
			addMouseMotionListener(mLinkListener);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Sets if it's need to paint border around this component on paint. If it's
	 * true then before all is painted border with color {@link #mBorderColor}.
	 * 
	 * @see {@link #paintComponent(Graphics)}
	 */
	public void setBorderPainted(boolean isPinted)
	{
		isBorderPainted = isPinted;
	}

	/**
	 * Sets different color for shadow of a text painted on this component.
	 * 
	 * @param foreColor
	 *            This color is used to paint the text once more, shifted one
	 *            pixel to the right.
	 */
	public void setShadeForeground(Color foreColor)
	{
		try
		{
			shadeForeground = foreColor;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Paints his component.
	 */
	@Override
	public void paintComponent(Graphics graphics)
	{
		try
		{
			super.paintComponent(graphics);
			Color cColor = graphics.getColor();

			int xStart = 0;
			int yStart = 0;

			int imgWidth = getWidth() - 2;
			int imgHeight = getHeight() - 2;

			graphics.setColor(mBackgroundColor);
			graphics.fillRoundRect(0, 0, imgWidth,
					imgHeight, 4, 4);

			if (isBorderPainted)
			{

				graphics.setColor(mBorderColor);

				graphics.drawLine(xStart + 2, yStart, xStart + imgWidth - 2,
						yStart);

				graphics.drawLine(xStart + imgWidth,
						yStart + 2, xStart + imgWidth, yStart
								+ imgHeight - 2);
				graphics.drawLine(xStart + 2, yStart + imgHeight, xStart
						+ imgWidth - 2, yStart + imgHeight);
				graphics.drawLine(xStart, yStart + 2, xStart, yStart
						+ imgHeight - 2);

				graphics.drawLine(xStart, yStart + 2, xStart + 2, yStart);

				graphics.drawLine(xStart + imgWidth - 2, yStart, xStart
						+ imgWidth, yStart + 2);

				graphics.drawLine(xStart + imgWidth, yStart + imgHeight - 2,
						xStart + imgWidth - 2, yStart + imgHeight);

				graphics.drawLine(xStart, yStart + imgHeight - 2, xStart + 2,
						yStart + imgHeight);

				imgWidth -= 5;
				imgHeight--;
			}
			else
			{
				javax.swing.border.Border border = getBorder();
				if (border != null)
				{
					border.paintBorder(this, graphics, 0, 0, imgWidth,
							imgHeight);

					Insets insets = border.getBorderInsets(this);
					xStart = insets.left;
					yStart = insets.top;

					imgWidth = imgWidth - insets.left - insets.right;
					imgHeight = imgHeight - insets.top - insets.bottom;
				}
			}

			/*
			 * Analyse string - if it's not styled document.
			 */
			if (strMessage != null && !isStyledDoc)
			{
				String[] textInLines = strMessage.split("\n");

				graphics.setFont(getFont());
				
				/*
				 * Set initial y position and then change for every line:
				 */
				int yPositionInc = 16;
				if (textInLines.length == 1)
				{
					yPositionInc = ((imgHeight - 14) / 2) + 12;
				}

				for (int i = 0; i < textInLines.length; i++)
				{
					if (shadeForeground != null)
					{
						graphics.setColor(shadeForeground);
						graphics.drawString(textInLines[i],
								strRect.x
										+ 1,
								yPositionInc);
					}
					graphics.setColor(getForeground());
					graphics.drawString(textInLines[i], strRect.x,
							yPositionInc);

					if (isLinkMessage)
					{
						yPositionInc += 2;
						graphics.drawLine(strRect.x,
								yPositionInc, strRect.x
										+ strRect.width,
								yPositionInc);
					}
					yPositionInc += 14;
				}
			}

			graphics.setColor(cColor);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * @return the text found in the dictionary, or if no text found, the
	 *         {@linkplain #defaultText}
	 */
	public String getMessageText()
	{
		return mMessage;
	}

	/**
	 * Sets {@linkplain #iconGap} the gap between icon and text on this
	 * component.
	 */
	public void setIconGap(int iconGap)
	{
		this.iconGap = iconGap;
		defineStringPosition();
	}

	/**
	 * Same as {@linkplain Object#finalize()}, but it first calls
	 * {@linkplain #close()}.
	 * <p>
	 * Called by the garbage collector on an object when garbage collection
	 * determines that there are no more references to the object.
	 * 
	 * @exception Throwable
	 *                the <code>Exception</code> raised by this method
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			close();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Frees the resources of the object.
	 */
	protected void close()
	{
		try
		{
			if (mLinkListener != null)
			{
				mLinkListener.clearReferences();
			}

			textKey = null;
			defaultText = null;
			strMessage = null;
			mMessage = null;
			lblImage = null;
			mBackgroundColor = null;
			mBorderColor = null;
			mLinkForeground = null;
			strRect = null;
			mLinkListener = null;
			handCursor = null;
			defaultCursor = null;
			shadeForeground = null;
		}
		catch (Exception ex)
		{
		}
	}
}
