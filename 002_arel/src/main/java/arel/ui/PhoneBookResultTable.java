package arel.ui;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

class PhoneBookResultTable extends JTable {
    
    PhoneBookResultTable(final PhoneBook aPhoneBook, final TableModel tableModel) {
        super(tableModel);
        this.phoneBook = aPhoneBook;
    }
    
    @Override
    public TableCellRenderer getCellRenderer(final int row, final int column) {        
        switch (column) {
            case 0:
                try {
                    final TableColumn tc = getColumnModel().getColumn(column);
                    TableCellRenderer tcr = tc.getCellRenderer();
                    if (RDialog.sStateFlag == 0) {
                        if (tcr == null) {
                            tcr = new PhoneBook$NameColumnRenderer(phoneBook); 
                            tc.setCellRenderer(tcr);
                        }
                    }
                    return tcr;
                }
                catch (Exception e) {
                    return new PhoneBook$NameColumnRenderer(phoneBook);
                }
                
            default:
                try {
                    final TableColumn tc = getColumnModel().getColumn(column);
                    TableCellRenderer tcr = tc.getCellRenderer();
                    if (RDialog.sStateFlag == 0) {
                        if (tcr == null) {
                            tcr = new PhoneBook$PhoneColumnRenderer(phoneBook); 
                            tc.setCellRenderer(tcr);
                        }
                    }
                    return tcr;
                }
                catch (Exception e) {
                    return new PhoneBook$PhoneColumnRenderer(phoneBook);
                }
        }
    }
    
    @Override
    public JToolTip createToolTip() {        
        PhoneBook.updateToolTipManager(this.phoneBook);
        return super.createToolTip();
    }
    
    @Override
    public void valueChanged(final ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) this.phoneBook._valueChanged(e);
        super.valueChanged(e);
    }
    
    private final PhoneBook phoneBook;    
}
