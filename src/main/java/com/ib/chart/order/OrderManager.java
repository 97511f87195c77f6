package com.ib.chart.order;

import java.util.ArrayList;
import java.util.List;

import jclient.FixOrder;

/** The working orders of a chart's contract, the one under the pointer and the line being dragged. */
public class OrderManager {
	private final int conid;
	private OrderTarget target;
	private OrderLine line;

	public OrderManager(int conid) {
		this.conid = conid;
	}

	public List<OrderTarget> getTargets() {
		List<OrderTarget> result = new ArrayList<>();
		for (FixOrder o : OrderBook.getOrders(conid)) {
			result.add(target != null && target.getOrder() == o ? target : new OrderTarget(o));
		}
		return result;
	}

	public OrderTarget getTarget() { return target; }
	void setTarget(OrderTarget target) { this.target = target; }
	public OrderLine getLine() { return line; }
	void setLine(OrderLine line) { this.line = line; }

	/** Detaches the target's line to drag it. */
	public OrderLine drag(OrderTarget t) {
		line = new OrderLine(this, t);
		return line;
	}

	public void cancel(OrderTarget t) {
		OrderBook.cancel(t.getOrder());
		target = null;
	}
}
