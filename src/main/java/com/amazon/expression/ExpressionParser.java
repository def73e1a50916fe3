/*
 * Parses tokens from ExpressionLexer into a tree of prefix expressions. An expression is either
 * '(' '&&' followed by two or more expressions and ')', or '(' '==' followed by two atoms and ')';
 * an atom is a numeric or string token. Each rule method pushes a new context, matches tokens or
 * calls other rule methods, and pops the context in a finally block, so nested contexts become
 * children of the caller's context. Only expression() is public: callers start there and walk the
 * result with an ExpressionVisitor through each context's accept. Syntax errors are reported and
 * recovered from inside the rule, and the context is still returned.
 */
package com.amazon.expression;

import java.util.List;

import org.antlr.v4.runtime.NoViableAltException;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.RuntimeMetaData;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.VocabularyImpl;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ATNDeserializer;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class ExpressionParser extends Parser {
	public static final String[] ruleNames;

	public static final Vocabulary VOCABULARY;
    @Deprecated
    public static final String[] tokenNames;
    
    /**
     * Static, like _decisionToDFA, so all parser instances share what the simulator learns while
     * predicting.
     */
    protected static final PredictionContextCache _sharedContextCache;
    public static final ATN _ATN;
    protected static final DFA[] _decisionToDFA;

    private static final String[] _LITERAL_NAMES;
    private static final String[] _SYMBOLIC_NAMES;

    private static final String _serializedATN =
            "\3\u0430\ud6d1\u8206\uad2d\u4417\uaef1\u8d80\uaadd\3\t-\4\2\t\2\4\3\t"+
            "\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\3\2\3\2\3\2\3\2\6\2\23\n\2\r\2\16\2"+
            "\24\3\2\3\2\3\2\3\2\3\2\3\2\3\2\3\2\5\2\37\n\2\3\3\3\3\5\3#\n\3\3\4\3"+
            "\4\3\5\3\5\3\6\3\6\3\7\3\7\3\7\2\2\b\2\4\6\b\n\f\2\2)\2\36\3\2\2\2\4\""+
            "\3\2\2\2\6$\3\2\2\2\b&\3\2\2\2\n(\3\2\2\2\f*\3\2\2\2\16\17\7\3\2\2\17"+
            "\20\5\b\5\2\20\22\5\2\2\2\21\23\5\2\2\2\22\21\3\2\2\2\23\24\3\2\2\2\24"+
            "\22\3\2\2\2\24\25\3\2\2\2\25\26\3\2\2\2\26\27\7\4\2\2\27\37\3\2\2\2\30"+
            "\31\7\3\2\2\31\32\5\6\4\2\32\33\5\4\3\2\33\34\5\4\3\2\34\35\7\4\2\2\35"+
            "\37\3\2\2\2\36\16\3\2\2\2\36\30\3\2\2\2\37\3\3\2\2\2 #\5\n\6\2!#\5\f\7"+
            "\2\" \3\2\2\2\"!\3\2\2\2#\5\3\2\2\2$%\7\6\2\2%\7\3\2\2\2&\'\7\5\2\2\'"+
            "\t\3\2\2\2()\7\t\2\2)\13\3\2\2\2*+\7\b\2\2+\r\3\2\2\2\5\24\36\"";

	static {
		RuntimeMetaData.checkVersion("4.5.1", "4.5");
		// Indexed by the rule index that each rule method passes to enterRule and each context
		// returns from getRuleIndex, so the order here matters.
		ruleNames = new String[] { "expression", "atom", "comparator", "conjunctor", "string", "number" };
		_sharedContextCache = new PredictionContextCache();

        
        // Same tables as ExpressionLexer, so token types agree: 1 '(', 2 ')', 3 '&&', 4 '==', 6
        // NUMERIC_VALUE, 7 STRING_LITERAL. The match calls below use these numbers.
        _LITERAL_NAMES = new String[] { null, "'('", "')'", "'&&'", "'=='" };
        _SYMBOLIC_NAMES = new String[] { null, null, null, "CONJUNCTOR", "COMPARATOR", "", "NUMERIC_VALUE", "STRING_LITERAL" };
        VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);
            // Filled as in the lexer: literal name, then symbolic name, then "<INVALID>". For
            // example, type 7 becomes "STRING_LITERAL".
            tokenNames = new String[_SYMBOLIC_NAMES.length];
            for (int i = 0; i < tokenNames.length; i++) {
                tokenNames[i] = VOCABULARY.getLiteralName(i);
                if (tokenNames[i] == null) {
                    tokenNames[i] = VOCABULARY.getSymbolicName(i);
                }

                if (tokenNames[i] == null) {
                    tokenNames[i] = "<INVALID>";
                }
            }
		// Rebuilt from the encoded string once per class load; the numbers passed to setState
		// below are states in this ATN.
		_ATN = new ATNDeserializer().deserialize(_serializedATN
				.toCharArray());
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}

	public ExpressionParser(TokenStream input) {
		super(input);
		_interp = new ParserATNSimulator(this, _ATN, _decisionToDFA, _sharedContextCache);
	}

    @Override
    @Deprecated
    public final String[] getTokenNames() {
        return tokenNames;
    }

    @Override
    public final Vocabulary getVocabulary() {
        return VOCABULARY;
    }
    
    @Override
    public final String[] getRuleNames() {
        return ruleNames;
    }

    @Override
    public final ATN getATN() {
        return _ATN;
    }

    @Override
    public final String getGrammarFileName() {
        return "Expression.g4";
    }

    public final ExpressionContext expression() {
        
        // entry rule; also invoked recursively for nested expressions
        ExpressionContext _localctx = new ExpressionContext(_ctx, getState());
        // State 0, rule index 0. This makes _localctx the current context, so contexts created by
        // nested calls attach as its children.
        enterRule(_localctx, 0, 0);
        try {
            setState(28);
            // Both alternatives start with '(', so one token cannot decide. adaptivePredict looks
            // further ahead: '&&' as second token gives 1 and '==' gives 2. Input fitting neither
            // throws NoViableAltException, handled by the catch below.
            switch (getInterpreter().adaptivePredict(_input, 1, _ctx)) {
                case 1:
                    enterOuterAlt(_localctx, 1);
                    setState(12);
                    match(1);
                    setState(13);
                    conjunctor();
                    setState(14);
                    // The first operand is parsed outside the loop, and the do-while always takes
                    // one more, so a conjunction has at least two operands.
                    expression();
                    setState(16);
                    // Lets the error strategy deal with unexpected tokens before the loop decides
                    // whether to continue.
                    _errHandler.sync(this);
                    int _la = _input.LA(1);
                        do {
                            {
                                {
                                    setState(15);
                                    expression();
                                }
                            }
                            setState(18);
                            _errHandler.sync(this);
                            _la = _input.LA(1);
                        }
                        while (_la == 1);
                    setState(20);
                    // If the token here is not ')', match hands the mismatch to the error
                    // strategy, which may repair it inline or throw into the catch.
                    match(2);
                    break;
                case 2:
                    enterOuterAlt(_localctx, 2);
                    setState(22);
                    match(1);
                    setState(23);
                    comparator();
                    setState(24);
                    // Exactly two atoms, with no loop. For example, ( == NUMERIC_VALUE
                    // STRING_LITERAL ) yields two AtomContext children.
                    atom();
                    setState(25);
                    atom();
                    setState(26);
                    match(2);
                    break;
            }
        }
        catch (RecognitionException re) {
            // The exception stays on the context so callers can tell a partial tree from a
            // complete one. reportError notifies the error listeners, and recover skips tokens to
            // resynchronize.
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            // Runs on every path, restoring _ctx to the parent so the caller's next child attaches
            // in the right place.
            exitRule();
        }
        return _localctx;
    }
    
    private ComparatorContext comparator() {
        ComparatorContext _localctx = new ComparatorContext(_ctx, getState());
        // State 4, rule index 2, matching ComparatorContext.getRuleIndex and ruleNames[2].
        enterRule(_localctx, 4, 2);
        try {
            enterOuterAlt(_localctx, 1);
            setState(34);
            // Accepts only '==' (type 4).
            match(4);
        }
        catch (RecognitionException re) {
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            exitRule();
        }
        return _localctx;
    }
    
    private AtomContext atom() {
        AtomContext _localctx = new AtomContext(_ctx, getState());
        enterRule(_localctx, 2, 1);
        try {
            setState(32);
            // Decides on the next token alone: 6 (NUMERIC_VALUE) leads to number() as alternative
            // 2, and 7 (STRING_LITERAL) to string() as alternative 1. Anything else, such as '('
            // or ')', throws NoViableAltException, which the catch below reports.
            switch (_input.LA(1)) {
                case 6:
                    enterOuterAlt(_localctx, 2);
                    setState(31);
                    number();
                    break;
                case 7:
                    enterOuterAlt(_localctx, 1);
                    setState(30);
                    string();
                    break;
                default:
                    throw new NoViableAltException(this);
                }
        }
        catch (RecognitionException re) {
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            exitRule();
        }
        return _localctx;
    }
    
    private ConjunctorContext conjunctor() {
        ConjunctorContext _localctx = new ConjunctorContext(_ctx, getState());
        enterRule(_localctx, 6, 3);
        try {
            enterOuterAlt(_localctx, 1);
            setState(36);
            // Accepts only '&&' (type 3).
            match(3);
        }
        catch (RecognitionException re) {
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            exitRule();
        }
        return _localctx;
    }
    
    private StringContext string() {
        StringContext _localctx = new StringContext(_ctx, getState());
        enterRule(_localctx, 8, 4);
        try {
            enterOuterAlt(_localctx, 1);
            setState(38);
            // Accepts only a STRING_LITERAL token (type 7).
            match(7);
        }
        catch (RecognitionException re) {
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            exitRule();
        }
        return _localctx;
    }
    
    private NumberContext number() {
        NumberContext _localctx = new NumberContext(_ctx, getState());
        enterRule(_localctx, 10, 5);
        try {
            enterOuterAlt(_localctx, 1);
            setState(40);
            // Accepts only a NUMERIC_VALUE token (type 6).
            match(6);
        }
        catch (RecognitionException re) {
            _localctx.exception = re;
            _errHandler.reportError(this, re);
            _errHandler.recover(this, re);
        }
        finally {
            exitRule();
        }
        return _localctx;
    }
    
	/**
	 * Node for either form of expression; the children show which one was parsed. getConjunctor is
	 * non-null only for a conjunction, and getComparator only for a comparison.
	 */
	public static class ExpressionContext extends ParserRuleContext {
		
        @Override
        public final int getRuleIndex() {
            return 0;
        }
        public ExpressionContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        /**
         * Returns the i-th AtomContext child, counting atoms only, or null if there is none. Atoms
         * occur only in the comparison form, at indexes 0 and 1.
         */
        public final AtomContext getAtom(int i) {
            return getRuleContext(AtomContext.class, i);
        }
        
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            // An ExpressionVisitor gets the typed callback; any other ParseTreeVisitor falls back
            // to visiting the children.
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitExpression(this);
            }
            return visitor.visitChildren(this);
        }
        public final ConjunctorContext getConjunctor() {
            return getRuleContext(ConjunctorContext.class, 0);
        }
        /**
         * Nested expressions in source order. The list is empty for the comparison form and has
         * two or more entries after a conjunction parses without error.
         */
        public final List<ExpressionContext> getExpressions() {
            return getRuleContexts(ExpressionContext.class);
        }
        public final ComparatorContext getComparator() {
            return getRuleContext(ComparatorContext.class, 0);
        }
	}
    
	/**
	 * Holds either a NumberContext or a StringContext as its child, depending on the branch taken
	 * in atom().
	 */
	public static class AtomContext extends ParserRuleContext {

        @Override
        public final int getRuleIndex() {
            return 1;
        }
        public AtomContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitAtom(this);
            }
            return visitor.visitChildren(this);
        }
	}
    
	public static class ComparatorContext extends ParserRuleContext {
        @Override
        public final int getRuleIndex() {
            return 2;
        }
        public ComparatorContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitComparator(this);
            }
            return visitor.visitChildren(this);
        }
	}
    
	public static class ConjunctorContext extends ParserRuleContext {
		@Override
        public final int getRuleIndex() {
            return 3;
        }
        public ConjunctorContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitConjunctor(this);
            }
            return visitor.visitChildren(this);
        }
	}
    
    public static final class StringContext extends ParserRuleContext {
        @Override
        public final int getRuleIndex() {
            return 4;
        }
        public StringContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitString(this);
            }
            return visitor.visitChildren(this);
        }
    }
    
	/**
	 * Its child is the matched NUMERIC_VALUE token, whose text is available through the inherited
	 * getText.
	 */
	public static class NumberContext extends ParserRuleContext {
		@Override
        public final int getRuleIndex() {
            return 5;
        }
        public NumberContext(ParserRuleContext parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T accept(ParseTreeVisitor<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitNumber(this);
            }
            return visitor.visitChildren(this);
        }
	}
}
