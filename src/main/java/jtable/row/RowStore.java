package jtable.row;

/** Stored row state of a table; holds nothing yet. */
class RowStore {
	RowStore(BaseRowTable owner) {
	}

	void dispose() {
	}
}
