package arel;

/** One of the sort orders: SortOrderType.typeTwo. */
final class TypeTwoImpl extends SortOrderType {
	TypeTwoImpl() {
		super(null);
	}
}
