/*
 * Lists a category's children for the model's contract, read again on each call so the list
 * follows contract changes.
 */
package feature.company.fundamentals.logic;

import java.util.Arrays;
import java.util.List;

import feature.company.fundamentals.types.FundamentalsType;
import jclient.ContractDetails;

/** The subcategories of a category for the model's contract: none without fundamentals. */
class SubcategoryQuery {
    private final FundamentalsModel model;
    private final FundamentalsType type;

    SubcategoryQuery(FundamentalsModel model, FundamentalsType type) {
        this.model = model;
        this.type = type;
    }

    List<FundamentalsType> getSubcategories() {
        ContractDetails cd = model.getContract();
        // Empty when the type is null or has no children, the contract is empty, or it has no
        // fundamentals; TWO_LEVEL otherwise gives five entries, statements and periods together.
        return type == null || type.getChildren() == null || ContractDetails.isEmpty(cd) || !cd.hasFundamentals()
                ? List.of() : Arrays.asList(type.getChildren());
    }
}
