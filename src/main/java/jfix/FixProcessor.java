package jfix;

import jccp.MarketDataType;
import jccp.PriceValue;
import jccp.TopMarketData;
import jclient.AppContext;
import jclient.ContractDetails;
import jutils.AppUtil;

/**
 * Processes incoming FIX text. Market-data entries (55 symbol, then per entry 269 type: 0 bid, 1 ask,
 * 2 trade, with 270 price and 271 size) go to the contract's market data; every message is logged.
 */
public class FixProcessor {
    public void process(FixMessage message) {
        AppUtil.log("FIX in: " + message);
        TopMarketData top = null;
        String type = "";
        for (String field : message.getText().split("[|\u0001]")) {
            int eq = field.indexOf('=');
            String tag = eq < 0 ? "" : field.substring(0, eq), value = field.substring(eq + 1);
            if (tag.equals("55")) {
                ContractDetails cd = AppContext.getInstance().getContractRegistry().lookup(value);
                top = cd == null ? null : new TopMarketData(cd, cd.getMinTick(), MarketDataType.TOP);
            } else if (tag.equals("269")) {
                type = value;
            } else if (top != null && (tag.equals("270") || tag.equals("271"))) {
                PriceValue v = new PriceValue(10000, (int) Math.round(Double.parseDouble(value) * 10000));
                boolean price = tag.equals("270");
                switch (type) {
                    case "0" -> { if (price) top.setBid(v); else top.setBidSize(v); }
                    case "1" -> { if (price) top.setAsk(v); else top.setAskSize(v); }
                    case "2" -> { if (price) top.setLast(v); else top.setLastSize(v); }
                    default -> { }
                }
            }
        }
        if (top != null) {
            AppContext.getInstance().getMarketDataDispatcher().push(top);
        }
    }
}
