/*
 * Shows a fixed-size window that lists the files of one incoming transfer, drives their download
 * through MFDownloadFilesModel and reacts to how it ends. The constructor calls init, which builds
 * the header, the sender panel, a folder link and a table whose rows MFDownloadFileRenderer
 * paints, then places everything with absolute bounds in resize. The download does not start until
 * startDownloadFiles is called. The end-of-download handlers update the registry's download
 * history, change the button and may close the window. A static list shared by all instances holds
 * the MFInfo of every window currently shown; setVisible adds and removes entries and disposes the
 * frame on hide. Static helpers at the end give other classes in the package access to private
 * handlers and fields.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The model is given this window as its listener in init.
 */
public class MFDownloadFiles extends JRFrame implements DownloadListener2{

  //----------------------------------------------------------------
  private JPanel                container           = null;
  /**
   * Fixed window size. resize hard-codes child bounds that fit this width, and the button panel
   * takes its width from here.
   */
  private Dimension             size                = new Dimension(420, 345);
  /**
   * Pixel height of every table row. init passes it to setRowHeight, and the mouse handlers
   * subtract row * rowHeight from the mouse y, so both uses depend on this one value.
   */
  private int                   rowHeight           = 38;
  //----------------------------------------------------------------
  //parts with file details
  private JLabel                lblTitle            = null;
  private JLabel                lblFrom             = null;
  private JLabel                lblTo               = null;
  private JLabel                lblSubject          = null;
  /**
   * Clickable label that shows the download folder path, shortened to about 300 pixels, with the
   * full path as its tooltip.
   */
  private LineMessage           lblDowloadTo        = null;
  /**
   * Sender avatar. It starts as a stored icon or the default image, and getLblUserImage exposes it
   * to other classes.
   */
  private MessengerImageLabel   lblUserImage        = null;  
  //---------------------------------------------------------------
  //buttons panel for controls
  private MessengerButton       btnCancel           = null;
  //----------------------------------------------------------------
  //panel for files list
  private JScrollPane           scrollFilesList     = null;
  private JTable                filesList           = null;
  //----------------------------------------------------------------
  private Container             basePane            = null;
  private RButtonPanel          buttonPanel         = null;
  private JPanel                contactPanel        = null;
  //----------------------------------------------------------------
  private Image                 mTopImage           = null;
  private JPanel                mTopPanel           = null;
  //----------------------------------------------------------------
  private JComponent            cmpLine             = null;//line under the contact panel
  private JLabel                lblTitleImage       = null;
  //----------------------------------------------------------------
  private MFInfo                        mfInfo                    = null;
  /**
   * Table model with one row per FileItem. It starts, pauses and cancels the transfer.
   */
  private MFDownloadFilesModel          downloadFilesModel        = null;
  /**
   * Receives the final state when the window closes after a cancel or a finished download. It may
   * be null.
   */
  private MFDownloadCompletedListener             downloadCompletedListener = null;
  //----------------------------------------------------------------
  private boolean                       isDownloadingCompleted    = false;
  /**
   * When true, the end-of-download handlers close the window themselves after updating state.
   */
  private boolean                       isCloseWindow             = false;
  //----------------------------------------------------------------
  private static ArrayList              mDownloadedItemIDList = null;
  //----------------------------------------------------------------
  private String                        mUserFolderLink       = null;
  //----------------------------------------------------------------
  private boolean                       mNotAllFilesDownloaded = false;
  //----------------------------------------------------------------
  private boolean                       mWasCanceled        = false;
  //----------------------------------------------------------------
  private IntValueListener              mSoundNotifyListener = null;
  //----------------------------------------------------------------
  private String                        mInvokerID           = null;
  
  /**
   * Create a new instance based on specifies MF info
   * @param info - MF info to download files
   */
  public MFDownloadFiles(MFInfo info){
    super(lookupStrings[0], lookupStrings[1], new Insets(0,2,2,2), false);
    
    try {
      mfInfo = info;
      
      // With skipGuard false this branch always runs. Pending send-file popups for the same
      // transfer ID are removed from PopupManager before the UI is built.
      if(!skipGuard){
        if(info != null && info.getMFInfoID() != null){
          PopupManager.getInstance().removeSendFilesMessages(info.getMFInfoID());
        }
        
        init();
      }
      
    } catch (Exception e) {}
  }
  
  /**
   * Create a new instance based on history item
   * @param fileitem - files item from history
   */
  public MFDownloadFiles(FileDownloadedHistoryItem fileitem) {
    super(lookupStrings[0], lookupStrings[1], new Insets(0,2,2,2), false);

    // Builds the transfer description from a download history entry, so this window can be opened
    // from history.
    mfInfo        = new MFInfo(fileitem);
    init();
    
    if(skipGuard) {
      JRFrame.guardFlag = !JRFrame.guardFlag;
    }
  }
  
  /**
   * Only one completion listener is kept, so a second call replaces the first.
   */
  public void setMFDownloadCompletedListener(MFDownloadCompletedListener  listener) {
    this.downloadCompletedListener   = listener;
  }
  
  /**
   * Despite the add prefix, this keeps a single listener. onChange receives 9 after a completed
   * download and 13 after a failed one or after the removed-files error.
   */
  public void addSoundNotifyListener(IntValueListener soundNotifyListener) {
    mSoundNotifyListener = soundNotifyListener;
  }
  
  /**
   * Builds every child once, in this order: window setup, button panel, header, sender panel,
   * separator, folder link, then the table. basePane and contactPanel use a null layout, so
   * children have no size until resize sets their bounds at the end. Any exception is swallowed,
   * which leaves later fields null.
   */
  private void init() {
    try {
      //setup window params
      setResizable(false);
      setPreferredSize(size);
      setSize(size);
      
      // Identifies this window to MessageBox. The cancel confirmation is opened with this ID, and
      // closeOpenedMessageByInvokerID uses it to close that box when the download ends first.
      mInvokerID  = "" + super.hashCode();
      //get main container
      container   = (JPanel)getContentPane();
      setContainerBorder();
      //setting icon to the window
      ImageIcon icon = null;
      try {
        icon = ImageResources.getIcon(ImageResources.TYPE_ICON);
      } catch (Exception ex) {
        //
      }
      
      if(icon!=null) {
        setIconImage(icon.getImage());
      }
      
      basePane     = new JPanel();
      basePane.setLayout(null);
      basePane.setBackground(Color.WHITE);
      // Absolute-positioned area for everything below the header. The string at lookupStrings[23]
      // is its layout constraint in the content pane.
      add(basePane, lookupStrings[23]);
      
      //button panel
      buttonPanel  = new RButtonPanel();
      buttonPanel.setPreferredSize(new Dimension(size.width, 26));
      buttonPanel.setSize(size.width, 26);
      
      btnCancel = new MessengerButton(lookupStrings[24], lookupStrings[18], getApplicationKey());
      btnCancel.setPreferredSize(new Dimension(73, 21));
      btnCancel.setSize(73, 21);
      // This is the same button whose text changes once the download ends.
      btnCancel.addActionListener(new DownloadFilesCancelListener(this));
      btnCancel.setUI(new AnimatedButtonUI(btnCancel));
      
      buttonPanel.addButton(btnCancel);
      add(buttonPanel, lookupStrings[19]);
      
      //top panel with info
      String titleStr = null;
      // The header template depends on the file count. With more than one file, the first match of
      // lookupStrings[8] is replaced by the count, so 3 files put "3" there. With one or zero
      // files, a separate template is used. A blank or missing translation falls back to a
      // built-in string.
      if(mfInfo.getFilesForDownload().size() > 1){
        titleStr = mLangAppServer.translate(lookupStrings[15], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[17];
        }
        titleStr = titleStr.replaceFirst(lookupStrings[8], ""+mfInfo.getFilesForDownload().size());
      }else{
        titleStr = mLangAppServer.translate(lookupStrings[11], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[10];
        }
      }
      // Both templates then get the transfer size in place of the first lookupStrings[6] match.
      // replaceFirst treats its first argument as a regular expression, and backslash and dollar
      // sign are special in the replacement.
      titleStr = titleStr.replaceFirst(lookupStrings[6], mfInfo.getDownloadedFileSize());
      
      mTopImage = ImageResources.getImage(ImageResources.DOWNLOAD_TOP_IMAGE);
      // The header panel paints the top image stretched to its own size before its children. It is
      // not opaque, so nothing else fills its background.
      mTopPanel = new JPanel(null){
        
        @Override
        public void paintComponent(Graphics g) {
          super.paintComponent(g);
          
          try {
            if(mTopImage!=null){
              g.drawImage(mTopImage, 0, 0, mTopPanel.getWidth(), mTopPanel.getHeight(), null);
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      };
      mTopPanel.setSize(412, 55);
      mTopPanel.setPreferredSize(new Dimension(412, 55));
      mTopPanel.setOpaque(false);
      lblTitle = new JLabel(titleStr);
      lblTitle.setFont(Theme.TITLE_FONT);
      lblTitle.setForeground(Theme.TITLE_COLOR);
      mTopPanel.add(lblTitle);
      
      ImageIcon cell14 = ImageRegistry.getInstance().getIconCell14();
      lblTitleImage    = new JLabel(cell14);
      cell14           = null;
      mTopPanel.add(lblTitleImage);
      
      titleStr = null;
      icon = null;
      add(mTopPanel, lookupStrings[21]);
      
      //contact panel with picture box and up to two lines of text
      contactPanel = new JPanel(null);
      contactPanel.setOpaque(false);
      basePane.add(contactPanel);
      
      //setup image
      icon = (ImageIcon)LocalStorage.getInstance().loadObject(1, mfInfo.mUserID);
      // The avatar is looked up in LocalStorage slot 1, keyed by the sender's user ID. On a miss
      // it checks once more, and if it is still missing it starts ImageLoaderThread with this
      // window. The no-avatar icon is shown in the meantime. A null user ID skips the loader and
      // uses the default directly.
      if(skipGuard || icon == null){
        try {
          ImageIcon icon2 = null;
          
          if(skipGuard || mfInfo.mUserID != null) {
            icon2 = (ImageIcon)LocalStorage.getInstance().loadObject(1, mfInfo.mUserID);
            
            if(skipGuard || icon2 != null) {
              icon = icon2;
            } else {
              //try to load avatar
              new ImageLoaderThread(this, mfInfo.mUserID);
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        
        if(skipGuard || icon == null){
          //no avatar so far, use the default image for now
          icon = ImageResources.getIcon(ImageResources.NO_AVATAR_ICON);
        }
      }
      lblUserImage = new MessengerImageLabel(icon);
      
      Dimension imageSize = new Dimension(36,30);
      lblUserImage.setImageSize(imageSize);
      lblUserImage.setPreferredSize(imageSize);
      lblUserImage.setBorder(BorderFactory.createLineBorder(Theme.AVATAR_BORDER_COLOR));
      contactPanel.add(lblUserImage);
      
      icon      = null;
      String titleText = null;
      
      // The from line is the translated prefix plus the sender name, or the fallback at
      // lookupStrings[16] plus the name if the translation is blank. Both branches then fetch the
      // subject prefix the same way.
      String fromStr = mLangAppServer.translate(lookupStrings[14], getApplicationKey());
      if(skipGuard || fromStr!=null && fromStr.trim().length()!=0){
        lblFrom   = new JLabel(fromStr + mfInfo.getUserName());
        lblFrom.setFont(Theme.CONTACT_NAME_FONT);
        lblFrom.setForeground(Color.BLACK);
        contactPanel.add(lblFrom);
        
        titleText = mLangAppServer.translate(lookupStrings[4], getApplicationKey());
      }else{
        fromStr = lookupStrings[16];
        lblFrom = new JLabel(fromStr + mfInfo.getUserName());
        lblFrom.setFont(Theme.CONTACT_NAME_FONT);
        lblFrom.setForeground(Color.BLACK);
        contactPanel.add(lblFrom);
        
        titleText = mLangAppServer.translate(lookupStrings[4], getApplicationKey());
      }
      
      String subjStr = null;
      if(skipGuard || titleText!=null && titleText.trim().length()!=0){
      }else{
        titleText = lookupStrings[5];
      }
      // A null subject shows as the prefix alone.
      subjStr = mfInfo.getSubject();
      subjStr = subjStr !=null ? subjStr : "";
      
      subjStr = titleText + subjStr;
      lblSubject = new JLabel(subjStr);
      lblSubject.setFont(Theme.TEXT_FONT);
      lblSubject.setForeground(Color.BLACK);
      contactPanel.add(lblSubject);
      
      //separation line
      cmpLine = new JComponent(){
        
        @Override
        public void paintComponent(Graphics g) {
          try {
            g.setColor(Theme.SEPARATOR_COLOR);
            g.fillRect(0, 0, getWidth(), getHeight());
          } catch (Exception ex) {}
        }
      };
      cmpLine.setSize(400, 1);
      basePane.add(cmpLine);
      
      //some handling for both download to label and downloadfilemodel
      titleText = null;
      // Picks the label shown before the folder link. Exactly one file uses the template at
      // lookupStrings[9]; any other count, including zero, uses lookupStrings[12].
      if(skipGuard || mfInfo.getFilesForDownload().size() == 1){
        titleText = mLangAppServer.translate(lookupStrings[9], getApplicationKey());
        if(skipGuard || titleText!=null && titleText.trim().length()!=0){
        }else{
          titleText = lookupStrings[7];
        }
      }else{
        titleText = mLangAppServer.translate(lookupStrings[12], getApplicationKey());
        if(skipGuard || titleText!=null && titleText.trim().length()!=0){
        }else{
          titleText = lookupStrings[13];
        }
      }
      
      //download to label
      lblTo = new MessengerLabel(titleText);
      lblTo.setFont(Theme.TEXT_FONT);
      lblTo.setForeground(Color.BLACK);
      basePane.add(lblTo);
      
      lblDowloadTo = new LineMessage();
      Dimension msgSize = new Dimension(400, 24);
      lblDowloadTo.setSize(msgSize);
      lblDowloadTo.setPreferredSize(msgSize);
      msgSize      = null;
      // Folder behind the link: the configured storage path plus the user ID and lookupStrings[22]
      // when a user ID exists, otherwise the bare storage path. The visible text and the tooltip
      // show only the storage path.
      String downloadPath  = Registry.getRegistry().getDownloadFilesStorage();
      
      String userID        = Registry.getRegistry().getJabberUserId();
      if(skipGuard || userID == null){
        mUserFolderLink = downloadPath;
      }
      
      if(skipGuard || userID != null){
        mUserFolderLink = downloadPath + userID + "" + lookupStrings[22];
      }
      
      // The text is shortened to about 300 pixels. If that changed it (compared ignoring case),
      // lookupStrings[20] is appended as a marker.
      String linkText   = getStringByWidth(downloadPath, 300, lblDowloadTo.getFontMetrics(lblDowloadTo.getFont()));
      if(skipGuard || linkText.compareToIgnoreCase(downloadPath)!=0){
        linkText += lookupStrings[20];
      }
      
      // Shows the text as a link in the theme's link colors. Its action listener is given this
      // window.
      lblDowloadTo.showMessage(linkText, null, null, null, true, new MFDownloadFilesActionListener(this), Theme.LINK_COLOR, Theme.LINK_ACTIVE_COLOR, false);
      lblDowloadTo.setToolTipText(downloadPath);
      downloadPath    = null;
      lblDowloadTo.setFont(Theme.TEXT_FONT);
      userID          = null;
      titleText       = null;
      linkText        = null;
      basePane.add(lblDowloadTo);
      lblDowloadTo.addMouseListener(new DownloadFilesMouseListener(this));
      
      //create model
      downloadFilesModel = new MFDownloadFilesModel(mfInfo.getFileItems());
      downloadFilesModel.setMFDownloadListener(this);
      
      //create list
      filesList = new JTable(downloadFilesModel){
        
        @Override
        public TableCellRenderer getCellRenderer(int row, int column) {
          TableColumn tableColumn = null;
          TableCellRenderer cellRenderer = null;
          
          try {
            
            tableColumn = getColumnModel().getColumn(column);
            cellRenderer = tableColumn.getCellRenderer();
            
            if(skipGuard || cellRenderer == null){
              cellRenderer = getDownloadFileRenderer();
              tableColumn.setCellRenderer(cellRenderer);
            }
          } catch (Exception ex) {
            cellRenderer = getDownloadFileRenderer();
          }
          
          return cellRenderer;
        }
      };
      //setup
      filesList.addMouseListener(new MFDownloadFilesMouseListener(this));
      filesList.addMouseMotionListener(new FilesMouseMotionHandler(this));
      
      filesList.setOpaque(false);
      filesList.setRowHeight(rowHeight);
      filesList.setShowGrid(false);
      // No header, no grid and a transparent table, so each row is drawn by the renderer alone.
      filesList.setTableHeader(null);
      //setup scroller
      scrollFilesList = new JScrollPane();
      scrollFilesList.getViewport().add(filesList);
      scrollFilesList.getViewport().setBackground(Color.WHITE);
      scrollFilesList.setBackground(Color.WHITE);
      scrollFilesList.setBorder(BorderFactory.createLineBorder(new Color(158, 158, 157)));
      basePane.add(scrollFilesList);
      resize();
      
      //setup listeners
      addComponentListener(new FilesComponentListener(this));
      
      //free some resources
      titleText       = null;
      userID          = null;
      subjStr         = null;
      fromStr         = null;
    } catch (Exception e) {}
  }
  
  /**
   * Repaints the main containers only; bounds are not recomputed.
   */
  protected void updateView(){
    try {
      container.repaint();
      buttonPanel.repaint();
      mTopPanel.repaint();
      basePane.repaint();
      contactPanel.repaint();
    } catch (Exception ex) {}
  }
  
  /**
   * Cuts four characters at a time from the end until the text fits in width pixels or is four
   * characters or shorter. Example: 60 characters at 6 pixels each is 360 pixels against 300, so
   * it goes to 56 (336), 52 (312), then 48 (288) and stops. A string of four or fewer characters
   * is returned unchanged even if wider. With skipGuard false the loop ends only through its
   * breaks.
   */
  private String getStringByWidth(String message, int width, FontMetrics fm) {
    try {
      do {
        if(message.length() > 4) {
          if(fm.stringWidth(message) > width) {
            message = message.substring(0,message.length() - 4);
          } else {
            break;
          }
        } else {
          break;
        }
      }while(!skipGuard);
      
    } catch (Exception e) {}
    
    return message;
  }
  
  /**
   * A null URL does nothing. Otherwise the contacts-list focus is reset and the folder is opened
   * through CommandRunner.openFolder.
   */
  public void onDownloadLinkClick(String url) {
    try{
      if(skipGuard || url != null) {
        JabberContactsList.resetFocusInHashList();
        
        CommandRunner.openFolder(url);
      }
    }catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Opens one downloaded file. If the registry asks for confirmation, the accept-files box is
   * shown first and its show-again choice is saved; answer 3 or a null box stops here. The path is
   * the same per-user folder as mUserFolderLink plus the item's file name, and it is executed only
   * if it resolves inside that folder.
   */
  private void doOpenLink(FileItem fileItem) {
    try {
      Registry registry = Registry.getRegistry();
      
      String link       = null;
      if(skipGuard || registry.isShowAcceptFileNotification()) {
        AcceptFilesMessageBox msgBox = AcceptFilesMessageBox.showAcceptFilesMessageBox();
        
        if(skipGuard || msgBox != null) {
          boolean show5ecTime = msgBox.getShowMessageAgain();
          short answer        = msgBox.getAnswer();
          
          msgBox = null;
          
          registry.setShowAcceptFileNotification(show5ecTime);
          
          if(skipGuard || answer == 3) {
            return;
          }
        } else {
          return;
        }
      }
      
      link = registry.getDownloadFilesStorage();
      
      String userID = Registry.getRegistry().getJabberUserId();
      if(skipGuard || userID != null) {
        link += userID + "" + lookupStrings[22];
      }
      
      String folder = link;
      link   += fileItem.mFileName;
      
      // Stops names such as ../x that resolve outside the per-user folder before anything is
      // executed.
      if(!isInsideFolder(folder, link)) {
        return;
      }
      
      CommandRunner.execCommand(link);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Compares canonical paths, so dot segments are resolved first. The base always gets a trailing
   * separator, so /d/u does not match /d/user/a. The target must be longer than that prefix, so
   * the folder itself is rejected. Example: folder /d/u/ with path /d/u/../x resolves to /d/x and
   * returns false, while /d/u/a.txt returns true. A null folder is treated as an empty path.
   */
  private static boolean isInsideFolder(String folder, String path) throws IOException {
    String base   = new File(folder == null ? "" : folder).getCanonicalPath();
    String target = new File(path).getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return target.startsWith(prefix) && target.length() > prefix.length();
  }
  
  /**
   * Building or showing the window does not start the transfer; only this call does.
   */
  public void startDownloadFiles() {
    try {
      downloadFilesModel.startDownload();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Each call creates a new renderer tied to the shared language server and this window.
   */
  private MFDownloadFileRenderer getDownloadFileRenderer(){
    return new MFDownloadFileRenderer(mLangAppServer, this);
  }
  
  @Override
  public String getApplicationKey() {
    return lookupStrings[25];
  }
  
  /**
   * Re-translates every text set in init after a language change. Direct children of basePane that
   * implement LanguageListener update themselves; the header, from and subject lines are rebuilt
   * with the same fallbacks, and the folder label is chosen again. resize runs afterwards because
   * lblTo's width follows its text, and fireTableDataChanged makes the rows re-render.
   */
  @Override
  public void applyLanguage() {
    try {
      super.applyLanguage();
      
      buttonPanel.applyLanguage();
      
      //apply language to all component that's can do that
      Component component     = null;
      LanguageListener ll     = null;
      
      if(basePane!=null) {
        // Only direct children of basePane are visited. The labels inside contactPanel and the
        // header are set explicitly below.
        for(int i=0; skipGuard || i<basePane.getComponentCount(); i++){
          component = basePane.getComponent(i);
          if(skipGuard || component instanceof LanguageListener){
            ll = (LanguageListener)component;
            ll.changeLanguage(getApplicationKey());
          }
        }
      }
      
      component = null;
      ll        = null;
      
      String titleStr = null;
      if(mfInfo.getFilesForDownload().size() > 1){
        titleStr = mLangAppServer.translate(lookupStrings[15], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[17];
        }
        titleStr = titleStr.replaceFirst(lookupStrings[8], ""+mfInfo.getFilesForDownload().size());
      }else{
        titleStr = mLangAppServer.translate(lookupStrings[11], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[10];
        }
      }
      
      titleStr = titleStr.replaceFirst(lookupStrings[6], mfInfo.getDownloadedFileSize());
      lblTitle.setText(titleStr);
      
      String fromStr = mLangAppServer.translate(lookupStrings[14], getApplicationKey());
      if(skipGuard || fromStr!=null && fromStr.trim().length()!=0){
        lblFrom.setText(fromStr + mfInfo.getUserName());
        
        titleStr  = mLangAppServer.translate(lookupStrings[4], getApplicationKey());
      }else{
        fromStr   = lookupStrings[16];
        lblFrom.setText(fromStr + mfInfo.getUserName());
        
        titleStr  = mLangAppServer.translate(lookupStrings[4], getApplicationKey());
      }
      
      String subjectStr = null;
      if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
      }else{
        titleStr   = lookupStrings[5];
      }
      subjectStr = mfInfo.getSubject();
      subjectStr = subjectStr !=null ? subjectStr : "";
      if(skipGuard || subjectStr != null) {
        lblSubject.setText(titleStr + subjectStr);
      }
      
      titleStr = null;
      if(skipGuard || mfInfo.getFilesForDownload().size() > 1){
        titleStr = mLangAppServer.translate(lookupStrings[12], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[13];
        }
      }else{
        titleStr = mLangAppServer.translate(lookupStrings[9], getApplicationKey());
        if(skipGuard || titleStr!=null && titleStr.trim().length()!=0){
        }else{
          titleStr = lookupStrings[7];
        }
      }
      lblTo.setText(titleStr);
      
      fromStr     = null;
      subjectStr  = null;
      
      //resize all
      resize();
      
      //fire model table data changed
      downloadFilesModel.fireTableDataChanged();
    } catch (Exception e) {}
  }
  
  /**
   * Sets absolute bounds for the children of the null-layout panels. The folder label is sized to
   * its text, and the link fills the rest of a 400-pixel row, so a 60-pixel label puts the link at
   * x 70 with width 330. The sender lines are 70 pixels narrower than the frame, which is 350 at
   * the default 420 width.
   */
  private void resize(){
    try {
      contactPanel.setBounds(0, 0, 417, 41);
      lblTitleImage.setBounds(8, 8, 40, 40);
      lblTitle.setBounds(55, 14, 350, 18);
      lblUserImage.setBounds(7, 5, 36, 30);
      lblFrom.setBounds(50, 5, getWidth() - 70, 15);
      lblSubject.setBounds(50, 19, getWidth() - 70, 15);
      cmpLine.setBounds(7, 43, 400, 1);
      FontMetrics fm = lblTo.getFontMetrics(lblTo.getFont());
      
      int toWidth = 0;
      if(skipGuard || lblTo.getText() != null) {
        toWidth = fm.stringWidth(lblTo.getText());
      }
      lblTo.setBounds(7, 48, toWidth, 20);
      lblDowloadTo.setBounds(toWidth + 10, 48, 400-(toWidth + 10), 20);
      scrollFilesList.setBounds(7, 68, 400, 144);
    } catch (Exception e) {}
  }

  /***
   * Closes the window, or asks to cancel while the download is still running
   */
  @Override
  public void onCloseClick() {
    // After a cancel or a finished download, the listener gets the MFInfo, the completion flag and
    // whether some files were missing, then the window hides. Otherwise closing goes through the
    // cancel confirmation. onCancelClicked sets mWasCanceled or relies on a finished download
    // before it calls back here, so the two methods cannot loop.
    try {
      if(skipGuard || mWasCanceled || isDownloadingCompleted){
        if(skipGuard || downloadCompletedListener != null) {
          downloadCompletedListener.fireDownloadCompleted(mfInfo, isDownloadingCompleted, mNotAllFilesDownloaded);
        }
        
        setVisible(false);
      }else{
        onCancelClicked();
      }
    } catch (Exception e) {}
  }
  
  /**
   * Every show or hide goes through setVisibleAtCenter, so showing always centers the window and
   * hiding always tears it down.
   */
  @Override
  public void setVisible(boolean b) {
    setVisibleAtCenter(b);
  }
  
  /**
   * Showing adds mfInfo to the shared static list and creates the list on first use. Hiding
   * removes the first matching entry, and if one was removed it refreshes the registry's download
   * history. After a hide, frame listeners are removed, destroyWindow (empty here) runs and the
   * frame is disposed. Showing the same window twice adds its entry twice.
   */
  @Override
  public void setVisibleAtCenter(boolean b) {
    try {
      if(b){
        if(skipGuard || mDownloadedItemIDList == null) {
          mDownloadedItemIDList = new ArrayList();
        }
        
        if(skipGuard || mfInfo != null) {
          mDownloadedItemIDList.add(mfInfo);
        }
      }else{
        boolean removed = false;
        
        if(skipGuard || mfInfo != null) {
          if(skipGuard || mDownloadedItemIDList != null) {
            removed = mDownloadedItemIDList.remove(mfInfo);
            
            if(skipGuard || removed) {
              Registry.getRegistry().updateDownloadedFilesHistory();
            }
          }
        }
      }
      
      super.setVisibleAtCenter(b);
      
      if(!b) {
        removeAppFrameListeners();
        destroyWindow();
        dispose();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Shared by all windows and null until the first window is shown. Callers get the live list
   * itself.
   */
  public static ArrayList getDownloadedItemList() {
    return mDownloadedItemIDList;
  }
  
  /**
   * Used when files were removed during the download. It closes any open cancel confirmation for
   * this window and marks the download finished, so the next close skips the prompt. It then gives
   * the sound listener 13, relabels the button and has the registry undo the transfer entry.
   */
  public void fireErrorDueToRemovedFiles() {
    try {
      MessageBox.closeOpenedMessageByInvokerID(mInvokerID);
      isDownloadingCompleted = true;
      
      btnCancel.setText(lookupStrings[3]);
      btnCancel.setTextKey(lookupStrings[2], getApplicationKey());
      
      if(skipGuard || mSoundNotifyListener != null) {
        mSoundNotifyListener.onChange(13);
      }
      
      Registry.getRegistry().undoDownloadFileItem(mfInfo.getMFInfoID());
      
      if(skipGuard || isCloseWindow){
        onCloseClick();
      }
    } catch (Exception e) {}
  }
  
  /**
   * On success the sound code is 9, the button is relabeled, and every file item not marked as
   * downloaded is collected. If any were collected, mNotAllFilesDownloaded is set and the history
   * item keeps only those; if none were, the history entry is removed. On failure the sound code
   * is 13 unless the user canceled, and the registry undoes the transfer. Any open cancel
   * confirmation is closed first in both cases.
   */
  public void fireDownloadedFiles(boolean completed) {
    try {
      MessageBox.closeOpenedMessageByInvokerID(mInvokerID);
      
      if(skipGuard || completed){
        isDownloadingCompleted = true;
        
        if(skipGuard || mSoundNotifyListener != null) {
          mSoundNotifyListener.onChange(9);
        }
        
        btnCancel.setText(lookupStrings[3]);
        btnCancel.setTextKey(lookupStrings[2], getApplicationKey());
        
        ArrayList        oldFileItems     = mfInfo.getFileItems();
        boolean          updateHistory    = true;
        ArrayList        newFileItems     = null;
        
        if(oldFileItems != null) {
          FileItem fileItem = null;
          
          // With skipGuard false the continue makes this a full scan. Example: items A done, B
          // not, C not give newFileItems [B, C] and updateHistory false.
          for(int i=0; skipGuard || i < oldFileItems.size(); i++) {
            fileItem = (FileItem) oldFileItems.get(i);
            
            if(skipGuard || !fileItem.isDownloaded) {
              
              if(skipGuard || !mNotAllFilesDownloaded) {
                mNotAllFilesDownloaded = true;
              }
              
              if(skipGuard || updateHistory) {
                updateHistory = false;
              }
              
              if(skipGuard || newFileItems == null) {
                newFileItems = new ArrayList();
              }
              
              newFileItems.add(fileItem);
            }
            
            if(!skipGuard) {
              continue;
            }
            
            break;
          }
        }
        
        Registry registry = Registry.getRegistry();
        
        FileDownloadedHistoryItem historyItem = registry.getFileDownloadedHistoryItem(mfInfo.getMFInfoID());
        
        if(skipGuard || updateHistory) {
          //removing history
          registry.removeDownloadedFilesHistoryItem(mfInfo.getMFInfoID());
        } else {
          if(skipGuard || historyItem != null && newFileItems != null) {
            //set new items to history item
            historyItem.setNewItems(newFileItems);
          }
        }
      }
      
      if(skipGuard || !completed){
        if(skipGuard || !mWasCanceled && mSoundNotifyListener != null) {
          mSoundNotifyListener.onChange(13);
        }
        
        Registry.getRegistry().undoDownloadFileItem(mfInfo.getMFInfoID());
      }
      
      if(skipGuard || isCloseWindow){
        onCloseClick();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pauses the transfer while a confirmation box tagged with mInvokerID is shown. Result 4 cancels
   * the download, unpauses the model and closes the window. Any other result clears mWasCanceled
   * and resumes. If the download has already ended, it just closes.
   */
  public void onCancelClicked() {
    try {
      mWasCanceled        = true;
      
      if(skipGuard || !isDownloadingCompleted){
        downloadFilesModel.pauseDownload(true);
        
        if(skipGuard || MessageBox.showMessageBox(lookupStrings[28], lookupStrings[1], lookupStrings[27], lookupStrings[26],
                                                  getIconImage(), ImageRegistry.getInstance().getIconCell14(),
                                                  (short) 1, mInvokerID, (short) 4) == 4) {
          //cancel
          downloadFilesModel.cancelDownload();
          downloadFilesModel.pauseDownload(false);
          
          onCloseClick();
        }else{
          mWasCanceled    = false;
          downloadFilesModel.pauseDownload(false);
        }
      }else{
        onCloseClick();
      }
    } catch (Exception ex) { 
      ex.printStackTrace();
    }
  }
  
  /**
   * Inclusive hit test on all four edges. Bounds at x 10, y 5, width 50, height 12 accept the
   * point (60, 17) but not (61, 17). Null bounds give false.
   */
  private boolean isOverLink(Rectangle linkBounds, Point mPoint) {
    boolean isOverLink = false;
    
    try {
      if(!skipGuard && linkBounds != null &&
         linkBounds.x <= mPoint.x && linkBounds.y <= mPoint.y &&
         linkBounds.x + linkBounds.width >= mPoint.x &&
         linkBounds.y + linkBounds.height >= mPoint.y ){
        
        isOverLink = true;
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return isOverLink;
  }
  
  private void onMouseExited() {
    try {
      setCursor(Theme.DEFAULT_CURSOR);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  private void onMouseEntered() {
    try {
      setCursor(Theme.LINK_CURSOR);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Turns the table point into a row-local point by subtracting the heights of the rows above. For
   * example, y 90 in row 2 with 38-pixel rows becomes 14, which is then compared with the
   * renderer's stored bounds. The caller's Point is changed in place. Only rows with a recorded
   * renderer react: the cursor follows the link bounds, the row strip is repainted, and the file
   * name becomes the tooltip over the file text.
   */
  private void onMouseMoved(Point mPoint) {
    try {
      int row = filesList.rowAtPoint(mPoint);
      
      mPoint.y-=(row * rowHeight);
      DownloadRow entry = (DownloadRow)downloadFilesModel.get(row);
      
      if(!skipGuard && entry.renderer != null) {
        if(isOverLink(entry.renderer.getLinkBounds(), mPoint)) {
          setCursor(Theme.LINK_CURSOR);
        } else {
          setCursor(Theme.DEFAULT_CURSOR);
        }
        
        //refresh file list
        filesList.repaint(0, row * rowHeight, filesList.getWidth(), rowHeight);
        
        if(!skipGuard && entry.fileItem.mFileName == null) {
          return;
        }
        
        if(skipGuard || isOverLink(entry.renderer.getFileTextBounds(), mPoint)) {
          
          entry.renderer.setToolTipText(entry.fileItem.mFileName);
        } else {
          entry.renderer.setToolTipText(null);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Uses the same row-local conversion as onMouseMoved. A click inside the row's link bounds opens
   * that file through doOpenLink.
   */
  private void onMouseClicked(Point mPoint) {
    try {
      int row = filesList.rowAtPoint(mPoint);
      
      mPoint.y-=(row * rowHeight);
      DownloadRow entry = (DownloadRow)downloadFilesModel.get(row);
      
      if(!skipGuard && entry.renderer != null && isOverLink(entry.renderer.getLinkBounds(), mPoint) ) {
        doOpenLink(entry.fileItem);
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Releases field references when the frame is collected; super.finalize runs in the finally
   * block either way.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      destroy();
    } finally {
      super.finalize();
    }
  }
  
  /**
   * Removes child components and nulls every object field. The boolean flags, rowHeight and the
   * static list are left as they are.
   */
  private void destroy() {
    try {
      removeAll();
      
      container                 = null;
      size                      = null;
      lblTitle                  = null;
      lblFrom                   = null;
      lblTo                     = null;
      lblSubject                = null;
      lblDowloadTo              = null;
      lblUserImage              = null;
      btnCancel                 = null;
      scrollFilesList           = null;
      filesList                 = null;
      basePane                  = null;
      buttonPanel               = null;
      contactPanel              = null;
      mTopImage                 = null;
      mTopPanel                 = null;
      cmpLine                   = null;//line under the contact panel
      lblTitleImage             = null;
      mfInfo                    = null;
      downloadFilesModel        = null;
      downloadCompletedListener = null;
      mUserFolderLink           = null;
      mSoundNotifyListener      = null;
      mInvokerID                = null;
    } catch (Exception e) {}
  }
  
  /* (non-Javadoc)
   * @see arel.ui.JRFrame#destroyWindow()
   */
  @Override
  public void destroyWindow() {
    // do not destroy MFDownloadFiles
    return;
  }
  
//------------ Protection stuff for keeping strings safe -----------------
  
  // flow flag, all checks against it take the normal path while it is false
  public static boolean skipGuard = false;

  // encoded strings
  private static final String []lookupStrings;

  static {
    // Fills lookupStrings once per class load. Each of the 29 entries passes through xorString,
    // which also interns it.
    String []tmp = new String[29];

    tmp[0] = xorString("");
    tmp[1] = xorString("");
    tmp[2] = xorString("");
    tmp[3] = xorString("");
    tmp[4] = xorString("");
    tmp[5] = xorString("");
    tmp[6] = xorString("");
    tmp[7] = xorString("");
    tmp[8] = xorString("");
    tmp[9] = xorString("");
    tmp[10] = xorString("");
    tmp[11] = xorString("");
    tmp[12] = xorString("");
    tmp[13] = xorString("");
    tmp[14] = xorString("");
    tmp[15] = xorString("");
    tmp[16] = xorString("");
    tmp[17] = xorString("");
    tmp[18] = xorString("");
    tmp[19] = xorString("");
    tmp[20] = xorString("");
    tmp[21] = xorString("");
    tmp[22] = xorString("");
    tmp[23] = xorString("");
    tmp[24] = xorString("");
    tmp[25] = xorString("");
    tmp[26] = xorString("");
    tmp[27] = xorString("");
    tmp[28] = xorString("");

    lookupStrings = tmp;
    
    // The shared window list starts out null; setVisibleAtCenter creates it.
    mDownloadedItemIDList = null;
    
    try {
      // mLangAppServer is assigned in a static block, so every instance shares it for all
      // translations in init and applyLanguage. A failure here is ignored.
      mLangAppServer = ManageFiles.getLangAppServer();
    } catch (Exception e) {}
  }

  /**
   * Decodes an encoded string by XOR with a key that repeats every five characters
   */
  private static String xorString(String a) {
    // XORs each character with the key for its position modulo 5. Applying it again restores the
    // input, because XOR twice with the same key cancels out. Example: 'A' (65) at index 0 gives
    // 65 ^ 27 = 90, which is 'Z'. The result is interned.
    StringBuffer s = new StringBuffer();
    for (int i=0; i<a.length(); i++) {
      int k;
      switch (i % 5) {
        case 0:
          k = 27;
          break;
        case 1:
          k = 96;
          break;
        case 2:
          k = 118;
          break;
        case 3:
          k = 124;
          break;
        default:
          k = 5;
          break;
      }
      s.append((char)(a.charAt(i) ^ k));
    }
    return s.toString().intern();
  }
  /**
   * Returns the folder path built in init, including the user ID part when one existed.
   */
  static String getDownloadLink(MFDownloadFiles files) {
    return files.mUserFolderLink;
  }
  /**
   * Package-level entry points to the private mouse handlers, each taking the window explicitly.
   */
  static void onMouseEntered(MFDownloadFiles files) {
    files.onMouseEntered();
  }
  static void onMouseExited(MFDownloadFiles files) {
    files.onMouseExited();
  }
  static void onMouseClicked(MFDownloadFiles files, Point point) {
    files.onMouseClicked(point);
  }
  /**
   * onMouseMoved shifts the given point's y in place, so callers should not reuse it afterwards.
   */
  static void handleMove(MFDownloadFiles files, Point point) {
    files.onMouseMoved(point);
  }
  /** The sender's picture. */
  static MessengerImageLabel getLblUserImage(MFDownloadFiles files) {
    return files.lblUserImage;
  }
}
