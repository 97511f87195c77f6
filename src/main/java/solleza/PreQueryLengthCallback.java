package solleza;

import java.util.function.Consumer;

import com.ib.support.indicator.LengthCallback;

/** Hands the pre-query length on to the caller. */
public class PreQueryLengthCallback implements Consumer<Long> {
	private final LengthCallback callback;

	public PreQueryLengthCallback(HmdsDataManager m, LengthCallback callback) {
		this.callback = callback;
	}

	public void accept(Long ms) {
		callback.onLength(ms);
	}
}
