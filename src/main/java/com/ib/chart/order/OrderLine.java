package com.ib.chart.order;

/** An order line being dragged: detached from its order until dropped, cancelling puts the price back. */
public class OrderLine {
	private final OrderManager manager;
	private final OrderTarget target;
	private final double price;
	private boolean attached;

	OrderLine(OrderManager manager, OrderTarget target) {
		this.manager = manager;
		this.target = target;
		this.price = target.getOrder().getPrice();
	}

	public OrderTarget getTarget() { return target; }
	public boolean isAttached() { return attached; }

	/** Drops the line at its price: the order is moved in the book. */
	public void attach() {
		attached = true;
		OrderBook.move(target.getOrder(), target.getOrder().getPrice());
		manager.setLine(null);
	}

	public void cancel() {
		target.getOrder().setPrice(price);
		manager.setLine(null);
	}
}
