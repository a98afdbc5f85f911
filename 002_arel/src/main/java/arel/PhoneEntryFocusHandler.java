/*
 * Keeps a phone-entry text field's default text and text key in step with focus. On focus loss, an
 * enabled field gets table entry 0 as text and entry 1 as its key, tied to the entry's application
 * key, when checkEnabled is false or the text is blank. On focus gain it clears both when
 * checkEnabled is false. MPBPhoneEntry.bypassChecks changes these paths, and every exception is
 * swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneEntryFocusHandler extends FocusAdapter {
   
	   final MPBPhoneEntry phoneEntry;
	   private static final String[] strings;
	   
	   PhoneEntryFocusHandler( MPBPhoneEntry arg ) {
		   this.phoneEntry = arg;
	   }
	   
	   @Override
	   public void focusLost( FocusEvent fevent ) {
	      // bypassChecks is read once; when it is true, the disabled-field, checkEnabled and
	      // blank-text tests are skipped, and key entry 1 is always set at the end.
	      boolean bypass = MPBPhoneEntry.bypassChecks;
	      try {
	        boolean enabled = MPBPhoneEntry.getTextField( this.phoneEntry ).isEnabled();
	        if( ! bypass ) {
	           if( ! enabled ) {
	              return;
	           }
	           // For an enabled field, checkEnabled rather than isEnabled now decides the outcome.
	           enabled = MPBPhoneEntry.checkEnabled( this.phoneEntry );
	        }
	        // With bypass on, this branch runs for a disabled field and falls through, so the key
	        // is set again below.
	        if( ! enabled ) {
	           MPBPhoneEntry.getTextField( this.phoneEntry ).setText( strings[ 0 ] );
	           MPBPhoneEntry.getTextField( this.phoneEntry ).setTextKey( strings[ 1 ], this.phoneEntry.getApplicationKey() );
	           if( ! bypass ) {
	              return;
	           }
	        }
	        String text = MPBPhoneEntry.getTextField( this.phoneEntry ).getText();
	        if( ! bypass ) {
	           // Text that is non-blank after trimming is kept as typed; a field holding only
	           // spaces counts as blank and gets entry 0.
	           if( text != null && text.trim().length() != 0 ) {
	              return;
	           }
	           MPBPhoneEntry.getTextField( this.phoneEntry ).setText( strings[ 0 ] );
	        }
	        MPBPhoneEntry.getTextField( this.phoneEntry ).setTextKey( strings[ 1 ], this.phoneEntry.getApplicationKey() );
	      } catch( Exception ex ) {
	      }
	   }
	   
	   @Override
	   public void focusGained( FocusEvent fevent ) {
	       boolean bypass = MPBPhoneEntry.bypassChecks;
	         try {
	            boolean enabled = MPBPhoneEntry.getTextField( this.phoneEntry ).isEnabled();
	            if( ! bypass ) {
	               if( ! enabled ) {
	                  return;
	               }
	               enabled = MPBPhoneEntry.checkEnabled( this.phoneEntry );
	            }
	            // Returns when checkEnabled is true; with bypass on, it returns when the field
	            // itself is enabled.
	            if( enabled ) {
	               return;
	            }
	            // Empty text plus a null key and application key remove the default content as the
	            // field gains focus.
	            MPBPhoneEntry.getTextField( this.phoneEntry ).setText( "" );
	            MPBPhoneEntry.getTextField( this.phoneEntry ).setTextKey( null, null );
	         } catch( Exception ignore ) {
	         }
	   }
	   
	   // decode the XOR-masked string table
	   static {
		   final String[] arr = new String[ 2 ];
		   char[] caps = "".toCharArray();
		   // Both entries go through the same five-step key cycle selected by index modulo 5, then
		   // each is interned.
		   for( int i = 0; i < caps.length; i++ ) {
			  char digit;
			  switch( i % 5 ) {
			  case 0:
				  digit = '?';
			      break;
			      
			  case 1:
				  digit = '\'';
			      break;
			      
			  case 2:
				  digit = '\b';
			      break;
			      
			  case 3:
				  digit = '_';
			      break;
			      
			  default:
				  digit = 'l';
			  }
			  caps[ i ] = ( char )( caps[ i ] ^ digit );
		   }
		   arr[ 0 ] = new String( caps ).intern();
		   
		   caps = "".toCharArray();
		   for( int j = 0; j < caps.length; j++ ) {
			  char digit;
			  switch( j % 5 ) {
			  case 0:
				  digit = '?';
			      break;
			      
			  case 1:
				  digit = '\'';
			      break;
			      
			  case 2:
				  digit = '\b';
			      break;
			      
			  case 3:
				  digit = '_';
			      break;
			      
			  default:
				  digit = 'l';
			  }
			  caps[ j ] = ( char )( caps[ j ] ^ digit );
		   }
		   arr[ 1 ] = new String( caps ).intern();

		   strings = arr;   
	   }
}
