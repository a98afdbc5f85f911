/*
 * A Swing timer that carries the context of one pending answer wait: the owning controller, a
 * message number, and either a single user id or a list of users, depending on which constructor
 * built it.
 */
package arel;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

class AVCall$WaitAnswerTimer extends Timer {
	private static final long serialVersionUID = -3536432767217302304L;
	public String mUserId = null;
	public ArrayList mUsersList = null;
	public int mVideoMsgId = -1;
	final VideoCallController callController;

	public AVCall$WaitAnswerTimer(VideoCallController owner,String userId, int msgNumber, int delay,
			ActionListener listener) {
		super(delay, listener);
		callController = owner;
		mUserId = userId;
		mVideoMsgId = msgNumber;
	}

	public AVCall$WaitAnswerTimer(VideoCallController owner,ArrayList usersList, int msgNumber, int delay,
			ActionListener listener) {
		super(delay, listener);
		callController = owner;
		mUsersList = usersList;
		mVideoMsgId = msgNumber;
	}
}
