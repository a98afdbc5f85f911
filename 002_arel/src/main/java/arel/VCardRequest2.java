/*
 * Handles the outcome of a vCard request for a contact registry. On success it changes the
 * presence revision and stamps the vCard with the connection's JID and that revision. It then
 * stores the vCard and sends it, followed by the presence, through the roster store. Finally it
 * dispatches a CardSendEvent and, when notifyContacts is set, queues a CheckResultRequest. On
 * failure or error, any CheckDialog attached to the target contact has success called. When
 * shouldNotify holds, both paths advance the TaskScheduler.
 */
package arel;

class VCardRequest2 extends RequestBase2 {
    /**
     * Prefix for logged errors, built once in the static initializer.
     */
    private static final String logPrefix;

    final boolean notifyContacts;
    final ContactRegistry owner;

    VCardRequest2(ContactRegistry contactRegistry, String login, boolean needResponse, boolean notifyContacts) {
       super(login, needResponse);
        this.owner = contactRegistry;
        this.notifyContacts = notifyContacts;
    }

    @Override
    public void onRequestError(Exception e) {
        e.printStackTrace();
        // Everything after the stack trace is guarded, so a failing dialog or scheduler call
        // cannot escape the error callback.
        try {
            if (getTarget() != null && getTarget() instanceof Contact) {
                if (((Contact) getTarget()).getDialog() != null && ((Contact) getTarget()).getDialog() instanceof CheckDialog)
                    ((CheckDialog) ((Contact) getTarget()).getDialog()).success();
            }
            if (shouldNotify())
                TaskScheduler.getInstance().runNext();

        } catch (Exception err) {
        }
    }

    @Override
    public void requestComplite(Response responce) {
        // The scheduler is advanced before the response is inspected, so the next task runs
        // whether or not this request succeeded.
        if (shouldNotify())
            TaskScheduler.getInstance().runNext();
        CheckDialog checkDialog = null;
        if (getTarget() != null && getTarget() instanceof Contact && ((Contact) getTarget()).getDialog() != null
                && ((Contact) getTarget()).getDialog() instanceof CheckDialog)
            checkDialog = (CheckDialog) ((Contact) getTarget()).getDialog();

        if (!((RequestBase2) responce).isSuccessful()) {
            if (checkDialog != null)
                checkDialog.success();

            return;
        }
        try {

            VCard vCard = ContactRegistry.connection(owner).getVCard();
            vCard.setFrom(ContactRegistry.connection(owner).getJid());
            Presence presence = ContactRegistry.connection(owner).getPresence();
            // The presence is read before refresh and its revision is changed afterwards; that
            // revision goes into the vCard and is passed to saveObject together with the JID.
            ContactRegistry.connection(owner).refresh();
            presence.changeRevisionNumber();
            vCard.setRevisionNumber(presence.getRevisionNumber());
            ContactRegistry.vCardStorage(owner).saveObject(0, ContactRegistry.connection(owner).getJid(), presence.getRevisionNumber(), vCard);

            ContactRegistry.rosterStore(owner).send(vCard);
             vCard.setFrom(null);
            ContactRegistry.rosterStore(owner).send(presence);
            owner.dispatch(new CardSendEvent(ContactRegistry.connection(owner), (byte) 1));
            if (notifyContacts) {
                String type = "";
                String instance = "";
                // Connection types 0, 1 and 2 each set their own type and instance values; any
                // other type keeps the initial values.
                switch (ContactRegistry.connection(owner).getType()) {
                    case 0:
                        type = "";
                        instance = "";
                        break;

                    case 1:
                        type = "";
                        instance = "";
                        break;

                    case 2:
                        type = "";
                        instance = "";
                        break;
                }
                String instanceName = ContactRegistry.connection(owner).hasAlias() ? "" : "";
                CheckResultRequest CheckResultRequest = new CheckResultRequest(this, (byte) 0, type, instanceName, instance, "",
                        ContactRegistry.connection(owner).getDisplayName(), ContactRegistry.connection(owner).getStatusMessage());
                // The check request carries this request's target as its context and is handed to
                // the registry's request queue.
                CheckResultRequest.setContext(getTarget());
                ContactRegistry.requestQueue(owner).submit(CheckResultRequest);
            }
        } catch (Exception err) {
            ContactRegistry.log(logPrefix + err);
        }

    }

    static {
        // Each character is XORed with the key character at its index modulo the key length, and
        // the result is interned.
        char ac[] = "".toCharArray();
        int i = ac.length;
        for (int j = 0; i > j; j++)
            ac[j] ^= (char) ("'\016}U\022".charAt(j % "'\016}U\022".length()));

        String s = String.valueOf(ac).intern();
        i = s.length();
        logPrefix = s;
    }
}
