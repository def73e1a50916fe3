package com.amazon.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amazon.query.error.QueryParseException;
import com.amazon.query.expression.ExpressionAttributes;
import com.amazon.query.expression.FilterExpression;
import com.amazon.query.expression.RuleBuilder;
import com.amazon.query.expression.RuleBuilderImpl;
import com.google.common.collect.Multimap;

import org.junit.Test;

public class FilterExpressionTest {

    @Test
    public void seriesRuleFilterIsBuiltAndParsedBack() {
        // As RecordingRuleRequestProcessor builds a series rule, plus a start time as CloudAdapter adds.
        RuleBuilder builder = new RuleBuilderImpl();
        // Each and() adds one clause to the single top-level && list, and the expected string
        // shows that the clauses keep their call order.
        builder.and(ExpressionAttributes.channelId.equalTo("amzn1.channel.42"));
        builder.and(ExpressionAttributes.seriesId.equalTo("SH0123"));
        builder.and(ExpressionAttributes.newEpisodeOnly.isTrue());
        builder.and(ExpressionAttributes.hdPreference.equalTo(ExpressionAttributes.HdPreference.HD_PREFERRED));
        // A long value is written without quotes, while strings, booleans and enum names come out
        // in single quotes.
        builder.and(ExpressionAttributes.startTime.equalTo(1500000000000L));

        String filter = builder.build();

        // The built string begins with a space before the first parenthesis, and the hand-written
        // inputs in the other tests copy that shape.
        assertEquals(" (&& (== CHANNEL_ID 'amzn1.channel.42') (== SERIES_ID 'SH0123')"
                + " (== NEW_EPISODE_ONLY 'true') (== HD_PREFERENCE 'HD_PREFERRED') (== START_TIME 1500000000000))", filter);
        // The parser strips the quotes, so every value comes back as plain text. A size of five
        // means exactly one entry for each clause.
        Multimap<String, String> attributes = new FilterExpression(filter).attributes;
        assertEquals(5, attributes.size());
        assertEquals("[amzn1.channel.42]", attributes.get("CHANNEL_ID").toString());
        assertEquals("[SH0123]", attributes.get("SERIES_ID").toString());
        assertEquals("[true]", attributes.get("NEW_EPISODE_ONLY").toString());
        assertEquals("[HD_PREFERRED]", attributes.get("HD_PREFERENCE").toString());
        assertEquals("[1500000000000]", attributes.get("START_TIME").toString());
    }

    @Test
    public void nestedConjunctionAsFirstChildIsParsed() {
        // The inner && is the first child of the outer one. Its two clauses still count, which
        // gives three entries in all, so nested clauses are collected together with the outer
        // ones.
        Multimap<String, String> attributes = new FilterExpression(
                " (&& (&& (== CHANNEL_ID 'c1') (== SERIES_ID 's1')) (== GENRE 'g1'))").attributes;

        assertEquals(3, attributes.size());
        assertEquals("[g1]", attributes.get("GENRE").toString());
    }

    @Test
    public void unknownOperatorIsRejectedWithItsPosition() {
        // assertThrows returns the thrown exception, so its message can be inspected below.
        QueryParseException error = assertThrows(QueryParseException.class,
                () -> new FilterExpression(" (~ CHANNEL_ID 'c1')"));

        // '~' is no token, so the parser stops at CHANNEL_ID, column 4.
        assertTrue(error.getMessage(), error.getMessage().startsWith("line 1:4 "));
    }

    @Test
    public void missingClosingParenthesisIsRejectedAtTheEnd() {
        // Only the outer ')' is missing, so the parser reaches the end of the input. The string's
        // length is the column just past its last character.
        String filter = " (&& (== CHANNEL_ID 'c1') (== SERIES_ID 's1')";
        QueryParseException error = assertThrows(QueryParseException.class, () -> new FilterExpression(filter));

        // The end of the input is where the ')' is missing.
        assertTrue(error.getMessage(), error.getMessage().startsWith("line 1:" + filter.length() + " "));
    }
}
