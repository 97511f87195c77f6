/*
 * Receives the model list loaded for an account code; the list may be null.
 */
package jalrotor.models;

import java.util.List;

public interface ModelCallback {

    void onModelsLoaded(String acctCode, List<String> models);
}
