package arel;

import arel.registry.Registry;
import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class OverlayPanel extends JPanel {
   /**
    * Model that receives the forwarded calls; initialize creates one when none was passed in, and
    * only destroy or finalize set it back to null.
    */
   private ContentModel viewer = null;
   private ScrollHost scrollPane = null;
   /**
    * Pager listeners for fireShortEvent; a null list is treated as empty.
    */
   private ArrayList shortListeners = null;
   /**
    * Callbacks listeners, created on the first addListener call.
    */
   private ArrayList listeners = null;
   /**
    * Receives the text from setText through process and from addText through discard.
    */
   private StringHandler textCallback = null;
   /**
    * Non-null only when initialize ran with useOverlayHolder true.
    */
   private ImageHolder3 overlay = null;
   /**
    * Preferred size given to the overlay, 275 by 74 pixels.
    */
   private Dimension overlaySize = new Dimension(275, 74);
   private static final String[] strings;

   static {
      // strings[0] and strings[1] are the BorderLayout constraints for the overlay and the scroll
      // host, and strings[2] is the argument passed to findEntries.
      String[] decoded = new String[3];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      strings = decoded;
   }

   // Reverses the XOR masking applied to the embedded strings.
   private static String decode(String masked) {
      char[] chars = masked.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 50;
               break;
            case 1:
               key = 49;
               break;
            case 2:
               key = 108;
               break;
            case 3:
               key = 18;
               break;
            default:
               key = 101;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   /**
    * Registers this panel as owner of the given model before initialize runs, so initialize keeps
    * that model instead of creating one.
    */
   public OverlayPanel(ContentModel listModel) {
      boolean abortFlag = ActionHandler.flowFlag;
      this.viewer = listModel;
      this.viewer.setOwner(this);
      this.initialize(false);
      if (Config2.flowCounter != 0) {
         ActionHandler.flowFlag = !abortFlag;
      }
   }

   /**
    * Creates its own ContentModel through initialize and adds no overlay.
    */
   public OverlayPanel() {
      this.initialize(false);
   }

   /**
    * With overlays true, a hidden overlay is added next to the scroll host.
    */
   public OverlayPanel(boolean overlays) {
      this.initialize(overlays);
   }

   public void setContent(ContactMatcher contactMatcher) {
      if (this.viewer != null) {
         this.viewer.setContent(contactMatcher);
      }
   }

   public void refresh() {
      if (this.viewer != null) {
         this.viewer.refresh();
      }
   }

   /**
    * Releases the model but keeps the reference, so later calls still reach it; any exception is
    * ignored.
    */
   public void releaseView() {
      try {
         if (this.viewer != null) {
            this.viewer.release();
         }
      } catch (Exception ex) {
      }
   }

   /**
    * Releases and refreshes the model while it is still set, then fetches the entry registered
    * under its hash code before calling cleanup, so both the panel's model and the looked-up one
    * get releaseResources and updateView. Any exception stops the teardown at that point and is
    * ignored, leaving the remaining fields as they were.
    */
   public void destroy() {
      try {
         this.removeAll();
         if (this.viewer != null) {
            this.viewer.release();
            this.refresh();
            // The key is the model's hashCode as a decimal string, for example "12345".
            Object oldViewer = ContentModel.lookup("" + this.viewer.hashCode());
            ContentModel.cleanup();
            this.viewer.releaseResources();
            this.viewer.updateView();
            this.viewer = null;
            ((ContentModel)oldViewer).releaseResources();
            ((ContentModel)oldViewer).updateView();
            oldViewer = null;
         }

         this.scrollPane = null;
         if (this.shortListeners != null) {
            this.shortListeners.clear();
         }

         this.shortListeners = null;
         if (this.listeners != null) {
            this.listeners.clear();
         }

         this.listeners = null;
         this.textCallback = null;
         if (this.overlay != null) {
            this.overlay.release();
         }

         this.overlay = null;
         this.overlaySize = null;
      } catch (Exception ex) {
      }
   }

   /**
    * Not guarded like the other forwards, so it throws NullPointerException when the model is
    * null, for example after destroy.
    */
   public void setModel(ItemValueListener model) {
      this.viewer.setModel(model);
   }

   public void updateView() {
      if (this.viewer != null) {
         this.viewer.updateView();
      }
   }

   @Override
   public Insets getInsets() {
      // A fixed 2-pixel inset on each side keeps the content clear of the 1-pixel line border.
      return new Insets(2, 2, 2, 2);
   }

   public ContentModel getViewer() {
      return this.viewer;
   }

   public void setTextCallback(StringHandler listener) {
      this.textCallback = listener;
   }

   /**
    * Sets the model text, hands it to the callback's process method, then repaints; any failure is
    * swallowed, so a null model makes this a silent no-op.
    */
   public final void setText(String text) {
      try {
         this.viewer.setText(text);
         if (this.textCallback != null) {
            this.textCallback.process(text);
         }

         this.viewer.repaint();
      } catch (Exception ex) {
      }
   }

   /**
    * The model still receives setText here; only the callback differs, getting discard instead of
    * process.
    */
   public final void addText(String text) {
      try {
         this.viewer.setText(text);
         if (this.textCallback != null) {
            this.textCallback.discard(text);
         }

         this.viewer.repaint();
      } catch (Exception ex) {
      }
   }

   public void setOption(boolean discardFlag) {
      this.viewer.setOption(discardFlag);
   }

   public void setOptionWithCode(boolean flag, short code) {
      this.viewer.setOptionWithCode(flag, code);
   }

   /**
    * Puts the model into the scroll host's viewport and the host into this BorderLayout panel,
    * after giving the model a reference to the host. The resize adapter is registered last, and an
    * exception is only printed, which can leave the panel partly built.
    */
   private void initialize(boolean useOverlayHolder) {
      try {
         if (this.viewer == null) {
            this.viewer = new ContentModel();
            this.viewer.setOwner(this);
         }

         this.setBackground(Color.BLACK);
         this.setBorder(BorderFactory.createLineBorder(Theme.borderColor, 1));
         this.setLayout(new BorderLayout());
         this.scrollPane = new ScrollHost();
         this.scrollPane.getViewport().setBackground(Color.BLACK);
         this.viewer.setScrollPane(this.scrollPane);
         this.scrollPane.getViewport().add(this.viewer);
         this.add(this.scrollPane, strings[1]);
         if (useOverlayHolder) {
            this.overlay = new ImageHolder3();
            this.add(this.overlay, strings[0]);
            this.overlay.setPreferredSize(this.overlaySize);
            // The overlay starts hidden; updateOverlay or setOverlayVisible show it later.
            this.overlay.setVisible(false);
         }

         this.addComponentListener(new ResizeAdapter5(this));
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Static accessors give other classes in the package the private overlay and its size.
    */
   static ImageHolder3 getOverlay(OverlayPanel panelInstance) {
      return panelInstance.overlay;
   }

   static Dimension getOverlaySize(OverlayPanel panelInstance) {
      return panelInstance.overlaySize;
   }

   public ScrollHost getScrollPane() {
      return this.scrollPane;
   }

   /**
    * Each mode setter changes the model's mode first and then notifies the Pager listeners with
    * the same number: 0, 1 or 2.
    */
   public void setModeZero() {
      this.viewer.setMode((byte)0);
      this.fireShortEvent((short)0);
   }

   public void setModeOne() {
      this.viewer.setMode((byte)1);
      this.fireShortEvent((short)1);
   }

   public void setModeTwo() {
      this.viewer.setMode((byte)2);
      this.fireShortEvent((short)2);
   }

   public void setLabel(String label) {
      if (this.viewer != null) {
         this.viewer.setLabel(label);
      }
   }

   public void advance() {
      if (this.viewer != null) {
         this.viewer.advance();
      }
   }

   public void retreat() {
      if (this.viewer != null) {
         this.viewer.retreat();
      }
   }

   /**
    * The int is narrowed to short, so values outside the short range wrap, for example 70000
    * becomes 4464.
    */
   public void setCode(int status) {
      this.viewer.setCode((short)status);
   }

   public void setWrap(boolean startFlag) {
      this.viewer.setWrap(startFlag);
   }

   public void setSource(String source) {
      if (this.viewer != null) {
         this.viewer.setSource(source);
      }
   }

   public void setEntry(Contact entry) {
      if (this.viewer != null) {
         this.viewer.setEntry(entry);
      }
   }

   /**
    * Adjusts the keyword, then returns the first entry from findEntries whose key equals it
    * ignoring case. Returns null when nothing matches, when findEntries returns null, or on any
    * exception, including a null keyword.
    */
   public Contact findEntry(String keyword) {
      boolean abortFlag = ActionHandler.flowFlag;
      Contact result = null;

      try {
         if (keyword.indexOf("") != -1) {
            keyword = keyword.substring(0, keyword.indexOf(""));
         }

         if (keyword.indexOf("") == -1) {
            keyword = keyword + "" + Registry.getRegistry().getDomainName();
         }

         Contact[] items = this.viewer.findEntries(strings[2]);
         if (items == null) {
            return null;
         }

         for (int i = 0; i < items.length; i++) {
            // If the flag read at entry is set, the loop exits before any comparison and null is
            // returned.
            if (abortFlag) {
               break;
            }

            if (items[i].getKey().equalsIgnoreCase(keyword)) {
               result = items[i];
               break;
            }
         }

         return result;
      } catch (Exception ex) {
         return null;
      }
   }

   public int getCount() {
      return this.viewer.getCount();
   }

   /**
    * With flag true, the overlay is shown only while the model holds no entries and is hidden
    * otherwise, for example a count of 3 hides it; flag false changes nothing. A null overlay
    * throws inside the try and is ignored.
    */
   public void updateOverlay(boolean flag) {
      try {
         if (flag) {
            if (this.getCount() == 0) {
               this.overlay.setVisible(true);
               // When ActionHandler.flowFlag is set, the overlay that was just shown is hidden
               // again.
               if (ActionHandler.flowFlag) {
                  this.overlay.setVisible(false);
               }
            } else {
               this.overlay.setVisible(false);
            }
         }
      } catch (Exception ex) {
      }
   }

   /**
    * Returns a new list holding each entry from findEntries in order, or null rather than an empty
    * list when there are none or the flag read at entry is set.
    */
   public ArrayList getEntries() {
      boolean abortFlag = ActionHandler.flowFlag;
      ArrayList storage = null;
      Contact[] items = this.viewer.findEntries(strings[2]);
      if (items != null && items.length > 0) {
         for (int i = 0; i < items.length; i++) {
            if (abortFlag) {
               break;
            }

            if (storage == null) {
               storage = new ArrayList();
            }

            storage.add(items[i]);
         }
      }

      return storage;
   }

   public CardList getDocument() {
      return this.viewer.getDocument();
   }

   /**
    * Listeners are called in list order, but when ActionHandler.flowFlag was set at entry only the
    * first one is called; each fire method below follows the same rule.
    */
   protected void fireShortEvent(short state) {
      boolean abortFlag = ActionHandler.flowFlag;
      if (this.shortListeners != null && !this.shortListeners.isEmpty()) {
         for (int i = 0; i < this.shortListeners.size(); i++) {
            ((Pager)this.shortListeners.get(i)).onModeChanged(state);
            if (abortFlag) {
               break;
            }
         }
      }
   }

   public void fireCardEvent(Card cardEvent) {
      boolean abortFlag = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onCard(cardEvent);
            if (abortFlag) {
               break;
            }
         }
      }
   }

   public void fireContactListEvent(CardList contactList) {
      boolean abortFlag = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onContactList(contactList);
            if (abortFlag) {
               break;
            }
         }
      }
   }

   public void fireShown() {
      boolean abortFlag = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onShown();
            if (abortFlag) {
               break;
            }
         }
      }
   }

   public void fireHidden() {
      boolean loopDetected = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onHidden();
            if (loopDetected) {
               break;
            }
         }
      }
   }

   public void fireText(String text) {
      boolean loopDetected = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onText(text);
            if (loopDetected) {
               break;
            }
         }
      }
   }

   public void fireClosed() {
      boolean stopRequested = ActionHandler.flowFlag;
      if (this.listeners != null && !this.listeners.isEmpty()) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Callbacks)this.listeners.get(i)).onClosed();
            if (stopRequested) {
               break;
            }
         }
      }
   }

   public void setOverlayVisible(boolean flag) {
      try {
         // Exceptions, including the one thrown when no overlay was created, are ignored.
         this.overlay.setVisible(flag);
      } catch (Exception ex) {
      }
   }

   /**
    * Duplicates, judged by equals, are ignored, so a listener is notified once per event.
    */
   public void addListener(Callbacks listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList();
      }

      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }
   }

   /**
    * Removes the first equal listener; unknown listeners and a missing list are ignored.
    */
   public void removeListener(Callbacks listener) {
      if (this.listeners != null && this.listeners.contains(listener)) {
         this.listeners.remove(listener);
      }
   }

   public void refreshOverlay() {
      try {
         if (this.overlay != null) {
            this.overlay.refresh();
         }
      } catch (Exception ex) {
      }
   }

   /**
    * Unlike destroy, this only drops references and clears the lists; it does not release the
    * model or the overlay.
    */
   @Override
   protected void finalize() throws Throwable {
      try {
         this.viewer = null;
         this.scrollPane = null;
         if (this.shortListeners != null) {
            this.shortListeners.clear();
         }

         this.shortListeners = null;
         if (this.listeners != null) {
            this.listeners.clear();
         }

         this.listeners = null;
         this.textCallback = null;
         this.overlay = null;
         this.overlaySize = null;
      } catch (Exception ex) {
      }
   }
}
