/*
 * Toggle button that first applies its own selected state, then, if the owner has a dependent
 * control, enables that control when selected and disables it otherwise.
 */
package arel;

class SyncedToggleItem extends ToggleIconButton {
    final AppConfig2 owner;

    SyncedToggleItem(AppConfig2 owner, String label, String tooltip) {
        super(label, tooltip);
        this.owner = owner;
    }

    @Override
    public void applySelectedState(boolean selected) {
        super.applySelectedState(selected);
        if(owner.dependentControl != null)
            owner.dependentControl.setEnabled(selected);
    }
}
