/*
 * Runnable that passes a ready model list to a callback, tagged with AppContext's account code as
 * read when it runs rather than when it was built.
 */
package jalrotor.models;

import java.util.List;

class AccountNotifier implements Runnable {
    final ModelManager owner;
    final ModelCallback listener;
    final List models;

    AccountNotifier(ModelManager owner, ModelCallback listener, List models) {
			this.owner = owner;
			this.listener = listener;
			this.models = models;
    }

    public void run() {
			listener.onModelsLoaded(owner.getClient().getAccountCode(), models);
    }
}
