/*
 * Tells each CallEventListener in a given list that the stored card-send event has changed state.
 */
package arel;

import java.util.ArrayList;

public class CardSendEventNotifier extends ListHandler {
	
	private CardSendEvent target = null;
	
	public CardSendEventNotifier(CardSendEvent event) {
		super();
        target = event;
	}
	
	@Override
	public void handle(ArrayList list) {
        boolean flag = ContactRegistry.flowFlag;
		try {
			ArrayList ar = list;
		    if(!flag){
		    	if( ar == null) {
		    	 return;
		      }
		    	ar = list;
		    }
			if(!flag){
				if( ar.isEmpty()){
	                return;
	             }
				// iterate over a copy so listeners may change the original list
				ar = (ArrayList) list.clone();
			}
			// An exception from one listener ends the loop, so the listeners after it are not
			// notified.
			for (CallEventListener callEventListener : (ArrayList<CallEventListener>) ar) {
				callEventListener.onStateChanged( target );
				if (!flag) {
					continue;
				}
				return;
			}
	      } catch (Exception e) {
	    }
	}
}
