package arel;

class ReceiverDesktopWindowListener implements ViewLifecycle {

	final ReceiverDesktopWindow rdView;
	ReceiverDesktopWindowListener( ReceiverDesktopWindow _rdv ) {
		super();
		rdView = _rdv;
	}

	@Override
	public void start        ()                                  { rdView .showScreenDraw();  }
	@Override
	public void stop         ()                                  { rdView .hideScreenDraw();  }
	@Override
	public void update       ()                                  { rdView .repaintScreenDraw(); }

}
