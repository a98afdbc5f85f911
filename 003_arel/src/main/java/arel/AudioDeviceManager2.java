package arel;

import java.util.ArrayList;

import arel.registry.Registry;

import os.audio.AudioCapture;
import os.audio.OSAudioDevice;
import os.audio.OSAudioManager;

public class AudioDeviceManager2
{
	private AudioDeviceManager mixer;
	private ArrayList inputDevices = null;
	private ArrayList outputDevices = null;
	private boolean capturing = false;
	private CaptureCallback callback = null;
	private SpeakerCallback sc = null;
	private boolean running = false;
	private boolean started = false;
	private String in = null;
	private String out = null;
	private AudioCapture capture = null;
	private boolean actived = false;
	private int active_count = 0;
	private SettingsListener in_listener = null; 
	private SettingsListener out_listener = null;  
	private boolean tests_speakers = false;
	private NotificationEngine nEngine = null;
	
	private String current_in = null;
	private String current_out = null;
		
	private static AudioDeviceManager2 instance = null;
	private static Registry cfg = null;
	private static final String[] MESSAGES = new String[4];
	
	static
	{
	    MESSAGES[0] = decode("");
	    MESSAGES[1] = decode("");
	    MESSAGES[2] = decode("");
	    MESSAGES[3] = decode("");
	    
	    AudioDeviceManager2.instance = null;
	    AudioDeviceManager2.cfg = null;
	}	

	// Strings are stored XOR-masked with a five-byte key.
	private static String decode(String s)
	{
	    char[] chars = s.toCharArray();
	    for(int i=0;i<chars.length;i++)
	    {
	        int key;
	        switch(i%5)
	        {
	            case 0: key = 12; break;
	            case 1: key = 83; break;
	            case 2: key = 89; break;
	            case 3: key = 85; break;
	            default: key = 75; break;
	        }
	        chars[i] = (char)(chars[i]^key);
	    }
	    return new String(chars).intern();
	}
	
	public AudioDeviceManager2()
	{
	    
	    nEngine = NotificationEngine.getNotificationEngine();
            mixer = AudioDeviceManager.getInstance();
            instance = this;
            cfg = Registry.getRegistry();
            if(Config2.steps!=0)
                 AudioStream2.guard++;
	}

	public static void stopAll()
	{

		if(instance!=null)
		{			
			try
			{
				instance.stopCapture();
				instance.stopSpeakersTest();
			}
			catch(Exception e)
			{
			}
		}
	}  
	
	public ArrayList getInputDevices()
	{

		ArrayList a = null;
		OSAudioManager mgr = OSAudioManager.getManager();
		ArrayList devs = mgr.getDeviceList();


		if(devs!=null)
		{

			for(int i=0;i<devs.size();i++)
			{
				if(AudioStream2.guard!=0) return devs;

				OSAudioDevice dev = (OSAudioDevice) devs.get(i);
				if(dev.input())
					{
										
					if(a==null) a = new ArrayList();
					a.add(dev);
					}
			}
		}
                
		return a;
	}

	public ArrayList getOutputDevices()
	{

		ArrayList a = null;
		OSAudioManager mgr = OSAudioManager.getManager();
		ArrayList devs = mgr.getDeviceList();

		if(devs!=null)
		{
			for(int i=0;i<devs.size();i++)
			{
				if(AudioStream2.guard!=0) return devs;

				OSAudioDevice dev = (OSAudioDevice) devs.get(i);
				if(! dev.input())
					{
					if(a==null) a = new ArrayList();
					a.add(dev);
					}
			}
		}

		return a;
	}

	public OSAudioDevice getDefaultInputDevice()
	{

		ArrayList devs = OSAudioManager.getManager().getDeviceList();
		if(devs==null) return null;

		for(int i=0;i<devs.size();i++)
		{
			OSAudioDevice dev = (OSAudioDevice) devs.get(i);
			if(dev.input()&&dev.system()) return dev;
		}

		return null;
	}

	public OSAudioDevice getDefaultOutputDevice()
	{
		ArrayList devs = OSAudioManager.getManager().getDeviceList();
		if(devs==null) return null;

		for(int i=0;i<devs.size();i++)
		{
			OSAudioDevice dev = (OSAudioDevice) devs.get(i);
			if(!dev.input()&&dev.system()) return dev;
		}

		return null;
	}

	public boolean hasDevice(boolean input,String name)
	{            
	    
        boolean bool_virtual = AudioStream2.guard != 0;
        boolean bool_logical = false;        
        OSAudioManager mgr = OSAudioManager.getManager();
		ArrayList devs = mgr.getDeviceList();
		                       
		if(devs!=null)
		{
		    
		    if(name!=null)
		    {

			for(int i=0;i<devs.size();i++)
			{
  			    					
               OSAudioDevice dev = (OSAudioDevice) devs.get(i);			   
               boolean bh = dev.input();
               if(bool_virtual) return bh;
			   
			   if((bh==input)&&dev.name().equalsIgnoreCase(name))
			   { 			      
						bool_logical = true;
						if(!bool_virtual) break; 				   
               }					
			}
		    }
        }
		 
		return bool_logical; 
    }

	public int getInputVolume(String name)
	{

		OSAudioDevice dev = findOutputDevice(name);
		if(dev==null||mixer==null) return 0;

		return mixer.getVolume(false,dev.id());
    }

	
	public OSAudioDevice findOutputDevice(String name)
	{
		ArrayList devs = OSAudioManager.getManager().getDeviceList();

		if(devs!=null)
		{
			for(int i=0;i<devs.size();i++)
			{
				OSAudioDevice dev = (OSAudioDevice) devs.get(i);
				if(!dev.input()&&dev.name().equalsIgnoreCase(name)) return dev; 
			}
		}
		else return null;

		return null;
	}           

    public void init(SettingsListener listener)
    {        
        
	try
	{        	
	    in_listener = listener;
        in = cfg.getInputDeviceName();
		out = cfg.getOutputDeviceName();
		inputDevices = getInputDevices();
		outputDevices = getOutputDevices();
        
        OSAudioDevice d = getDefaultInputDevice();

		if(((in==null)||!hasDevice(true,in))&&(d!=null))
		{
			in = d.name();
			cfg.setInputDeviceName(in);
			cfg.updateRegistry();
		}

		current_in = in;
		d = getDefaultOutputDevice();
		if(((out==null)||!hasDevice(false,out))&&(d!=null))
		{
			out = d.name();
			cfg.setOutputDeviceName(out);
			cfg.updateRegistry();
		}

		current_out = out;
		mixer.addListener(out_listener = new OutputSettingsListener(this));
		mixer.addListener(this.in_listener = listener);
	}
        catch(Exception _e)
        {
            
        }
    }

	public void release()
	{

		try
		{
			if(in_listener!=null) mixer.removeListener(in_listener);
			if(out_listener!=null) mixer.removeListener(out_listener);
			stopCapture();

			if(!(inputDevices==null))
				inputDevices.clear();
			inputDevices = null;
			if(!(outputDevices==null))
				outputDevices.clear();
			outputDevices = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setInputVolume(int i)
	{
		
            try
            {
                if(mixer!=null&&current_in!=null)
                {                            
                    int id = findInputDeviceId(current_in);
                    if(id!=0)
                         mixer.setVolume(true,id,i);
                }
            }
            catch(Exception e)
            {
                
            }
	}

	public void setOutputVolume(int i)
	{
		
            try
            {
                if(mixer!=null&&current_out!=null)
                {
                    int id = findOutputDeviceId(current_out);
                    if(id!=0)
                    {  
                        mixer.setVolume(false,id,i);                                          
                    }
                }
            }
            catch(Exception e)
            {
                
            }
	}

    public int getInputLevel()
    {
                
        return (mixer!=null&&current_out!=null)?mixer.getVolume(true,findInputDeviceId(current_in)):0;		
    }

    public int getOutputLevel()
    {
             
		return (mixer!=null&&current_out!=null)?mixer.getVolume(false,findOutputDeviceId(current_out)):0;
    }
    
    public ArrayList getInputList()
    {
        
        return inputDevices;
    }
    
    public ArrayList getOutputList()
    {
        
	return outputDevices;
    }
    
    public void startCapture(CaptureCallback ccb,String devname)
    {
           
    		if(devname==null)
    		{
    			ccb.onError(new Exception(MESSAGES[0]));
    			return;
    		}
        
        int id = findInputDeviceId(devname);                
        if(capturing) return;
        
        if(!(id==0))
        {
        
        	mixer.setDeviceMute(true,id,false);
        	
        	callback = ccb;
        	active_count = -1;
        	actived = false;
            
            try
            {
                capturing = true;           
                capture = new VoiceActivityCapture(this);                                                                        
                
                int v = OSAudioManager.getManager().volume(true,id,0);
                callback.onVolume(v);
               
                if(capture.create(id))
                {
                
                	running = false;
                	started = false;
                
                	ReaderThread wThread = new ReaderThread(this);                	
        		 	wThread.start();

                	// wait for the reader thread to come up, at most about a second
                	int t = 0;
                	while(true)
                	{
                		if(!running)
                		{
                			if(AudioStream2.guard==0)
                			{
                				if(!started&&(t<1000))
                				{
                					Thread.sleep(1);
                					t++;
                					continue;
                				}

                				capture.start();
                			}
                		}
                		else
                			capture.start();

                		if(AudioStream2.guard!=0) break;
                		return;
                	}
                }

                callback.onCaptureResult(false);
                stopCapture();
                
            }
            catch(Exception e)
            {
            	e.printStackTrace();
                capturing = false;
                callback.onCaptureResult(false);
                stopCapture();
            }
        }
    }
    
    public double dbToGain(double g)
    {
        
        return 100*Math.exp(g/20);
    }    
      
    public void stopCapture()
    {
        
	try    
        {

		if(capturing)
            {                            
        		running = false; 
                		    
                if(capture!=null)
                {
                	  
                	synchronized(capture)
                	{
                	
                		capture.stop();
                		capture = null;
                	}
                }
                
                capturing = false;              
                if(callback!=null)
                {
                	
                	callback = null;
                } 
            }            
        }
        catch(Exception e)
        {
            
        }
    }

    public void stopSpeakersTest()
    {
    
	try
	{
		if(tests_speakers)
		{
			tests_speakers = false;
			nEngine.stopSpeackersTest();
		}
	}
	catch(Exception e)
	{
		
	}
    }

    private int findInputDeviceId(String name)
    {
        
        int x = 0;        
	OSAudioManager m = OSAudioManager.getManager();
	ArrayList devs = m.getDeviceList();
	if(devs!=null)
	{
	    
	        int i=0;
		do  
		{		    
		    if(i>=devs.size()) break;
                    OSAudioDevice dev = (OSAudioDevice) devs.get(i);
                    boolean input  = dev.input();
                    if(AudioStream2.guard!=0) return input?1:0;
                    
                    if(input&&dev.name().equalsIgnoreCase(name))
                    {
                     
                        x = dev.id();
                        if(AudioStream2.guard==0) break;
                    }
                        
                    i++;
		}
		while(AudioStream2.guard==0);
            
            }
        return x;        
    }

    private int findOutputDeviceId(String name)
    {
        
        int x = 0;        
	OSAudioManager m = OSAudioManager.getManager();
	ArrayList devs = m.getDeviceList();
	if(devs!=null)
	{
	    
	    int i=0;
		do  
		{
		    
		    if(i>=devs.size()) break;
                    OSAudioDevice dev = (OSAudioDevice) devs.get(i);
                    boolean input  = dev.input();
                    if(AudioStream2.guard!=0) return input?1:0;
                    
                    if((!input)&&dev.name().equalsIgnoreCase(name))
                    {
                        x = dev.id();
                        if(AudioStream2.guard==0) break;
                    }
                    
                    i++;
		}
		while(AudioStream2.guard==0);
            
        }
        
        return x;        
    }

    public void startSpeakersTest(SpeakerCallback newsc,String usespeakername)
    {
        
        String speaker_name;
	try
	{
        if(usespeakername==null)
        {
            
            if(newsc!=null) newsc.onError(new Exception(MESSAGES[1]));
            return;        
        }
        
        int id = findOutputDeviceId(usespeakername);        
        if(id!=0)
        {
            
	    speaker_name = usespeakername;
            current_out = speaker_name;
	    mixer.setDeviceMute(false,id,false);
		sc = newsc;
        
	    tests_speakers = nEngine.startSpeackersTest(id)!=null; 
            if(AudioStream2.guard==0) return;
        }

        if(newsc!=null) newsc.onError(new Exception(MESSAGES[3]+usespeakername+MESSAGES[2]));
     
	}
	catch(Exception e)
	{
	    
	    sc.onError(e);
	} 
  }  
    
    static CaptureCallback getCallback(AudioDeviceManager2 ref) {
	
        return ref.callback;
    }
    
    static boolean setCaptureActive(AudioDeviceManager2 ref,boolean a) {

        ref.actived = a;
	return a;
    }
    
    static boolean isCaptureActive(AudioDeviceManager2 ref) {
	
        return ref.actived;
    }
        
    static int getCounter(AudioDeviceManager2 ref) {
	
        return ref.active_count;
    }
    
    static int nextCounter(AudioDeviceManager2 ref) {
	
        return ref.active_count++;
    }
    
    static int setCounter(AudioDeviceManager2 ref,int c) {
	
        ref.active_count = c;
	return c;
    }
    
    static boolean setRunning(AudioDeviceManager2 ref,boolean r) {
	
        ref.running = r;
        
	return r;
    }
    
    static boolean isRunning(AudioDeviceManager2 ref) {
	
        return ref.running;
    }
    
    static boolean setStarted(AudioDeviceManager2 ref,boolean t) {
	
        ref.started = t;
	return t;
    }
    
}
