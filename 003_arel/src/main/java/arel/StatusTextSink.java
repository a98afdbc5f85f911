/*
 * Shows accepted and rejected text in their labels only while the source selector is at index 1;
 * at any other index the text is dropped.
 */
package arel;

class StatusTextSink implements StringCallback2 {
	
	final AppConfig owner;
	
	StatusTextSink(AppConfig arg) {
		owner = arg;
	}
	
	public void accept(String arg) {
		if (AppConfig.getSourceSelector(owner).getSelectedIndex() == 1) {
			AppConfig.getAcceptLabel(owner).setText(arg);
		}
	}
	
	public void reject(String arg) {
		if (AppConfig.getSourceSelector(owner).getSelectedIndex() == 1) {
			AppConfig.getRejectLabel(owner).setText(arg);
		}
	}
	
}
