/*
 * Hosts a JWebView inside a black, lowered-bevel inner panel with a preferred size of 289 by 70.
 * The most recently constructed panel is kept in a static field, so the static setUrl can reach
 * its reload. reload builds an address from the current language, navigates there and updates the
 * view. paint also updates the web view after normal painting, and package-level static helpers
 * expose the view and set the ready flag.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import os.ui.JWebView;

public class WebViewPanel extends JPanel
{
	private Dimension preferredSize=new Dimension(289,70);

	private int count=0;

	private JWebView webView=null;

	private boolean enabled=true;

	private Insets insets=new Insets(1,1,1,1);

	private volatile boolean running=true;

	private boolean ready=false;

	private static WebViewPanel instance=null;
	private static String url=null;

	private static final String[] strings;

	public WebViewPanel()
	{
		try
		{
			// Each new panel replaces the static instance, so setUrl reloads only the most recent
			// one.
			instance=this;

			setPreferredSize(preferredSize);

			setBackground(Color.black);

			this.setLayout(new BorderLayout());

			JPanel jp=new WebViewPanel2(this,new BorderLayout());

			this.webView=new BrowserView(this);

			jp.setBackground(Color.black);
			jp.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.darkGray));
			jp.add(webView,strings[2]);

			add(jp,strings[2]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setUrl(final String url)
	{
		try
		{
			WebViewPanel.url=url;
			// Before any panel exists, the value is only stored.
			if(instance!=null)
			{
				instance.reload();
			}
		}
		catch(Exception e)
		{
			//ignore
		}
	}

	public void reload()
	{
		try
		{
			final String lang=LanguageManager.getInstance().getLanguage();
			// Address order: TaskManager.emptyText, strings[1], the language code, then
			// strings[0].
			final String url=TaskManager.emptyText+strings[1]+lang+strings[0];
			webView.navigate(url);
			webView.updateWebView();
		}
		catch(Exception e)
		{
			//ignore
		}
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		if(webView!=null)
		{
			// Runs on every repaint, so the web view is updated whenever Swing paints this panel.
			webView.updateWebView();
		}
	}

	public Insets getInsets()
	{
		return this.insets;
	}

	public void refresh()
	{
		try
		{
			reload();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	protected void finalize() throws Throwable
	{
		try
		{
			releaseFields();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void releaseFields()
	{
		try
		{
			preferredSize=null;
			webView=null;
			insets=null;
		}
		catch(Exception e)
		{
			//ignore
		}
	}

	static JWebView getWebView(WebViewPanel wvp)
	{
		return wvp.webView;
	}

	static boolean setReady(WebViewPanel wvp,boolean ready)
	{
		wvp.ready=ready;
		// Returns the value it stored.
		return ready;
	}

	static
	{
		// string table, each char XORed with a repeating five-value key
		String[] decoded={"","",""};
		for(int n=0;n<decoded.length;n++)
		{
			char[] cs=decoded[n].toCharArray();
			for(int i=0;i<cs.length;i++)
			{
				int key;
				switch(i%5)
				{
					case 0:
						key=6;
						break;
					case 1:
						key=19;
						break;
					case 2:
						key=65;
						break;
					case 3:
						key=13;
						break;
					default:
						key=40;
						break;
				}
				cs[i]=(char)(cs[i]^key);
			}
			// Interned, so equal entries share one String instance.
			decoded[n]=new String(cs).intern();
		}
		strings=decoded;
		// Static state starts cleared once the table is built.
		instance=null;
		url=null;
	}
}
