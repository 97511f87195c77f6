/*
 * Keeps SimulationAction's run, which logs its description and params.
 */
package pelbetec.privatehk;

class EventsCalendarTickAction extends SimulationAction {

    EventsCalendarTickAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }
}
