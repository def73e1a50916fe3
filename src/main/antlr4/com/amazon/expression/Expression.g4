/*
 * Recording-rule filter language, in the prefix form RuleBuilder writes, e.g.
 *   (&& (== CHANNEL_ID 'x') (== START_TIME 5))
 * Source of the serialized ATNs held by ExpressionLexer and ExpressionParser (ANTLR 4.5.1).
 */
grammar Expression;

expression
    : '(' conjunctor expression expression+ ')'
    | '(' comparator atom atom ')'
    ;

atom
    : string
    | number
    ;

comparator
    : COMPARATOR
    ;

conjunctor
    : CONJUNCTOR
    ;

string
    : STRING_LITERAL
    ;

number
    : NUMERIC_VALUE
    ;

CONJUNCTOR
    : '&&'
    ;

COMPARATOR
    : '=='
    ;

WS
    : [ \t\r\n]+ -> skip
    ;

NUMERIC_VALUE
    : [0-9]+
    ;

// A bare name (CHANNEL_ID) or a quoted value ('x'), where '' stands for one quote.
STRING_LITERAL
    : [a-zA-Z_] [a-zA-Z_0-9]*
    | '\'' ( ~'\'' | '\'\'' )* '\''
    ;
