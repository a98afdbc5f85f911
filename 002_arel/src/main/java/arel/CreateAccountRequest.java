/*
 * Handles the result of an account-creation request for the owning application. A failure, or an
 * unfinished reply in branch mode 0, re-enables the create button and puts the dialog in an error
 * state. A success saves the returned user id and password to the registry, starts the session and
 * completes the dialog.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;

class CreateAccountRequest extends XmlRequest3 {

	CreateAccountRequest(SeeUApplication owner, String id) {
		super(id);
		this.owner = owner;
	}

	@Override
	public void onRequestError(Exception exception) {
		SeeUApplication.getCreateDialog(owner).setCreateButtonEnable(true);
		SeeUApplication.getCreateDialog(owner).setUnexpectedErrorState(
		3, exception.getMessage());
	}

	@Override
	public void requestComplite(Response response) {
		int mode = SeeUApplication.sBranchMode;
		boolean flag = ((XmlRequest3)response).isFinished();
		// Mode 0 stops on an unfinished reply, while other modes pass the finished flag straight
		// through to PACKAGE_FOR_NEW_USER.
		if (mode == 0) {
			if (!flag) {
				SeeUApplication.getCreateDialog(owner).setCreateButtonEnable(true);
				SeeUApplication.getCreateDialog(owner).setUnexpectedErrorState(
				2, ((XmlRequest3)response).describeState());
				return;
			}
			flag = true;
		}
		UserPackage.PACKAGE_FOR_NEW_USER = flag;
		SeeUApplication.getSession().refresh();
		Registry.getRegistry().setJabberUserId(((ErrorMessage)getData()).userId.trim());
		Registry.getRegistry().setJabberUserPwd(((ErrorMessage)getData()).password.trim());
		Registry.getRegistry().updateRegistry();
		SeeUApplication.onAccountCreated(owner);
		DownloadManager.reset();
		owner.startSession();
		SeeUApplication.getCreateDialog(owner).onCreateCompleted();
		// Nonzero modes then also flip JRFrame.sBranchFlag and reapply the error state after
		// completion.
		if (mode == 0) return;
		JRFrame.sBranchFlag = !JRFrame.sBranchFlag; 
		SeeUApplication.getCreateDialog(owner).setCreateButtonEnable(true);
		SeeUApplication.getCreateDialog(owner).setUnexpectedErrorState(
		2, ((XmlRequest3)response).describeState());
	}

	final SeeUApplication owner;

}
