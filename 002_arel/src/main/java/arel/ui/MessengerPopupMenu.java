package arel.ui;

import arel.AppConfig;
import arel.LanguageListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.border.Border;

/**
 * Komponenta MessengerPopupMenu
 * 
 *  Kompoponenta predstavuje jednoduche kontextove menu. Umoznuje dynamicky pridavat a odstranovat
 * polozky nabidky. Polozky nabidky reaguji na pohyb mysi.
 * 
 */
public abstract class MessengerPopupMenu extends JPopupMenu implements AppConfig
{

	/**
	 * Not read or written anywhere in this class; kept at -1.
	 */
	protected int overItemIndex = -1;
	/**
	 * Udava vychozi sirku komponenty
	 */
	protected int desiredWidth = 100;
	protected int cellHeight   = 26;
	private int cellGap        = 60;
	/**
	 * Starts at desiredWidth and is only raised by the add methods; remove never shrinks it.
	 */
	protected int width        = desiredWidth;
	/**
	 * Grows by cellHeight per added item; separators added through addSeparator do not change it.
	 */
	protected int height       = 0;
	private boolean isSelectable= true;
	private Object mSourceObject = null;
	private int stateSideSize =32;

	private MouseAdapter mMouseListener          = null;
	private ActionListener   mItemListener       = null;

	protected Font menuFont = Theme.defaultFont;

	private ArrayList mItems = null;

	/**
	 * Konstruktor neparametrizovany
	 */
	public MessengerPopupMenu()
	{
		super();
		init();
	}

	/**
	* inicializace, prirazeni kontrolnich prvku
	*/
	private void init()
	{
		try
		{					
			// One listener pair is shared by every item, and it must exist before any add, since
			// each add registers it.
			mMouseListener = new MessengerPopupMenuMouseListener(this);	
			mItemListener   = new MessengerPopupActionListener(this);	

			//-- nastaveni borderu 
			Border border1 = BorderFactory.createLineBorder(Theme.borderColor);
			Border border2 = BorderFactory.createEmptyBorder(2, 1, 2, 1);

			this.setBorder(BorderFactory.createCompoundBorder(border1,border2));
			this.setBackground(Theme.backgroundColor);		
		}
		catch(Exception e)
		{
		}
	}


	/**
	 * volani v okamziku stisknuti radio button/menu/menu item/...
	 * 
	 * @param e   akce provedena nad menu item
	 * CALL BY THREAD: GUI
	 */
	private void onItemStateChanged(ActionEvent e)
	{
		
		try
		{
			// An item that fires loses its rollover state; the mouse listener sets it again on the
			// next enter.
			Object obj = e.getSource();
			if (obj == null) return;

			if (obj instanceof JMenuItem)
			{
				((JMenuItem)obj).getModel().setRollover(false);
				return;
			}
			else if (obj instanceof JMenu)
			{
				((JMenu)obj).getModel().setRollover(false);
				return;
			}

		}
		catch(Exception exc)	
		{
		}	
	}

	/**
	 * volani v okamziku vjeti mysi nad menu item
	 * 
	 * @param e   udalost mysi
	 * CALL BY THREAD: GUI
	 */
	private void onMouseEntered(MouseEvent e)
	{
		try
		{
			// Rollover is driven only by these enter and exit events, and exceptions here are
			// ignored.
			Object obj = e.getSource();
			if (obj == null) return;
			if (obj instanceof JMenuItem)
			{
				((JMenuItem)obj).getModel().setRollover(true);
				return;
			}
			else if (obj instanceof JMenu)
			{
				((JMenu)obj).getModel().setRollover(true);
				return;
			}

		}
		catch(Exception exc)	
		{
		}	
	}

	/**
	 * volani v okamziku opusteni mysi z menu item
	 * 
	 * @param e   udalost mysi
	 * CALL BY THREAD: GUI
	 */
	private void onMouseExited(MouseEvent e)
	{		
		try
		{
			Object obj = e.getSource();
			if (obj == null) return;
			if (obj instanceof JMenuItem)
			{
				((JMenuItem)obj).getModel().setRollover(false);
				return;
			}
			else if (obj instanceof JMenu)
			{
				((JMenu)obj).getModel().setRollover(false);
				return;
			}

		}
		catch(Exception exc)	
		{
		}	
	}

	/**
	 *
	 * lze oznacit radioButton?
	 */
	public void setSelectable(boolean isSelectable)
	{
		this.isSelectable = isSelectable;
	}

	/**
	 * The font is used for items added later and for width measuring; items already added keep
	 * their font.
	 */
	public Font getFont()  { return menuFont; }

	public void setFont(Font font) {this.menuFont = font; }



	/**
	 * pridani prvku (menu nebo menu item) do popup menu. 
	 * 
	 * nastavi velikost
	 * @param menuItem pridavana polozka
	 */
	public JMenuItem add(JMenuItem menuItem)
	{
		try
		{			
			menuItem.setFont(menuFont);

			menuItem.setUI(new IconMenuItemUI());
			super.add(menuItem);	
			
			menuItem.addMouseListener(mMouseListener);
			menuItem.addActionListener(mItemListener);

			int itemWidth   = this.getItemWidth(menuItem);


			// pokud zadana polozka je menu (neni tam ikona suplozitka), je treba si udelat odsazeni

			if (menuItem instanceof JMenu)
				itemWidth += 20;

			// Width follows the widest text plus cellGap; with cellGap 60, a 90 px text gives 150,
			// and as a JMenu 170.
			if (((itemWidth)+ this.cellGap) > width)
				width = itemWidth + this.cellGap;			


			// Each item counts a fixed cellHeight whatever its real height, so three items give
			// 78.
			height += cellHeight;

			setPopupSize(width,height);
		}	
		catch (Exception e) { }
		return menuItem;

	}

	/**
	 * Returns the live list, or null until one of the overloads that takes a language key has been
	 * called.
	 */
	public ArrayList getItems(){ return mItems; }

	/**
	 * pridani prvku (menu nebo menu item) do popup menu. 
	 * nastavi velikost
	 * @param menuItem pridavana polozka
	 */
	public JMenu add(JMenu menuItem)
	{
		try
		{			
			menuItem.setFont(menuFont);
			super.add(menuItem);
			menuItem.addMouseListener(mMouseListener);
			// Items inside the submenu get only the action listener, no mouse listener, and only
			// those present now.
			this.addListenerToAllMenuItems(menuItem);
			menuItem.addActionListener(mItemListener);        

			// Submenus always get the same 20 px margin that add(JMenuItem) gives a JMenu.
			int itemWidth   = this.getItemWidth(menuItem) + 20;

			if (((itemWidth + this.cellGap)  > width))
			{ 
				width =  itemWidth + this.cellGap;
			}

			height += cellHeight;
			setPopupSize(width,height);
		}	
		catch (Exception e) { }
		return menuItem;
	}


	/**
	 * pridani vsech polozek v menu do listeneru
	 * 
	 */
	private void addListenerToAllMenuItems(JMenu menu)
	{
		try
		{
			MenuElement[] menuElements = menu.getSubElements();
			if (menuElements == null) return;

			if (menuElements.length <= 0) return;

			for(int i=0;i < menuElements.length; i++)
			{
				if (menuElements[i] instanceof JMenu)
				{
					this.addListenerToAllMenuItems((JMenu)menuElements[i]);
				}
				else if (menuElements[i] instanceof JMenuItem)
				{
					((JMenuItem)menuElements[i]).addActionListener(mItemListener);
				}
			}

		}			
		catch(Exception e){}
	}

	/**
	 * Jednoducha verze add() ktera umozni pridat do nabidky jednoduchou polozky
	 * 
	 * @param itemText  Nazev polozky
	 */
	public JMenuItem add(String itemText)
	{
		try
		{
			MessengerMenuItem item = new MessengerMenuItem(itemText);
			item.setFont(menuFont);

			item.setUI(new IconMenuItemUI());
			super.add(item);

			item.addMouseListener(mMouseListener);
			item.addActionListener(mItemListener);
	
			int itemWidth = this.getItemWidth(item);

			if (itemWidth + this.cellGap > width) width  = itemWidth + this.cellGap;
			height+=cellHeight;

				setPopupSize(width,height);
			
			return item;
		}
		catch(Exception e)
		{
			e.printStackTrace();	
		}
		return null;
	}

	/**
	 * Odebrani ze cedule polozky
	 */
	public void remove(JMenuItem item)
	{
		try
		{
			super.remove((Component)item);

			int  compCount = super.getComponentCount();
			// Height is rebuilt from the real heights of the remaining components, separators
			// included, not from cellHeight.
			height      = 0;

			for(int i=0;i < compCount;i++)
			{
				Component cmp = super.getComponent(i);
				height += cmp.getHeight();
			}

			setPopupSize(width,height);


			// Only items added with a language key are in mItems; others are just removed from the
			// popup.
			if (this.mItems == null) return;
			this.mItems.remove(item);
		}
		catch(Exception e)
		{
			e.printStackTrace();	
		}
	}

	/**
	 * Pridani polozky v podobe kompoponty Iconmenu item.
	 * 
	 * @param textDef Defaultni textva komponenta 
	 * @param langKey Textovy klic pro preklad
	 */
	public JMenuItem add(String textDef,String langKey)
	{
		try
		{
			MessengerMenuItem item = new MessengerMenuItem(textDef, langKey, this.getApplicationKey());
			item.setUI(new IconMenuItemUI());
			item.setFont(menuFont);

			// The list is created lazily, so items added by other overloads are never kept here.
			if (this.mItems == null) this.mItems = new ArrayList();

			this.mItems.add(item);

			super.add(item);			
			item.addMouseListener(mMouseListener);        
			item.addActionListener(mItemListener);

			int itemWidth   = this.getItemWidth(item);


			if (itemWidth + this.cellGap > width)
				width  = itemWidth + this.cellGap;
			height += cellHeight;
			
				setPopupSize(width,height);
					
			return item;

		}
		catch(Exception e) {e.printStackTrace();}
		return null;

	}

	/**
	 * Pridani ciselnikove komponenty.
	 * 
	 * @param textDef Defaultni textovy popis
	 * @param langKey Textovy klic pro preklad
	 */
	public JMenuItem add(String textDef,String langKey,ImageIcon icon )
	{
		try
		{
			MessengerMenuItem item = new MessengerMenuItem(textDef, langKey, this.getApplicationKey());
			item.setUI(new IconMenuItemUI(icon));
			item.setFont(menuFont);

			super.add(item);
			item.addMouseListener(mMouseListener);        
			item.addActionListener(mItemListener);


			if (this.mItems == null) this.mItems = new ArrayList();
			this.mItems.add(item);

			int itemWidth   = this.getItemWidth(item);



			if (itemWidth + this.cellGap > width) width  = itemWidth + this.cellGap;
			height += cellHeight;
			setPopupSize(width,height);

			return item;

		}
		catch(Exception e) {e.printStackTrace();}
		return null;

	}


	/**
	 * Pridani ciselnikove komponenty.
	 * 
	 * @param textDef Defaultni textovy popis
	 * @param langKey Textovy klic pro preklad
	 */
	public JMenuItem add(String textDef,String langKey,ImageIcon icon, Object obj)
	{
		try
		{
			MessengerMenuItem item = new MessengerMenuItem(textDef, langKey, this.getApplicationKey(),obj);
			super.add(item);
			item.setUI(new IconMenuItemUI(icon));
			item.setFont(menuFont);

			if (this.mItems == null) this.mItems = new ArrayList();

			this.mItems.add(item);
			item.addMouseListener(mMouseListener);        
			item.addActionListener(mItemListener);

			int itemWidth   = this.getItemWidth(item);



			if (itemWidth + this.cellGap > width) width  = itemWidth + this.cellGap;
			height += cellHeight;

			setPopupSize(width,height);


			return item;

		}
		catch(Exception e) {e.printStackTrace();}
		return null;

	}

	/**
	 * Pridani ciselnikove komponenty.
	 * 
	 * @param action Akce pridana k polozce 
	 * @param textDef Defaultni textovy popis
	 * @param langKey Textovy klic pro preklad
	 */
	public JMenuItem add(Action action, String textDef, String langKey, String appName)
	{
		try
		{
			MessengerMenuItem item = new MessengerMenuItem(action);		
			item.setText(textDef);
			item.setTextKey(langKey,appName);			
			item.setUI(new IconMenuItemUI());
			item.setFont(menuFont);

			super.add(item);

			item.addMouseListener(mMouseListener);        
			item.addActionListener(mItemListener);

			if (this.mItems == null) this.mItems = new ArrayList();

			this.mItems.add(item);


			int itemWidth   = this.getItemWidth(item);
			
			if (itemWidth + this.cellGap > width) width  = itemWidth + this.cellGap;
			height+= cellHeight;

				setPopupSize(width,height);
				
				
			return item;	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * zjisteni sirky prislusne komponenty v menu
	 * @return int  sirka komponenty
	 */
	protected int getItemWidth (JMenuItem menuItem)
	{
		try
		{
			String text = menuItem.getText();
			// Null, empty or blank text measures 0, so such an item reserves only cellGap.
			if (text == null) return 0;
			if (text.trim().length() != 0)
			{
				return menuItem.getFontMetrics(menuFont).stringWidth(text);
			}
			return 0;       
		}
		catch(Exception e)
		{
			e.printStackTrace(); 
		}
		
		// On failure the current popup width stands in for the text width.
		return width;
	}

	/**
	 * pridani oddelovace polozek
	 */
	public void addSeparator()
	{
		super.add(new MenuSeparator(0, Theme.separatorForeground, Theme.separatorBackground));
	}

	/**
	 * Interface pro tridu potomka MessengerPopup
	 */
	public abstract String getApplicationKey();


	/**
	 * volat po zmene jazyka
	 * 
	 */
	public void applyLanguage() 
	{
		try
		{
			// Width is recomputed from desiredWidth, so it can shrink; with 100 and cellGap 60,
			// only texts wider than 40 px change it.
			int width = this.desiredWidth;
			boolean isChange = false;

			Component cmp =null;
			for(int i =0;i < this.getComponentCount(); i++)
			{
				cmp=  this.getComponent(i);

				// Only components implementing LanguageListener are retranslated and measured;
				// height is left as it is.
				if(cmp instanceof LanguageListener)
				{
					((LanguageListener)cmp).changeLanguage(this.getApplicationKey());


					if (cmp instanceof JMenuItem)
					{
						int itemWidth   = this.getItemWidth((JMenuItem)cmp);
						if (itemWidth + this.cellGap > width)
						{
							width  = itemWidth + this.cellGap;
							isChange = true;
						}
					}
				}				 
			}

			// pokud je nejaka nova sirka, napoceti novou velikost
			if (isChange)
			{
				this.width = width;
				// Height stays as accumulated by the add methods; only width is replaced.
				setPopupSize(width,this.height);
			}
		}		
		catch(Exception e)
		{
		}

	}

	public void setSourceObject(Object objSource)
	{
		this.mSourceObject = objSource;
	}

	/**
	* vraci reference na objekt, ktery reprezebtuje
	 */
	public Object getSourceObject()
	{
		return this.mSourceObject;
	}

	public void setVisible(boolean flag) 
	{     
		try
		{			
			super.setVisible(flag);
		}
		catch(Exception e)
		{
		}
	}      
	
	
	private void initPopupMenuDefaultView(javax.swing.JPopupMenu popUp)
	{
		try
		{
			// Size is rebuilt from visible items only, each counting cellHeight, so hidden items
			// leave no empty rows.
			MenuElement[] menuElements = popUp.getSubElements();
			if (menuElements == null) return;

			if (menuElements.length <= 0) return;

			int tmpHeight =0;
			// Width never drops below the current width field, only grows to the widest visible
			// element.
			int tmpWidth = width;

			//find the largest menu item
			for(int i=0;i < menuElements.length; i++)
			{
				if (menuElements[i] instanceof JMenu)
				{
					JMenu subMenuIt = ((JMenu)menuElements[i]);

					if (subMenuIt.isVisible())
					{
						Dimension dim= subMenuIt.getSize();

						tmpWidth  = Math.max(tmpWidth, dim.width);
						tmpHeight += cellHeight;
					}

				}
				
				else if (menuElements[i] instanceof JMenuItem)
				{
					JMenuItem subMenuIt = ((JMenuItem)menuElements[i]);

					
					
					if (subMenuIt.isVisible())
					{
						Dimension dim= subMenuIt.getSize();


						tmpWidth  = Math.max(tmpWidth, dim.width);
						tmpHeight += cellHeight;
					}

				}
				else if (menuElements[i] instanceof JPopupMenu)
				{
					JPopupMenu popMenu = ((JPopupMenu)menuElements[i]);

						initPopupMenuDefaultView(popMenu);
					
					if (popMenu.isVisible())
					{
						Dimension dim= popMenu.getSize();

						tmpWidth  = Math.max(tmpWidth, dim.width);
						tmpHeight += cellHeight;
					}
				}
			}

			
			// The width and height fields are not updated here; later adds continue from them.
			setPopupSize(tmpWidth, tmpHeight);

		}		
		catch(Exception e)
		{
		}
	}

	public void show(Component invoker, int x, int y, boolean hideMenu)
	{
		try
		{
			// With hideMenu set, nothing is resized or shown.
			if (hideMenu) return;
			
			// Sizing runs right before showing so it reflects items hidden or shown since they
			// were added.
			this.initPopupMenuDefaultView(this);
			super.show(invoker, x, y);

		}
		catch(Exception e)
		{
			e.printStackTrace();	
		}
	}

	/**
	 * Volano destruktorem
	 */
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
	 * ukonceni aktivity komponenty
	 *
	 */
	protected void close()
	{
		try
		{
			this.mSourceObject         = null;  			

			this.mMouseListener          = null;

			// The list is emptied before being dropped, so a list taken earlier from getItems is
			// empty afterwards.
			if (this.mItems != null) mItems.clear();
			this.mItems = null;
		}
		catch(Exception e)
		{			
		}
	}

	/**
	 * predani udalosti vjeti mysi z listeneru
	 */
	static void dispatchMouseEntered(MessengerPopupMenu menu, MouseEvent e)
	{
		// Lets the listener classes in this package reach the private handlers.
		menu.onMouseEntered(e);
	}

	/**
	 * predani udalosti opusteni mysi z listeneru
	 */
	static void dispatchMouseExited(MessengerPopupMenu menu, MouseEvent e)
	{
		menu.onMouseExited(e);
	}

	/**
	 * predani akce polozky z listeneru
	 */
	static void dispatchItemStateChanged(MessengerPopupMenu menu, ActionEvent e)
	{
		menu.onItemStateChanged(e);
	}

}
