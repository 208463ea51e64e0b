/*
 * Removes carriage returns and turns each tab into one space, copying every other character. It is
 * the innermost link, so later regexes only ever see "\n" line ends.
 */
package com.elnolin.embed.print.template.convert.impl;

import com.elnolin.embed.print.template.convert.AbstractTemplateChain;
import com.elnolin.embed.print.template.convert.ITemplateChain;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符转换[前置方法，无任何标签]
 */
public class CharConvertTemplateChain extends AbstractTemplateChain {
    private Map<Character, String> charConvert = null;

    public CharConvertTemplateChain() {
        // Both constructors must fill the map, because doProcess reads it on every call.
        initProps();
    }

    public CharConvertTemplateChain(ITemplateChain next) {
        super(next);
        initProps();
    }

    private void initProps() {
        charConvert = new HashMap<Character, String>();
        // 转换字符
        charConvert.put('\r', "");
        charConvert.put('\t', " ");
    }

    @Override
    protected String doProcess(String template) {
        char[] charAttr = template.toCharArray();
        StringBuilder result = new StringBuilder();
        for (char c : charAttr) {
            // For example, "a\r\n\tb" becomes "a\n b".
            if (charConvert.containsKey(c)) {
                result.append(charConvert.get(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

}
