/*
 * Maps the three ViewLifecycle callbacks onto the receiver desktop window's sizing calls: start
 * sets actual size, stop sets fit-to-size and update sets full size.
 */
package arel;

class ReceiverDesktopWindowListener implements ViewLifecycle {

	final ReceiverDesktopWindow rdView;
	ReceiverDesktopWindowListener( ReceiverDesktopWindow _rdv ) {
		super();
		rdView = _rdv;
	}

	@Override
	public void start        ()                                  { rdView .doSetActualSize(); }
	@Override
	public void stop         ()                                  { rdView .doSetFitToSize(); }
	@Override
	public void update       ()                                  { rdView .doSetFullSize(); }

}
