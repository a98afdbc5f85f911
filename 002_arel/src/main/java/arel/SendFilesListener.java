package arel;

import java.util.ArrayList;

/** Receives the files a CommunicationSession hands on for sending (see SendFilesThread2). */
public interface SendFilesListener {
	void onSendFiles(ArrayList files);
}
