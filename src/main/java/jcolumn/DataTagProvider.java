package jcolumn;

import generictick.DataTag;

/** A column that needs the data of the given tags. */
public interface DataTagProvider {
	DataTag[] getDataTags();
}
