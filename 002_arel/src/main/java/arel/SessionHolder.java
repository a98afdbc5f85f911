/*
 * Keeps a public Contact reference that reset clears back to null.
 */
package arel;

public abstract class SessionHolder {
		
	public Contact session = null;
	
	public void reset(){
		session = null;
	}	

}
