/*
 * Loads and saves a java.util.Properties configuration file. load first reads the file as an XML
 * properties document and, if it is not in that format, falls back to loadFromMacPlist, which
 * reads lines in pairs and pulls a key from one line and a value from the next using marker texts.
 * save writes the properties back as XML. All marker and message texts come from the static
 * strings table, which is filled once when the class initialises. Exceptions inside load and save
 * are caught and not rethrown, so a failed load gives back an empty or partly filled Properties.
 */
package arel.registry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public class RegistryWrapper implements RegistryKeys
{    	
	/**
	 * A null or missing file throws inside the try, but the outer catch absorbs it, so the caller
	 * gets an empty Properties and no exception.
	 */
	public Properties load(File configFile) throws Exception 
    {
		Properties properties = new Properties();
    	InputStream fi  = null; 	
    	
        try
        {
    		// Reading the Arel Configuration file
    		// Open the input file
        	if(configFile == null || configFile.exists() == false)
        		throw new Exception(strings[4]);
        	
        	fi= new FileInputStream(configFile);
        	try
        	{
        		// If the content is not an XML properties document,
        		// InvalidPropertiesFormatException selects the line-pair parser below.
        		properties.loadFromXML(fi);
        	}
        	catch(InvalidPropertiesFormatException ex) // not an XML properties file, try the plist format
        	{
        		// The fallback opens the file again by its path, so fi stays unread here but is
        		// still closed in finally.
        		properties = loadFromMacPlist(configFile);
        	}
        	catch (IOException e) 
        	{
			}        			        	
        }
    	catch (Exception e) 
    	{
        }		
        finally
        {
        	// fi is still null when the file check failed, so close throws and the empty catch
        	// absorbs it.
        	try
        	{
                fi.close();
        	}
        	catch(Exception ex){}
        }
		
		return properties;
    }
	
    /**
     * Synchronized on the instance, so two saves through the same wrapper cannot write at the same
     * time; null arguments or I/O errors are printed to stderr, not rethrown.
     */
    synchronized public void save(Properties properties, File configFile) throws Exception 
    {
    	try 
    	{ 
	    	System.currentTimeMillis();
	    	
	    	if(properties == null || configFile == null)
	    		throw new Exception(strings[5]);
	    	
    		OutputStream fo = new FileOutputStream(configFile);
    		
    		// strings[7] is written as the comment of the XML document.
    		properties.storeToXML(fo, strings[7]);	        			
			
			fo.close();
			fo = null;						
		} 
		catch (Exception e) 
		{			
			System.err.println(strings[6]);
			e.printStackTrace();
		} 
    }
    
	/**
	 * Returns an empty Properties for a null, missing or non-regular file, or when the reader
	 * reports nothing ready, as with an empty file.
	 */
	private Properties loadFromMacPlist(File plistFile)
	{
		Properties properties = null;
		
		try 
		{
			properties = new Properties();
			
			if(plistFile == null)				
				return properties;
			
			File fPlist = new File(plistFile.getPath());

			if(false == fPlist.exists())
				return properties;			
			if(false == fPlist.isFile())
				return properties;

			BufferedReader reader = new BufferedReader(new FileReader(fPlist));
			String key, value;

			if(false == reader.ready())
				return properties;
			
			// Each entry is a key line followed by a value line
			String s = null;
			// Lines are taken in pairs: a key line, then its value line.
			while ((s = reader.readLine()) != null) 
			{
				try
				{
					// The key is the text between the end of the strings[1] marker and the start
					// of the strings[0] marker; for example, a 5-character opening marker found at
					// index 4 and a closing marker at 12 give characters 9 to 11. A missing marker
					// makes substring throw, and the catch below skips that line.
					key = s.substring(s.indexOf(strings[1])
							+ strings[1]
							.length(),
							s.indexOf(strings[0]));

					// Reading the value line here keeps the pairs aligned; if the key line failed,
					// this read is skipped and the next line is taken as a key line.
					s = reader.readLine();
					// A last key line with no value line after it is dropped.
					if (s != null)
						value = s.substring(s
								.indexOf(strings[2])
								+ strings[2].length(),
								s.indexOf(strings[3]));
					else
						continue;
				
					// Pairs with an empty key or value are not stored; a repeated key keeps its
					// last value, because setProperty replaces it.
					if (key.length() > 0 && value.length() > 0)
						properties.setProperty(key,
								value);
					
				}
				catch (Exception e) {    						

				}
																
			}
			reader.close();			
		} 
		catch (Exception e) 
		{
		}
		return properties; 
	}
	
	/**
	 * Entries 0 to 3 are the parsing markers, 4 to 6 are error texts, and 7 is the XML comment
	 * used by save.
	 */
	private static final String[] strings;
	
	/**
	 * Each entry is built by XOR-ing every character with one of five values chosen by its index
	 * mod 5, then interned.
	 */
	static 
	{			
		strings = new String[8];
		char[] chars;
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );				
		}		
		strings[0] = new String(chars).intern();

		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[1] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[2] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[3] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[4] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[5] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}		
		strings[6] = new String(chars).intern();
		
		chars = (new String("")).toCharArray();
		{
			int i0 = chars.length;
			for(int i = 0 ;i < i0;i++)
				chars[i] = (char) ( chars[i] ^ ( i%5 == 0 ? 77 : ( i%5 == 1 ? 47 : ( i%5 == 2 ? 46 : ( i%5 == 3 ? 61 : 68 ) ) ) ) );
		}
		strings[7] = new String(chars).intern();
	}
}
