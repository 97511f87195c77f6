/*
 * Handles a SecDefRequest with the inherited filter. Outside altFlow, a rejected request is
 * dropped, and an accepted one copies a valid configured ratio factor into the session order
 * settings. It then builds a ComboRequest from the session's settings, account and destination,
 * with the handler wrapped in a HandlerProxy.
 */
package jclient;

import jattrib.Attributes;
import jattrib.attribs.RatioFactor;
import jcomb.ComboRequest;
import jcomb.proxy.HandlerProxy;
import talrenex.ExecutionFilter;
import jsecdef.SecDefRequest;

public class RatioProcessor extends BaseProcessor {
  public RatioProcessor(final ExecutionFilter filter) {
    super(filter);
  }

  @Override
  public void process(final SecDefRequest req, final AppContext eng, final ResultHandler handler) {
    boolean altFlow = AppContext.altFlow;
    boolean accepted = this.accepts(req);
    if (!altFlow) {
      if (!accepted) {
        return;
      }

      Attributes attributes = this.getConfig().getAttributes();
      if (attributes.contains(RatioFactor.ATTRIBUTE)) {
        double ratio = attributes.getRatioFactor();
        if (RatioFactor.isValid(ratio)) {
          // This runs before ClientSession.getOrderSettings() is passed to the ComboRequest below,
          // so that call sees the new ratio.
          ClientSession.getOrderSettings().setRatio(ratio);
        }
      }
    } else if (accepted) {
      this.getConfig().getAttributes().getRatioFactor();
      return;
    }

    new ComboRequest(null, req, ClientSession.getOrderSettings(), ClientSession.getAccount(), ClientSession.getDestination(), new HandlerProxy(handler, this), handler);
  }
}
