package arel;

import arel.ui.ImageBackgroundPanelUI;
import arel.ui.Theme;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

class SendFilesPanel$SendFilesController extends JPanel implements ChangeLanguageListener, Theme {
    private JButton btnDeleteFile = null;
    private JButton btnAddFile = null;
    private JButton btnOpenFile = null;
    private ImageBackgroundPanelUI mControllerPanelUI = null;
    final SendFilesPanel panel;

    public SendFilesPanel$SendFilesController(SendFilesPanel panel) {
        super();
        this.panel = panel;
        try {
            setLayout(null);
            this.mControllerPanelUI = new ImageBackgroundPanelUI(this, (short) 0);
            this.mControllerPanelUI.setCornerVisible(false);
            this.setUI(this.mControllerPanelUI);
            this.btnDeleteFile = new SendFilesControllerDeleteButton(this, panel);
            this.btnDeleteFile.setPreferredSize(new Dimension(36, 51));
            this.btnDeleteFile.setUI(SendFilesPanel.deleteButtonUI());
            this.btnDeleteFile.addActionListener(new SendFilesControllerListener(this, panel));
            this.add(this.btnDeleteFile);
            this.btnAddFile = new SendFilesControllerAddButton(this, panel);
            this.btnAddFile.setPreferredSize(new Dimension(50, 51));
            this.btnAddFile.setUI(SendFilesPanel.addButtonUI());
            this.btnAddFile.setRolloverEnabled(true);
            this.btnAddFile.addActionListener(new SendFilesButtonListener(this, panel));
            this.add(this.btnAddFile);
            this.btnOpenFile = new SendFilesControllerOpenButton(this, panel);
            this.btnOpenFile.setPreferredSize(new Dimension(36, 51));
            this.btnOpenFile.setUI(SendFilesPanel.openButtonUI());
            this.btnOpenFile.setRolloverEnabled(true);
            this.btnOpenFile.setEnabled(true);
            this.btnOpenFile.addActionListener(new SendFilesActionListener(this, panel));
            this.add(this.btnOpenFile);
            this.setPreferredSize(new Dimension(ChangeLanguageListener.pageSize.width, 70));
            this.setSize(ChangeLanguageListener.pageSize.width, 70);
            this.addComponentListener(new SendFilesResizeAdapter(this, panel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onControllerResized(ComponentEvent componentEvent) {
        try {
            int width = this.getWidth();
            int height = this.getHeight();
            // Centre the add button; delete and open buttons sit on either side of it
            int x = (width - 50) / 2;
            int y = (height - 51) / 2 - 3;
            this.btnAddFile.setBounds(x, y, 50, 51);
            this.btnDeleteFile.setBounds(x - 34, y, 36, 51);
            this.btnOpenFile.setBounds(x + 48, y, 36, 51);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    protected void close() {
        try {
            if (!SendFilesPanel.closing) {
                if (this.mControllerPanelUI != null) {
                    this.mControllerPanelUI.clearOverlay();
                    this.mControllerPanelUI = null;
                }
                SendFilesPanel.setController(this.panel, null);
                this.btnDeleteFile = null;
                this.btnAddFile = null;
            }
            this.btnOpenFile = null;
        }
        catch (Exception e) {
        }
    }

    static JButton deleteButton(SendFilesPanel$SendFilesController controller) {
        return controller.btnDeleteFile;
    }

    static JButton addButton(SendFilesPanel$SendFilesController controller) {
        return controller.btnAddFile;
    }

    static JButton openButton(SendFilesPanel$SendFilesController controller) {
        return controller.btnOpenFile;
    }

    static void handleResize(SendFilesPanel$SendFilesController controller, ComponentEvent event) {
        controller.onControllerResized(event);
    }
}
