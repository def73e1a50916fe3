package com.amazon.expression;

import org.a.a.a.d.g;

public class ExpressionVisitorAdapter<T> extends org.a.a.a.d.a_2<T> implements ExpressionVisitor<T> {

    // every visit delegates to the base visitor's handling of rule nodes
    @Override
    public final T visitNumber(ExpressionParser.NumberContext ctx) {
        return a((g) ctx);
    }
    
    @Override
    public T visitConjunctor(ExpressionParser.ConjunctorContext ctx) {
        return a((g) ctx);
    }
    
    @Override
    public T visitExpression(ExpressionParser.ExpressionContext ctx) {
        return a((g) ctx);
    }
    
    @Override
    public T visitComparator(ExpressionParser.ComparatorContext ctx) {
        return a((g) ctx);
    }
    
    @Override
    public final T visitAtom(ExpressionParser.AtomContext ctx) {
        return a((g) ctx);
    }
    
    @Override
    public final T visitString(ExpressionParser.StringContext ctx) {
        return a((g) ctx);
    }
}
