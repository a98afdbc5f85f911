/*
 * Renders a file list row as an icon, the file name and size text on a dark panel, taking its data
 * from FileEntry values. Rendering also prunes the list: an entry whose file no longer exists is
 * removed from an ItemListModel during painting, and the owning FileActions is asked to refresh. A
 * row can be highlighted by two sources, the list's own selection and
 * FileActions.getSelectedIndex, and each gives it a different border.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

class FileCellRenderer extends JPanel implements ListCellRenderer,
    DisplayConstants, Theme {
  final FileActions owner;
  private ImageLabel3 iconView = new ImageLabel3();
  private JLabel nameLabel = new JLabel();
  private JLabel sizeLabel = new JLabel();
  private Color grayColor = new Color(97, 97, 97);
  private volatile boolean selected = false;
  private Border selectedBorder = null;
  private Border normalBorder = null;

  public FileCellRenderer(FileActions owner) {
        super(new BorderLayout());
        this.owner = owner;
    try {
      // textKeys supplies the BorderLayout constraint for each of the three children.
      this.add(iconView, textKeys[1]);
      iconView.setDrawSize(new Dimension(18, 18));
      iconView.setPreferredSize(new Dimension(22, 18));

      nameLabel.setForeground(Color.WHITE);
      nameLabel.setFont(Theme.LABEL_FONT);
      nameLabel.setBorder(
          BorderFactory.createEmptyBorder(0, 0, 0, 4));
      nameLabel.setPreferredSize(new Dimension(150, 18));
      this.add(nameLabel, textKeys[0]);

      this.add(sizeLabel, textKeys[2]);
      sizeLabel.setForeground(Color.WHITE);
      sizeLabel.setFont(Theme.LABEL_FONT);
      sizeLabel.setPreferredSize(new Dimension(50, 18));

      // Both borders share the same outer margin; the selected one adds a one-pixel line where the
      // normal one has a one-pixel empty inset, so the text does not shift when selection changes.
      selectedBorder = BorderFactory.createCompoundBorder(
          Borders.createMarginBorder(Theme.MARGIN_COLOR, 2, 2, 0, 1),
          BorderFactory.createLineBorder(Theme.LIGHT_GRAY));
      normalBorder = BorderFactory.createCompoundBorder(
          Borders.createMarginBorder(Theme.MARGIN_COLOR, 2, 2, 0, 1),
          BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Reports a fixed 22-pixel height regardless of the bounds the list assigns.
   */
  @Override
  public int getHeight() {
    return 22;
  }

  public Component getListCellRendererComponent(
      JList list,
      Object value, // value to display
      int index, // cell index
      boolean isSelected, // is the cell selected
      boolean cellHasFocus) // the list and the cell have the focus
  {
    boolean ct = ButtonPanel4.flag;
    try {
      if (value instanceof FileEntry) {
        FileEntry fe = (FileEntry)value;
        boolean exists = fe.file.exists();
        if (exists) {
          // If the system returns no icon, the icon from the previously rendered row stays,
          // because the renderer is reused.
          Icon ico = FileActions.getFileSystemView().getSystemIcon(fe.file);
          if (ico != null) {
            iconView.setIcon(ico);
          }
          nameLabel.setText(fe.file.getName());
          sizeLabel.setText(fe.getSizeText());
          setToolTipText(fe.file.getPath());
        }
        // entries whose file is gone are dropped from the list
        if (!exists || ct) {
          // Removal happens only for an ItemListModel; other models keep missing entries, which
          // then show the previous row's text. While ButtonPanel4.flag is set, every FileEntry is
          // removed this way.
          if (list != null && list.getModel() != null) {
            if (list.getModel() instanceof ItemListModel) {
              ((ItemListModel) list.getModel()).remove(index);
              list.repaint();
              this.owner.refreshView();
            }
          }
        }
      }

      // Example: if FileActions reports index 2 while the list selects row 5, row 2 is gray with
      // the plain border, row 5 is gray with the line border and all others are dark gray. When
      // ButtonPanel4.flag is set, both early returns are skipped and every row ends dark gray.
      selected = FileActions.getSelectedIndex() == index;
      if (selected && !isSelected) {
        setBackground(grayColor);
        setBorder(normalBorder);
        if (!ct) {
          return this;
        }
      }
      if (isSelected) {
        setBackground(grayColor);
        setBorder(selectedBorder);
        if (!ct) {
          return this;
        }
      }
      setBackground(Theme.DARK_GRAY);
      setBorder(normalBorder);
    }
    catch (Exception ex) {
    }
    // Any exception while rendering is swallowed, and the panel is returned in whatever state it
    // had reached.
    return this;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      release();
    } finally {
      super.finalize();
    }
  }

  /**
   * Called from finalize; after it the labels and borders are null, so the renderer must not be
   * used again.
   */
  protected void release() {
    try {
      this.removeAll();
      iconView = null;
      nameLabel = null;
      sizeLabel = null;
      grayColor = null;
      selectedBorder = null;
      normalBorder = null;
    }
    catch (Exception ex) {
    }
  }

  // XOR-decodes a string constant
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0:
          key = 42;
          break;
        case 1:
          key = 46;
          break;
        case 2:
          key = 127;
          break;
        case 3:
          key = 30;
          break;
        default:
          key = 51;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
      i++;
    } while (i < chars.length);
    return new String(chars).intern();
  }

  /**
   * Decoded once when the class loads, before any instance exists, so the constructor can rely on
   * them.
   */
  private static final String[] textKeys = new String[] {
          decode(""), decode(""), decode("") };

}
