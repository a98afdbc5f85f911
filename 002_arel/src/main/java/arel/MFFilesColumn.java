/*
 * Renders a cell showing the names of all files in an MFInfo as text fitted to a column's width.
 * File names are joined, measured with the font metrics and broken into lines. At most two lines
 * are kept, and the result is cached in mf.mDisplayFile, so the layout is worked out only once per
 * MFInfo. The background follows selection and row parity, and the foreground follows download
 * state.
 */
package arel;

import static arel.ui.Theme.DEFAULT_FONT;
import static arel.ui.Theme.EMPTY_BORDER;
import static arel.ui.Theme.EVEN_ROW_BACKGROUND;
import static arel.ui.Theme.ODD_ROW_BACKGROUND;
import static arel.ui.Theme.SELECTED_FOREGROUND;
import static arel.ui.Theme.SELECTED_ROW_BACKGROUND;

import arel.registry.FileItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/***
 * print names of all files for download in on cell 
 * 
 */
public class MFFilesColumn extends JTextArea implements TableCellRenderer{

	/**
	 * Measured once from DEFAULT_FONT, and every width check here uses it.
	 */
	private FontMetrics fm = null;
	
	public MFFilesColumn(){
		try{	
			setOpaque(true);
			setFont(DEFAULT_FONT);
			fm = getFontMetrics(DEFAULT_FONT);
			setFocusable(false);
			setBorder(EMPTY_BORDER);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int rowIndex,
			int vColIndex) {	
		try{
			if(isSelected){
				setBackground(SELECTED_ROW_BACKGROUND);
			}else
			{
				if(rowIndex % 2 != 0){
					/*
					 * in dependence of row index, set row background 
					 */
					setBackground(ODD_ROW_BACKGROUND);
				}else{
					setBackground(EVEN_ROW_BACKGROUND);
				}
			}

			// For other values the background is set but the text from the last rendered cell
			// stays, since this one component is reused.
			if(!(value instanceof MFInfo)){
				return this;
			}

			MFInfo mf = (MFInfo)value;

			ArrayList data = mf.getFilesForDownload();
			/*
			 * generate display string from all files that will download
			 */
			if(data != null){
				// Because the result is cached, resizing the column later does not re-wrap this
				// cell.
				if(mf.mDisplayFile == null){
					// Width comes from column index 3, not from vColIndex, minus 18 pixels.
					int aWight = table.getColumnModel().getColumn(3).getPreferredWidth() - 18;

					String tmpRes     = ""; 
					String additionalString = "";

					String stringListOfFiles = "";
					// A single file is cut to one line rather than wrapped.
					if(data.size() == 1){
						FileItem fi = (FileItem)data.get(0);
						stringListOfFiles = getStringByWidth(fi.mFileName, aWight, fm);
					}else{
						/*
						 * divide file name by rows
						 */
						for(int i = 0; i < data.size(); i++){

							FileItem fi = (FileItem)data.get(i);
							// Each name is added to the pending line, followed by the separator
							// held in decodedStrings[0].
							tmpRes = tmpRes + fi.mFileName + decodedStrings[0];

							int stringWithN = fm.stringWidth(tmpRes);
							// A pending line that fits exactly is moved into the output as a new
							// line.
							if(stringWithN == aWight){
								additionalString = stringListOfFiles;
								if(additionalString.trim().length() == 0){
									additionalString = "";
								}else{
									additionalString =  stringListOfFiles.trim() + "\n";
								}
								stringListOfFiles = additionalString + tmpRes;
								tmpRes = "";
							}else if(stringWithN > aWight){
								ArrayList result = cutStringByWidth(tmpRes, aWight, fm);
								tmpRes = "";
								if(result != null){
									for(int x = 0; x < result.size() - 1; x++){
										additionalString = stringListOfFiles;
										if(additionalString.trim().length() == 0){
											additionalString = "";
										}else{
											additionalString = stringListOfFiles.trim() + "\n";
										}
										stringListOfFiles = additionalString +  (String)result.get(x);
									}
									String iRemainingString = (String)result.get(result.size() - 1);

									int widthOfRemainingString = fm.stringWidth(iRemainingString);
									if(widthOfRemainingString >= aWight){
										additionalString = stringListOfFiles;
										if(additionalString.trim().length() == 0){
											additionalString = "";
										}else{
											additionalString = stringListOfFiles.trim() + "\n";
										}
										stringListOfFiles = additionalString + (iRemainingString);
									}else{
										tmpRes = iRemainingString; 
									}
								}
							}else if(i == data.size() - 1){
								additionalString = stringListOfFiles;
								if(additionalString.trim().length() == 0){
									additionalString = "";
								}else{
									additionalString = stringListOfFiles.trim() + "\n";
								}
								stringListOfFiles = additionalString + tmpRes;
							}
						}
					}

					stringListOfFiles = stringListOfFiles.trim();
					if(stringListOfFiles.endsWith(";")){
						stringListOfFiles = stringListOfFiles.substring(0, stringListOfFiles.length() - 1);
					}

					String[] ss = stringListOfFiles.split("\n");
					String firstLine = "";
					if(ss.length > 2){
						firstLine = "" + ss[0] + "\n";
						stringListOfFiles = firstLine;
						stringListOfFiles += ss[1] + decodedStrings[1];
					}

					setText(stringListOfFiles);
					mf.mDisplayFile = stringListOfFiles;
				}else{
					setText(mf.mDisplayFile);
				}
			}

			if(mf.isFilesDownloaded() == false){
				/*
				 * files that are not downloaded yet are shown in black
				 */
				setForeground(Color.BLACK);
			}else
			{
				setForeground(SELECTED_FOREGROUND);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Adds characters one at a time and closes a chunk once its width reaches aWidth, so each
	 * chunk but the last is at least aWidth wide. With aWidth 100 and 30-pixel characters, chunks
	 * are 4 characters (120). A tail that is only whitespace is dropped.
	 */
	private ArrayList cutStringByWidth(String str, int aWidth, FontMetrics fm){

		ArrayList result = new ArrayList();

		try{
			String tmpString = "";
			for(int i = 0; i < str.length(); i++){
				tmpString += str.charAt(i);
				int tmpWidth = fm.stringWidth(tmpString);
				if(tmpWidth >= aWidth){
					result.add(tmpString);
					tmpString = "";
				}
			}
			if(tmpString.trim().length() != 0){
				result.add(tmpString);
			}
		}catch(Exception e){

		}

		return result;
	}

	/**
	 * Keeps the prefix up to the first character where the width reaches aWidth, and adds
	 * decodedStrings[1] if the name was cut. Any exception, such as a null str, returns str as it
	 * is.
	 */
	private String getStringByWidth(String str, int aWidth, FontMetrics fm){

		String result = "";

		try{

			for(int i = 0; i < str.length(); i++){
				result += str.charAt(i);
				if(fm.stringWidth(result) >= aWidth){
					break;
				}
			}

			if(result.compareTo(str) != 0){
				result += decodedStrings[1];
			} 
		}catch(Exception e){
			return str;
		}

		return result;
	}
	
	
	/**
	 * Filled once in the static initializer below, by decode.
	 */
	private static final String[] decodedStrings;

	static
	{
		final String[] encodedStrings = new String[]
		{
			"",
			""
		};
		decodedStrings = new String[encodedStrings.length];
		for(int i = 0; i < encodedStrings.length; i++){
			decodedStrings[i] = decode(encodedStrings[i]);
		}
	}
	
	/**
	 * xor every char with a repeating five-value key
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0:
					key = 96;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 28;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		// Interning gives back the shared String instance for equal content.
		return new String(chars).intern();
	}	
}
