package arel;

/**
 * One person found by the contact search ({@link SearchContactContent}): his login name (a partner
 * is shown by his partner nickname), display name, country and language codes, as the results
 * table of {@link SearchResultsPanel} lists them.
 */
public class ResultSet {

	public String loginName = null;
	public String displayName = null;
	public String country = null;
	public String language = null;
	public boolean isPartner = false;
	public String partnernic = null;

	public ResultSet(String loginName, String displayName, String country, String language, boolean isPartner,
			String partnernic) {
		this.loginName = loginName;
		this.displayName = displayName;
		this.country = country;
		this.language = language;
		this.isPartner = isPartner;
		this.partnernic = partnernic;
	}
}
