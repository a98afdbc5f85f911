package arel;

/**
 * What the chat history window asks of the history store: the messages of a contact (or, for a
 * search, those holding a text) within a period, from a point in time on, one page in a direction,
 * in an order; or where to save them.
 */
public class HistoryFilterRequest {

	/** The periods of the history window's view list, in days (the last: all). */
	static final int[] PERIOD_DAYS = { 1, 7, 30, 0 };

	/** The contact's id, or the text searched for. */
	public String contact;
	/** The user whose history is asked for. */
	public String account;
	/** The period: an index of {@link #PERIOD_DAYS}. */
	public int filter;
	/** The time of the message the page starts from (0: the first page). */
	public long startTime;
	/** The direction of the page from that message: 1 the later messages, 0 the earlier ones. */
	public int limit;
	public boolean ascending;
	/** The first page of the answer: the window sets its counts up. */
	public boolean append;
	/** The file the history is saved to. */
	public String filePath = null;

	/**
	 * @param contact the contact's id, or the text searched for
	 * @param filter the period
	 * @param startTime the time the page starts from
	 * @param limit the direction of the page
	 * @param ascending the order of the messages
	 * @param sortChanged set when the window asks again after a new sort order (the store answers alike)
	 * @param append set for the first page
	 */
	public HistoryFilterRequest(String contact, int filter, long startTime, int limit, boolean ascending,
			boolean sortChanged, boolean append) {
		this.contact = contact;
		this.filter = filter;
		this.startTime = startTime;
		this.limit = limit;
		this.ascending = ascending;
		this.append = append;
		Contact me = SeeUApplication.getCurrentUser();
		this.account = me == null || me.getContact() == null ? "" : me.getContact().getUserId();
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/** The earliest time of the period, or 0 for all. */
	static long periodStart(int filter, long now) {
		int days = filter >= 0 && filter < PERIOD_DAYS.length ? PERIOD_DAYS[filter] : 0;
		return days == 0 ? 0 : now - days * 24L * 3600L * 1000L;
	}
}
