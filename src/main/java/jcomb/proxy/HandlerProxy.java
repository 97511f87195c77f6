/*
 * Wraps a result handler so that each combo answer is first logged with the asking processor's
 * class name and leg count, then passed on unchanged.
 */
package jcomb.proxy;

import java.util.Map;

import jclient.BaseProcessor;
import jclient.ContractDetails;
import jclient.ResultHandler;

import jutils.AppUtil;

/** Hands a combo answer to the handler of the processor that asked. */
public class HandlerProxy implements ResultHandler {
	private final ResultHandler handler;
	private final BaseProcessor processor;

	public HandlerProxy(ResultHandler handler, BaseProcessor processor) {
		this.handler = handler;
		this.processor = processor;
	}

	@Override
	public void onResult(Map<ContractDetails, Integer> legs) {
		// The count is the number of map entries, one per distinct contract.
		AppUtil.log(processor.getClass().getSimpleName() + ": " + legs.size() + " legs");
		handler.onResult(legs);
	}
}
