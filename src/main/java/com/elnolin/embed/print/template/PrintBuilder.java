/*
 * Turns a converted print template into printer bytes in one build pass. Velocity first fills the
 * template from the context, then an XML pull parser walks the filled text and collects each
 * <line> and its <unit> children into an SLine or marks it as an image line. Each SLine is split
 * into TLine rows, which toLine maps to Line objects of StringUnit and CommonUnit items. The
 * resulting Bill is written between the provider's init and end commands, followed by an optional
 * cut. put and setBitmaps must be called before build, and getOutputBytes returns null until build
 * has run.
 */
package com.elnolin.embed.print.template;

import android.graphics.Bitmap;
import android.util.Xml;

import com.elnolin.embed.print.Bill;
import com.elnolin.embed.print.Common;
import com.elnolin.embed.print.CommonUnit;
import com.elnolin.embed.print.ICommonProvider;
import com.elnolin.embed.print.IUnit;
import com.elnolin.embed.print.Line;
import com.elnolin.embed.print.PrintException;
import com.elnolin.embed.print.StringUnit;
import com.elnolin.embed.print.template.source.bo.SBill;
import com.elnolin.embed.print.template.source.bo.SLine;
import com.elnolin.embed.print.template.source.bo.SNode;
import com.elnolin.embed.print.template.target.bo.TLine;
import com.elnolin.embed.print.template.target.bo.TNode;
import com.elnolin.embed.print.template.utils.FormatUtils;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印内容构建<br/>
 * Takes a template already converted by TemplateConvert (&lt;line&gt; and &lt;unit cmd='..'&gt;
 * tags, Velocity references and # directive lines), fills it with the values put here, lays
 * each line out in the bill width and writes the printer bytes through the provider.
 * <pre>
 * PrintBuilder builder = new PrintBuilder(convert.toString(), "GBK", new DefaultESCPOSProvider());
 * builder.put("ticket", ticket);
 * builder.build(32);
 * byte[] bytes = builder.getOutputBytes();
 * </pre>
 */
public class PrintBuilder {
    private static final String TAG_LINE = "line";
    private static final String TAG_UNIT = "unit";
    private static final String ATTR_CMD = "cmd";
    /** 图片单元: 模板中 &lt;c:img&gt;&lt;/c&gt; 所在行打印 setBitmaps 设置的图片 **/
    private static final String CMD_IMAGE = "img";
    /**
     * Separator between the parts of a unit command, for example "w2:h2".
     */
    private static final String CMD_SPLIT = ":";
    /**
     * Appended to every printed row, including image rows.
     */
    private static final String LINE_END = "\n";

    private String template;
    private String charset;
    private ICommonProvider provider;
    /**
     * Shared by every build call, so values put earlier remain available to later builds.
     */
    private VelocityContext context;
    /**
     * A single image. Every image line in the template prints this same bitmap.
     */
    private Bitmap bitmap;
    /**
     * Replaced on each successful build.
     */
    private byte[] outputBytes;

    /**
     * @param template 转换后的模板
     * @param charset  文字编码，如 GBK
     * @param provider 打印机命令提供者
     */
    public PrintBuilder(String template, String charset, ICommonProvider provider) {
        this.template = template;
        this.charset = charset;
        this.provider = provider;
        // Created once per builder, so put calls add to this same context.
        context = new VelocityContext();
        // FormatTemplateChain turns f-specs into ${formatUtils.format(...)} calls.
        context.put("formatUtils", new FormatUtils());
    }

    /** 设置模板数据 **/
    public void put(String key, Object value) {
        // A second put with the same key replaces the earlier value.
        context.put(key, value);
    }

    /** 设置图片，打印在模板的图片单元处 **/
    public void setBitmaps(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 生成打印数据
     *
     * @param width 每行可打印的字符数（半角）
     */
    public void build(int width) {
        StringWriter writer = new StringWriter();
        // Fills the template first, so the parser below sees only plain markup and text. The class
        // name is the log tag Velocity uses for this evaluation.
        Velocity.evaluate(context, writer, PrintBuilder.class.getSimpleName(), template);
        // Layout happens before any bytes are written, so a parse failure leaves outputBytes
        // unchanged.
        Bill bill = parse(writer.toString(), width);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            // The order is fixed: printer init, then every line, then the end-of-print command.
            os.write(provider.initPrinter());
            bill.print(os, provider);
            os.write(provider.endPrint());
        } catch (IOException e) {
            throw new PrintException(e);
        }
        // The cut is optional. When the provider has no CUT command, nothing follows endPrint.
        Common cut = provider.getCommond(ICommonProvider.CUT);
        if (cut != null) {
            cut.printBegin(os);
            cut.printEnd(os);
        }
        outputBytes = os.toByteArray();
    }

    public byte[] getOutputBytes() {
        return outputBytes;
    }

    /**
     * 解析填充后的模板，每个 &lt;line&gt; 变为一行或多行（超宽换行）。
     * Text outside &lt;line&gt; (blank lines between lines, # lines) is not printed.
     */
    private Bill parse(String text, int width) {
        // Read once and passed to every SNode it creates.
        boolean allowWidthMultiple = provider.isAllowWidthMultiple();
        SBill sbill = new SBill(width);
        Bill bill = new Bill();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // The filled template has many top-level <line> elements, and XML needs a single root,
            // so the text is wrapped in <bill>.
            parser.setInput(new StringReader("<bill>" + text + "</bill>"));
            SLine sline = null;
            // Reset at each <line>. One img unit anywhere in the line turns the whole line into an
            // image line.
            boolean imageLine = false;
            String unitCmd = null;
            StringBuilder unitText = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if (TAG_LINE.equals(parser.getName())) {
                        sline = new SLine();
                        imageLine = false;
                    } else if (TAG_UNIT.equals(parser.getName())) {
                        unitCmd = parser.getAttributeValue(null, ATTR_CMD);
                        unitText = new StringBuilder();
                    }
                } else if (event == XmlPullParser.TEXT && sline != null) {
                    if (unitCmd != null) {
                        // Collected until the unit closes, because one unit's text can arrive in
                        // several TEXT events.
                        unitText.append(parser.getText());
                    } else {
                        // 无命令的文字
                        sline.addNode(new SNode(parser.getText(), allowWidthMultiple));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (TAG_UNIT.equals(parser.getName())) {
                        // An img unit adds no node. The line's other nodes are discarded when it
                        // closes as an image line.
                        if (CMD_IMAGE.equals(unitCmd)) {
                            imageLine = true;
                        } else {
                            sline.addNode(new SNode(unitCmd, unitText.toString(), allowWidthMultiple));
                        }
                        // Cleared so any text after the unit in the same line becomes a plain
                        // node.
                        unitCmd = null;
                    } else if (TAG_LINE.equals(parser.getName())) {
                        if (imageLine) {
                            addImageLine(bill);
                        } else {
                            // The SLine is added to the SBill, which holds the bill width, before
                            // toTLine is called. Each resulting TLine becomes one printed row.
                            sbill.addLine(sline);
                            for (TLine tline : sline.toTLine()) {
                                bill.addLine(toLine(tline));
                            }
                        }
                        // Cleared so text after this line is ignored until the next <line>.
                        sline = null;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Every failure, including malformed markup in the filled template, is rethrown as
            // PrintException, and build then stops before writing any bytes.
            throw new PrintException("PrintBuilder: template parse failed", e);
        }
        return bill;
    }

    /**
     * Padding is written in normal size outside the node's command, because SNode counts it in
     * width points while a w2 command would print each space twice as wide.
     */
    private Line toLine(TLine tline) {
        Line line = new Line();
        for (TNode node : tline.getNodeList()) {
            // Example: a node with preSpace 3 and command "w2" prints three normal-width spaces
            // and then "W2"-wrapped text.
            if (node.getPreSpace() > 0) {
                line.addUnit(new StringUnit(spaces(node.getPreSpace()), charset));
            }
            String key = toCommandKey(node.getCmd());
            // An empty key, which comes from a command such as "" or ":", prints the text without
            // a command wrapper.
            if (key.isEmpty()) {
                line.addUnit(new StringUnit(node.getText(), charset));
            } else {
                List<IUnit> units = new ArrayList<IUnit>();
                units.add(new StringUnit(node.getText(), charset));
                // Only this node's text is wrapped, so the command does not reach the padding or
                // the other nodes.
                line.addUnit(new CommonUnit(key, units));
            }
            if (node.getEndSpace() > 0) {
                line.addUnit(new StringUnit(spaces(node.getEndSpace()), charset));
            }
        }
        line.addUnit(new StringUnit(LINE_END, charset));
        return line;
    }

    /** 图片行：居中打印图片，未设置图片时不打印该行 **/
    private void addImageLine(Bill bill) {
        if (bitmap == null) {
            return;
        }
        // Captures the bitmap set at build time for the anonymous unit below.
        final Bitmap image = bitmap;
        List<IUnit> units = new ArrayList<IUnit>();
        units.add(new IUnit() {
            @Override
            public void print(OutputStream os, ICommonProvider commandProvider) {
                try {
                    os.write(commandProvider.transImage(image));
                } catch (IOException e) {
                    throw new PrintException(e);
                }
            }
        });
        Line line = new Line();
        // The image is wrapped in the provider's center-align command. A line with no bitmap set
        // is left out entirely.
        line.addUnit(new CommonUnit(ICommonProvider.ALIGN_CENTER, units));
        line.addUnit(new StringUnit(LINE_END, charset));
        bill.addLine(line);
    }

    /**
     * 节点命令转换为提供者命令，如 "w2:h2" => "W2H2"，"w2:" => "W2"，"fd" => "FD"
     */
    private static String toCommandKey(String cmd) {
        StringBuilder key = new StringBuilder();
        // String.split drops trailing empty parts, so "w2:" yields just "w2" and becomes "W2".
        for (String part : cmd.split(CMD_SPLIT)) {
            key.append(part.trim().toUpperCase());
        }
        return key.toString();
    }

    /**
     * A count of zero or less returns an empty string.
     */
    private static String spaces(int num) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < num; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }
}
