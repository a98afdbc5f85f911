/*
 * Message handler that, when a completed request arrives and the info window is showing, puts the
 * response document into the window and brings it to the front.
 */
package arel;

class WindowEvent2 extends Message {
   final InputPanel panel;

   WindowEvent2(InputPanel panel1, String s) {
      super(s);
      panel = panel1;
   }

   @Override
   public void onMessage(BaseRequest request) {
      try {
         // A request that is not a Message throws a ClassCastException here, and the catch below
         // swallows it.
         if (((Message)(Object)request).isCompleted()) {
            InfoWindow window = (InfoWindow)getWindow();
            if (window != null && window.isVisible()) {
               Document2 document = ((Message)(Object)request).getDocument();
               if (document != null) {
                  window.setDocument(document);
               }

               window.toFront();
            }
         }

      } catch (Exception exception) {
      }
   }
}
