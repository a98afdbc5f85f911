package arel;

/** One of the sort orders: SortOrderType.typeOne. */
final class TypeOneImpl extends SortOrderType {
	TypeOneImpl() {
		super(null);
	}
}
