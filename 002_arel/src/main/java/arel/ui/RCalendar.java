package arel.ui;

import java.util.GregorianCalendar;
import java.util.Vector;

public class RCalendar extends GregorianCalendar {

	private static RCalendar rCalendar = null;

	public static RCalendar getCalendar() {
		if (rCalendar == null) rCalendar = new RCalendar();
		return rCalendar;
	}

	private RCalendar() {}

	public Vector getDayOptions(int month, int year) {
		Vector response = new Vector();

		try {
			//-- Quantidade exata de dias.
			int days;

			//-- Identifica a quantidade de dias.
			switch (month) {
				case 0: //-- Janeiro.
				case 2: //-- Março.
				case 4: //-- Maio.
				case 6: //-- Julho.
				case 7: //-- Agosto.
				case 9: //-- Outubro.
				case 11: //-- Dezembro.
					days = 31;
					break;
				case 3: //-- Abril.
				case 5: //-- Junho.
				case 8: //-- Setembro.
				case 10: //-- Novembro.
					days = 30;
					break;
				case 1: //-- Fevereiro.
					days = isLeapYear(year) ? 29 : 28;
					break;
				default:
					days = 30;
			}

			for (int i = 1; i <= days; i++)
				response.add(i + "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

}
