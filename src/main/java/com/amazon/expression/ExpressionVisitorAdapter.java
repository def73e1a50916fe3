/*
 * Supplies a default for each ExpressionVisitor callback, so a subclass overrides only the rules
 * it needs. Each method walks the node's children in order through AbstractParseTreeVisitor.
 */
package com.amazon.expression;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;
import org.antlr.v4.runtime.tree.RuleNode;

/**
 * With the base defaults, an unoverridden walk yields null: defaultResult is null, and
 * aggregateResult keeps the last child's result.
 */
public class ExpressionVisitorAdapter<T> extends AbstractParseTreeVisitor<T> implements ExpressionVisitor<T> {

    // every visit delegates to the base visitor's handling of rule nodes
    @Override
    public T visitNumber(ExpressionParser.NumberContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
    
    @Override
    public T visitConjunctor(ExpressionParser.ConjunctorContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
    
    @Override
    public T visitExpression(ExpressionParser.ExpressionContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
    
    @Override
    public T visitComparator(ExpressionParser.ComparatorContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
    
    @Override
    public T visitAtom(ExpressionParser.AtomContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
    
    @Override
    public T visitString(ExpressionParser.StringContext ctx) {
        return visitChildren((RuleNode) ctx);
    }
}
