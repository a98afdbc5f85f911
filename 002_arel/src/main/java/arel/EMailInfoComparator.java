/*
 * Orders EMailInfo entries for sorting. An enabled entry is placed before a disabled one. Two
 * enabled entries are ordered by the static sortMode: 0 puts selected entries first and 1 compares
 * mEMail text. While AddEmailWindow.stateFlag is nonzero, every comparison returns 0 and
 * getInstance creates no instance.
 */
package arel;

import java.util.Comparator;

class EMailInfoComparator implements Comparator, ListenerMarker {

	private static short sortMode = 1;
	private boolean ascending = true;
	private static EMailInfoComparator instance = null;

	public static EMailInfoComparator getInstance() {
		EMailInfoComparator result = EMailInfoComparator.instance;
		if(AddEmailWindow.stateFlag == 0) {
			if (result == null) {
				EMailInfoComparator.instance = new EMailInfoComparator();
			}
			result = EMailInfoComparator.instance;
		}
		return result;
	}

	private EMailInfoComparator(){
		EMailInfoComparator.instance = this;
	}




	@Override
	public int compare(Object object_1, Object object_2) {
		int iFlag1 = AddEmailWindow.stateFlag;
		try{
			if(iFlag1 != 0){
				return 0;
			}
			EMailInfo eMailInfo_1;
			EMailInfo eMailInfo_2;
			// With ascending true the operands are swapped, so mode 1 works out to
			// object_1.mEMail.compareTo(object_2.mEMail), putting "a@x" before "b@x".
			if( ascending){
				eMailInfo_1 = (EMailInfo) object_2;
				eMailInfo_2 = (EMailInfo) object_1;
			}
			else {
				eMailInfo_1 = (EMailInfo) object_1;
				eMailInfo_2 = (EMailInfo) object_2;
			}

			if(eMailInfo_1.isEnabled() && eMailInfo_2.isEnabled()){
				switch(EMailInfoComparator.sortMode){
					case 0:
						if(eMailInfo_1.isCheckBoxSelected() == eMailInfo_2.isCheckBoxSelected()){
							return 0;
						}
						return eMailInfo_1.isCheckBoxSelected() ? 1 : -1;

					case 1:
						return eMailInfo_2.mEMail.compareTo(eMailInfo_1.mEMail);

					default:
						return 0;
				}
			}

			// Reached when at most one entry is enabled. With ascending true, an enabled object_2
			// gives 1, which places it ahead of object_1.
			return eMailInfo_1.isEnabled() ? 1 : -1;
		}
		catch(Exception ee){
		}
		return 0;
	}



}
