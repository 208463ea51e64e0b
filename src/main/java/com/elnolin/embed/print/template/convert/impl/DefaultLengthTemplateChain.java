/*
 * Wraps "${key}" followed by one or more spaces in a unit whose command is "p" plus the full match
 * length, so the trailing spaces set the width.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理缺省标签 如： <br/>
 * ${a}    => <unit cmd='p7'><![CDATA[${a}]]></unit>
 */
public class DefaultLengthTemplateChain extends AbstractRegexTemplateChain {
    /**
     * For example, "${a}   " is 4 + 3 = 7 characters long, giving cmd 'p7'.
     */
    private static final String PATTERN_SOURCE = "[$][{]([^}]+)[}] +";
    private static final String FORMAT_RESULT = "<unit cmd='p%2$s'><![CDATA[${%1$s}]]></unit>";
    private static final String UNEXPECT_REGEX_SOURCE = ",[^p]*p\\d+";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);
    private static final Pattern UNEXPECT_PATTERN = Pattern.compile(UNEXPECT_REGEX_SOURCE);

    public DefaultLengthTemplateChain() {
    }

    public DefaultLengthTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    String format(Matcher matcher, int len) {
        String key = matcher.group(1);
        // Keys that already carry ",...p<digits>" are left as matched, trailing spaces included;
        // for example, "${a,p24} " stays unchanged.
        if (UNEXPECT_PATTERN.matcher(key).find()) {
            return matcher.group();
        }
        return String.format(FORMAT_RESULT, key, len);
    }

    @Override
    Pattern getPattern() {
        return PATTERN;
    }
}
