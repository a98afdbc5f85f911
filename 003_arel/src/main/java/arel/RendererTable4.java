/*
 * A table that picks a renderer by view column index. Column 0 gets the status renderer, 1 the
 * type renderer, 2 the action renderer, 3 the duration renderer, and every other index the item
 * renderer. A renderer is created only when the column has none, and it is stored on the
 * TableColumn. Later calls then return that stored instance, or whatever renderer was set on the
 * column beforehand. Tool tips are created through the shared ToolTipManager, with lightweight
 * popups switched on.
 */
package arel;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class RendererTable4 extends JTable implements ToolTipTable {
 
    public RendererTable4(TableModel2 model) {
        super(model);
    }
    
    @Override
    public TableCellRenderer getCellRenderer(int row, int column){
          
        // The switch uses the view column index, so after the user reorders columns the renderer
        // follows the position, not the model column.
        switch(column){
       
            case 0:
                try{
                    TableCellRenderer renderer;
                    TableColumn tableColumn = getColumnModel().getColumn(column);
                    renderer = tableColumn.getCellRenderer();
                    // Example: the first call for column 2 finds no renderer, installs a new
                    // ActionCellRenderer and returns it. Every later call for column 2 returns
                    // that same object.
                    if(renderer == null) {
                        renderer = new StatusCellRenderer2();
                        tableColumn.setCellRenderer(renderer);
                    }
                    return renderer;
                } catch(Exception e) {
                    return new StatusCellRenderer2(); 
                }
                
            case 1:
                try{
                    TableCellRenderer renderer;
                    TableColumn tableColumn = getColumnModel().getColumn(column);
                    
                    renderer = tableColumn.getCellRenderer();
                    if(renderer == null) {
                        renderer = new TypeCellRenderer();
                        tableColumn.setCellRenderer(renderer);
                    }
                    return renderer;
                } catch(Exception e) {
                    return new TypeCellRenderer(); 
                }       
                
            case 2:
                try{
                    TableCellRenderer renderer;
                    TableColumn tableColumn = getColumnModel().getColumn(column);
                    
                    renderer = tableColumn.getCellRenderer();
                    if(renderer == null) {
                        renderer = new ActionCellRenderer();
                        tableColumn.setCellRenderer(renderer);
                    }
                    return renderer;
                } catch(Exception e) {
                    return new ActionCellRenderer(); 
                }       
                
                
            case 3:
                try{
                    TableCellRenderer renderer;
                    TableColumn tableColumn = getColumnModel().getColumn(column);
                    
                    renderer = tableColumn.getCellRenderer();
                    if(renderer == null) {
                        renderer = new DurationCellRenderer2();
                        tableColumn.setCellRenderer(renderer);
                    }
                    return renderer;
                } catch(Exception e) {
                    return new DurationCellRenderer2(); 
                }       
                           
           
            // Columns 4 and above share this branch, but each column stores its own
            // ItemCellRenderer instance.
            default :
                try{
                    TableCellRenderer renderer;
                    TableColumn tableColumn = getColumnModel().getColumn(column);
                    
                    renderer = tableColumn.getCellRenderer();
                    if(renderer == null) {
                        renderer = new ItemCellRenderer();
                        tableColumn.setCellRenderer(renderer);
                    }
                    return renderer;
                } catch(Exception e) {
                    return new ItemCellRenderer(); 
                }       
            
            
        }  
    }
     @Override
     public  JToolTip  createToolTip() {
        // This changes the application-wide ToolTipManager setting on every tip creation, so it
        // affects tool tips of all components, not just this table.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        JToolTip tip =  super . createToolTip();
        return tip;
 } 
}
