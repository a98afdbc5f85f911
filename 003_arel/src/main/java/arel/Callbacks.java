package arel;

public interface Callbacks {
		public void onCardSelected(Card card);
		public void onListChanged( CardList list );
		
		public void onOpen( );
		public void onClose( );
		public void onText( String b);
		public void onRefresh();
		
	}
