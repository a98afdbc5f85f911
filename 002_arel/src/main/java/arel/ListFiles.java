/*
 * Keeps the list of files queued for sending inside a SendFilesPanel, and places its title label,
 * scrollable JList, info label and warning message by hand because the layout is null. Files come
 * in through the chooser (addFiles), through drag and drop (canAddFilesToListOnDragAndDrop, then
 * addCheckedFilesAfterDragAndDrop), or through addFile. Before they become FileEntry2 rows they
 * are checked for directories, a count limit of 20, a fixed 25 MB cap, the package maximum and
 * zero length. Every add or remove changes dynamicHeight by one cell, scrolls to the end and calls
 * updateAllFileDataModel, which sums the sizes, rewrites the info label and refreshes the owning
 * panel. The hover index, the file system view and the last opened directory are static, so all
 * instances share them.
 */
package arel;

import arel.registry.Registry;
import arel.ui.DisplayRectangle;
import arel.ui.LineMessage;
import arel.ui.MessengerLabel;
import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileSystemView;

/**
 * Списък с добавените файлове за изпращане. В него се зареждат файловете, избрани чрез диалога за избор
 * или чрез drag and drop.
 */
public class ListFiles extends JPanel implements UiConstants2,Theme,ServiceMarker{

    //Максимален разрешен размер на файл за изпращане (MB)
    private long maxUploadedFileSize = 25;
    /**
     * Taken from SendFilesPanel.getLangAppServer() in the constructor and used for instance-side
     * translations under getApplicationKey(). The static checks use LanguageManager.getInstance()
     * instead.
     */
    private LanguageManager langAppServer = null;
    //Индекс на елемента от списъка с файловете, над който е мишката
    private static int mOverIndex = -1;
    /**
     * Static, so shared by every instance; addFiles writes the directory it hands to the chooser
     * here.
     */
    private static String mLastOpenedDirectory = null;
    /**
     * Set in init and returned by the static getFileSystemView(), so it stays null until the first
     * instance has been initialised.
     */
    private static FileSystemView mSystemFileView = null;
    private MessengerLabel lblFiles = null;
    private JLabel lblInfoListFiles = null;
    private JScrollPane scrollFilesList = null;
    private JList filesList = null;
    private LineMessage mLineMessage = null;
    /**
     * The same model instance is passed to ListFilesTable. Elsewhere the class reaches it by
     * casting filesList.getModel() back to FilesListModel.
     */
    private FilesListModel filesListModel = null;
    /**
     * Total size in bytes of the existing, readable files in the list. updateAllFileDataModel
     * recomputes it from zero, and applyLanguage reuses it to redraw the info label without
     * summing again.
     */
    private long totalFileSize = 0;
    /**
     * Translated template for the info label, held before the count placeholder STRINGS[6] is
     * filled in; updateCountFileItemText rewrites it.
     */
    private String infoListFilesText = null;
    //височина на списъка според броя на елементите
    private int dynamicHeight = 0;
    //екранната форма, която държи списъка
    private SendFilesPanel mSendFilesPanel = null;
    //Вид на списъка
    private short mListView = 0;
    /**
     * One filter instance is reused for every chooser that addFiles opens; close sets it to null.
     */
    private FileExtensionFilter2 mFileFilter = new FileExtensionFilter2();

    /**
     * Filled once in the static initializer by running each literal through decode. All later code
     * picks entries by fixed position, for example index 25 as the application key.
     */
    private static final String[] STRINGS;

    //Стринговете се пазят кодирани с XOR
    static {
        // Forty entries, indexes 0 to 39, and the code below refers to them only by position.
        STRINGS = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode("")
        };
    }

    /**
     * Reverses a per-character XOR by applying the same XOR again, because XOR is its own inverse.
     * The key cycles every five characters through 10, 43, 91, 53 and 115, so position 0 uses 10,
     * position 4 uses 115 and position 5 starts again at 10. For example, the character 'a' (97)
     * at position 0 becomes 97 ^ 10 = 107. The result is interned, so equal decoded texts share
     * one instance.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 115;
                    break;
            }
            // The cast back to char keeps the XOR result within 16 bits, so characters outside
            // ASCII pass through without loss.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * The layout is null, so nothing shows until resize sets bounds; that happens when the
     * component listener added in init fires or when updateView is called. Any exception during
     * construction ends it quietly and can leave the children partly built.
     */
    public ListFiles(SendFilesPanel mSendFilesPanel){
        try {
            this.setLayout(null);
            setBackground(Theme.backgroundColor);
            this.mSendFilesPanel = mSendFilesPanel;
            // Must be set before init, because init already translates the initial info text with
            // it.
            this.langAppServer = SendFilesPanel.getLangAppServer();
            this.init();
        } catch (Exception ex) {
        }
    }
    
    /**
     * Инициализация на визуалните компоненти
     */
    private void init(){
        // Adds the children in a fixed order: title label, scroll pane holding the list, info
        // label, then the line message. resize reaches each child through its field, while
        // applyLanguage walks them by component index.
        try {
            mSystemFileView = FileSystemView.getFileSystemView();
            //списък с файлове
            lblFiles = new MessengerLabel(STRINGS[20], STRINGS[21], this.getApplicationKey());
            lblFiles.setForeground(Color.WHITE);
            this.add(lblFiles);
            filesListModel = new FilesListModel();
            filesList = new ListFilesTable(this, filesListModel);
            filesList.setCellRenderer(new FileListRenderer(this));
            filesList.setOpaque(false);
            // Fixed 22-pixel rows let the mouse handlers and dynamicHeight work with index times
            // cell height. For example, three rows give a list 66 pixels high.
            filesList.setFixedCellHeight(22);
            filesList.addMouseMotionListener(new ListFilesMouseMotionListener(ListFiles.this));
            filesList.addMouseListener(new ListFilesMouseAdapter(this));
            
            scrollFilesList = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            scrollFilesList.getVerticalScrollBar().setUI(new MessengerScrollBarUI());
            scrollFilesList.getVerticalScrollBar().setBackground(scrollBackground);
            scrollFilesList.getHorizontalScrollBar().setUI(new MessengerScrollBarUI());
            scrollFilesList.getHorizontalScrollBar().setBackground(scrollBackground);
            // Adding to the viewport makes the list the scrolled view. The list is transparent, so
            // the viewport background set next shows through.
            scrollFilesList.getViewport().add(filesList);
            scrollFilesList.getViewport().setBackground(Theme.backgroundColor);
            scrollFilesList.setBackground(Theme.backgroundColor);
            scrollFilesList.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(Theme.borderColor),
                    BorderFactory.createEmptyBorder(1, 1, 1, 1)));
            add(scrollFilesList);
            
            
            //Информационен надпис за броя и размера на файловете в списъка
            lblInfoListFiles = new InfoLabel(this);
            lblInfoListFiles.setOpaque(false);
            lblInfoListFiles.setIcon(ImageResources.getIcon(ImageResources.INFO_ICON));
            lblInfoListFiles.setHorizontalAlignment(SwingConstants.LEFT);
            lblInfoListFiles.setIconTextGap(6);
            // Uses the general template, or STRINGS[9] if the translation is blank. Since no files
            // exist yet, the count placeholder STRINGS[6] is removed and STRINGS[24] is appended
            // instead of a size. The unmodified template is kept in infoListFilesText.
            String text = langAppServer.translate(STRINGS[13], this.getApplicationKey());
            if (text == null || text.trim().length() == 0) {
                text = STRINGS[9];
            }
            infoListFilesText = new String(text);
            String text1 = text.replaceFirst(STRINGS[6], "") + STRINGS[24];
            
            lblInfoListFiles.setText(text1);
            lblInfoListFiles.setForeground(Theme.labelForeground);
            lblInfoListFiles.setFont(Theme.DEFAULT_FONT);
            add(lblInfoListFiles);
            //Информационно съобщение, показвано само в режим 1
            mLineMessage = new LineMessage();
            // Fixed at 236 by 38. The 38 matches the height that resize gives the message in mode
            // 1.
            Dimension dimension = new Dimension(236, 38);
            mLineMessage.setSize(dimension);
            mLineMessage.setPreferredSize(dimension);
            // The warning content is set now but the component is hidden right after; it becomes
            // visible only when updateView selects mode 1.
            mLineMessage.showMessage(STRINGS[23], STRINGS[22], this.getApplicationKey(), ImageResources.getIcon(ImageResources.WARNING_ICON), Theme.messageBackground);
            mLineMessage.setForeground(Theme.messageForeground);
            mLineMessage.setShadeForeground(Color.DARK_GRAY);
            mLineMessage.setBorderPainted(true);
            mLineMessage.setBorderColor(Theme.SELECTED_FOREGROUND);
            mLineMessage.setFont(Theme.DEFAULT_FONT);
            add(mLineMessage);
            mLineMessage.setVisible(false);
            //за смяна размера на екранната форма
            addComponentListener(new ListFilesResizeListener(ListFiles.this));
        } catch (Exception ex) {
        }
    }
    
    /**
     * Смяна на вида на списъка; в режим 1 се показва информационното съобщение
     */
    public void updateView(final short listView) {
        // Any value other than 1 falls to the default layout and hides the message. resize runs in
        // both cases, so the bounds match the new mode at once.
        try {
            this.mListView = listView;
            switch (mListView) {
                case 1: {
                    mLineMessage.setVisible(true);
                    break;
                }
                default:{
                    mLineMessage.setVisible(false);
                    break;
                }
            }
            resize();
        } catch(Exception e) {}
    }

    /**
     * От listener-a
     * @param evt
     */
    private void onMouseMoved(MouseEvent evt) {
        // locationToIndex returns the nearest row even when the point lies below the last row, so
        // the extra Y test catches empty space. With cell height 22 and three rows, index 2 with y
        // above 22 * 2 + 22 = 66 resets the hover index to -1. Otherwise a repaint happens only
        // when the hovered row changes, not on every move within the same row.
        try {
            final int index = filesList.locationToIndex(evt.getPoint());
            if (index == -1) {
                return;
            }
            //Мишката е под последния елемент
            if (index == filesList.getModel().getSize() - 1 &&
                    evt.getPoint().getY() > filesList.getFixedCellHeight() * index + filesList.getFixedCellHeight()) {
                mOverIndex = -1;
                filesList.repaint();
                return;
            }
            if (mOverIndex == index) {
                return;
            }
            mOverIndex = index;
            filesList.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * От listener-a; при натискане под последния елемент изчиства селекцията
     * @param evt
     */
    private void onMousePressed(MouseEvent evt) {
        // Uses the same below-the-last-row test as onMouseMoved. A press in the empty space clears
        // the selection, while a press on a row is left to the list's own handling.
        try {
            final int index = filesList.locationToIndex(evt.getPoint());
            if (index == -1) {
                return;
            }
            if (index == filesList.getModel().getSize() - 1 &&
                    evt.getPoint().getY() > filesList.getFixedCellHeight() * index + filesList.getFixedCellHeight()) {
                filesList.clearSelection();
                filesList.repaint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Регистрация на слушател отвън
     * @param l
     */
    public void addFileListListener(ListSelectionListener l) {
             // The listener is registered directly on the JList, so it also fires for the
             // selection clears that removeFileFromList performs.
             filesList.addListSelectionListener(l);
        
    }
    
    /**
     * Дай референция към списъка
     * @return
     */
    public JList getList() {
        // Returns the live list component, not a copy; after close it is null.
        return filesList;
    }
    
    /**
     * Дай от модела списъка с файловете
     * @return
     */
    public ArrayList getFilesList() {
        // Returns null on any failure, for example once close has set filesList to null.
        try {
            return ((FilesListModel)
            filesList.getModel()).getAllFilesList();
        } catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Appends without any checks; callers filter size, count and duplicates beforehand.
     * dynamicHeight grows by one cell so the list size follows the row count. The view then
     * scrolls to the new last row, and the total and the label are recomputed.
     */
    public void addFileToList(FileEntry2 fileEntry2) {
        try {
            ((FilesListModel)
            filesList.getModel()).addElement(fileEntry2);
            dynamicHeight += filesList.getFixedCellHeight();
            filesList.setSize(filesList.getWidth(), dynamicHeight);
            scrollIfNeed();
            filesList.repaint();
            updateAllFileDataModel();
        } catch (Exception e) {
        }
    }
    
    /**
     * Превърта списъка до последния елемент, ако панелът е видим
     */
    public void scrollIfNeed() {
        try {
            // When the panel is hidden idx is -1, so nothing scrolls. idx > 0 also skips a one-row
            // list, whose only row is already at the top.
            int idx = (isVisible() ? filesList.getModel().getSize() - 1: -1);
            if (idx > 0) {
                filesList.ensureIndexIsVisible(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Премахване на избраните файлове
     * от listener-a
     */
    public void onDeleteFilesEvent() {
        // The owning panel is refreshed once more after deleting, on top of the refresh that each
        // removal already triggers through updateAllFileDataModel.
        try {
            deleteFiles();
            mSendFilesPanel.updateUIStates();
        } catch (Exception e) {
        }
    }
    
    /**
     * Премахва избраните файлови кандидати за изпращане
     */
    public void deleteFiles() {
        try {
            if (filesList == null) {
                return;
            }
            // getSelectedIndices returns the indexes in increasing order, and the loop removes
            // from the last one backwards. Going forwards would shift later rows down and remove
            // the wrong entries: with rows 1 and 3 selected, removing 3 first leaves row 1 where
            // it was.
            int[] indexes = filesList.getSelectedIndices();
            if (indexes == null) {
                return;
            }
            final int length = indexes.length;
            if (length == 1) {
                String text = langAppServer.translate(STRINGS[0], this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[1];
                }
                text = langAppServer.translate(STRINGS[3], this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[2];
                }
            }
            for (int i = indexes.length - 1; i >= 0; --i) {
                removeFileFromList(indexes[i]);
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Премахва файла на позиция index от списъка.
     * 
     * @param index
     * позиция на файла кандидат за изпращане в списъка
     */
    public void removeFileFromList(int index) {
        try {
            // Selection is cleared after each removal. dynamicHeight shrinks by one cell only when
            // the model returns a removed entry, which keeps it in step with the rows actually
            // present.
            FileEntry2 entry = (FileEntry2) ((FilesListModel)
            filesList.getModel()).remove(index);
            if (entry != null) {
                filesList.setSelectedIndex(-1);
                filesList.getSelectionModel().clearSelection();
                dynamicHeight -= filesList.getFixedCellHeight();
                filesList.setSize(filesList.getWidth(), dynamicHeight);
                scrollIfNeed();
                filesList.repaint();
                updateAllFileDataModel();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Обновява надписа с броя и общия размер на файловете
     * @param filesSize
     */
    private void updateCountFileItemText(final long filesSize) {
        // Chooses the template by count: 1 uses STRINGS[8], 2 to 4 use STRINGS[10], and 0 or 5 and
        // above use STRINGS[13]. Each falls back when its translation is blank, and the 2-to-4
        // case first tries the general template. For example, 3 files totalling 2048 bytes give
        // the 2-to-4 template with 3 inserted, then STRINGS[12] and FileUtils.formatSize(2048).
        try {
            int index = ((FilesListModel)
            filesList.getModel()).getFilesCount();
            if (index == 1) {
                infoListFilesText = langAppServer.translate(STRINGS[8], this.getApplicationKey());
                if (infoListFilesText == null || infoListFilesText.trim().length() == 0) {
                    infoListFilesText = STRINGS[11];
                }
            } else if (index >= 2 && index <= 4) {
                infoListFilesText = langAppServer.translate(STRINGS[10], this.getApplicationKey());
                if (infoListFilesText == null || infoListFilesText.trim().length() == 0) {
                    infoListFilesText = langAppServer.translate(STRINGS[13], this.getApplicationKey());
                    if (infoListFilesText == null || infoListFilesText.trim().length() == 0) {
                        infoListFilesText = STRINGS[9];
                    }
                }
            } else {
                infoListFilesText = langAppServer.translate(STRINGS[13], this.getApplicationKey());
                if (infoListFilesText == null || infoListFilesText.trim().length() == 0) {
                    infoListFilesText = STRINGS[9];
                }
            }
            // replaceFirst treats STRINGS[6] as a regular expression and replaces only its first
            // match with the count.
            String text = infoListFilesText.replaceFirst(STRINGS[6], "" + index);
            String text1 = text + STRINGS[12] +
                    FileUtils.formatSize(filesSize);
            lblInfoListFiles.setText(text1);
        } catch (Exception ex) {
        }
    }
    
    /**
     * Добавяне на файлове чрез диалога за избор на файлове.
     */
    public void addFiles() {
        // The chooser starts in the directory saved in Registry, or in the system property named
        // by STRINGS[18] when none is saved.
        try {
            Registry registry = Registry.getRegistry();
            JabberContactsList.resetFocusInHashList();
            //последна използвана директория
            String path = registry.getPathToSelectSendFiles();
            if (path == null || path.trim().length() == 0) {
                path = System.getProperty(STRINGS[18]);
            }
            mLastOpenedDirectory = path;
            JFileChooser fileChooser = new ListFilesFileChooser(this, path);
            fileChooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(true);
            fileChooser.setFileFilter(mFileFilter);
            fileChooser.setBackground(chooserBackground);
            fileChooser.setBorder(BorderFactory.createRaisedBevelBorder());
            fileChooser.setDialogTitle(STRINGS[19]);
            fileChooser.setFont(Theme.DEFAULT_FONT);
            //Центриране спрямо главния екран
            final DisplayRectangle dRect = mSendFilesPanel.getDisplayRectangle();
            // Centres the chooser on the main display rectangle: a display at x 0 with width 1920
            // and a chooser 600 wide gives x = 0 + (1920 - 600) / 2 = 660.
            fileChooser.setLocation(dRect.x + (dRect.width - fileChooser.getWidth()) / 2,
                    dRect.y + (dRect.height - fileChooser.getHeight()) / 2);
            
            // showOpenDialog blocks until the dialog closes. Anything other than approval, or an
            // empty selection, returns without changing the list.
            int result = fileChooser.showOpenDialog(null);
            if (result != JFileChooser.APPROVE_OPTION) {
                return;
            }
            
            final File[] files = fileChooser.getSelectedFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            // automatical is false, so a batch rejected for size, emptiness or count reopens the
            // chooser through addFilesToList.
            addFilesToList(files, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Проверка на подадените файлове; директориите не се добавят
     * @param filesList
     */
    private static File[] checkSelectedFiles(File[] filesList){
        // Splits the input into accepted files and rejected entries. A non-file counts as a
        // directory, and so does a file whose listFiles is non-null or whose name ends with
        // STRINGS[29]. Directory hits and name errors each raise a single message after the loop,
        // not one per entry. With neither seen, the input array comes back unchanged; otherwise a
        // new array of accepted files comes back, or null if none remain. On an exception the
        // input is returned as passed.
        try {
            boolean isError = false;
            ArrayList selected = null;
            boolean isSelectedDirectory = false;
            String name;
            boolean isFile = false;
            if(filesList == null){
                return null;
            }else{
                for (int i = 0; i < filesList.length; i++) {
                    boolean isDirectory = false;
                    name = filesList[i].getName();
                    isFile = filesList[i].isFile();
                    if(isFile){
                        File[] directoryFilesList = filesList[i].listFiles();
                        if(directoryFilesList != null){
                            isDirectory = true;
                        }
                        if(name != null && name.endsWith(STRINGS[29])){
                            isDirectory = true;
                        }
                    }else{
                        isDirectory = true;
                    }
                    if(isDirectory){
                        isSelectedDirectory = true;
                    }else{
                        if(name != null){
                            if(name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")
                            || name.contains("")){
                                isError = true;
                            }else{
                                if(selected == null){
                                    selected = new ArrayList();
                                }
                                selected.add(filesList[i]);
                            }
                        }
                    }
                }
                // The method is static, so it uses LanguageManager.getInstance() and passes the
                // application key STRINGS[25] directly.
                if(isSelectedDirectory){
                    LanguageManager langManager = LanguageManager.getInstance();
                    String title = langManager.translate(STRINGS[26], STRINGS[25]);
                    if(title == null || title.trim().length() == 0){
                        title = STRINGS[19];
                    }
                    String message = langManager.translate(STRINGS[30], STRINGS[25]);
                    if(message == null || message.trim().length() == 0){
                        message = STRINGS[28];
                    }
                    MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile12Image(), ImageRegistry.getInstance().getIconCell1(), (short) 0);
                }
                if(isError){
                    LanguageManager langManager = LanguageManager.getInstance();
                    String title = langManager.translate(STRINGS[26], STRINGS[25]);
                    if(title == null || title.trim().length() == 0){
                        title = STRINGS[19];
                    }
                    String message = langManager.translate(STRINGS[27], STRINGS[25]);
                    if(message == null || message.trim().length() == 0){
                        message = STRINGS[31];
                    }
                    MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile12Image(), ImageRegistry.getInstance().getIconCell1(), (short) 0);
                }
                // Only when something was rejected is a new array built from the accepted files.
                // For example, two files plus one folder give a two-element array after the
                // directory message.
                if(isSelectedDirectory == true || isError == true){
                    if(selected == null){
                        return null;
                    }
                    if(selected.size() < 1){
                        return null;
                    }
                    filesList = new File[selected.size()];
                    for (int i = 0; i < selected.size(); i++) {
                        filesList[i] = (File)selected.get(i);
                    }
                    return filesList;
                }else{
                    return filesList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filesList;
    }
    /**
     * Проверява дали файловете, пуснати чрез drag and drop, могат да бъдат добавени
     * @param filesList
     * @return проверените файлове или null, ако не могат да бъдат добавени
     */
    public static File[] canAddFilesToListOnDragAndDrop(final File[] filesList) {
        // Static drag-and-drop counterpart of the checks in addFilesToList. It only validates and
        // returns the array, and insertion is left to addCheckedFilesAfterDragAndDrop. The limit
        // of 20 is checked against this batch alone, not against files already listed. The first
        // failing check shows its message and returns null.
        try {
            int maxSize = UserPackage.getPackage().getMaxFileSizeForUpload();
            if (maxSize == 0) {
                UserPackage.getPackage();
                UserPackage.showUserPackageInfo(10);
                return null;
            }
            
            Registry registry = Registry.getRegistry();
            // The first file's parent is saved as the next chooser start directory even if later
            // checks reject the batch. An empty array fails here, lands in the catch and returns
            // null.
            String pathToSelectSendFiles = filesList[0].getParent();
            if (pathToSelectSendFiles != null) {
                registry.setPathToSelectSendFiles(pathToSelectSendFiles);
            }
            File[] files = checkSelectedFiles(filesList);
            if(files == null){
                return null;
            }
            LanguageManager langAppServer = LanguageManager.getInstance();
            if (files.length > 20) {
                String text = langAppServer.translate(STRINGS[15],
                        STRINGS[25]);
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[17];
                }
                String title = langAppServer.translate(STRINGS[26], STRINGS[25]);
                if (title == null || title.trim().length() == 0) {
                    title = STRINGS[19];
                }
                MessageBox.showMessageBox(title, text,
                        ImageLoader.getInstance().getTile12Image(),
                        ImageRegistry.getInstance().getIconCell1(),
                        (short) 0);
                return null;
            }
            // Files that no longer exist or cannot be read are skipped rather than rejected. Size
            // is measured in MiB: 30,000,000 bytes gives about 28.6 and exceeds the fixed 25 cap,
            // while 10,485,760 bytes gives exactly 10 and passes a package maximum of 10, because
            // the test is strictly greater.
            for (int i = 0, n = files.length; i < n; i++) {
                final String fileAddress = (files[i]).getPath();
                final File file = new File(fileAddress);
                if (!file.exists() || !file.canRead()) {
                    continue;
                }
                float fileSize = file.length() / 1048576f;
                if (fileSize > 25) {
                    String text = langAppServer.translate(STRINGS[5],
                            STRINGS[25]);
                    if (text == null || text.trim().length() == 0) {
                        text = STRINGS[4];
                    }
                    text = text.replace(STRINGS[6], STRINGS[7]);
                    String title = langAppServer.translate(STRINGS[26], STRINGS[25]);
                    if (title == null || title.trim().length() == 0) {
                        title = STRINGS[19];
                    }
                    MessageBox.showMessageBox(title, text,
                            ImageLoader.getInstance().getTile12Image(),
                            ImageRegistry.getInstance().getIconCell1(),
                            (short) 0);
                    return null;
                }
                // The fixed 25 cap is tested first, so a package maximum above 25 never lets a
                // larger file through.
                if (fileSize > maxSize) {
                    UserPackage.getPackage();
                    UserPackage.showUserPackageInfo(10);
                    return null;
                }
                if (file.length() == 0) {
                    String text = langAppServer.translate(STRINGS[16], STRINGS[25]);
                    if (text == null || text.trim().length() == 0) {
                        text = STRINGS[14];
                    }
                    String title = langAppServer.translate(STRINGS[26],
                            STRINGS[25]);
                    if (title == null || title.trim().length() == 0) {
                        title = STRINGS[19];
                    }
                    MessageBox.showMessageBox(title, text,
                            ImageLoader.getInstance().getTile12Image(),
                            ImageRegistry.getInstance().getIconCell1(),
                            (short) 0);
                    return null;
                }
            }
            return files;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Добавя в списъка вече проверените след drag and drop файлове
     * @param files
     */
    public void addCheckedFilesAfterDragAndDrop(File[] files) {
        // Adds files with no checks beyond acceptFilePath and the duplicate test, so it relies on
        // the array having passed canAddFilesToListOnDragAndDrop first. Entries the model already
        // contains are skipped, so dropping the same file twice lists it once.
        try {
            for (int i = 0; i < files.length; i++) {
                File accFile = acceptFilePath(files[i].getPath());
                if (accFile != null && !((FilesListModel) filesList.getModel()).containsFile(accFile)) {
                    addFileToList(new FileEntry2(accFile));
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Проверява и добавя файловете в списъка.
     * 
     * @param files
     * @param automatical при false след грешка отново се отваря диалогът за избор
     *
     */
    public boolean addFilesToList(File[] files, final boolean automatical) {
        // Returns true only when the whole batch passed every check; any rejection shows one
        // message and returns false. maxUploadedFileSize is refreshed from the package on each
        // call. When automatical is false, several rejections reopen the chooser through addFiles,
        // which can call back into this method, so the user can choose again.
        try {
            maxUploadedFileSize = UserPackage.getPackage().getMaxFileSizeForUpload();
            if (maxUploadedFileSize == 0) {
                UserPackage.getPackage();
                UserPackage.showUserPackageInfo(10);
                return false;
            }
            Registry registry = Registry.getRegistry();
            String pathToSelectSendFiles = files[0].getParent();
            if (pathToSelectSendFiles != null) {
                registry.setPathToSelectSendFiles(pathToSelectSendFiles);
            }
            //качвам само файлове
            files = checkSelectedFiles(files);
            if(files == null){
                return false;
            }
            //Брой файлове до момента
            int index = 0;
            final FilesListModel fileListModel = (FilesListModel)
            filesList.getModel();
            if (fileListModel != null) {
                index = fileListModel.getFilesCount();
            }
            // Counts files already listed plus this batch: with 18 listed and 3 chosen, 21 > 20
            // rejects all three. The chooser reopens only while fewer than 20 are listed and
            // automatical is false, since at 20 nothing more could fit.
            if (index + files.length > 20) {
                String text = langAppServer.translate(STRINGS[15],
                        this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[17];
                }
                MessageBox.showMessageBox(
                        mSendFilesPanel, mSendFilesPanel.getTitle(),
                        text, mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                        (short) 0);
                if (index < 20) {
                    if (!automatical) {
                        addFiles();
                    }
                }
                return false;
            }
            for (int i = 0, n = files.length; i < n; i++) {
                final String fileAddress = (files[i]).getPath();
                final File file = new File(fileAddress);
                if (!file.exists() || !file.canRead()) {
                    continue;
                }
                float fileSize = file.length() / 1048576f;
                if (fileSize > 25) {
                    showMaxAllowedSizeMessage();
                    if (automatical) {
                        return false;
                    } else {
                        addFiles();
                    }
                    return false;
                }
                if (fileSize > maxUploadedFileSize) {
                    UserPackage.getPackage();
                    UserPackage.showUserPackageInfo(10);
                    return false;
                }
                if (file.length() == 0) {
                    String text = langAppServer.translate(STRINGS[16], this.getApplicationKey());
                    if (text == null || text.trim().length() == 0) {
                        text = STRINGS[14];
                    }
                    MessageBox.showMessageBox(
                            mSendFilesPanel, mSendFilesPanel.getTitle(),
                            text, mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                            (short) 0);
                    if (automatical) {
                        return false;
                    } else {
                        addFiles();
                    }
                    return false;
                }
            }
            // Files are added only after every file in the batch has passed, so a rejection leaves
            // the list untouched. Duplicates are skipped silently here, yet they still counted
            // toward the earlier limit check.
            for (int i = 0; i < files.length; i++) {
                File accFile = acceptFilePath(files[i].getPath());
                if (accFile != null && !((FilesListModel) filesList.getModel()).containsFile(accFile)) {
                    addFileToList(new FileEntry2(accFile));
                }
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Проверява и добавя един файл в списъка.
     * @param file
     */
    public void addFile(final File file) {
        // Runs the single-file checks in this order: the 25 MB cap, the package maximum, zero
        // length, duplicates, then the limit of 20 on the current count. File.length() is 0 for a
        // missing file, so a path that does not exist gets the empty-file message.
        try {
            maxUploadedFileSize = UserPackage.getPackage().getMaxFileSizeForUpload();
            float fileSize = file.length() / 1048576f;
            if (fileSize > 25) {
                showMaxAllowedSizeMessage();
                return;
            }
            if (fileSize > maxUploadedFileSize) {
                UserPackage.getPackage();
                UserPackage.showUserPackageInfo(10);
                return;
            }
            if (file.length() == 0) {
                String text = langAppServer.translate(STRINGS[16], this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[14];
                }
                MessageBox.showMessageBox(
                        mSendFilesPanel, mSendFilesPanel.getTitle(),
                        text,  mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                        (short) 0);
                return;
            }
            final int filesCount = ((FilesListModel)
            filesList.getModel()).getFilesCount();
            // Проверка за повтарящ се файл
            if (((FilesListModel) filesList.getModel()).containsFile(file)) {
                return;
            }
            if (file.length() <= 0) {
                return;
            }
            if (file.length() / 1048576L > maxUploadedFileSize) {
                return;
            }
            int itemsCount = filesCount;
            // With 19 listed the file is added and the count becomes 20; with 20 listed the limit
            // message is shown instead.
            if (itemsCount < 20) {
                addFileToList(new FileEntry2(file));
                return;
            }
            String text = langAppServer.translate(STRINGS[15],
                    this.getApplicationKey());
            if (text == null || text.trim().length() == 0) {
                text = STRINGS[17];
            }
            MessageBox.showMessageBox(
                    mSendFilesPanel, mSendFilesPanel.getTitle(),
                    text, mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                    (short) 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Menu or listener entry point that runs openFile and ignores any exception.
     */
    public void onOpenFileEvent() {
        try {
            openFile();
        } catch (Exception e) {
        }
    }
    
    /**
     * Взема избрания елемент от списъка с файлове за изпращане
     * и се опитва да го отвори.
     */
    public void openFile() {
        // Acts on getSelectedIndex, the lowest selected row, and only when its file exists and is
        // readable.
        try {
            if (filesList == null)
                return;
            final int index = filesList.getSelectedIndex();
            if (index < 0)
                return;
            final FileEntry2 mUploadFile = (FileEntry2)
            ((FilesListModel) filesList.getModel()).getElementAt(index);
            if (mUploadFile == null
                    || mUploadFile.file == null
                    || (!mUploadFile.file.exists() || !mUploadFile.file.canRead()))
                return;
            String fileAddress = mUploadFile.file.getPath();
            if (fileAddress == null) {
                return;
            }
            // Runtime.exec(String) splits its command at whitespace, so the trimmed path has each
            // space replaced by STRINGS[39]. The final command is STRINGS[37], then STRINGS[38],
            // then the path.
            fileAddress = STRINGS[38] + fileAddress.trim().replaceAll(" ", STRINGS[39]);
            String commandLine = STRINGS[37] + fileAddress;
            Process proc = Runtime.getRuntime().exec(commandLine);
            if (proc != null) {
                try {
                    // waitFor blocks the calling thread until the started process exits; an
                    // interruption is ignored.
                    proc.waitFor();
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * @return файла за подадения път или null, ако не съществува или е директория
     */
    private File acceptFilePath(final String filePath) {
        // Returns the File only when it exists and is not a directory. A missing path returns null
        // without showing anything. A directory shows the STRINGS[32] message, with STRINGS[35]
        // replaced by the file name, then returns null.
        final File file = new File(filePath);
        try {
            if (!file.exists()) {
                String text = langAppServer.translate(STRINGS[34],
                        this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[36];
                }
                return null;
            }
            if (!file.exists() || file.isDirectory()) {
                String text = langAppServer.translate(STRINGS[32],
                        this.getApplicationKey());
                if (text == null || text.trim().length() == 0) {
                    text = STRINGS[33];
                }
                text = text.replace(STRINGS[35], file.getName());
                MessageBox.showMessageBox(
                        mSendFilesPanel, mSendFilesPanel.getTitle(),
                        text, mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                        (short) 0);
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Разполагане на компонентите според вида на списъка
     */
    private void resize() {
        // Sets absolute bounds from the panel's current size. Mode 1 leaves room for the message:
        // height 400 gives a list 290 high ending at 327, the info label at 335 and the message at
        // 360, ending at 398. The default mode reserves 72 pixels: height 400 gives a list 328
        // high ending at 365 and the info label at 375.
        try {
            int width = this.getWidth();
            int height = this.getHeight();
            switch (mListView) {
                case 1: {
                    lblFiles.setBounds(9, 10, 160, 20);
                    scrollFilesList.setBounds(8, 37, width - 16, height - 110);
                    lblInfoListFiles.setBounds(8, height - 65, width - 16, 18);
                    mLineMessage.setBounds(8, height - 40, width - 16, 38);
                    break;
                }
                default: {
                    lblFiles.setBounds(9, 10, 160, 20);
                    scrollFilesList.setBounds(8, 37, width - 16, height - 32 - 40);
                    lblInfoListFiles.setBounds(8, height - 25, width - 16, 18);
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Tells each direct child that implements LanguageListener to switch language under the
     * application key. It then rebuilds the info text from the stored total, so the count and size
     * show in the new language without summing again.
     */
    public void applyLanguage() {
        try {
            if (this.getComponentCount() != 0) {
                for (int i = 0; i < this.getComponentCount(); i++) {
                    Component comp = this.getComponent(i);
                    if (comp instanceof LanguageListener) {
                        ((LanguageListener) comp).changeLanguage(this.getApplicationKey());
                    }
                }
            }
            updateCountFileItemText(totalFileSize);
        } catch (Exception ex) {
        }
    }
    
    /**
     * Преизчислява общия размер на файловете в списъка
     */
    public void updateAllFileDataModel() {
        // Recomputes the total from zero over the model on every call rather than tracking
        // changes, so files that vanished or became unreadable since they were added drop out of
        // the sum. It then updates the label and the owning panel's UI state.
        try {
            FilesListModel fileListModel = (FilesListModel)
            this.filesList.getModel();
            int size = fileListModel.getFilesCount();
            totalFileSize = 0;
            for (int i = 0; i < size; i++) {
                Object entryObj = fileListModel.getElementAt(i);
                if (entryObj != null) {
                    FileEntry2 fileEntry2 = (FileEntry2) entryObj;
                    if (fileEntry2.file != null && fileEntry2.file.exists() && fileEntry2.file.canRead()) {
                        totalFileSize += fileEntry2.file.length();
                    }
                }
            }
            updateCountFileItemText(totalFileSize);
            mSendFilesPanel.updateUIStates();
        } catch (Exception ex) {
        }
    }
    
    /**
     * The key passed with every instance translation and to the label and line-message components.
     */
    public String getApplicationKey() {
        return STRINGS[25];
    }
    
    @Override
    public JToolTip createToolTip() {
        // Enables lightweight popups on the shared ToolTipManager each time a tooltip is created,
        // which affects tooltips across the whole application.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
    
    /**
     * Съобщение за надхвърлен максимален размер на файл
     */
    private void showMaxAllowedSizeMessage() {
        // String.replace matches STRINGS[6] literally and replaces every occurrence with
        // STRINGS[7], unlike the replaceFirst used for the count text.
        try {
            String text = langAppServer.translate(STRINGS[5], this.getApplicationKey());
            if (text == null || text.trim().length() == 0) {
                text = STRINGS[4];
            }
            text = text.replace(STRINGS[6], STRINGS[7]);
            MessageBox.showMessageBox(
                    mSendFilesPanel, mSendFilesPanel.getTitle(),
                    text, mSendFilesPanel.getIconImage(), ImageRegistry.getInstance().getIconCell1(),
                    (short) 0);
        } catch (Exception ex) {
        }
    }
    
    /**
     * @throws java.lang.Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        // close runs inside try so that super.finalize still runs even if close throws.
        try {
            close();
        } finally {
            super.finalize();
        }
    }
    
    /**
     * Освобождаване на компонентите
     */
    protected void close() {
        // Empties the panel and drops its references, after which most methods return early or end
        // in their catch blocks because filesList is null. The static hover index, file system
        // view and last directory are left as they are.
        try {
            removeAll();
            lblFiles = null;
            lblInfoListFiles = null;
            scrollFilesList = null;
            filesList = null;
            mLineMessage = null;
            filesListModel = null;
            infoListFilesText = null;
            mSendFilesPanel = null;
            mFileFilter = null;
        } catch (Exception ex) {
        }
    }

    void adjustColumns() {
        // Re-runs resize with the current size and list mode.
        resize();
    }

    /**
     * Static accessors that let helper classes in the package read and set private state and call
     * the private handlers.
     */
    static FileSystemView getFileSystemView() {
        return mSystemFileView;
    }

    static int getHoverIndex() {
        return mOverIndex;
    }

    /**
     * No range check here; -1 means no row is hovered, matching what onMouseMoved stores.
     */
    static void setHoverIndex(int index) {
        mOverIndex = index;
    }

    static JList getList(ListFiles listFiles) {
        return listFiles.filesList;
    }

    static void handleMousePressed(ListFiles listFiles, MouseEvent evt) {
        listFiles.onMousePressed(evt);
    }

    static void onMouseMoved(ListFiles listFiles, MouseEvent evt) {
        listFiles.onMouseMoved(evt);
    }

    static File[] filterSelectedFiles(File[] files) {
        // Delegates to checkSelectedFiles, including the directory and name messages it may show.
        return checkSelectedFiles(files);
    }
}
