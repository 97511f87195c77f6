/*
 * Details request carrying only the symbol, sent before each history query.
 */
package feature.mt.shared.reuters;

import feature.mt.shared.RequestParams;

public class DetailsParams extends RequestParams {
    public DetailsParams(String symbol) {
        super(symbol);
    }
}
