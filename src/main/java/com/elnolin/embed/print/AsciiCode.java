package com.elnolin.embed.print;

/**
 * ASCII码
 * 
 * <pre>
 * 0(00)，NUL，null，空字符
 * 1(01)，SOH，start of headline，标题开始
 * 2(02)，STX，start of text，正文开始
 * 3(03)，ETX，end of text，正文结束
 * 4(04)，EOT，end of transmission，传输结束
 * 5(05)，ENQ，enquiry，请求
 * 6(06)，ACK，acknowledge，收到通知
 * 7(07)，BEL，bell，响铃
 * 8(08)，BS，backspace，退格
 * 9(09)，HT，horizontal tab，水平制表符
 * 10(0A)，LF，Nf，换行键
 * 11(0B)，VT，vertical tab，垂直制表符
 * 12(0C)，FF，Nf，换页键
 * 13(0D)，CR，carriage return，回车键
 * 14(0E)，SO，shift output，不用切换
 * 15(0F)，SI，shift input，启用切换
 * 16(10)，DLE，data link escape，数据链路转义
 * 17(11)，DC1，device control1，设备控制1
 * 18(12)，DC2，device control2，设备控制2
 * 19(13)，DC3，device control3，设备控制3
 * 20(14)，DC4，device control4，设备控制4
 * 21(15)，NAK，negative acknowledge，拒绝接收
 * 22(16)，SYN，synchronous idle，同步空闲
 * 23(17)，ETB，end of transmission block，传输块结束
 * 24(18)，CAN，cancel，取消
 * 25(19)，EM，end of medium，介质结束
 * 26(1A)，SIB，substitute，替补
 * 27(1B)，ESC，escape，转义
 * 28(1C)，FS，file separator，文件分割符
 * 29(1D)，GS，group separator，组分隔符
 * 30(1E)，RS，record separator，记录分离符
 * 31(1F)，US，unit separator，单元分隔符
 * 32(20)，SPACE，space，空格
 * 127(7F)，DEL，delete，删除
 * </pre>
 */
public interface AsciiCode {
	/**
	 * Each constant is a single byte, ready to write to an OutputStream or place in a command
	 * array.
	 */
	byte NUL = (byte) 0x00;
	byte SOH = (byte) 0x01;
	byte STX = (byte) 0x02;
	byte ETX = (byte) 0x03;
	byte EOT = (byte) 0x04;
	byte ENQ = (byte) 0x05;
	byte ACK = (byte) 0x06;
	byte BEL = (byte) 0x07;
	byte BS = (byte) 0x08;
	byte HT = (byte) 0x09;
	byte LF = (byte) 0x0A;
	byte VT = (byte) 0x0B;
	byte FF = (byte) 0x0C;
	byte CR = (byte) 0x0D;
	byte SO = (byte) 0x0E;
	byte SI = (byte) 0x0F;
	/**
	 * SLE and CS1 are this file's names for the codes the table lists as DLE and DC1.
	 */
	byte SLE = (byte) 0x10;
	byte CS1 = (byte) 0x11;
	byte DC2 = (byte) 0x12;
	byte DC3 = (byte) 0x13;
	byte DC4 = (byte) 0x14;
	byte NAK = (byte) 0x15;
	byte SYN = (byte) 0x16;
	byte ETB = (byte) 0x17;
	byte CAN = (byte) 0x18;
	byte EM = (byte) 0x19;
	/**
	 * SIB is the name used here for the substitute code, as in the table.
	 */
	byte SIB = (byte) 0x1A;
	byte ESC = (byte) 0x1B;
	byte FS = (byte) 0x1C;
	byte GS = (byte) 0x1D;
	byte RS = (byte) 0x1E;
	byte US = (byte) 0x1F;
	byte SPACE = (byte) 0x20;
	byte DEL = (byte) 0x7F;
}
