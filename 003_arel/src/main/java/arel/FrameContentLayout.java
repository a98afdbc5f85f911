/*
 * Lays out a ContactsWindow's buttons and content area whenever this banner is resized or its
 * content is relaid. The top button sits at the right edge below the margin, the left button 8
 * pixels to its left on the same row, the bottom button in the bottom-right corner, and the
 * content component fills the full width in the space between. setBounds and layoutContent run the
 * same arithmetic; the first uses the sizes passed in, the second the root panel's current size.
 */
package arel;

import java.awt.event.ComponentEvent;

class FrameContentLayout extends StatusBanner
{
  final ContactsWindow owner;

  FrameContentLayout(ContactsWindow window,AccountInfo info,String text,String url)
  {
    super(info,text,url);
    owner = window;
  }

  public void setBounds(int x,int y,int w,int h)
  {
    super.setBounds(x,y,w,h);
    try
    {
      // Example: margin 10, height 400, both buttons visible and 20 high: extraY goes 15 then 40,
      // avail goes 385, 360, 335, so content spans y 40 to 375, leaving 5 pixels above the bottom
      // button at y 380.
      int extraY = ContactsWindow.getMargin(owner)+5;
      int avail = h-ContactsWindow.getMargin(owner)-5;
      if(ContactsWindow.getTopButton(owner).isVisible())
      {
        ContactsWindow.getTopButton(owner).setBounds(w-ContactsWindow.getTopButton(owner).getButtonWidth(),extraY,ContactsWindow.getTopButton(owner).getButtonWidth(),ContactsWindow.getTopButton(owner).getButtonHeight());
        // The left button takes its x from the top button's new bounds, so the top button must be
        // positioned first.
        ContactsWindow.getLeftButton(owner).setBounds(ContactsWindow.getTopButton(owner).getBounds().x-ContactsWindow.getLeftButton(owner).getButtonWidth()-8,extraY,ContactsWindow.getLeftButton(owner).getButtonWidth(),ContactsWindow.getLeftButton(owner).getButtonHeight());
        avail -= ContactsWindow.getTopButton(owner).getButtonHeight()+5;
        extraY += ContactsWindow.getTopButton(owner).getButtonHeight()+5;
      }
      if(ContactsWindow.getBottomButton(owner).isVisible())
      {
        ContactsWindow.getBottomButton(owner).setBounds(w-ContactsWindow.getBottomButton(owner).getButtonWidth(),h-ContactsWindow.getBottomButton(owner).getButtonHeight(),ContactsWindow.getBottomButton(owner).getButtonWidth(),ContactsWindow.getBottomButton(owner).getButtonHeight());
        avail -= ContactsWindow.getBottomButton(owner).getButtonHeight()+5;
      }
      ContactsWindow.getContentComponent(owner).setBounds(0,extraY,w,avail);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected void layoutContent(ComponentEvent e)
  {
    try
    {
      int w = ContactsWindow.getRootPanel(owner).getWidth();
      int h = ContactsWindow.getRootPanel(owner).getHeight();
      int extraY = ContactsWindow.getMargin(owner)+5;
      int avail = h-ContactsWindow.getMargin(owner)-5;
      if(ContactsWindow.getTopButton(owner).isVisible())
      {
        ContactsWindow.getTopButton(owner).setBounds(w-ContactsWindow.getTopButton(owner).getButtonWidth(),extraY,ContactsWindow.getTopButton(owner).getButtonWidth(),ContactsWindow.getTopButton(owner).getButtonHeight());
        ContactsWindow.getLeftButton(owner).setBounds(ContactsWindow.getTopButton(owner).getBounds().x-ContactsWindow.getLeftButton(owner).getButtonWidth()-8,extraY,ContactsWindow.getLeftButton(owner).getButtonWidth(),ContactsWindow.getLeftButton(owner).getButtonHeight());
        avail -= ContactsWindow.getTopButton(owner).getButtonHeight()+5;
        extraY += ContactsWindow.getTopButton(owner).getButtonHeight()+5;
      }
      if(ContactsWindow.getBottomButton(owner).isVisible())
      {
        ContactsWindow.getBottomButton(owner).setBounds(w-ContactsWindow.getBottomButton(owner).getButtonWidth(),h-ContactsWindow.getBottomButton(owner).getButtonHeight(),ContactsWindow.getBottomButton(owner).getButtonWidth(),ContactsWindow.getBottomButton(owner).getButtonHeight());
        avail -= ContactsWindow.getBottomButton(owner).getButtonHeight()+5;
      }
      ContactsWindow.getContentComponent(owner).setBounds(0,extraY,w,avail);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The root panel's visibility is changed together with this banner's.
   */
  public void setVisible(boolean flag)
  {
    ContactsWindow.getRootPanel(owner).setVisible(flag);
    super.setVisible(flag);
  }
}
