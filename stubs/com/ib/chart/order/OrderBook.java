// Stands in for the order server's book of working orders: the orders of data/orders.txt (account|conid|side|quantity|
// price); moving an order changes its price and cancelling removes it here only, nothing is sent.
package com.ib.chart.order;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.DataFile;
import jclient.FixOrder;

public class OrderBook {
	private static final List<FixOrder> ORDERS = new ArrayList<>();

	static {
		for (String line : DataFile.lines("orders.txt")) {
			String[] f = line.split("\\|");
			if (f[0].equals(AppContext.getInstance().getAccountCode())) {
				ORDERS.add(new FixOrder(AppContext.getInstance().getContractRegistry().getContract(Integer.parseInt(f[1])),
						f[2].charAt(0), Double.parseDouble(f[3]), Double.parseDouble(f[4])));
			}
		}
	}

	/** The account's working orders for the contract. */
	public static List<FixOrder> getOrders(int conid) {
		return ORDERS.stream().filter(o -> o.getContract().getConid() == conid).toList();
	}

	public static void move(FixOrder o, double price) {
		o.setPrice(price);
	}

	public static void cancel(FixOrder o) {
		ORDERS.remove(o);
	}
}
