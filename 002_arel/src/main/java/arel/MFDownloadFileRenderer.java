/*
 * Renders each row of a download table as a panel with a file icon and name plus status widgets
 * whose visibility depends on the row's state. An instance built with the two-argument constructor
 * serves as the table's renderer. For each DownloadRow it lazily creates a separate, fully
 * initialised instance, stores it on the row, and then updates and returns that instance on every
 * paint. Layout is absolute and fixed in resize, and getLinkBounds and getFileTextBounds report
 * child positions in this panel's coordinates. UI strings come from the static texts array, which
 * is filled once at class load.
 */
package arel;

import arel.ui.GradientProgressBarUI;
import arel.ui.LineMessage;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import arel.registry.FileItem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.TableCellRenderer;

public class MFDownloadFileRenderer extends JPanel implements
    TableCellRenderer,
    Theme,
    AppConfig {

    private MessengerImageLabel lblFileImage = null;
    private JLabel lblFileName = null;
    private MessengerLabel lblDownloadingState = null;
    private JLabel lblDownloadingSizeState = null;
    private LanguageManager langAppServer = null;
    private LineMessage lineMessage = null;
    private JProgressBar sendFilesProgressBar = null;
    public MessengerLabel lblOpen = null;

    /**
     * Computed on the first getLinkBounds call that finds lineMessage visible and then reused, so
     * later moves of lblOpen are not reflected.
     */
    private Rectangle linkBounds = null;
    protected static ImageIcon completedImage = null;
    private MFDownloadFiles mfDownloadFiles = null;
    private FileItem fileData = null;
    /**
     * Static but reassigned by every init, so any fully built instance guarantees it is set.
     */
    private static FileSystemView mSystemFileView = null;
    /**
     * Indexed by position: 0 and 1 feed the in-progress state label, 2 and 5 the success message,
     * 4 and 6 the failure message, 3 joins the two size values, 7 and 8 build lblOpen, and 9 is
     * the application key.
     */
    private static final String[] texts;

    /**
     * Creates the dispatching renderer only: init is not called, so this instance has no children
     * and just hands out per-row renderers.
     */
    public MFDownloadFileRenderer(LanguageManager langAppServer,
        MFDownloadFiles mfDownloadFiles) {
        this.langAppServer = langAppServer;
        this.mfDownloadFiles = mfDownloadFiles;
    }

    /**
     * Creates a per-row renderer whose children are all built and positioned by init.
     */
    public MFDownloadFileRenderer(LanguageManager langAppServer,
        MFDownloadFiles mfDownloadFiles,
        FileItem fileData) {
        this.langAppServer = langAppServer;
        this.mfDownloadFiles = mfDownloadFiles;
        this.fileData = fileData;
        init();
    }

    private void init() {

        try {
            this.setLayout(null);
            this.setOpaque(false);
            mSystemFileView = FileSystemView.getFileSystemView();
            lblFileImage = new MessengerImageLabel();
            lblFileImage.setImageSize(new Dimension(22, 22));
            lblFileImage.setPreferredSize(new Dimension(22, 22));
            this.add(lblFileImage);
            lblFileName = new JLabel();
            lblFileName.setFont(Theme.DEFAULT_FONT);
            this.add(lblFileName);

            lblDownloadingState = new MessengerLabel();
            lblDownloadingState.setFont(Theme.DEFAULT_FONT);
            this.add(lblDownloadingState);

            lblDownloadingSizeState = new JLabel();
            lblDownloadingSizeState.setFont(Theme.DEFAULT_FONT);
            lblDownloadingSizeState.setHorizontalAlignment(SwingConstants.RIGHT);
            this.add(lblDownloadingSizeState);

            lineMessage = new LineMessage();
            lineMessage.setFont(Theme.DEFAULT_FONT);
            lineMessage.setVisible(false);
            lineMessage.setLayout(null);
            // Paints only its text at baseline 10 and a line at y 12 across its full width,
            // ignoring the look that MessengerLabel itself would paint.
            lblOpen = new MessengerLabel(texts[7], texts[8], getApplicationKey()) {
                @Override
                public void paintComponent(Graphics g) {
                    try {
                        g.setFont(Theme.DEFAULT_FONT);
                        g.setColor(Theme.LINE_COLOR);
                        g.drawString(getText(), 0, 10);
                        g.drawLine(0, 12, this.getWidth(), 12);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            lblOpen.addMouseListener(new MFDownloadHoverHandler(this));
            lineMessage.add(lblOpen);
            this.add(lineMessage);

            // Range and value are set later by getTableCellRendererComponent; the bar stays hidden
            // until a row is in progress.
            sendFilesProgressBar = new JProgressBar(JProgressBar.HORIZONTAL);
            sendFilesProgressBar.setIndeterminate(true);
            sendFilesProgressBar.setPreferredSize(new Dimension(250, 16));
            sendFilesProgressBar.setSize(250, 16);
            GradientProgressBarUI gui = new GradientProgressBarUI();
            gui.setIndeterminate(true);
            sendFilesProgressBar.setUI(gui);
            sendFilesProgressBar.setVisible(false);
            this.add(sendFilesProgressBar);

            // Runs last because it positions every child created above and measures lblOpen's
            // text.
            resize();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Translates lblOpen's bounds from lineMessage's coordinates into this panel's coordinates so
     * a caller can hit-test the link. It returns null while the message line is hidden.
     */
    public Rectangle getLinkBounds() {

        try {
            if (!lineMessage.isVisible())
                return null;

            if (linkBounds != null)
                return linkBounds;

            if (lineMessage == null)
                return null;

            if (lblOpen == null)
                return null;

            // With lineMessage at (118, 9) and lblOpen at (198, 6), the link ends up at (316, 15)
            // in this panel.
            linkBounds = new Rectangle(lblOpen.getBounds());
            linkBounds.x += lineMessage.getBounds().x;
            linkBounds.y += lineMessage.getBounds().y;

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return linkBounds;
    }

    public Rectangle getFileTextBounds() {
        try {
            if (lblFileName == null)
                return null;

            return lblFileName.getBounds();
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * The cursor is set on mfDownloadFiles rather than on this panel, because a cell renderer is
     * only used for painting and is not a live component under the mouse.
     */
    private void onMouseEntered() {
        try {
            mfDownloadFiles.setCursor(Theme.HAND_CURSOR);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onMouseExited() {
        try {
            mfDownloadFiles.setCursor(Theme.DEFAULT_CURSOR);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses fixed pixel positions, so the cell needs room for at least 377 pixels of width. Any
     * exception is silently ignored.
     */
    private void resize() {
        try {
            lblFileImage.setBounds(3, 12, 22, 22);
            lblFileName.setBounds(30, 15, 80, 16);

            lblDownloadingState.setBounds(118, 2, 161, 14);
            lblDownloadingSizeState.setBounds(271, 2, 106, 14);

            lineMessage.setBounds(118, 9, 250, 24);
            // lblOpen is right-aligned inside the 250-pixel lineMessage with a 12-pixel margin.
            // For example, text 40 pixels wide gives x = 250 - 12 - 40 = 198.
            int width = lblOpen.getFontMetrics(lblOpen.getFont()).stringWidth(lblOpen.getText());
            lblOpen.setBounds(lineMessage.getWidth() - 12 - width, 6, width, 18);
            lblOpen.setSize(width, 18);

            this.sendFilesProgressBar.setBounds(118, 18, 250, 16);
        }
        catch (Exception ex) {
        }
    }

    public void applyLanguage() {
        try {
            Component cc = null;
            // Only direct children are visited; lblOpen sits inside lineMessage, so it is updated
            // separately below.
            for (int i = 0; i < this.getComponentCount(); i++) {
                cc = this.getComponent(i);
                if (cc instanceof LanguageListener)
                    ((LanguageListener)cc).changeLanguage(getApplicationKey());
            }

            lblOpen.changeLanguage(getApplicationKey());
            lblOpen.repaint();
            // The translated text may have a different width, so lblOpen's right-aligned position
            // is recomputed.
            resize();
        }
        catch (Exception ex) {
        }
    }

    public String getApplicationKey() {
        return texts[9];
    }

    // Reverses the XOR masking applied to the embedded UI strings.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask repeats every five characters; for instance, index 7 gives 7 % 5 = 2 and
            // mask 21.
            switch (i % 5) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 38;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 74;
                    break;
                default:
                    mask = 27;
                    break;
            }
            // XOR with the same mask is its own inverse, so applying it once restores each
            // character.
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    static {
        // Runs once at class load, before any renderer exists, so texts is ready for init and
        // getApplicationKey.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        texts = decoded;

        try {

            // If loading fails, completedImage stays null.
            completedImage = ImageResources.getIcon(ImageResources.COMPLETED_ICON);
        }
        catch (Exception ex) {}
    }

    /**
     * Any value that is not a DownloadRow, or any exception, yields this dispatching panel instead
     * of a row renderer.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {

        try {
            if (! (value instanceof DownloadRow)) {
                return this;
            }

            DownloadRow row2 = (DownloadRow) value;

            // The first paint of a row builds its renderer and sets the parts that never change:
            // name, tooltip, icon and progress range. Later paints reuse it.
            if (row2.renderer == null) {
                row2.renderer = new MFDownloadFileRenderer(langAppServer, mfDownloadFiles, ((DownloadRow)value).fileItem);
                row2.renderer.lblFileName.setText(row2.fileItem.mFileName);
                row2.renderer.lblFileName.setToolTipText(row2.fileItem.mFileName);
                Icon fileIcon = null;

                // A null or blank local path skips the system lookup, and the generic file icon is
                // used instead.
                if (row2.fileItem.mLocalPath == null ||
                    row2.fileItem.mLocalPath.trim().length() == 0)
                    fileIcon = null;
                else
                    fileIcon = mSystemFileView.getSystemIcon(new File(row2.fileItem.mLocalPath));

                if (fileIcon == null)
                    row2.renderer.lblFileImage.setIcon(ImageResources.getIcon(ImageResources.FILE_ICON));
                else
                    row2.renderer.lblFileImage.setIcon((ImageIcon) fileIcon);

                row2.renderer.sendFilesProgressBar.setMinimum(0);
                row2.renderer.sendFilesProgressBar.setMaximum(100);
            }

            // The size text is refreshed on every paint, even when the label is hidden below.
            row2.renderer.lblDownloadingSizeState.setText(FileUtils.formatSizeShort(row2.getBytesDone()) + texts[3] + row2.sizeText);

            // The states are checked in a fixed order: error wins over active, and active wins
            // over downloaded. Only a row matching none of them shows the progress widgets.
            if (row2.hasError()) {
                row2.renderer.lblDownloadingState.setVisible(false);
                row2.renderer.lblDownloadingSizeState.setVisible(false);
                row2.renderer.sendFilesProgressBar.setVisible(false);

                // The failure message hides lblOpen, while the success branch leaves lblOpen's
                // visibility as it was.
                row2.renderer.lineMessage.showFailedMessage(texts[4], texts[6], getApplicationKey(), false, null);
                row2.renderer.lblOpen.setVisible(false);
                row2.renderer.lineMessage.setVisible(true);

                return row2.renderer;
            }
            else if (row2.isActive()) {
                row2.renderer.lblDownloadingState.setVisible(false);
                row2.renderer.lblDownloadingSizeState.setVisible(false);
                row2.renderer.sendFilesProgressBar.setVisible(false);
                row2.renderer.lineMessage.setVisible(false);

                return row2.renderer;
            }
            else if (row2.isDownloaded()) {
                row2.renderer.lblDownloadingState.setVisible(false);
                row2.renderer.lblDownloadingSizeState.setVisible(false);
                row2.renderer.sendFilesProgressBar.setVisible(false);

                row2.renderer.lineMessage.showSuccessMessage(texts[5], texts[2], getApplicationKey(), false, null);
                row2.renderer.lineMessage.setVisible(true);

                return row2.renderer;
            }

            // This is the remaining, in-progress state: the progress bar takes getPercent on the 0
            // to 100 scale set when the renderer was created.
            row2.renderer.lineMessage.setVisible(false);
            row2.renderer.lblDownloadingState.setVisible(true);
            row2.renderer.lblDownloadingSizeState.setVisible(true);
            row2.renderer.sendFilesProgressBar.setVisible(true);
            row2.renderer.sendFilesProgressBar.setValue(row2.getPercent());

            // The state label is translated at paint time, and texts[0] is used whenever translate
            // returns null.
            String stateString = langAppServer.translate(texts[1], getApplicationKey());
            if (stateString == null)
                stateString = texts[0];
            row2.renderer.lblDownloadingState.setText(stateString);

            return row2.renderer;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return this;
        }
    }

    /**
     * These package-level static methods forward to the private cursor handlers. showHover and
     * hideHover behave exactly like mouseEntered and mouseExited.
     */
    static void mouseEntered(MFDownloadFileRenderer renderer) {
        renderer.onMouseEntered();
    }

    static void mouseExited(MFDownloadFileRenderer renderer) {
        renderer.onMouseExited();
    }

    static void showHover(MFDownloadFileRenderer renderer) {
        renderer.onMouseEntered();
    }

    static void hideHover(MFDownloadFileRenderer renderer) {
        renderer.onMouseExited();
    }
}
