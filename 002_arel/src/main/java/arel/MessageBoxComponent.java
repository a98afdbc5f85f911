package arel;

import java.awt.Component;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.text.AttributedCharacterIterator;
import java.util.Vector;

public class MessageBoxComponent extends Component {
	
	private LineBreakMeasurer lineMeasurer;
	private int paragraphStart;
	private int paragraphEnd;
	
	public MessageBoxComponent( AttributedCharacterIterator paragraph ) {
		try {
			// Create a new LineBreakMeasurer from the paragraph.
			// It will be cached and re-used.
			FontRenderContext frc = FontCache.getRenderContext();
			this.paragraphStart = paragraph.getBeginIndex();
			this.paragraphEnd = paragraph.getEndIndex();
			
			lineMeasurer = new LineBreakMeasurer(paragraph, frc);
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public Vector calcLineSize( int width ) {
		boolean singleLine = Defs.singleLine;
		float wrappingWidth = width;
		Vector vec = new Vector();
		
		try {
			// Set position to the index of the first character in the paragraph.
			lineMeasurer.setPosition( paragraphStart );
			vec.add( paragraphStart + "" );

			// Get lines until the entire paragraph has been displayed.
			while( lineMeasurer.getPosition() < paragraphEnd && wrappingWidth>0 ) {
				// Retrieve next layout.
				lineMeasurer.nextLayout(wrappingWidth);
				vec.add( lineMeasurer.getPosition() + "" );
				// When the flag is set only the first line is measured
				if( singleLine ) {
					break;
				}
			}
		}
		catch( Exception e ) {
			e.printStackTrace();
		}

		return vec;
	}

	@Override
	public void finalize() {
		try {
			lineMeasurer = null;
		}
		catch( Throwable t ) {
			// never happens
		}
	}
}
