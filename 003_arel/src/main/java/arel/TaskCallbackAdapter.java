/*
 * Adapts a TaskCallback to TaskBase by forwarding completion and each loaded item list to it
 * unchanged.
 */
package arel;

import java.util.ArrayList;

class TaskCallbackAdapter extends TaskBase {

	final CommandComponent owner;
	final TaskCallback callback;
	
	TaskCallbackAdapter(TaskCallback target, CommandComponent component) {
		callback = target;
		owner = component;
	}
	
	@Override
	public void onComplete() {
		callback.onComplete();
	}
	
	@Override
	public void onItemsLoaded(ArrayList driveList) {
		callback.onItemsLoaded(driveList);
	}
	
}
