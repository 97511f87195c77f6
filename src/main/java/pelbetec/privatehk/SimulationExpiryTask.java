/*
 * Runnable that ends a timed simulation: it logs an expiry notice to the owner's context first,
 * then stops the scanner client with the exit code stored at construction.
 */
package pelbetec.privatehk;

import scanner.ScannerClient;

class SimulationExpiryTask implements Runnable {
    
    final ScannerClient client;
    final int exitCode;
    final SimulationMgr$79 owner;
    
    SimulationExpiryTask(SimulationMgr$79 owner, ScannerClient client, int exitCode) {
        this.owner = owner;
        this.client = client;
        this.exitCode = exitCode;
    }
    
    public void run() {
        owner.getContext().log("Time expired, your simulation has finished.");
        client.stop(exitCode);
    }
}
