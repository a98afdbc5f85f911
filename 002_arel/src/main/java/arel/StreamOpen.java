/*
 * Builds stream-setup XML strings by joining fixed templates around the domain, the mechanism name
 * or the resource. Setters store the domain, user, password and resource. getMessageXml builds the
 * opening once and caches it in mMessageXml, and the eJabberD flag picks which closing template
 * follows the domain. The other methods concatenate fixed template pairs on every call.
 */
package arel;

public class StreamOpen extends JabberMessage
{
    private String mDomainName = null;
    private String mSessionId = null;
    private String mSessionDigest = null;
    private String mUserId = null;
    private String mUserPwd = null;
    private String mResource = null;
    /**
     * Set only in the constructor; it chooses template 1 instead of 2 after the domain.
     */
    private boolean iseJabberD = false;
    
    public static String MECHANISM_DIGEST_MD5 = decodeChars(encodeChars(""));
    
    /**
     * Index 0 precedes the domain, and 1 or 2 follows it. Index 3 stands alone, 5 and 4 wrap the
     * mechanism name, and 6 and 7 wrap the resource.
     */
    private static final String[] xmlTemplates = { 
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars("")),
    	decodeChars(encodeChars(""))
    };
    
    public StreamOpen(boolean eJabberD)
    {
        // Message type 1, with a null body.
        super(1, null);
        iseJabberD = eJabberD;
    }
    
    public boolean isToeJabberD()
    {
        return iseJabberD;
    }
    
    public void setDomainName(String domainName)
    {
        mDomainName = domainName;
    }
    
    public String getDomainName()
    {
        return mDomainName;
    }
    
    public void setUserName(String userName)
    {
        mUserId = userName;
    }
    
    public String getUserName()
    {
        return mUserId;
    }
    
    public void setUserPwd(String userPwd)
    {
        mUserPwd = userPwd;
    }
    
    public String getUserPwd()
    {
        return mUserPwd;
    }
    
    public void setUserResource(String userResource)
    {
        mResource = userResource;
    }
    
    public String getUserResource()
    {
        return mResource;
    }
    
    @Override
    public String getMessageXml()
    {
        // The string is built only when flowState is 0 and nothing is cached yet. For example, if
        // the domain is "a" on the first call and later changed to "b", the cached string still
        // contains "a".
        if(JabberMessage.flowState == 0){build:{if(mMessageXml == null)
        {
            if(!iseJabberD){
            	
            	mMessageXml = xmlTemplates[0]  + mDomainName + xmlTemplates[2];
            	break build;
            }
            
            mMessageXml =  xmlTemplates[0]  + mDomainName + xmlTemplates[1];
        }}}
        
        return mMessageXml;
    }
    
    public String geteJabberDMechanismXml()
    {
        return xmlTemplates[5] + MECHANISM_DIGEST_MD5 + xmlTemplates[4];
    }
    
    public String initNewStream()
    {
        // Rebuilt on each call without the cache, always using closing template 1.
        return xmlTemplates[0] + mDomainName + xmlTemplates[1];
    }
    
    public String eJabberdBind()
    {
        return xmlTemplates[6] + mResource + xmlTemplates[7];
    }
    
    public String eJabberdSetupSession()
    {
        return xmlTemplates[3];
    }
    
    /**
     * Only a one-character input is XORed, with 0x7e. Any other length comes back unchanged.
     */
    private static char[] encodeChars(String str) {
        char[] retentionTemps = str.toCharArray();
        if(retentionTemps.length == 1)
        {
            retentionTemps[0] ^= 0x7e;
        }
        
        return retentionTemps;
    }
 
	/**
	 * XORs the array in place with a key that repeats every five positions, so the argument is
	 * changed. The result is interned.
	 */
	private static String decodeChars(char[] retentionTemps) {
		for (int i = 0; i < retentionTemps.length; i++) {
			retentionTemps[i] ^= (i % 5 == 0 ? 59 : (i % 5 == 1 ? 115 : (i % 5 == 2 ? 60 : (i % 5 == 3 ? 92 : 126))));
		}
 
		return new String(retentionTemps).intern();
 
	}
}
