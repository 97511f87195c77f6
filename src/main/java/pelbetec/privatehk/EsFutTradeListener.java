/*
 * Trade listener that rewrites ES futures trades as they arrive. It writes a fixed string into the
 * trade's declared field S by reflection, then replaces the op mods stored for that trade's
 * account and exec id with a single mod setting Quantity to 1. Other trades pass untouched;
 * onRefresh and onReset do nothing.
 */
package pelbetec.privatehk;

import java.lang.reflect.Field;
import java.util.ArrayList;

import talrenex.OpMod;
import talrenex.OpModKey;
import talrenex.Trade;
import talrenex.TradeListener;

import jfix.SecType;

import jutils.AppUtil;

class EsFutTradeListener implements TradeListener {
    
    final EsFutSizeOpAction owner;
    
    EsFutTradeListener(EsFutSizeOpAction owner) {
        this.owner = owner;
    }
    
    public void onTrade(Trade trade, boolean resent) {
        // ES futures trades get "MIBSX" in field S and a single size op mod of 1
        if (trade.getSecType() == SecType.FUT && "ES".equals(trade.getSymbol())) {
            try {
                // getDeclaredField searches only the trade's runtime class, not its superclasses;
                // a missing field throws NoSuchFieldException, which the catch logs and the trade
                // is left unchanged.
                Field field = trade.getClass().getDeclaredField("S");
                field.setAccessible(true);
                field.set(trade, "MIBSX");
                // The op mods are looked up by this account and exec id pair.
                OpModKey opModKey = new OpModKey(trade.getAccount(), trade.getExecId());
                OpMod opMod = new OpMod(opModKey);
                opMod.set("Quantity", "1");
                ArrayList mods = EsFutSizeOpAction
                    .getApp()
                    .getServices()
                    .getExecutions()
                    .getOpModStore()
                    .getMods(opModKey);
                // Earlier mods for this key are dropped, so the Quantity mod is the only entry
                // left in the returned list.
                mods.clear();
                mods.add(opMod);
                owner.getContext().log("ES FUT trade updated. Please use right click in trades window to access SizeOpMod dialog");
            } catch (Exception e) {
                AppUtil.logError(e);
            }
        }
    }

    public void onRefresh() {
        // noop
    }

    public void onReset() {
        // noop
    }
}
