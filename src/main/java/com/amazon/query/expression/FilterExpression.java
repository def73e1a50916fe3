package com.amazon.query.expression;

import com.google.common.collect.Multimap;
import com.amazon.expression.ExpressionLexer;
import com.amazon.expression.ExpressionParser;
import com.amazon.query.error.BailErrorStrategy;
import com.amazon.query.error.ErrorCollector;
import com.amazon.query.expr.Node;
import com.amazon.query.translate.ConverterSet;
import com.amazon.query.translate.ExpressionConverter;

/**
 * Parses a serialized filter expression into a {@link RuleBuilder} and the map of its attribute values.
 */
public final class FilterExpression {
    private RuleBuilder rootRule;

    /** The map of attributes along with their values that will be loaded from expression. */
    public Multimap<String, String> attributes;

    /**
     * Deserializes the serialized expression source into an object.
     */
    public FilterExpression(String sExpression) {

        if (sExpression == null) {
            throw new NullPointerException("sExpression");
        }
        Object[] formatArgs = new Object[0];
        if (sExpression == null) {
            throw new NullPointerException(String.format("The validated character sequence is blank", formatArgs));
        }
        if (org.apache.commons.lang3.StringUtils.isBlank(sExpression)) {
            throw new IllegalArgumentException(String.format("The validated character sequence is blank", formatArgs));
        }

        ConverterSet converterSet = new ConverterSet();

        org.antlr.v4.runtime.ANTLRInputStream inputStream =
            new org.antlr.v4.runtime.ANTLRInputStream(sExpression);

        ExpressionLexer lexer = new ExpressionLexer(inputStream);

        org.antlr.v4.runtime.CommonTokenStream tokenStream = new org.antlr.v4.runtime.CommonTokenStream(lexer);

        ExpressionParser parser = new ExpressionParser(tokenStream);

        ErrorCollector errorCollector = new ErrorCollector();

        lexer.removeErrorListeners();
        parser.removeErrorListeners();

        lexer.addErrorListener(errorCollector);
        parser.addErrorListener(errorCollector);

        // stop parsing on the first syntax error
        parser.setErrorHandler(new BailErrorStrategy());

        ExpressionConverter converter = converterSet.expressionConverter;

        // the expression node
        Node expressionNode;

        expressionNode = (Node) parser.expression().accept(converter);

        // bubble up the error
        if (errorCollector.toException() != null) {
            throw errorCollector.toException();
        }

        // walk the expression tree to build the rule
        ExpressionBuilder expressionBuilder = new ExpressionBuilder();
        // The builder walks the node tree, and its rule and attribute map become this object's
        // state.
        expressionNode.accept(expressionBuilder);

        // assign the root rule and the map of attributes
        this.rootRule = expressionBuilder.rule;
        // Contains every attribute comparison in the expression, including those under OR that the
        // root rule leaves out.
        this.attributes = expressionBuilder.attributeMap;
    }
}
