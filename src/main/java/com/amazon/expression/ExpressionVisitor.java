package com.amazon.expression;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link ExpressionParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface ExpressionVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#number}.
	 * @param ctx the parse tree
	 *
	 */
	T visitNumber(ExpressionParser.NumberContext ctx);
	
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#conjunctor}.
	 *
	 * @param ctx the parse tree
	 */
	T visitConjunctor(ExpressionParser.ConjunctorContext ctx);

	/**
	 * Visit a parse tree produced by {@link ExpressionParser#expression}.
	 * @param ctx the parse tree
	 */
	T visitExpression(ExpressionParser.ExpressionContext ctx);

	/**
	 * Visit a parse tree produced by {@link ExpressionParser#comparator}.
	 * @param ctx the parse tree 
	 */
	T visitComparator(ExpressionParser.ComparatorContext ctx);

	/**
	 * Visit a parse tree produced by {@link ExpressionParser#atom}.
	 * @param ctx the parse tree
	 */
	T visitAtom(ExpressionParser.AtomContext ctx);

	
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#string}.
	 * @param ctx the parse tree
	 */
	T visitString(ExpressionParser.StringContext ctx);
	
	
}
