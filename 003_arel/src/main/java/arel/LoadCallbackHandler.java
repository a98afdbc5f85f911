/*
 * Callback for a Selector's image source. A success does one-time setup of the shown image and
 * then pushes fresh pixels. An error either marks the source unavailable or tears the image down,
 * refills the source combo box and sets the Start button from the blocked state.
 */
package arel;

import java.util.ArrayList;

class LoadCallbackHandler implements unnamed.Callback
{
  final Selector owner;
  
  LoadCallbackHandler(Selector owner)
  {
    this.owner=owner;
  }
  
  public void onSuccess()
  {
      try
      {
        // One-time setup runs only on the first success: it marks the image loaded and active,
        // copies the image data, builds the image and shows it.
        if(!Selector.isImageLoaded(owner))
        {
          Selector.setImageLoaded(this.owner,true);
          ObjectStore.setActive(true);
          Selector.setImageData(this.owner,Selector.getSource(this.owner).getImageData());
          Selector.getImageIcon(this.owner).setImage(this.owner.createImage(Selector.getImageSource(this.owner)));
          Selector.setImageShown(this.owner,true);
          this.owner.updateControls();
          Selector.getImagePanel(this.owner).repaint();
        }
        // This runs on every success, so later calls only push new pixels into the existing image
        // source.
        Selector.getImageSource(this.owner).newPixels();
        return;
      }
      catch(Exception e)
        {
          return;
        }
  }
  
  public void onError(java.lang.Exception exception)
  {
      int flag=Settings3.flag;
      // A SourceException only shows the unavailable state and repaints; any loaded image is kept.
      if((exception instanceof unnamed.SourceException))
        {
          this.owner.showUnavailable();
          this.owner.repaint();
        }
      else
      {
        // The image is torn down only if one is loaded, so a second error in a row skips this
        // block.
        if(Selector.isImageLoaded(this.owner))
        {
          this.owner.updateControls();
          ObjectStore.setActive(false);
          Selector.clearImage(this.owner);
          Selector.setImageLoaded(this.owner,false);
          Selector.setImageShown(owner,false);
        }
        // The combo box is rebuilt only when resolveName(null) gives a non-null name; otherwise
        // control falls to the full reset below.
        String view =Selector.getSource(this.owner).resolveName((String)null);
        if(view!=null)
        {
          ArrayList list =Selector.getSource(this.owner).getNames();
          Selector.getSourceCombo(this.owner).removeAllItems();
          boolean bln=true;
          int i=0;
          // With flag 0, each pass adds one name. Once every name is in, the view is selected,
          // Start is enabled only if the view is not blocked, the combo box is enabled only if the
          // list is non-empty, and the method returns without the reset below.
          while(true)
            {
              if(i<list.size())
              {
                Selector.getSourceCombo(this.owner).addItem(list.get(i));
                i++;
                if(flag==0)
                {
                  continue;
                }
              }
              else
              {
                Selector.getSourceCombo(this.owner).setSelectedItem(view);
                bln=unnamed.AudioClient.isBlocked(view);
              }
              if(bln)
              {
                this.owner.showUnavailable();
              }
              Selector.getStartButton(this.owner).setEnabled(!bln);
              Selector.getSourceCombo(this.owner).setEnabled(!list.isEmpty());
              if(flag!=0)
              {
                break;
              }
              return;
            }
        }
        // Reached when no name was resolved: clears the image state, deactivates the owner and
        // resets and repaints its view.
        this.owner.updateControls();
        ObjectStore.setActive(false);
        Selector.clearImage(this.owner);
        Selector.setImageLoaded(this.owner,false);
        this.owner.setActive(false);
        Selector.setImageShown(this.owner,false);
        this.owner.setActive(false);
        this.owner.resetView();
        this.owner.repaint();
      }
    }
}
