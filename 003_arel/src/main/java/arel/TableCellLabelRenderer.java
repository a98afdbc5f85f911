/*
 * Table cell renderer that reuses one opaque label for every cell and fills it from DataRecord
 * values. The background follows the record's enabled state, the selection and the row parity.
 * When the owning panel auto-fits, the text comes from a record field chosen by column. The shared
 * flag read from TitledPanel2 changes nearly every branch: when it is set, the labeled breaks are
 * skipped and later steps overwrite earlier choices. A value that is not a DataRecord leaves the
 * label as the previous cell left it.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class TableCellLabelRenderer extends JLabel implements TableCellRenderer {
      final ColumnHeaderTablePanel owner;

      public TableCellLabelRenderer(ColumnHeaderTablePanel panel) {
         super();
         this.owner = panel;

         // Setup errors are printed and construction goes on, so the label may be left only partly
         // styled.
         try {
            this.setOpaque(true);
            this.setFont(Theme.defaultFont);
            this.setFocusable(false);
            this.setBorder(Theme.cellBorder);
            // 2 is SwingConstants.LEFT, so the text is left-aligned.
            this.setHorizontalAlignment(2);
            this.setFocusable(false);
         } catch (Exception exc) {
            exc.printStackTrace();
         }

      }

      public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int col) {
         // The flag is read once per call, so every branch below sees the same value.
         boolean flag = TitledPanel2.flag;

         try {
            if (value instanceof DataRecord) {
               DataRecord record = (DataRecord) value;
               background: {
                  // A disabled record loses its border: odd rows turn white and even rows get the
                  // disabled background. With the flag set, control falls through into the enabled
                  // styling below, which overrides these choices.
                  if (!record.enabled) {
                     this.setEnabled(false);
                     this.setBorder(null);
                     if (row % 2 != 0) {
                        this.setBackground(Color.WHITE);
                        if (!flag) {
                           break background;
                        }
                     }

                     this.setBackground(Theme.DISABLED_BACKGROUND);
                     if (!flag)
                        break background;
                  }

                  this.setEnabled(true);
                  this.setBorder(Theme.cellBorder);
                  // A selected row takes the selection background and stops here unless the flag
                  // is set.
                  if (selected) {
                     this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
                     if (!flag)
                        break background;
                  }

                  // Without the flag, row 3 gets the odd background and row 4 the even one; with
                  // the flag set, every row ends with the even background.
                  if (row % 2 != 0) {
                     this.setBackground(Theme.ODD_ROW_BACKGROUND);
                     if (flag)
                        this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                  } else {
                     this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                  }
               }

               String label = "";
               // Auto-fit chooses the field by column; otherwise every column shows record.text.
               if (ColumnHeaderTablePanel.isAutoFit(this.owner)) {
                  chosen: {
                     useLongText: {
                        useLookup: {
                           // column 1: short text, 2: text, 3: looked-up key, 4: long text
                           switch (col) {
                              case 1:
                                 label = record.shortText;
                                 if (flag) {
                                    break;
                                 }
                                 break chosen;
                              case 2:
                                 break;
                              case 3:
                                 break useLookup;
                              case 4:
                                 break useLongText;
                              default:
                                 // Without the flag, column 0 and any column above 4 keep the
                                 // empty label.
                                 break chosen;
                           }

                           label = record.text;
                           if (!flag) {
                              break chosen;
                           }
                        }

                        // The record's text key is looked up in the panel's shared helper, and
                        // when the lookup returns null the raw key itself is shown.
                        String translated = ColumnHeaderTablePanel.sharedHelper.lookup(record.textKey);
                        if (translated == null) {
                           translated = record.textKey;
                        }
                        label = translated;
                        if (!flag) {
                           break chosen;
                        }
                     }

                     label = record.longText;
                  }

                  // With the flag set, every column ends up showing record.text and overrides
                  // whatever the switch chose.
                  if (flag) {
                     label = record.text;
                  }
               } else {
                  label = record.text;
               }

               // Only DataRecord values reach this point, so other values never change the label's
               // text.
               this.setText(label);
            }

            return this;
         } catch (Exception exc) {
            exc.printStackTrace();
            return this;
         }
      }
   }
