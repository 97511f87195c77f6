package pelbetec.privatehk;

import scanner.ScannerClient;
import twslaunch.jutils.thread.DelayedTask;

class SimulationMgr$79 extends SimulationAction {

    SimulationMgr$79(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Each run uses the next port, a batch one larger and a timeout a second longer. */
    void run(String command) {
        ScannerClient client = new ScannerClient(SimulationMgr.incrementPort(mgr), SimulationMgr.incrementBatchSize(mgr), this::log);
        client.start();
        DelayedTask.schedule(SimulationMgr.incrementTimeoutSeconds(mgr) * 1000, new SimulationExpiryTask(this, client, 0));
    }
}
