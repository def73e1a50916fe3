/*
 * Splits a character stream into tokens for the expression language: '(' , ')', the '&&'
 * conjunctor, the '==' comparator, numeric values and string literals. All recognition logic is in
 * the encoded state machine in _serializedATN. The static block rebuilds it once per class load,
 * together with name tables and per-decision DFA caches. Every instance shares these through its
 * LexerATNSimulator. The token types and names match ExpressionParser's tables, which is how the
 * parser consumes this lexer's output.
 */
package com.amazon.expression;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.RuntimeMetaData;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.VocabularyImpl;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ATNDeserializer;
import org.antlr.v4.runtime.atn.LexerATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;

public final class ExpressionLexer extends Lexer {
	public static final String[] ruleNames;
	public static String[] modeNames;

	public static final Vocabulary VOCABULARY;
	@Deprecated
	public static final String[] tokenNames;
	protected static final PredictionContextCache _sharedContextCache;
	public static final ATN _ATN;

	/**
	 * One DFA per ATN decision. The simulator fills each lazily as input is scanned, and all lexer
	 * instances share the array, so later lexers reuse earlier predictions.
	 */
	protected static final DFA[] _decisionToDFA;

	private static final String[] _LITERAL_NAMES;

	private static final String[] _SYMBOLIC_NAMES;

	/**
	 * Encoded state machine from which _ATN is rebuilt. It must stay in step with the token name
	 * tables below.
	 */
	private static final String _serializedATN =
		"\3\u0430\ud6d1\u8206\uad2d\u4417\uaef1\u8d80\uaadd\2\t:\b\1\4\2\t\2\4"+
		"\3\t\3\4\4\t\4\4\5\t\5\4\6\t\6\4\7\t\7\4\b\t\b\3\2\3\2\3\3\3\3\3\4\3\4"+
		"\3\4\3\5\3\5\3\5\3\6\6\6\35\n\6\r\6\16\6\36\3\6\3\6\3\7\6\7$\n\7\r\7\16"+
		"\7%\3\b\3\b\7\b*\n\b\f\b\16\b-\13\b\3\b\3\b\3\b\3\b\7\b\63\n\b\f\b\16"+
		"\b\66\13\b\3\b\5\b9\n\b\2\2\t\3\3\5\4\7\5\t\6\13\7\r\b\17\t\3\2\7\5\2"+
		"\13\f\17\17\"\"\3\2\62;\5\2C\\aac|\6\2\62;C\\aac|\3\2))?\2\3\3\2\2\2\2"+
		"\5\3\2\2\2\2\7\3\2\2\2\2\t\3\2\2\2\2\13\3\2\2\2\2\r\3\2\2\2\2\17\3\2\2"+
		"\2\3\21\3\2\2\2\5\23\3\2\2\2\7\25\3\2\2\2\t\30\3\2\2\2\13\34\3\2\2\2\r"+
		"#\3\2\2\2\178\3\2\2\2\21\22\7*\2\2\22\4\3\2\2\2\23\24\7+\2\2\24\6\3\2"+
		"\2\2\25\26\7(\2\2\26\27\7(\2\2\27\b\3\2\2\2\30\31\7?\2\2\31\32\7?\2\2"+
		"\32\n\3\2\2\2\33\35\t\2\2\2\34\33\3\2\2\2\35\36\3\2\2\2\36\34\3\2\2\2"+
		"\36\37\3\2\2\2\37 \3\2\2\2 !\b\6\2\2!\f\3\2\2\2\"$\t\3\2\2#\"\3\2\2\2"+
		"$%\3\2\2\2%#\3\2\2\2%&\3\2\2\2&\16\3\2\2\2\'+\t\4\2\2(*\t\5\2\2)(\3\2"+
		"\2\2*-\3\2\2\2+)\3\2\2\2+,\3\2\2\2,9\3\2\2\2-+\3\2\2\2.\64\7)\2\2/\63"+
		"\n\6\2\2\60\61\7)\2\2\61\63\7)\2\2\62/\3\2\2\2\62\60\3\2\2\2\63\66\3\2"+
		"\2\2\64\62\3\2\2\2\64\65\3\2\2\2\65\67\3\2\2\2\66\64\3\2\2\2\679\7)\2"+
		"\28\'\3\2\2\28.\3\2\2\29\20\3\2\2\2\t\2\36%+\62\648\3\b\2\2";

	static {
		// Compares the ANTLR runtime in use with the two versions given; a mismatch is reported
		// rather than thrown.
		RuntimeMetaData.checkVersion("4.5.1", "4.5");
		ruleNames = new String[] { "", "", "CONJUNCTOR", "COMPARATOR", "", "NUMERIC_VALUE", "STRING_LITERAL" };
		_sharedContextCache = new PredictionContextCache();
		modeNames = new String[] { "DEFAULT_MODE" };

		_LITERAL_NAMES = new String[] { null, "'('", "')'", "'&&'", "'=='" };
		
		_SYMBOLIC_NAMES = new String[] { null, null, null, "CONJUNCTOR", "COMPARATOR", "", "NUMERIC_VALUE", "STRING_LITERAL" };
		
		VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES);
		// Each token type gets its literal name if it has one, else its symbolic name, else
		// "<INVALID>". Type 0 has neither and becomes "<INVALID>", and type 1 becomes "'('". Type
		// 6 lies past the end of _LITERAL_NAMES, so it takes its symbolic name "NUMERIC_VALUE".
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
		_ATN = new ATNDeserializer().deserialize(_serializedATN
				.toCharArray());
		// Has to run after _ATN is assigned, since the array is sized by the ATN's decision count.
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}

	public ExpressionLexer(CharStream input) {
		super(input);
		// The simulator gets the static ATN, DFA array and context cache, so prediction state is
		// shared by every lexer instance.
		_interp = new LexerATNSimulator(this, _ATN, _decisionToDFA, _sharedContextCache);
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
}
