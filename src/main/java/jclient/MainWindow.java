package jclient;

import java.awt.BorderLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import feature.group.GroupWindow;
import ji18n.Language;
import veldaren.plaf.ToggleWindowBarAction;

/** The main window: the trading page, the quote details below it, and the View and Tools menus. */
public class MainWindow extends GroupWindow {
    public MainWindow(AppContext context) {
        super(context, Language.get("Trading_Client"));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JPanel content = new JPanel(new BorderLayout());

        // --- table
        TradingPage page = new TradingPage();
        context.setCurrentPage(page);
        content.add(new javax.swing.JScrollPane(page.getTable()), BorderLayout.CENTER);

        // --- quotes
        content.add(new QuoteDetailsPanel(), BorderLayout.SOUTH);

        setContentPane(content);
        JMenu view = new JMenu(Language.get("View"));
        view.add(new ToggleWindowBarAction());
        JMenu tools = new JMenu(Language.get("Tools"));

        // --- popup

        // --- fund
        javax.swing.JMenuItem fundamentals = new javax.swing.JMenuItem(Language.get("Fundamentals"));
        fundamentals.addActionListener(e -> feature.company.fundamentals.logic.FundamentalsPane.show(ContractDetails.NONE));
        tools.add(fundamentals);
        javax.swing.JMenuItem models = new javax.swing.JMenuItem(Language.get("Move_between_Models"));
        models.addActionListener(new jalrotor.models.TransferAction());
        tools.add(models);

        // --- mdclient
        tools.add(Language.get("History_query")).addActionListener(
            e -> new feature.history.HistoryQueryFacade(this, context.getRequestServer()).setVisible(true));

        // --- sim
        pelbetec.privatehk.SimulationMgr simulations = new pelbetec.privatehk.SimulationMgr();
        simulations.registerActions();
        tools.add(Language.get("Simulations")).addActionListener(e -> simulations.showDialog(this));

        JMenuBar bar = new JMenuBar();
        bar.add(view);
        bar.add(tools);
        setJMenuBar(bar);
        setSize(1000, 650);
        setLocationRelativeTo(null);
    }
}
