package arel;

/** One of the sort orders: SortOrderType.typeFive. */
final class TypeFiveImpl extends SortOrderType {
	TypeFiveImpl() {
		super(null);
	}
}
