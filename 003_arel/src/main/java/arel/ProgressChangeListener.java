/*
 * Watches a progress bar's model and repaints the progress component only when the whole-number
 * percentage changes, caching the last percentage in the UI object.
 */
package arel;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ProgressChangeListener
    implements ChangeListener {
  final GradientProgressBarUI owner;
  

  public ProgressChangeListener(GradientProgressBarUI ui) {
    owner = ui;
  }

  public void stateChanged(ChangeEvent e) {
    try {
      BoundedRangeModel model = GradientProgressBarUI.getProgressBar(owner).getModel();
      int diff = model.getMaximum() - model.getMinimum();
      int lastPercent = GradientProgressBarUI.getLastPercent(owner);
      // The product is taken in long so 100 times the value cannot overflow int; e.g. min 0, max
      // 200, value 50 gives 25, and an empty or inverted range gives 0.
      int newPercent = diff > 0 ? (int)(100L * model.getValue() / diff) : 0;
      // Any nonzero Config3.flowMode pins the percentage at 0, so once 0 is cached this listener
      // triggers no more repaints.
      if (Config3.flowMode != 0) {
        newPercent = 0;
      }
      if (newPercent != lastPercent) {
        GradientProgressBarUI.setLastPercent(owner, newPercent);
        GradientProgressBarUI.getProgressComponent(owner).repaint();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
