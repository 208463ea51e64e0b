package com.elnolin.embed.print.template.convert;

/**
 * 模板转换链的一环<br/>
 */
public interface ITemplateChain {
    /**
     * Returns the template text after this link (and the links it wraps) have transformed it.
     */
    String process(String template);
}
