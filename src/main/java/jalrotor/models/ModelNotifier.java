/*
 * Runnable carrying an account name and model list captured at construction; run passes both
 * unchanged to the callback, and loadModels posts it through AppUtil.runLater.
 */
package jalrotor.models;

import java.util.List;

class ModelNotifier implements Runnable {
    final ModelCallback listener;
    final String accountName;
    final List models;
    final ModelManager manager;

    ModelNotifier(ModelManager manager, ModelCallback listener, String accountName, List models) {
			this.manager = manager;
			this.listener = listener;
			this.accountName = accountName;
			this.models = models;
    }

    public void run() {
			listener.onModelsLoaded(accountName, models);
    }
}
