/*
 * Thread, named by its creator, that runs VodPlayerWindow.runPlayback on the listener's window
 * once it is started.
 */
package arel;

class VodPlayerThread extends Thread {
	
	   final VodWindowListener source;
	   
	   VodPlayerThread( VodWindowListener arg, String name ) {
		   super( name );
		   this.source = arg;
	   }
	   
	   @Override
	   public void run() {
	      VodPlayerWindow.runPlayback( this.source.window );
	   }
}
