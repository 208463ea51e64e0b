/*
 * Rewrites "${key,cmd}" into a unit element whose cmd attribute is the text after the comma.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理指定长度的标签,如：${a ,24} => <unit cmd='24'><![CDATA[${a}]]></unit>
 */
public class AssignLengthTemplateChain extends AbstractRegexTemplateChain {
    /**
     * Group 1 allows only word characters, dots and whitespace; group 2 takes everything up to the
     * closing brace.
     */
    private static final String PATTERN_SOURCE = "[$][{]([\\w.\\s]+),([^}]+)[}]";
    private static final String FORMAT_RESULT = "<unit cmd='%2$s'><![CDATA[${%1$s}]]></unit>";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);

    public AssignLengthTemplateChain() {
    }

    public AssignLengthTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    String format(Matcher matcher, int len) {
        String key = matcher.group(1).trim();
        // For example, "${ a.b , p 24}" yields key "a.b" and cmd "p24", giving "<unit
        // cmd='p24'><![CDATA[${a.b}]]></unit>".
        String length = matcher.group(2).replaceAll(" ", "");
        return String.format(FORMAT_RESULT, key, length);
    }

    @Override
    Pattern getPattern() {
        return PATTERN;
    }

}
