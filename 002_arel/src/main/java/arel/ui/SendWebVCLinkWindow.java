/*
 * Builds a single non-modal, fixed-size dialog for sending a WebVCall link: a black caption with
 * an icon and a localised title, above a WebVCallArea panel. Each time the dialog is shown, the
 * area reloads its link data. The caption then switches between its enabled and disabled text and
 * icon, following TaskScheduler's link state. The window is created lazily by
 * getSendWebVCLinkWindow, and its text constants come from a static table filled at class load.
 */
package arel.ui;

import arel.ImageResources;
import arel.TaskScheduler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Окно отправки ссылки для организации WebVCall
 */
public class SendWebVCLinkWindow extends RDialog {
	private static SendWebVCLinkWindow mSendWebVCLinkWindow = null; // Экземпляр окна	

	private WebVCallArea mWebVCallArea = null; // Панель организации WebcallVCall
	
	private JPanel mCaption = null; // Заголовок
	private MessengerLabel  lblTitle = null; // Заголовок
	private JLabel imgTitle = null; // Заголовок	

	/**
	 * Index use: 0 and 1 are the title text and key when the link is enabled, 2 and 3 when it is
	 * disabled, 4 is the application key, and 5 and 6 are the BorderLayout constraints for the
	 * caption and the area.
	 */
	private static final String[] strings;

	static {
		strings = new String[] {
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode("")
		};
	}

	/**
	 * Раскодирование строки, хранящейся в классе в закодированном виде
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key that repeats every five indexes (106, 115, 63, 7,
		// 117), so applying the method twice returns its input. The result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 106;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Функция получения ссылки на окно
	 */
	public static SendWebVCLinkWindow getSendWebVCLinkWindow() {
		// The window is created only on the first call made while sStateFlag is 0. If the flag is
		// non-zero and no window exists yet, null is returned.
		if (sStateFlag == 0 && mSendWebVCLinkWindow == null) 
			mSendWebVCLinkWindow = new SendWebVCLinkWindow();
		return mSendWebVCLinkWindow;
	}
	
	private SendWebVCLinkWindow() {
		// Passes the enabled-state title text and key (indexes 0 and 1) to RDialog.
		// setVisibleAtCenter replaces them on each show.
		super(	strings[0],
				strings[1]);

		init();
	}

	private void init() {
		try {
			// A 460 by 480 window leaves room for the 450 by 50 caption and the 450 by 400 area.
			setSize(460, 480);
			setModal(false);
			setResizable(false);

			// Получение контейнера, в который будут размещаться компоненты окна
			Container panel = getContentPane();
			panel.setLayout(new BorderLayout());
			panel.setBackground(Color.BLACK);

			// Добавление заголовка
			mCaption = new JPanel(null);
			// The caption has no layout manager, so its children are placed only by the absolute
			// bounds set in resize.
			mCaption.setPreferredSize(new Dimension(450, 50));
			mCaption.setBackground(Color.BLACK);
			panel.add(mCaption, strings[5]);
			
			// Значок для «Заголовока»
			imgTitle = new JLabel();
			// The icon image holds two states side by side: the left half is the normal icon and
			// the right half the disabled one. A 70 by 30 image gives two 35 by 30 icons. If read
			// returns null, the label stays without icons.
			BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.WEBVCALL_TITLE_ICON));
			if (img != null) {
				imgTitle.setIcon(new ImageIcon(img.getSubimage(0,0, img.getWidth()/2, img.getHeight())));
				imgTitle.setDisabledIcon(new ImageIcon(img.getSubimage(img.getWidth()/2 , 0, img.getWidth()/2, img.getHeight())));
			}
			img = null;
			mCaption.add(imgTitle);
			
			// «Заголовок»
			lblTitle = new MessengerLabel(strings[0], strings[1], getApplicationKey());
			lblTitle.setForeground(Theme.TITLE_FOREGROUND);
			lblTitle.setFont(Theme.TITLE_FONT); 
			lblTitle.setVerticalAlignment(SwingConstants.CENTER);			
			mCaption.add(lblTitle);
			
			// Панель организации WebVCall
			mWebVCallArea = new WebVCallArea((byte) 3);
			mWebVCallArea.setBackground(Color.BLACK);
			panel.add(mWebVCallArea, strings[6]);
			mWebVCallArea.setPreferredSize(new Dimension(450,400));

			// Слушатели
			addComponentListener(new SendWebVCLinkResizeListener(this));
			
			// Изменение размера окна
			resize();				
		} catch (Exception e){
			e.printStackTrace();
		}
	}	

	@Override
	public void setVisible(boolean b) {
		// Every show or hide goes through setVisibleAtCenter, so plain setVisible(true) also
		// refreshes the link data and title.
		setVisibleAtCenter(b);
	}

	@Override
	public void setVisibleAtCenter(boolean b) {
		try {
			// The refresh happens only when showing. If it fails, the failure is ignored and the
			// dialog is still shown.
			if (b) {
				mWebVCallArea.updateWebVCallLinkData();
				setStateWebCallLinkTitle(TaskScheduler.getInstance().isWebVCallLinkEnabled());
			}
		} catch (Exception e){
		}
		
		super.setVisibleAtCenter(b);
	}	
	
	/**
	 * Функция изменения заголовка окна
	 */
	public void setStateWebCallLinkTitle(boolean aState) {
		try {
			// True enables the icon and uses the title at indexes 0 and 1. False greys the icon
			// and uses indexes 2 and 3.
			if (aState) {
				imgTitle.setEnabled(true);
				lblTitle.setText(strings[0]);
				lblTitle.setTextKey(strings[1], getApplicationKey());
				
			} else {
				imgTitle.setEnabled(false);
				lblTitle.setText(strings[2]);
				lblTitle.setTextKey(strings[3], getApplicationKey());
			}
		} catch (Exception e){
		}
	}			

	/**
	 * Функция изменения размеров панели при изменении размеров диалога
	 */
	private void resize() {
		// Sets absolute sizes and positions. The icon sits at x 6 with width 35, ending at 41, so
		// the title at x 44 leaves a 3-pixel gap.
		try {
			// Размер заголовка
			mCaption.setSize(450, 50);

			// Размер панели организации Web Call			
			mWebVCallArea.setSize(450,400);

			// Положение и размер для значка заголовка
			imgTitle.setBounds(6, 6, 35, 30);

			// Положение и размер для «Заголовка»
			lblTitle.setBounds(44, 6, 200, 30);
		}catch (Exception e) {
		}
	}

	@Override
	public String getApplicationKey() {
		// Index 4 is also passed as the key for the title's localisation.
		return strings[4];
	}

	@Override
	public void applyLanguage() {
		super.applyLanguage();
        // The area gets its language update after RDialog's own.
        mWebVCallArea.applyLanguage();
	}

	@Override
	public void onCloseClick() {
		// Closing only hides the dialog, so the shared instance is kept and reused on the next
		// show.
		setVisible(false); 
	}	

	/**
	 * Lets other classes in the package trigger the private resize.
	 */
	static void resize(SendWebVCLinkWindow window) {
		window.resize();
	}
}
