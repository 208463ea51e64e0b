/*
 * Finds unit elements whose body is a "${...}" expression, with or without CDATA, and looks for
 * "f<digits>" entries in the command. When one is present, the entry is removed from the command
 * and the expression is wrapped in a formatUtils.format call that takes those digits. Units
 * without such an entry are returned exactly as matched.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化处理<br/>
 * <code>
 * <unit cmd='f3:p24'><![CDATA[${value}]]></unit><br/>
 * =><br/>
 * <unit cmd='p24'><![CDATA[${formatUtils.format(${value},3)}]]></unit><br/>
 * </code>
 */
public class FormatTemplateChain extends AbstractRegexTemplateChain {
    /**
     * Group 1 is the command, groups 2 and 4 are the optional CDATA wrappers, and group 3 is the
     * expression key.
     */
    private static final String PATTERN_SOURCE = "<unit cmd='([^']+)'>(<\\!\\[CDATA\\[)?[$][{]([^}]+)[}](\\]\\]>)?</unit>";
    /**
     * Surrounding spaces and one trailing colon are consumed together with the f entry.
     */
    private static final String PATTERN_FORMAT_SOURCE = "[ ]*f([\\d]+)[ ]*[:]?";
    private static final String FORMAT_RESULT = "<unit cmd='%2$s'><![CDATA[${formatUtils.format(${%1$s},%3$s)}]]></unit>";
    private static final Pattern PATTERN = Pattern.compile(PATTERN_SOURCE);
    private static final Pattern PATTERN_FORMAT = Pattern.compile(PATTERN_FORMAT_SOURCE);

    public FormatTemplateChain() {
    }

    public FormatTemplateChain(ITemplateChain next) {
        super(next);
    }

    @Override
    String format(Matcher matcher, int len) {
        String cmd = matcher.group(1);
        String key = matcher.group(3);
        Matcher formatMatcher = PATTERN_FORMAT.matcher(cmd);
        StringBuilder cmdBuffer = new StringBuilder();
        String formatLen = null;
        int endIndex = 0;
        // Text between f entries is kept; if several entries occur, the digits of the last one are
        // used.
        while (formatMatcher.find()) {
            int startIndex = formatMatcher.start();
            cmdBuffer.append(cmd.substring(endIndex, startIndex));
            formatLen = formatMatcher.group(1);
            endIndex = formatMatcher.end();
        }
        if (endIndex < cmd.length()) {
            cmdBuffer.append(cmd.substring(endIndex));
        }
        if (formatLen == null) {
            return matcher.group();
        }
        // For example, cmd "f3:p24" leaves "p24" with formatLen "3", producing "<unit
        // cmd='p24'><![CDATA[${formatUtils.format(${value},3)}]]></unit>".
        return String.format(FORMAT_RESULT, key, cmdBuffer.toString(), formatLen);
    }

    @Override
    Pattern getPattern() {
        return PATTERN;
    }


}
