package arel;

/**
 * TextCallback that sends each accepted string to OptionsPanel.updateStatus for its owner.
 */
class StatusUpdateCallback implements TextCallback {
   final OptionsPanel owner;

   StatusUpdateCallback(OptionsPanel owner) {
      this.owner = owner;
   }

   public void accept(String text) {
      OptionsPanel.updateStatus(this.owner, text);
   }
}
