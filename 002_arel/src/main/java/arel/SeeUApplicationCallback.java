/*
 * CheckDialog implementation whose error and success callbacks do nothing and whose isCheck always
 * returns true.
 */
package arel;

class SeeUApplicationCallback implements CheckDialog {

	final SeeUApplication application;

	SeeUApplicationCallback(SeeUApplication seeuapplication) {
		super();
		this.application = seeuapplication;
	}

	@Override
	public void showError() {
	}

	@Override
	public void success() {
	}

	@Override
	public boolean isCheck() {
		return true;
	}
}
