/*
 * A transparent panel with no layout manager that holds a single DropListPanel and passes item
 * queries on to it. The resize listener calls relayout, which sizes the list to the panel's
 * preferred width and to its height less two pixels. Each query method catches any failure and
 * returns null or zero instead.
 */
package arel;

import arel.ui.Theme;
import java.util.ArrayList;

import javax.swing.JPanel;

public class SliderPanel extends JPanel implements PanelTheme, Theme {

  protected int releaseFlag = 0;

  private int [] sizes = new int[2];

  private DropListPanel slider = null;

  private static int defaultIndex = -1;

  private short mode = 1;

  public SliderPanel() {
    // With a null layout, the child keeps only the bounds that layoutSlider gives it.
    super(null);
    initComponents();
  }

  private void initComponents() {
    try {
      setOpaque(false);
      addComponentListener(new ResizeListener8(this));
      sizes[0] = 38;
      sizes[1] = 94;
      slider = new DropListPanel(true);
      slider.setState((short) 1);
      slider.setParentComponent(this);
      add(slider);
      layoutSlider();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public DropListPanel getSlider() {
    return slider;
  }

  /**
   * Removes the given item from the list, then repaints; any exception is silently dropped.
   */
  public void setValue(String vals) {
    try {
      slider.removeItem(vals);
      repaint();
    } catch(Exception ex) {
    }
  }

  public ArrayList getItems() {
    try {
      return slider.getItems();
    }catch(Exception ex){
      ex.printStackTrace();
      return null;
    }
  }

  public int getCount() {
    try {
      return slider.getItemCount();
    }catch(Exception ex){
      ex.printStackTrace();
      return 0;
    }
  }

  public ArrayList getValues() {
    try {
      return slider.getAllItems();
    }catch(Exception ex){
      ex.printStackTrace();
      return null;
    }
  }

  private void layoutSlider() {
    try {
      int w = getPreferredSize().width;
      // Guards against a call after releaseResources has cleared the list.
      if(slider != null)
        slider.setBounds(0, 0, w, getHeight() - 2);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      releaseResources();
    } finally {
      super.finalize();
    }
  }

  /**
   * Drops the references, so later calls fail the null check or end up in the catch blocks.
   */
  protected void releaseResources() {
    try {
      sizes = null;
      slider = null;
    } catch(Exception ex) {
    }
  }

  // Lets the resize listener re-run the private layout.
  static void relayout(SliderPanel panel) {
    panel.layoutSlider();
  }
}
