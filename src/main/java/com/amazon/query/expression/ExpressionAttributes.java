/*
 * Exposes a fixed set of static attributes, each typed by the value it accepts. Every equalTo,
 * isTrue or isFalse call wraps an EQUALS AttributeRule in a new RuleBuilderImpl, which callers
 * then chain with and() and turn into text with build(). ExpressionBuilder maps parsed attribute
 * names back to these same fields, so each name given here must match one of its switch cases.
 */
package com.amazon.query.expression;

import com.amazon.query.language.expression.Comparator;

/**
 * Provides type-safe attributes that can be used to build a query rule.
 */
public final class ExpressionAttributes {
    // define all known attributes
    public static final StringAttribute channelId = new StringAttribute("CHANNEL_ID");
    public static final StringAttribute programId = new StringAttribute("PROGRAM_ID");
    public static final StringAttribute seriesId = new StringAttribute("SERIES_ID");
    public static final StringAttribute seasonId = new StringAttribute("SEASON_ID");
    /**
     * Its equalTo rejects null itself, before the factory's own null check runs.
     */
    public static final ValidatedStringAttribute genre = new ValidatedStringAttribute("GENRE");
    /**
     * Stored as the string literals "true" or "false", not as a Boolean.
     */
    public static final BooleanAttribute newEpisodeOnly = new BooleanAttribute("NEW_EPISODE_ONLY");
    /**
     * The long value is autoboxed, so the literal is a Long and can never be null.
     */
    public static final LongAttribute startTime = new LongAttribute("START_TIME");
    public static final LongAttribute endTime = new LongAttribute("END_TIME");
    /**
     * The enum constant itself becomes the literal value.
     */
    public static final EnumAttribute<HdPreference> hdPreference = new EnumAttribute<HdPreference>("HD_PREFERENCE");


    /**
     * ExpressionBuilder turns parsed text back into these constants with valueOf, so renaming a
     * constant makes expressions that use the old name fail to parse.
     */
    public enum HdPreference
    {
        HD_ONLY,
        HD_PREFERRED,
        SD_ONLY,
        SD_PREFERRED,
        NO_PREFERENCE
    }

    /**
     * The constructor is package-private, so only this package can define attributes.
     */
    public static class Attribute
    {
        Attribute(String attribute)
        {
            if (attribute == null) {
                throw new NullPointerException("attribute");
            }
            this.name = attribute;
        }

        final String name;
    }

    public static final class StringAttribute extends Attribute
    {
        StringAttribute(String attribute)
        {
            super(attribute);
        }

        public RuleBuilder equalTo(String attributeValue) {
            // A null value fails in AttributeRuleFactory with a NullPointerException.
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, attributeValue));
        }
    }

    public static final class LongAttribute extends Attribute
    {
        LongAttribute(String attribute) {
            super(attribute);
        }

        public RuleBuilder equalTo(long attributeValue) {
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, attributeValue));
        }
    }

    public static final class ValidatedStringAttribute extends Attribute
    {
        ValidatedStringAttribute(String attribute) {
            super(attribute);
        }

        public RuleBuilder equalTo(String attributeValue) {
            if (attributeValue == null) {
                throw new NullPointerException("attributeValue");
            }
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, attributeValue));
        }
    }

    public static final class EnumAttribute<E extends Enum> extends Attribute
    {
        EnumAttribute(String attribute) {
            super(attribute);
        }

        public RuleBuilder equalTo(E attributeValue) {
            if (attributeValue == null) {
                throw new NullPointerException("attributeValue");
            }
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, attributeValue));
        }
    }

    public static final class BooleanAttribute extends Attribute
    {
        BooleanAttribute(String attribute) {
            super(attribute);
        }

        public RuleBuilder isTrue() {
            // ExpressionBuilder compares against Boolean.TRUE.toString(), which gives "true", so
            // this value maps back to isTrue.
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, "true"));
        }

        public RuleBuilder isFalse() {
            return new RuleBuilderImpl(AttributeRuleFactory.createAttributeRule(name, Comparator.EQUALS, "false"));
        }
    }
}
