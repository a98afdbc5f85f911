/*
 * Splits styled text into lines for a given pixel width, using a LineBreakMeasurer built once from
 * the character iterator and the shared font render context. computeLineBreaks rewinds the
 * measurer on each call, so it can be called repeatedly with different widths.
 */
package arel;

import java.awt.Component;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.text.AttributedCharacterIterator;
import java.util.Vector;

public class LineBreaker extends Component {
   private LineBreakMeasurer lineMeasurer;
   private int paragraphStart;
   private int paragraphEnd;

   public LineBreaker(AttributedCharacterIterator aci) {
      try {
         // If this setup throws, lineMeasurer stays null, and computeLineBreaks then returns an
         // empty vector.
         FontRenderContext frc = TextStyles.getRenderContext();
         paragraphStart = aci.getBeginIndex();
         paragraphEnd = aci.getEndIndex();
         lineMeasurer = new LineBreakMeasurer(aci, frc);
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   // Returns the start offset of every line, as strings, when wrapping at the given width.
   public Vector computeLineBreaks(int nWidth) {
      int controlFlag = Constants2.controlFlag;
      Vector vector = new Vector();

      try {
         float formatWidth = (float)nWidth;
         lineMeasurer.setPosition(paragraphStart);
         vector.add(paragraphStart + "");

         while(true) {
            // Each layout moves the position to the end of one line, so 100 characters wrapping as
            // 40, 35 and 25 give "0", "40", "75" and "100"; a width of zero or less gives only the
            // start.
            if (lineMeasurer.getPosition() < paragraphEnd && formatWidth > 0.0F) {
               lineMeasurer.nextLayout(formatWidth);
               vector.add(lineMeasurer.getPosition() + "");

               if (controlFlag == 0) {
                  continue;
               }
            }

            return vector;
         }
      } catch (Exception exception) {
         exception.printStackTrace();
         return vector;
      }
   }

   @Override
   public void finalize() {
      try {
         lineMeasurer = null;
      } catch (Throwable throwable) {
      }

   }
}
