package arel;

/** Marks the rows of the e-mail lists ({@link EMailInfo}); it declares nothing. */
public interface SendingFilesListener2 {
}
