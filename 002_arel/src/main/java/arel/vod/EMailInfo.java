/*
 * Wraps one recipient address, optionally with the request item it came from and a cached row
 * panel. Equality and hashing use only the address string.
 */
package arel.vod;

import arel.EmailRequestItem;

import java.io.Serializable;

public class EMailInfo implements Serializable{

    public String mEMail = null;
    public EmailRequestItem mEmailItem = null;
    public RecipientColumn mEMailView = null;

    public EMailInfo( String email ){

        this.mEMail = email;
    }

    public EMailInfo( EmailRequestItem emailItem ){

        this.mEmailItem = emailItem;

        if( emailItem != null )
            this.mEMail = emailItem.mEmail;
    }

    @Override
    public String toString(){

        try{

            if( this.mEMail == null )
                return "";

            return mEMail;
        }
        catch( Exception ex ){

        }

        return "";
    }

    /**
     * Compares the address with obj.toString(), so an EMailInfo equals a plain String holding the
     * same address. A null argument or null address throws inside the try and yields false.
     */
    @Override
    public boolean equals( Object obj ){

        try{
            String str = obj.toString();

            return this.mEMail.equals(str);
        }
        catch( Exception ex ){

        }

        return false;
    }

    @Override
    public int hashCode(){
        int hash = 7;

        // With a null address the hash is 83 * 7 = 581.
        return 83 * hash + ( this.mEMail == null ? 0 : this.mEMail.hashCode() );
    }
}
