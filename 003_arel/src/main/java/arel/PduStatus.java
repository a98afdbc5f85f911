package arel;

/**
 * Stands in for the missing delivery status of a sent message that HistoryListener.onSent is handed: written
 * from that caller only, which uses none of its members.
 */
public class PduStatus {
}
