package jclient;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ji18n.Language;

import jutils.AppUtil;

/**
 * A contract's company calendar: its schedule as the contract-details server sends it (the records
 * of the contract's calendar line, in order), shown as one row per event.
 */
public class CompanyCalendarData {
    /** When in the trading day an event falls: HH at its own time, or before, during or after the market. */
    public enum TimeType {
        HH("Time"), BM("Before_Market_Open"), DM("During_Market_Hours"), AM("After_Market_Close");

        private final String key;

        TimeType(String key) {
            this.key = key;
        }

        public String displayText() {
            return Language.get(key);
        }

        public String displayShortText() {
            return name();
        }
    }

    static String requestText(ContractDetails cd) {
        Map<String, String> fields = AppContext.getInstance().getContractServer().request("calendarFor", String.valueOf(cd.getConid()));
        if (fields == null) {
            return null;
        }
        fields.remove("calendarFor");
        StringBuilder text = new StringBuilder();
        fields.forEach((key, value) -> text.append(key).append('=').append(value).append(';'));
        return text.toString();
    }

    public static void show(ContractDetails cd) {
        String text = requestText(cd);
        SessionSchedule s = SessionSchedule.parse(text);
        // A contract without a calendar line has no events.
        Object[][] rows = text == null ? new Object[0][] : new Object[][] {
                { "ND", s.formatNdDateTime(), s.formatNdDate() }, { "NE", s.formatNeDateTime(), s.formatNeDate() },
                { "NA", s.formatNaDateTime(), s.formatNaDate() }, { "NV", s.formatNvDateTime(), s.formatNvDate() },
                { "PE", s.formatPeDateTime(), s.formatPeDate() }, { "PA", s.formatPaDateTime(), s.formatPaDate() },
                { "PV", s.formatPvDateTime(), s.formatPvDate() } };
        String[] columns = { Language.get("Event"), Language.get("Date_and_Time"), Language.get("Date") };
        JTable table = new JTable(rows, columns);
        table.setPreferredScrollableViewportSize(new Dimension(720, table.getPreferredSize().height));
        JOptionPane.showMessageDialog(AppContext.getMainFrame(), new JScrollPane(table),
                Language.get("Company_Calendar") + " " + cd.getSymbol() + " " + AppUtil.nullToEmpty(s.getSessionName()), JOptionPane.PLAIN_MESSAGE);
    }
}
