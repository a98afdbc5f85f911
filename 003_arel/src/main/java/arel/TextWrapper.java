package arel;

import arel.ui.Theme;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.Hashtable;
import java.util.Vector;

public class TextWrapper
{
   private static TextWrapper instance = null;
   private static final Hashtable fontAttributes = new Hashtable();
   private static final String lineSeparator = "";

   static
   {
      fontAttributes.put(TextAttribute.FONT,Theme.DEFAULT_FONT);
   }

   private TextWrapper()
   {
   }

   public static TextWrapper getInstance()
   {
      if (instance == null)
      {
         instance = new TextWrapper();
      }
      return instance;
   }

   // Wraps a text input to fit within the given width using the given font... respects existing line breaks in text
   public String wrap(String text,int lineWidth,Font font)
   {
      try
      {
         Vector wrappedPositions;
         String[] wrappedText;
         String retval = new String();
         // First we check for the width of the area to wrap
         if (lineWidth <= 0)
         {
            return text;
         }
         else
         {
            wrappedPositions = new Vector();
            fontAttributes.put(TextAttribute.FONT,font);
            String[] preprocessedText = text.split("\n");
            for (int i = 0; i < preprocessedText.length; i++)
            {
               // Empty lines are kept as explicit line breaks
               if (preprocessedText[i].compareTo("") != 0)
               {
                  AttributedString prepText = new AttributedString(preprocessedText[i],fontAttributes);
                  LineBreaker lineBreaker = new LineBreaker(prepText.getIterator());
                  Vector linePositions = lineBreaker.computeLineBreaks(lineWidth);
                  for (int j = 0; j < (linePositions.size() - 1); j++)
                  {
                     // Each line runs from one break position to the next
                     wrappedPositions.add(preprocessedText[i].substring(Integer.parseInt(linePositions.get(j).toString()),Integer.parseInt(linePositions.get(j + 1).toString())));
                  }
               }
               else
               {
                  wrappedPositions.add("\n");
               }
            }
            wrappedText = new String[wrappedPositions.size()];
            for (int i = 0; i < (wrappedText.length - 1); i++)
            {
               // Create our array of wrapped text
               wrappedText[i] = wrappedPositions.get(i).toString();
               retval += wrappedText[i] + "\n";
            }
            // We'll have to add the area for the last line which we skipped above
            wrappedText[wrappedText.length - 1] = wrappedPositions.get(wrappedText.length - 1).toString();
            return retval + wrappedText[wrappedText.length - 1];
         }
      }
      catch (Exception err)
      {
         err.printStackTrace();
         return text;
      }
   }

   // Wraps a text input to fit within the given width using the given font... respects existing line breaks
   // Ensures text does not go outside of a rectangle of height*width (i.e. puts a max on the number of lines)
   public String wrapToLimit(String text,int lineWidth,int maxHeight,Font font,int fontHeight)
   {
      try
      {
         Vector wrappedPositions;
         String[] wrappedText;
         String retval = new String();
         int lineHeight = 0;
         wrappedPositions = new Vector();
         fontAttributes.put(TextAttribute.FONT,font);
         String[] preprocessedText = text.split("\n");
         for (int i = 0; i < preprocessedText.length; i++)
         {
            // Empty lines are kept as explicit line breaks
            if (preprocessedText[i].compareTo("") != 0)
            {
               AttributedString prepText = new AttributedString(preprocessedText[i],fontAttributes);
               LineBreaker lineBreaker = new LineBreaker(prepText.getIterator());
               Vector linePositions = lineBreaker.computeLineBreaks(lineWidth);
               for (int j = 0; j < (linePositions.size() - 1); j++)
               {
                  // Each line runs from one break position to the next
                  wrappedPositions.add(preprocessedText[i].substring(Integer.parseInt(linePositions.get(j).toString()),Integer.parseInt(linePositions.get(j + 1).toString())));
               }
            }
            else
            {
               wrappedPositions.add("\n");
            }
         }
         wrappedText = new String[wrappedPositions.size()];
         int actualLineCount = wrappedText.length;
         int maxLineCount = maxHeight / fontHeight;
         if ((maxLineCount > 0) && ((actualLineCount) > maxLineCount))
         {
            // Need to reduce the maximum line count size
            actualLineCount = maxLineCount;
         }
         for (int i = 0; i < (actualLineCount - 1); i++)
         {
            // Create our array of wrapped text
            wrappedText[i] = wrappedPositions.get(i).toString();
            retval += wrappedText[i] + lineSeparator;
         }
         // We'll have to add the area for the last line which we skipped above
         if (actualLineCount > 0)
         {
            wrappedText[actualLineCount - 1] = wrappedPositions.get(actualLineCount - 1).toString();
            retval += wrappedText[actualLineCount - 1];
         }
         return retval;
      }
      catch (Exception err)
      {
         err.printStackTrace();
         return text;
      }
   }
}
