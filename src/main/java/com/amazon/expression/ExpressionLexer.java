package com.amazon.expression;

import org.a.a.a.a.ar;
import org.a.a.a.a.e;
import org.a.a.a.a.v;
import org.a.a.a.ac;
import org.a.a.a.ad;
import org.a.a.a.f;
import org.a.a.a.o;
import org.a.a.a.x;

public final class ExpressionLexer extends o {
	public static final String[] ruleNames;
	public static String[] modeNames;

	public static final ac VOCABULARY;
	@Deprecated
	public static final String[] tokenNames;
	protected static final ar _sharedContextCache;
	public static final org.a.a.a.a.a_2 _ATN;

	protected static final org.a.a.a.b.a_2[] _decisionToDFA;

	private static final String[] _LITERAL_NAMES;

	private static final String[] _SYMBOLIC_NAMES;

	static {
		x.a("4.5.1", "4.5");
		ruleNames = new String[] { "", "", "CONJUNCTOR", "COMPARATOR", "", "NUMERIC_VALUE", "STRING_LITERAL" };
		_sharedContextCache = new ar();
		modeNames = new String[] { "DEFAULT_MODE" };

		_LITERAL_NAMES = new String[] { null, "'('", "')'", "'&&'", "'=='" };
		
		_SYMBOLIC_NAMES = new String[] { null, null, null, "CONJUNCTOR", "COMPARATOR", "", "NUMERIC_VALUE", "STRING_LITERAL" };
		
		VOCABULARY = new ad(_LITERAL_NAMES, _SYMBOLIC_NAMES);
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.a(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.b(i);
			}
			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
		_ATN = new e().a(""
				.toCharArray());
		_decisionToDFA = new org.a.a.a.b.a_2[_ATN.a()];
		for (int i = 0; i < _ATN.a(); i++) {
			_decisionToDFA[i] = new org.a.a.a.b.a_2(_ATN.a(i), i);
		}
	}

	public ExpressionLexer(f input) {
		super(input);
		u = new v(this, _ATN, _decisionToDFA, _sharedContextCache);
	}

	@Override
	@Deprecated
	public final String[] a() {
		return tokenNames;
	}

	@Override
	public final ac b() {
		return VOCABULARY;
	}

	@Override
	public final String[] c() {
		return ruleNames;
	}

	@Override
	public final org.a.a.a.a.a_2 d() {
		return _ATN;
	}
}
