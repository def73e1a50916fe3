package com.amazon.expression;

import java.util.List;

import org.a.a.a.a.al;
import org.a.a.a.a.ar;
import org.a.a.a.a.e;
import org.a.a.a.ab;
import org.a.a.a.ac;
import org.a.a.a.ad;
import org.a.a.a.d.f;
import org.a.a.a.q;
import org.a.a.a.r;
import org.a.a.a.s;
import org.a.a.a.u;
import org.a.a.a.x;

public final class ExpressionParser extends r {
	public static final String[] ruleNames;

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
		ruleNames = new String[] { "expression", "atom", "comparator", "conjunctor", "string", "number" };
		_sharedContextCache = new ar();

        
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

	public ExpressionParser(ab input) {
		super(input);
		u = new al(this, _ATN, _decisionToDFA, _sharedContextCache);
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

    public final ExpressionContext expression() {
        
        // entry rule; also invoked recursively for nested expressions
        ExpressionContext _localctx = new ExpressionContext(j, v);
        a(_localctx, 0);
        try {
            v = 28;
            switch (o().a(h, j)) {
                case 1:
                    a(_localctx);
                    v = 12;
                    a(1);
                    v = 13;
                    conjunctor();
                    v = 14;
                    expression();
                    v = 16;
                    g.a(this);
                    int _la = h.a(1);
                        do {
                            {
                                {
                                    v = 15;
                                    expression();
                                }
                            }
                            v = 18;
                            g.a(this);
                            _la = h.a(1);
                        }
                        while (_la == 1);
                    v = 20;
                    a(2);
                    break;
                case 2:
                    a(_localctx);
                    v = 22;
                    a(1);
                    v = 23;
                    comparator();
                    v = 24;
                    atom();
                    v = 25;
                    atom();
                    v = 26;
                    a(2);
                    break;
            }
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
    private ComparatorContext comparator() {
        ComparatorContext _localctx = new ComparatorContext(j, v);
        a(_localctx, 4);
        try {
            a(_localctx);
            v = 34;
            a(4);
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
    private AtomContext atom() {
        AtomContext _localctx = new AtomContext(j, v);
        a(_localctx, 2);
        try {
            v = 32;
            switch (h.a(1)) {
                case 6:
                    a(_localctx);
                    v = 31;
                    number();
                    break;
                case 7:
                    a(_localctx);
                    v = 30;
                    string();
                    break;
                default:
                    throw new q(this);
                }
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
    private ConjunctorContext conjunctor() {
        ConjunctorContext _localctx = new ConjunctorContext(j, v);
        a(_localctx, 6);
        try {
            a(_localctx);
            v = 36;
            a(3);
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
    private StringContext string() {
        StringContext _localctx = new StringContext(j, v);
        a(_localctx, 8);
        try {
            a(_localctx);
            v = 38;
            a(7);
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
    private NumberContext number() {
        NumberContext _localctx = new NumberContext(j, v);
        a(_localctx, 10);
        try {
            a(_localctx);
            v = 40;
            a(6);
        }
        catch (u re) {
            _localctx.d = re;
            g.b(this, re);
            g.a(this, re);
        }
        finally {
            k();
        }
        return _localctx;
    }
    
	public static class ExpressionContext extends s {
		
        @Override
        public final int a() {
            return 0;
        }
        public ExpressionContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        public final AtomContext getAtom(int i) {
            return a(AtomContext.class, i);
        }
        
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitExpression(this);
            }
            return visitor.a(this);
        }
        public final ConjunctorContext getConjunctor() {
            return a(ConjunctorContext.class, 0);
        }
        public final List<ExpressionContext> getExpressions() {
            return a(ExpressionContext.class);
        }
        public final ComparatorContext getComparator() {
            return a(ComparatorContext.class, 0);
        }
	}
    
	public static class AtomContext extends s {

        @Override
        public final int a() {
            return 1;
        }
        public AtomContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitAtom(this);
            }
            return visitor.a(this);
        }
	}
    
	public static class ComparatorContext extends s {
        @Override
        public final int a() {
            return 2;
        }
        public ComparatorContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitComparator(this);
            }
            return visitor.a(this);
        }
	}
    
	public static class ConjunctorContext extends s {
		@Override
        public final int a() {
            return 3;
        }
        public ConjunctorContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitConjunctor(this);
            }
            return visitor.a(this);
        }
	}
    
    public static final class StringContext extends s {
        @Override
        public final int a() {
            return 4;
        }
        public StringContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitString(this);
            }
            return visitor.a(this);
        }
    }
    
	public static class NumberContext extends s {
		@Override
        public final int a() {
            return 5;
        }
        public NumberContext(s parent, int invokingState) {
            super(parent, invokingState);
        }
        @Override
        public final <T> T a(f<? extends T> visitor) {
            if (visitor instanceof ExpressionVisitor) {
                return ((ExpressionVisitor<? extends T>)visitor).visitNumber(this);
            }
            return visitor.a(this);
        }
	}
}
