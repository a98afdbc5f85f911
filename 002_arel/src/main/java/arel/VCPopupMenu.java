/*
 * Builds and drives a Swing popup menu for one participant panel, with items for adding a contact,
 * requesting communication, enlarging or reducing video, pausing or resuming video, chat, sending
 * files, taking a picture, minimizing and restoring. The constructor creates the items once, in a
 * fixed order. Their labels come from LanguageManager translations keyed by entries of a static
 * string table, with fallback labels from the same table. showMenu then sets which items are
 * visible from the caller's flags, and updatePopupMenuBounds sizes the popup to the visible items
 * and counts them. The menu appears only when that count is above zero, and the on* methods
 * forward chosen actions to the MenuListener2 given at construction. The item size Dimension is
 * static, so every instance of this menu reads and widens the same object.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import arel.ui.Theme;

/**
 * Implements the popup menu for a single user panel displayed in the
 * video conference frame
 */

public class VCPopupMenu extends JPopupMenu {

    /**
     * Fixed at construction and read by buildMenu, updatePopupMenuBounds, showMenu and
     * applyLanguage. When it is true, the pause, resume, chat and send-files items are never
     * created, so those fields stay null and every later use of them is guarded by this flag or a
     * null check.
     */
    private boolean isCurrentUserMenu = false;

    /**
     * Item fields are assigned in buildMenu and their visibility is rewritten on every showMenu
     * call. itReduceVideo and itRequestCommunicate start hidden.
     */
    private JMenuItem itEnlargeVideo = null;
    private JMenuItem itReduceVideo = null;
    private JMenuItem itStartChat = null;
    private JMenuItem itSendFiles = null;
    private JMenuItem itTakePicture = null;
    private JMenuItem itAddContact = null;
    private JMenuItem itRequestCommunicate = null;
    /**
     * Created only when debug is off and this is not the current user's menu; otherwise null,
     * which is why updatePopupMenuBounds and showMenu touch them only under !isCurrentUserMenu.
     */
    private JMenuItem itPauseVideo = null;
    private JMenuItem itResumeVideo = null;
    private JMenuItem itMinimize = null;
    private JMenuItem itRestore = null;

    /**
     * Receiver of every action forwarded by the on* methods; destroy sets it to null, after which
     * those methods return early when debug is off.
     */
    private MenuListener2 mVCUserMenuListener = null;
    private boolean mIsShowPhotoCameraAlowed = false;

    /**
     * Shared image source for most item icons, fetched once when the class loads.
     */
    private static ImageLoader mImgLoader;
    /**
     * One Dimension shared by all instances and handed by reference to setPreferredSize of every
     * visible item, so all items get one size. Its width only grows, through Math.max, starting
     * from 200; its height stays 27 and sets the row height used in the popup height formula.
     */
    private static Dimension mItemSize;

    /**
     * Holds 23 entries filled by the static block. Entry 22 is the application key passed with
     * every translate call. The others are used in pairs: a translation key, plus a fallback label
     * taken when the translation is null or blank (for example key 11 with fallback 4 for the
     * add-contact item).
     */
    private static final String[] lookupStrings;

    static {
      // Sized for exactly 23 entries, one per transform block below. index advances by one per
      // block, so the order of the blocks fixes which index each string lands at.
      String[] array = new String[23];
      // Each block starts from a literal, turns it into a char array, transforms it in place, then
      // rebuilds and interns the String.
      String s = "";
      char[] cs = s.toCharArray();
      int csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        // The mask cycles through five values by position: position 0 uses 42, position 1 uses 35,
        // and position 7 uses 10 because 7 % 5 is 2.
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        // XOR of two chars promotes to int, so the cast is needed to store the result back into
        // the char array.
        cs[i] = (char) (cs_i ^ mask);
      }
      // A new String is built from the transformed array, and intern() lets equal strings share
      // one instance.
      s = new String(cs);
      int index = 0;
      array[index++] = s.intern();
      // Same per-character transform for entry 1; the following blocks repeat it for entries 2
      // through 22 in order.
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      s = "";
      cs = s.toCharArray();
      csLength = cs.length;
      for (int i = 0; csLength > i; ++ i) {
        char cs_i = cs[i];
        char mask;
        switch (i % 5) {
        case 0: mask = 42; break;
        case 1: mask = 35; break;
        case 2: mask = 10; break;
        case 3: mask = 97; break;
        default: mask = 69; break;
        }
        cs[i] = (char) (cs_i ^ mask);
      }
      s = new String(cs);
      array[index++] = s.intern();
      // The static final field is assigned only after all 23 entries are in place, so no reader of
      // the class sees a partly filled table.
      lookupStrings = array;
      // Must be set before any instance is built, because buildMenu calls its tile icon getters
      // directly.
      mImgLoader = ImageLoader.getInstance();
      // A width of 200 is the minimum popup width; 27 is the per-item height multiplied by the
      // visible count in updatePopupMenuBounds.
      mItemSize = new Dimension(200,27);
    }

    /**
     * Constructor
     * @param isCurrentUserMenu boolean
     */
    public VCPopupMenu(boolean isCurrentUserMenu, MenuListener2 l) {
        // isCurrentUserMenu and the listener are assigned before buildMenu, because buildMenu
        // reads the flag to decide which items to create.
        super();
        this.isCurrentUserMenu = isCurrentUserMenu;
        mVCUserMenuListener = l;
        buildMenu();
    }


    /**
     * Builds the contents of the menu
     */
    private void buildMenu () {
        // The debug flag is read once into a local, so one build uses a single setting throughout.
        boolean debug = Flags.debug;
        // An exception anywhere in this block stops the build silently. Items not yet created keep
        // null fields, and the popup is left without its initial sizing.
        try {
            // The outer line uses the theme border colour and the inner line is black, giving a
            // two-pixel frame.
            setBorder(BorderFactory.createCompoundBorder(
                          BorderFactory.createLineBorder(Theme.borderColor),
                          BorderFactory.createLineBorder(Color.BLACK)));
            // Every label below uses the same pattern: translate the key entry with the
            // application key, then use the paired fallback entry when the result is null or only
            // whitespace. With debug on, the fallback step is skipped and the raw translation is
            // used.
            LanguageManager lang = LanguageManager.getInstance();
            String translationText = lang.translate(lookupStrings[11], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[4];
            // Goes through the overridden add(String), so the entry is a VCMenuItem with
            // PopupItemUi. Menu order follows the order of add calls here.
            itAddContact = add(translationText);
            itAddContact.setIcon(mImgLoader.getTile54Icon());
            itAddContact.setDisabledIcon(mImgLoader.getTile55Icon());
            itAddContact.addActionListener(new VCPopupMenu_itAddContact_actionAdapter(this));
            translationText = lang.translate(lookupStrings[3], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[6];
            itRequestCommunicate = add(translationText);
            itRequestCommunicate.setIcon(mImgLoader.getTile28Icon());
            itRequestCommunicate.addActionListener(new
                VCPopupMenu_itRequestCommunicate_actionAdapter(this));
            // Hidden until showMenu decides whether this panel's state calls for it.
            itRequestCommunicate.setVisible(false);
            translationText = lang.translate(lookupStrings[13], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[9];
            itEnlargeVideo = add(translationText);
            itEnlargeVideo.setIcon(ImageResources.getIcon(ImageResources.ENLARGE_VIDEO_ICON));
            itEnlargeVideo.addActionListener(new VCPopupMenu_itEnlargeVideo_actionAdapter(this));
            translationText = lang.translate(lookupStrings[14], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[0];
            itReduceVideo = add(translationText);
            itReduceVideo.setIcon(mImgLoader.getTile57Icon());
            itReduceVideo.addActionListener(new VCPopupMenu_itReduceVideo_actionAdapter(this));
            // Reduce and enlarge act as alternatives; only enlarge is visible until showMenu says
            // otherwise.
            itReduceVideo.setVisible(false);
            // Pause, resume, chat and send files are built only for a panel that is not the
            // current user's and only outside debug. The take-picture key is translated at the end
            // of the same block.
            if (!debug) {
              if (!isCurrentUserMenu) {
                translationText = lang.translate(lookupStrings[19], getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[15];
                itPauseVideo = add(translationText);
                itPauseVideo.setIcon(mImgLoader.getTile85Icon());
                itPauseVideo.setDisabledIcon(mImgLoader.getTile85Icon());
                itPauseVideo.addActionListener(new VCPopupMenu_itPauseVideo_actionAdapter(this));
                translationText = lang.translate(lookupStrings[5], getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[8];
                itResumeVideo = add(translationText);
                itResumeVideo.setIcon(mImgLoader.getTile84Icon());
                itResumeVideo.setDisabledIcon(mImgLoader.getTile84Icon());
                itResumeVideo.addActionListener(new VCPopupMenu_itResumeVideo_actionAdapter(this));
                translationText = lang.translate(lookupStrings[16], getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[7];
                itStartChat = add(translationText);
                itStartChat.setIcon(mImgLoader.getTile58Icon());
                itStartChat.setDisabledIcon(mImgLoader.getTile59Icon());
                itStartChat.addActionListener(new VCPopupMenu_itStartChat_actionAdapter(this));
                translationText = lang.translate(lookupStrings[12], getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[21];
                itSendFiles = add(translationText);
                itSendFiles.setIcon(mImgLoader.getTile60Icon());
                itSendFiles.setDisabledIcon(mImgLoader.getTile61Icon());
                itSendFiles.addActionListener(new VCPopupMenu_itSendFiles_actionAdapter(this));
              }
              translationText = lang.translate(lookupStrings[20], getApplicationKey());
            }
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[18];
            itTakePicture = add(translationText);
            itTakePicture.setIcon(mImgLoader.getTile62Icon());
            itTakePicture.setDisabledIcon(mImgLoader.getTile63Icon());
            itTakePicture.addActionListener(new VCPopupMenu_itTakePicture_actionAdapter(this));
            translationText = lang.translate(lookupStrings[2], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[1];
            itMinimize = add(translationText);
            // The current user's own menu gets tile 83 for minimize when debug is off; every other
            // case gets tile 82.
            if (!debug && isCurrentUserMenu)
              itMinimize.setIcon(mImgLoader.getTile83Icon());
            else
              itMinimize.setIcon(mImgLoader.getTile82Icon());
            itMinimize.addActionListener(new VCPopupMenu_itMinimize_actionAdapter(this));
            translationText = lang.translate(lookupStrings[17], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[10];
            itRestore = add(translationText);
            itRestore.setIcon(mImgLoader.getTile57Icon());
            itRestore.setDisabledIcon(mImgLoader.getTile57Icon());
            itRestore.addActionListener(new VCPopupMenu_itRestore_actionAdapter(this));
            // Sizes the popup once all items exist, using their initial visibility.
            updatePopupMenuBounds();
        } catch (Exception e) {}
    }


    /**
     * Adds a JMenuItem containing the text specified
     * @param text String
     * @return JMenuItem
     */
    @Override
    public JMenuItem add(String text){
        // Builds a VCMenuItem, adds it, then gives it a PopupItemUi. If any of this throws, it
        // falls back to JPopupMenu's own add(String), which makes a plain JMenuItem, so a caller
        // always gets an item back unless the fallback throws too.
        try {
            VCMenuItem mi = new VCMenuItem(text);
            super.add(mi);
            mi.setUI(new PopupItemUi());
            return mi;
        } catch (Exception ex) {
            return super.add(text);
        }
    }

    /**
     * Updates the bounds of this popup menu in correlation with
     * visible menu items
     * @return int number of menu items that were sized
     */
    private int updatePopupMenuBounds(){
        // Two passes over the items. The first widens the shared width to the largest preferred
        // width among visible items. The second gives each visible item the shared Dimension and
        // counts them. The count is returned, and showMenu shows the popup only when it is above
        // zero.
        boolean debug = Flags.debug;
        //number of visible items
        int visibleItems2 = 0;
        try {
            //find the preferred width of all visible items
            mItemSize.width = Math.max(mItemSize.width,200);
            boolean visible = itRequestCommunicate.isVisible();
            // Starting height depends only on itRequestCommunicate, and it is replaced by the
            // formula below when debug is off.
            int height = visible ? 1 : 0;
            if (!debug) {
              if (visible)
                mItemSize.width = Math.max(mItemSize.width, itRequestCommunicate.
                                           getPreferredSize().width);
              if (itAddContact.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itAddContact.
                                           getPreferredSize().width);
              if (itTakePicture.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itTakePicture.
                                           getPreferredSize().width);
              // Enlarge and reduce are measured as alternatives: reduce counts only when enlarge
              // is hidden. Minimize and restore are handled the same way further down.
              if (itEnlargeVideo.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itEnlargeVideo.
                                           getPreferredSize().width);
              else if (itReduceVideo.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itReduceVideo.
                                           getPreferredSize().width);
              // Chat and send files exist only on other users' menus, so this guard avoids
              // touching null fields.
              if (!isCurrentUserMenu) {
                if (itStartChat.isVisible())
                  mItemSize.width = Math.max(mItemSize.width, itStartChat.
                                             getPreferredSize().width);
                if (itSendFiles.isVisible())
                  mItemSize.width = Math.max(mItemSize.width, itSendFiles.
                                             getPreferredSize().width);
              }
              if (itMinimize.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itMinimize.
                                           getPreferredSize().width);
              else if (itRestore.isVisible())
                mItemSize.width = Math.max(mItemSize.width, itRestore.
                                           getPreferredSize().width);
              //give all visible items the same size
              if (itRequestCommunicate.isVisible()) {
                // Every visible item gets the same Dimension instance, so a later widening of
                // mItemSize reaches items sized earlier too.
                itRequestCommunicate.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              if (itAddContact.isVisible()) {
                itAddContact.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              if (itTakePicture.isVisible()) {
                itTakePicture.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              if (itEnlargeVideo.isVisible()) {
                itEnlargeVideo.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              else if (itReduceVideo.isVisible()) {
                itReduceVideo.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              if (!isCurrentUserMenu) {
                if (itStartChat.isVisible()) {
                  itStartChat.setPreferredSize(mItemSize);
                  ++visibleItems2;
                }
                if (itSendFiles.isVisible()) {
                  itSendFiles.setPreferredSize(mItemSize);
                  ++visibleItems2;
                }
                // Pause and resume are counted and sized here but left out of the width pass
                // above, so their width is the shared width.
                if (itPauseVideo.isVisible()) {
                  itPauseVideo.setPreferredSize(mItemSize);
                  ++visibleItems2;
                }
                if (itResumeVideo.isVisible()) {
                  itResumeVideo.setPreferredSize(mItemSize);
                  ++visibleItems2;
                }
              }
              // Restore is checked before minimize in this pass; showMenu makes at most one of
              // them visible, so the order affects only which one is counted if both were visible.
              if (itRestore.isVisible()) {
                itRestore.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              else if (itMinimize.isVisible()) {
                itMinimize.setPreferredSize(mItemSize);
                ++visibleItems2;
              }
              // Height is the visible count times 27 plus 4. For four visible items, 4 * 27 + 4 =
              // 112.
              height = visibleItems2 * mItemSize.height + 4;
            }
            // Preferred size, popup size and component size are all set, so the popup opens at the
            // computed dimensions.
            super.setPreferredSize(new Dimension(mItemSize.width, height));
            setPopupSize(mItemSize.width, height);
            setSize(mItemSize.width, height);
        } catch (Exception ex) {
            // Failures are printed, and the count reached so far is still returned.
            ex.printStackTrace();
        }
        return visibleItems2;
    }

    /**
     * Shows a popup menu at a certain location according to the
     * actions allowed or not
     * @param invoker Component
     * @param x int
     * @param y int
     * @param isContact boolean
     * @param isEnlarged boolean
     * @param canRequest boolean
     * @param canMinimize boolean
     * @param isPaused boolean
     * @param canPause boolean
     */
    public void showMenu(Component invoker, int x, int y, boolean pictureAllowed,
                         boolean isContact, boolean canRequest,
                         boolean canReduce, boolean canChat, boolean canSend,
                         boolean canTakePicture, boolean canMinimize,
                         boolean isEnlarged, boolean canPause,
                         boolean isBlocked,
                         byte blockedLevel, boolean isPaused){
        // The flags are applied in three groups: contact-related items, the enlarge/reduce pair,
        // then minimize/restore and pause/resume. The visible count decides whether to show.
        // Example, not the current user: isContact, canReduce, canChat, pictureAllowed,
        // canMinimize, canTakePicture and canRequest are false, canSend and canPause are true, and
        // blockedLevel is 0. That shows take picture, chat, send files, enlarge and minimize, so
        // the count is 5 and the height is 5 * 27 + 4 = 139.
        boolean debug = Flags.debug;
        try {
            int labelsAvailable;
            if (debug) {
              if (isContact && canChat)
                itTakePicture.setVisible(true);
              else {
                itTakePicture.setVisible(false);
                itTakePicture.setVisible(true);
              }
              itStartChat.setVisible(true);
              if (canMinimize) {
                itReduceVideo.setVisible(false);
                itEnlargeVideo.setVisible(false);
              }
              itReduceVideo.setVisible(false);
              itEnlargeVideo.setVisible(true);
              itEnlargeVideo.setVisible(false);
              itReduceVideo.setVisible(false);
              // In debug mode the popup's showing depends on canMinimize alone, not on a counted
              // set of items.
              labelsAvailable = canMinimize ? 1 : 0;
            }
            else {
              // For a contact, add contact is shown unless blocked, while request communicate,
              // take picture, chat and send files are hidden. The null checks cover a current-user
              // menu where chat and send files were never built.
              if (isContact) {
                itAddContact.setVisible(!isBlocked);
                itRequestCommunicate.setVisible(false);
                itTakePicture.setVisible(false);
                if (itStartChat != null)
                  itStartChat.setVisible(false);
                if (itSendFiles != null)
                  itSendFiles.setVisible(false);
                // Video size choice, first match wins: canMinimize hides both; else canRequest
                // shows reduce; else blockedLevel 1 hides both; otherwise enlarge is shown.
                if (canMinimize) {
                  itEnlargeVideo.setVisible(false);
                  itReduceVideo.setVisible(false);
                }
                else if (canRequest) {
                  itReduceVideo.setVisible(true);
                  itEnlargeVideo.setVisible(false);
                }
                else if (blockedLevel == 1) {
                  itReduceVideo.setVisible(false);
                  itEnlargeVideo.setVisible(false);
                }
                else {
                  itReduceVideo.setVisible(false);
                  itEnlargeVideo.setVisible(true);
                }
              }
              else {
                // For a non-contact, canReduce switches to the request-communicate item alone.
                // Otherwise chat and send files are shown, and take picture appears only when
                // canSend and canPause are true while canChat and pictureAllowed are false.
                itAddContact.setVisible(false);
                if (canReduce) {
                  itRequestCommunicate.setVisible(true);
                  itTakePicture.setVisible(false);
                  if (itStartChat != null)
                    itStartChat.setVisible(false);
                  if (itSendFiles != null)
                    itSendFiles.setVisible(false);
                }
                else {
                  itRequestCommunicate.setVisible(false);
                  if (canSend && !canChat && !pictureAllowed && canPause)
                    itTakePicture.setVisible(true);
                  else
                    itTakePicture.setVisible(false);
                  if (itStartChat != null)
                    itStartChat.setVisible(true);
                  if (itSendFiles != null)
                    itSendFiles.setVisible(true);
                }
                // Same priority as for a contact, except that canTakePicture also hides both video
                // size items.
                if (canMinimize || canTakePicture) {
                  itEnlargeVideo.setVisible(false);
                  itReduceVideo.setVisible(false);
                }
                else if (canRequest) {
                  itReduceVideo.setVisible(true);
                  itEnlargeVideo.setVisible(false);
                }
                else if (blockedLevel == 1) {
                  itReduceVideo.setVisible(false);
                  itEnlargeVideo.setVisible(false);
                }
                else {
                  itReduceVideo.setVisible(false);
                  itEnlargeVideo.setVisible(true);
                }
              }
              // Without canMinimize, pause and resume are hidden, and canTakePicture picks restore
              // over minimize. With canMinimize both window items are hidden and the pause/resume
              // choice below applies.
              if (!canMinimize) {
                if (!isCurrentUserMenu) {
                  itPauseVideo.setVisible(false);
                  itResumeVideo.setVisible(false);
                }
                if (canTakePicture) {
                  itMinimize.setVisible(false);
                  itRestore.setVisible(true);
                }
                else {
                  itMinimize.setVisible(true);
                  itRestore.setVisible(false);
                }
              }
              else {
                itMinimize.setVisible(false);
                itRestore.setVisible(false);
                if (!isCurrentUserMenu) {
                  // First match wins: enlarged shows neither, canChat shows resume, canPause shows
                  // pause, otherwise neither. The isCurrentUserMenu guard keeps these null fields
                  // untouched on the user's own menu.
                  if (isEnlarged) {
                    itPauseVideo.setVisible(false);
                    itResumeVideo.setVisible(false);
                  }
                  else if (canChat) {
                    itPauseVideo.setVisible(false);
                    itResumeVideo.setVisible(true);
                  }
                  else if (canPause) {
                    itPauseVideo.setVisible(true);
                    itResumeVideo.setVisible(false);
                  }
                  else {
                    itPauseVideo.setVisible(false);
                    itResumeVideo.setVisible(false);
                  }
                }
              }
              // Re-sizes the popup for the new visibility and returns how many items were sized.
              // Zero means nothing would be shown, so the popup stays closed.
              labelsAvailable = updatePopupMenuBounds();
            }

            if (labelsAvailable > 0)
              super.show(invoker, x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Controls whether the user will be allowed to take
     * a picture of the locally image, or not
     * @param allowed boolean
     */
    public void setPictureAllowed(boolean allowed){
        mIsShowPhotoCameraAlowed = allowed;
    }

    /**
     * Called from the item adapters built with this menu. It forwards to the listener and swallows
     * any exception. The null check returns only when debug is off; with debug on, a null listener
     * reaches the call, and the resulting exception ends in the empty catch.
     */
    void onResendRequestToCommunicate() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            mVCUserMenuListener.resendRequestToCommunicate();
        } catch (Exception ex) {
        }
    }

    void onAddContact() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Same guard and silent catch; forwards the add-contact choice.
            mVCUserMenuListener.addContact();
        } catch (Exception ex) {
        }

    }
    void onEnlargeVideoWindow() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the enlarge choice; the listener decides what enlarging means for the
            // window.
            mVCUserMenuListener.enlargeVideoWindow();
        } catch (Exception ex) {
          }
    }
    void onReduceVideoWindow() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the reduce choice under the same guard.
            mVCUserMenuListener.reduceVideoWindow();
        } catch (Exception ex) {
          }
    }
    void onStartChatSession() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the chat choice; the item exists only on other users' menus.
            mVCUserMenuListener.startChatSession();
        } catch (Exception ex) {
          }
    }
    void onSendFiles() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the send-files choice; the item exists only on other users' menus.
            mVCUserMenuListener.sendFiles();
        } catch (Exception ex) {
          }
    }

    void onTakePicture() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the take-picture choice under the same guard.
            mVCUserMenuListener.takePicture();
        } catch (Exception ex) {
          }
    }
    void onMinimizeWindow() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the minimize choice under the same guard.
            mVCUserMenuListener.minimizeWindow();
        } catch (Exception ex) {
        }
    }

    void onRestoreWindow() {
        try {
            if (mVCUserMenuListener == null && !Flags.debug) return;
            // Forwards the restore choice under the same guard.
            mVCUserMenuListener.restoreWindow();
        } catch (Exception ex) {
        }
    }


    /**
     * Relabels the existing items with the same key and fallback pairs buildMenu uses, without
     * creating items or changing visibility. It does not resize the popup; the next showMenu does
     * that. After destroy, the first setText meets a null field, and the empty catch ends the
     * method with no labels changed.
     */
    public void applyLanguage() {
        boolean debug = Flags.debug;
        try {
            LanguageManager lang = LanguageManager.getInstance();
            String translationText = lang.translate(lookupStrings[11], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[4];
            itAddContact.setText(translationText);
            translationText = lang.translate(lookupStrings[13],getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[9];
            itEnlargeVideo.setText(translationText);
            translationText = lang.translate(lookupStrings[14],getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[0];
            itReduceVideo.setText(translationText);
            if (!debug) {
              // Chat and send files are relabeled only on other users' menus, where they were
              // created.
              if (!isCurrentUserMenu) {
                translationText = lang.translate(lookupStrings[16],getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[7];
                itStartChat.setText(translationText);
                translationText = lang.translate(lookupStrings[12],
                                                   getApplicationKey());
                if (translationText == null || translationText.trim().length() == 0)
                  translationText = lookupStrings[21];
                itSendFiles.setText(translationText);
              }
              translationText = lang.translate(lookupStrings[20],getApplicationKey());
            }
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[18];
            itTakePicture.setText(translationText);
            translationText = lang.translate(lookupStrings[3], getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[6];
            itRequestCommunicate.setText(translationText);
            translationText = lang.translate(lookupStrings[2],getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[1];
            itMinimize.setText(translationText);
            translationText = lang.
                      translate(lookupStrings[17],getApplicationKey());
            if (!debug)
              if (translationText == null || translationText.trim().length() == 0)
                translationText = lookupStrings[10];
            itRestore.setText(translationText);
        } catch (Exception ex) {
        }
    }

    public String getApplicationKey() {
        // The last table entry is passed as the second argument to every translate call in this
        // class.
        return lookupStrings[22];
    }

    /**
     * Clears the item and listener references. After this the on* methods return at their null
     * check when debug is off, and showMenu or applyLanguage stop at the first null inside their
     * try blocks.
     */
    public void destroy() {
        try {
            itEnlargeVideo = null;
            itReduceVideo = null;
            itStartChat = null;
            itSendFiles = null;
            itTakePicture = null;
            itAddContact = null;
            itRequestCommunicate = null;
            itMinimize = null;
            itRestore = null;

            mVCUserMenuListener = null;
        } catch (Exception ex) {
        }
    }
}
