/*
 * Builds the toolbar strip of a message window and decides which of its recorder and messenger
 * buttons are attached and enabled. The constructor creates the buttons, wires each to its own
 * listener, attaches only the back button and then calls updateControlls. updateControlls reads
 * the parent's window type, recorder state and reply/forward/back flags. It swaps the
 * send/add-contact pair against the reply/forward pair, then lays the buttons out again and
 * repaints. lock saves the enabled flags into boolean fields and disables the buttons; while
 * locked, some branches of updateControlls write into those fields instead, and unlock restores
 * them and runs updateControlls again.
 */
package arel.vod;

import arel.ImageResources;
import arel.ui.MessengerButton;
import arel.ui.RecorderButton;
import arel.ui.AnimatedButtonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

public class VodToolbarPanel extends VodPanel implements StreamListener
{
  private RecorderButton mSend       = null;
  /**
   * Package-private, like mReply, so the static accessors at the end of the class can hand it to
   * other code in the package.
   */
  RecorderButton mBack       = null;
  private RecorderButton mForward    = null;
  RecorderButton mReply      = null;
  public MessengerButton mAddContact = null;
  
  /**
   * Enabled flags saved by lock and restored by unlock; while mIsLocked is true, updateControlls
   * writes some of its decisions here instead of into the buttons.
   */
  private boolean lbtnSendState   = false;
  private boolean lbtnSmSaveAs    = false;
  private boolean lbtnSmBack      = false;
  private boolean lbtnSmForward   = false;
  private boolean lbtnSmReply   = false;

  /**
   * IDs of the buttons attached through the two-argument add and remove overloads, in attach
   * order; each ID appears at most once because add removes it before appending it.
   */
  private ArrayList<String> BUTTON_COMPONENTS_ID = new ArrayList<String>();

  private boolean mIsLocked = false;
  
  /**
   * Static, so every toolbar instance shares one background image, loaded by the first constructor
   * that finds it null.
   */
  private static Image mToolBackgroundg = null;
  
  public VodToolbarPanel(final VodMessage message)
  {
    super(message);

    // When the inherited disabled flag is set, no buttons are built and every button field stays
    // null, which is why applyLanguage checks each one for null.
    if(!disabled)
    {

    try
    {
      if (mToolBackgroundg == null)
        mToolBackgroundg = ImageResources.getImage(ImageResources.TOOLBAR_BACKGROUND);

      mSend = new RecorderButton(lookupStrings[6], lookupStrings[8], getApplicationKey(), ImageResources.getImage(ImageResources.SEND_BUTTON));
      mSend.addActionListener(new ToolbarSendListener(this));

      // The back button gets only an image and no lookup strings or application key, unlike the
      // other recorder buttons.
      mBack = new RecorderButton(null, ImageResources.getImage(ImageResources.BACK_BUTTON));
      mBack.addActionListener(new BackButtonListener(this));

      mReply = new RecorderButton(lookupStrings[7], lookupStrings[0], getApplicationKey(), ImageResources.getImage(ImageResources.REPLY_BUTTON));
      mReply.addActionListener(new ReplyButtonListener(this));

      mForward = new RecorderButton(lookupStrings[5], lookupStrings[3], getApplicationKey(), ImageResources.getImage(ImageResources.FORWARD_BUTTON));
      mForward.addActionListener(new ForwardButtonListener(this));

      // The 130 by 26 size set here must match the fixed bounds given to this button in
      // onComponentResized.
      mAddContact = new MessengerButton(lookupStrings[2], lookupStrings[1], getApplicationKey());
      mAddContact.setSize(130, 26);
      mAddContact.setForeground(Color.WHITE);
      mAddContact.setUI(new AnimatedButtonUI(mAddContact, ImageResources
        .getButtonImage(ImageResources.ADD_CONTACT_BUTTON), 130, 26, 0, 130, 260, 390, 260));
      mAddContact.addActionListener(new DockButtonListener(this));

      // With no layout manager, the button positions come only from the setBounds calls in
      // onComponentResized.
      setLayout(null);
      // Only the back button is attached here; the others are attached later by updateControlls
      // according to window type and state.
      add(mBack, lookupStrings[4]);
      mBack.setEnabled(false);

      updateControlls();

    }
    catch(final Exception ex)
    {
    }

    }
  }

  @Override
  public void applyLanguage()
  {
    try
    {
      // The superclass runs first, then each button refreshes its own texts with the current
      // application key; a null button is skipped, as after destroyPanel.
      super.applyLanguage();
      if(mSend != null)
        mSend.changeLanguage(getApplicationKey());
      if(mBack != null)
        mBack.changeLanguage(getApplicationKey());
      if(mForward != null)
        mForward.changeLanguage(getApplicationKey());
      if(mReply != null)
        mReply.changeLanguage(getApplicationKey());
      if(mAddContact != null)
        mAddContact.changeLanguage(getApplicationKey());
    }
    catch(final Exception ex)
    {
    }
  }

  @Override
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    try
    {
      // The shared image is stretched over the full panel on top of what the superclass painted.
      // Because the observer is null, an image that is still loading will not trigger a repaint.
      g.drawImage(mToolBackgroundg, 0, 0, getWidth(), getHeight(), null);
    }
    catch(final Exception ex)
    {
    }
  }
  
  @Override
  protected void onComponentResized(final ComponentEvent e)
  {
    try
    {
      // Send and reply share the same x because the two are never attached together. For example,
      // with a back width of 40 and a reply width of 60, send and reply start at 55 and forward
      // starts at 120. The add-contact button sits 10 pixels from the right edge, so a 500 wide
      // panel puts it at x 360.
      mBack.setBounds   (10, 1, mBack.getButtonWidth(), mBack.getButtonHeigth());
      mSend.setBounds   (15 + mBack.getButtonWidth(), 1, mSend.getButtonWidth(), mSend.getButtonHeigth());
      mReply.setBounds  (15 + mBack.getButtonWidth(), 1, mReply.getButtonWidth(), mReply.getButtonHeigth());
      mForward.setBounds(20 + mBack.getButtonWidth() + mReply.getButtonWidth(), 1, mForward.getButtonWidth(), mForward.getButtonHeigth());
      mAddContact.setBounds(getWidth() - 140, 1, 130, 26);
    }
    catch(final Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  private void setSaveAsBtnBounds (boolean doubleComponents)
  {
  }
  
  public void setBackEnable(boolean visible)
  {
    try
    {
    mBack.setEnabled(true);
    }
    catch(final Exception ex) {}
  }
  
  /**
   * Container.add moves a component that is already a child to the end of the child order, so
   * adding a button twice does not duplicate it either on screen or in the ID list.
   */
  public Component add(Component c, String componentID)
  {
    BUTTON_COMPONENTS_ID.remove(componentID);
    BUTTON_COMPONENTS_ID.add(componentID);
    return add(c);
  }
  
  /**
   * Container.remove does nothing for a component that is not a child, so hiding an absent button
   * is harmless.
   */
  public void remove(Component c, String componentID)
  {
    BUTTON_COMPONENTS_ID.remove(componentID);
    remove(c);
  }
  
  /**
   * The outer switch picks the window type (0 to 4) and the inner switch picks the recorder state;
   * any combination that is not listed leaves the buttons as they are.
   */
  public void updateControlls()
  {
    try
    {
      // The local isForward and isReply values drive the branches below, while mStates.update and
      // the later back() checks ask the parent again.
      final boolean isForward = mVodParent.isForward();
      mVodParent.back();
      final boolean isReply = mVodParent.isReply();
      if(isForward)
        mBack.setEnabled(true);
      mBack.setEnabled(isReply || isForward);
      
      mStates.update(mVodParent.getRecorderState(), getWindowType(), mVodParent.isReply(), mVodParent.isForward(), mVodParent.back());
      
      // showing/hiding and enabling/disabling buttons by window type and recorder state
      byte state = mVodParent.getRecorderState();
      switch (getWindowType()) 
      {
      // Window type 0, state 0 shows send disabled together with add-contact and hides reply and
      // forward; state 6 enables send only when a recording and addressees both exist.
      case 0:
        switch (state)
        {
        case 0:
          add(mSend, lookupStrings[10]);
          mSend.setEnabled(false);
          add(mAddContact, lookupStrings[12]);
          mAddContact.setEnabled(true);
          remove(mReply, lookupStrings[11]);
          remove(mForward, lookupStrings[9]);
          setSaveAsBtnBounds(false);
          break;

        case 5:
          mSend.setEnabled(false);
          break;

        case 6:
          mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
          break;

        case 7:
          // While locked, the saved send flag is cleared instead, so unlock will not turn send
          // back on.
          if(!mIsLocked)
            mSend.setEnabled(false);
          else
            lbtnSendState = false;
          break;
        }
        break;

      case 1:
        // With back() true, this type starts with the reply/forward pair before the state switch
        // runs; while locked, forward's intended value goes to lbtnSmForward.
        if(mVodParent.back())
        {
          remove(mSend, lookupStrings[10]);
          remove(mAddContact, lookupStrings[12]);
          add(mReply, lookupStrings[11]);
          add(mForward, lookupStrings[9]);
          if(!mIsLocked)
            mForward.setEnabled(true);
          else
            lbtnSmForward = true;
        }
        switch (state)
        {
        case 1:
          // State 1 has three cases: neither reply nor forward shows the reply/forward pair, reply
          // shows send with add-contact, and forward does the same but enables send only with a
          // recording and addressees.
          if(!isReply && !isForward)
          {
            remove(mSend, lookupStrings[10]);
            remove(mAddContact, lookupStrings[12]);
            add(mReply, lookupStrings[11]);
            add(mForward, lookupStrings[9]);
            if(!mIsLocked)
            {
              mReply.setEnabled(true);
              mForward.setEnabled(true);
            }
            else
              lbtnSmForward = true;
            setSaveAsBtnBounds(true);
          }
          else if(isReply)
          {
            add(mSend, lookupStrings[10]);
            if(!mIsLocked)
              mForward.setEnabled(false);
            else
              lbtnSendState = false;
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
          }
          else
          {
            add(mSend, lookupStrings[10]);
            mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
          }
          break;

        case 6:
          if(isReply || isForward)
          {
            if(!mIsLocked)
              mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
            else
              lbtnSendState = mVodParent.vodExist() && mVodParent.addressatsExist();
          }
          break;

        case 7:
          mSend.setEnabled(false);
          break;
        }
        break;

      case 2:
        switch (state)
        {
        case 2:
          if(!isForward && !isReply)
          {
            remove(mSend, lookupStrings[10]);
            remove(mAddContact, lookupStrings[12]);
            add(mReply, lookupStrings[11]);
            add(mForward, lookupStrings[9]);
            setSaveAsBtnBounds(true);
            if(!mIsLocked)
            {
              // Reply and forward need both an existing recording and a non-null mUserAuthor; for
              // example, with no author both stay disabled.
              mForward.setEnabled(mVodParent.vodExist() && mUserAuthor != null);
              mReply.setEnabled(mVodParent.vodExist() && mUserAuthor != null);
            }
            else
              lbtnSmForward = mVodParent.vodExist() && mUserAuthor != null;
          }
          else
          {
            add(mSend, lookupStrings[10]);
            mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
            setSaveAsBtnBounds(false);
          }
          break;

        case 5:
          if(isReply || isForward)
            mSend.setEnabled(false);
          break;

        case 6:
          if(isReply || isForward)
            mSend.setEnabled(mVodParent.vodExist() && mUserAuthor != null && mVodParent.addressatsExist());
          break;

        case 7:
          if(isReply)
            mSend.setEnabled(false);
          break;
        }
        // This check runs after the state switch, so when back() is true it overrides the state's
        // choice and leaves the reply/forward pair attached.
        if(mVodParent.back())
        {
          remove(mSend, lookupStrings[10]);
          remove(mAddContact, lookupStrings[12]);
          add(mReply, lookupStrings[11]);
          add(mForward, lookupStrings[9]);
          if(!mIsLocked)
            mForward.setEnabled(mVodParent.vodExist() && mUserAuthor != null);
          else
            lbtnSmForward = mVodParent.vodExist() && mUserAuthor != null;
        }
        break;

      case 3:
      {
        int lastMessageType = mVodParent.getSentHistoryItemType();
        // Sent-history item types 2 and 3 get their own state switch, and the break at the end of
        // that block leaves case 3 before the back() check at the bottom.
        if(lastMessageType == 2 || lastMessageType == 3)
        {
          switch (state)
          {
          case 3:
            add(mSend, lookupStrings[10]);
            mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
            setSaveAsBtnBounds(false);
            break;

          case 5:
            mSend.setEnabled(false);
            break;

          case 6:
            mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
            break;

          case 7:
            mSend.setEnabled(false);
            break;
          }
          break;
        }

        switch (state)
        {
        case 3:
          // Outside forward mode, reply is attached but always disabled, and forward depends on
          // the recording and the author.
          if(!isForward)
          {
            remove(mSend, lookupStrings[10]);
            remove(mAddContact, lookupStrings[12]);
            add(mReply, lookupStrings[11]);
            add(mForward, lookupStrings[9]);
            mReply.setEnabled(false);
            mForward.setEnabled(mVodParent.vodExist() && mUserAuthor != null);
            setSaveAsBtnBounds(true);
          }
          else
          {
            add(mSend, lookupStrings[10]);
            mSend.setEnabled(mVodParent.addressatsExist());
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
            setSaveAsBtnBounds(false);
          }
          break;

        case 5:
          // In state 5, add-contact stays usable only in forward mode, and send is always off.
          mAddContact.setEnabled(isForward);
          mSend.setEnabled(false);
          break;

        case 6:
          if(isForward)
          {
            add(mSend, lookupStrings[10]);
            mSend.setEnabled(mVodParent.addressatsExist());
            add(mAddContact, lookupStrings[12]);
            mAddContact.setEnabled(true);
            remove(mReply, lookupStrings[11]);
            remove(mForward, lookupStrings[9]);
          }
          if(mVodParent.back())
            mSend.setEnabled(false);
          break;
        }
        // As in type 2, a true back() overrides the state switch; reply is forced off and forward
        // follows the recording and the author.
        if(mVodParent.back())
        {
          remove(mSend, lookupStrings[10]);
          remove(mAddContact, lookupStrings[12]);
          add(mReply, lookupStrings[11]);
          add(mForward, lookupStrings[9]);
          mReply.setEnabled(false);
          if(!mIsLocked)
            mForward.setEnabled(mVodParent.vodExist() && mUserAuthor != null);
          else
            lbtnSmForward = mVodParent.vodExist() && mUserAuthor != null;
        }
        break;
      }

      case 4:
        switch (state)
        {
        case 4:
          // Type 4, state 4 leaves send as the only one of the switched buttons attached, and it
          // is disabled.
          add(mSend, lookupStrings[10]);
          if(!mIsLocked)
            mSend.setEnabled(false);
          else
            lbtnSendState = false;
          remove(mAddContact, lookupStrings[12]);
          remove(mReply, lookupStrings[11]);
          remove(mForward, lookupStrings[9]);
          break;

        case 5:
          if(!mIsLocked)
            mSend.setEnabled(false);
          else
            lbtnSendState = false;
          break;

        case 6:
          if(!mIsLocked)
            mSend.setEnabled(mVodParent.vodExist() && mVodParent.addressatsExist());
          else
            lbtnSendState = mVodParent.vodExist() && mVodParent.addressatsExist();
          break;

        case 7:
          mSend.setEnabled(false);
          break;
        }
        break;
      }
    }
    catch(final Exception ex)
    {
    }
    // Placed after the try block, so the layout and repaint run even when updating threw and the
    // exception was swallowed.
    onComponentResized(null);
    repaint();
  }

  /**
   * The enabled states are captured before anything is disabled; add-contact is not touched. A
   * second lock before unlock records the already-disabled states, and those are what unlock
   * brings back.
   */
  public void lock()
  {
    try
    {
      mIsLocked = true;
      lbtnSendState = mSend.isEnabled();
      lbtnSmBack = mBack.isEnabled();
      lbtnSmForward = mForward.isEnabled();
      lbtnSmReply = mReply.isEnabled();

      mSend.setEnabled(false);
      mBack.setEnabled(false);
      mForward.setEnabled(false);
      mReply.setEnabled(false);
    }
    catch(final Exception ex) {}
  }

  /**
   * mIsLocked is cleared first so that the closing updateControlls writes straight to the buttons
   * and can override the restored flags.
   */
  public void unlock()
  {
    try
    {
      mIsLocked = false;
      mSend.setEnabled(lbtnSendState);
      mBack.setEnabled(lbtnSmBack);
      mForward.setEnabled(lbtnSmForward);
      mReply.setEnabled(lbtnSmForward);
      updateControlls();
    }
    catch(final Exception ex) {}
  }

  /**
   * The button fields are dropped before the superclass teardown; the buttons are not detached
   * from the container here, and later calls that use them fall into their catch blocks.
   */
  @Override
  public void destroyPanel()
  {

    try
    {
      mSend = null;
      mBack = null;
      mForward = null;
      mReply = null;
      mAddContact = null;
    }
    catch(final Exception ex) {}
    super.destroyPanel();
  }

  /**
   * Returns the field as it is, which is null before the constructor builds the buttons or after
   * destroyPanel.
   */
  static RecorderButton getBackButton(VodToolbarPanel panel)
  {
    return panel.mBack;
  }

  static RecorderButton getReplyButton(VodToolbarPanel panel)
  {
    return panel.mReply;
  }

  /**
   * Thirteen entries, filled once when the class is initialized and read by fixed index; entries 4
   * and 9 to 12 serve as component IDs for the add and remove overloads.
   */
  private static final String lookupStrings[];

  static
  {
    final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "" };
    // each string is XOR-ed with a repeating five-character key
    final int[] key = { 16, 56, 95, 62, 9 };
    lookupStrings = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0; i < chars.length; i++)
        chars[i] = (char) (chars[i] ^ key[i % 5]);
      // Interning makes equal entries share one instance; ID matching in BUTTON_COMPONENTS_ID
      // still relies on equals through ArrayList.remove.
      lookupStrings[n] = new String(chars).intern();
    }
  }
}
