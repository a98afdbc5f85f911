/*
 * A thread, named at construction, that runs one request synchronously through its TaskManager.
 * Any Exception from that call is caught and handled by calling the request's onFailure.
 */
package arel;

class DispatchTask extends NamedThread {
	
	// request to run and the containing object
    final BaseRequest request;
    final TaskManager handler;

    DispatchTask(TaskManager handler, String name, BaseRequest request) {
       super(name);
       this.handler = handler;
       this.request = request;
    }

    public void run() {
       try {
          this.handler.executeSync(this.request);
       } catch (Exception e) {
          this.request.onFailure();
       }

    }
 }
