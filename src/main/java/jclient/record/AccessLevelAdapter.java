package jclient.record;

import jclient.DataRecord;

/** An access listener that hears only of data records. */
public abstract class AccessLevelAdapter implements IAccessLevelListener {
	public void onAccessLevelChanged(Object record, Action action) {
		if (record instanceof DataRecord)
			onRecordAccessChanged((DataRecord) record, action);
	}

	public abstract void onRecordAccessChanged(DataRecord record, Action action);
}
