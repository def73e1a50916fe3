package com.amazon.query.expression;

import com.amazon.query.language.expression.Comparator;

/**
 * Factory to create a {@link AttributeRule} from given parameters.
 *
 */
final class AttributeRuleFactory {

    /**
     * Build a new attribute rule based on the supplied parameters.
     *
     * @param attributeName Name of the attribute which will be used in the rule.
     * @param attributeComparator Type of comparison used in the rule.
     * @param attributeValue Value of the attribute which will be used in the rule.
     * @return The rule that evaluates the attribute based on the supplied comparator with the value.
     */
    static Rule createAttributeRule(String attributeName, Comparator attributeComparator, Object attributeValue) {
        // All three arguments are required. The value is stored as given, whether a String, a
        // boxed Long or an enum constant.
        if (attributeName == null) {
            throw new NullPointerException("attribute");
        }

        if (attributeComparator == null) {
            throw new NullPointerException("attributeComparator");
        }

        if (attributeValue == null) {
            throw new NullPointerException("attributeValue");
        }

        return new AttributeRule(attributeName, attributeComparator, attributeValue);
    }
}
