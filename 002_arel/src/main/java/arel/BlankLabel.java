package arel;

/** One of the sort orders: SortOrderType.typeFour. */
final class BlankLabel extends SortOrderType {
	BlankLabel() {
		super(null);
	}
}
