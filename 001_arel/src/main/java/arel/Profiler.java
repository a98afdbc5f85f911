package arel;

import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSData;
import com.apple.cocoa.foundation.NSMutableArray;
import com.apple.cocoa.foundation.NSMutableDictionary;
import com.apple.cocoa.foundation.NSPropertyListSerialization;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 |#############################################################################################
 |  Class: Profiler.java
 |#############################################################################################
 |
 |	Description:
 |	-----------
 |	This class is responsible for generating configuration reports on hardware, software
 |	and connected USB devices of the computer. It gathers information using 
 |	Mac OS X command line tool system_profiler.
 |	
 |
 |	This class can get:
 |
 |	1) Hardware information about installed hardware, memory, processor etc 
 |	   (method getHardwareInfo())
 |	2) Network configuration or active network devices which are connected to internet
 |	   (method getActiveNetworkDevices())
 |	 
 |-----------------------------------------------------------------------------------------------
 |	IMPORTANT NOTE! -> This class makes use of Cocoa classes, so it works only
 |	-----------------  on Mac OS X.
 |-----------------------------------------------------------------------------------------------
 |
 | Requires:	System Profiler (Mac OS X command line tool)
 |----------------------------------------------------------------------------------------------*/

public class Profiler implements ProfilerEnum
{

	private static Profiler profiler = null;
	private static Runtime runTime = Runtime.getRuntime();
	private	Vector listeners = new Vector(); // listeners who are listening for events

	private HashSet			currentDevices = new HashSet(); // contains detected currently USB devices
	private HashSet			oldDevices = new HashSet(); // contains detected previously USB devices

	private Vector			addedDevices= new Vector(); // vector containing actually added USB connected IOService devices 
	private	Vector			removedDevices = new Vector(); // vector containing actually removed USB connected IOService devices

	private	ArrayList 		strings = new ArrayList(); // contains the lines of system_profiler output for USB devices

	private	boolean	monitoringStarted = false;
	private	volatile Thread	monitorThread = null; // the monitor thread that is currently allowed to run
	private	int 	checkInterval = 30000; // default interval time for checking added/removed USB devices

	private	HardwareInfo hardwareInfo = null; // hardware information of this computer

	private ArrayList activeNetworkDevices = null; // active network devices connected v internet
	private static GraphicsInfo graphicsInfo = null; // info about external and internal graphcs card and attached displays

	public static String infoPlistPath = System.getProperty("user.dir");
	// working directory; when running inside an application bundle it points into
	// Contents/Resources, and Info.plist is looked up in the folder above it
 	private ArrayList arrayListGeneral = new ArrayList();
 	// reused buffer for the output of system_profiler

	/*
	|-------------------------------------------------------------------------------
	|  Constructor: Profiler
	|-------------------------------------------------------------------------------
	|
	|	Description:    This constructor is private, use getProfiler().
	|               	It executes three other methods:
	|					1) buildHardwareInfo() - that gets hardware specification and builds it, 
	|						so it can be available.
	|					2) buildNetworkDevices() - that gets network specification and builds it,
	|						so it can be available.	
	|					3) buildGraphicsInfo() - that gets graphics specification and builds it,
	|						so it can be available.
	|
	*/  
	private Profiler()
	{
		// The three builders share arrayListGeneral, and each clears it before filling it, so they
		// must run one after another. After construction the buffer holds the display output. Each
		// builder runs system_profiler once.
		buildHardwareInfo();
		buildNetworkDevices();
		buildGraphicsInfo();	
	}

	public static Profiler getProfiler()
	{
		// Created on first use, so the first call blocks while system_profiler runs three times.
		if (profiler == null)
		{
			profiler = new Profiler();
		}

		return(profiler);
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getOSType
	|-------------------------------------------------------------------------------
	|
	|	Description:    Tells which system the program runs on. Types 1 and 2 are
	|					Mac OS X (the dock, the dock icon and the screen menu bar are
	|					there); type 3 is any other system, where the windows draw
	|					their own menu bar and borders.
	|	Returns: 1 = Mac OS X on PowerPC, 2 = Mac OS X on Intel, 3 = other.
	|
	*/
	public static int getOSType()
	{
		String osName = System.getProperty("os.name", "").toLowerCase();

		if (osName.startsWith("mac"))
		{
			return (System.getProperty("os.arch", "").toLowerCase().startsWith("ppc") ? 1 : 2);
		}

		return (3);
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getOSLibExtension
	|-------------------------------------------------------------------------------
	|
	|	Description:    The file extension of native libraries on this system, with
	|					its dot (".so" here, ".dylib" or ".jnilib" on Mac OS X).
	|
	*/
	public static String getOSLibExtension()
	{
		String libName = System.mapLibraryName("lib");

		return (libName.substring(libName.lastIndexOf('.')));
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: addProfileListener
	|-------------------------------------------------------------------------------
	|
	|	Description:    If the specified listener is not already added to the distribution
	|					list and it is an instance of ProfileListener, add it to the
	|					distribution list.
	|	Accepts: This method accepts an instance of ProfileListener interface.
	|
	*/
	public void addProfileListener(ProfileListener listener)
	{
		if (listener == null)
		{
			return;
		}

		// Duplicates are rejected through Vector.contains, that is by equals. The instanceof test
		// is always true for a non-null ProfileListener.
		if (!listeners.contains(listener) && listener instanceof ProfileListener)
		{
			listeners.addElement(listener);
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: removeProfileListener
	|-------------------------------------------------------------------------------
	|
	|	Description:    Removes the specified listener from the distribution list.
    |  returns true/false based on whether successful in removing listener
	|	Accepts: This method accepts object of type ProfileListener
	|
	*/
	public boolean removeProfileListener(ProfileListener listener)
	{
		// Returns false when the listener was not registered; only the first equal entry is
		// removed.
		return(listeners.remove(listener));
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: fireUSBDeviceRemoved
	|-------------------------------------------------------------------------------
	|
	|	Description:    Method used for firing an USBDeviceRemoved event to all the 
	|					installed Listeners
	|	Accepts: This method accepts an event of type ProfilerEvent and fires it.
	|
	*/
	private void fireUSBDeviceRemoved(ProfilerEvent event)
	{
		try
		{
			if (event == null)
			{
				return;
			}

			Vector 	list;
			int 		i = 0;
			ProfileListener	listener;

			synchronized(this)
			{
				// Dispatch runs over a copy taken under the lock, so a listener may add or remove
				// listeners from inside its callback without disturbing this loop. An exception
				// from one listener is caught outside the loop and skips the remaining listeners
				// for this event.
				list = (Vector)listeners.clone();
			}

			while (i < list.size())
			{
				listener = (ProfileListener)list.get(i);

				listener.usbDeviceRemoved(event);
				i++;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: fireUSBDeviceAdded
	|-------------------------------------------------------------------------------
	|
	|	Description:    Method used for firing an USBDeviceAdded event to all the 
	|					installed Listeners
	|	Accepts: This method accepts an event of type ProfilerEvent and fires it.
	|
	*/
	private void fireUSBDeviceAdded(ProfilerEvent event)
	{
		try
		{
			if (event == null)
			{
				return;
			}	

			Vector 	list;
			int 		i = 0;
			ProfileListener	listener;

			synchronized(this)
			{
				// Same copy-then-dispatch rule as for removals. An exception from one listener
				// skips the remaining listeners for this event.
				list = (Vector)listeners.clone();
			}

			while (i < list.size())
			{
				listener = (ProfileListener)list.get(i);
				listener.usbDeviceAdded(event);

				i++;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}		
	}

  /*
  	|-------------------------------------------------------------------------------
  	|  Method: buildDevicesList
  	|-------------------------------------------------------------------------------
  	|
  	|	Description:    Clears the given set and fills it with the USB devices
  	|					currently reported by system_profiler.
  	|	Accepts: Takes a HashSet as a argument.
  	|	Returns: The HashSet argument.
  	|
  */  
	private HashSet buildDevicesList(HashSet devices)
	{
		try
		{
			if (devices != null)
			{
				devices.clear();

				// Output goes into the shared strings field, which fillArrayListWithData clears
				// first. The return value is not used, so the field itself must be non-null.
				fillArrayListWithData("system_profiler SPUSBDataType -detailLevel mini", strings);
			
				String		strProp = null;
			 	String 		device = null;
				String		deviceName = null; // product Name of usb device
				String		deviceProductId = null; // product ID of usb device
				String		deviceManufacturer = null; // manufacturer of usb device
				String		deviceVendor = null; // vendor of usb device
				String		deviceVersion = null; // version if usb device
				int 		i = 0, indexOfColon = -1;
				
				Device 	elemD = null;
				
				// ==========================================================================
				// NOTE: some older devices doesn't have prperty like "Product_ID",
				//       which can result in 'no found' USB device, because is checked 
				//		 last field of "Version:" property
				// ==========================================================================

				while (i < strings.size())
				{
					device = (String)strings.get(i);
					
					// Each device is anchored on its "Version:" line, and the other fields are
					// read at fixed line offsets from it: name two lines above, manufacturer +3,
					// product ID +4, vendor +5. Lines are already trimmed, so only their order
					// matters, not indentation. A "Version:" line fewer than two lines from the
					// start or fewer than five from the end throws IndexOutOfBoundsException. The
					// catch below then ends the scan, and the set keeps the devices added so far.
					if (device.startsWith("Version:"))
					{
						// catch device name -2 lines back from property "Version:" 
						strProp = (String)strings.get(i - 2); 
						indexOfColon = strProp.lastIndexOf(':');
						
						if (indexOfColon != -1)
						{
							// The name line is a heading ending in ':', so everything before the
							// last colon is kept; "Keyboard:" gives "Keyboard".
							deviceName = strProp.substring(0, indexOfColon);
						}
						else
						{
							deviceName = "no data";
						}
						
						// catch device manufacturer +3 lines after property "Version:"
						strProp = (String)strings.get(i + 3);
						indexOfColon = strProp.indexOf(':');
						
						if (indexOfColon != -1)
						{
							deviceManufacturer = strProp.substring(indexOfColon + 1, strProp.length()).trim();
						}
						else
						{
							deviceManufacturer = null;
						}
						
						// catch device vendor +5 lines after property "Version:"
						strProp = (String)strings.get(i + 5);
						indexOfColon = strProp.indexOf(':');
						
						if (indexOfColon != -1)
						{
							deviceVendor = strProp.substring(indexOfColon + 1, strProp.length()).trim();
						}
						else
						{
							deviceVendor = null;
						}
						
						// catch device productID +4 lines after property "Version:" 
						strProp = (String)strings.get(i + 4);
						indexOfColon = strProp.indexOf(':');
						
						if (indexOfColon != -1)
						{
							deviceProductId = strProp.substring(indexOfColon + 1, strProp.length()).trim();
						}
						else
						{
							deviceProductId = null;
						}
						
						// catch device productVersion at proprty "Version:"
						strProp = (String)strings.get(i); // current property
						indexOfColon = strProp.indexOf(':');
						
						if (indexOfColon != -1)
						{
							deviceVersion = strProp.substring(indexOfColon + 1, strProp.length()).trim();
						}	
						else
						{
							deviceVersion = null;
						}
	
						// save data to object and add it to hashSet
						elemD = new Device(deviceName, deviceManufacturer,
							deviceVendor, deviceProductId, deviceVersion);
						
						devices.add(elemD);
					}
					
					i++;
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// Returning from finally hands back the same set object whether or not parsing failed,
			// and the monitor stores this return value. A null argument runs nothing and returns
			// null.
			return (devices);
		}
	}
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: compareDevicesList
	|-------------------------------------------------------------------------------
	|
	|	Description:    This method checks id there is any removed or added device, when
	|					second set of USB devices is inspected.
	|	Accepts: Nothing.
	|
	*/  
	private void compareDevicesList()
	{
		boolean	isExists = false;
		Device	elemToSearch = null, elemInList = null; // temporary containers for one search element
		Iterator collectionIterator = null;
		
		try
		{
			// ==========================================================================
			// SEARCH FOR REMOVED USB CONNECTED IOSERVICES
			// ==========================================================================
			removedDevices.clear();
			
			collectionIterator = oldDevices.iterator();
			while (collectionIterator.hasNext())
			{
			  	isExists = false;
				elemToSearch = (Device)collectionIterator.next();
				
				Iterator searchIterator = currentDevices.iterator();
				while (searchIterator.hasNext())
				{
					elemInList = (Device)searchIterator.next();
					// check name of USB IOService element
					if (elemToSearch.getName().compareTo(elemInList.getName()) == 0)
					{
						isExists = true;
						break;
					}
				}
				
				if (!isExists)
				{
					removedDevices.add(elemToSearch);
				}
			}

			// ==========================================================================
			// SEARCH FOR ADDED USB CONNECTED IOSERVICES
			// ==========================================================================
			addedDevices.clear();
			
			collectionIterator = currentDevices.iterator();
			while (collectionIterator.hasNext())
			{
			  	isExists = false;
				elemToSearch = (Device)collectionIterator.next();
				
				Iterator searchIterator = oldDevices.iterator();
				while (searchIterator.hasNext())
				{
					elemInList = (Device)searchIterator.next();
					// check name of USB IOService element
					if (elemToSearch.getName().compareTo(elemInList.getName()) == 0)
					{
						isExists = true;
						break;
					}
				}
				
				if (!isExists)
				{
					addedDevices.add(elemToSearch);
				}
			}			

			// One event object is reused for every notification. setDevice changes it before each
			// call, so a listener that keeps the event later sees a different device than the one
			// it was told about.
			ProfilerEvent evenProfilerEvent = new ProfilerEvent(this);

			// ========================================================================
			// fire USBDeviceRemoved and USBDeviceAdded EventObjects
			// ========================================================================
			if (removedDevices.size() > 0)
			{
				for (int i = 0; i < removedDevices.size(); i++)
				{
					evenProfilerEvent.setDevice((Device)removedDevices.get(i));		
					fireUSBDeviceRemoved(evenProfilerEvent);
				}
			}

			if (addedDevices.size() > 0)
			{
				for (int i = 0; i < addedDevices.size(); i++)
				{
					evenProfilerEvent.setDevice((Device)addedDevices.get(i));		
					fireUSBDeviceAdded(evenProfilerEvent);
				}
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: setCheckInterval
	|-------------------------------------------------------------------------------
	|
	|	Description:    This method is used to specify how often the package is to check
	|					for added/removed USB devices.
	|	Accepts: the amount of time in milliseconds that the Profiler will sleep
	|            between checks.        
	|
	*/  
	public boolean setCheckInterval(int milliseconds)
	{
		boolean rv = false;

		// The accepted range is 1000 to 180000 ms inclusive. A rejected value leaves the previous
		// interval in place and returns false. The monitor reads checkInterval on each pass, so a
		// change applies from its next sleep.
		if (milliseconds < 1000 || milliseconds > 180000)
		{
			rv = false;
		}
		else
		{
			rv = true;
			checkInterval = milliseconds;
		}
		
		return (rv);
	}

 /*
	|-------------------------------------------------------------------------------
	|  Method: startMonitor
	|-------------------------------------------------------------------------------
	|
	|	Description: This method is used to start the monitor thread which will check for when
	|				     USB devices are added or removed.
	|	Accepts: Nothing.
	|
	*/  
	public synchronized void startMonitor()
	{
		try
		{
			if (monitoringStarted == false)
			{
				Thread monitor = new Thread(new Monitor());
				monitorThread = monitor;
	  			// The flag is set before start(), so a second call while the thread runs does
	  			// nothing.
	  			monitoringStarted = true;
	  			monitor.start();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
 /*
	|-------------------------------------------------------------------------------
	|  Method: stopMonitor
	|-------------------------------------------------------------------------------
	|
	|	Description: This method is used to stop the monitor thread.
	|	Accepts: Nothing.
	|
	*/  
	public synchronized void stopMonitor()
	{
		// Only clears the flag; the thread notices after its current sleep.
		monitoringStarted = false;
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: buildHardwareInfo
	|-------------------------------------------------------------------------------
	|
	|	Description:  Builds the private hardwareInfo variable to be available
	|				for access throught getHardwareInfo() method.
	|	Accepts: Nothing.
	|
	|	NOTE! ----  This method is executed as part of Profiler constructor.
	|
	*/  
	private void buildHardwareInfo()
	{
		try
		{
			fillArrayListWithData("system_profiler SPHardwareDataType", arrayListGeneral);

			String txtLine = null;
			int index = 0;
			boolean found = false;

			if (arrayListGeneral == null || arrayListGeneral.size() == 0)
			{
				return;
			}

			// check if an important property from hardware Specification data type exist,
			// so you can construct "hardwareInfo" variable
			index = searchForStringPrefix("Model Name:", arrayListGeneral, 1, 0);
			
			if (index == -1) // second chance
			{
				index = searchForStringPrefix("Machine Name:", arrayListGeneral, 1, 0);
			}
			
			if (index != -1) // hardware types name FOUND, continue get though properties
			{
				// instantiate container object
				hardwareInfo = new HardwareInfo();
				
				txtLine = (String) arrayListGeneral.get(index);
				// The value is everything after the first colon, trimmed: "Bus Speed: 800 MHz"
				// gives "800 MHz".
				hardwareInfo.setModelName(txtLine.substring(txtLine.indexOf(":") + 1).trim());
				
				int startIndex = index;
				int curPos = index; // position of parsed property					

				// looking for "Model Identifier:"
				// ================================================================================
				index = searchForStringPrefix("Model Identifier:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setModelIdentifier(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				else // second chance for same property
				{
					// Both labels feed one setter: the block below applies whichever line index
					// points at, the primary label's or the fallback's.
					index = searchForStringPrefix("Machine Model:", arrayListGeneral, 2, startIndex);
				}
				
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setModelIdentifier(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}										

				// looking for "Processor Name:"
				// ================================================================================
				index = searchForStringPrefix("Processor Name:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setProcessorName(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				else // second chance for same property
				{
					index = searchForStringPrefix("CPU Type:", arrayListGeneral, 2, startIndex);
				}
				
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setProcessorName(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}				
				
				// looking for "Processor Speed:"
				// ================================================================================
				index = searchForStringPrefix("Processor Speed:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setProcessorSpeed(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				else
				{
					index = searchForStringPrefix("CPU Speed:", arrayListGeneral, 2, startIndex);
				}
				
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setProcessorSpeed(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "Number of Processors:"
				// ================================================================================
				index = searchForStringPrefix("Number Of Processors:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setNumberOfProcessors(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				else
				{
					index = searchForStringPrefix("Number Of CPUs:", arrayListGeneral, 2, startIndex);
				}
				
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setNumberOfProcessors(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "Total Number of Cores:"
				// ================================================================================
				index = searchForStringPrefix("Total Number Of Cores:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setTotalNumberOfCores(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}

				// looking for "L2 Cache"
				// ================================================================================
				index = searchForStringPrefix("L2 Cache", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setL2Cache(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
			
				// looking for "Memory:"
				// ================================================================================
				index = searchForStringPrefix("Memory:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setMemory(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "Bus Speed:"
				// ================================================================================
				index = searchForStringPrefix("Bus Speed:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setBusSpeed(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "Boot ROM Version:"
				// ================================================================================
				index = searchForStringPrefix("Boot ROM Version:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setBootROMVersion(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "SMC Version (system)"
				// ================================================================================
				index = searchForStringPrefix("SMC Version:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setSmcVersion(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}
				
				// looking for "Serial Number (system)"
				// ================================================================================
				index = searchForStringPrefix("Serial Number:", arrayListGeneral, 2, startIndex);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					hardwareInfo.setSerialNumber(txtLine.substring(txtLine.indexOf(":") + 1).trim());
					curPos = index;
				}				
			}
		}
		catch (IndexOutOfBoundsException ex)
		{
			// OK nothing should be done, when any searched property is not found
			return;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: getHardwareInfo
	|-------------------------------------------------------------------------------
	|
	|	Description:  Returns Info about computers hardware and configuration.
	|				
	|	Accepts: Nothing.
	|	Returns: HardwareInfo object, built in the constructor. 
	|
	*/ 
	public HardwareInfo getHardwareInfo()
	{
		return (hardwareInfo);	
	}


  /*
	|-------------------------------------------------------------------------------
	|  Method: fillArrayListWithData
	|-------------------------------------------------------------------------------
	|
	|	Description:  - read data from command output and save all lines, trimmed,
	|					to the list in one-line-per-one-element.
	|	NOTE! ---	The given arrayList is cleared first, or instantiated if it is null.
	|	Accepts: param command (String) = command line for executing
	|			 param arrayList = list to fill with the command output.	  
	|	Returns: The filled list. 
	|				
	|
	*/   
	private ArrayList fillArrayListWithData(String command, ArrayList arrayList)
	{
		try
		{
			// A null list gets a new one that exists only in the return value. Every caller here
			// passes its own field and ignores the return, so they depend on the passed object
			// being cleared and filled.
			if (arrayList == null)
			{
				arrayList = new ArrayList();
			}
			else
			{
				arrayList.clear();
			}

			// execute command
			Process	systemProfiler = runTime.exec(command);

			BufferedReader inputStream = new BufferedReader(new InputStreamReader(
				systemProfiler.getInputStream()));
			
			String txtLine = inputStream.readLine(); 

			while (txtLine != null)
			{			
				// Trimming drops indentation, so the parsers rely only on label prefixes, line
				// order and empty lines.
				txtLine = txtLine.trim();

				arrayList.add(txtLine);
				
				txtLine = inputStream.readLine();
			}

			inputStream.close();
			systemProfiler.getErrorStream().close();
			systemProfiler.getOutputStream().close();
		}
		catch (IOException ex)
		{
			// On IOException the list keeps the lines read before the failure.
			ex.printStackTrace();
		}	

		return (arrayList);
	}
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: buildNetworkDevices
	|-------------------------------------------------------------------------------
	|
	|	Description:  Builds the list of active network devices (those with an
	|				assigned IP address), available through getActiveNetworkDevices().
	|				
	|	Accepts: Nothing.
	|
	*/ 
	private void buildNetworkDevices()
	{
		try
		{
			fillArrayListWithData("system_profiler SPNetworkDataType", arrayListGeneral);

			String txtLine = null;
			int devicePosition = 0;
			int propertyPosition = 0;
			int currentPosition = 0;
			boolean found = false;
			
			// fast end if there isn't any info in ArrayList
			if (arrayListGeneral == null || arrayListGeneral.size() == 0)
			{
				return;
			}

			activeNetworkDevices = new ArrayList();

			do
			{ 
				// find next device which has an IP address assigned
				devicePosition = searchForStringPrefix("Has IP Assigned: Yes", 
					arrayListGeneral, 1, propertyPosition + 1);
					
				if (devicePosition != -1)
				{
					// the searches below start in this device's block, so the next pass looks
					// past it even when the block has no "IPv4:" line
					propertyPosition = devicePosition;

					// instantiate container object
					NetworkDevice networkDevice = new NetworkDevice();
				
					// go back to catch Device name and set it
					for (int i = devicePosition - 1; i >= 0; i--)
					{
						txtLine = (String) arrayListGeneral.get(i);
						// device name is the nearest line above, longer than 2 chars, which ends in ":"
						if (txtLine.endsWith(":") && txtLine.length() > 2)
						{
							txtLine = txtLine.substring(0, txtLine.indexOf(":"));
							networkDevice.setName(txtLine);
							break;
						}
					}			
				
					// looking at block IPv4
					// ================================================================================
					currentPosition = searchForStringPrefix("IPv4:", arrayListGeneral,
						2, devicePosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
					
						// looking for "Addresses:"
						currentPosition = searchForStringPrefix("Addresses:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setIpV4Addresses(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}
					
						// looking for "Router:"
						currentPosition = searchForStringPrefix("Router:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setRouter(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}

						// looking for "Subnet masks:"
						currentPosition = searchForStringPrefix("Subnet Masks:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setSubnetMasks(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}
					}
				
					// looking at block IPV6
					// ================================================================================
					currentPosition = searchForStringPrefix("IPv6:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
					
						// looking for "Configuration Method:"
						currentPosition = searchForStringPrefix("Configuration Method:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setIpV6ConfigurationMethod(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}
					}
				
					// looking at block DNS
					// ================================================================================
					currentPosition = searchForStringPrefix("DNS:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						// looking for "Server Addresses:"
						currentPosition = searchForStringPrefix("Server Addresses:", 
							arrayListGeneral, 2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setDnsServerAddresses(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}
					}

					// looking at block Proxy
					// ================================================================================
					currentPosition = searchForStringPrefix("Proxy Configuration Method:", 
						arrayListGeneral, 2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setProxyConfigurationMethod(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
				
					currentPosition = searchForStringPrefix("FTP Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setFtpProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}					
				
					currentPosition = searchForStringPrefix("FTP Passive Mode:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setFtpPassiveMode(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					currentPosition = searchForStringPrefix("Gopher Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setGopherProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					currentPosition = searchForStringPrefix("HTTP Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setHttpProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					currentPosition = searchForStringPrefix("HTTPS Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setHttpsProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					currentPosition = searchForStringPrefix("Auto Configure URL:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setProxyPackFile(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					currentPosition = searchForStringPrefix("RTSP Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setRtspProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}															

					currentPosition = searchForStringPrefix("SOCKS Proxy Enabled:", arrayListGeneral,
						2, propertyPosition);
					if (currentPosition != -1)
					{
						propertyPosition = currentPosition;
						txtLine = (String) arrayListGeneral.get(propertyPosition);
						networkDevice.setSocksProxyEnabled(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
					}
					
					// The Ethernet section is examined only when the SOCKS line was found. MAC and
					// media lines are then searched from propertyPosition.
					if (currentPosition != -1)
					{
						currentPosition = searchForStringPrefix("Ethernet:", arrayListGeneral,
							2, propertyPosition);
					}
				
					// check data for Ethernet section in property
					if (currentPosition != -1)
					{
						currentPosition = searchForStringPrefix("MAC Address:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setEthernetMACAddress(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}

						currentPosition = searchForStringPrefix("Media Options:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setEthernetMediaOptions(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}						

						currentPosition = searchForStringPrefix("Media Subtype:", arrayListGeneral,
							2, propertyPosition);
						if (currentPosition != -1)
						{
							propertyPosition = currentPosition;
							txtLine = (String) arrayListGeneral.get(propertyPosition);
							networkDevice.setEthernetMediaSubtype(txtLine.substring(txtLine.indexOf(':') 
							+ 1).trim());
						}
					}
				
					// all base data for one networkDevice is readed, so save it to list
					activeNetworkDevices.add(networkDevice);
				}
			}while (devicePosition != -1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getActiveNetworkDevices
	|-------------------------------------------------------------------------------
	|
	|	Description:  Returns Info about computers active network devicess connected 
	|				with internet.
	|				
	|	Accepts: Nothing.
	|	Returns: ArrayList with NetworkDevice object, built in the constructor. 
	|
	*/ 
	public ArrayList getActiveNetworkDevices()
	{
		return (activeNetworkDevices);
	}

	// ======================================================================
	// Method: buildGraphicsInfo
	// ------------------------------------------------------------------------
	// description: builds info about the graphics card and attached displays
	// 	
	// accepts: Nothing.
	// returns: Nothing.
	// 			- info is saved to global variable graphicsInfo
	// ======================================================================
	private void buildGraphicsInfo()
	{
		try
		{
			fillArrayListWithData("system_profiler SPDisplaysDataType", arrayListGeneral);

			String txtLine = null;
			int index = 0;
			
			if (arrayListGeneral == null)
			{
				return;
			}
			
			// looking for "Chipset Model"
			// =================================================================================
			index = searchForStringPrefix("Chipset Model:", arrayListGeneral, 1, 0);
			if (index != -1)
			{
				graphicsInfo = new GraphicsInfo();
				
				txtLine = (String) arrayListGeneral.get(index);
				graphicsInfo.setChipsetModel(txtLine.substring(txtLine.indexOf(':') 
					+ 1).trim());

				// looking for "VRAM"
				// =================================================================================
				index = searchForStringPrefix("VRAM", arrayListGeneral, 1, ++index);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					graphicsInfo.setVRamTotal(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
				}
				
				// looking for "Vendor:"
				// =================================================================================
				index = searchForStringPrefix("Vendor:", arrayListGeneral, 1, ++index);
				if (index != -1)
				{
					txtLine = (String) arrayListGeneral.get(index);
					graphicsInfo.setVendor(txtLine.substring(txtLine.indexOf(':') 
						+ 1).trim());
				}

				// looking for "Displays:"
				// =================================================================================
				index = searchForStringPrefix("Displays:", arrayListGeneral, 1, ++index);
				if (index != -1)
				{
					Display display = null;
					
					// Each pass reads one display. The loop ends when index passes the end or
					// becomes -1. That happens as soon as one display property search fails; every
					// later search then gets -1 as its start and returns -1, and the current
					// display is still added with whatever was set.
					while (index != -1 && index < arrayListGeneral.size())
					{	
						// skip lines in arrayList until one which ends with ":"
						while(index < arrayListGeneral.size())
						{
							txtLine = (String) arrayListGeneral.get(index);
							if (txtLine.endsWith(":"))
							{
								break;
							}
							index++;
						}
						
						// for the first display step over the "Displays:" line
						if (display == null)
						{
							index++;
						}


						if (index < arrayListGeneral.size())
						{
							display = new Display();
							
							txtLine = (String) arrayListGeneral.get(index);							
							// The display name is the text before the first colon.
							txtLine = txtLine.substring(0, txtLine.indexOf(':'));
							display.setName(txtLine);

							// shift to next line for getting display type and status
							txtLine = (String) arrayListGeneral.get(++index);
							
							// trailing display has only one property - "Status:"
							if (txtLine.startsWith("Status:"))
							{
								display.setStatus(txtLine.substring(txtLine.indexOf(':') 
								+ 1).trim());
							}
							else
							{
								display.setDisplayType(txtLine.substring(txtLine.indexOf(':') 
								+ 1).trim());							

								// looking for "Resolution:"
								// =================================================================================
								index = searchForStringPrefix("Resolution:", arrayListGeneral,
									1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setResolution(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}

								// looking for "Depth:"
								// =================================================================================
								index = searchForStringPrefix("Depth:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setDepth(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}

								// looking for "Core Image:"
								// =================================================================================
								index = searchForStringPrefix("Core Image:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setCoreImage(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}

								// looking for "Main Display:"
								// =================================================================================
								index = searchForStringPrefix("Main Display:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setMainDisplay(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}

								// looking for "Mirror:"
								// =================================================================================
								index = searchForStringPrefix("Mirror:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setMirror(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}

								// looking for "Online:"
								// =================================================================================
								index = searchForStringPrefix("Online:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setOnline(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}
						
								// looking for "Quartz Extreme:"
								// =================================================================================
								index = searchForStringPrefix("Quartz Extreme:", arrayListGeneral, 1, index);
								if (index != -1)
								{
									txtLine = (String) arrayListGeneral.get(index);
									display.setQuartzExtreme(txtLine.substring(txtLine.indexOf(':') 
										+ 1).trim());
								}
							}

							// save data abound that device to global variable
							graphicsInfo.addDisplay(display);
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		
	}

	// ======================================================================
	// Method: getGraphicsInfo
	// ------------------------------------------------------------------------
	// accepts: Nothing.  
	// returns: graphicsInfo as GraphcisInfo.
	// ======================================================================
	public GraphicsInfo getGraphicsInfo()
	{
		return (graphicsInfo);
	}
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: searchForStringPrefix
	|-------------------------------------------------------------------------------
	|
	|	Description:  search for the first occurence of property which begins
	|					with specified property in list of strings. 
	|	Accepts: 1) String-property name to searching
	|			 2) List of Strings to perform search on
	|			 3) Search type flag: 1 = search up to the end of the list,
	|				2 = stop at the first empty line
	|			 4) Index where searching should start
	|	Returns: If property is found it returns line index if opposite -1. 
	|				
	|
	*/  
	private int searchForStringPrefix(String property, ArrayList list,
		int searchType,	int startIndex)
	{
		int rv = -1;
		String txtLine = null;

		try
		{
			
			// check input values
			if (list == null || startIndex >= list.size() || startIndex < 0)
			{
				return (-1);
			}

			// now select search type
			switch (searchType)
			{
				case 1:
					for (int i = startIndex; i < list.size(); i++)
					{
						txtLine = (String) list.get(i);
						// indexOf(property, 0) == 0 is a case-sensitive prefix test.
						if (txtLine.indexOf(property, 0) == 0)
						{
							rv = i;
							break;
						}
					}
					break;

				case 2:
					for (int i = startIndex; i < list.size(); i++)
					{
						txtLine = (String) list.get(i);
						if (txtLine.indexOf(property, 0) == 0)
						{	
							rv = i;
							break;
						}
			
						// In type 2 the prefix test runs before the empty-line test, so an empty
						// line at startIndex ends the search at once.
						if (txtLine.compareTo("") == 0)
						{
							break;
						}
					}
					break;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// Returning from finally gives rv even after an exception.
			return (rv);
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getXMLFromJarResource
	|-------------------------------------------------------------------------------
	|
	|	Description:    Reads Info.plist of the application bundle and returns the
	|					array stored under the "ClassPath" key of the "Java" dictionary.
	|	Accepts: Nothing.
	|	Returns: The ClassPath array, or null if it cannot be found.
	|
	*/
	private static NSMutableArray getXMLFromJarResource()
	{
		// Reassigns the public static infoPlistPath. After the call it holds the Info.plist path
		// when "Resources" occurs in the working directory, otherwise the working directory
		// itself.
		infoPlistPath = System.getProperty("user.dir");
		System.err.println("getXMLFromJarResource " + infoPlistPath);

		String key = null;
		File file = null;
		int index = 0;
		NSMutableDictionary properties = null;
		NSMutableDictionary dict = null;
		NSMutableArray array = null;
		boolean found = false;
		Object plist = null;

		try
		{
			// Uses the first "Resources" anywhere in the path: "/Apps/Tool.app/Contents/Resources"
			// gives "/Apps/Tool.app/Contents/Info.plist".
			index = infoPlistPath.indexOf("Resources");

			if (index != -1)
			{
				// Info.plist lies in the folder above Resources
				infoPlistPath = infoPlistPath.substring(0, index) + "Info.plist";
				file = new File(infoPlistPath);

				if (file.exists())
				{
					NSData xmlData = new NSData(file.toURL());

					if (xmlData != null)
					{
						plist = NSPropertyListSerialization.propertyListFromData(xmlData, 2, null, null);

						if (plist instanceof NSMutableDictionary)
						{
							properties = (NSMutableDictionary) plist;
							NSArray keys = properties.allKeys();

							for (int i = 0; i < keys.count() && !found; i++)
							{
								key = (String) keys.objectAtIndex(i);

								// Keys are compared case-insensitively; the first match wins.
								if (key.equalsIgnoreCase("Java"))
								{
									plist = (NSMutableDictionary) properties.objectForKey(key);

									if (!(plist instanceof NSMutableDictionary))
									{
										break;
									}

									dict = (NSMutableDictionary) plist;
									Enumeration enumer = dict.keyEnumerator();

									while (enumer.hasMoreElements() && !found)
									{
										key = (String) enumer.nextElement();

										if (key.equalsIgnoreCase("ClassPath"))
										{
											plist = dict.objectForKey(key);

											// found is set only when ClassPath holds a mutable
											// array, so any other value type ends in null.
											if (plist instanceof NSMutableArray)
											{
												found = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			file = null;
			properties = null;
			dict = null;
			array = null;

			if (!found)
			{
				plist = null;
			}

			System.err.println("plist " + plist);
			// The array is taken from the plist parsed in memory; changing it does not change the
			// file.
			return ((NSMutableArray) plist);
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: addJarResource
	|-------------------------------------------------------------------------------
	|
	|	Description:    Adds the given JAR name (prefixed with "$JAVAROOT/") to the
	|					"ClassPath" array in Info.plist of the application bundle and
	|					writes the file back, if it isn't there yet.
	|	Accepts: Name of the JAR to add.
	|
	*/
	public static void addJarResource(String value)
	{
		infoPlistPath = System.getProperty("user.dir");
		System.err.println("addJarResource " + infoPlistPath);

		// "ext.jar" becomes "$JAVAROOT/ext.jar".
		String valueToAdd = "$JAVAROOT/" + value;
		String key = null;
		File file = null;
		int index = 0;
		NSMutableDictionary properties = null;
		NSMutableDictionary dict = null;
		NSMutableArray array = null;
		boolean found = false;
		NSData xmlData = null;

		try
		{
			index = infoPlistPath.indexOf("Resources");

			// Nothing happens unless the working directory contains "Resources", the value is
			// non-blank and Info.plist exists.
			if (index == -1 || value == null)
			{
				return;
			}

			if (value.trim().length() == 0)
			{
				return;
			}

			// Info.plist lies in the folder above Resources
			infoPlistPath = infoPlistPath.substring(0, index) + "Info.plist";
			file = new File(infoPlistPath);

			if (!file.exists())
			{
				return;
			}

			xmlData = new NSData(file.toURL());
			Object plist = NSPropertyListSerialization.propertyListFromData(xmlData, 2, null, null);

			if (plist instanceof NSMutableDictionary)
			{
				properties = (NSMutableDictionary) plist;
				NSArray keys = properties.allKeys();

				for (int i = 0; i < keys.count() && !found; i++)
				{
					key = (String) keys.objectAtIndex(i);

					if (key.equalsIgnoreCase("Java"))
					{
						plist = (NSMutableDictionary) properties.objectForKey(key);

						if (!(plist instanceof NSMutableDictionary))
						{
							break;
						}

						dict = (NSMutableDictionary) plist;
						Enumeration enumer = dict.keyEnumerator();

						while (enumer.hasMoreElements() && !found)
						{
							key = (String) enumer.nextElement();

							if (key.equalsIgnoreCase("ClassPath"))
							{
								found = true;
							}
						}
					}
				}

				if (found)
				{
					// key still holds the exact spelling matched in the loop, because the loop
					// stops when found is set. found is only set inside the "Java" branch, so dict
					// is non-null here.
					plist = (NSMutableArray) dict.objectForKey(key);

					if (plist instanceof NSMutableArray)
					{
						array = (NSMutableArray) plist;

						// An entry already present leaves the file untouched; containsObject
						// compares by equality.
						if (!array.containsObject(valueToAdd))
						{
							array.addObject(valueToAdd);
							// The whole top-level dictionary is serialized, so all other keys are
							// written back as read. The true argument to writeToURL requests an
							// atomic write.
							xmlData = NSPropertyListSerialization.dataFromPropertyList(properties, 100, null);
							xmlData.writeToURL(file.toURL(), true);
							System.err.println("JAR " + value + " is added to Info.plist into the ClassPath key.");
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			file = null;
			properties = null;
			dict = null;
			array = null;
			xmlData = null;
		}
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getJarResource
	|-------------------------------------------------------------------------------
	|
	|	Description:    Method for using as support for getXMLFromJarResource()
	|					Getting JavaRuntime (JAR resource names in *.plist) and parse them
	|					to ArrayList. Than is still also parsed part ("$JAVAROOT/")
    |					which isn't always needed.
	|					
	|	Accepts: Nothing. 
	|   Returns: List of files (String) like L&F JARs, etc. which are in the *.plist. 
	|			 If any error happen it returns an empty ArrayList.
	|
	*/
	public static ArrayList getJarResource()
	{
		ArrayList jArrList = new ArrayList();
		String strValue = null;
		NSMutableArray rv = null;
		
		try
		{
			rv = getXMLFromJarResource();

			if (rv != null)
			{
				Enumeration enumer = rv.objectEnumerator();

				while(enumer.hasMoreElements())
				{
					// A non-string entry throws ClassCastException, which is caught; the entries
					// read so far are returned.
					strValue = (String)enumer.nextElement();
					// The test is case-insensitive and matches anywhere, but the cut always drops
					// the first ten characters, the length of "$JAVAROOT/": "$JAVAROOT/lib/a.jar"
					// gives "lib/a.jar". Entries without the marker are kept as they are.
					if (strValue.toLowerCase().indexOf("$JAVAROOT/".toLowerCase()) != -1)
					{
						strValue = strValue.substring("$JAVAROOT/".length());
					}
					
					jArrList.add(strValue);
				}
				
				rv = null;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			rv = null;
			// The result is never null, only possibly empty.
			return(jArrList);
		}
	}
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: isSavable method
	|-------------------------------------------------------------------------------
	|
	|	Description:    Checks whether it is possible to save a file FROM A GIVEN FILE SIZE
	|					in specified folder. The error code is ZERO (0) when everything is O.K.
	|
	|					Error code 1 means that there is NO ENOUGH SPACE to save requested file
	|					Error code 2 means that permissions to save files to directory are denied
	|					Error code 3 means that passing f.s. informations are wrong!
	|					Error code 4 means that there is unknown error that we CANNOT inspect
	|	Accepts: Directory path where to save and file lenngth for saving.
	|	Returns: Error/Warning code if there is problem, or ZERO (0) if everything is O.K.
	|
	*/	
	public static int isSavable(String path, long fileLength)
	{
		int rv = 0;
	
		// A null path or a negative length gives 3 before the file system is touched; a length of
		// 0 is allowed.
		if (path == null || fileLength < 0)
		{
			return (3);
		}
		
		try
		{		
			File fileToSave = new File(path);
			// The path must be an existing directory; a plain file or a missing path gives 3.
			if (fileToSave.isDirectory())
			{
				if (fileToSave.canWrite())
				{
					// we have permission
					long lenAvailable = getFreeSpaceOnUnix(path);
					if (lenAvailable == -1)
					{
						rv = 4;
					}
					else if (lenAvailable < fileLength)
					{
						rv = 1;
					}
				}
				else
				{
					// there are denied permissions
					rv = 2;
				}
			}
			else
			{
				// WRONG INFORMATIONS
				rv = 3;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			rv = 4;
		}
		
		return (rv);
	}	
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: getFreeSpaceOnUnix 
	|-------------------------------------------------------------------------------
	|
	|	Description:    Getting free space on HDD where FileLength can be saved and stored.
	|					This free space is read from the second line of the output of
	|					command line tool "df" as fourth (4.) item. If space CANNOT be readed,
	|					the value is set to -1
	|	Accepts: Directory path to inspect.
	|	Returns: Free space in bytes, or -1 if no data. 
	|
	*/	
	public static long getFreeSpaceOnUnix(String sourcePath)
	{
		long lenRv = -1;
					
		try
		{
			File file = new File(sourcePath);
			
			// A non-directory returns -1 without running df.
			if (file.isDirectory())
			{
				// The path is passed as one argument, and -k makes df count in 1024-byte blocks.
				Process dfconnection = Runtime.getRuntime().exec(new String[] {"df", "-k",
					sourcePath});
				dfconnection.waitFor();
				
				 // Connect up to the process's standard output
				InputStream procout = new BufferedInputStream(
					dfconnection.getInputStream());
					
				StringBuffer output = new StringBuffer();
				int ch;
				
				while (true) 
				{
					ch = procout.read();
					if (ch == -1)
					{
						break;
					}
					else
					{
						output.append((char) ch);
					}
				}
	
				String outputText = output.toString();
				procout.close();
					
				StringTokenizer st = new StringTokenizer(outputText, "\n");
				// The first line is the df header and is discarded.
				String line1 = st.nextToken();
				
				if (st.hasMoreTokens())
				{
					String line2 = st.nextToken();
					StringTokenizer st2 = new StringTokenizer(line2, " ");
				
					// A second line with fewer than four tokens leaves -1. For "/dev/disk0s2 1000
					// 400 600 40% /" the result is 614400.
					if (st2.countTokens() >= 4)
					{
						// take the fourth token
						st2.nextToken();
						st2.nextToken();
						st2.nextToken();
						
						lenRv = Long.parseLong(st2.nextToken()) * 1024;
					}
				}
			}
		}
		catch (Exception ex)
		{
		}

		// Any failure, including a non-numeric fourth column, returns -1 without output.
		return (lenRv);
	}		

  /*
	|-------------------------------------------------------------------------------
	|  Method: getAlternative File
	|-------------------------------------------------------------------------------
	|
	|	Description:    Returns the given file unchanged.
	|	Accepts: File for storing.
	|	Returns: The same file.
	|
	*/	
	public static File getAlternativeFile(File origFile)
	{
		// Returns its argument itself, null included.
		File f = origFile;
		
		return(f);
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: changeFileToTmp
	|-------------------------------------------------------------------------------
	|
	|	Description:    Method change the path from any directory to tmp directory for
	|					saving file
	|	Accepts: File for storing.
	|	Returns: Return file with new path, or NULL if the given file is NULL or
	|				its path cannot be changed
	|
	*/	
	public static File changeFileToTmp(File sourceFile)
	{
		File rv = null;
		
		try
		{
			if (sourceFile != null)
			{
				String path = sourceFile.getPath();
				// The slash is kept: "/Users/a/doc.txt" gives "/doc.txt", joined to
				// java.io.tmpdir. A path without "/" makes substring(-1) throw, which is caught
				// and returns null.
				path = path.substring(path.lastIndexOf("/"));
				
				rv = new File(System.getProperty("java.io.tmpdir") + path);			
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	
		return (rv);
	}


  /*
	|-------------------------------------------------------------------------------
	|  Method: canWriteFile
	|-------------------------------------------------------------------------------
	|
	|	Description:    Checking if directory (1. parameter) CAN BE USED for saving
	|					(1. check if exist - 2. check permissions)
    |	return code	0 = everything is O.K.
	|				2 = request denied; absent permission or not a directory
	|				3 = passing wrong arguments or file
	|				4 = unknown error
	|				5 = directory doesn't exist
	|
	|	Accepts: Directory for storing as (String) and File object to create after that.
	|	Returns: as Integer.
	|
	*/	
	public static int canWriteFile(String dirPath, File file2Create)
	{	
		// by default is value 4 value, only when error also occured
		int rvCode = 4; 
		
		try
		{
			// #######################################################################
			// check for wrong arguments
			if (dirPath == null || file2Create == null)
			{
				return (3);
			}

			if (file2Create != null)
			{
				// The file argument must not be an existing directory, otherwise 3
				// comes back before the directory is checked.
				if (file2Create.isDirectory())
				{
					return (3);
				}
			}

			// #######################################################################			
			File dirToCreate = new File(dirPath);
			
			// Checks run in this order: missing directory gives 5, not a directory gives 2, then
			// write permission decides between 0 and 2.
			if (!dirToCreate.exists())
			{
				// NOT valid directory
				return (5);
			}
			else
			{
				// is can write
				if (!dirToCreate.isDirectory())
				{
					// NOT valid directory
					return (2);
				}
				else
				{
					if (dirToCreate.canWrite())
					{
						// YES, CAN WRITE, success
						return (0);
					}
					else
					{
						// NO, CAN'T WRITE, fail
						return (2);
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Reached only through an exception, giving 4.
		return (rvCode);
	}	
	
  /*
	|-------------------------------------------------------------------------------
	|  Method: changeReadOnly
	|-------------------------------------------------------------------------------
	|
	|	Description: Method changes permission on Unix/Linux system for any file
	|				which exist. If this don't exist or if anything happens, the
	|				return value is false, if everything is ok then is true.
	|	Accepts: File to execute change, and if it should be make RO or Private File,
	|				Boolean value true, if RO, false if is Private file.
	|	Returns: Return true if the permission was changed.
	|
	*/
	public static boolean changeReadOnly(File file, boolean isRO)
	{
		boolean rv = false;
		
		try
		{
			if (file == null)
			{
				return (rv);
			}
			else
			{
				// A missing file returns false without running chmod.
				if (!file.exists())
				{
					return (rv);
				}
			}
			
			System.err.println("\n\nChange permission to file " + file.getPath());
			String attrib = "chmod ";
			// Mode 400 leaves the owner read access only; 700 gives the owner full access and
			// nobody else any.
			if (isRO)
			{
				// Read only
				attrib += "400";
			}
			else
			{
				// Private
				attrib += "700";
			}
			
			try 
			{
		        // The canonical path resolves relative parts and symbolic links before chmod sees
		        // it.
		        String dirpath = file.getCanonicalPath();
		        attrib += " \"$0\"";
		        
		        Runtime rt = Runtime.getRuntime();
		        Process proc = rt.exec(new String[] {"/bin/sh", "-c", attrib, dirpath});
		        
		        proc.waitFor();
		        
		        int exitcode = proc.exitValue();
		        // true only when chmod exits with 0.
		        rv = (exitcode == 0);
			} 
			catch (Exception e) 
			{			
				// there was an error
				e.printStackTrace();
	    	}
		}
		catch (Exception ex)
		{
			// there was an error
			ex.printStackTrace();
		}
		
		return (rv);		
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: changeReadOnlyFilesInFolder
	|-------------------------------------------------------------------------------
	|
	|	Description: Method changes permission on Unix/Linux system for any
	|				file which exist in any Directory. 
	|	Accepts: File (Directory) to execute change of files, and if it should be make 
	|				RO or Private File, Boolean value true, if RO, false if 
	|				is Private file.
	|	Returns: Return true if the permissions were changed.
	|
	*/
	public static boolean changeReadOnlyFilesInFolder(File folder, boolean isRO)
	{
		boolean rv = false;	
		
		try
		{
			if (folder == null)
			{
				return (rv);
			}
			else
			{
				if (!folder.exists())
				{
					return (rv);
				}
			}
			
			System.err.println("\n\nChange permission to all iles in folder " + folder.getPath());
			String attrib = "chmod ";
			if (isRO)
			{
				// Read only
				attrib += "400";
			}
			else
			{
				// Private
				attrib += "700";
			}
			
			try 
			{
				String dirpath = folder.getCanonicalPath();
				
				// A canonical path normally has no trailing slash, so one is added before the
				// pattern.
				if (!dirpath.endsWith("/"))
				{
					dirpath = dirpath + '/';
				}
				
				attrib += " \"$0\"*.*";

				Runtime rt = Runtime.getRuntime();
				Process proc = rt.exec(new String[] {"/bin/sh", "-c", attrib, dirpath});

				proc.waitFor();

				int exitcode = proc.exitValue();
				rv = (exitcode == 0);
			} 
			catch (Exception e) 
			{
				// there was an error
				e.printStackTrace();
			}
		}
		catch (Exception ex)
		{
			// there was an error
			ex.printStackTrace();
		}
		
		
		return (rv);		
	}

  /*
	|-------------------------------------------------------------------------------
	|  Method: getCPULevel
	|-------------------------------------------------------------------------------
	|
	|	Description: Gets CPU speed and return evaluated level from it.
	|	Accepts: Nothing.
	|
	|	Returns: Return byte value representing evaluated CPU speed:
	|				0 = up to 800 MHz (or speed unknown)
	|				1 = 801-1000 MHz
	|				2 = over 1000 MHz
	|
	*/
	public static byte getCPULevel()
	{
		byte rvValue = 0;		
		
		try
		{
			// get profiler info
			float floatValue = 0;
			int intValue = 0;
			// A null hardwareInfo throws NullPointerException, which is caught and gives level 0.
			String strValue = getProfiler().getHardwareInfo().getProcessorSpeed();
			int index = -1;
			
			// parse frequency of CPU
			if (strValue != null)
			{
				// check if is value in MHz or GHz
				index = strValue.indexOf("GHz");
				if (index != -1)
				{
					// cut "GHz"
					strValue = strValue.substring(0, strValue.indexOf(" "));
					floatValue = Float.parseFloat(strValue);
					floatValue *= 1000;
				}
				else
				{
					// cut MHz
					strValue = strValue.substring(0, strValue.indexOf(" "));
					// MHz values must be whole numbers: "733 MHz" gives level 0. A decimal MHz
					// value fails parseInt, which is caught and gives 0.
					floatValue = Integer.parseInt(strValue);
				}	
				
				intValue = (int) floatValue;				
			}
				
			// Boundaries: up to and including 800 is 0, 801 to 1000 is 1, above 1000 is 2.
			if (intValue <= 800)
			{
				rvValue = 0;
			}
			else if (intValue > 800 && intValue <= 1000)
			{
				rvValue = 1;
			}
			else
			{
				rvValue = 2;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		
		return (rvValue);
	}
	
 /*
	|-------------------------------------------------------------------------------
	|  Method: toByteArray (class method)
	|-------------------------------------------------------------------------------
	|
	|	Description: Gets a hex String and transform it to byte array. The format is 
	|			obviously this -> 	String from Hex to byte[] - 0-9,a-f,A-F
	|	Accepts: A String to be converted.
	|	Returns: A byte array.
	|
	*/	
	public static byte[] toByteArray(String hexString)
	{
		byte buf[] = null;
		int i, j = 0;
		
		try
		{
			// A null string throws NullPointerException, which is caught and returns null.
			hexString = hexString.toLowerCase();
			// Two characters make one byte, and a trailing odd character is ignored: "0aFf" gives
			// {10, -1}.
			buf = new byte[hexString.length() / 2];

			for (i = 0; i < buf.length; i++)
			{
				// The first character of each pair is the high nibble.
				buf[i] = (byte) (Character.digit(hexString.charAt(j++), 16) << 4 | 
				Character.digit(hexString.charAt(j++), 16));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			return (buf);
		}
	}

 /*
	|-------------------------------------------------------------------------------
	|  Method: isModelIdentifier
	|-------------------------------------------------------------------------------
	|
	|	Description: Checks if the model identifier of this computer contains the
	|				given String (case insensitive).
	|	Accepts: An identifier to check.
	|	Returns: true/false as holding yes/no.
	|
	*/	
	public boolean isModelIdentifier(String id)
	{
		boolean rv = false;
		
		if (hardwareInfo != null)
		{
			// Case-insensitive substring match. id must not be null; that exception is not caught
			// here. A null hardwareInfo gives false.
			if (hardwareInfo.getModelIdentifier().toLowerCase().indexOf(id.toLowerCase()) != -1)
			{
				rv = true;
			}
		}
		
		return (rv);
	}
	
  /*
	|#############################################################################################
	|  Class: Monitor
	|#############################################################################################
	|
	|	Description:    Threaded class which is used to poll to see if USB devices are added/removed.
	|
	*/
	public class Monitor implements Runnable
	{	
		public void run()
		{
		  	long beginTime = 0, totalTime = 0;
		  	boolean firstPass = true; // the first pass only records the devices already connected
		  	
		  	try
		  	{
		    	// The flag is read once per pass, so after stopMonitor the thread ends only when
		    	// the current sleep is over, up to checkInterval later.
		    	while (monitoringStarted == true && Thread.currentThread() == monitorThread)
		    	{
		    		beginTime = System.currentTimeMillis();
		    	
			    	if (firstPass)
			      	{
			      		firstPass = false;
			      		oldDevices = buildDevicesList(oldDevices);
			      	}
			      	else
			      	{
			        	// Scans into the set that held the older snapshot; buildDevicesList clears
			        	// it first. After compareDevicesList the swap below makes oldDevices the
			        	// latest scan and hands the previous set back to be overwritten on the
			        	// next pass, so the two HashSet objects trade roles every pass.
			        	currentDevices = buildDevicesList(currentDevices);
			        	compareDevicesList();
			        	
			        	HashSet tempSet = oldDevices;
			        
			        	// we want to save those USB objects as they are
			        	// now we want to clear them so we can reuse the objects for the next run
			        	oldDevices = currentDevices;
			        	currentDevices = tempSet;
			      	}
		    
			      	try
			      	{
			      		totalTime = System.currentTimeMillis() - beginTime;				      	
			        	
			        	// this calculates time spended in one loop, so when it is negative
			        	// or bigger than the interval, count it as 1 ms
			        	if (totalTime < 0 || totalTime > checkInterval)
			        	{
			        		totalTime = 1;
			        	}
			        	
			        	// With checkInterval 30000 and a pass taking 4000 ms the thread sleeps
			        	// 26000 ms, so passes start about every 30 s. A pass longer than the
			        	// interval, or a clock that stepped backwards, is counted as 1 ms, giving
			        	// a sleep of 29999 ms.
			        	Thread.sleep(checkInterval - totalTime);
			      	}
			      	catch (InterruptedException ie)
			      	{
			        	// An interrupt only cuts the current sleep short; the loop goes on while
			        	// monitoringStarted is true.
			        	ie.printStackTrace();
			      	}
		    	}
		  	}
		  	catch (Exception ex)
		  	{
		  	}
		}
	}
	
}
