/*
 * Restores the named contact's vCard user image from the configured service path, saves the card
 * in the cache under the contact id and revision, then fires a card event.
 */
package arel;

class VCardRestoreThread extends Thread {
    final ContactRegistry client;
    final String name; 
    VCardRestoreThread(ContactRegistry j, String ff, String a) {
        super(ff);
        client = j;
        name = a;
    }
    public void run() {
        boolean e = ContactRegistry.flag;
        try { Contact2 o;
        // With ContactRegistry.flag false, a missing contact map, unknown name or null card ends
        // the thread quietly; otherwise such cases throw into the catch.
        if(!e) { if(ContactRegistry.contacts(client)==null) return; }
        if(!e) { if(!ContactRegistry.contacts(client).contains(name)) return; }
        o = ContactRegistry.contacts(client).get(name);
        VCard v = o.getVCard();
        if(!e) { if(v==null) return; v = o.getVCard(); }
        v.restoreUserImage(ContactRegistry.settings(client).getArelIMServicePath());
        (ContactRegistry.cardCache(client)).saveObject
            (0,o.getId(),v.getRevisionNumber(),v);
        client.fireEvent(new CardSendEvent(o,(byte)1));
        } catch(Exception f) { }
    }
}
