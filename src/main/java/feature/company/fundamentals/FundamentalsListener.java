/*
 * Callback for the fundamentals server's answers about one contract and report, given as sectioned
 * figures or as plain text, each in a first and an update form.
 */
package feature.company.fundamentals;

import feature.company.fundamentals.types.ReportType;
import jclient.ContractId;

public interface FundamentalsListener {
    void onData(ContractId conid, ReportType type, FundamentalsData data);

    void onDataUpdate(ContractId conid, ReportType type, FundamentalsData data);

    void onText(ContractId conid, ReportType type, String text);

    void onTextUpdate(ContractId conid, ReportType type, String text);
}
