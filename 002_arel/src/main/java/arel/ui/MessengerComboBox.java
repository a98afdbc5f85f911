package arel.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box that keeps a popup size, comboPopupSize, that grows as items are added, within a
 * height cap and a minimum width.
 */
public class MessengerComboBox extends JComboBox {

    BasicComboBoxUI ui = null;
    private FontMetrics fm = null;
    private int cellGap = 20;		// Cell renderer extra width
    private Dimension comboPopupSize = new Dimension(60, 0);
    private int maxHeight = 120; 	// Maximal popup height
    private int minPopupWidth = 60;	// Minimal popup width
    private boolean isFixedPopupWidth = false;
    private KeyEvent lastKeyEvent = null;
    private boolean layingOut = false;

    /**
     * Empty Constructor
     */
    public MessengerComboBox() {
        super();
        // Initialize the combo box and set the renderer
        try {	
            initComboBox();
        } catch (Exception e) {
        }
    } // end MessengerComboBox

    /**
     * Constructor 2
     * @param v a Vector containing the items
     */
    public MessengerComboBox(Vector v) {
        super();
        try {
            initComboBox();
            for(int i=0; (i < v.size()); i++){
                    // Each item goes through the overridden addItem, so every item contributes to
                    // the popup size. A null Vector leaves the box empty.
                    addItem(v.get(i));
                    if(RDialog.sStateFlag != 0)
                        return;
            }
        } catch (Exception e) {
        }
    } // end MessengerComboBox
  
    /**
     * Constructor 3
     * @param a an array containing Objects
     */
    public MessengerComboBox(Object[] a) {
        super();
        try {
            initComboBox();
            for(int i=0; i < a.length; i++){
                addItem(a[i]);	
                if(RDialog.sStateFlag != 0)
                    return;
            }
        } catch (Exception e) {
        }
    } // end MessengerComboBox
    
    /**
     * Initializes the comboBox related parameters
     */
    private void initComboBox() {
        try {
            setFont(Theme.comboFont);
            setEditor(new ComboEditor());
            setRenderer(new RComboBoxRenderer());
            addComponentListener(new MessengerComboBoxResizeListener(this));
        } catch (Exception e) {
        }
    } // end initComboBox

    
    /**
     * Sets whether the popup width is a dynamic value that is calculated
     * during combo box item addition or a fixed pixel value.
     * @param isFixed True if the popup width is a fixed value that equals to
     * 		the Combobox width. Default is false.
     */
    public void setFixedPopupWidth(boolean isFixed){
        try {
            if(RDialog.sStateFlag == 0){
                // Repeating the current mode does nothing.
                if(isFixedPopupWidth == isFixed)
                    return;

                isFixedPopupWidth = isFixed;
            }
            updatePopupWidth();
        } catch (Exception e) {
        }
    } // end setFixedPopupWidth

    /** The combo box was resized (MessengerComboBoxResizeListener): the popup width follows. */
    void handleResize() {
        updatePopupWidth();
    }

    /**
     * Update the popup width
     */
    private void updatePopupWidth(){
        try {
           int w = getWidth();
           if(RDialog.sStateFlag == 0){
                if(isFixedPopupWidth) {
                    // Fixed mode also raises the minimum to the component width.
                    comboPopupSize.width = w;
                    minPopupWidth = w;
                }

                // The popup is widened to the component width but never narrowed.
                if(w > comboPopupSize.width)
                    comboPopupSize.width = w;
           }
           else {
                if((isFixedPopupWidth ? 1 : 0) > comboPopupSize.width)
                    comboPopupSize.width = w;
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     * Sets the minimum popup width
     * @param w the width in pixels
     */
    public void setMinPopupWidth(int w){
        try {
            if(RDialog.sStateFlag == 0) {
                if(!isFixedPopupWidth) {
                    if(RDialog.sStateFlag == 0) {
                        if(comboPopupSize == null) {
                            comboPopupSize = new Dimension(w, 0);
                            if(RDialog.sStateFlag != 0)
                                comboPopupSize.width = w;
                        }
                        else
                            comboPopupSize.width = w;
                    }
                    else
                        comboPopupSize.width = w;

                    // In dynamic mode the given width becomes both the current and the minimum
                    // popup width, replacing any width measured from items.
                    minPopupWidth = w;
                    return;
                }

                // In fixed mode the argument is ignored and the component width is used instead.
                minPopupWidth = getWidth();
            }

            if(RDialog.sStateFlag == 0) {
                if(comboPopupSize == null)
                    comboPopupSize = new Dimension(minPopupWidth, 0);
                else
                    comboPopupSize.width = minPopupWidth;
            }
            else {
                comboPopupSize.width = minPopupWidth;
            }
        }catch (Exception e) {
        }
    } // end setMinPopupWidth

    
    /**
     * Checks if a specific string (or object) is already part of the list
     * @param s the object
     * @return true if the object exists in the combo box items, otherwise false
     */
    public boolean existItem(Object s){
        try {
            // Check if exists
            for(int i=0; i < getItemCount(); i++){
                Object o = getItemAt(i);
                if(RDialog.sStateFlag != 0)
                    return o instanceof String;
                if(RDialog.sStateFlag == 0) {
                    if(o instanceof String){
                        if(RDialog.sStateFlag == 0) {
                            if(s instanceof String){
                                // Strings match case-insensitively after trimming, so " Apple"
                                // finds "apple". Other pairings use equals.
                                if(((String)o).trim().equalsIgnoreCase(((String)s).trim()))
                                    return true;
                                else
                                    continue;
                            }
                            else {
                                if(o.equals(s))
                                    return true;
                                else
                                    continue;
                            }
                        }
                    }
                }

                if(o == null ? s == null : o.equals(s))
                    return true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    } // end existItem


    /* (non-Javadoc)
     * @see java.awt.Component#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        try {
            if(RDialog.sStateFlag == 0) {
                // The renderer is kept in step so items draw in the enabled or disabled style.
                if(renderer instanceof RComboBoxRenderer)	
                    ((RComboBoxRenderer)renderer).setEnabled(enabled);
            }
            super.setEnabled(enabled);
        }catch (Exception e) {
        }
    } // end setEnabled

    /* (non-Javadoc)
     *@see javax.swing.JComboBox#addItem(java.lang.Object)
     */
    @Override
    public void addItem(Object item) {
        try {
            super.addItem(item);
            int h = comboPopupSize.height;
            if(RDialog.sStateFlag == 0) {
                if(h == 0)
                    comboPopupSize.height = 6;
                // Height starts at 6 and grows by 16 per item while the result stays below
                // maxHeight. With the default of 120 it runs 22, 38 and so on up to 118 after
                // seven items, then stops growing.
                h = comboPopupSize.height + 16;
            }

            if(RDialog.sStateFlag == 0) {
                if(h < maxHeight)
                    comboPopupSize.height = comboPopupSize.height + 16;

                if(RDialog.sStateFlag == 0) {
                    if(!isFixedPopupWidth){
                        if(RDialog.sStateFlag == 0) {
                            if(fm == null)
                                fm = this.getFontMetrics(Theme.DEFAULT_FONT);
                        }

                        // Width is the item text width in Theme.DEFAULT_FONT plus cellGap, and it
                        // only ever widens. For example, 85-pixel text gives 105. A null item is
                        // still added, but toString throws, and the exception is caught here.
                        int w = fm.stringWidth(item.toString());
                        if((w+cellGap) > comboPopupSize.width)
                            comboPopupSize.width = w + cellGap;
                    }
                    else
                        comboPopupSize.width = getWidth();
                }
            }
            else {
                if(h == 0) {
                    int w = fm.stringWidth(item.toString());
                    if((w+cellGap) > comboPopupSize.width)
                        comboPopupSize.width = w + cellGap;
                }
                comboPopupSize.width = getWidth();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    } // end addItem

    /* (non-Javadoc)
     * @see javax.swing.JComboBox#removeAllItems()
     */
    @Override
    public void removeAllItems() {
        try {
            super.removeAllItems();
            if(RDialog.sStateFlag == 0) {
                // Recreated here if close has released it.
                if(comboPopupSize == null) {
                    comboPopupSize = new Dimension(minPopupWidth, 0);
                    return;
                }
            }
            // Resets to the minimum width and zero height, so the next addItem restarts the height
            // at 6.
            comboPopupSize.setSize(minPopupWidth, 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    } // end removeAllItems
    
    /* (non-Javadoc)
     * @see java.awt.Container#doLayout()
     */
    @Override
    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    } // end doLayout

    /**
     * Outside layout the width is at least the popup width, so the popup, which takes the
     * combo box size, opens with comboPopupSize's width.
     */
    @Override
    public Dimension getSize() {
        Dimension size = super.getSize();
        if(!layingOut && comboPopupSize != null)
            size.width = Math.max(size.width, comboPopupSize.width);
        return size;
    } // end getSize

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    } // end finalize
    
    /**
     * Releases the held references
     */
    protected void close() {
        try {
            fm = null;
            comboPopupSize = null;
            lastKeyEvent = null;
        } catch(Exception e) {
        }
    } // end close

}
