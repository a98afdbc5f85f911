/*
 * Accepts only file names that start with UsageTracker's file prefix and end with this class's
 * suffix. The suffix is built once at class load, and UsageTracker.flowState is read on each call.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

class FilePrefixSuffixFilter implements FilenameFilter {
   
	   final UsageTracker owner;
	   
	   private static final String suffix;
	   
	   FilePrefixSuffixFilter( UsageTracker arg ) {
		   this.owner = arg;
	   }
	   
	   public boolean accept( File dir, String name ) {
	       int state = UsageTracker.flowState;
	       boolean matches = name.startsWith( UsageTracker.getFilePrefix() );
	       // When flowState is nonzero the suffix test is skipped, and a name passes on its prefix
	       // alone.
	       if( state == 0 ) {
	          if( ! matches ) {
	             return false;
	          }
	          matches = name.endsWith( suffix );
	       }
	       return matches;
	   }
	   
	   // decode the XOR-masked suffix
	   static {
		   char[] caps = "".toCharArray();
		   for( int i = 0; i < caps.length; i++ ) {
			  char digit;
			  // The key repeats every five characters, chosen by i % 5, so index 6 uses the same
			  // key as index 1.
			  switch( i % 5 ) {
			  case 0:
				  digit = '{';
			      break;
			      
			  case 1:
				  digit = '.';
			      break;
			      
			  case 2:
				  digit = ',';
			      break;
			      
			  case 3:
				  digit = '{';
			      break;
			      
			  default:
				  digit = 'j';
			  }
			  caps[ i ] = ( char )( caps[ i ] ^ digit );
		   }
		   
		   suffix = new String( caps ).intern();
	   }
}
