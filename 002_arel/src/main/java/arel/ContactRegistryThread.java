/*
 * Runs one contact synchronisation as a named ManagedThread and reaches all of its state through
 * static accessors on ContactRegistry. The steps run in a fixed order: onSyncStarted, the loading
 * flag raised around loadContacts, then onSyncFinished. After that, the queued presences and
 * subscription requests are drained, the own presence is sent, and an InviteContactsGroupHandler
 * is posted. Any Exception along the way is printed and reported through onSyncFailed, and in both
 * cases the registry's sync thread reference is cleared at the end.
 */
package arel;

/**
 * Loads the contact registry, processes queued presences and subscriptions
 * and sends the own presence.
 */
class ContactRegistryThread extends ManagedThread {
    final ContactRegistry connection;

    ContactRegistryThread(ContactRegistry contactregistry, String s) {
        super(s);
        connection = contactregistry;
    }

    public synchronized void run() {
        // flowGuard is read once here; when it is true, the presence loop stops after its first
        // item and the subscription loop stops before its first.
        boolean y = ContactRegistry.flowGuard;
        try {
            connection.onSyncStarted();
            ContactRegistry.setLoading(connection, true);

            ContactRegistry.loadContacts(connection);
            ContactRegistry.setLoading(connection, false);

            connection.onSyncFinished();
            // Skipped when the queue is null or empty; otherwise presences are applied in queue
            // order, then the list is emptied and the registry's reference set to null.
            if(ContactRegistry.getPendingPresences(connection) != null
                    && !ContactRegistry.getPendingPresences(connection).isEmpty()) {
                for(int i = 0; i < ContactRegistry.getPendingPresences(connection).size(); i++) {
                    ContactRegistry.processPresence(connection, (Presence)ContactRegistry.getPendingPresences(connection).get(i));
                    if(y)
                        break;
                }

                ContactRegistry.getPendingPresences(connection).clear();
                ContactRegistry.setPendingPresences(connection, null);
            }

            if(ContactRegistry.getPendingSubscriptions(connection) != null
                    && !ContactRegistry.getPendingSubscriptions(connection).isEmpty()) {
                for(int j = 0; j < ContactRegistry.getPendingSubscriptions(connection).size(); j++) {
                    final Subscribing subscribing = (Subscribing)ContactRegistry.getPendingSubscriptions(connection).get(j);
                    if(y)
                        break;
                    // Only REQUEST subscriptions are handled, and only for a user found neither in
                    // ContactBook nor in the registry's contact list; the rest are dropped when
                    // the queue is cleared.
                    if(subscribing.getType() == SubscriptionType.REQUEST) {
                        ContactRegistry.getContactList(connection);
                        if(!ContactBook.contains(subscribing.getUserId())
                                && !ContactRegistry.getContactList(connection).hasContact(subscribing.getUserId()))
                        {
                            ContactRegistry.processSubscription(connection, subscribing);
                        }
                    }
                }

                ContactRegistry.getPendingSubscriptions(connection).clear();
                ContactRegistry.setPendingSubscriptions(connection, null);
            }

            // Priority zero sends the presence followed by packetText as raw bytes and records
            // that the status packet was sent; any other priority sends only the presence and
            // records false.
            if(ContactRegistry.getSession(connection).getPresence().getPriority() == 0) {
                ContactRegistry.getConnection(connection).sendPresence(new Presence(ContactRegistry.getSession(connection).getPresence()));
                ContactRegistry.getConnection(connection).send(packetText.getBytes());
                ContactRegistry.setStatusPacketSent(connection, true);
            }
            else {
                ContactRegistry.getConnection(connection).sendPresence(new Presence(ContactRegistry.getSession(connection).getPresence()));
                ContactRegistry.setStatusPacketSent(connection, false);
            }
            RequestSender.getInstance().post(new InviteContactsGroupHandler(this));
        }
        catch(Exception exception) {
            exception.printStackTrace();
            connection.onSyncFailed();
        }
        // Runs after both the success path and the failure path.
        ContactRegistry.setSyncThread(connection, (Thread) null);
    }

    /**
     * Bytes sent after the presence when the session priority is zero; built once in the static
     * block below.
     */
    private static final String packetText;

    static 
{
        char ac[] = "".toCharArray();
        for(int j = 0; j < ac.length; j++) {
            char c = ac[j];
            int k;
            switch(j % 5) {
            case 0: // '\0'
                k = 21;
                break;

            case 1: // '\001'
                k = 117;
                break;

            case 2: // '\002'
                k = 18;
                break;

            case 3: // '\003'
                k = 9;
                break;

            default:
                k = 31;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        packetText = (new String(ac)).intern();
    }
}
