package arel;

/**
 * The document TaggedName belongs to; TaggedName calls none of its members.
 */
class EditableDocument {

	EditableDocument() {
	}
}
