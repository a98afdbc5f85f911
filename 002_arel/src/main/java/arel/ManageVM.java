/*
 * Runs a single video-message management window: a list panel on the left and a content panel to
 * its right, which report to each other, above a button row holding a Close button. Showing the
 * window registers a history listener with the Registry and starts a LanguageThread. Hiding it
 * stops loaders, unregisters the listener, asks the Registry to refresh histories and resets both
 * panels. History updates reach the private update methods through static package-level bridges,
 * each forwarding one message category to the content panel. finishView drops a message ID from a
 * shared static list and re-enables that message in the content panel.
 */
package arel;

import arel.registry.HistoryAdapter;
import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;
import arel.vod.ViewFinishListener;
import arel.vod.VodMessage;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Singleton frame; as a ViewFinishListener it is told through finishView when viewing of a message
 * ends.
 */
public class ManageVM extends JRFrame implements ViewFinishListener
{

    private RButtonPanel         buttonPanel                             = null;
    private MessengerButton      btnClose                                = null;
    private JPanel               contentPane                             = null;
    /**
     * Left-hand panel; its width decides where onResize places the content panel.
     */
    private MVMList              mvmList                                 = null;
    private MVMContent           mvmContent                              = null;

    /**
     * Fixed window size; the button row is as wide as the window and 26 pixels high.
     */
    private static final Dimension manageVMDialogSize = new Dimension(670, 466);

    /**
     * The one instance, assigned both in getManageVM and inside the constructor.
     */
    private static ManageVM      manageVM                                = null;
    /**
     * Registered with the Registry only while the window is shown, and removed again when it is
     * hidden.
     */
    private HistoryAdapter   mHistoryListener                        = null;

    /**
     * Shared list of message IDs that finishView removes from; clearDownloadedItemsList sets it to
     * null, so every user checks for null first.
     */
    public static ArrayList mDownloadedMessageIDList = null;

    /**
     * Filled by the static block below; indices 0 to 6 supply constructor titles, layout
     * constraints, button texts, the LanguageThread argument and the application key.
     */
    private static final String[] strings;

    /**
     * Builds the string table first, then fetches the LanguageManager; if that fetch throws, the
     * trace is printed and getLangAppServer returns whatever the field held before.
     */
    static
    {
        // Decodes the masked string table.
        String[] encoded = { "", "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++)
        {
            // Each character is XORed with a key chosen by its position modulo 5, so the keys
            // repeat every five characters; for example, position 7 gives 7 % 5 = 2 and key 57.
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++)
            {
                int key;
                switch (i % 5)
                {
                    case 0:
                        key = 57;
                        break;
                    case 1:
                        key = 74;
                        break;
                    case 2:
                        key = 57;
                        break;
                    case 3:
                        key = 40;
                        break;
                    default:
                        key = 43;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // Interning makes equal decoded strings share one instance.
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;

        try
        {
            mLangAppServer = LanguageManager.getInstance();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static LanguageManager getLangAppServer()
    {
        return mLangAppServer;
    }
    
    /**
     * The first call builds the frame; every later call returns that same frame.
     */
    static public ManageVM getManageVM()
    {
        if (manageVM == null)
            manageVM = new ManageVM();   
        return manageVM;
    }

    /**
     * Empties the list and then drops it, swallowing any exception; the field stays null until
     * other code assigns a new list.
     */
    static public void clearDownloadedItemsList()
    {
        try
        {
            if (mDownloadedMessageIDList != null)
                mDownloadedMessageIDList.clear();
            mDownloadedMessageIDList = null;
        } catch (Exception e2)
        {
        }
    }

    /**
     * Private, so instances come only from getManageVM. Any exception is printed and construction
     * stops at that step, leaving whatever was built so far.
     */
    private ManageVM()
    {
        super(strings[3], strings[2],
                new Insets(2, 2, 2, 2));
        try
        {
            // Created once and reused across every show and hide cycle.
            mHistoryListener = new ManageVMHistoryListener(this);

            setResizable(false);
            setPreferredSize(manageVMDialogSize);
            setSize(manageVMDialogSize);
            setBackground(Theme.WINDOW_BACKGROUND);

            // The frame's own content pane keeps its layout; the panel built below goes in under
            // constraint strings[1], and the button row under strings[6].
            JPanel contentPane_orig = (JPanel) this.getContentPane();

            setContainerBorder();

            ImageIcon ico = ImageResources.getImageIcon(ImageResources.MANAGE_VM_ICON);
            if (ico != null)
                setIconImage(ico.getImage());

            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(manageVMDialogSize.width, 26));
            buttonPanel.setSize(manageVMDialogSize.width, 26);

            // init local controls
            contentPane = new JPanel(null);

            contentPane.setBackground(Theme.WINDOW_BACKGROUND);
            contentPane.setFocusable(true);

            //create buttons
            btnClose = new MessengerButton(strings[4], strings[5], getApplicationKey());

            btnClose.setPreferredSize(new Dimension(73, 21));
            btnClose.setSize(73, 21);
            
            btnClose.addActionListener(new ManageVMCloseListener(this));

            //add buttons to frame
            buttonPanel.addButton(btnClose);
            
            // The content panel is built before the list so that the list can be given it as its
            // type listener.
            mvmContent = new MVMContent(this);
            // a message of the history opens in a video message window; the outbox's Send uploads it again
            mvmContent.setVideoMessageListener(new VodMessage.HistoryOpener());
            contentPane.add(mvmContent);

            mvmList = new MVMList(this);
            contentPane.add(mvmList);

            // Two-way wiring: the list tells the content panel which message type is chosen, and
            // the content panel reports back to the list.
            mvmList.setMVMTypeListener(mvmContent);
            mvmContent.setMVMListener(mvmList);

            //add all panels to main frame
            contentPane_orig.add(contentPane, strings[1]);
            contentPane_orig.add(buttonPanel, strings[6]);            

            addComponentListener(new ResizeListener3(this));

            // Sets the singleton before the constructor returns, so the field already holds this
            // frame while getManageVM is still waiting on the constructor.
            manageVM = this;
            onResize();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Applies the current language on all components of the view.
     */
    @Override
    public void applyLanguage()
    {
        // Passes the language on to the content panel, the list and the button row, then lays the
        // children out again.
        try
        {
            super.applyLanguage();

            mvmContent.applyLanguage();
            mvmList.applyLanguage();
            buttonPanel.applyLanguage();
            
            onResize();
        } catch (Exception ee)
        {
            ee.printStackTrace();
        }
    }

    /**
     * Keeps each child's own size and changes only positions: the list sits at the origin, and the
     * content panel starts at the list's right edge, so a list 200 pixels wide puts the content
     * panel at x = 200. Exceptions are ignored.
     */
    public void onResize()
    {
        try
        {
                    mvmList.setBounds(
                      0, 
                      0, 
                      mvmList.getWidth(),
                      mvmList.getHeight());
        
                    mvmContent.setBounds(
                      mvmList.getWidth(), 
                      0, 
                      mvmContent.getWidth(),
                      mvmContent.getHeight());        
        } catch (Exception ee)
        {
        }
    }

    private void updateView()
    {
    }

    /**
     * Notifies the content that user data has been changed.
     */
    public void userDataChanged(String uin)
    {
        try
        {
            // Failures while passing the user ID on are ignored.
            mvmContent.userDataChanged(uin);
        } catch (Exception e)
        {
        }
    }

    public void setVideoMessageListener(SentMessageListener videoMessageListener)
    {
        mvmContent.setVideoMessageListener(videoMessageListener);
    }

    /**
     * Clear all controls which belong to the content.
     */
    public void clearContent()
    {
        try
        {
            mvmContent.clearMVMContent();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Button Close has been clicked.
     */
    @Override
    public void onCloseClick()
    {
        // Goes through the overridden setVisible, so closing runs the full hide path.
        setVisible(false);
    }

    @Override
    public void onHelpClicked()
    {
        try
        {
            // A null URL means there is no help page, and nothing is opened.
            String location = Registry.getRegistry().getManageVODHelpURL();
            if(location==null)
                return;
            BrowserLauncher.openURL(location);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }    


    public void showMVMContent()
    {
        try
        {
            Registry registry = Registry.getRegistry();

            // Gathers the four collections and hands them to the content panel in the order
            // received, sent, outbox, draft.
            ArrayList receivedMessages = registry.getUpdatedReceivedMessagesCollection();
            ArrayList sentMessages = registry.getUpdatesSentMessagesCollection();
            ArrayList outboxMessages = registry.getUpdatesOutboxMessagesCollection();
            ArrayList draftMessages = registry.getUpdatesDraftMessagesCollection();

            mvmContent.showMVMContent(receivedMessages, sentMessages, outboxMessages, draftMessages);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    // the history listener and the loading thread reach the private parts through these
    static void updateHistory(ManageVM vm) { vm.updateHistory(); }
    static void updateReceivedVODHistory(ManageVM vm, ArrayList list) { vm.updateReceivedVODHistory(list); }
    static void updateSentVODHistory(ManageVM vm, ArrayList list) { vm.updateSentVODHistory(list); }
    static void updateOutboxVODHistory(ManageVM vm, ArrayList list) { vm.updateOutboxVODHistory(list); }
    static void updateDraftVODHistory(ManageVM vm, ArrayList list) { vm.updateDraftVODHistory(list); }
    /**
     * prepareLanguage forwards to loadHistoryVOD.
     */
    static void prepareLanguage(ManageVM vm) { vm.loadHistoryVOD(); }

    private void loadHistoryVOD()
    {
        try
        {
            // Spins with an empty loop until the frame reports that it is visible, then fills the
            // content, sorts it and restores the selection; any exception is dropped.
            while (!super.isVisible())
            {
            }

            showMVMContent();
            mvmContent.updateSoringVODHistoryList();
            mvmContent.updateSelectionInVODHistoryList();
        } catch (Exception e)
        {
        }
    }

    @Override
    public void setVisible(boolean value)
    {
        try
        {
            // Set to true on every call, whether showing or hiding.
            isFirstVisibleChance = true;
            // Read before the hide path below resets the list and clears the content.
            short currentVODType = mvmContent.getCurrentTypeMessages();


            // Both showing and hiding go through the parent's setVisibleAtCenter.
            super.setVisibleAtCenter(value);
            Registry registry = Registry.getRegistry();
            if (value)
            {
                // The listener is registered before the loading thread starts.
                registry.addHistoryListener(mHistoryListener);
                LanguageThread lt = 
                    new LanguageThread(this, strings[0]);
                lt.start();
            } else
            {
                // Teardown order: loaders stop first, then the listener is removed so no more
                // updates arrive, and only then is the Registry asked to refresh its histories.
                mvmContent.clearAllLoaders();
                registry.removeHistoryListener(mHistoryListener);
                
                registry.updateSentMessageHistory();
                // The received history is refreshed only when the type read before hiding was 0.
                if (currentVODType==0)
                    registry.updateReceivedMessageHistory();

                // Resets the list's type and clears the content so the next show starts fresh.
                mvmList.initTypeContent();
                clearContent();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
 
    private void updateHistory()
    {
        try
        {
            // Reloads all four categories from the Registry.
            showMVMContent();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void updateReceivedVODHistory(ArrayList received)
    { 
        try
        {
            // The per-category methods here and below each forward one list to the content panel,
            // printing any exception.
            mvmContent.updateReceivedMVMContent(received);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void updateSentVODHistory(ArrayList sent)
    {
        try
        {
            mvmContent.updateSentMVMContent(sent);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void updateOutboxVODHistory(ArrayList outbox)
    {
        try
        {
            mvmContent.updateOutboxMVMContent(outbox);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void updateDraftVODHistory(ArrayList draft)
    {
        try
        {
            mvmContent.updateDraftMVMContent(draft);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
 
    /**
     * Reports application module key.
     * 
     * @return the application key used in language manager component.
     */
    @Override
    public String getApplicationKey()
    {
        // The same key passed as the second argument to the parent constructor and to the Close
        // button.
        return strings[2];
    }

    public void finishView(String messageID)
    {
        try
        {
            // The ID is removed from the shared list whether or not the window is open.
            if (mDownloadedMessageIDList != null)
              mDownloadedMessageIDList.remove(messageID);
                            
            // Works through the singleton rather than this instance. It returns quietly when there
            // is no frame, the frame is hidden, or it has no content panel; exceptions are
            // ignored.
            if (manageVM == null)
                return;
            if (!manageVM.isVisible())
                return;
            MVMContent mvmContent = manageVM.mvmContent;
            if (mvmContent == null)
                return;
            mvmContent.setEnableMessageById(messageID,true);
        }
        catch(Exception e)
        {
        }
    }

    @Override
    public void destroyWindow()
    {

    }
}
