package jalrotor.models;

import java.util.List;

class FilteringListener implements ModelCallback {
    final ModelCallback delegate;
    final ModelManager owner;

    FilteringListener(ModelManager owner, ModelCallback delegate) {
			this.owner = owner;
			this.delegate = delegate;
    }

    /**
     * Filters late results too, changing the list before the delegate sees it. A null list is
     * passed on as it is.
     */
    public void onModelsLoaded(String accountCode, List models) {
			if (models != null) {
					owner.removeUnavailable(models);
			}
			delegate.onModelsLoaded(accountCode, models);
    }
}
