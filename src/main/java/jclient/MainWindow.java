/*
 * Builds the program's top-level frame: the trading page's table fills the centre, a quote details
 * panel sits below it, and a menu bar carries View and Tools. The trading page is created and
 * handed to the context before anything else in the window is built. Closing the window exits the
 * program.
 */
package jclient;

import java.awt.BorderLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.company.fundamentals.logic.FundamentalsPane;
import feature.group.GroupWindow;
import feature.history.HistoryQueryFacade;
import jalrotor.models.TransferAction;
import ji18n.Language;
import pelbetec.privatehk.SimulationMgr;
import veldaren.plaf.ToggleWindowBarAction;

/** The main window: the trading page, the quote details below it, and the View and Tools menus. */
public class MainWindow extends GroupWindow {
    public MainWindow(AppContext context) {
        super(context, Language.get("Trading_Client"));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JPanel content = new JPanel(new BorderLayout());
        TradingPage page = new TradingPage();
        // Later lookups of the current page through this context get this page.
        context.setCurrentPage(page);
        content.add(new JScrollPane(page.getTable()), BorderLayout.CENTER);
        content.add(new QuoteDetailsPanel(), BorderLayout.SOUTH);

        setContentPane(content);
        JMenu view = new JMenu(Language.get("View"));
        view.add(new ToggleWindowBarAction());
        JMenu tools = new JMenu(Language.get("Tools"));
        JMenuItem fundamentals = new JMenuItem(Language.get("Fundamentals"));
        // Fundamentals opens for ContractDetails.NONE, not for any selected contract.
        fundamentals.addActionListener(e -> FundamentalsPane.show(ContractDetails.NONE));
        tools.add(fundamentals);
        JMenuItem models = new JMenuItem(Language.get("Move_between_Models"));
        models.addActionListener(new TransferAction());
        tools.add(models);
        // JMenu.add(String) creates the item and returns it, so the listener attaches to that new
        // item; each click opens a fresh history query window on the context's request server.
        tools.add(Language.get("History_query")).addActionListener(
            e -> new HistoryQueryFacade(this, context.getRequestServer()).setVisible(true));
        // One manager is made and its actions registered once, while the window is built; every
        // click of the item shows a dialog from that same manager.
        SimulationMgr simulations = new SimulationMgr();
        simulations.registerActions();
        tools.add(Language.get("Simulations")).addActionListener(e -> simulations.showDialog(this));

        JMenuBar bar = new JMenuBar();
        bar.add(view);
        bar.add(tools);
        setJMenuBar(bar);
        // The size is set before centring, so null centres the 1000 by 650 window on the screen.
        setSize(1000, 650);
        setLocationRelativeTo(null);
    }
}
