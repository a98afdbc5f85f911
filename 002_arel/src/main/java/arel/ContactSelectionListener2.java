package arel;

public interface ContactSelectionListener2 {
		public void contactSelected(Contact card);
		public void contactSelected( ContactsArray list );
		
		public void contactUnselected( );
		public void contactUnselecteds( );
		public void groupSelected( String b);
		public void groupUnselected();
		
	}
